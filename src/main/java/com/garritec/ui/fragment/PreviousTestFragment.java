/*
 * Shows the user's earlier tests as a list that can be sorted, narrowed by subject, system,
 * question mode and question type, searched by text, and split by section tabs or test-type tabs.
 * onActivityCreated restores filter state from RetainedFragment or resets it, then asks
 * PreviousTestViewModel for records, fetching division names first in non-sim mode when the
 * application holds none. The view model's events, wired in loadViewModelEvents, drive the rest:
 * fetchTestRecordList copies one slice of allTestRecordMap into allTestRecordList, filteredList
 * and sortByFilters build filteredTestRecordList, and populatePreviousTestListAdapter hands that
 * list to a new adapter. Tapping a row opens a resume, review or rename dialog; a successful
 * resume starts LaunchTestActivity and finishes the host activity. Filter state is split between
 * this fragment's fields and the view model (question mode map, sort positions, search and filter
 * flags), so the fetch, filter, populate order matters.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.Product;
import com.garritec.bean.Section;
import com.garritec.bean.TestRecord;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.PreviousTestBinding;
import com.garritec.databinding.PreviousTestToolbarBinding;
import com.garritec.recycleradapters.PreviousTestRecyclerAdapter;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.ui.filter.TestRecordsFilterAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.PreviousTestViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * {@link Fragment} containing the list of already created tests and their scores.
 */
public class PreviousTestFragment extends Fragment implements View.OnClickListener, ItemClickListener {
    /**
     * Sort labels loaded by initializeSortFilterList; each sort row's view id is its index here,
     * and sortBySelectedPositions stores such an index per test type. While this is null,
     * sortByFilters leaves the list unsorted.
     */
    private String[] sortByLabelLDPIArr = null;
    /**
     * Container that initializeSortFilterList empties and refills with one radio row per sort
     * label.
     */
    private LinearLayout sortByHeaderLayout;
    private TestRecordsFilterAdapter listAdapter;
    private RecyclerView previousTestRecylerView;
    private TabLayout sectionTabLayout;
    /**
     * Preferences file "SECTION_CREATION_VALUES"; its SECTION_ID entry remembers the last chosen
     * section tab so buildSectionCategory can reselect it.
     */
    private SharedPreferences pref = null;
    /**
     * Number of sort rows; index sortByArrayLength - 1 is the last row, which outside Exam_Sim is
     * treated as the system sort row.
     */
    private int sortByArrayLength;
    /**
     * The last sort row outside Exam_Sim; shown only when some loaded record has a system
     * (sub-division) name.
     */
    private View sortBySystemView;
    /**
     * Holds whichever AlertDialog was shown last, either the per-test options dialog or the
     * next-test prompt, so resumeTest and loadReviewTest can dismiss it before moving on.
     */
    private AlertDialog alertDialog;
    private View listLayout;
    /**
     * Bottom sheet built by initializeFilterView; each call builds a new sheet and replaces this
     * reference.
     */
    private BottomSheetDialog filterBottomSheetDialog;
    /**
     * Root of the inflated filter layout; the sort rows, the item list and the narrow-by summary
     * texts are looked up through it.
     */
    private View filterPopupParent;
    private LayoutInflater layoutInflater;

    // Initialize Constants for Filter Fragment :
    private String
        FILTER_BY_SUBJECT = null,
        FILTER_BY_SYSTEM = null,
        FILTER_BY_QUESTION_MODE = "Question Mode",
        FILTER_BY_QUESTION_TYPE = "Question Type",
        subjectFilterText, systemFilterText, questionModeText, questionTypeText;
    /**
     * Column heading over the list; setupTopicHeading switches its text on showSystems.
     */
    private TextView topicHeading;

    /**
     * Distinct subject and system names taken from allTestRecordList; TreeSet keeps them sorted.
     * The system set is null whenever no loaded record has a sub-division name.
     */
    private Set<String>
        subjectBasedDivisionsSet,
        systemBasedDivisionsSet;
    /**
     * Selection maps from name to checked state; LinkedHashMap keeps "Select All" first and the
     * names in the order loaded. A missing key counts as unchecked, and filteredList ignores a map
     * that has no true value.
     */
    private Map<String, Boolean>
        subjectsDivisionsMap,
        systemsDivisionsMap,
        questionTypeMap;
    /**
     * Question mode choices offered in the filter; which list is used depends on the
     * showPerformanceSublist resource, and "Any" heads both lists.
     */
    private List<String> questionModeArrLabel;
    /**
     * isFilterViewOpened tracks the bottom sheet, isFilterItemListOpened the checkbox list inside
     * it; sectionTabinitializingForTheFirstTime makes the first, programmatic section tab
     * selection load records without resetting filters.
     */
    private boolean isFilterViewOpened = false, isFilterItemListOpened = false, sectionTabinitializingForTheFirstTime;
    /**
     * formId above zero switches the view model into sim mode; selectedSectionId 0 stands for the
     * synthetic "All" section and makes fetchTestRecordList fall back to test-type or all records.
     */
    private int formId, selectedSectionId = 0;
    /**
     * Section tabs by id, with the synthetic "All" section (id 0) first unless the qbank is STEP2.
     */
    private Map<Integer, Section> sectionListMap;
    private View filterPopup;
    /**
     * CURRENT_LIST_TAG is the upper-cased title of the open filter list, so comparisons with it
     * use equalsIgnoreCase; selectedSortByString is the chosen sort label.
     */
    private String CURRENT_LIST_TAG, selectedSortByString;
    private PreviousTestBinding previousTestBinding;
    private PreviousTestViewModel previousTestViewModel;
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication qbankApplication;
    private boolean isFromAssessmentScreen, isTablet;
    private String assessmentName;
    private int qbankId;
    /**
     * Request code given to the sim start dialog through setTargetFragment; onActivityResult acts
     * only on results carrying this code.
     */
    private final int CREATE_SIM_TEST_EXTENDED_TIME = 0x01;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private QbankEnums.TestTypes testTypes;
    /**
     * Preferences file "TEST_TYPE_SELECTED"; its TEST_TYPE_SELECTED_ID entry keeps the chosen test
     * type tab.
     */
    private SharedPreferences testTypePref;

    /**
     * Resolves the host activity, device class and product before any view exists. When the
     * application context is missing the user is sent to login, and onCreateView and
     * onActivityCreated then return early on the same null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptionActivity = (SubscriptionActivity) getActivity();
        isTablet = CommonUtils.isTablet(subscriptionActivity);
        topLevelProduct = CommonUtils.getTopLevelProduct(getActivity());
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(subscriptionActivity);
        }
    }

    /**
     * Returns no view when the application context is missing. The qbank id and form id come from
     * the subscription first, and a FORM_ID argument then overrides formId; for example,
     * subscription form 0 with argument FORM_ID 3 leaves formId 3, which later turns on sim mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (qbankApplication == null) {
            return null;
        }
        if (qbankApplication.getSubscription() != null) {
            qbankId = qbankApplication.getSubscription().getqBankId();
            formId = qbankApplication.getSubscription().getFormId();
        }
        layoutInflater = inflater;
        previousTestBinding = PreviousTestBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            if (getArguments().containsKey("FORM_ID")) {
                formId = getArguments().getInt("FORM_ID");
            }
            if (getArguments().containsKey("ASSESSMENT_NAME")) {
                assessmentName = getArguments().getString("ASSESSMENT_NAME");
            }
            if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                isFromAssessmentScreen = getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN", false);
            }
        }
        return previousTestBinding.getRoot();
    }

    /**
     * Runs the start-up sequence: bind views, reset or restore filter state, read the saved test
     * type and section, decide sim mode, build tabs, then request data. Observers are registered
     * at the end by loadViewModelEvents.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (qbankApplication == null) {
            return;
        }
        // Retrieve saved state, if any and restore data to object. If not, then initialize data.
        InputMethodManager imm = (InputMethodManager) subscriptionActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = subscriptionActivity.getCurrentFocus();
        if (view != null) {
            // hide virtual keyboard
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        this.previousTestRecylerView = previousTestBinding.previousTestRecylerView;
        this.listLayout = previousTestBinding.previousTestMainLayout;
        this.topicHeading = previousTestBinding.getRoot().findViewById(R.id.topicHeading);
        this.FILTER_BY_SUBJECT = subscriptionActivity.getResources().getString(R.string.subjects);
        this.FILTER_BY_SYSTEM = subscriptionActivity.getResources().getString(R.string.systems);
        // The question mode list must be chosen before restore or initialization because
        // loadQuestionModeMap and the "Any" summary both rely on it.
        if (subscriptionActivity.getResources().getBoolean(R.bool.showPerformanceSublist)) {
            this.questionModeArrLabel = new ArrayList<>(Arrays.asList("Any", "All", "Unused", "Correct", "Incorrect", "Omitted", "Marked", "Custom"));
        } else {
            this.questionModeArrLabel = new ArrayList<>(Arrays.asList("Any", "All", "Unused", "Incorrect", "Marked", "Custom"));
        }
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        // A non-null bundle here is the copy onSaveInstanceState pushed into RetainedFragment,
        // which means the fragment is being recreated and its filter state is restored below
        // rather than reset.
        Bundle restoreData = RetainedFragment.getInstance(getFragmentManager()).popData();
        // The view model is keyed by its canonical class name and scoped to this fragment, so
        // cached record lists and sort positions survive recreation.
        this.previousTestViewModel = ViewModelProviders.of(this).get(PreviousTestViewModel.class.getCanonicalName(), PreviousTestViewModel.class);
        previousTestBinding.setPreviousTestViewModel(previousTestViewModel);
        previousTestBinding.toolbar.setViewmodel(previousTestViewModel);
        this.isFilterViewOpened = false;
        this.selectedSortByString = "Date";
        previousTestViewModel.initializeApiService(qbankApplication.getApiService());
        testTypePref = subscriptionActivity.getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE);
        // Falls back to the Practice type id when no test type was saved.
        testTypes = QbankEnums.TestTypes.getTestType(testTypePref.getInt("TEST_TYPE_SELECTED_ID", QbankEnums.TestTypes.Practice.getTestTypeId()));
        this.pref = subscriptionActivity.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE);
        // Sim mode must be set before any load, because loadTestRecordsData, the dialogs and the
        // success observers all branch on isSim.
        if(formId > 0) {
            previousTestViewModel.isSim = true;
        }

        // The casts match the concrete types written by onSaveInstanceState: LinkedHashMap for the
        // selection maps and TreeSet for the name sets.
        if (restoreData != null) {
            // restore the saved data from object
            if(restoreData.getSerializable("SUBJECTS_DIVISIONS_SET")!=null) {
                this.subjectsDivisionsMap = (LinkedHashMap<String, Boolean>) restoreData.getSerializable("SUBJECTS_DIVISIONS_SET");
            }
            if(restoreData.getSerializable("SYSTEMS_DIVISIONS_SET")!=null) {
                this.systemsDivisionsMap = (LinkedHashMap<String, Boolean>) restoreData.getSerializable("SYSTEMS_DIVISIONS_SET");
            }
            if(restoreData.getSerializable("SUBJECT_BASED_DIVISIONS_SET")!=null) {
                this.subjectBasedDivisionsSet = (TreeSet<String>) restoreData.getSerializable("SUBJECT_BASED_DIVISIONS_SET");
            }
            if(restoreData.getSerializable("SYSTEM_BASED_DIVISIONS_SET")!=null) {
                this.systemBasedDivisionsSet = (TreeSet<String>) restoreData.getSerializable("SYSTEM_BASED_DIVISIONS_SET");
            }
            if (restoreData.getSerializable("QUESTION_TYPE_MAP") != null) {
                this.questionTypeMap = (LinkedHashMap<String, Boolean>) restoreData.getSerializable("QUESTION_TYPE_MAP");
            }
            this.isFilterViewOpened = restoreData.getBoolean("IS_FILTER_VIEW_OPEN");
            this.subjectFilterText = restoreData.getString("SUBJECT_FILTER_TEXT");
            this.systemFilterText = restoreData.getString("SYSTEM_FILTER_TEXT");
            this.questionTypeText = restoreData.getString("QUESTION_TYPE_TEXT");
            this.CURRENT_LIST_TAG = restoreData.getString("CURRENT_LIST_TAG");
            this.isFilterItemListOpened = restoreData.getBoolean("IS_FILTER_ITEM_LIST_OPEN", false);
            this.selectedSortByString = restoreData.getString("SELECTED_SORT_BY_WORD");
        } else {
            initializeVariables();
        }

        // Test-type tabs exist only when the showTestTypeTabs resource is true; buildTabs also
        // reselects the saved type.
        if (getResources().getBoolean(R.bool.showTestTypeTabs)) {
            buildTabs();
        }
        setupTopicHeading(topicHeading);
        // Sim mode loads records straight away. Non-sim mode needs division names for the section
        // tabs, so it loads records only when the application already caches them and otherwise
        // fetches them first, whose success event then calls loadTestRecordsData.
        if (previousTestViewModel.isSim) {
            if (!isFromAssessmentScreen) {
                subscriptionActivity.getSupportActionBar().setTitle(getResources().getString(R.string.nav_item_sim_previous));
            }
            loadTestRecordsData();
        } else {
            subscriptionActivity.getSupportActionBar().setTitle("Previous Tests");
            if (qbankApplication.getDivisionNamesList() != null) {
                loadTestRecordsData();
            } else {
                getDivisionNamesFromServer();
            }
        }

        loadViewModelEvents();
    }

    /**
     * Decides between cached and server data. In sim mode, or when no filtered list exists yet,
     * cached records in the view model replay the success event and an empty cache triggers a
     * server request (exams for Exam_Sim, test records otherwise). A retained non-sim filtered
     * list is redrawn as it stands, without refetching or refiltering.
     */
    private void loadTestRecordsData() {
        if (previousTestViewModel.isSim || previousTestViewModel.filteredTestRecordList == null) {
            if (!CommonUtils.isNullOrEmpty(previousTestViewModel.allTestRecordList)) {
                previousTestViewModel.getRecordSuccessfulEvent.call();
            } else {
                if (testTypes == QbankEnums.TestTypes.Exam_Sim) {
                    previousTestViewModel.getExamsRx();
                } else {
                    previousTestViewModel.getTestRecordsResultRx(qbankApplication.getSubscription().getqBankId(), formId);
                }
            }
        } else {
            showHideRowHeader(testTypes);
            populatePreviousTestListAdapter();
            buildSectionCategory();
            initializeSearch();
        }
    }

