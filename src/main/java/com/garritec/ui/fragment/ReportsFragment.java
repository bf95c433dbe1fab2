/*
 * Shows the user's performance report inside a SubscriptionActivity, with all state kept in an
 * activity-scoped ReportsViewModel so selections, search text and open dialogs survive recreation
 * of the fragment. On first load it fetches performance data, then division names (cached on the
 * application object), then either renders one flat table or builds section tabs whose selection
 * is stored in SharedPreferences. A simulated-exam "ALL" section shows a local HTML score report
 * in a WebView, fed by JavaScript calls. Other sections fill divisionList and draw a two-pane
 * table: row views are built on a worker thread, published under a lock and attached on the main
 * thread, with a fixed name column and a scrollable stats area kept aligned by mirrored scroll
 * listeners. The filter panel edits the "Unsaved" copies of its settings; Update commits them to
 * the saved fields and redraws, while Back or dismissing the popup copies the saved values back.
 */
package com.garritec.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.garritec.R;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.Section;
import com.garritec.bean.SystemIdsWithTopicIds;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.draw.PerformanceBarDrawable;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.databinding.ReportsFilterPopupLayoutTabletBinding;
import com.garritec.databinding.ReportsFragmentBinding;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.activity.SubscriptionPopupActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.ReportsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements OnClickListener so that every filter-panel control registered in setClickListeners
 * reaches the single onClick, which tells them apart by the string tag set on each view.
 */
public class ReportsFragment extends Fragment implements View.OnClickListener {

    /**
     * Besides being the fragment's tag, this string is set as the action bar title in onCreateView
     * unless the screen was opened from the assessment screen.
     */
    public static final String TAG = "Reports";

    private SubscriptionActivity subscriptionActivity;
    private ReportsViewModel reportsViewModel;
    /**
     * Starts as 0, is replaced by the subscription's form id and then by a FORM_ID argument if one
     * is given; formId > 0 is passed as a flag to initializeFieldsAndStart, and the value goes to
     * both network fetches.
     */
    private int formId = 0;

    private ReportsFragmentBinding binding;
    /**
     * Only inflated on tablets, where its root is hosted in a PopupWindow; on phones it stays null
     * and the filter panel is part of the fragment's own layout.
     */
    private ReportsFilterPopupLayoutTabletBinding reportsFilterPopupLayoutTabletBinding;
    /**
     * Container shown or hidden on phones to reveal the slide-up filter panel; tablets do not
     * toggle it.
     */
    private View filterPopupParent;
    /**
     * Panel whose child controls (radio buttons, check boxes, switch, buttons) are looked up by id
     * on every filter interaction, on both device types.
     */
    private View filterPopupView;
    private QbankApplication qbankApplication;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; displayGridLayout uses it to come back from its worker thread.
     */
    private Handler handler = new Handler();
    private boolean isTablet;

    /* TABLE LAYOUT */
    private TableLayout fixedHeader, fixedColumn, scrollablePart, scrollableHeader;
    /**
     * B scrolls the header row and D the body; their horizontal listeners mirror each other's X
     * offset.
     */
    private HorizontalScrollView horizontalScrollViewB, horizontalScrollViewD;
    /**
     * C holds the fixed name column and D the scrollable body; their listeners mirror each other's
     * Y offset so rows stay level.
     */
    private ScrollView  scrollViewC, scrollViewD;
    private LayoutInflater inflater;
    private boolean isFromAssessmentScreen;
    /**
     * Tablet filter popup; a new one is created each time displayFilterViews runs and it is
     * dismissed in closeFilterView.
     */
    private PopupWindow pw;
    private SearchView searchView;

    /**
     * Row views produced by setHorizontalScrollview on a worker thread; both lists are replaced
     * together under synchronized(this) and read under the same lock in
     * bindFixedAndScrollableViews.
     */
    private List<View> fixedViewList = new ArrayList<>();
    private List<View> scrollableViewList = new ArrayList<>();

    /**
     * Preference file holding the last chosen section under the key "SECTION_ID".
     */
    private static final String SHARED_PREFERENCE_NAME = "SECTION_CREATION_VALUES";
    /**
     * Returned by getPrefSectionId when no section has been stored yet, which makes
     * buildSectionsAndLoadPerformance store the first section of sectionMap.
     */
    private static final int SECTION_EMPTY = -1;

