/*
 * Shows the performance report for one test: a pie chart of correct, incorrect and omitted
 * answers, optional tablet data blocks, an NCLEX sim chance-of-passing bar, and two expandable
 * grids for subjects and systems. Each grid has a frozen first column and a horizontally scrolling
 * column set. onActivityCreated sets up the view model, reads the arguments and registers
 * observers, then either starts a fetch or rebuilds the screen from state the view model already
 * holds. When the fetch completes, setViews draws the subjects grid, and binding that grid fires
 * the view model's systems event, which draws the systems grid second. Row views are built on a
 * worker thread into four LinkedHashMaps keyed by division id and attached back through the
 * Handler. A bottom-sheet filter edits the score-bar selection, and long presses or action cells
 * open a review dialog that launches another activity.
 */
package com.garritec.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.garritec.R;
import com.garritec.bean.PerformanceDiv;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.draw.OverallPerformancePieChart;
import com.garritec.customcontrol.draw.PerformanceBarDrawable;
import com.garritec.databinding.CheckboxListItemBinding;
import com.garritec.databinding.FragmentTestAnalysisBinding;
import com.garritec.databinding.OverallPerformanceDataBlockRowBinding;
import com.garritec.databinding.OverallPerformanceStandardDataBlockBinding;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionPopupActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnums.DivisionTypeEnums;
import com.garritec.util.QbankEnums.PerformanceReportHeaderCategory;
import com.garritec.util.QbankEnums.ReportsScoreBarDisplaySelectionEnums;
import com.garritec.viewmodel.TestAnalysisViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that one onClick serves the grid section headers, the toolbar
 * filter button, the filter sheet's tagged views and the NCLEX refresh icon.
 */