    /**
     * Handles the result of the sim start dialog. SELECTED_TIME defaults to the STANDARD allotted
     * time id, and the test resumes with that time only when START_SIM_TEST is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CREATE_SIM_TEST_EXTENDED_TIME:
                        int extendedTimeSelected = data.getIntExtra("SELECTED_TIME", QbankEnums.TestAllotedTimeType.STANDARD.getAllotedTimeTypeId());
                        if (data.getBooleanExtra("START_SIM_TEST", false)) {
                            resumeTest(QbankEnums.TestAllotedTimeType.getAllotedTimeTypeById(extendedTimeSelected), false);
                        }
                        break;
                    default:
                        // do nothing
                }

                break;
            default:
                break;
        }
    }


    /**
     * Builds the per-test options dialog for the record held in testRecord. Button visibility
     * depends on sim mode, product and whether the test ended; the header reads "Test #parentId"
     * for records with a parent id, otherwise the test name, or "Test #index" when the name is
     * empty, so an unnamed test with index 12 shows "Test #12".
     */
    private void resumeOrCancelTestAlertDialog(boolean isTestEnded) {
        View view = layoutInflater.inflate(R.layout.prev_test_dialog, null);
        AlertDialog.Builder builder = builtAlertdialog();
        // In sim mode the review button becomes results or results-and-analysis, the analysis
        // button is hidden, and the resume button is hidden when CommonUtils.isEligibleFpStudent
        // returns true.
        if (previousTestViewModel.isSim) {
            if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
                ((TextView) view.findViewById(R.id.prevDialogReviewBtn)).setText(getString(R.string.results_analysis));
                view.findViewById(R.id.startReviewBtn).setVisibility(View.VISIBLE);
            } else {
                ((TextView) view.findViewById(R.id.prevDialogReviewBtn)).setText(getString(R.string.results));
            }
            view.findViewById(R.id.analysisBtn).setVisibility(View.GONE);
            View mResumeButton = view.findViewById(R.id.prevDialogResumeBtn);
            if (CommonUtils.isEligibleFpStudent(qbankApplication, topLevelProduct, previousTestViewModel.isSim)) {
                CommonUtils.showHideGone(mResumeButton, false);
            }
        } else {
            // Outside sim mode an ended test offers review (or results-and-analysis plus start
            // review when show_test_results_analysis is set); an unfinished test loses both review
            // and analysis. Renaming is offered only outside Exam_Sim.
            if (isTestEnded) {
                if (getResources().getBoolean(R.bool.show_test_results_analysis)) {
                    ((TextView) view.findViewById(R.id.prevDialogReviewBtn)).setText(getString(R.string.results_analysis));
                    view.findViewById(R.id.startReviewBtn).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) view.findViewById(R.id.prevDialogReviewBtn)).setText(getString(R.string.review));
                }
            } else {
                view.findViewById(R.id.prevDialogReviewBtn).setVisibility(View.GONE);
                view.findViewById(R.id.analysisBtn).setVisibility(View.GONE);
            }
            view.findViewById(R.id.editTestNameBtn).setVisibility((testTypes != QbankEnums.TestTypes.Exam_Sim) ? View.VISIBLE : View.GONE);
        }

        // An ended Exam_Sim record cannot be resumed, whatever the branches above decided.
        if (testTypes == QbankEnums.TestTypes.Exam_Sim && previousTestViewModel.testRecord.get().isEnded()) {
            CommonUtils.showHideGone(view.findViewById(R.id.prevDialogResumeBtn), false);
        }
        TextView header = null;
        if (previousTestViewModel.testRecord.get().getParentTestRecordId() > 0) {
            header = (TextView) CommonViewUtils.setDialogHeader(new TextView(qbankApplication.getApplicationContext()),
                    Color.WHITE, String.format("%s", "Test #" + previousTestViewModel.testRecord.get().getParentTestRecordId()), Color.BLACK);
        } else {
            header = (TextView) CommonViewUtils.setDialogHeader(new TextView(qbankApplication.getApplicationContext()),
                    Color.WHITE, String.format("%s", (previousTestViewModel.testRecord.get().getTestName().isEmpty()) ?
                            "Test #" + previousTestViewModel.testRecord.get().getTestIndex() : previousTestViewModel.testRecord.get().getTestName()), Color.BLACK);
        }
        header.setTextSize(18);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 40, 0, 0);
        TextView subheader = new TextView(getContext());
        subheader.setText("Please select an option for this test");
        subheader.setTextSize(14);
        subheader.setTextColor(Color.BLACK);
        subheader.setGravity(Gravity.CENTER);
        subheader.setPadding(20, 0, 20, 40);
        LinearLayout headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.addView(header);
        headerLayout.addView(subheader);
        headerLayout.setBackground(getResources().getDrawable(R.drawable.bottom_underline));
        builder.setCustomTitle(headerLayout);
        builder.setView(view);
        builder.setCancelable(false);
        // The dialog is stored in alertDialog before the button listeners are attached so that
        // resumeTest, loadReviewTest and the cancel button all dismiss this instance.
        alertDialog = builder.create();
        alertDialog.show();
        view.findViewById(R.id.prevDialogCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Resume uses the STANDARD allotted time with review off, while start review passes true
        // so getTestSuccessfulEvent later adds the review-mode extras to the launch intent.
        view.findViewById(R.id.prevDialogResumeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false);
            }
        });
        view.findViewById(R.id.prevDialogReviewBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadReviewTest();
            }
        });
        view.findViewById(R.id.editTestNameBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                showEditTestNameDialog();
            }
        });
        view.findViewById(R.id.startReviewBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, true);
            }
        });
    }

    /**
     * Opens the rename popup unless a custom dialog is already showing. OK trims the text, closes
     * the keyboard and dismisses the popup, then sends an HTML-encoded name to the server only if
     * it differs from the current one; "  Cardio  " is sent as "Cardio", and an unchanged name
     * sends nothing.
     */
    private void showEditTestNameDialog() {
        if (!CommonUtils.isCustomDialogAlreadyShowing(subscriptionActivity.getSupportFragmentManager())) {
            final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
            Bundle args = new Bundle();
            args.putString("TEST_NAME", previousTestViewModel.testRecord.get().getTestName());
            customPopupWindowFragment.setArguments(args);
            customPopupWindowFragment.setDialogKey(10);
            customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = view.getTag().toString();
                    EditText editText = customPopupWindowFragment.getView().findViewById(R.id.editTestNameET);
                    switch (tag) {
                        case "CANCEL":
                            CommonUtils.closeKeyBoard(customPopupWindowFragment.getActivity(), editText);
                            customPopupWindowFragment.dismiss();
                            break;
                        case "OK":
                            if (editText != null) {
                                String newTestName = editText.getText().toString().trim();
                                CommonUtils.closeKeyBoard(customPopupWindowFragment.getActivity(), editText);
                                customPopupWindowFragment.dismiss();
                                if (!newTestName.equals(previousTestViewModel.testRecord.get().getTestName()))
                                    previousTestViewModel.updateTestNameRx(previousTestViewModel.testRecord.get().getTestIndex(), CommonUtils.encodeHTML(newTestName));
                            }
                            break;
                    }
                }
            });
            customPopupWindowFragment.show(getActivity());
        }
    }

    /**
     * The root view takes focus so it receives key events, and its key listener routes back
     * presses to goBack so an open filter closes before the fragment is left.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getView() != null) {
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View inputView, int keyCode, KeyEvent keyEevent) {
                    return goBack(keyCode, keyEevent);
                }
            });
        }
    }

    /**
     * Dismisses the current dialog, then asks the view model for the selected test. Records with a
     * parent record id load the whole exam by that id and do not use the allotted time; others
     * load by test index with time type, qbank and form. Results come back through
     * getTestSuccessfulEvent or getExamSuccessfulEvent.
     */
    private void resumeTest(QbankEnums.TestAllotedTimeType allotedTimeType, boolean isFromStartReviewButton) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (previousTestViewModel.testRecord.get() != null) {
            if (previousTestViewModel.testRecord.get().getParentTestRecordId() > 0) {
                previousTestViewModel.getExamRx(previousTestViewModel.testRecord.get().getParentTestRecordId(), topLevelProduct, isTablet, isFromStartReviewButton);
            } else {
                previousTestViewModel.getTestRx(previousTestViewModel.testRecord.get().getTestIndex(), CommonUtils.getTopLevelProduct(subscriptionActivity), isTablet, isFromStartReviewButton,
                        allotedTimeType, qbankId, formId);
            }
        }
    }

    /**
     * Switches to the review screen for the selected record: the fragment tag depends on
     * show_test_results_analysis, application-level review state is reset, and an existing
     * fragment with that tag is reused. Records with a parent id pass that id with
     * IS_CPA_EXAM_SIM; others pass test name and index. commitAllowingStateLoss lets the switch go
     * ahead even after state has been saved.
     */
    private void loadReviewTest() {
        String fragmentKey;
        if (getResources().getBoolean(R.bool.show_test_results_analysis)) {
            fragmentKey = TestResultAndAnalysisFragment.TAG;
        } else {
            fragmentKey = "Review Test";
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        subscriptionActivity.setCurrentFragment(fragmentKey);
        qbankApplication.setGeneratedTest(previousTestViewModel.generatedTest);
        qbankApplication.setNclexSimTestEnded(false);
        qbankApplication.setReviewTestCriteria(null);
        if (!subscriptionActivity.isFinishing()) {
            // discard old stored data
            RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
            Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(fragmentKey);
            if (fragment == null) {
                // matches compares the whole string against the pattern; "Review Test" contains no
                // pattern characters, so this behaves as an equality test.
                if (fragmentKey.matches("Review Test")) {
                    fragment = new ReviewTestFragment();
                } else {
                    fragment = new TestResultAndAnalysisFragment();
                }
            }
            Bundle args = new Bundle();
            if (isFromAssessmentScreen) {
                args.putBoolean("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen);
                args.putInt("FORM_ID", formId);
                args.putString("ASSESSMENT_NAME", assessmentName);
            }
            if (previousTestViewModel.testRecord.get() != null) {
                if (previousTestViewModel.testRecord.get().getParentTestRecordId() > 0) {
                    args.putInt("TEST_ID", previousTestViewModel.testRecord.get().getParentTestRecordId());
                    args.putBoolean("IS_CPA_EXAM_SIM", true);
                } else {
                    args.putString("TEST_NAME", previousTestViewModel.testRecord.get().getTestName());
                    args.putInt("TEST_ID", previousTestViewModel.testRecord.get().getTestIndex());
                }
            }
            fragment.setArguments(args);
            subscriptionActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_body, fragment, fragmentKey).commitAllowingStateLoss();
        }
    }

    /**
     * Writes the filter state into outState, then pushes a clone to RetainedFragment and clears
     * outState, so onActivityCreated restores from RetainedFragment rather than from
     * savedInstanceState. An open item list is recorded first and then closed; closeItemList runs
     * after the summary texts have already been written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save various data to retrieve later if activity is destroyed
        if (this.subjectsDivisionsMap != null) {
            outState.putSerializable("SUBJECTS_DIVISIONS_SET", (Serializable) this.subjectsDivisionsMap);
        }
        if (this.systemsDivisionsMap != null) {
            outState.putSerializable("SYSTEMS_DIVISIONS_SET", (Serializable) this.systemsDivisionsMap);
        }
        if (this.subjectBasedDivisionsSet != null) {
            outState.putSerializable("SUBJECT_BASED_DIVISIONS_SET", (Serializable) this.subjectBasedDivisionsSet);
        }
        if (this.systemBasedDivisionsSet != null) {
            outState.putSerializable("SYSTEM_BASED_DIVISIONS_SET", (Serializable) this.systemBasedDivisionsSet);
        }
        if (this.questionTypeMap != null) {
            outState.putSerializable("QUESTION_TYPE_MAP", (Serializable) this.questionTypeMap);
        }
        outState.putString("SELECTED_SORT_BY_WORD", this.selectedSortByString);
        outState.putBoolean("IS_FILTER_VIEW_OPEN", this.isFilterViewOpened);
        outState.putString("SUBJECT_FILTER_TEXT", this.subjectFilterText);
        outState.putString("SYSTEM_FILTER_TEXT", this.systemFilterText);
        outState.putString("QUESTION_TYPE_TEXT", this.questionTypeText);
        outState.putString("CURRENT_LIST_TAG", this.CURRENT_LIST_TAG);
        if (this.isFilterItemListOpened) {
            outState.putBoolean("IS_FILTER_ITEM_LIST_OPEN", this.isFilterItemListOpened);
            this.closeItemList();
        }
        RetainedFragment.getInstance(getFragmentManager()).pushData((Bundle) outState.clone(), false);
        outState.clear();
    }

    /**
     * Dispatches by the clicked view's tag. A sort tap on the radio button takes its parent row's
     * id as the index, a tap on the row takes the row's id; tapping the third row stores 2 for the
     * current test type and the label at index 2.
     */
    @Override
    public void onClick(View view) {
        switch (view.getTag().toString()) {
            case "SORT_BY_LABEL":
                int sortById;
                if (view.getId() == R.id.radio_button_appCompat) {
                    sortById = ((LinearLayout) view.getParent()).getId();
                } else {
                    sortById = view.getId();
                }
                previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()] = sortById;
                selectedSortByString = sortByLabelLDPIArr[sortById];
                setSortFilters(sortById);
                break;

            // Shows the sheet, then showHideFilterMenu(false) marks it open; if it was already
            // marked open the same call closes it.
            case "FILTER":
                filterBottomSheetDialog.show();
                showHideFilterMenu(this.isFilterViewOpened);
                break;

            case "CLOSE":
                if (isFilterViewOpened) {
                    closeFilterView();
                }
                break;
            case "DONE":
                showHideFilterMenu(this.isFilterViewOpened);
                break;
            case "BACK_FILTER":
                closeItemList();
                break;

            // Resets everything in order: sort position 0, summary texts, rebuilt sort rows,
            // refreshed narrow-by texts, then each selection map emptied and refilled with all
            // entries selected. The list is refetched, filtered and redrawn, and isFilterApplied
            // is cleared last because filteredList restores the flag it had on entry.
            case "CLEAR":
                previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()] = 0;
                initializeVariables();
                initializeSortFilterList(); //to reset sort by to default "Date"
                setNarrowByFiltersForDivisions();
                if (this.subjectsDivisionsMap != null) {
                    this.subjectsDivisionsMap.clear();
                }
                if (this.systemsDivisionsMap != null) {
                    this.systemsDivisionsMap.clear();
                }
                if (previousTestViewModel.questionModeMap != null) {
                    previousTestViewModel.questionModeMap.clear();
                    loadQuestionModeMap(questionModeArrLabel, previousTestViewModel.questionModeMap);
                }
                //Repopulate
                if (this.subjectBasedDivisionsSet != null) {
                    // The maps were just emptied, so loadDivisions marks "Select All" and every
                    // name as selected.
                    loadDivisions(this.subjectBasedDivisionsSet, this.subjectsDivisionsMap);
                }
                if (this.systemBasedDivisionsSet != null) {
                    loadDivisions(this.systemBasedDivisionsSet, this.systemsDivisionsMap);
                }
                if (this.questionTypeMap != null) {
                    this.questionTypeMap.clear();
                    generateQuestionTypeValues();
                }

                //Refresh Data with filters without list
                fetchTestRecordList();
                filteredList();
                populatePreviousTestListAdapter();
                previousTestViewModel.isFilterApplied.set(false);
                break;

            case "SHOW_SYSTEM_LIST":
                populateFilterOptionsMap(this.systemsDivisionsMap, this.FILTER_BY_SYSTEM);
                break;

            case "SHOW_SUBJECT_LIST":
                populateFilterOptionsMap(this.subjectsDivisionsMap, this.FILTER_BY_SUBJECT);
                break;
            case "QUESTION_MODE":
                populateFilterOptionsMap(previousTestViewModel.questionModeMap, this.FILTER_BY_QUESTION_MODE);
                break;
            case "QUESTION_TYPE":
                populateFilterOptionsMap(questionTypeMap, this.FILTER_BY_QUESTION_TYPE);
                break;
            default:
                break;
        }
    }

    /**
     * Resets the summary texts and sort label to their defaults; question mode uses "Any",
     * matching what setFilterText returns for an empty question mode selection.
     */
    private void initializeVariables() {
        this.questionTypeText = "All";
        this.subjectFilterText = "All";
        this.systemFilterText = "All";
        this.questionModeText = "Any";
        this.selectedSortByString = "Date";
    }

    /**
     * Checks only the radio button whose row id equals sortBy, then sorts and redraws. Nothing
     * happens when no row has that id; with five rows and sortBy 1, row 1 is checked and rows 0,
     * 2, 3 and 4 are unchecked.
     */
    private void setSortFilters(int sortBy) {
        if (filterPopupParent.findViewById(sortBy) != null) {
            for (int i = 0; i < sortByArrayLength; i++) {
                ((AppCompatRadioButton) ((LinearLayout) filterPopupParent.findViewById(i)).findViewById(R.id.radio_button_appCompat)).setChecked(i == sortBy);
            }
            sortByFilters();
            populatePreviousTestListAdapter();
        }
    }

    /**
     * A view tagged "SORT" only re-sorts; any other view reruns filteredList, which sorts at its
     * end, before the list is redrawn.
     */
    private void applyReviewFilters(View view) {
        if (view.getTag().equals("SORT")) {
            sortByFilters();
        } else {
            filteredList();
        }
        populatePreviousTestListAdapter();
    }

    /**
     * This method filter lists by user choice Subject, System,
     * Question Mode and Question Type.
     */
    private void filteredList() {
        // The flag is saved and cleared because sortByFilters sets it true; restoring it at the
        // end keeps a plain refilter from marking the list as user-filtered.
        boolean isPreviousFilterApplied = previousTestViewModel.isFilterApplied.get();
        previousTestViewModel.isFilterApplied.set(false);
        // If a search is applied then filter the searched list, otherwise use the full list
        if (previousTestViewModel.isSearchApplied.get()) {
            doSearch();
        } else if (previousTestViewModel.allTestRecordList.isEmpty()) {
            fetchTestRecordList();
        }
        // The base list is copied before filteredTestRecordList is cleared, since that same list
        // may be the source.
        List<TestRecord> tempList = (previousTestViewModel.isSearchApplied.get()) ? new ArrayList<>(previousTestViewModel.filteredTestRecordList) : new ArrayList<>(previousTestViewModel.allTestRecordList);
        if (previousTestViewModel.filteredTestRecordList == null) {
            previousTestViewModel.filteredTestRecordList = new ObservableArrayList<>();
        } else {
            previousTestViewModel.filteredTestRecordList.clear();
        }
        boolean isTypeSelected;
        // Exam_Sim skips the narrow-by filters and takes the whole Exam_Sim entry of
        // allTestRecordMap rather than tempList.
        if (testTypes == QbankEnums.TestTypes.Exam_Sim) {
            previousTestViewModel.filteredTestRecordList.addAll(previousTestViewModel.allTestRecordMap.get(QbankEnums.TestTypes.Exam_Sim.getTestTypeId()));
        } else {
            // A record passes the question mode test only if each of its comma-separated mode ids
            // maps to a selected description; with modes "1,3" and mode 3's description
            // unselected, the record is dropped. The test is skipped when the map is empty or has
            // no true value.
            for (TestRecord testRecord : tempList) {
                // every question mode of the test has to be selected
                isTypeSelected = true;
                if (!CommonUtils.isNullOrEmpty(previousTestViewModel.questionModeMap) && previousTestViewModel.questionModeMap.containsValue(true)) {
                    for (String questionModeId : testRecord.getQuestionModes().split(",")) {
                        if (!Boolean.TRUE.equals(previousTestViewModel.questionModeMap.get(QbankEnums.QuestionMode.getByQuestionModeId(Integer.parseInt(questionModeId)).getQuestionModeDesc()))) {
                            isTypeSelected = false;
                            break;
                        }
                    }
                }

                // Subject, system and question type each pass when their map is null or empty, has
                // no true value, or maps the record's name to true. A blank system name is looked
                // up as "N/A", the same key populateSubjectAndSystemDivisionsSet stores.
                if (isTypeSelected
                        && (CommonUtils.isNullOrEmpty(this.subjectsDivisionsMap) || !this.subjectsDivisionsMap.containsValue(true) || Boolean.TRUE.equals(this.subjectsDivisionsMap.get(testRecord.getSuperDivName())))
                        && (CommonUtils.isNullOrEmpty(this.systemsDivisionsMap) || !this.systemsDivisionsMap.containsValue(true) || Boolean.TRUE.equals(this.systemsDivisionsMap.get((!CommonUtils.isNullOrEmpty(testRecord.getSubDivName())) ? testRecord.getSubDivName() : "N/A")))
                        && (CommonUtils.isNullOrEmpty(this.questionTypeMap) || !this.questionTypeMap.containsValue(true) || Boolean.TRUE.equals(this.questionTypeMap.get(testRecord.getTestTypeName())))
                ) {
                    previousTestViewModel.filteredTestRecordList.add(testRecord);
                }
            }
        }

        sortByFilters();
        previousTestViewModel.isFilterApplied.set(isPreviousFilterApplied);
    }

    /**
     * This method sort the lists according to user choice.
     */
    private void sortByFilters() {
        // Sorts filteredTestRecordList in place by the label at the stored position for the
        // current test type; labels not matched below, including subject and system labels
        // compared to localized strings, leave the order unchanged. An empty list or missing
        // labels skips sorting and leaves isFilterApplied untouched.
        if (!CommonUtils.isNullOrEmpty(previousTestViewModel.filteredTestRecordList) && !CommonUtils.isNull(sortByLabelLDPIArr)) {
            previousTestViewModel.isFilterApplied.set(true);
            switch (sortByLabelLDPIArr[previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()]]) {
                case "Score %":
                    Collections.sort(previousTestViewModel.filteredTestRecordList, new ReviewSortByComparators.TestScoreComparator());
                    break;
                case "Date":
                    Collections.sort(previousTestViewModel.filteredTestRecordList, new ReviewSortByComparators.TestDateComparator());
                    break;
                case "Test Id":
                    Collections.sort(previousTestViewModel.filteredTestRecordList, new ReviewSortByComparators.TestIDComparator());
                    break;
                case "Test Mode":
                    Collections.sort(previousTestViewModel.filteredTestRecordList, new ReviewSortByComparators.TestModeComparator());
                    break;
                case "Question Mode":
                    Collections.sort(previousTestViewModel.filteredTestRecordList, new ReviewSortByComparators.QuestionModeComparator());
                    break;
                default:
                    if (subscriptionActivity.getResources().getString(R.string.subject).equals(sortByLabelLDPIArr[previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()]])) {
                        Collections.sort(previousTestViewModel.filteredTestRecordList, new ReviewSortByComparators.TestSubjectComparator());
                    } else if (subscriptionActivity.getResources().getString(R.string.system).equals(sortByLabelLDPIArr[previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()]])) {
                        Collections.sort(previousTestViewModel.filteredTestRecordList, new ReviewSortByComparators.TestSystemComparator());

                    }
                    break;

            }
        }
    }

    /**
     * Resets the summary texts, restores the clear listener that populateFilterOptionsMap removes
     * and hides the item list, so a sheet that outlives the view does not stay in the item-list
     * state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        initializeVariables();
        if (filterPopupParent != null && filterPopupParent.findViewById(R.id.filterItemLayout) != null) {
            if (filterPopup != null) {
                filterPopupParent.findViewById(R.id.clearFilterTv).setOnClickListener(this);
            }
            filterPopupParent.findViewById(R.id.filterItemLayout).setVisibility(View.GONE);
        }
        CommonUtils.closeKeyBoard(getActivity());
    }

    /**
     * This method contains setting of basic alert dialog items like theme.
     *
     * @return it returns the object of {@link AlertDialog.Builder} class
     */
    private AlertDialog.Builder builtAlertdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(subscriptionActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        return builder;
    }

    /**
     * This method add available subjects data into to various structures for
     * later use.
     *
     * @param set       set containing all subjects
     * @param checkList containing all subject with boolean value as status
     *                  selected as true and unselected as false.
     */
    private void loadDivisions(Set<String> set, Map<String, Boolean> checkList) {
        // Fills a selection map only when it starts empty: "Select All" first, then every name in
        // sorted order, all true. A non-empty map is left as it is, because addView ignores
        // unchecked entries; for example, an empty map and names {Renal, Cardio} give Select All,
        // Cardio, Renal, all selected.
        boolean isAllSet = checkList.isEmpty();
        addView(checkList, "Select All", isAllSet);
        List<String> tempList = new ArrayList<>(set);
        Collections.sort(tempList);
        for (String str : tempList) {
            addView(checkList, str, isAllSet);
        }
    }

    /**
     * This method loads the question mode options, all of them selected.
     *
     * @param durationArray array containing the question mode names
     * @param checkList     map of each question mode to its selected state
     */
    private void loadQuestionModeMap(List<String> durationArray, Map<String, Boolean> checkList) {
        // Clears and rebuilds the map with every label selected, "Any" included.
        checkList.clear();
        for (String string : durationArray) {
            addView(checkList, string, true);
        }
    }

    /**
     * This method map values to checkList and keySet.
     *
     * @param addString key to add as selected.
     * @param checked   boolean value to check for default or selected state.
     */
    private void addView(Map<String, Boolean> checkList, String addString, boolean checked) {
        // Unchecked entries are never stored; filteredList treats the missing key as unselected
        // because Boolean.TRUE.equals(null) is false.
        if (checked) {
            checkList.put(addString, true);
        }
    }

    /**
     * The divider is added only while the list has no decorations, so repeated redraws do not
     * stack dividers. Each call builds a new adapter on the view model's current
     * filteredTestRecordList and resets the layout manager.
     */
    private void populatePreviousTestListAdapter() {

        if (previousTestRecylerView.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            itemDecorator.setDrawable(getResources().getDrawable(R.drawable.review_test_list_item_divider));
            previousTestRecylerView.addItemDecoration(itemDecorator);
        }
        previousTestRecylerView.setVisibility(View.VISIBLE);
        previousTestRecylerView.setAdapter(new PreviousTestRecyclerAdapter(subscriptionActivity, previousTestViewModel.filteredTestRecordList, previousTestViewModel, isTablet, previousTestViewModel.showSystems, testTypes, this, previousTestBinding));
        previousTestRecylerView.setLayoutManager(new LinearLayoutManager(previousTestRecylerView.getContext(), LinearLayoutManager.VERTICAL, false));
    }


    /**
     * This method initialises the subject and system sets and maps and the question mode map, and populates them.
     */
    private void populateSubjectAndSystemDivisionsSet() {
        // fetchTestRecordList must have run first: clearSubAndSysValues creates the system
        // collections only when showSystems is true. Blank system names are stored as "N/A", and
        // the maps, now empty, are loaded with every entry selected.
        clearSubAndSysValues();
        if (!CommonUtils.isNullOrEmpty(previousTestViewModel.allTestRecordList)) {
            for (TestRecord testRecord : previousTestViewModel.allTestRecordList) {
                this.subjectBasedDivisionsSet.add(testRecord.getSuperDivName());
                if (this.systemBasedDivisionsSet != null) {
                    this.systemBasedDivisionsSet.add((!CommonUtils.isNullOrEmpty(testRecord.getSubDivName()) ? testRecord.getSubDivName() : "N/A"));
                }
            }
        }
        if (this.subjectBasedDivisionsSet != null) {
            loadDivisions(this.subjectBasedDivisionsSet, this.subjectsDivisionsMap);
        }
        // The system map is loaded only when at least one system name was collected.
        if (this.systemBasedDivisionsSet != null && !this.systemBasedDivisionsSet.isEmpty()) {
            loadDivisions(this.systemBasedDivisionsSet, this.systemsDivisionsMap);
        }
        loadQuestionModeMap(questionModeArrLabel, previousTestViewModel.questionModeMap);
        // Question types exist only for CPA, matching the question type filter row shown in
        // initializeFilterView.
        if (topLevelProduct == QbankEnums.TopLevelProduct.CPA) {
            generateQuestionTypeValues();
        }
    }

    /**
     * Creates the map if needed and puts each fixed key as selected; put overwrites, so calling it
     * again re-selects everything. "WC" is added only for the BEC qbank and "TBS No Research" only
     * for CPA, with "Select All" kept first by insertion order.
     */
    private void generateQuestionTypeValues() {
        if (CommonUtils.isNull(questionTypeMap)) {
            questionTypeMap = new LinkedHashMap<>();
        }
        questionTypeMap.put("Select All", true);
        questionTypeMap.put("MCQ", true);
        questionTypeMap.put("TBS", true);
        if(qbankApplication.getSubscription().getqBankId() == QbankEnums.QBANK_ID.BEC.getQbankId()) {
            questionTypeMap.put("WC", true);
        }
        if (topLevelProduct == QbankEnums.TopLevelProduct.CPA) {
            questionTypeMap.put("TBS No Research", true);
        }
    }

    /**
     * Reuses existing collections by clearing them; when showSystems is false the system set and
     * map are nulled, which the filter and load code read as no system filter.
     */
    private void clearSubAndSysValues() {
        if (this.subjectBasedDivisionsSet == null) {
            this.subjectBasedDivisionsSet = new TreeSet<>();
        } else {
            this.subjectBasedDivisionsSet.clear();
        }
        if (this.subjectsDivisionsMap == null) {
            this.subjectsDivisionsMap = new LinkedHashMap<>();
        } else {
            this.subjectsDivisionsMap.clear();
        }
        if (previousTestViewModel.showSystems) {
            if (this.systemBasedDivisionsSet == null) {
                this.systemBasedDivisionsSet = new TreeSet<>();
            } else {
                this.systemBasedDivisionsSet.clear();
            }
            if (this.systemsDivisionsMap == null) {
                this.systemsDivisionsMap = new LinkedHashMap<>();
            } else {
                this.systemsDivisionsMap.clear();
            }
        } else {
            this.systemBasedDivisionsSet = null;
            this.systemsDivisionsMap = null;
        }
    }

    /**
     * This method fills the list of all test records for the selected section or
     * test type and decides whether systems are shown.
     */
    private void fetchTestRecordList() {
        // showSystems is reset and recomputed from the new list. When allTestRecordMap is empty
        // the method returns with an empty list and without updating the heading. The same map is
        // looked up by section id when a section is chosen, by test type id when test-type tabs
        // are shown, and otherwise all its lists are concatenated.
        previousTestViewModel.showSystems = false;
        if (previousTestViewModel.allTestRecordList == null) {
            previousTestViewModel.allTestRecordList = new ObservableArrayList<>();
        } else {
            previousTestViewModel.allTestRecordList.clear();
        }
        if (CommonUtils.isNullOrEmpty(previousTestViewModel.allTestRecordMap)) {
            return;
        }
        if (selectedSectionId != 0) {
            if (previousTestViewModel.allTestRecordMap.get(selectedSectionId) != null) {
                previousTestViewModel.allTestRecordList.addAll(previousTestViewModel.allTestRecordMap.get(selectedSectionId));
            }
        } else {
            if (getResources().getBoolean(R.bool.showTestTypeTabs)) {
                if (!CommonUtils.isNullOrEmpty(previousTestViewModel.allTestRecordMap.get(testTypes.getTestTypeId()))) {
                    previousTestViewModel.allTestRecordList.addAll(previousTestViewModel.allTestRecordMap.get(testTypes.getTestTypeId()));
                }
            } else {
                for (List<TestRecord> testRecords : previousTestViewModel.allTestRecordMap.values()) {
                    previousTestViewModel.allTestRecordList.addAll(testRecords);
                }
            }
        }

        // A single record with a non-blank system name is enough to show systems.
        for (TestRecord testRecord : previousTestViewModel.allTestRecordList) {
            if (!CommonUtils.isNullOrEmpty(testRecord.getSubDivName())) {
                previousTestViewModel.showSystems = true;
                break;
            }
        }
        setupTopicHeading(topicHeading);
    }

    /**
     * This method show or hide filter drop down
     */
    private void showHideFilterMenu(Boolean show) {
        // With show true the sheet closes. Otherwise it is marked open, and the system sort row is
        // shown only when systems exist; without systems and without test-type tabs, a selected
        // system sort (the last row, e.g. position 5 of 6) is moved back to the first row, and the
        // stored position becomes 0. An item list left open, for example before recreation, is
        // reopened by its tag.
        if (show) {
            closeFilterView();
        } else {
            CommonUtils.closeKeyBoard(subscriptionActivity);
            this.isFilterViewOpened = true;
            if (sortBySystemView != null && previousTestViewModel.showSystems) {
                CommonUtils.showHideGone(sortBySystemView, true);
            } else {
                CommonUtils.showHideGone(sortBySystemView, false);
                if (!getResources().getBoolean(R.bool.showTestTypeTabs)) {
                    if (previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()] == sortByArrayLength - 1) {
                        ((AppCompatRadioButton) sortBySystemView.findViewById(R.id.radio_button_appCompat)).setChecked(false);
                        if (sortByHeaderLayout != null && sortByHeaderLayout.getChildAt(0) != null) {
                            ((AppCompatRadioButton) sortByHeaderLayout.getChildAt(0).findViewById(R.id.radio_button_appCompat)).setChecked(true);
                        }
                    }
                    previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()] = 0;
                }
            }
            CommonUtils.showHideGone(filterPopup.findViewById(R.id.systemTextHeader), previousTestViewModel.showSystems);

            if (this.isFilterItemListOpened) {
                if (this.CURRENT_LIST_TAG.equalsIgnoreCase(this.FILTER_BY_SUBJECT)) {
                    populateFilterOptionsMap(subjectsDivisionsMap, FILTER_BY_SUBJECT);
                } else if (this.CURRENT_LIST_TAG.equalsIgnoreCase(this.FILTER_BY_SYSTEM)) {
                    populateFilterOptionsMap(systemsDivisionsMap, FILTER_BY_SYSTEM);
                } else if (this.CURRENT_LIST_TAG.equalsIgnoreCase(FILTER_BY_QUESTION_TYPE)) {
                    populateFilterOptionsMap(questionTypeMap, FILTER_BY_QUESTION_TYPE);
                } else if (this.CURRENT_LIST_TAG.equalsIgnoreCase(FILTER_BY_QUESTION_MODE)) {
                    populateFilterOptionsMap(previousTestViewModel.questionModeMap, FILTER_BY_QUESTION_MODE);
                }
            }
        }
    }

    /**
     * This method close filter menu
     */
    private void closeFilterView() {
        // Closes an open item list first; closeItemList returns true, so the sheet is then marked
        // closed and dismissed if showing.
        if (this.isFilterItemListOpened) {
            if (!this.closeItemList()) {
                return;
            }
        }
        this.isFilterViewOpened = false;
        if (filterBottomSheetDialog != null && filterBottomSheetDialog.isShowing()) {
            filterBottomSheetDialog.dismiss();
        }
    }

    /**
     * This method initialise Sort By filter list.
     */
    private void initializeSortFilterList() {
        // Rebuilds the sort rows from scratch each call. Exam_Sim uses its own label array; each
        // row's id is its index, which onClick and setSortFilters rely on, and its radio starts
        // checked when the index equals the stored position. Outside Exam_Sim the last row is kept
        // as sortBySystemView and shown only when systems exist.
        this.sortByHeaderLayout = filterPopup.findViewById(R.id.sortByHeaderLayout);
        int sortByPosition = previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()];
        if (sortByHeaderLayout.getChildCount() > 0) {
            sortByHeaderLayout.removeAllViews();
        }
        sortByLabelLDPIArr = subscriptionActivity.getResources().getStringArray((testTypes == QbankEnums.TestTypes.Exam_Sim) ? R.array.previous_test_screen_sort_by_array_testType : R.array.previous_test_screen_sort_by_array);
        sortByArrayLength = sortByLabelLDPIArr.length;

        for (int i = 0; i < sortByArrayLength; i++) {
            View rowView = this.layoutInflater.inflate(R.layout.list_view, null);
            rowView.setId(i);
            rowView.setTag("SORT_BY_LABEL");
            int dp = CommonUtils.getScaledPixelValue(8, subscriptionActivity);
            rowView.setPadding(0, dp, 0, dp);
            CommonViewUtils.setListLabelTextColor(rowView);
            rowView.setContentDescription(sortByLabelLDPIArr[i]);
            TextView label = rowView.findViewById(R.id.label);
            label.setText(sortByLabelLDPIArr[i]);
            label.setTextSize(14);
            AppCompatRadioButton radioButton = rowView.findViewById(R.id.radio_button_appCompat);
            radioButton.setVisibility(View.VISIBLE);
            radioButton.setChecked(i == sortByPosition);
            radioButton.setTag("SORT_BY_LABEL");
            radioButton.setOnClickListener(this);
            this.sortByHeaderLayout.addView(rowView);
            if (i == sortByArrayLength - 1) {
                rowView.setBackgroundColor(getResources().getColor(R.color.screen_background_white));
                if (testTypes != QbankEnums.TestTypes.Exam_Sim) {
                    this.sortBySystemView = rowView;
                    CommonUtils.showHideGone(rowView, previousTestViewModel.showSystems);
                }
            }
        }
    }

    /**
     * This method determine weather all selected lists are selected or not.
     *
     * @param filterListMap map containing selected and unselected entries.
     * @param tag           name of the filter list.
     * @return boolean value weather all entries are selected or not.
     */
    private boolean isAllDivisionsSelected(Map<String, Boolean> filterListMap, String tag) {
        // Returns false only when an entry is explicitly false. Subjects and systems are checked
        // through their name sets, so names absent from the map count as selected; question types
        // and modes scan the map while skipping "Select All" or "Any". A null map or an unknown
        // tag yields true.
        if (filterListMap != null) {
            if (tag.equalsIgnoreCase(this.FILTER_BY_SUBJECT)) {
                for (String div : this.subjectBasedDivisionsSet) {
                    if (filterListMap.get(div) != null && !filterListMap.get(div)) {
                        return false;
                    }
                }
            } else if (tag.equalsIgnoreCase(this.FILTER_BY_SYSTEM)) {
                for (String div : this.systemBasedDivisionsSet) {
                    if (filterListMap.get(div) != null && !filterListMap.get(div)) {
                        return false;
                    }
                }
            } else if (tag.equalsIgnoreCase(FILTER_BY_QUESTION_TYPE)) {
                for (Map.Entry<String, Boolean> entry : filterListMap.entrySet()) {
                    if (!entry.getKey().equalsIgnoreCase("Select All") && !entry.getValue()) {
                        return false;
                    }
                }
            } else if (tag.equalsIgnoreCase(FILTER_BY_QUESTION_MODE)) {
                for (Map.Entry<String, Boolean> entry : filterListMap.entrySet()) {
                    if (!entry.getKey().equalsIgnoreCase("Any") && !entry.getValue()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * This method close filter list and enable options again.
     *
     * @return boolean value
     */
    private boolean closeItemList() {
        // Returns to the sort and narrow-by view, restores the clear button's listener that
        // populateFilterOptionsMap removed, and recomputes the summary text of each non-empty map.
        // Question mode passes true so an empty selection reads "Any".
        this.isFilterItemListOpened = false;
        filterPopupParent.findViewById(R.id.sort_by_body).setVisibility(View.VISIBLE);
        filterPopup.findViewById(R.id.clearFilterTv).setOnClickListener(this);
        filterPopupParent.findViewById(R.id.filterItemLayout).setVisibility(View.GONE);
        if (!CommonUtils.isNullOrEmpty(this.subjectsDivisionsMap)) {
            this.subjectFilterText = setFilterText(this.subjectsDivisionsMap, false);
        }
        if (!CommonUtils.isNullOrEmpty(this.systemsDivisionsMap)) {
            this.systemFilterText = setFilterText(this.systemsDivisionsMap, false);
        }
        if (!CommonUtils.isNullOrEmpty(questionTypeMap)) {
            this.questionTypeText = setFilterText(questionTypeMap, false);
        }
        if (!CommonUtils.isNullOrEmpty(previousTestViewModel.questionModeMap)) {
            this.questionModeText = setFilterText(previousTestViewModel.questionModeMap, true);
        }
        setNarrowByFiltersForDivisions();
        return true;
    }

    /**
     * This method sets text to filter list names.
     *
     * @param filterListMap map containing selected and unselected entries.
     * @param estimation    whether an empty selection reads "Any" instead of "All"
     * @return string text
     */
    private String setFilterText(Map<String, Boolean> filterListMap, boolean estimation) {
        // "Select All" or "Any" set to true wins at once; otherwise the true entries are counted.
        // For example, {Select All:false, Cardio:true, Renal:false} gives "Cardio", two true
        // entries give "Multiple", and none gives "All", or "Any" when estimation is true.
        String string = "";
        int count = 0;
        if (filterListMap.containsKey("Select All") && filterListMap.get("Select All")) {
            return "All";
        } else if (filterListMap.containsKey("Any") && filterListMap.get("Any")) {
            return "Any";
        } else {
            for (Map.Entry<String, Boolean> entry : filterListMap.entrySet()) {
                if (entry.getValue()) {
                    string = entry.getKey();
                    count++;
                }
            }

            if (count > 1) {
                return "Multiple";
            }
        }
        if (count == 1) {
            return string;
        }
        if (estimation) {
            return "Any";
        }
        return "All";
    }

    /**
     * This method populate filter option list.
     *
     * @param listToFilter to perform action on
     * @param tag          give each list specific name
     */
    private void populateFilterOptionsMap(final Map<String, Boolean> listToFilter, final String tag) {
        // Opens the checkbox list for one selection map and stores the upper-cased tag. The clear
        // button is disabled while the list is open, and the adapter works on the live map, so
        // toggles show after notifyDataSetChanged and every toggle immediately refilters through
        // applyReviewFilters.
        this.isFilterItemListOpened = true;
        this.CURRENT_LIST_TAG = tag.toUpperCase();

        filterPopupParent.findViewById(R.id.filterItemLayout).setVisibility(View.VISIBLE);
        filterPopup.findViewById(R.id.clearFilterTv).setOnClickListener(null);
        filterPopupParent.findViewById(R.id.sort_by_body).setVisibility(View.VISIBLE);
        ((TextView) filterPopupParent.findViewById(R.id.itemHeader)).setText(tag);
        ListView listView = filterPopupParent.findViewById(R.id.filterItemList);
        this.listAdapter = new TestRecordsFilterAdapter(subscriptionActivity, listToFilter, true);
        listView.setAdapter(this.listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                previousTestViewModel.isFilterApplied.set(true);
                View checkbox = view.findViewById(R.id.checkBoxTV);
                String category = view.findViewById(R.id.label).getTag().toString();

                // A checkbox tagged "check" is currently selected, so the tap unselects it.
                // Unselecting "Select All" or "Any" unselects everything; unselecting one entry
                // also clears "Any" for question mode or "Select All" for the others.
                if (checkbox.getTag().toString().equals("check")) {
                    if (category.equalsIgnoreCase("Select All") || category.equalsIgnoreCase("Any")) {
                        for (String string : listToFilter.keySet()) {
                            listToFilter.put(string, false);
                        }
                    } else {
                        listToFilter.put(category, false);
                        if (tag.equals(FILTER_BY_QUESTION_MODE)) {
                            listToFilter.put("Any", false);
                        } else {
                            listToFilter.put("Select All", false);
                        }
                    }
                } else {
                    // Selecting the all-entry selects everything; selecting one entry turns the
                    // all-entry back on once isAllDivisionsSelected finds none unselected. With
                    // {Select All, A, B} all true, tapping A clears A and Select All, and tapping
                    // A again restores both.
                    if (category.equalsIgnoreCase("Select All") || category.equalsIgnoreCase("Any")) {
                        for (String string : listToFilter.keySet()) {
                            listToFilter.put(string, true);
                        }
                    } else {
                        listToFilter.put(category, true);
                        if (isAllDivisionsSelected(listToFilter, CURRENT_LIST_TAG)) {
                            if (tag.equals(FILTER_BY_QUESTION_MODE)) {
                                listToFilter.put("Any", true);
                            } else {
                                listToFilter.put("Select All", true);
                            }
                        }
                    }

                }
                listAdapter.notifyDataSetChanged();
                applyReviewFilters(view);
            }
        });
    }

    /**
     * This method sets the selected filter texts in the narrow-by views.
     */
    private void setNarrowByFiltersForDivisions() {

        // Copies the four summary texts into their narrow-by rows, reusing one local for each
        // lookup.
        TextView tv_system = (TextView) filterPopupParent.findViewById(R.id.systemText);
        CommonViewUtils.setTextInTextView(tv_system, this.systemFilterText);
        tv_system = (TextView) filterPopupParent.findViewById(R.id.subjectText);
        CommonViewUtils.setTextInTextView(tv_system, this.subjectFilterText);
        tv_system = (TextView) filterPopupParent.findViewById(R.id.questionTypeText);
        CommonViewUtils.setTextInTextView(tv_system, this.questionTypeText);
        tv_system = (TextView) filterPopupParent.findViewById(R.id.quesionModeText);
        CommonViewUtils.setTextInTextView(tv_system, this.questionModeText);
    }

    /**
     * Consumes only the back key's down event while the sheet is open: an open item list closes
     * first, otherwise the sheet closes. Any other key or state returns false so normal handling
     * continues.
     */
    private boolean goBack(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (this.isFilterViewOpened) {
                    if (this.isFilterItemListOpened) {
                        this.closeItemList();
                    } else {
                        this.closeFilterView();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reuses division names already in the view model by replaying the success event; otherwise
     * requests them, passing the shelf mode of this qbank's product, or null when the subscription
     * has no product map.
     */
    private void getDivisionNamesFromServer() {
        if (previousTestViewModel.divisionNamesList == null) {
            Boolean isShelfMode = null;
            if (qbankApplication.getSubscription().getQbankMap() != null) {
                isShelfMode = ((Product) qbankApplication.getSubscription().getQbankMap().get(qbankId)).isShelfMode();
            }
            previousTestViewModel.getDivisionNamesFromServerRx(topLevelProduct, qbankId, formId, isShelfMode);
        } else {
            previousTestViewModel.getDivisionNamesSuccessfulevent.call();
        }
    }

    /**
     * Builds a new bottom sheet with the filter layout on each call. The dismiss listener clears
     * the open flags and closes an open item list, so swiping the sheet away leaves the same state
     * as the close button; tapping the list layout behind also closes it.
     */
    private void initializeFilterView() {
        View parent = getLayoutInflater().inflate(R.layout.previous_test_filter, null);
        parent.findViewById(R.id.previous_test_filter_parent).setVisibility(View.VISIBLE);
        filterBottomSheetDialog = new BottomSheetDialog(subscriptionActivity);
        filterBottomSheetDialog.setContentView(parent);
        filterBottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent e) {
                return goBack(i, e);
            }
        });
        filterBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Peek height is set to the screen height and the state to expanded so the sheet
                // opens fully instead of half-way.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        filterBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isFilterViewOpened) {
                    isFilterViewOpened = false;
                }
                if (isFilterItemListOpened) {
                    closeItemList();
                }
            }
        });

        filterPopupParent = parent;
        filterPopup = parent.findViewById(R.id.sortByNarrowByPopupView);
        filterPopupParent.findViewById(R.id.top_grey_bar).setVisibility(View.VISIBLE);
        // Without the popup view no sort rows are built and the method stops here.
        if (filterPopup == null) {
            return;
        }

        initializeSortFilterList();
        // Exam_Sim keeps only the sort section; narrow-by, question type, question mode, subject
        // and system rows are hidden and only done and clear are wired.
        if (testTypes == QbankEnums.TestTypes.Exam_Sim) {
            //hide subject/system specific filter options
            filterPopup.findViewById(R.id.sortByHeader).setVisibility(View.VISIBLE);
            filterPopup.findViewById(R.id.sortByHeaderLayout).setVisibility(View.VISIBLE);
            filterPopup.findViewById(R.id.narrowByHeader).setVisibility(View.GONE);
            filterPopup.findViewById(R.id.narrowByHeaderLayout).setVisibility(View.GONE);
            filterPopup.findViewById(R.id.questionTypeHeader).setVisibility(View.GONE);
            filterPopup.findViewById(R.id.questionModeHeader).setVisibility(View.GONE);
            filterPopup.findViewById(R.id.questionModeHeader).setVisibility(View.GONE);

            filterPopup.findViewById(R.id.subjectTextHeader).setVisibility(View.GONE);
            filterPopup.findViewById(R.id.systemTextHeader).setVisibility(View.GONE);
            View done = filterPopup.findViewById(R.id.doneFilterTv);
            View clear = filterPopup.findViewById(R.id.clearFilterTv);
            CommonUtils.setClickListner(done, this);
            CommonUtils.setClickListner(clear, this);
        } else {
            filterPopup.findViewById(R.id.narrowByHeader).setVisibility(View.VISIBLE);
            View subjectFilterBtn = filterPopup.findViewById(R.id.subjectTextHeader);
            View questionModeBtn = filterPopup.findViewById(R.id.questionModeHeader);
            View back = filterPopup.findViewById(R.id.filterBack);
            View done = filterPopup.findViewById(R.id.doneFilterTv);
            View clear = filterPopup.findViewById(R.id.clearFilterTv);
            View questionTypeFilterBtn = filterPopup.findViewById(R.id.questionTypeHeader);

            CommonUtils.showHideGone(subjectFilterBtn, true);
            CommonUtils.showHideGone(questionModeBtn, true);
            // The question type row is shown only for CPA, while the other narrow-by rows are
            // shown for every product.
            if (topLevelProduct.getTopLevelProductId() == QbankEnums.TopLevelProduct.CPA.getTopLevelProductId()) {
                CommonUtils.showHideGone(questionTypeFilterBtn, true);
                CommonUtils.setClickListner(questionTypeFilterBtn, this);
            }

            CommonUtils.setClickListner(subjectFilterBtn, this);
            CommonUtils.setClickListner(filterPopup.findViewById(R.id.systemTextHeader), this);
            CommonUtils.setClickListner(questionModeBtn, this);
            CommonUtils.setClickListner(questionTypeFilterBtn, this);
            CommonUtils.setClickListner(back, this);
            CommonUtils.setClickListner(done, this);
            CommonUtils.setClickListner(clear, this);
            setNarrowByFiltersForDivisions();
        }
        // Reopens the sheet when restored state says it was open before recreation.
        if (this.isFilterViewOpened) {
            filterBottomSheetDialog.show();
            showHideFilterMenu(false);
        }
        CommonUtils.setClickListner(listLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFilterViewOpened) {
                    closeFilterView();
                }
            }
        });
    }

    /**
     * Shows the question type header only for CPA and the toolbar, then builds the filter sheet
     * only while the activity is alive.
     */
    private void initializeViewForNonSim() {
        CommonUtils.showHideGone(previousTestBinding.getRoot().findViewById(R.id.questionTypeHeader), (topLevelProduct == QbankEnums.TopLevelProduct.CPA));
        previousTestBinding.toolbar.getRoot().setVisibility(View.VISIBLE);
        if (getActivity() != null && !getActivity().isFinishing()) {
            CommonUtils.setClickListner(previousTestBinding.toolbar.sortIcon, this);
            initializeFilterView();
        }
    }

    /**
     * This method ensures to add sections and tabs.
     */
    private void buildSectionCategory() {
        // Builds section tabs only when cached division names include sections. The tab first
        // selected is the first map entry's id unless SECTION_ID was saved; a single section
        // switches the tabs to scrollable mode. initializeViewForNonSim runs whether or not tabs
        // were built.
        if (qbankApplication.getDivisionNamesList() != null && !CommonUtils.isNullOrEmpty(qbankApplication.getDivisionNamesList().getSectionMap())) {
            if (this.sectionListMap == null) {
                this.sectionListMap = new LinkedHashMap<>();
            }
            if (qbankId != QbankEnums.QBANK_ID.STEP2.getQbankId()) {
                Section section = new Section();
                section.setId(0);
                section.setName("All");
                this.sectionListMap.put(section.getId(), section);
            }
            this.sectionListMap.putAll(qbankApplication.getDivisionNamesList().getSectionMap());
            // Takes the first section id as the default, which is the synthetic "All" (id 0)
            // whenever it was added.
            int tabSelected = sectionListMap.entrySet().iterator().next().getValue().getId();
            if (pref != null) {
                tabSelected = pref.getInt("SECTION_ID", tabSelected);
            }
            this.sectionTabLayout = previousTestBinding.sectionTabLayout.tabLayout;
            if (sectionListMap != null && sectionListMap.size() == 1) {
                sectionTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            if (sectionTabLayout != null) {
                sectionTabLayout.setVisibility(View.VISIBLE);
                int tabToSelect = CommonViewUtils.buildSectionTabAndReturnSelectedPosition(sectionTabLayout, new ArrayList<>(sectionListMap.values()), tabSelected);
                sectionTabinitializingForTheFirstTime = true;
                final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Maps the tab's text back to a section by description for this qbank,
                        // then stores and loads that section.
                        QbankEnums.Section section = QbankEnums.Section.getSectionByDesc(tab.getText().toString(), QbankEnums.QBANK_ID.getQbankById(qbankId));
                        computeSelectedSectionDetails(section);
                        // The first call, made directly below, only loads the section's records.
                        // Later user selections also reset search, sort and filters and rebuild
                        // the filter sheet, selection maps and list.
                        if (sectionTabinitializingForTheFirstTime) {
                            sectionTabinitializingForTheFirstTime = false;
                        } else {
                            previousTestViewModel.isSearchApplied.set(false);
                            previousTestViewModel.searchQuery = "";
                            previousTestViewModel.sortBySelectedPositions[testTypes.getTestTypeId()] = 0;
                            previousTestViewModel.isFilterApplied.set(false);
                            initializeVariables();
                            initializeFilterView();
                            setNarrowByFiltersForDivisions();
                            if (subjectsDivisionsMap != null) {
                                subjectsDivisionsMap.clear();
                            }
                            if (systemsDivisionsMap != null) {
                                systemsDivisionsMap.clear();
                            }
                            populateSubjectAndSystemDivisionsSet();
                            filteredList();
                            populatePreviousTestListAdapter();
                            setupTopicHeading(topicHeading);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };

                // The listener is called by hand for the selected tab before it is registered, so
                // the initial selection runs the first-time branch once.
                sectionTabLayout.getTabAt(tabToSelect).select();
                listener.onTabSelected(sectionTabLayout.getTabAt(sectionTabLayout.getSelectedTabPosition()));
                sectionTabLayout.addOnTabSelectedListener(listener);
            }
        }
        initializeViewForNonSim();
    }

    /**
     * This method stores the selected section and reloads its test records.
     */
    private void computeSelectedSectionDetails(QbankEnums.Section section) {
        // Saves the section so the next visit reselects it; records are refetched only once
        // allTestRecordMap has been loaded.
        pref.edit().putInt("SECTION_ID", section.getSectionId()).apply();
        selectedSectionId = section.getSectionId();
        if (previousTestViewModel.allTestRecordMap != null) {
            fetchTestRecordList();
        }
    }

    /**
     * Headings differ by whether loaded records carry system names.
     */
    private void setupTopicHeading(TextView topicHeading) {
        if (topicHeading != null) {
            if (previousTestViewModel.showSystems) {
                topicHeading.setText(getResources().getString(R.string.regularSubjectHeader));
            } else {
                topicHeading.setText(getResources().getString(R.string.subjects));
            }
        }
    }

    /**
     * This method hide the views only if any error is received.
     * This method also set filteredTestRecordList object to null to avoid irregular order of data if user
     * retries the search and gets a successful response.
     */
    private void hideViewsOnError() {
        // Tablets also hide both header rows, and the activity toolbar's filter button is hidden
        // while the activity is alive. A null filtered list sends the next loadTestRecordsData
        // into its fetch branch.
        CommonUtils.showHideGone(previousTestRecylerView, false);
        CommonUtils.showHideGone(previousTestBinding.toolbar.getRoot(), false);
        if (isTablet) {
            CommonUtils.showHideGone(previousTestBinding.sectionTypeHeaderMaster.getRoot(), false);
            CommonUtils.showHideGone(previousTestBinding.testTypeHeaderMaster.getRoot(), false);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            View filterButton = ((Toolbar) getActivity().findViewById(R.id.toolbar)).findViewById(R.id.filterByBtn);
            CommonUtils.showHideGone(filterButton, false);
        }
        previousTestViewModel.filteredTestRecordList = null;
    }

    /**
     * Registers observers on the view model's events with this fragment as lifecycle owner;
     * together they handle errors, renames, record loads, test and exam launches and division
     * names.
     */
    private void loadViewModelEvents() {
        previousTestViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                // Views are hidden on error only when test-type tabs are shown. A dialog appears
                // only if none is showing; non-technical errors show their title and message with
                // a single OK button, technical ones set the technical error flag instead.
                if (getResources().getBoolean(R.bool.showTestTypeTabs)) {
                    hideViewsOnError();
                }
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && customException != null) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    customDialogFragment.setDialogKey(8);
                    if (!customException.isTechnicalError()) {
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(customException.getTitle())) {
                            customDialogFragment.setTitle(customException.getTitle());
                        }
                        customDialogFragment.setMessage(customException.getMessage());
                        customDialogFragment.setDisplayNegativeButton(false);
                    } else {
                        customDialogFragment.setShowTechnicalErrorDialog(true);
                    }
                    customDialogFragment.show(getActivity());
                }
            }
        });
        previousTestViewModel.editTestNameSuccessfulEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newTestName) {
                // The rename is applied to the shared record object in place, so the list only
                // needs notifyDataSetChanged once a row has been selected.
                if (previousTestViewModel.testRecord.get() != null) {
                    previousTestViewModel.testRecord.get().setTestName(newTestName);
                    if (previousTestViewModel.selectedPosition != -1) {
                        if (previousTestRecylerView.getAdapter() != null) {
                            previousTestRecylerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        previousTestViewModel.getRecordSuccessfulEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (!previousTestViewModel.isSim) {
                    showHideRowHeader(testTypes);
                }
                // With test-type tabs the sort position array gets one slot per test type id;
                // without them a single slot. The tab path delegates to displayCpaSimTestTypeData;
                // the other path builds section tabs for non-sim mode, whose first tab selection
                // also fetches.
                if (getResources().getBoolean(R.bool.showTestTypeTabs)) {
                    if (previousTestViewModel.sortBySelectedPositions == null) {
                        previousTestViewModel.sortBySelectedPositions = new int[QbankEnums.TestTypes.values().length];
                    }

                    displayCpaSimTestTypeData();
                } else {
                    if (previousTestViewModel.sortBySelectedPositions == null) {
                        previousTestViewModel.sortBySelectedPositions = new int[1];
                    }
                    if (!previousTestViewModel.isSim) {
                        buildSectionCategory();
                    }
                    fetchTestRecordList();
                    if (!previousTestViewModel.isSim) {
                        populateSubjectAndSystemDivisionsSet();
                        filteredList();
                        initializeSearch();
                    }
                    populatePreviousTestListAdapter();
                    initializeFilterView();

                    // After a sim block ends (activity isEnded set, product not NCLEX), picks the
                    // first record from index 1 on that has not started and whose predecessor
                    // ended; with [ended, ended, not started] index 2 is chosen. Yes clears
                    // isEnded and resumes, or opens the options dialog for an ended record; No
                    // only clears isEnded.
                    if (previousTestViewModel.isSim && topLevelProduct != QbankEnums.TopLevelProduct.NCLEX && subscriptionActivity.isEnded) {
                        for (int i = 1; i < previousTestViewModel.allTestRecordList.size(); i++) {
                            if (!previousTestViewModel.allTestRecordList.get(i).isStarted() && previousTestViewModel.allTestRecordList.get(i - 1).isEnded()) {
                                previousTestViewModel.testRecord.set(previousTestViewModel.allTestRecordList.get(i));
                                break;
                            }
                        }
                        if (previousTestViewModel.testRecord.get() != null) {
                            AlertDialog.Builder builder = builtAlertdialog();
                            builder.setTitle(getResources().getString(R.string.next_test_start_title));
                            builder.setMessage(getResources().getString(R.string.next_test_start_message));
                            builder.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    subscriptionActivity.isEnded = false;
                                    if (previousTestViewModel.testRecord.get().isEnded()) {
                                        resumeOrCancelTestAlertDialog(previousTestViewModel.testRecord.get().isEnded());
                                    } else {
                                        resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false);
                                    }
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    subscriptionActivity.isEnded = false;
                                    dialog.dismiss();
                                }
                            });
                            alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
            }
        });

        previousTestViewModel.getTestSuccessfulEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean reviewMode) {
                // A null test or a non-zero error code shows an error dialog. Otherwise, while the
                // fragment is attached, the test is stored on the application with exam and review
                // criteria cleared, LaunchTestActivity starts with sim, form and assessment
                // extras, review-mode extras are added when reviewMode is true, and the host
                // activity finishes.
                if (previousTestViewModel.generatedTest == null) {
                    CommonUtils.ShowDialog(null, 4, "Technical Issue", "Unexpected error! Please contact support@company.example, if the problem persists.", subscriptionActivity);
                } else if (previousTestViewModel.generatedTest.getErrCode() != 0) {
                    CommonUtils.ShowDialog(null, previousTestViewModel.generatedTest.getErrCode(), "Error in resuming test", previousTestViewModel.generatedTest.getErrText(), subscriptionActivity);
                } else if (isAdded()) {
                    qbankApplication.setGeneratedTest(previousTestViewModel.generatedTest);
                    qbankApplication.setGenerateExam(null);
                    qbankApplication.setReviewTestCriteria(null);
                    Intent launchTestIntent = new Intent(qbankApplication, LaunchTestActivity.class);
                    launchTestIntent.putExtra("isSim", previousTestViewModel.isSim);
                    launchTestIntent.putExtra("FORM_ID", formId);
                    if (isFromAssessmentScreen) {
                        launchTestIntent.putExtra("ASSESSMENT_NAME", assessmentName);
                        launchTestIntent.putExtra("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen);
                    }
                    if (reviewMode) {
                        launchTestIntent.putExtra("IS_REVIEW_MODE", true);
                        launchTestIntent.putExtra("IS_SEARCH_MODE", false);
                        launchTestIntent.putExtra("IS_START_REVIEW", true);
                    }
                    PreviousTestFragment.this.startActivity(launchTestIntent);
                    subscriptionActivity.finish();
                }

            }
        });

        previousTestViewModel.getExamSuccessfulEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Exam launch mirrors the test launch, but stores the exam on the application and
                // clears the generated test instead.
                if (isAdded()) {
                    qbankApplication.setGeneratedTest(null);
                    qbankApplication.setGenerateExam(previousTestViewModel.generateExams);
                    qbankApplication.setReviewTestCriteria(null);
                    Intent launchTestIntent = new Intent(subscriptionActivity, LaunchTestActivity.class);
                    PreviousTestFragment.this.startActivity(launchTestIntent);
                    subscriptionActivity.finish();
                }
            }
        });

        previousTestViewModel.getDivisionNamesSuccessfulevent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Caches the names on the application, which later loads read, then loads records;
                // a null list does nothing.
                if (previousTestViewModel.divisionNamesList != null) {
                    qbankApplication.setDivisionNamesList(previousTestViewModel.divisionNamesList);
                    loadTestRecordsData();
                }
            }
        });
    }

    @Override
    public void onClick(View view, int pos) {

        // A disabled row only shows a popup, and only for CPA when no popup is already showing. An
        // enabled row selects its record from the filtered list, or from allTestRecordList by the
        // same position when the filtered list is null or empty.
        if (!view.isEnabled()) {
            if (topLevelProduct == QbankEnums.TopLevelProduct.CPA) {
                if (!CommonUtils.isCustomPopupAlreadyShowing(getFragmentManager())) {
                    CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
                    customPopupWindowFragment.setDialogKey(8);
                    customPopupWindowFragment.show(subscriptionActivity.getSupportFragmentManager());
                    customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.okbtn) {
                                customPopupWindowFragment.dismiss();
                            }
                        }
                    });
                }
            }
        } else {
            previousTestViewModel.selectedPosition = pos;
            if (previousTestViewModel.filteredTestRecordList != null && !previousTestViewModel.filteredTestRecordList.isEmpty()) {
                previousTestViewModel.testRecord.set(previousTestViewModel.filteredTestRecordList.get(pos));
            } else {
                previousTestViewModel.testRecord.set(previousTestViewModel.allTestRecordList.get(pos));
            }
            previousTestViewModel.testRecord.set(previousTestViewModel.testRecord.get());
            // An unfinished sim test gets a YES/NO confirmation whose title says START or RESUME
            // depending on whether it has started; block 1 of a not-started test chooses its
            // dialog from eligibility and product. Ended tests, and all non-sim tests, open the
            // options dialog.
            if (!previousTestViewModel.testRecord.get().isEnded() && previousTestViewModel.isSim) {
                if (!CommonUtils.isCustomDialogAlreadyShowing(subscriptionActivity.getSupportFragmentManager())) {
                    final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    // The target fragment and request code let the dialog report back through
                    // onActivityResult with CREATE_SIM_TEST_EXTENDED_TIME.
                    customDialogFragment.setTargetFragment(this, CREATE_SIM_TEST_EXTENDED_TIME); // for receiving callback on activity result
                    customDialogFragment.setNegativeButtonText("NO");
                    customDialogFragment.setPositiveButtonText("YES");
                    if (!previousTestViewModel.testRecord.get().isStarted()) {
                        if (previousTestViewModel.testRecord.get().getBlockId() == 1) {
                            if (!CommonUtils.isEligibleFpStudent(qbankApplication, topLevelProduct, previousTestViewModel.isSim)) {
                                customDialogFragment.setDialogKey(5);
                            } else if (topLevelProduct != QbankEnums.TopLevelProduct.NCLEX) {
                                customDialogFragment.setTitle(getString(R.string.start_test_confirm_message, getString(R.string.start).toUpperCase(), getString(R.string.sim_test_title)));
                            } else {
                                customDialogFragment.setDialogKey(6);
                            }
                        } else {
                            customDialogFragment.setTitle(getString(R.string.start_test_confirm_message, getString(R.string.start).toUpperCase(), getString(R.string.sim_test_title)));
                        }
                    } else {
                        customDialogFragment.setTitle(getString(R.string.start_test_confirm_message, getString(R.string.resume).toUpperCase(), getString(R.string.sim_test_title)));
                    }
                    // The positive button finds the fragment tagged "Previous Tests" through the
                    // dialog's activity and posts to that fragment's resumeHandler.
                    customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((PreviousTestFragment) customDialogFragment.getActivity().getSupportFragmentManager().findFragmentByTag("Previous Tests")).resumeHandler.sendEmptyMessage(0);
                        }
                    });
                    customDialogFragment.setNegativeButtonClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    customDialogFragment.show(getActivity());
                }
            } else {
                resumeOrCancelTestAlertDialog(previousTestViewModel.testRecord.get().isEnded());
            }
        }
    }

    @Override
    public void onClick(View view, int pos, boolean isLongClick) {
    }

    /**
     * Any message resumes the selected test with the STANDARD allotted time and review off.
     */
    Handler resumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false);
        }
    };

    /**
     * This method adds the test type tabs.
     */
    private void buildTabs() {
        // Tab positions equal test type ids, which both the initial select and
        // getTestType(tab.getPosition()) rely on. A real change saves the type and requests fresh
        // data from the server; when the map already holds records for the new type, the cached
        // list is shown at once.
        final TabLayout tabRow = previousTestBinding.testTabRow.tabLayout;
        String[] tabs = getResources().getStringArray(R.array.create_test_cpa_tabs);
        CommonViewUtils.buildTabs(tabRow, tabs);
        tabRow.setVisibility(View.VISIBLE);
        tabRow.getTabAt(testTypes.getTestTypeId()).select();
        tabRow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() != testTypes.getTestTypeId()) {
                    final QbankEnums.TestTypes tabSelected = QbankEnums.TestTypes.getTestType(tab.getPosition());
                    if (testTypePref != null) {
                        testTypePref.edit().putInt("TEST_TYPE_SELECTED_ID", QbankEnums.TestTypes.getTestTypeId(tabSelected)).apply();
                        testTypes = tabSelected;
                    }
                    if (testTypes == QbankEnums.TestTypes.Exam_Sim) {
                        previousTestViewModel.getExamsRx();
                    } else {
                        previousTestViewModel.getTestRecordsResultRx(qbankApplication.getSubscription().getqBankId(), formId);
                    }
                    if (!CommonUtils.isNullOrEmpty(previousTestViewModel.allTestRecordMap) && previousTestViewModel.allTestRecordMap.containsKey(testTypes.getTestTypeId())) {
                        initializeViewForNonSim();
                        showHideRowHeader(testTypes);
                        fetchTestRecordList();
                        filteredList();
                        populatePreviousTestListAdapter();
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * This method displays the test records of the selected test type.
     */
    private void displayCpaSimTestTypeData() {
        // Rebuilds the view for the current test type: views and filter, records, subject and
        // system maps (not for Exam_Sim), filtering, search wiring and the list.
        initializeViewForNonSim();
        fetchTestRecordList();
        if (testTypes != QbankEnums.TestTypes.Exam_Sim) {
            populateSubjectAndSystemDivisionsSet();
        }
        filteredList();
        initializeSearch();
        populatePreviousTestListAdapter();
    }

    /**
     * This method shows/hides header row by test type on tablets.
     * @param testType selected test type
     */
    private void showHideRowHeader(QbankEnums.TestTypes testType) {
        // Only tablets have header rows; Exam_Sim shows the test type header and other types the
        // section header.
        if (isTablet) {
            if (testType == QbankEnums.TestTypes.Exam_Sim) {
                previousTestBinding.sectionTypeHeaderMaster.getRoot().setVisibility(View.GONE);
                previousTestBinding.testTypeHeaderMaster.getRoot().setVisibility(View.VISIBLE);
            } else {
                previousTestBinding.sectionTypeHeaderMaster.getRoot().setVisibility(View.VISIBLE);
                previousTestBinding.testTypeHeaderMaster.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method checks if opened from the assessment screen.
     */
    public boolean isFromAssessmentFragmentScreen() {
        return isFromAssessmentScreen;
    }

    /**
     * Wires the toolbar search. Text changes only store the query; submit and the magnifier icon
     * run doSearch. The search icon clears the field, flips isSearchApplied, animates the layout
     * in and puts back a stored query, and the close icon clears the query and reruns doSearch
     * once its animation ends, restoring the unsearched list.
     */
    private void initializeSearch() {
        final PreviousTestToolbarBinding toolbarBinding = previousTestBinding.toolbar;
        final SearchView searchView = toolbarBinding.searchView;
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                previousTestViewModel.isSearchApplied.set(false);
                previousTestViewModel.searchQuery = "";
                return false;
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusInSearchView) {
                if (focusInSearchView) {
                    CommonUtils.showKeyboard(subscriptionActivity);
                }

            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                previousTestViewModel.searchQuery = s;
                doSearch();
                searchView.clearFocus();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                previousTestViewModel.searchQuery = s;

                return false;
            }
        });
        toolbarBinding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.requestFocus();
                if (searchView.getQuery().length() != 0) {
                    searchView.setQuery("", false);
                }
                previousTestViewModel.isSearchApplied.set(!previousTestViewModel.isSearchApplied.get());
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right_to_left);
                animation.setDuration(200);
                toolbarBinding.searchViewLayout.startAnimation(animation);
                if (previousTestViewModel.searchQuery != null && !previousTestViewModel.searchQuery.isEmpty()) {
                    searchView.setQuery(previousTestViewModel.searchQuery, false);
                }
            }
        });

        ImageView magImage = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        if (magImage != null) {
            magImage.setPadding(10, 10, 10, 10);
            // Tablets use a fixed 55 pixel icon, phones 23 scaled units from
            // CommonUtils.getScaledPixelValue.
            if (isTablet) {
                magImage.getLayoutParams().height = 55;
                magImage.getLayoutParams().width = 55;
            } else {
                magImage.getLayoutParams().height = CommonUtils.getScaledPixelValue(23, subscriptionActivity);
                magImage.getLayoutParams().width = CommonUtils.getScaledPixelValue(23, subscriptionActivity);
            }
            magImage.requestLayout();
            magImage.setImageResource(R.drawable.searchview_custom_search_icon);
        }
        if (magImage != null) {
            magImage.setBackground(getResources().getDrawable(R.drawable.ripple_selector));
            magImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    previousTestViewModel.searchQuery = searchView.getQuery().toString();
                    doSearch();
                    if (!previousTestViewModel.searchQuery.trim().isEmpty()) {
                        searchView.clearFocus();
                    }
                }
            });
        }

        toolbarBinding.closeSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.search_view_slide_out_right_from_left);
                animation.setDuration(200);
                toolbarBinding.searchViewLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        previousTestViewModel.searchQuery = "";
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        doSearch();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * This method sets filteredTestRecords pass through search filter.
     */

    private void doSearch() {
        // Does nothing for a null query. isSearchApplied is cleared first so a filteredList call
        // here uses allTestRecordList as its base and does not search again; without filters the
        // full list is copied instead. Records whose lowercased toSearchString lacks the
        // lowercased query are removed, so "Card" keeps a record containing "cardio"; the flag is
        // then true only for a non-empty query.
        String query = previousTestViewModel.searchQuery;
        if (query == null) {
            return;
        }
        previousTestViewModel.loading.set(true);
        previousTestViewModel.isSearchApplied.set(false);
        if (previousTestViewModel.isFilterApplied.get()) {
            fetchTestRecordList();
            filteredList();
        } else {
            fetchTestRecordList();
            previousTestViewModel.filteredTestRecordList.clear();
            previousTestViewModel.filteredTestRecordList.addAll(previousTestViewModel.allTestRecordList);
        }
        if (!query.isEmpty() && previousTestViewModel.filteredTestRecordList != null && !previousTestViewModel.filteredTestRecordList.isEmpty()) {
            Iterator<TestRecord> iterator = previousTestViewModel.filteredTestRecordList.iterator();
            query = query.toLowerCase();
            while (iterator.hasNext()) {
                TestRecord testRecord = iterator.next();
                if (!testRecord.toSearchString().toLowerCase().contains(query))
                    iterator.remove();
            }
        }
        previousTestViewModel.isSearchApplied.set(!query.isEmpty());
        populatePreviousTestListAdapter();
        previousTestViewModel.loading.set(false);
    }
}