    /**
     * The host must be a SubscriptionActivity, or the cast throws; if getActivity() is null,
     * qbankApplication stays null and onCreateView sends the user back to login.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptionActivity = (SubscriptionActivity) getActivity();

        // The action bar may have been hidden by an earlier screen, so it is shown again whenever
        // it exists.
        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }

        if (subscriptionActivity != null){
            // qbankApplication and isTablet are filled only here, so every later lifecycle step
            // depends on this having run with a non-null activity.
            qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
            isTablet = CommonUtils.isTablet(subscriptionActivity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept because setFilterPopupLayout, the header builders and the worker thread all inflate
        // views with this inflater later.
        this.inflater = inflater;

        // Without the application state there is no subscription to report on, so the user is sent
        // to login and no view is created.
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }

        // The subscription's form id is the default; the FORM_ID argument read below overrides it
        // when present.
        if (qbankApplication.getSubscription() != null)
            formId = qbankApplication.getSubscription().getFormId();

        binding = ReportsFragmentBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            if (getArguments().containsKey("FORM_ID"))
                formId = getArguments().getInt("FORM_ID");

            // Read with a false default, so the flag is set only when the caller passes true; it
            // decides whether the title is set below.
            if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                isFromAssessmentScreen = getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN", false);
            }
        }

        if (!isFromAssessmentScreen) {
                subscriptionActivity.getSupportActionBar().setTitle(TAG);
        }

        // Applies the activity theme and hides all toolbar options each time this view is created,
        // so the report screen looks the same whichever screen came before.
        subscriptionActivity.setTheme(R.style.MedicalSubscriptionActivityTheme);
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides any soft keyboard left open by the previous screen; both the focused view and the
        // IME service may be null, hence the two checks.
        InputMethodManager imm = (InputMethodManager)subscriptionActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusView = subscriptionActivity.getCurrentFocus();
        if (currentFocusView != null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
            }
        }

        // Scoped to the activity and keyed by the class's canonical name, so every instance of
        // this fragment in the same activity shares one view model and its state outlives fragment
        // recreation.
        reportsViewModel = ViewModelProviders.of(subscriptionActivity).get(Objects.requireNonNull(ReportsViewModel.class.getCanonicalName()), ReportsViewModel.class);
        // A fresh, empty criteria object replaces any earlier one, and the view model gets the
        // same reference the application holds.
        qbankApplication.setCreateTestCriteria(new CreateTestCriteria());
        reportsViewModel.createTestCriteria = qbankApplication.getCreateTestCriteria();
        // Must run before setClickListeners and initializeFilterDefaultSelections, which look up
        // controls inside filterPopupView.
        setFilterPopupLayout();

        // Passes the top-level product, whether the device is a tablet, whether a positive form id
        // exists, the qbank id and the API service; the getters used here assume a non-null
        // subscription.
        reportsViewModel.initializeFieldsAndStart(CommonUtils.getTopLevelProduct(subscriptionActivity), CommonUtils.isTablet(subscriptionActivity), formId > 0, qbankApplication.getSubscription().getqBankId(),qbankApplication.getApiService());
        binding.setViewModel(reportsViewModel);

        // Only the first load in this view model fetches data; after recreation the already loaded
        // results are redrawn directly through initializeViews.
        if (reportsViewModel.isFirstTimeLoad) {
            // Boxed Boolean so that null can be passed when the subscription has no qbank map;
            // otherwise the shelf mode of the current qbank entry is used.
            Boolean isShelfMode = qbankApplication.getSubscription().getQbankMap() == null ? null : qbankApplication.getSubscription().getQbankMap().get(reportsViewModel.qbankId).isShelfMode();
            reportsViewModel.getPerformanceRx(reportsViewModel.topLevelProduct, qbankApplication.getSubscription().getqBankId(), formId, isShelfMode);
            // Runs once the fetch completes: it builds the header map, marks the DEFAULT category
            // as the sorted column, writes default filter values into both the saved and the
            // unsaved selections (false means not a reset), then draws the views.
            reportsViewModel.onFetchPerformanceComplete.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void aVoid) {
                    reportsViewModel.setPerformanceReportHeaderMap();
                    reportsViewModel.updateHeaderCategoryMapValue(QbankEnums.PerformanceReportHeaderCategory.DEFAULT.getHeaderCategoryId());
                    initializeFilterDefaultSelections(false);
                    initializeViews();
                }
            });
        } else {
            initializeViews();
        }

        // Registered on both load paths so the search box restores any previous query and the
        // filter controls work after recreation too.
        setupSearch();
        setClickListeners();

        // Shows at most one dialog at a time; a business error shows its own title and message
        // with only an OK button, while a technical error uses the dialog's generic
        // technical-error mode.
        reportsViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && exception != null) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    if (!exception.isTechnicalError()) {
                        if (exception.getTitle() != null)
                            customDialogFragment.setTitle(exception.getTitle());
                        if (exception.getMessage() != null)
                            customDialogFragment.setMessage(exception.getMessage());
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        customDialogFragment.setDisplayNegativeButton(false);
                    } else {
                        customDialogFragment.setShowTechnicalErrorDialog(true);
                    }
                    customDialogFragment.show(getActivity());
                }
            }
        });
    }

    /**
     * Tablets inflate a separate layout that displayFilterViews later shows in a PopupWindow;
     * phones use the panel already embedded in the fragment layout. It needs the inflater stored
     * in onCreateView.
     */
    private void setFilterPopupLayout(){
        filterPopupParent = binding.filterPopupView;

        if(isTablet){
            reportsFilterPopupLayoutTabletBinding = ReportsFilterPopupLayoutTabletBinding.inflate(inflater);
            filterPopupView = reportsFilterPopupLayoutTabletBinding.reportsFilterPopupLayout;
        } else {
            filterPopupView = binding.filterPopupView.findViewById(R.id.reportsFilterPopupLayout);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        CommonUtils.closeKeyBoard(subscriptionActivity);
    }

    @Override
    public void onPause(){
        super.onPause();
        CommonUtils.closeKeyBoard(subscriptionActivity);
    }

    /**
     * Wires the search box: the list is filtered only on submit or on a tap of the magnifier icon,
     * and closing the search restores the full list once the slide-out animation ends.
     */
    private void setupSearch() {
        // Get the searchview
        searchView = binding.searchView;

        // Restores a query kept in the view model and reopens the search bar, so a search survives
        // fragment recreation.
        if (!CommonUtils.isNullOrEmpty(reportsViewModel.searchQuery.get())) {
            searchView.setQuery(reportsViewModel.searchQuery.get(), false);
            reportsViewModel.showSearch.set(true);
        }

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    CommonUtils.showKeyboard(subscriptionActivity);
                }
            }
        });

        // Submitting runs the filter and drops focus to hide the keyboard; typing changes nothing,
        // and returning true stops the SearchView's own handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchDivisionListAndUpdateHorizontalScrollview();
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return true;
            }
        });

        // Search button click
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.requestFocus();
                reportsViewModel.showSearch.set(!reportsViewModel.showSearch.get());
                Animation rightToLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right_to_left);
                rightToLeftAnimation.setDuration(200);
                binding.searchViewLayout.startAnimation(rightToLeftAnimation);
            }
        });

        // Looks up the magnifier inside the SearchView by the AppCompat id; layout params are in
        // pixels, so the tablet and phone sizes set below are not scaled by screen density.
        ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);

        if (searchIcon != null) {
            searchIcon.setPadding(10, 10, 10, 10);
            // Set the height and width based on the device type
            if (isTablet) {
                searchIcon.getLayoutParams().height = 55;
                searchIcon.getLayoutParams().width = 55;
            } else {
                searchIcon.getLayoutParams().height = 75;
                searchIcon.getLayoutParams().width = 75;
            }

            searchIcon.requestLayout();
            searchIcon.setImageResource(R.drawable.searchview_custom_search_icon);
        }

        if(binding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon) != null) {
            binding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon).setBackground(getResources().getDrawable(R.drawable.ripple_selector));
            // Tapping the icon searches only when the query is not empty, and clears focus only
            // when the trimmed query has text, so a blank query keeps the keyboard up.
            binding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String query = searchView.getQuery().toString();
                    if (!CommonUtils.isNullOrEmpty(query)) {
                        searchDivisionListAndUpdateHorizontalScrollview();
                    }

                    if (!query.trim().isEmpty()) {
                        searchView.clearFocus();
                    }
                }
            });
        }

        // After the slide-out finishes, the full list is rebuilt if a search had narrowed it; the
        // flag is reset first because setDivisionList skips its rebuild while the flag is true.
        // clearSearch then empties the box.
        binding.closeSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation rightToLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.search_view_slide_out_right_from_left);
                rightToLeftAnimation.setDuration(200);
                binding.searchViewLayout.startAnimation(rightToLeftAnimation);
                rightToLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (reportsViewModel.isSearchAppliedAndChangedTheDivisionList) {
                            reportsViewModel.isSearchAppliedAndChangedTheDivisionList = false;
                            setDivisionList();
                            displayGridLayout();
                        }

                        clearSearch();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
    }

    /**
     * Narrows the view model's division list to rows that match the current query, then redraws
     * the table from that list.
     */
    private void searchDivisionListAndUpdateHorizontalScrollview() {
        reportsViewModel.searchList(searchView.getQuery().toString(), false);
        displayGridLayout();
    }

    /**
     * Used when there is no section tab bar: syncs the filter controls, builds the report-type
     * capsules, fills the division list and draws the table, in that order. Any exception is only
     * logged.
     */
    private void setViews() {
        try {
            setFilterLayoutBasedOnFilterMapValues();
            initializeCapsuleSearchAndFilterLayout();
            setDivisionList();
            displayGridLayout();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    /**
     * Rebuilds divisionList from the current report type and section unless a search has narrowed
     * it, so a search result is never overwritten. With no sections the ALL section is used; with
     * sections but none selected, the list stays empty.
     */
    private void setDivisionList() {
        if (!reportsViewModel.isSearchAppliedAndChangedTheDivisionList) {
            reportsViewModel.divisionList.clear();
            if (reportsViewModel.sectionMap.isEmpty()) {
                reportsViewModel.divisionList.addAll(reportsViewModel.getPerformanceDiv(reportsViewModel.selectedDivisionCategoryTab, QbankEnums.Section.ALL.getSectionId()));
            } else {
                if (reportsViewModel.selectedSection.get() != null) {
                    reportsViewModel.divisionList.addAll(reportsViewModel.getPerformanceDiv(reportsViewModel.selectedDivisionCategoryTab, reportsViewModel.selectedSection.get().getSectionId()));
                }
            }

            // On the first load the list is left in fetched order; afterwards the current sort is
            // applied again. If the current sort column is USED_QUESTION or TOTAL_QUESTION and the
            // new header map lacks it, sorting falls back to USAGE.
            if (!reportsViewModel.isFirstTimeLoad) {
                if (!reportsViewModel.performanceReportHeaderMap.containsKey(reportsViewModel.sortedBy)) {
                    if (reportsViewModel.sortedBy == QbankEnums.PerformanceReportHeaderCategory.USED_QUESTION || reportsViewModel.sortedBy == QbankEnums.PerformanceReportHeaderCategory.TOTAL_QUESTION)
                        reportsViewModel.sortedBy = QbankEnums.PerformanceReportHeaderCategory.USAGE;
                }

                reportsViewModel.applySorting(reportsViewModel.sortedBy.getHeaderCategoryId(), reportsViewModel.performanceReportHeaderMap.get(reportsViewModel.sortedBy));
            }
        }
    }

    /**
     * Each control is registered only when the current layout variant contains it, since the
     * tablet and phone filter layouts can differ; onClick then routes by the view's tag string.
     */
    private void setClickListeners() {
        binding.filterBtn.setOnClickListener(this);

        // A non-default filter that was applied earlier keeps the filter button highlighted after
        // recreation.
        if (!reportsViewModel.isDefaultFilterSelection) {
            binding.filterBtn.setTextColor(getResources().getColor(R.color.perform_avg_rank));
        }

        if (filterPopupView.findViewById(R.id.updateBtn) != null) {
            filterPopupView.findViewById(R.id.updateBtn).setOnClickListener(this);
        }
        if (filterPopupView.findViewById(R.id.closeFilterPopupWithoutUpdatingFilter) != null) {
            filterPopupView.findViewById(R.id.closeFilterPopupWithoutUpdatingFilter).setOnClickListener(this);
        }
        if (filterPopupView.findViewById(R.id.resetFilterTv) != null) {
            filterPopupView.findViewById(R.id.resetFilterTv).setOnClickListener(this);
        }
        if (filterPopupView.findViewById(R.id.showScoreRadioButton) != null) {
            filterPopupView.findViewById(R.id.showScoreRadioButton).setOnClickListener(this);
        }
        if ( filterPopupView.findViewById(R.id.showQbankUsageRadioButton) != null) {
            filterPopupView.findViewById(R.id.showQbankUsageRadioButton).setOnClickListener(this);
        }
        if (filterPopupView.findViewById(R.id.correctCheckBox) != null) {
            filterPopupView.findViewById(R.id.correctCheckBox).setOnClickListener(this);
        }
        if (filterPopupView.findViewById(R.id.inCorrectCheckBox) != null) {
            filterPopupView.findViewById(R.id.inCorrectCheckBox).setOnClickListener(this);
        }
        if (filterPopupView.findViewById(R.id.omittedCheckBox) != null) {
            filterPopupView.findViewById(R.id.omittedCheckBox).setOnClickListener(this);
        }
        if (filterPopupView.findViewById(R.id.subjectViewTextView) != null) {
            filterPopupView.findViewById(R.id.subjectViewTextView).setOnClickListener(this);
        }
        if (filterPopupView.findViewById(R.id.subjectSwitchButton) != null) {
            filterPopupView.findViewById(R.id.subjectSwitchButton).setOnClickListener(this);
        }
    }

    /**
     * Rebuilds the report-type capsules from capsulesList; a capsule's index is its tag, its child
     * position in the row and its report type id. At least one capsule must exist, because the
     * fallback reads the first one.
     */
    private void initializeCapsuleSearchAndFilterLayout(){
        reportsViewModel.setCapsulesList();

        boolean isCapsuleSelected = false;
        binding.reportTypeSelectorCapsuleLayout.removeAllViews();
        for(int i = 0; i < reportsViewModel.capsulesList.size(); i++){
            View capsuleLayout = getCapsuleLayout(i, reportsViewModel.capsulesList.get(i));
            if(i == reportsViewModel.selectedReportsTypeId){
                capsuleLayout.setSelected(true);
                isCapsuleSelected = true;
            }

            capsuleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the capsule that is already selected does nothing; any other
                    // capsule switches the report type and redraws.
                    if((int)v.getTag() != reportsViewModel.selectedReportsTypeId){
                        changeReportType((int)v.getTag());
                    }
                }
            });

            binding.reportTypeSelectorCapsuleLayout.addView(capsuleLayout);
        }
        //SET FIRST REPORT TYPE AS DEFAULT IF NO TYPE IS SELECTED
        if(!isCapsuleSelected){
            getCapsuleLayout(0, reportsViewModel.capsulesList.get(0)).setSelected(true);
            // When the stored type matches no capsule, type 0 is selected through setReportType,
            // which marks child 0 of the capsule row.
            setReportType(0);
        }

        //REOPEN FILTER VIEW IF IT WAS OPEN
        if(reportsViewModel.isFilterViewOpened)
            showHideFilterMenu(false);
    }

    /**
     * reportType must be a valid child index of the capsule row; it is also stored as
     * selectedDivisionCategoryTab, which decides the columns, sub-rows and sort options shown.
     */
    private void setReportType(int reportType){
        reportsViewModel.selectedReportsTypeId = reportType;
        binding.reportTypeSelectorCapsuleLayout.getChildAt(reportType).setSelected(true);
        //SET THIS PROPERTY AS THIS CORRESPONDS TO SHOWHIDE COLUMNS
        reportsViewModel.selectedDivisionCategoryTab = reportType;
    }

    /**
     * The old capsule is deselected before the index changes; then the header map, list, sort
     * order, subject-view switch and table are rebuilt for the new type.
     */
    private void changeReportType(int selectedReportType){
        binding.reportTypeSelectorCapsuleLayout.getChildAt(reportsViewModel.selectedReportsTypeId).setSelected(false);
        setReportType(selectedReportType);
        reportsViewModel.setPerformanceReportHeaderMap();
        setDivisionList();
        reportsViewModel.applySortingForSubjectSystemsCapsuleSelection();
        showSubjectViewFilterSelection();
        displayGridLayout();
    }

    /**
     * Inflated with no parent so it can be added to the capsule row later; the index tag on the
     * root is what the click listener reads.
     */
    private View getCapsuleLayout(int i, String value){
        View capsuleLayout;
        capsuleLayout = getLayoutInflater().inflate(R.layout.capsule_text_layout, null);
        TextView capsuleText = capsuleLayout.findViewById(R.id.capsuleTextView);
        capsuleText.setTag(i);
        capsuleText.setText(value);
        capsuleLayout.setTag(i);
        return capsuleLayout;
    }

    /**
     * Runs only when performance results exist. Division names are fetched once and cached on the
     * application object; later calls go straight to initialize.
     */
    private void initializeViews(){
        if (reportsViewModel.cumPerformanceResultMap != null && reportsViewModel.cumPerformanceResultMap.size() > 0) {
            if (qbankApplication != null) {
                if(qbankApplication.getDivisionNamesList() == null){
                    Boolean isShelfMode = qbankApplication.getSubscription().getQbankMap() == null ? null : Objects.requireNonNull(qbankApplication.getSubscription().getQbankMap().get(reportsViewModel.qbankId)).isShelfMode();
                    reportsViewModel.getDivisionNamesRx(reportsViewModel.topLevelProduct, formId, isShelfMode);
                    reportsViewModel.onFetchDivisionNameListComplete.observe(this, new Observer<DivisionNamesList>() {
                        @Override
                        public void onChanged(DivisionNamesList divisionNamesList) {
                            qbankApplication.setDivisionNamesList(divisionNamesList);
                            initialize();
                        }
                    });
                } else {
                    initialize();
                }
            }

            /* Create test dialog persisted */
            if(reportsViewModel.isCreateTestDialogOpened){
                // Posted so the dialog reopens after the view is laid out, for the row stored when
                // it was first shown; without a stored row nothing is shown.
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        if(reportsViewModel.lastClickedRowPerformDivData != null)
                            showCreateTestDialog(reportsViewModel.lastClickedRowPerformDivData);
                    }
                });
            }
        }
    }

    /**
     * Decides between one flat table and section tabs: a STEP2 qbank with no qbank map, or another
     * qbank whose results hold only the ALL section, goes straight to setViews. Otherwise tabs are
     * built if the division names list has a section map; if neither holds, nothing is drawn.
     */
    private void initialize() {
        if ((reportsViewModel.qbankId == QbankEnums.QBANK_ID.STEP2.getQbankId() && qbankApplication.getSubscription().getQbankMap() == null)
                || (reportsViewModel.qbankId != QbankEnums.QBANK_ID.STEP2.getQbankId() && reportsViewModel.cumPerformanceResultMap.size() == 1 && reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ALL.getSectionId()) != null)) {
            setViews();
        } else if (qbankApplication.getDivisionNamesList() != null && !CommonUtils.isNullOrEmpty(qbankApplication.getDivisionNamesList().getSectionMap())) {
            buildSectionsAndLoadPerformance();
        }
    }

    /**
     * Rebuilds sectionMap each time; simulated exams get an extra "Score" entry with id 0. putAll
     * then adds the fetched sections and replaces that entry if the fetched map also has id 0.
     */
    private void buildSectionsAndLoadPerformance() {
        reportsViewModel.sectionMap.clear();
        if (reportsViewModel.isSim) {
            Section section = new Section();
            section.setId(0);
            section.setName("Score");
            reportsViewModel.sectionMap.put(section.getId(), section);
        }
        if(qbankApplication.getDivisionNamesList().getSectionMap()!= null) {
            reportsViewModel.sectionMap.putAll(qbankApplication.getDivisionNamesList().getSectionMap());
        }

        TabLayout sectionTab = binding.sectionTabLayout.tabLayout;
        // With a single section the tab bar is set to scrollable mode.
        if (!CommonUtils.isNullOrEmpty(reportsViewModel.sectionMap) && reportsViewModel.sectionMap.size() == 1) {
            sectionTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        sectionTab.setVisibility(View.VISIBLE);
        // On the first visit the first section found while iterating sectionMap is stored, so the
        // tab builder below always gets a stored id to select.
        if (getPrefSectionId() == SECTION_EMPTY) {
            setPrefSectionId(reportsViewModel.sectionMap.values().iterator().next().getId());
        }
        final int selectedPos = CommonViewUtils.buildSectionTabAndReturnSelectedPosition(sectionTab, new ArrayList<>(reportsViewModel.sectionMap.values()), getPrefSectionId());

        // On every tab change the search is cleared, the tab text is matched to a section enum by
        // description and qbank, and that section is loaded; text that matches no enum yields
        // null, which the fetch ignores.
        TabLayout.OnTabSelectedListener sectionTabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                clearSearch();
                QbankEnums.Section selectedSection = QbankEnums.Section.getSectionByDesc(tab.getText().toString(), QbankEnums.QBANK_ID.getQbankById(reportsViewModel.qbankId));
                fetchCumPerformanceForSelectedSection(selectedSection);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        };

        // The stored tab is selected before the listener is attached, so that selection fires
        // nothing; the listener is then called once by hand to load the first section, and only
        // later changes go through the registered listener.
        sectionTab.getTabAt(selectedPos).select();
        sectionTabListener.onTabSelected(sectionTab.getTabAt(sectionTab.getSelectedTabPosition()));
        sectionTab.addOnTabSelectedListener(sectionTabListener);
    }

    /**
     * Resets the view model's search state and empties the box without submitting, so no new
     * filter runs; before setupSearch has run there is no SearchView and nothing happens.
     */
    private void clearSearch() {
        if (!CommonUtils.isNull(searchView)) {
            reportsViewModel.resetSearch(false);
            searchView.setQuery("", false);
            searchView.clearFocus();
        }
    }

    /**
     * The ALL section shows the simulated score report in the WebView; any other section shows the
     * table.
     */
    private void fetchCumPerformanceForSelectedSection(QbankEnums.Section selectedSection) {
        if (selectedSection == null) return;

        updateSelectedSection(selectedSection);
        if (selectedSection.getSectionId() == QbankEnums.Section.ALL.getSectionId()) {
            getSimScoreReport();
        } else {
            getPerformanceForSectionSelected();
        }
    }

    /**
     * Keeps the section in the view model for this session and in preferences so it is selected
     * again on the next visit.
     */
    private void updateSelectedSection(QbankEnums.Section selectedSection) {
        reportsViewModel.selectedSection.set(selectedSection);
        setPrefSectionId(selectedSection.getSectionId());
    }

    /**
     * Hides the WebView; a section with no entry in cumPerformanceResultMap only sets isShowNoData
     * and leaves the table as it was.
     */
    private void getPerformanceForSectionSelected() {
        reportsViewModel.isWebViewVisible.set(false);
        if (reportsViewModel.cumPerformanceResultMap.get(reportsViewModel.selectedSection.get().getSectionId()) != null) {
            reportsViewModel.isShowNoData.set(false);
            setFilterLayoutBasedOnFilterMapValues();
            initializeCapsuleSearchAndFilterLayout();
            setDivisionList();
            displayGridLayout();
        } else {
            reportsViewModel.isShowNoData.set(true);
        }
    }

    /**
     * Loads a bundled HTML report chosen by qbank and device type, then pushes the scores into the
     * page once it has loaded; with no results nothing is loaded.
     */
    private void getSimScoreReport() {
        if (!CommonUtils.isNullOrEmpty(reportsViewModel.cumPerformanceResultMap)) {
            final CustomWebview16Above mWebView = binding.cumPerformanceWebView;
            mWebView.getSettings().setSupportZoom(false);
            if (reportsViewModel.qbankId == QbankEnums.QBANK_ID.SAT.getQbankId() || reportsViewModel.qbankId == QbankEnums.QBANK_ID.PSAT.getQbankId()) {
                mWebView.loadUrl("file:///android_asset/sat_sim_score_report.html");
            } else {
                if (reportsViewModel.isTablet)
                    mWebView.loadUrl("file:///android_asset/act_sim_report_for_tablet.html");
                else
                    mWebView.loadUrl("file:///android_asset/act_sim_report_for_mobile.html");
            }
            mWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, final String url) {
                    if (reportsViewModel.qbankId == QbankEnums.QBANK_ID.SAT.getQbankId() || reportsViewModel.qbankId == QbankEnums.QBANK_ID.PSAT.getQbankId()) {
                        // For SAT and PSAT, one setSatSimScores call is made per section that has
                        // simulated scores, passing qbank id, section id, section name, both
                        // scores and the correct, incorrect and omitted counts.
                        for(Map.Entry<Integer, CumPerformanceResult> result : reportsViewModel.cumPerformanceResultMap.entrySet()){
                            if(!CommonUtils.isNull(result.getValue().getSimScores()))
                                mWebView.evaluateJavascript("setSatSimScores(" + reportsViewModel.qbankId + "," + result.getKey() + ",'" + result.getValue().getSectionName() + "'," + result.getValue().getSimScores().getUsmleScore() + "," + result.getValue().getSimScores().getAssessmentScore() + "," + result.getValue().getCorrectCount() + "," + result.getValue().getIncorrectCount() + "," + result.getValue().getOmittedCount() + ")", null);
                        }
                    } else {
                        // Other qbanks use four sections; a section without simulated scores
                        // counts as 0. For example, scores of 30, 28, 32 and 27 sum to 117, and
                        // 117 / 4 = 29.25 rounds to an overall of 29.
                        double mathScore = 0.0, scienceScore = 0.0, englishScore = 0.0, readingScore = 0.0;
                        if(!CommonUtils.isNull(reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ACT_MATH.getSectionId()).getSimScores()))
                            mathScore = reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ACT_MATH.getSectionId()).getSimScores().getAssessmentScore();
                        if(!CommonUtils.isNull(reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ACT_SCIENCE.getSectionId()).getSimScores()))
                            scienceScore = reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ACT_SCIENCE.getSectionId()).getSimScores().getAssessmentScore();
                        if(!CommonUtils.isNull(reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ACT_ENGLISH.getSectionId()).getSimScores()))
                            englishScore = reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ACT_ENGLISH.getSectionId()).getSimScores().getAssessmentScore();
                        if(!CommonUtils.isNull(reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ACT_READING.getSectionId()).getSimScores()))
                            readingScore = reportsViewModel.cumPerformanceResultMap.get(QbankEnums.Section.ACT_READING.getSectionId()).getSimScores().getAssessmentScore();
                        int overallScore = (int) Math.round((mathScore + scienceScore + englishScore + readingScore) / 4);

                        // Only the tablet page draws the graph; both pages receive the score
                        // values.
                        if(reportsViewModel.isTablet)
                            mWebView.evaluateJavascript("generateGraph(" + overallScore + "," + mathScore + "," + scienceScore + "," + englishScore + "," + readingScore + ")", null);

                        mWebView.evaluateJavascript("setACTsimScore(" + overallScore + "," + mathScore + "," + scienceScore + "," + englishScore + "," + readingScore + ")", null);
                    }
                }
            });

            // Set once loading has started, not when the page finishes.
            reportsViewModel.isWebViewVisible.set(true);
        }
    }

    /**
     * Reports whether the IS_FROM_ASSESSMENT_SCREEN argument was true when the view was created.
     */
    public boolean isFromAssessmentFragmentScreen() {
        return isFromAssessmentScreen;
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored; every filter control must carry one of the tag strings
        // below in its layout.
        if(v.getTag() == null)
            return;

        switch (v.getTag().toString()) {
            case "RESET":
                // Reset writes the defaults into the unsaved selection only and refreshes the
                // controls; the saved filter and the table change only if Update is pressed.
                initializeFilterDefaultSelections(true);
                setFilterLayoutBasedOnFilterMapValues();
                break;

            case "BACK":
                // The unsaved edits are discarded first, so the panel closes showing the last
                // applied state.
                closeFilterViewWithoutUpdatingFilter();
                closeFilterView();
                break;

            case "FILTER_BY":
                showHideFilterMenu(reportsViewModel.isFilterViewOpened);
                break;

            case "SCORE":
                updateScoreBoolAndShowScoreBar();
                break;

            case "QBANK_USAGE":
                updateQbankUsageBoolAndHideScoreBar();
                break;

            case "CORRECT":
                // A check box has already toggled when its click is delivered, so isChecked
                // returns the new state that is recorded.
                boolean isCorrectChecked = ((CheckBox) filterPopupView.findViewById(R.id.correctCheckBox)).isChecked();
                updateUnsavedScoreBarSelectionMap(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct, isCorrectChecked);
                break;

            case "INCORRECT":
                boolean isInCorrectChecked = ((CheckBox) filterPopupView.findViewById(R.id.inCorrectCheckBox)).isChecked();
                updateUnsavedScoreBarSelectionMap(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect, isInCorrectChecked);
                break;

            case "OMITTED":
                boolean isOmittedChecked = ((CheckBox) filterPopupView.findViewById(R.id.omittedCheckBox)).isChecked();
                updateUnsavedScoreBarSelectionMap(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted, isOmittedChecked);
                break;

            case "SUBJECT_VIEW":
                // Only records the new switch state in the unsaved field; the table changes after
                // Update.
                SwitchCompat scb = filterPopupView.findViewById(R.id.subjectSwitchButton);
                boolean isSwitchChecked = scb.isChecked();
                reportsViewModel.isSubjectViewOnUnsaved = isSwitchChecked;
                break;

            case "UPDATE":
                // Tells the tablet popup's dismiss listener that the edits were committed, so it
                // does not revert them while the popup closes.
                if(isTablet)
                    reportsViewModel.isUpdateClickedOnTablet = true;

                // Commits and redraws only when the unsaved values differ from the saved ones; the
                // commit must come before displayGridLayout, which reads the saved fields.
                if (reportsViewModel.isFilterUpdateRequired()) {
                    reportsViewModel.isDefaultFilterSelection = false;
                    updateScoreBarSelectionMap();
                    displayGridLayout();
                    binding.filterBtn.setTextColor(getResources().getColor(R.color.perform_avg_rank));
                }
                closeFilterView();

                // Checked after closing: when the committed values equal the defaults, the button
                // goes back to dark gray and the default flag is set again.
                if (reportsViewModel.isDefaultFilterSelection()) {
                    reportsViewModel.isDefaultFilterSelection = true;
                    binding.filterBtn.setTextColor(getResources().getColor(R.color.dark_gray));
                }
                break;
        }
    }

    /**
     * Discards unsaved edits by copying every saved value into its unsaved counterpart.
     */
    private void closeFilterViewWithoutUpdatingFilter() {
        reportsViewModel.isScoreSelectedUnsaved = reportsViewModel.isScoreSelected;
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved.clear();
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved.putAll(reportsViewModel.scoreBarDisplaySelectionMap);
        reportsViewModel.isSubjectViewOnUnsaved = reportsViewModel.isSubjectViewOn;
    }

    /**
     * Commits the three unsaved settings into the saved fields that the row builders read.
     */
    private void updateScoreBarSelectionMap() {
        reportsViewModel.isScoreSelected = reportsViewModel.isScoreSelectedUnsaved;
        reportsViewModel.scoreBarDisplaySelectionMap.clear();
        reportsViewModel.scoreBarDisplaySelectionMap.putAll(reportsViewModel.scoreBarDisplaySelectionMapUnsaved);
        reportsViewModel.isSubjectViewOn = reportsViewModel.isSubjectViewOnUnsaved;
    }

    private void updateUnsavedScoreBarSelectionMap(QbankEnums.ReportsScoreBarDisplaySelectionEnums reportsScoreBarDisplaySelectionEnums, boolean isChecked) {
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved.put(reportsScoreBarDisplaySelectionEnums, isChecked);
    }

    /**
     * Score mode shows the Correct, Incorrect and Omitted options; usage mode below hides them.
     * Both change the unsaved value only.
     */
    private void updateScoreBoolAndShowScoreBar() {
        reportsViewModel.isScoreSelectedUnsaved = true;
        CommonUtils.showHideGone(filterPopupView.findViewById(R.id.scoreBarDisplayLayout), true);
    }

    private void updateQbankUsageBoolAndHideScoreBar() {
        reportsViewModel.isScoreSelectedUnsaved = false;
        CommonUtils.showHideGone(filterPopupView.findViewById(R.id.scoreBarDisplayLayout), false);
    }

    /**
     * Returns SECTION_EMPTY (-1) both when nothing was stored and when there is no activity.
     */
    private int getPrefSectionId() {
        if (subscriptionActivity != null) {
            return subscriptionActivity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).getInt("SECTION_ID", SECTION_EMPTY);
        }
        return -1;
    }

    private void setPrefSectionId(int sectionId) {
        if (subscriptionActivity != null) {
            // apply() writes asynchronously; the value is readable again from the same preferences
            // object right away.
            subscriptionActivity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putInt("SECTION_ID", sectionId).apply();
        }
    }

    /**
     * Defaults are score mode, subject view off, and a score bar showing Correct only. After a
     * reset the unsaved map is {Correct: true, Incorrect: false, Omitted: false} while the saved
     * map keeps its values until Update.
     */
    private void initializeFilterDefaultSelections(boolean isResetClicked) {
        reportsViewModel.isResetClicked = isResetClicked;
        reportsViewModel.isScoreSelected = true;
        reportsViewModel.isSubjectViewOn = false;

        // Either map may be missing on a first run, so both are created here before use.
        if (reportsViewModel.scoreBarDisplaySelectionMap == null) {
            reportsViewModel.scoreBarDisplaySelectionMap = new HashMap<>();
        }
        if (reportsViewModel.scoreBarDisplaySelectionMapUnsaved == null) {
            reportsViewModel.scoreBarDisplaySelectionMapUnsaved = new HashMap<>();
        } else {
            reportsViewModel.scoreBarDisplaySelectionMapUnsaved.clear();
        }
        // All three keys are always written, which setFilterLayoutBasedOnFilterMapValues relies on
        // when it unboxes these values into check boxes.
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct, true);
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect, false);
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted, false);
        reportsViewModel.isScoreSelectedUnsaved = reportsViewModel.isScoreSelected;
        reportsViewModel.isSubjectViewOnUnsaved = reportsViewModel.isSubjectViewOn;

        SwitchCompat scb = filterPopupView.findViewById(R.id.subjectSwitchButton);
        scb.setChecked(false);

        // Apply the defaults to the saved selection unless this is a reset
        if (!isResetClicked) {
            reportsViewModel.scoreBarDisplaySelectionMap.clear();
            reportsViewModel.scoreBarDisplaySelectionMap.putAll(reportsViewModel.scoreBarDisplaySelectionMapUnsaved);
        }
    }

    /**
     * A true argument closes the panel. Otherwise the panel opens: the keyboard is closed, the
     * topic note is shown only on the topics tab, and on tablets the popup is created.
     */
    private void showHideFilterMenu(Boolean isFilterViewOpened) {
        if (isFilterViewOpened) {
            closeFilterView();
        } else {
            CommonUtils.closeKeyBoard(subscriptionActivity);
            reportsViewModel.isFilterViewOpened = true;
            if (reportsViewModel.selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
                filterPopupView.findViewById(R.id.topic_info).setVisibility(View.VISIBLE);
            } else {
                filterPopupView.findViewById(R.id.topic_info).setVisibility(View.GONE);
            }

            if(isTablet) {
                displayFilterViews(binding.filterBtn);
            }

            // The controls are synced from the unsaved values each time the panel opens, so they
            // show the edits pending since the last Update or Back.
            setFilterLayoutBasedOnFilterMapValues();

            // Phones slide the embedded panel up over 200 ms and make its container visible;
            // tablets rely on the popup instead.
            if (!isTablet) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slideup);
                anim.setDuration(200);
                filterPopupView.startAnimation(anim);
                CommonUtils.showHideGone(filterPopupParent, reportsViewModel.isFilterViewOpened);
            }
        }
    }

    /**
     * Simulated exams hide the score/usage choice; the score-bar options stay visible only in
     * score mode. Unboxing a missing map value would throw, so all three keys must be present.
     */
    private void setFilterLayoutBasedOnFilterMapValues() {
        if(reportsViewModel.isSim){
            filterPopupView.findViewById(R.id.showScoreQbankUsageLayout).setVisibility(View.GONE);
        } else {
            ((AppCompatRadioButton)filterPopupView.findViewById(R.id.showScoreRadioButton)).setChecked(reportsViewModel.isScoreSelectedUnsaved);
            ((AppCompatRadioButton)filterPopupView.findViewById(R.id.showQbankUsageRadioButton)).setChecked(!reportsViewModel.isScoreSelectedUnsaved);
        }

        CommonUtils.showHideGone(filterPopupView.findViewById(R.id.scoreBarDisplayLayout), reportsViewModel.isScoreSelectedUnsaved);

        ((CheckBox)filterPopupView.findViewById(R.id.correctCheckBox)).setChecked(reportsViewModel.scoreBarDisplaySelectionMapUnsaved.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct));
        ((CheckBox)filterPopupView.findViewById(R.id.inCorrectCheckBox)).setChecked(reportsViewModel.scoreBarDisplaySelectionMapUnsaved.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect));
        ((CheckBox)filterPopupView.findViewById(R.id.omittedCheckBox)).setChecked(reportsViewModel.scoreBarDisplaySelectionMapUnsaved.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted));

        showSubjectViewFilterSelection();

    }

    /**
     * The subject-view switch appears only for a non-simulated STEP1 qbank on the SYSTEMS report
     * type, showing the unsaved value; it is hidden everywhere else.
     */
    private void showSubjectViewFilterSelection(){
        if( !reportsViewModel.isSim && reportsViewModel.qbankId == QbankEnums.QBANK_ID.STEP1.getQbankId() && reportsViewModel.selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
            filterPopupView.findViewById(R.id.subjectViewSwitchLayout).setVisibility(View.VISIBLE);
            SwitchCompat scb = filterPopupView.findViewById(R.id.subjectSwitchButton);
            scb.setChecked(reportsViewModel.isSubjectViewOnUnsaved);
        } else {
            filterPopupView.findViewById(R.id.subjectViewSwitchLayout).setVisibility(View.GONE);
        }
    }

    /**
     * The flag is cleared first; on phones the container is hidden only when the 200 ms slide-down
     * ends, reading the flag at that moment. On tablets dismissing the popup runs its dismiss
     * listener.
     */
    private void closeFilterView() {
        reportsViewModel.isFilterViewOpened = false;
        if (!isTablet) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slidedown);
            anim.setDuration(200);
            filterPopupView.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    CommonUtils.showHideGone(filterPopupParent, reportsViewModel.isFilterViewOpened);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            if(pw != null && pw.isShowing())
                pw.dismiss();
        }
    }

    /**
     * Nothing to clear before displayHeaders has looked up the table containers for the first
     * time.
     */
    private void removeTableLayoutViews() {
        if (fixedColumn == null || scrollablePart == null || fixedHeader == null || scrollableHeader == null)
            return;

        fixedColumn.removeAllViews();
        scrollablePart.removeAllViews();
        fixedHeader.removeAllViews();
        scrollableHeader.removeAllViews();
    }

    /**
     * Shows the loading indicator, builds every row view on a new worker thread, then posts to the
     * main thread to attach them and hide the indicator. Each call starts its own thread, and
     * whichever lists are stored when a posted task runs are attached.
     */
    private void displayGridLayout() {
        try {
            reportsViewModel.isLoadingVisible.set(true);
            new Thread(new Runnable() {
                public void run() {
                    setHorizontalScrollview(reportsViewModel.divisionList);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bindFixedAndScrollableViews();
                            reportsViewModel.isLoadingVisible.set(false);
                        }
                    });
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing once the fragment has no context. Otherwise it clears all four tables, rebuilds
     * both header rows and attaches the row views; the lists are read under the lock that the
     * worker uses to publish them.
     */
    private void bindFixedAndScrollableViews(){
        try {
            if (getContext() != null) {
                removeTableLayoutViews();
                displayHeaders();

                List<View> fixedViews;
                List<View> scrollableViews;
                synchronized (this) {
                    fixedViews = fixedViewList;
                    scrollableViews = scrollableViewList;
                }
                // Children are added in list order, so child index i in both panes is row i, which
                // the row click listeners depend on.
                for (View view : fixedViews) {
                    fixedColumn.addView(view);
                }
                for (View view : scrollableViews) {
                    scrollablePart.addView(view);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the table containers again on every redraw and adds fresh headers, then registers
     * the listeners that keep the panes aligned.
     */
    private void displayHeaders() {
        ViewGroup performanseReportsScrollView = binding.performanceReportsScrollview.findViewById(R.id.performance_reports_scrollview);
        fixedHeader = performanseReportsScrollView.findViewById(R.id.fixed_column_header);
        View fixedHeaderView = getSubListHeaderView(reportsViewModel.performanceReportHeaderMap, true);
        fixedHeader.addView(fixedHeaderView);
        scrollableHeader = performanseReportsScrollView.findViewById(R.id.table_header);
        View scrollableHeaderView = getSubListHeaderView(reportsViewModel.performanceReportHeaderMap, false);
        scrollableHeader.addView(scrollableHeaderView);
        fixedColumn = performanseReportsScrollView.findViewById(R.id.fixed_column);
        scrollablePart = performanseReportsScrollView.findViewById(R.id.scrollable_part);
        scrollViewC = performanseReportsScrollView.findViewById(R.id.scrollViewC);
        scrollViewD = performanseReportsScrollView.findViewById(R.id.scrollViewD);
        horizontalScrollViewB = performanseReportsScrollView.findViewById(R.id.horizontalScrollViewB);
        horizontalScrollViewD = performanseReportsScrollView.findViewById(R.id.horizontalScrollViewD);

        // For synchronising the vertical scroll view
        scrollViewC.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int srcollY, int oldscrollX, int oldSrcollY) {
                scrollViewD.scrollTo(0, srcollY);
            }
        });

        scrollViewD.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int srcollY, int oldscrollX, int oldSrcollY) {
                scrollViewC.scrollTo(0, srcollY);
            }
        });

        // Keeps the header row in step with the body and raises the fixed column only while the
        // body is scrolled past its start. With content 1200 px wide and a 800 px viewport,
        // maxScroll is 400: at 0 there is no shadow, and from 1 to 400 the header gets 8 and the
        // column 16.
        horizontalScrollViewD.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int srcollY, int oldscrollX, int oldSrcollY) {
                horizontalScrollViewB.scrollTo(scrollX, 0);
                int maxScroll = horizontalScrollViewD.getChildAt(0).getMeasuredWidth() - view.getMeasuredWidth();
                if (horizontalScrollViewD.getScrollX() == 0 || horizontalScrollViewD.getScrollX() > maxScroll) {
                    fixedHeader.setElevation(0.0F);
                    scrollViewC.setElevation(0.0F);
                } else {
                    fixedHeader.setElevation(8.0F);
                    scrollViewC.setElevation(16.0F);
                }

            }
        });

        // Same rule as the body listener, for scrolls that start on the header row.
        horizontalScrollViewB.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int srcollY, int oldscrollX, int oldSrcollY) {
                horizontalScrollViewD.scrollTo(scrollX, 0);
                int maxScroll = horizontalScrollViewD.getChildAt(0).getMeasuredWidth() - view.getMeasuredWidth();
                if (horizontalScrollViewD.getScrollX() == 0 || horizontalScrollViewD.getScrollX() > maxScroll) {
                    fixedHeader.setElevation(0.0F);
                    scrollViewC.setElevation(0.0F);
                } else {
                    fixedHeader.setElevation(8.0F);
                    scrollViewC.setElevation(16.0F);
                }
            }
        });
    }

    /**
     * Builds one fixed and one scrollable view per division, each tagged with its row index, and
     * binds the click, long-press and create-test handlers. The finished lists replace the old
     * ones only after the whole loop succeeds.
     */
    private void setHorizontalScrollview(List<PerformanceDiv> performanceDivList) {
        try {
            List<View> fixedViews = new ArrayList<>();
            List<View> scrollableViews = new ArrayList<>();

            for (int i = 0; i < performanceDivList.size(); i++) {
                // The sub-rows shown under a division depend on the current report type.
                List<PerformanceDiv> subList = reportsViewModel.getSubListForSelectedCategory(reportsViewModel.selectedDivisionCategoryTab, performanceDivList.get(i));
                final int index = i;

                // Only the first row is built already expanded.
                View fixedColumnView = getFirstColumnView(inflater, i, performanceDivList, subList, reportsViewModel.isScoreSelected, getContext(), reportsViewModel.scoreBarDisplaySelectionMap, (i == 0));
                fixedViews.add(fixedColumnView);
                fixedColumnView.setTag(i);

                View scrollableColumnsView = getOtherColumnsView(performanceDivList.get(i), i, (i == 0));
                scrollableViews.add(scrollableColumnsView);
                scrollableColumnsView.setTag(i);

                // The create-test icon is looked up only when it was built: getOtherColumnsView
                // adds it under this same condition, not topics and not simulated, and tags it by
                // row index.
                if (reportsViewModel.selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId() && !reportsViewModel.isSim) {
                    ImageView createTestImg = scrollableColumnsView.findViewWithTag("actionView" + index);
                    createTestImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The list passed in is the view model's divisionList, which later
                            // rebuilds may shrink, so the index is checked before use.
                            if (index < performanceDivList.size())
                                showCreateTestDialog(performanceDivList.get(index));
                        }
                    });
                }

                // Toggles the tapped row's expansion in both panes: the tag is the child index in
                // fixedColumn and scrollablePart, the sub-rows and divider lines are shown or
                // hidden, and the expanded row gets a gray background. Rows without sub-rows
                // ignore taps.
                fixedColumnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(subList.isEmpty())
                            return;

                        Integer tag = (Integer) view.getTag();
                        TableLayout sublist = fixedColumn.getChildAt(tag).findViewById(R.id.table_layout);
                        View sublist_divider_line = fixedColumn.getChildAt(tag).findViewById(R.id.tabLayout_sublist_divider_line);
                        LinearLayout rowScrollable = scrollablePart.getChildAt(tag).findViewById(R.id.linearLayout);
                        LinearLayout rowFixed =  fixedColumn.getChildAt(tag).findViewById(R.id.performance_reports_fixed_column_main_list_layout);

                        if (sublist.getVisibility() == View.VISIBLE) {
                            TableLayout sublist_right_panel = scrollablePart.getChildAt(tag).findViewById(R.id.table_layout);
                            View sublist_divider_line_right_panel = scrollablePart.getChildAt(tag).findViewById(R.id.tabLayout_sublist_divider_line);

                            sublist.setVisibility(View.GONE);
                            sublist_divider_line.setVisibility(View.GONE);
                            sublist_right_panel.setVisibility(View.GONE);
                            sublist_divider_line_right_panel.setVisibility(View.GONE);
                            
                            rowScrollable.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                            rowFixed.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                        } else {
                            sublist.setVisibility(View.VISIBLE);
                            sublist_divider_line.setVisibility(View.VISIBLE);

                            rowScrollable.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7));
                            rowFixed.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7));

                            // Looks up the row's division by the same index in divisionList to
                            // decide whether the right pane has sub-rows to show.
                            PerformanceDiv performanceDiv = reportsViewModel.divisionList.get(tag);
                            List<PerformanceDiv> subList1 = reportsViewModel.getSubListForSelectedCategory(reportsViewModel.selectedDivisionCategoryTab, performanceDiv);

                            for (int j = 0; j < subList1.size(); j++) {
                                TableLayout sublist_right_panel = scrollablePart.getChildAt(tag).findViewById(R.id.table_layout);
                                View sublist_divider_line_right_panel = scrollablePart.getChildAt(tag).findViewById(R.id.tabLayout_sublist_divider_line);

                                sublist_right_panel.setVisibility(View.VISIBLE);
                                sublist_divider_line_right_panel.setVisibility(View.VISIBLE);
                            }
                        }
                        fixedColumn.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line, getContext().getTheme()));
                        scrollablePart.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line, getContext().getTheme()));
                    }
                });

                // Mirrors the fixed-column toggle, but decides from the right pane's sub-table
                // visibility, and also turns on middle dividers in both tables.
                scrollableColumnsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(subList.isEmpty())
                            return;

                        Integer tag = (Integer) view.getTag();
                        TableLayout sublistRight_sublist_divider_line = scrollablePart.getChildAt(tag).findViewById(R.id.table_layout);
                        TableLayout sublistLeft_right_panel = fixedColumn.getChildAt(tag).findViewById(R.id.table_layout);
                        LinearLayout rowScrollable = scrollablePart.getChildAt(tag).findViewById(R.id.linearLayout);
                        LinearLayout rowFixed =  fixedColumn.getChildAt(tag).findViewById(R.id.performance_reports_fixed_column_main_list_layout);
                        View rightTableDividerLine= scrollablePart.getChildAt(tag).findViewById(R.id.tabLayout_sublist_divider_line);
                        View leftTableDividerLine = fixedColumn.getChildAt(tag).findViewById(R.id.tabLayout_sublist_divider_line);

                        if (sublistRight_sublist_divider_line.getVisibility() == View.VISIBLE) {
                            sublistRight_sublist_divider_line.setVisibility(View.GONE);
                            sublistLeft_right_panel.setVisibility(View.GONE);

                            rowScrollable.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                            rowFixed.setBackgroundColor(getContext().getResources().getColor(R.color.white));

                            rightTableDividerLine.setVisibility(View.GONE);
                            leftTableDividerLine.setVisibility(View.GONE);
                        } else {
                            sublistRight_sublist_divider_line.setVisibility(View.VISIBLE);
                            sublistLeft_right_panel.setVisibility(View.VISIBLE);

                            rowScrollable.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7));
                            rowFixed.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7));

                            leftTableDividerLine.setVisibility(View.VISIBLE);
                            rightTableDividerLine.setVisibility(View.VISIBLE);

                        }

                        fixedColumn.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        scrollablePart.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

                        fixedColumn.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line, getContext().getTheme()));
                        scrollablePart.setDividerDrawable(getResources().getDrawable(R.drawable.divider_line, getContext().getTheme()));
                    }
                });

                // Long press opens the create-test dialog for non-topic, non-simulated rows.
                // Returning false leaves the press unconsumed, so the release also delivers the
                // row's click and toggles its sub-rows.
                fixedColumnView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (reportsViewModel.selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId() && !reportsViewModel.isSim)
                            showDialog(view);
                        return false;
                    }
                });

                scrollableColumnsView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (reportsViewModel.selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId() && !reportsViewModel.isSim)
                            showDialog(view);
                        return false;
                    }
                });
            }
            // Both lists are published together under the lock, so the main thread never sees one
            // new list and one old list.
            synchronized (this) {
                fixedViewList = fixedViews;
                scrollableViewList = scrollableViews;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /* Function to get performance reports first view */
    private View getFirstColumnView(LayoutInflater layoutInflater, int rowPos, List<PerformanceDiv> performanceDivList, List<PerformanceDiv> subList, boolean isScoreModeOn, Context context, Map<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> scoreBarSelectionMap, boolean isFirstItem) {
        View convertView = layoutInflater.inflate(R.layout.perfomance_reports_first_column_with_tablayout, null);
        TextView mainTxtView = convertView.findViewById(R.id.mainTextView);
        mainTxtView.setTag("mainTextView");
        mainTxtView.setText(performanceDivList.get(rowPos).getDivName());
        ImageView performanceBarImg = convertView.findViewById(R.id.performanceBarImg);
        performanceBarImg.setTag("performanceBarImg");
        if (isScoreModeOn) {
            performanceBarImg.setImageDrawable(new PerformanceBarDrawable(context, performanceDivList.get(rowPos).getCorrectCount(), performanceDivList.get(rowPos).getIncorrectCount(), performanceDivList.get(rowPos).getOmittedCount(), scoreBarSelectionMap));
        } else {
            performanceBarImg.setImageDrawable(new PerformanceBarDrawable(context, true, performanceDivList.get(rowPos).getUsedQuestionCount(), performanceDivList.get(rowPos).getQuestionCount()));
        }

        // A division without sub-rows gets just the main row, with nothing to expand.
        if(subList.isEmpty())
        return convertView;

        for (int i = 0; i < subList.size(); i++) {
            TableLayout tableLayout = convertView.findViewById(R.id.table_layout);
            if (isFirstItem) {
                tableLayout.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.tabLayout_sublist_divider_line).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.performance_reports_fixed_column_main_list_layout).setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7));
            }
            tableLayout.addView(CommonViewUtils.getFirstSubListItem(layoutInflater, subList.get(i).getDivName(), true));
            tableLayout.setTag(i);
        }
        return convertView;
    }

    /**
     * The fixed header holds only the NAME column and the scrollable header holds every other
     * column, skipping USAGE for simulated exams. Tapping a header passes its tag, the category
     * id, to updateHeaderCategoryMapValue and redraws. Without a NAME entry the fixed side returns
     * an empty plain View.
     */
    private View getSubListHeaderView(LinkedHashMap<QbankEnums.PerformanceReportHeaderCategory, Boolean> performanceReportHeaderMap, boolean isFixed) {
        View view = new View(getContext());
        if (isFixed) {
            for (Map.Entry<QbankEnums.PerformanceReportHeaderCategory, Boolean> map : performanceReportHeaderMap.entrySet()) {
                if (map.getKey() == QbankEnums.PerformanceReportHeaderCategory.NAME) {
                    view = CommonViewUtils.getHeaderView(inflater, map.getKey().getHeaderCategoryDesc(), map.getValue(), map.getKey().getHeaderCategoryId(), getContext());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportsViewModel.updateHeaderCategoryMapValue((int) v.getTag());
                            displayGridLayout();
                        }
                    });
                    break;
                }
            }
        } else {
            view = getLayoutInflater().inflate(R.layout.performance_reports_scrollview_item, null);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            for (Map.Entry<QbankEnums.PerformanceReportHeaderCategory, Boolean> map : performanceReportHeaderMap.entrySet()) {
                if (map.getKey() != QbankEnums.PerformanceReportHeaderCategory.NAME) {
                    if(reportsViewModel.isSim && map.getKey() == QbankEnums.PerformanceReportHeaderCategory.USAGE)
                        continue;

                    View scrollableView;
                    if (map.getKey().getHeaderCategoryId() == performanceReportHeaderMap.size() - 1) {
                        scrollableView = CommonViewUtils.getHeaderView(inflater, map.getKey().getHeaderCategoryDesc(), map.getValue(), map.getKey().getHeaderCategoryId(), getContext());
                    } else
                        scrollableView = CommonViewUtils.getHeaderView(inflater, map.getKey().getHeaderCategoryDesc(), map.getValue(), map.getKey().getHeaderCategoryId(), getContext());

                    linearLayout.addView(scrollableView);
                    scrollableView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportsViewModel.updateHeaderCategoryMapValue((int) v.getTag());
                            displayGridLayout();
                        }
                    });
                }
            }
        }
        return view;
    }

    /**
     * Builds a row's stat cells in a fixed order, which the header row built from the header map
     * must match for the columns to line up. The topics type shows used and total in separate
     * cells; other non-simulated types show them as "used/total".
     */
    private View getOtherColumnsView(PerformanceDiv performanceDiv, int rowPos, boolean isItemFirst) {
        View view = getLayoutInflater().inflate(R.layout.performance_reports_scrollview_item, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

        if(reportsViewModel.selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
            linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, String.valueOf(performanceDiv.getUsedQuestionCount()), false, rowPos));
            linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, String.valueOf(performanceDiv.getQuestionCount()), false, rowPos));
        }

        if(reportsViewModel.selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId() && !reportsViewModel.isSim) {
            linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, performanceDiv.getUsedQuestionCount() + "/" + performanceDiv.getQuestionCount(), false, rowPos));
        }

        // Percentages are truncated by the int cast, so 12 correct at 66.7% reads "12 (66%)".
        linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, performanceDiv.getCorrectCount() + " (" + (int) performanceDiv.getCorrectPercent() + "%)", false, rowPos));
        linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, performanceDiv.getIncorrectCount() + " (" + (int) performanceDiv.getIncorrectPercent() + "%)", false, rowPos));
        linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, performanceDiv.getOmittedCount() + " (" + (int) performanceDiv.getOmittedPercent() + "%)", false, rowPos));


        // Percentile rank appears only when showPrank is set; a missing suffix shows "0th" here,
        // while sub-rows below show "-".
        if(reportsViewModel.showPrank) {
            if (!CommonUtils.isNullOrEmpty(performanceDiv.getPercentileRankTrailingLetters())) {
                linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, performanceDiv.getPercentileRank() + performanceDiv.getPercentileRankTrailingLetters(), false, rowPos));
            } else {
                linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, "0th", false, rowPos));
            }
        }

        // Non-topic types add the create-test icon cell (except for simulated exams) and one
        // sub-row per system or topic, each mirroring the main row's cells.
        if(reportsViewModel.selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId())
        {
            if(!reportsViewModel.isSim)
                linearLayout.addView(CommonViewUtils.getFirstItemMainView(inflater, "", true, rowPos));

             /* get sublist for each item (can be system or topic) */
            List<PerformanceDiv> subList = reportsViewModel.getSubListForSelectedCategory(reportsViewModel.selectedDivisionCategoryTab, performanceDiv);
            if(subList.isEmpty())
                return view;

            for (int i = 0; i < subList.size(); i++) {
                View viewSub = getLayoutInflater().inflate(R.layout.performance_reports_scrollview_sublist_item, null);
                LinearLayout linearLayoutSub = (LinearLayout) viewSub.findViewById(R.id.linearLayout_sublist);
                TableLayout sublist = (TableLayout) view.findViewById(R.id.table_layout);
                if (isItemFirst) {
                    sublist.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tabLayout_sublist_divider_line).setVisibility(View.VISIBLE);
                    linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7f7f7));
                }

                if(!reportsViewModel.isSim)
                    linearLayoutSub.addView(CommonViewUtils.getFirstSubListItem(inflater, subList.get(i).getUsedQuestionCount() + "/" + subList.get(i).getQuestionCount(), false));

                linearLayoutSub.addView(CommonViewUtils.getFirstSubListItem(inflater, (subList.get(i).getCorrectCount() + " (" + (int) subList.get(i).getCorrectPercent() + "%)"), false));
                linearLayoutSub.addView(CommonViewUtils.getFirstSubListItem(inflater, (subList.get(i).getIncorrectCount() + " (" + (int) subList.get(i).getIncorrectPercent() + "%)"), false));
                linearLayoutSub.addView(CommonViewUtils.getFirstSubListItem(inflater, (subList.get(i).getOmittedCount() + " (" + (int) subList.get(i).getOmittedPercent() + "%)"), false));

                if(!CommonUtils.isNullOrEmpty(subList.get(i).getPercentileRankTrailingLetters())){
                    linearLayoutSub.addView(CommonViewUtils.getFirstSubListItem(inflater, subList.get(i).getPercentileRank() + subList.get(i).getPercentileRankTrailingLetters(), false));
                }else {
                    linearLayoutSub.addView(CommonViewUtils.getFirstSubListItem(inflater, "-", false));
                }
                sublist.addView(viewSub);
            }
        }

        return view;
    }

    /* Function to show Dialog */
    private void showCreateTestDialog(PerformanceDiv performanceDiv) {
        reportsViewModel.isCreateTestDialogOpened = true;
        reportsViewModel.lastClickedRowPerformDivData = performanceDiv;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        alertDialogBuilder.setTitle("Create Test")
                .setMessage("Practice your questions for " + (performanceDiv.getDivName() == null ? "" : performanceDiv.getDivName()))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        reportsViewModel.isCreateTestDialogOpened = false;
                    }
                }).setPositiveButton("Create", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                reportsViewModel.isCreateTestDialogOpened = false;
                setCreateTestCriteria(performanceDiv);
                navigateToCreateTestForPerformanceFragment(performanceDiv);
            }
        }).create();
        alertDialogBuilder.show();
    }

    /**
     * Replaces the shared criteria with a new one holding the selected section; on the topics type
     * it also adds a single entry with system id "0" and the division id as topic id, then stores
     * it on the application again.
     */
    private void setCreateTestCriteria(PerformanceDiv performanceDiv) {
        qbankApplication.setCreateTestCriteria(new CreateTestCriteria());
        reportsViewModel.createTestCriteria = qbankApplication.getCreateTestCriteria();
        if (qbankApplication != null && reportsViewModel.createTestCriteria != null) {
            /* Set section selected from performance reports page */
            reportsViewModel.createTestCriteria.setSection(reportsViewModel.selectedSection.get());
            if (reportsViewModel.selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
                SystemIdsWithTopicIds systemIdsWithTopicIds = new SystemIdsWithTopicIds("0", String.valueOf(performanceDiv.getDivId()));
                List<SystemIdsWithTopicIds> systemIdsWithTopicIdsList = new ArrayList<>();
                systemIdsWithTopicIdsList.add(systemIdsWithTopicIds);
                reportsViewModel.createTestCriteria.setSystemIdsWithTopicIdsList(systemIdsWithTopicIdsList);
            }

            qbankApplication.setCreateTestCriteria(reportsViewModel.createTestCriteria);
        }
    }

    /**
     * @param view Here, we need to change the properties for displaying filter based on the view clicked and width of the PopPupWindow
     */
    private void displayFilterViews(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                Configuration configuration = getResources().getConfiguration();
                double widthScale = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.35 : 0.50;
                int width = CommonUtils.getScaledWidth(widthScale, getContext());

                pw = new PopupWindow(reportsFilterPopupLayoutTabletBinding.getRoot(), width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));

                // Setting the popup's elevation
                pw.setElevation(20);

                pw.showAsDropDown(view, -(pw.getWidth() - binding.filterBtn.getWidth() + 10), 10);

                // Any dismissal not caused by Update discards the unsaved edits; the Update flag,
                // the open flag and the reset flag are then all cleared for the next time.
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if(!reportsViewModel.isUpdateClickedOnTablet)
                            closeFilterViewWithoutUpdatingFilter();
                        reportsViewModel.isUpdateClickedOnTablet = false;
                        reportsViewModel.isFilterViewOpened = false;
                        reportsViewModel.isResetClicked = false;
                    }
                });
            }
        });
    }

    /* Shows the create test dialog for the long-pressed row */
    private void showDialog(View view) {
        Integer tag = (Integer) view.getTag();
        if(fixedColumn != null) {
            TextView divisionTxtVw = fixedColumn.getChildAt(tag).findViewById(R.id.mainTextView);
            PerformanceDiv performanceDiv = reportsViewModel.searchMainDivision(divisionTxtVw.getText().toString());
            showCreateTestDialog(performanceDiv);
        }
    }

    /**
     * Opens the create-test screen in SubscriptionPopupActivity, passing the division as JSON, the
     * report type and the saved subject-view flag.
     */
    private void navigateToCreateTestForPerformanceFragment(PerformanceDiv performanceDiv) {
        Intent intent = new Intent(getActivity(), SubscriptionPopupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("navigateTo", CreateTestForPerformanceFragment.TAG);
        bundle.putString(QbankConstants.PERFORMANCE_DIVISION, new Gson().toJson(performanceDiv));
        bundle.putInt(QbankConstants.DIVISION_CATEGORY, reportsViewModel.selectedDivisionCategoryTab);
        bundle.putBoolean(QbankConstants.IS_SUBJECT_VIEW_ON,  reportsViewModel.isSubjectViewOn);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