public class TestAnalysisFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = TestAnalysisFragment.class.getSimpleName();

    /**
     * Stays null when the application context cannot be resolved, and both onCreate and
     * onActivityCreated branch on that.
     */
    private QbankApplication qbankApplication;
    /**
     * Set in onCreateView and read by every drawing method, so nothing here may run before the
     * view has been created.
     */
    private FragmentTestAnalysisBinding binding;
    private TestAnalysisViewModel viewModel;
    private View filterView;
    private BottomSheetDialog filterBottomSheetDialog;
    /**
     * The inflater handed to onCreateView, kept so row, header and checkbox views can be built
     * later, including on the worker thread.
     */
    private LayoutInflater inflater;
    /**
     * Looked up in displaySubjectHeaders and displaySystemsHeaders, so these fields are null until
     * a grid is bound for the first time; the remove methods check for that.
     */
    private TableLayout subjectScrollablePart, subjectFixedColumn, subjectFixedHeader, subjectScrollableHeader, systemFixedHeader, systemScrollableHeader, systemFixedColumn, systemScrollablePart;
    /**
     * Each grid has a pair of horizontal scroll views whose listeners copy each other's x offset,
     * keeping the scrolling header and the scrolling rows aligned.
     */
    private HorizontalScrollView subjectHorizontalScrollViewB, subjectHorizontalScrollViewD, systemHorizontalScrollViewB, systemHorizontalScrollViewD;
    private LinearLayout scoreDisplayLayout;
    private View filterButton;
    /**
     * Created with the looper of the thread that constructs the fragment; displayGridLayout posts
     * to it so the built rows are attached to the table layouts off the worker thread.
     */
    private Handler handler = new Handler();

    //used to store view corresponding to fixed column item
    private Map<Integer, View> fixedSubjectViewMap = new LinkedHashMap<>();

    //used to store view corresponding to scrollable column item
    private Map<Integer, View> scrollableSubjectViewMap = new LinkedHashMap<>();

    //used to store view corresponding to fixed column item
    private Map<Integer, View> fixedSystemViewMap = new LinkedHashMap<>();

    //used to store view corresponding to scrollable column item
    private Map<Integer, View> scrollableSystemViewMap = new LinkedHashMap<>();

    /**
     * Resolves the application object first, because every later step reads the subscription and
     * API service from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
        }
        // When there is no activity or the application cannot be resolved, the user is sent back
        // to login, and onActivityCreated then returns early because the field is still null.
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
        }
    }

    /**
     * Keeps the inflater for later row building and inflates the binding without attaching it,
     * since the fragment manager adds the returned root itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = FragmentTestAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Order matters here: the view model must exist and hold the subscription flags and arguments
     * before observers are registered and before the fetch or the view rebuild reads them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the application object the fragment stays blank; onCreate has already started
        // the return to login.
        if (qbankApplication == null) {
            return;
        }
        if (getActivity() != null) {
            CommonUtils.hideAllToolbarOptions(getActivity());
        }
        // The view model is scoped to this fragment and survives configuration changes, which is
        // how displayView can already be true when the fragment is recreated.
        viewModel = ViewModelProviders.of(this).get(TestAnalysisViewModel.class);
        viewModel.init(qbankApplication.getApiService());
        viewModel.isTablet = CommonUtils.isTablet(getActivity());
        // isSimAndNclex is only ever set to true here, never to false, so it keeps any value the
        // retained view model already had.
        if (qbankApplication.getSubscription().isSim() && QbankEnums.TopLevelProduct.NCLEX.equals(CommonUtils.getTopLevelProduct(getActivity()))) {
            viewModel.isSimAndNclex = true;
        }
        // The subscription's form id is the default; getBundleData runs afterwards so that a
        // FORM_ID argument can override it.
        viewModel.formId = qbankApplication.getSubscription().getFormId();
        // Arguments are read before the fetch because the fetch uses selectedTestType and testId.
        getBundleData();
        // Observers are registered before any fetch starts, so the completion and error events are
        // handled by this fragment instance.
        setLivaData();
        setToolbar();
        // displayView false means no report is loaded yet. The first fetch argument is true only
        // when the showTestTypeTabs resource is true and the test type from the arguments is
        // Exam_Sim.
        if (!viewModel.displayView.get()) {
            viewModel.fetchPerformance(getResources().getBoolean(R.bool.showTestTypeTabs) && (viewModel.selectedTestType == QbankEnums.TestTypes.Exam_Sim), viewModel.testId);
        } else {
            setViews();
            // The sim bar graph is skipped for the NCLEX_MED_MATH qbank even when the subscription
            // is a sim.
            if (viewModel.isSimAndNclex && qbankApplication.getSubscription().getqBankId() != QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) {
                drawNclexSimBarGraph();
            }
            // Reopens the review dialog that was showing before recreation. It is posted to the
            // root view so that it runs after the view hierarchy is attached.
            if (viewModel.isCreateTestDialogOpened) {
                binding.getRoot().post(new Runnable() {
                    public void run() {
                        if (viewModel.lastClickedRowPerformDivData != null) {
                            showCreateTestDialog(viewModel.lastClickedRowPerformDivData, viewModel.selectedDivisionType);
                        }
                    }
                });
            }
        }
    }

    /**
     * Registers the four lifecycle-bound observers that drive the screen once data or errors
     * arrive from the view model.
     */
    private void setLivaData() {
        viewModel.fetchPerformanceByTestCompleted.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void current) {
                // The grid visibility, the score-bar map and both header maps are prepared before
                // setViews, because setViews draws the subject headers from subjectHeaderMap and
                // the rows' performance bars from the score-bar selection.
                viewModel.setSubjectAndSystemGridVisibility();
                viewModel.initializeScoreBarMap();
                viewModel.setSubjectHeaderMap();
                viewModel.setSystemHeaderMap();
                setViews();
                // The sim scores are requested only after the grids are set up; their arrival is
                // handled by the nclexSimPerformanceFetched observer below.
                if (viewModel.isSimAndNclex && qbankApplication.getSubscription().getqBankId() != QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) {
                    viewModel.getNclexSimScores(viewModel.cumPerformance.getBlockId(), qbankApplication.getSubscription().getqBankId());
                }
            }
        });
        // Shows at most one custom dialog at a time and ignores null exceptions. A non-technical
        // error shows its own message with an optional title and only an OK button, while a
        // technical error shows the generic technical-error dialog.
        viewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException currentException) {
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && currentException != null) {
                    CustomDialogFragment dialogFragment = new CustomDialogFragment();
                    if (!currentException.isTechnicalError()) {
                        dialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(currentException.getTitle())) {
                            dialogFragment.setTitle(currentException.getTitle());
                        }
                        dialogFragment.setMessage(currentException.getMessage());
                        dialogFragment.setDisplayNegativeButton(false);
                    } else {
                        dialogFragment.setShowTechnicalErrorDialog(true);
                    }
                    dialogFragment.show(getActivity());
                }
            }
        });
        // Fired by viewModel.displaySystemsGrid, which bindFixedAndScrollableViews calls after
        // binding the subjects grid, so the systems grid is always drawn second and without
        // chaining any further.
        viewModel.displaySystemsGridEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                displayGridLayout(viewModel.getDivisionSubDivisionList(DivisionTypeEnums.SYSTEMS), DivisionTypeEnums.SYSTEMS, false);
            }
        });
        // The graph is drawn only when the sim performance arrives, whether from the first fetch
        // or from a refresh.
        viewModel.nclexSimPerformanceFetched.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unusued) {
                drawNclexSimBarGraph();
            }
        });
    }

    /**
     * Every key is optional, and a missing key leaves the view model's current value in place. For
     * example, a bundle holding only TEST_ID keeps the default test type and the form id taken
     * from the subscription.
     */
    private void getBundleData() {

        if (getArguments() != null) {
            if (getArguments().containsKey("IS_CPA_EXAM_SIM")) {
                // The CPA exam-sim flag picks Exam_Sim when true and Practice when false; it only
                // applies when the key is present at all.
                viewModel.selectedTestType = getArguments().getBoolean("IS_CPA_EXAM_SIM") ? QbankEnums.TestTypes.Exam_Sim : QbankEnums.TestTypes.Practice;
            }
            if (getArguments().containsKey("TEST_ID")) {
                viewModel.testId = getArguments().getInt("TEST_ID");
            }
            if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                viewModel.isFromAssessmentScreen = getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN", false);
            }
            if (getArguments().containsKey("ASSESSMENT_NAME")) {
                viewModel.assessmentName = getArguments().getString("ASSESSMENT_NAME");
            }
            if (getArguments().containsKey("FORM_ID")) {
                viewModel.formId = getArguments().getInt("FORM_ID");
            }
        }

    }

    /**
     * The filter button belongs to the activity's toolbar, not to this fragment's layout, so it is
     * looked up through the activity.
     */
    private void setToolbar() {
        if (getActivity() != null) {
            filterButton = ((Toolbar) getActivity().findViewById(R.id.toolbar)).findViewById(R.id.filterByBtn);
        }
        // The button is hidden until a report is displayed; initializeFilter shows it once
        // setViews runs.
        if (!viewModel.displayView.get()) {
            CommonUtils.showHideGone(filterButton, false);
        }
    }

    /**
     * binding.setViewModel comes first so the layout's bound fields see the view model. The
     * subjects grid is drawn last with isSystemDisplayRequired set to true, which chains on to the
     * systems grid.
     */
    private void setViews() {
        binding.setViewModel(viewModel);
        initializeFilter();
        initializeView();
        setPieChart();
        setClickListeners();
        displayGridLayout(viewModel.getDivisionSubDivisionList(DivisionTypeEnums.SUBJECTS), DivisionTypeEnums.SUBJECTS, true);
    }

    /**
     * Builds three slices from the cumulative percentages; only the correct slice gets true as its
     * last constructor argument.
     */
    private void setPieChart() {
        OverallPerformancePieChart.ChartData topData = new OverallPerformancePieChart.ChartData(viewModel.cumPerformance.getCorrectPercent(), "correct", getResources().getColor(R.color.perform_correctFocused), getResources().getColor(R.color.perform_correctAccent), true);
        OverallPerformancePieChart.ChartData bottomData = new OverallPerformancePieChart.ChartData(viewModel.cumPerformance.getInCorrectPercent(), "incorrect", getResources().getColor(R.color.perform_incorrectFocused), getResources().getColor(R.color.perform_incorrectAccent), false);
        OverallPerformancePieChart.ChartData thirdData = new OverallPerformancePieChart.ChartData(viewModel.cumPerformance.getOmittedPercent(), "omitted", getResources().getColor(R.color.perform_omittedFocused), getResources().getColor(R.color.perform_omittedAccent), false);

        binding.pieChart.init(new OverallPerformancePieChart.ChartData[]{topData, bottomData, thirdData});

        // The two text data blocks are shown only on tablets.
        if (viewModel.isTablet) {
            bindYourScoreAndAnswerData();
        }
    }

    /**
     * Include bindings are null in layouts that lack those includes, so each block is bound only
     * when its include exists.
     */
    private void bindYourScoreAndAnswerData() {
        if (binding.yourScoreInclude != null) {
            bindDataToDataBlock(binding.yourScoreInclude, "Your Score", new String[]{"Total Correct", "Total Incorrect", "Total Omitted"}, new String[]{String.valueOf(viewModel.cumPerformance.getCorrectCount()),
                    String.valueOf(viewModel.cumPerformance.getIncorrectCount()), String.valueOf(viewModel.cumPerformance.getOmittedCount())});
        }
        if (binding.answerChangesInclude != null) {
            bindDataToDataBlock(binding.answerChangesInclude, "Answer Changes",
                    new String[]{"Correct to Incorrect", "Incorrect to Correct", "Incorrect to Incorrect"},
                    new String[]{String.valueOf(viewModel.cumPerformance.getCorrecttoincorrect()), String.valueOf(viewModel.cumPerformance.getIncorrecttocorrect()), String.valueOf(viewModel.cumPerformance.getIncorrecttoincorrect())});
        }
    }

    /**
     * Cached row views are re-added on every bind, and a view can have only one parent, so all
     * four tables must be emptied first; before the first bind the fields are null and nothing is
     * removed.
     */
    private void removeTableLayoutViews() {
        if (subjectFixedColumn != null && subjectScrollablePart != null && subjectFixedHeader != null
                && subjectScrollableHeader != null) {
            subjectFixedColumn.removeAllViews();
            subjectScrollablePart.removeAllViews();
            subjectFixedHeader.removeAllViews();
            subjectScrollableHeader.removeAllViews();
        }
    }

    /**
     * The systems counterpart of removeTableLayoutViews, with the same null guard before the first
     * bind.
     */
    private void removeSystemsTableLayoutViews() {
        if (systemFixedColumn != null && systemScrollablePart != null && systemFixedHeader != null
                && systemScrollableHeader != null) {
            systemFixedColumn.removeAllViews();
            systemScrollablePart.removeAllViews();
            systemFixedHeader.removeAllViews();
            systemScrollableHeader.removeAllViews();
        }
    }

    /**
     * Sets the loading flag, then builds rows on a worker thread and binds them on the handler's
     * thread. Rows are rebuilt only while either grid's maps are empty. On the first subjects call
     * all four maps are empty, so subjects are built. On the following systems call the system
     * maps are empty, so systems are built. Later sort or apply calls find all four filled, skip
     * building and just reorder the cached views.
     */
    private void displayGridLayout(List<PerformanceDiv> divisionList, DivisionTypeEnums divisionTypeEnums, boolean isSystemDisplayRequired) {
        try {
            viewModel.isLoading.set(true);
            //Creating Main Performance report view
            new Thread(new Runnable() {
                public void run() {
                    if ((fixedSubjectViewMap.isEmpty() && scrollableSubjectViewMap.isEmpty())
                            || (fixedSystemViewMap.isEmpty() && scrollableSystemViewMap.isEmpty())) {
                        setHorizontalScrollview(divisionList, divisionTypeEnums);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bindFixedAndScrollableViews(divisionList, divisionTypeEnums, isSystemDisplayRequired);
                            viewModel.isLoading.set(false);
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the handler's thread. A null context means the fragment is detached, and then
     * nothing is touched. Each grid is emptied, given fresh headers, and refilled either in map
     * insertion order or, once sorting is applied, in the order of divisionList.
     */
    private void bindFixedAndScrollableViews(List<PerformanceDiv> divisionList, DivisionTypeEnums divisionTypeEnums, boolean isSystemDisplayRequired) {
        try {
            if (getContext() != null) {
                if (divisionTypeEnums == DivisionTypeEnums.SYSTEMS) {
                    removeSystemsTableLayoutViews();
                    displaySystemsHeaders(divisionTypeEnums);
                    // Without sorting, rows go in LinkedHashMap insertion order, which is the
                    // order of the list the maps were built from.
                    if (!viewModel.isSortingApplied) {
                        for (View view : fixedSystemViewMap.values()) {
                            systemFixedColumn.addView(view);
                        }
                        for (View view : scrollableSystemViewMap.values()) {
                            systemScrollablePart.addView(view);
                        }
                    } else {
                        // With sorting, each division in the sorted list pulls its cached views by
                        // divId. Ids missing from the maps are skipped, and nothing is added if
                        // either map is empty.
                        if (!fixedSystemViewMap.isEmpty() && !scrollableSystemViewMap.isEmpty()) {
                            for (PerformanceDiv item : divisionList) {
                                if (fixedSystemViewMap.containsKey(item.getDivId())) {
                                    systemFixedColumn.addView(fixedSystemViewMap.get(item.getDivId()));
                                }
                                if (scrollableSystemViewMap.containsKey(item.getDivId())) {
                                    systemScrollablePart.addView(scrollableSystemViewMap.get(item.getDivId()));
                                }
                            }
                        }
                    }
                } else {
                    removeTableLayoutViews();
                    displaySubjectHeaders(divisionTypeEnums);
                    if (!viewModel.isSortingApplied) {
                        for (View view : fixedSubjectViewMap.values()) {
                            subjectFixedColumn.addView(view);
                        }
                        for (View view : scrollableSubjectViewMap.values()) {
                            subjectScrollablePart.addView(view);
                        }
                    } else {
                        if (!fixedSubjectViewMap.isEmpty() && !scrollableSubjectViewMap.isEmpty()) {
                            for (PerformanceDiv item : divisionList) {
                                if (fixedSubjectViewMap.containsKey(item.getDivId())) {
                                    subjectFixedColumn.addView(fixedSubjectViewMap.get(item.getDivId()));
                                }
                                if (scrollableSubjectViewMap.containsKey(item.getDivId())) {
                                    subjectScrollablePart.addView(scrollableSubjectViewMap.get(item.getDivId()));
                                }
                            }
                        }
                    }
                    // True only from setViews and the filter's APPLY, so a header sort click
                    // redraws just its own grid.
                    if (isSystemDisplayRequired) {
                        viewModel.displaySystemsGrid();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the subject grid's tables and scroll views inside the subjects include, adds the
     * NAME header to the fixed header and the other headers to the scrolling header, then links
     * the two scroll views.
     */
    private void displaySubjectHeaders(DivisionTypeEnums divisionTypeEnums) {
        View view;
        subjectFixedHeader = binding.subjectsScrollview.findViewById(R.id.fixed_column_header);
        view = getSubListHeaderView(viewModel.subjectHeaderMap, true, divisionTypeEnums);
        subjectFixedHeader.addView(view);
        subjectScrollableHeader = binding.subjectsScrollview.findViewById(R.id.table_header);
        view = getSubListHeaderView(viewModel.subjectHeaderMap, false, divisionTypeEnums);
        subjectScrollableHeader.addView(view);
        subjectFixedColumn = binding.subjectsScrollview.findViewById(R.id.fixed_column);
        subjectScrollablePart = binding.subjectsScrollview.findViewById(R.id.scrollable_part);
        subjectHorizontalScrollViewB = binding.subjectsScrollview.findViewById(R.id.horizontalScrollViewB);
        subjectHorizontalScrollViewD = binding.subjectsScrollview.findViewById(R.id.horizontalScrollViewD);
        // Calling scrollTo on the partner fires the partner's listener, which scrolls this view to
        // the x it already has; View.scrollTo does nothing when the position is unchanged, so the
        // echo stops there.
        subjectHorizontalScrollViewD.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                subjectHorizontalScrollViewB.scrollTo(scrollX, 0);
                // The maximum scroll is the content width minus the viewport width. With content
                // 900 px wide and a 600 px viewport, max is 300: at scrollX 0 the frozen column
                // lies flat, and at 150 it is raised to elevation 16 to cast a shadow over the
                // scrolled cells.
                int max = subjectHorizontalScrollViewD.getChildAt(0).getMeasuredWidth() - view.getMeasuredWidth();
                if (subjectHorizontalScrollViewD.getScrollX() != 0 && subjectHorizontalScrollViewD.getScrollX() <= max) {
                    subjectFixedHeader.setElevation(16);
                    subjectFixedColumn.setElevation(16);
                } else {
                    subjectFixedHeader.setElevation(0);
                    subjectFixedColumn.setElevation(0);
                }
            }
        });
        // The mirror listener. It measures against the other view's content but uses this view's
        // width, and it sets the same elevation on both frozen parts.
        subjectHorizontalScrollViewB.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                subjectHorizontalScrollViewD.scrollTo(scrollX, 0);
                int max = subjectHorizontalScrollViewD.getChildAt(0).getMeasuredWidth() - view.getMeasuredWidth();
                if (subjectHorizontalScrollViewD.getScrollX() != 0 && subjectHorizontalScrollViewD.getScrollX() <= max) {
                    subjectFixedColumn.setElevation(16);
                    subjectFixedHeader.setElevation(16);
                } else {
                    subjectFixedColumn.setElevation(0);
                    subjectFixedHeader.setElevation(0);
                }
            }
        });
    }

    /**
     * Same setup as displaySubjectHeaders, applied to the systems include and the systems header
     * map.
     */
    private void displaySystemsHeaders(DivisionTypeEnums divisionTypeEnums) {
        View view;
        systemFixedHeader = binding.systemsScrollview.findViewById(R.id.fixed_column_header);
        view = getSubListHeaderView(viewModel.systemHeaderMap, true, divisionTypeEnums);
        systemFixedHeader.addView(view);
        systemScrollableHeader = binding.systemsScrollview.findViewById(R.id.table_header);
        view = getSubListHeaderView(viewModel.systemHeaderMap, false, divisionTypeEnums);
        systemScrollableHeader.addView(view);
        systemFixedColumn = binding.systemsScrollview.findViewById(R.id.fixed_column);
        systemScrollablePart = binding.systemsScrollview.findViewById(R.id.scrollable_part);
        systemHorizontalScrollViewB = binding.systemsScrollview.findViewById(R.id.horizontalScrollViewB);
        systemHorizontalScrollViewD = binding.systemsScrollview.findViewById(R.id.horizontalScrollViewD);
        // Copies this view's x offset to its partner and raises the frozen column while the rows
        // are scrolled between the left edge and the maximum scroll.
        systemHorizontalScrollViewD.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                systemHorizontalScrollViewB.scrollTo(scrollX, 0);
                int max = systemHorizontalScrollViewD.getChildAt(0).getMeasuredWidth() - view.getMeasuredWidth();
                if (systemHorizontalScrollViewD.getScrollX() != 0 && systemHorizontalScrollViewD.getScrollX() <= max) {
                    systemFixedHeader.setElevation(16);
                    systemFixedColumn.setElevation(16);
                } else {
                    systemFixedHeader.setElevation(0);
                    systemFixedColumn.setElevation(0);
                }
            }
        });
        systemHorizontalScrollViewB.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                systemHorizontalScrollViewD.scrollTo(scrollX, 0);
                int max = systemHorizontalScrollViewD.getChildAt(0).getMeasuredWidth() - view.getMeasuredWidth();
                if (systemHorizontalScrollViewD.getScrollX() != 0 && systemHorizontalScrollViewD.getScrollX() <= max) {
                    systemFixedColumn.setElevation(16);
                    systemFixedHeader.setElevation(16);
                } else {
                    systemFixedColumn.setElevation(0);
                    systemFixedHeader.setElevation(0);
                }
            }
        });
    }

    /**
     * Runs on the worker thread from displayGridLayout. It clears the two maps for the given
     * division type and rebuilds one fixed view and one scrollable view per division, in list
     * order. Both halves are tagged with the division id, so each click handler can find the
     * matching half in the other column with findViewWithTag. If two divisions share an id, the
     * later one replaces the earlier in the map.
     */
    private void setHorizontalScrollview(List<PerformanceDiv> divisionList, DivisionTypeEnums divisionTypeEnums) {
        View firstColView;
        View scrollableView;
        try {
            if (divisionTypeEnums.getDivisionTypeId() == DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
                fixedSystemViewMap.clear();
                scrollableSystemViewMap.clear();
            } else {
                fixedSubjectViewMap.clear();
                scrollableSubjectViewMap.clear();
            }
            for (int i = 0; i < divisionList.size(); i++) {
                // The first division (i == 0) is built with its sub-list expanded.
                firstColView = getFirstColumnView(inflater, i, divisionList, viewModel.getSubListForSelectedCategory(divisionTypeEnums, divisionList.get(i)), i == 0);
                if (divisionTypeEnums.getDivisionTypeId() == DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
                    fixedSystemViewMap.put(divisionList.get(i).getDivId(), firstColView);
                } else {
                    fixedSubjectViewMap.put(divisionList.get(i).getDivId(), firstColView);
                }
                firstColView.setTag(divisionList.get(i).getDivId());

                scrollableView = getOtherColumnsView(divisionList.get(i), i, divisionTypeEnums, i == 0);
                if (divisionTypeEnums.getDivisionTypeId() == DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
                    scrollableSystemViewMap.put(divisionList.get(i).getDivId(), scrollableView);
                } else {
                    scrollableSubjectViewMap.put(divisionList.get(i).getDivId(), scrollableView);
                }
                scrollableView.setTag(divisionList.get(i).getDivId());

                // The action cell is found by the tag "actionView" plus the row index, the same
                // index passed to getFirstItemMainView when the row was built.
                final int index = i;
                //Listener for Action Buttons.
                scrollableView.findViewWithTag("actionView" + index).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against the captured list having fewer entries than when the row
                        // was built.
                        if (index < divisionList.size()) {
                            showCreateTestDialog(divisionList.get(index), divisionTypeEnums);
                        }
                    }
                });

                //Listener for clicking on first Column View (Shade out and show the list)
                firstColView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TableLayout fixedColumn;
                        TableLayout scrollablePart;

                        if (divisionTypeEnums == DivisionTypeEnums.SYSTEMS) {
                            fixedColumn = systemFixedColumn;
                            scrollablePart = systemScrollablePart;
                        } else {
                            fixedColumn = subjectFixedColumn;
                            scrollablePart = subjectScrollablePart;
                        }

                        int divId = (int) view.getTag();
                        TableLayout subTable = fixedColumn.findViewWithTag(divId).findViewById(R.id.table_layout);
                        View subDivider = fixedColumn.findViewWithTag(divId).findViewById(R.id.tabLayout_sublist_divider_line);
                        LinearLayout fixedMainRow = fixedColumn.findViewWithTag(divId).findViewById(R.id.performance_reports_fixed_column_main_list_layout);

                        LinearLayout scrollableMainRow = scrollablePart.findViewWithTag(divId).findViewById(R.id.linearLayout);
                        TableLayout scrollableSubTable = scrollablePart.findViewWithTag(divId).findViewById(R.id.table_layout);
                        View scrollableView = scrollablePart.findViewWithTag(divId).findViewById(R.id.tabLayout_sublist_divider_line);

                        if (getContext() != null) {
                            // The frozen half's sub-table decides the direction: visible means
                            // collapse both halves to a white background, otherwise expand both
                            // and shade the main row gray.
                            if (subTable.getVisibility() == View.VISIBLE) {
                                TableLayout hiddenScrollableTable = scrollablePart.findViewWithTag(divId).findViewById(R.id.table_layout);
                                View hiddenScrollableDivider = scrollablePart.findViewWithTag(divId).findViewById(R.id.tabLayout_sublist_divider_line);
                                subTable.setVisibility(View.GONE);
                                subDivider.setVisibility(View.GONE);
                                hiddenScrollableTable.setVisibility(View.GONE);
                                hiddenScrollableDivider.setVisibility(View.GONE);
                                scrollableMainRow.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                                fixedMainRow.setBackgroundColor(getContext().getResources().getColor(R.color.white));

                            } else {
                                subTable.setVisibility(View.VISIBLE);
                                subDivider.setVisibility(View.VISIBLE);
                                scrollableMainRow.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7));
                                fixedMainRow.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7));
                                scrollableSubTable.setVisibility(View.VISIBLE);
                                scrollableView.setVisibility(View.VISIBLE);
                            }
                            fixedColumn.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line, getContext().getTheme()));
                            scrollablePart.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line, getContext().getTheme()));
                        }

                    }
                });
                //Listener for clicking on any list view.
                scrollableView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        TableLayout fixedColumn;
                        TableLayout scrollablePart;
                        if (divisionTypeEnums == DivisionTypeEnums.SYSTEMS) {
                            fixedColumn = systemFixedColumn;
                            scrollablePart = systemScrollablePart;
                        } else {
                            fixedColumn = subjectFixedColumn;
                            scrollablePart = subjectScrollablePart;
                        }

                        int divId = (int) view.getTag();
                        TableLayout scrollableTable = scrollablePart.findViewWithTag(divId).findViewById(R.id.table_layout);
                        TableLayout fixedTable = fixedColumn.findViewWithTag(divId).findViewById(R.id.table_layout);
                        LinearLayout scrollableMainRow = scrollablePart.findViewWithTag(divId).findViewById(R.id.linearLayout);
                        LinearLayout fixedMainRow = fixedColumn.findViewWithTag(divId).findViewById(R.id.performance_reports_fixed_column_main_list_layout);
                        View scrollableDivider = scrollablePart.findViewWithTag(divId).findViewById(R.id.tabLayout_sublist_divider_line);
                        View fixedDivider = fixedColumn.findViewWithTag(divId).findViewById(R.id.tabLayout_sublist_divider_line);

                        if (getContext() != null) {
                            if (scrollableTable.getVisibility() == View.VISIBLE) {
                                scrollableTable.setVisibility(View.GONE);
                                fixedTable.setVisibility(View.GONE);
                                scrollableMainRow.setBackgroundColor(getContext().getResources().getColor(R.color.white, null));
                                fixedMainRow.setBackgroundColor(getContext().getResources().getColor(R.color.white, null));
                                scrollableDivider.setVisibility(View.GONE);
                                fixedDivider.setVisibility(View.GONE);
                            } else {
                                scrollableTable.setVisibility(View.VISIBLE);
                                fixedTable.setVisibility(View.VISIBLE);
                                scrollableMainRow.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7, null));
                                fixedMainRow.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7, null));
                                fixedDivider.setVisibility(View.VISIBLE);
                                scrollableDivider.setVisibility(View.VISIBLE);
                            }
                            fixedColumn.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                            scrollablePart.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                            fixedColumn.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line, getContext().getTheme()));
                            scrollablePart.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line, getContext().getTheme()));
                        }
                    }
                });
                // A long press on either half opens the same review dialog as the action cell,
                // looking up the division through the row's divId tag.
                firstColView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showDialog(view, divisionTypeEnums);
                        return false;
                    }
                });

                scrollableView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showDialog(view, divisionTypeEnums);
                        return false;
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds either the frozen header, which holds only the NAME category, or one scrolling header
     * row with every other category in map order. When the map has no NAME entry, the frozen
     * header is an empty plain View. A header click updates that grid's sort state in the view
     * model, using the category id read from the clicked view's tag, and redraws only that grid.
     */
    private View getSubListHeaderView(LinkedHashMap<PerformanceReportHeaderCategory, Boolean> headerCategoryMap, boolean isFirstColumn, DivisionTypeEnums divisionTypeEnums) {
        View view = new View(getContext());
        if (isFirstColumn) {
            for (Map.Entry<PerformanceReportHeaderCategory, Boolean> entry : headerCategoryMap.entrySet()) {
                if (entry.getKey() == PerformanceReportHeaderCategory.NAME) {
                    //Only the Name header goes on the first column

                    view = CommonViewUtils.getHeaderView(inflater, entry.getKey().getHeaderCategoryDesc(), entry.getValue(), entry.getKey().getHeaderCategoryId(), getContext());
                    /****** Listener for checking status change for Sorting*********/
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (divisionTypeEnums == DivisionTypeEnums.SYSTEMS) {
                                // The header click passes false for isSystemDisplayRequired, so
                                // sorting subjects does not redraw the systems grid.
                                viewModel.updateSystemHeaderCategoryMapValue((int) view.getTag(), divisionTypeEnums);
                                displayGridLayout(viewModel.getDivisionSubDivisionList(divisionTypeEnums), DivisionTypeEnums.SYSTEMS, false);
                            } else {
                                viewModel.updateSubjectHeaderCategoryMapValue((int) view.getTag(), divisionTypeEnums);
                                displayGridLayout(viewModel.getDivisionSubDivisionList(divisionTypeEnums), DivisionTypeEnums.SUBJECTS, false);
                            }

                        }
                    });
                }
            }
        } else {
            // Inflated with no parent, so this row gets default layout parameters until the caller
            // adds it to the header table.
            view = ((LayoutInflater) getLayoutInflater()).inflate(R.layout.performance_reports_scrollview_item, null);
            LinearLayout mainRow = view.findViewById(R.id.linearLayout);
            for (Map.Entry<PerformanceReportHeaderCategory, Boolean> entry : headerCategoryMap.entrySet()) {
                if (entry.getKey() != PerformanceReportHeaderCategory.NAME) {
                    View headerView;
                    if (entry.getKey().getHeaderCategoryId() == headerCategoryMap.size() - 1) {
                        headerView = CommonViewUtils.getHeaderView(inflater, entry.getKey().getHeaderCategoryDesc(), entry.getValue(), entry.getKey().getHeaderCategoryId(), getContext());
                    } else {
                        headerView = CommonViewUtils.getHeaderView(inflater, entry.getKey().getHeaderCategoryDesc(), entry.getValue(), entry.getKey().getHeaderCategoryId(), getContext());
                    }
                    mainRow.addView(headerView);
                    /****** Listener for checking status change for Sorting*********/
                    headerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (divisionTypeEnums == DivisionTypeEnums.SYSTEMS) {
                                viewModel.updateSystemHeaderCategoryMapValue((int) view.getTag(), divisionTypeEnums);
                                displayGridLayout(viewModel.getDivisionSubDivisionList(divisionTypeEnums), DivisionTypeEnums.SYSTEMS, false);
                            } else {
                                viewModel.updateSubjectHeaderCategoryMapValue((int) view.getTag(), divisionTypeEnums);
                                displayGridLayout(viewModel.getDivisionSubDivisionList(divisionTypeEnums), DivisionTypeEnums.SUBJECTS, false);
                            }

                        }
                    });
                }
            }
        }
        return view;

    }

    /**
     * Builds the scrolling half of a row: five cells (total, correct, incorrect, omitted, action)
     * and then one four-cell sub-row per sub-division. For correct 7, incorrect 2 and omitted 1
     * the cells read "10", "7 (70%)", "2 (20%)" and "1 (10%)". The int cast truncates, so a 66.7
     * percent shows as 66%.
     */
    private View getOtherColumnsView(PerformanceDiv data, int index, DivisionTypeEnums divisionTypeEnums, boolean isSubList) {
        View view = ((LayoutInflater) getLayoutInflater()).inflate(R.layout.performance_reports_scrollview_item, null);
        LinearLayout mainRow = view.findViewById(R.id.linearLayout);
        mainRow.addView(CommonViewUtils.getFirstItemMainView(inflater, String.valueOf(data.getCorrectCount() + data.getIncorrectCount() + data.getOmittedCount()), false, index));
        mainRow.addView(CommonViewUtils.getFirstItemMainView(inflater, data.getCorrectCount() + " (" + (int) data.getCorrectPercent() + "%)", false, index));
        mainRow.addView(CommonViewUtils.getFirstItemMainView(inflater, data.getIncorrectCount() + " (" + (int) data.getIncorrectPercent() + "%)", false, index));
        mainRow.addView(CommonViewUtils.getFirstItemMainView(inflater, data.getOmittedCount() + " (" + (int) data.getOmittedPercent() + "%)", false, index));
        // The empty fifth cell is the action cell that setHorizontalScrollview finds by its
        // "actionView" plus index tag.
        mainRow.addView(CommonViewUtils.getFirstItemMainView(inflater, "", true, index));

        List<PerformanceDiv> subList = viewModel.getSubListForSelectedCategory(divisionTypeEnums, data);
        for (int i = 0; i < subList.size(); i++) {
            View subListView = ((LayoutInflater) getLayoutInflater()).inflate(R.layout.performance_reports_scrollview_sublist_item, null);
            LinearLayout subListMainRow = subListView.findViewById(R.id.linearLayout_sublist);
            //The first row starts with its sub list expanded.
            TableLayout subListTable = view.findViewById(R.id.table_layout);
            if (isSubList) {
                subListTable.setVisibility(View.VISIBLE);
                view.findViewById(R.id.tabLayout_sublist_divider_line).setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    mainRow.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7, null));
                }
            }
            subListMainRow.addView(CommonViewUtils.getFirstSubListItem(inflater, String.valueOf(subList.get(i).getCorrectCount() + subList.get(i).getIncorrectCount() + subList.get(i).getOmittedCount()), false));
            subListMainRow.addView(CommonViewUtils.getFirstSubListItem(inflater, subList.get(i).getCorrectCount() + " (" + (int) subList.get(i).getCorrectPercent() + "%)", false));
            subListMainRow.addView(CommonViewUtils.getFirstSubListItem(inflater, subList.get(i).getIncorrectCount() + " (" + (int) subList.get(i).getIncorrectPercent() + "%)", false));
            subListMainRow.addView(CommonViewUtils.getFirstSubListItem(inflater, subList.get(i).getOmittedCount() + " (" + (int) subList.get(i).getOmittedPercent() + "%)", false));
            subListTable.addView(subListView);
        }
        return view;

    }

    /**
     * Builds the frozen half of a row: the division name, a performance bar drawn from the counts
     * and the saved score-bar selection at build time, and one name cell per sub-division in the
     * hidden sub-table.
     */
    private View getFirstColumnView(LayoutInflater inflater, int index, List<PerformanceDiv> dataList, List<PerformanceDiv> subList, boolean isSubList) {
        View view = inflater.inflate(R.layout.perfomance_reports_first_column_with_tablayout, null);
        TextView textView = view.findViewById(R.id.mainTextView);
        textView.setTag("mainTextView");
        textView.setText(dataList.get(index).getDivName());

        ImageView imageView = view.findViewById(R.id.performanceBarImg);
        imageView.setTag("performanceBarImg");
        PerformanceBarDrawable barDrawable = new PerformanceBarDrawable(getContext(), dataList.get(index).getCorrectCount(), dataList.get(index).getIncorrectCount(), dataList.get(index).getOmittedCount(), viewModel.scoreBarDisplaySelectionMapSaved);
        imageView.setImageDrawable(barDrawable);

        for (int i = 0; i < subList.size(); i++) {

            TableLayout subListTable = view.findViewById(R.id.table_layout);
            //The first row starts with its sub list expanded.
            if (isSubList) {
                subListTable.setVisibility(View.VISIBLE);
                view.findViewById(R.id.tabLayout_sublist_divider_line).setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    view.findViewById(R.id.performance_reports_fixed_column_main_list_layout).setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7, null));
                }
            }
            subListTable.addView(CommonViewUtils.getFirstSubListItem(inflater, subList.get(i).getDivName(), true));
            // The tag is rewritten on every pass, so after the loop it carries the id of the last
            // sub-division.
            subListTable.setTag("subListTable" + subList.get(i).getDivId());
        }
        return view;

    }

    /**
     * Shows the toolbar filter button and routes its clicks to this fragment's onClick once a
     * report is displayed.
     */
    private void initializeFilter() {
        if (viewModel.displayView.get()) {
            CommonUtils.showHideGone(filterButton, true);
            CommonUtils.setClickListner(filterButton, this);
        }
    }

    /**
     * Builds a fresh filter bottom sheet on each setViews call. The narrow-by row is disabled and
     * the test-result section dimmed, so the sheet mainly offers the score-bar display options.
     */
    private void initializeView() {
        View popupView = getLayoutInflater().inflate(R.layout.test_result_filter_layout,
                null);
        popupView.findViewById(R.id.sortByNarrowByPopupViewParent).setVisibility(View.VISIBLE);
        if (getContext() != null) {
            filterBottomSheetDialog = new BottomSheetDialog(getContext());
            filterBottomSheetDialog.setContentView(popupView);

            filterView = popupView.findViewById(R.id.sortByNarrowByPopupView);
            scoreDisplayLayout = popupView.findViewById(R.id.scoreBarDisplayLayout);
            filterView.findViewById(R.id.narrowByLayout).setEnabled(false);

            applyFilterBottomSheetListeners();
            applyFilterViewListeners();
            dimTestResultsSection();
        }
        // Reopens the sheet after recreation. filterView is null if there was no context, and then
        // this is skipped.
        if (filterView != null && viewModel.isFilterViewOpened) {
            showHideFilterMenu(false);
        }
    }


    /**
     * Listeners are attached here because the sheet is recreated with each setViews.
     */
    private void applyFilterBottomSheetListeners() {

        filterBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // Landscape opens the sheet fully expanded; portrait opens it half expanded.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    } else {
                        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    }
                }
            }
        });

        // Dismissing by any means resets the view model flags, so the next open starts on the
        // top-level list instead of the score-bar page.
        filterBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                viewModel.isFilterViewOpened = false;
                viewModel.isShowingFilterContentListLayout = false;
                if (filterView.findViewById(R.id.filterHeaderScrollView) != null && filterView.findViewById(R.id.filterContenHolderListLayout) != null) {
                    filterView.findViewById(R.id.filterContenHolderListLayout).setVisibility(View.GONE);
                    filterView.findViewById(R.id.filterHeaderScrollView).setVisibility(View.VISIBLE);
                }
                viewModel.isDoneButtonClicked = false;
            }
        });
    }

    /**
     * The root must hold focus for its key listener to receive the back key.
     */
    private void setClickListeners() {
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Navigation runs only on ACTION_UP, but true is returned for both the down and
                // the up event, so this listener consumes the back key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (viewModel.isFromAssessmentScreen) {
                            goToAssessmentFragment();
                        } else {
                            gotoPreviousTestScreen();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // The section headers toggle the visibility of the subjects and systems grids through the
        // view model.
        binding.superDivisionHeader.setOnClickListener(this);
        binding.subDivisionHeader.setOnClickListener(this);
    }

    /**
     * Each view is optional in the filter layout. All of them route to onClick, which tells them
     * apart by their tag strings, so those tags must match the strings checked there.
     */
    private void applyFilterViewListeners() {
        if (filterView != null) {
            if (filterView.findViewById(R.id.applyFilterTv) != null) {
                filterView.findViewById(R.id.applyFilterTv).setOnClickListener(this);
            }

            if (filterView.findViewById(R.id.BackButton) != null) {
                filterView.findViewById(R.id.BackButton).setOnClickListener(this);
            }

            if (filterView.findViewById(R.id.narrowByLayout) != null) {
                filterView.findViewById(R.id.narrowByLayout).setOnClickListener(this);
            }

            if (filterView.findViewById(R.id.scorBarDisplayLayout) != null) {
                filterView.findViewById(R.id.scorBarDisplayLayout).setOnClickListener(this);
            }
        }
    }

    /**
     * Rows are expected at odd child positions (1, 3, 5 and so on), and j counts only children
     * that really have a row binding. For a master with six children, positions 1, 3 and 5 take
     * items 0, 1 and 2. The arrays need at least as many entries as bound rows.
     */
    private static void bindDataToDataBlock(OverallPerformanceStandardDataBlockBinding binding, String header, String[] textItems, String[] numberItems) {
        binding.setHeader(header);

        // Rows sit at odd child positions; only bound rows consume an item
        for (int i = 1, j = 1; i < binding.master.getChildCount(); i += 2) {
            OverallPerformanceDataBlockRowBinding rowBinding = DataBindingUtil.getBinding(binding.master.getChildAt(i));
            if (rowBinding != null) {
                bindDataToDataBlockRow(rowBinding, textItems[j - 1], numberItems[j - 1], -1);
                j++;
            }
        }
    }

    /**
     * A percentileRankColor of -1 means no rank circle is styled; the only caller here passes -1.
     */
    private static void bindDataToDataBlockRow(OverallPerformanceDataBlockRowBinding binding, String text, String number, int percentileRankColor) {
        binding.setText(text);
        binding.setNumber(number);

        if (percentileRankColor != -1 && binding.percentileRankCircle != null) {
            binding.percentileRankCircle.setTextColor(percentileRankColor);
            binding.percentileRankCircle.setVisibility(View.GONE);
        }
    }

    /**
     * True closes the sheet. Otherwise the keyboard is closed and the score-bar checkboxes are
     * rebuilt before the sheet is shown.
     */
    private void showHideFilterMenu(Boolean isAlreadyShown) {
        if (isAlreadyShown) {
            closeFilterView();
        } else {
            //Close the keyboard if opened.
            CommonUtils.closeKeyBoard(getActivity());
            // The unsaved choices are reset to the saved ones only on a fresh open. When the flag
            // is already true (the sheet is being restored after recreation), the user's unsaved
            // picks are kept.
            if (!viewModel.isFilterViewOpened) {
                viewModel.setScoreBarMapToPreviousSelection();
            }
            setScoreDisplayViews();
            // Restores the score-bar sub-page if it was showing before recreation.
            if (viewModel.isShowingFilterContentListLayout) {
                filterView.findViewById(R.id.filterHeaderScrollView).setVisibility(View.GONE);
                filterView.findViewById(R.id.filterContenHolderListLayout).setVisibility(View.VISIBLE);
                showScoreOptions();
            }
            filterBottomSheetDialog.show();
            viewModel.isFilterViewOpened = true;
        }
    }

    /**
     * Clears the flag even when the sheet is not showing, so the next toggle opens it.
     */
    private void closeFilterView() {
        viewModel.isFilterViewOpened = false;
        if (filterBottomSheetDialog != null) {
            if (filterBottomSheetDialog.isShowing()) {
                filterBottomSheetDialog.dismiss();
            }
        }
    }

    /**
     * Id checks come first for the two section headers; every other view is identified by its tag
     * string.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.superDivisionHeader) {
            viewModel.isSubjectsVisible.set(CommonUtils.getInvertedValue(viewModel.isSubjectsVisible));
        } else if (view.getId() == R.id.subDivisionHeader) {
            viewModel.isSystemsVisible.set(CommonUtils.getInvertedValue(viewModel.isSystemsVisible));
        } else if (view.getTag().toString().equals("FILTER_BY")) {
            // The current open flag is passed, so the same button both opens and closes the sheet.
            showHideFilterMenu(viewModel.isFilterViewOpened);
        } else if (view.getTag().toString().equals("APPLY")) {
            // Applies the unsaved filter choices, then redraws the subjects grid with the systems
            // grid chained after it, and closes the sheet.
            viewModel.applyFilterOptions();
            displayGridLayout(viewModel.getDivisionSubDivisionList(DivisionTypeEnums.SUBJECTS), DivisionTypeEnums.SUBJECTS, true);
            closeFilterView();
        } else if (view.getTag().toString().equals("BACK")) {
            onBackPressInsideFilterPopup();
        } else if (view.getTag().toString().equals("TEST_ANALYSIS")) {
            // Switches the sheet from its top-level list to the score-bar options page and records
            // that, so a restore reopens the same page.
            viewModel.isShowingFilterContentListLayout = true;
            filterView.findViewById(R.id.filterHeaderScrollView).setVisibility(View.GONE);
            filterView.findViewById(R.id.filterContenHolderListLayout).setVisibility(View.VISIBLE);
            showScoreOptions();
        } else if (view.getTag().toString().equals("REFRESH_NCLEX_SCORE")) {
            refreshNclexScore();
        }
    }

    /**
     * Fills the options page header and the summary of the current selection from the view model.
     */
    private void showScoreOptions() {
        scoreDisplayLayout.setVisibility(View.VISIBLE);
        ((TextView) filterView.findViewById(R.id.narrowByContentHeaderTV)).setText(getResources().getString(R.string.score_bar_display));
        ((TextView) filterView.findViewById(R.id.scorBarSelectedStringTV)).setText(viewModel.getScoreSelectionText());
    }

    /**
     * On the top-level list, back closes the sheet; on the options page, it returns to the
     * top-level list.
     */
    private void onBackPressInsideFilterPopup() {
        viewModel.isShowingFilterContentListLayout = false;
        if (filterView.findViewById(R.id.filterHeaderScrollView) != null && filterView.findViewById(R.id.filterContenHolderListLayout) != null) {
            if (filterView.findViewById(R.id.filterHeaderScrollView).getVisibility() == View.VISIBLE) {
                closeFilterView();
            } else {
                filterView.findViewById(R.id.filterHeaderScrollView).setVisibility(View.VISIBLE);
                filterView.findViewById(R.id.filterContenHolderListLayout).setVisibility(View.GONE);
                showScoreOptions();
            }
        }
    }

    /**
     * Grays out the test-result and narrow-by rows. The saved narrow-by text from the
     * application's review criteria is shown when it exists and is not empty.
     */
    private void dimTestResultsSection() {
        TextView midTextView = filterView.findViewById(R.id.testResultTV);
        midTextView.setEnabled(false);
        midTextView.setTextColor(getResources().getColor(R.color.show_hide_answer_border, null));

        ((TextView) filterView.findViewById(R.id.narrowByHeaderTv)).setTextColor(getResources().getColor(R.color.show_hide_answer_border, null));

        midTextView = filterView.findViewById(R.id.narrowBySelectedStringTV);
        midTextView.setTextColor(getResources().getColor(R.color.show_hide_answer_border, null));
        //Show the saved narrow-by selection, if any
        if (!CommonUtils.isNull(qbankApplication.getReviewTestCriteria()) && !CommonUtils.isNullOrEmpty(qbankApplication.getReviewTestCriteria().getNarrowByString())) {
            midTextView.setText(qbankApplication.getReviewTestCriteria().getNarrowByString());
        }

        midTextView = filterView.findViewById(R.id.narrowByRightArrowTV);
        midTextView.setTextColor(getResources().getColor(R.color.show_hide_answer_border, null));
    }

    /**
     * Rebuilds one checkbox row per entry of the unsaved score-bar map, in map order. Both click
     * paths pass the new checked state and the type id read from the checkbox tag.
     */
    private void setScoreDisplayViews() {
        ((TextView) filterView.findViewById(R.id.scorBarSelectedStringTV)).setText(viewModel.getScoreSelectionText());
        scoreDisplayLayout.removeAllViews();
        for (Map.Entry<ReportsScoreBarDisplaySelectionEnums, Boolean> entry : viewModel.scoreBarMapUnsaved.entrySet()) {
            View checkBoxView = getCheckboxItem(inflater, entry.getKey(), entry.getValue());
            scoreDisplayLayout.addView(checkBoxView);
            final CheckBox checkBox = checkBoxView.findViewById(R.id.checkbox);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.setScoreBarSet(checkBox.isChecked(), (int) checkBox.getTag());
                }
            });
            // A tap on the row, outside the checkbox, flips the checkbox by hand so that the whole
            // row acts as one toggle.
            checkBoxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                    viewModel.setScoreBarSet(checkBox.isChecked(), (int) checkBox.getTag());
                }
            });
        }
    }

    /**
     * Tags both the row and the checkbox with the score-bar type id, which is what
     * setScoreDisplayViews reads back when reporting a change.
     */
    private View getCheckboxItem(LayoutInflater inflater, ReportsScoreBarDisplaySelectionEnums selection, boolean isChecked) {
        CheckboxListItemBinding checkboxListItemBinding = CheckboxListItemBinding.inflate(inflater);
        checkboxListItemBinding.setMainText(selection.getScoreBarDescription());
        checkboxListItemBinding.getRoot().setTag(selection.getScoreBarTypeId());

        checkboxListItemBinding.setIsSmallTextSizeAndSpacing(true);
        checkboxListItemBinding.setIsChecked(isChecked);

        checkboxListItemBinding.dataText.setVisibility(View.GONE);
        checkboxListItemBinding.checkbox.setTag(selection.getScoreBarTypeId());
        return checkboxListItemBinding.getRoot();
    }

    /**
     * The clicked view's tag holds the main division id set in setHorizontalScrollview, so the
     * view model's main division list provides the item.
     */
    private void showDialog(View view, DivisionTypeEnums divisionTypeEnums) {
        int itemId = (int) view.getTag();
        PerformanceDiv item = viewModel.searchMainDivision(divisionTypeEnums, itemId);
        showCreateTestDialog(item, divisionTypeEnums);
    }


    /**
     * The dialog state is stored in the view model so that onActivityCreated can reopen it after
     * recreation. Both buttons clear the open flag.
     */
    private void showCreateTestDialog(PerformanceDiv item, DivisionTypeEnums selectedDivisionType) {
        viewModel.isCreateTestDialogOpened = true;
        viewModel.lastClickedRowPerformDivData = item;
        viewModel.selectedDivisionType = selectedDivisionType;
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        // A null division name is shown as an empty string in the message.
        alert.setTitle("Review Questions")
                .setMessage("Study your questions for " + (item.getDivName() == null ? "" : item.getDivName()))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.isCreateTestDialogOpened = false;
                    }
                })
                .setPositiveButton("Review", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.isCreateTestDialogOpened = false;
                        navigateToCreateTestForPerformanceFragment(item, viewModel.selectedDivisionType);
                    }
                }).create();
        alert.show();
    }

    /**
     * Launches SubscriptionPopupActivity with the target fragment's tag and the division
     * serialized to JSON with Gson. Assessment details are added only when this report was opened
     * from the assessment screen. The test id and the systems flag are added only for a positive
     * test id.
     */
    private void navigateToCreateTestForPerformanceFragment(PerformanceDiv selectedDivisionItem, DivisionTypeEnums divisionTypeEnums) {
        Intent videoTutorialIntent = new Intent(getActivity(), SubscriptionPopupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("navigateTo", ReviewQuestionsFragment.TAG);
        bundle.putString(QbankConstants.PERFORMANCE_DIVISION, new Gson().toJson(selectedDivisionItem));
        if (viewModel.isFromAssessmentScreen) {
            bundle.putBoolean("IS_FROM_ASSESSMENT_SCREEN", viewModel.isFromAssessmentScreen);
            bundle.putInt("FORM_ID", viewModel.formId);
            bundle.putString("ASSESSMENT_NAME", viewModel.assessmentName);
        }
        if (viewModel.testId > 0) {
            bundle.putInt("TEST_ID", viewModel.testId);
            bundle.putBoolean("IS_SYSTEM_SELECTED", divisionTypeEnums.getDivisionTypeId() == DivisionTypeEnums.SYSTEMS.getDivisionTypeId());
        }
        videoTutorialIntent.putExtras(bundle);
        startActivity(videoTutorialIntent);
    }

    /**
     * Marks Assessment as the current fragment, pops the retained data, and replaces the container
     * with the existing fragment tagged "Assessment" or a new one, passing it the assessment name
     * and form id.
     */
    private void goToAssessmentFragment() {
        try {
            if (getActivity() != null) {
                ((ParentActivity) getActivity()).setCurrentFragment("Assessment");
                //Skip the transaction when the activity is finishing.
                if (!getActivity().isFinishing()) {
                    RetainedFragment dataFragment = RetainedFragment.getInstance(getActivity().getSupportFragmentManager());
                    dataFragment.popData();
                    FragmentManager assessmentManager = getActivity().getSupportFragmentManager();
                    Fragment assessmentFragment = getActivity().getSupportFragmentManager().findFragmentByTag("Assessment");
                    if (assessmentFragment == null) {
                        assessmentFragment = new AssessmentFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("ASSESSMENT_NAME", viewModel.assessmentName);
                    bundle.putInt("FORM_ID", viewModel.formId);
                    assessmentFragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the replace go through even if the activity
                    // state has already been saved, which a strict commit would refuse with an
                    // exception.
                    assessmentManager.beginTransaction().replace(R.id.container_body, assessmentFragment, "Assessment").commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            CommonUtils.ShowDialog(ex, 4, "Technical Issue", "Unexpected error! Please contact support@vendor.example, if the problem persists.", getActivity());
        }
    }

    /**
     * Same flow as goToAssessmentFragment, returning to the "Previous Tests" fragment without
     * passing any arguments.
     */
    private void gotoPreviousTestScreen() {
        try {
            if (getActivity() != null) {
                ((ParentActivity) getActivity()).setCurrentFragment("Previous Tests");
                //Skip the transaction when the activity is finishing.
                if (!getActivity().isFinishing()) {
                    RetainedFragment dataFragment = RetainedFragment.getInstance(getActivity().getSupportFragmentManager());
                    dataFragment.popData();
                    FragmentManager previousTestManager = getActivity().getSupportFragmentManager();
                    Fragment previousTestFragment = getActivity().getSupportFragmentManager().findFragmentByTag("Previous Tests");
                    if (previousTestFragment == null) {
                        previousTestFragment = new PreviousTestFragment();
                    }
                    previousTestManager.beginTransaction().replace(R.id.container_body, previousTestFragment, "Previous Tests").commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            CommonUtils.ShowDialog(ex, 4, "Technical Issue", "Unexpected error! Please contact support@vendor.example, if the problem persists.", getActivity());
        }
    }

    /**
     * Does nothing until the sim performance is loaded. It writes the chance-of-passing line,
     * resets all four bar cells, highlights the cell matching the lowercased description, and
     * writes the percentile line.
     */
    private void drawNclexSimBarGraph() {
        if (viewModel.nclexSimPerformance != null) {
            StringBuilder average = new StringBuilder();
            average.setLength(0);
            binding.nclexSimScoreLayout.setVisibility(View.VISIBLE);
            // The refresh icon exists only in some layouts; when present, its clicks reach onClick
            // through its tag.
            if (binding.refreshScoreIcon != null)
                binding.refreshScoreIcon.setOnClickListener(this);
            int colorCode = CommonUtils.getNclexSimColorCode(getActivity(), viewModel.nclexSimPerformance.getDescription());
            average.append("<font size = 16  color='#757575'>Chance of Passing: </font>");
            average.append("<font size = 16 color=").append(colorCode).append(">").append(viewModel.nclexSimPerformance.getDescription()).append("</font>");
            binding.chancesofPassing.setText(Html.fromHtml(average.toString()));
            // Resetting first clears the highlight from an earlier draw, so only one cell stays
            // colored after a refresh.
            resetNclexSimBarGraphColor();
            String description = viewModel.nclexSimPerformance.getDescription().toLowerCase();
            // A description other than the four handled values leaves every cell in its reset gray
            // state.
            switch (description) {
                case "low":
                    Drawable lowScoreDrawable = getResources().getDrawable(R.drawable.nclex_chance_of_passing_table_row_capsule_left_circular_border);
                    // The end cells use capsule drawables tinted with SRC_ATOP, so their rounded
                    // shape is kept, while the middle cells get a plain background color.
                    lowScoreDrawable.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP);
                    binding.lowScoreTv.setBackground(lowScoreDrawable);
                    binding.lowScoreTv.setTextColor(getResources().getColor(R.color.text_color_white));
                    break;
                case "border line":
                    binding.borderLineScoreTv.setBackgroundColor(colorCode);
                    binding.borderLineScoreTv.setTextColor(getResources().getColor(R.color.text_color_white));
                    break;
                case "high":
                    binding.highScoreTv.setBackgroundColor(colorCode);
                    binding.highScoreTv.setTextColor(getResources().getColor(R.color.text_color_white));
                    break;
                case "very high":
                    Drawable veryHighScoreDrawable = getResources().getDrawable(R.drawable.nclex_chance_of_passing_table_row_capsule_right_circular_border);
                    veryHighScoreDrawable.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP);
                    binding.veryHighScoreTv.setBackground(veryHighScoreDrawable);
                    binding.veryHighScoreTv.setTextColor(getResources().getColor(R.color.text_color_white));
                    break;
            }
            // The builder is emptied and reused for the percentile line, which joins the
            // assessment score with its rank suffix.
            average.setLength(0);
            average.append("<font size = 16  color='#757575'>Percentile: </font>")
                    .append("<font size = 16 color=")
                    .append(colorCode)
                    .append(">")
                    .append(viewModel.nclexSimPerformance.getAssessmentScore())
                    .append(viewModel.nclexSimPerformance.getRankTrailingLetters())
                    .append("</font>")
                    .append("</font></small></sup>");
            binding.averagePercentageTv.setText(Html.fromHtml(average.toString()));
        }
    }

    /**
     * Restores each cell's default border drawable and gray text.
     */
    private void resetNclexSimBarGraphColor() {
        binding.lowScoreTv.setBackground(getResources().getDrawable(R.drawable.nclex_chance_of_passing_table_row_capsule_left_circular_border));
        binding.lowScoreTv.setTextColor(getResources().getColor(R.color.radio_button_gray));
        binding.borderLineScoreTv.setBackground(getResources().getDrawable(R.drawable.border_left_only));
        binding.borderLineScoreTv.setTextColor(getResources().getColor(R.color.radio_button_gray));
        binding.highScoreTv.setBackground(getResources().getDrawable(R.drawable.border_right_left));
        binding.highScoreTv.setTextColor(getResources().getColor(R.color.radio_button_gray));
        binding.veryHighScoreTv.setBackground(getResources().getDrawable(R.drawable.nclex_chance_of_passing_table_row_capsule_right_circular_border));
        binding.veryHighScoreTv.setTextColor(getResources().getColor(R.color.radio_button_gray));
    }

    /**
     * Reached through the REFRESH_NCLEX_SCORE tag. It asks the view model to recalculate for the
     * current block and qbank, and only once the cumulative performance is loaded.
     */
    public void refreshNclexScore() {
        if (viewModel.cumPerformance != null) {
            viewModel.recalculateSimScoreRX(viewModel.cumPerformance.getBlockId(), qbankApplication.getSubscription().getqBankId());
        }
    }
}
