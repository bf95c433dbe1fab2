/*
 * Shows the questions of a finished test, or of every block of a CPA exam simulation, in a list
 * the user can sort and narrow through a slide-up filter panel, and opens a chosen question in
 * review mode. Data come from an activity-scoped ReviewTestViewmodel: onActivityCreated reads the
 * arguments, then either starts a load or replays a cached result, and the view model's success
 * event builds either one recycler list or a tab strip with an expandable per-block list. Each
 * sort and narrow choice is held as both a position and a label; onClick updates them, and
 * filteredList or filteredListForExamSim rebuild the filtered lists, which the sort methods then
 * order and hand to the adapters. The choices survive recreation through RetainedFragment and
 * survive leaving the screen through the application's ReviewTestCriteria. Back navigation, the
 * analysis screen, the sim score alert and the app-rating popup are all started from this
 * fragment.
 */
package com.garritec.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.bean.ReviewTestCriteria;
import com.garritec.bean.SimPerformance;
import com.garritec.bean.TestRecordDetails;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.draw.PerformanceBarForSim;
import com.garritec.databinding.ReviewTestBinding;
import com.garritec.expandablelistadapters.ExamSimExampandableListAdapter;
import com.garritec.recycleradapters.ReviewTestRecyclerAdapter;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.ReviewTestViewmodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewTestFragment extends Fragment implements View.OnClickListener {
    /**
     * Used both as the toolbar title and as the name passed to setCurrentFragment before leaving
     * for the test player.
     */
    public static final String TAG = "Review Test";
    private SubscriptionActivity subscriptionActivity;
    private boolean isTablet;
    private ReviewTestBinding reviewTestBinding;
    private View reviewTest;
    /**
     * Record id from the TEST_ID argument; it keys the detail load and is passed to the analysis
     * screen.
     */
    private int parentTestRecordId;
    /**
     * Narrow labels for the current test type; each label's index becomes the id of its row in the
     * filter panel.
     */
    private List<String> narrowByLabelArr;
    /**
     * Sort labels from the string array, plus System and Category when the record's flags allow
     * them; indexes double as row ids.
     */
    private List<String> sortByLabelArr;
    /**
     * Position and label of the sort choice are stored together; the sort methods read the label
     * at this position, so the position must stay within sortByLabelArr.
     */
    private int sortBySelectedPosition;
    private String selectedSortByString;
    /**
     * The narrow position is only saved and restored; filtering itself goes by
     * selectedNarrowByString.
     */
    private int narrowBySelectedPosition;
    private String selectedNarrowByString;
    private View filterByBtn;
    private View analysisBtn;
    /**
     * Read once in onCreate and used only to size the sim score alert.
     */
    private int screenOrientation;
    private boolean isFilterViewOpened;
    //Contains reviewTest screen filterView View except background views(ie views present under Done button)
    private View filterView;
    /*  Contains reviewTest screen view, filterView view and background views(ie views present under Done button)  */
    private View filterViewParent;
    /**
     * The list the recycler adapter shows; in exam-sim mode it is pointed at the selected block's
     * own filtered list.
     */
    private List<Question> filteredQuestionList;
    private QbankApplication qbankApplication;
    private boolean isSim;
    /**
     * True when a sim test has just ended; it makes the score alert appear and is saved so the
     * alert returns after recreation.
     */
    private boolean isNclexSimTestEnded;
    private AlertDialog alertDialog;
    private boolean isCpaExamSim;
    private SimPerformance nclexSimPerformance;
    /**
     * True when the view model holds neither exam nor test details, so data must be fetched and
     * the filters applied afresh.
     */
    private boolean isServiceCallAndFilteringNeeded;
    private ExpandableListView examSimExpandableListView;
    private boolean isFromAssessmentScreen;
    private String assessmentName;
    /**
     * Kept from onActivityCreated so later steps can tell a fresh open (null) from a recreation.
     */
    private Bundle savedInstanceStateObj;
    private ReviewTestViewmodel reviewTestViewModel;
    private RecyclerView reviewTesRecyclerView;
    private ExamSimExampandableListAdapter examSimExpandableListAdapter;
    private ReviewTestCriteria reviewTestCriteria;
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Copied from the record's isShowSystems flag; it decides the extra System sort option and is
     * passed to the adapters.
     */
    private boolean isSystemAllowed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SubscriptionActivity; the cast fails for any other activity.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        isTablet = CommonUtils.isTablet(subscriptionActivity);
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);

        // Only redirects here; onActivityCreated repeats the check and stops setup if the
        // subscription is still missing.
        if (qbankApplication == null || qbankApplication.getSubscription() == null){
            CommonUtils.returnToLoginActivity(getActivity());
        }
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
        // Captured at creation, so a later rotation inside this instance does not change the alert
        // size chosen in showScoreAlert.
        screenOrientation = getResources().getConfiguration().orientation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The action bar title is set before the binding is inflated, using TAG as the visible
        // title.
        subscriptionActivity.getSupportActionBar().setTitle(TAG);
        reviewTestBinding = ReviewTestBinding.inflate(inflater, container, false);
        return  reviewTestBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Setup order matters below: the view model must exist before getDataFromBundle writes
        // into it, and initializeView resets the filter defaults before the retained bundle
        // overwrites them.
        super.onActivityCreated(savedInstanceState);

        /* hide keyboard if visible */
        View currentKeyboardFocusView = subscriptionActivity.getCurrentFocus();
        // Dismisses a keyboard left open by the previous screen so it does not cover the list.
        if (currentKeyboardFocusView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) subscriptionActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentKeyboardFocusView.getWindowToken(), 0);
        }

        if (qbankApplication == null || qbankApplication.getSubscription() == null){
            CommonUtils.returnToLoginActivity(getActivity());
            return;
        }

        // Keyed by class name on the activity, so the same view model and its loaded details
        // outlive this fragment's view and recreation.
        reviewTestViewModel = ViewModelProviders.of(subscriptionActivity).get(ReviewTestViewmodel.class.getCanonicalName(), ReviewTestViewmodel.class);
        reviewTestViewModel.init(qbankApplication.getApiService());
        // formId comes from the subscription first; a FORM_ID argument read by getDataFromBundle
        // on the next lines replaces it.
        reviewTestViewModel.formId = qbankApplication.getSubscription().getFormId();
        reviewTestViewModel.qbankId = qbankApplication.getSubscription().getqBankId();
        this.getDataFromBundle();

        // Anything opened from the assessment screen is treated as a sim, whatever the
        // subscription says.
        if(isFromAssessmentScreen){
            isSim = true;
        }else {
            isSim = qbankApplication.getSubscription().isSim();
        }
        savedInstanceStateObj = savedInstanceState;

        // Re-passes the API service after init so the view model holds it even when it was created
        // earlier.
        reviewTestViewModel.initializeApiService(qbankApplication.getApiService());
        reviewTestViewModel.parentTestRecordId = parentTestRecordId;
        reviewTestBinding.setReviewTestViewmodel(reviewTestViewModel);

        // reviewTest is the layer that is dimmed while the filter panel is open.
        reviewTest = reviewTestBinding.reviewTestLayout;
        /* Actionbar icons */
        Toolbar toobar = getActivity().findViewById(R.id.toolbar);
        filterByBtn = toobar.findViewById(R.id.filterByBtn);
        analysisBtn = toobar.findViewById(R.id.analysisBtn);

        reviewTestViewModel.isCpaExamSim = isCpaExamSim;

        // Computed before the branch below, which clears both details; it records whether cached
        // data existed when the fragment started.
        isServiceCallAndFilteringNeeded = reviewTestViewModel.examDetails == null && reviewTestViewModel.testRecordDetails == null;

        //Load Data
        if(savedInstanceState != null && !isServiceCallAndFilteringNeeded) {
            reviewTestViewModel.callGetTestOrExamRecordDetailSuccessEvent();
        }else{
            reviewTestViewModel.testRecordDetails = null;
            reviewTestViewModel.examDetails = null;
            if (isCpaExamSim) {
                reviewTestViewModel.getExamDetailsRx(parentTestRecordId);
            } else
                reviewTestViewModel.getTestRecordDetailsRx(parentTestRecordId);
        }

        // Toolbar options from other screens are hidden first; showHideAnalysisButton later shows
        // only the two this screen uses.
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        // Kept across calls so setReviewTestCriteria always has an object to fill.
        if(reviewTestCriteria == null){
            reviewTestCriteria =  new ReviewTestCriteria();
        }
        /* initiate and add event listeners to reviewTestActivity view and its decendants */
        initializeView();

        //Get data from Retained fragment
        Bundle bundle = RetainedFragment.getInstance(getFragmentManager()).popData();
        if(bundle==null) {
            // A fresh open takes the sim-ended flag from the application; a recreation takes it
            // from the retained bundle.
            isNclexSimTestEnded = qbankApplication.isNclexSimTestEnded();
        }else {
            sortBySelectedPosition = bundle.getInt("SORT_BY_POSITION");
            narrowBySelectedPosition = bundle.getInt("NARROW_BY_POSITION");
            isNclexSimTestEnded = bundle.getBoolean("IS_SIM_TEST_ENDED");
            isFilterViewOpened = bundle.getBoolean("IS_FILTER_VIEW_OPEN");
            selectedSortByString = bundle.getString("SELECTED_SORT_BY_WORD");
            selectedNarrowByString = bundle.getString("SELECTED_NARROW_BY_WORD");
        }
        // Assigned before the observers are registered, since the success handler uses the
        // recycler view right away.
        reviewTesRecyclerView = reviewTestBinding.reviewTesRecyclerView;
        loadViewmodelEvents();
    }

    private void getDataFromBundle() {
        // Each key is read only when present, so missing arguments leave the defaults in place.
        if (getArguments() != null) {

            if (getArguments().containsKey("TEST_ID")) {
                parentTestRecordId = getArguments().getInt("TEST_ID");
            }
            if (getArguments().containsKey("nclexSimBlockId")) {
                // Written straight into the view model, which is why this method runs after the
                // view model is obtained.
                reviewTestViewModel.nclexBlockId = getArguments().getInt("nclexSimBlockId");
            }
            if (getArguments().containsKey("IS_CPA_EXAM_SIM")) {
                isCpaExamSim = getArguments().getBoolean("IS_CPA_EXAM_SIM", false);
            }
            if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                isFromAssessmentScreen = getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN", false);
            }
            if (getArguments().containsKey("ASSESSMENT_NAME")) {
                assessmentName = getArguments().getString("ASSESSMENT_NAME");
            }
            if (getArguments().containsKey("FORM_ID")) {
                reviewTestViewModel.formId = (getArguments().getInt("FORM_ID"));
            }
        }
    }

    private void initializeReviewTestFragmentViews() {
        // Exam-sim mode is used only when the CPA flag is set and the exam map has at least one
        // block; otherwise a single loaded record is shown, and with neither nothing is built.
        if (isCpaExamSim && reviewTestViewModel.examDetails != null && reviewTestViewModel.examDetails.getTestRecordDetailsListMap().size() > 0) {
            initializeViewsForAllExamSim();
        } else if (!CommonUtils.isNull(reviewTestViewModel.testRecordDetails)) {
            initializeViewsForIndividualTest();
        }
    }

    private void initializeViewsForIndividualTest() {
        // For a CPA block shown through a tab, the score panel shows that block's own score and
        // average.
        if (isCpaExamSim) {
            reviewTestBinding.examSimScoreLayout.setVisibility(View.VISIBLE);
            setExamSimScores(reviewTestViewModel.testRecordDetails.getScore(), reviewTestViewModel.testRecordDetails.getAverageScore());
        }

        // Written-communication tests get only "All", "Omitted" and "Marked". A stored narrow
        // choice is found in whichever list is built here by its label, not by its position.
        if(reviewTestViewModel.testRecordDetails.getTestType() != null && reviewTestViewModel.testRecordDetails.getTestType() == QbankEnums.CpaTestType.WRITTEN_COMMUNICATION){
            narrowByLabelArr = new ArrayList<>(Arrays.asList("All", "Omitted", "Marked"));
        }else {
            narrowByLabelArr = new ArrayList<>(Arrays.asList("All", "Correct", "Incorrect", "Omitted", "Marked"));
        }
        // The sort labels are rebuilt on every call, so System and Category are added at most once
        // per build.
        sortByLabelArr = new ArrayList<>(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.review_test_screen_sort_by_array)));

        isSystemAllowed = reviewTestViewModel.testRecordDetails.isShowSystems();
        reviewTestViewModel.isCategoryAllowed = reviewTestViewModel.testRecordDetails.isShowCategory();

        // check feature flag for systems
        if(isSystemAllowed) {
            sortByLabelArr.add(getResources().getString(R.string.system));
        }
        else if(isTablet) {
            reviewTestBinding.subjectSystemHeading.setText(getResources().getString(R.string.subjects));
        }
        // check feature flag for category
        if(reviewTestViewModel.isCategoryAllowed) {
            if(isTablet) {
                reviewTestBinding.subjectSystemHeading.setText(getResources().getString(R.string.subjectSystemCategory));
            }
            sortByLabelArr.add(getResources().getString(R.string.category));
        }

        //set analysis button visibility
        showHideAnalysisButton();
        // The alertDialog check stops a second alert when this method runs again, for example on
        // each tab change.
        if (isNclexSimTestEnded && alertDialog == null) {
            showScoreAlert();
        }

        TextView reviewtestIndex = reviewTestBinding.reviewtestIndex;
        // The test name may hold HTML, so it is rendered through Html.fromHtml; without a name the
        // numeric record id is shown.
        if(!CommonUtils.isNullOrEmpty(reviewTestViewModel.testRecordDetails.getTestName())){
            reviewtestIndex.setText("Test Name: " + Html.fromHtml(reviewTestViewModel.testRecordDetails.getTestName()));
        }else{
            reviewtestIndex.setText("Test ID: " + reviewTestViewModel.testRecordDetails.getTestRecordId());
        }
        TextView scoreTV = reviewTestBinding.scoreTV;
        int score = reviewTestViewModel.testRecordDetails.getScore();
        scoreTV.setText(" / Score: " + score + "%");
        // On phones a header longer than 25 characters gets weight 1 so it shares the row with the
        // score text instead of pushing it out.
        if (!isTablet && reviewtestIndex.getText().toString().length() > 25) {
            reviewtestIndex.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }

        // check conditions for show app rating alert!
        if(qbankApplication.getSubscription().isEligibleToRate() &&(score) >= CommonUtils.getTopLevelProductRatingPercent(subscriptionActivity) && qbankApplication.isAppRatingFlagEnabled()){
            showAlertForAppRating();
        }

        /* Review test screen's sort by section, to display the available sort options */
        reviewSortBy();
        /* Review test screen's narrow by section, to display the available narrow options */
        reviewNarrowBy();

        /* Review test screen's questionList to display, based on selected sort by and narrow by options */
        /* initiate filterQuestionList */
        if(sortBySelectedPosition == 0 && narrowBySelectedPosition == 0){
            // An existing list is kept, so a block list assigned in onTabSelected is shown as it
            // is.
            if(filteredQuestionList == null){
                filteredQuestionList = new ArrayList<>();
                filteredQuestionList.addAll(reviewTestViewModel.testRecordDetails.getQuestionList());
            }

            // Gives the record a filtered list when it has none, because the test-launch handler
            // requires one.
            if(filteredQuestionList != null && reviewTestViewModel.testRecordDetails.getFilteredQuestionList() == null){
                reviewTestViewModel.testRecordDetails.setFilteredQuestionList(filteredQuestionList);
            }

            /* initiate review test Question List to display */
            int itemDecorationCount=reviewTesRecyclerView.getItemDecorationCount();

            // The divider is added only once; a second decoration would draw doubled lines.
            if(itemDecorationCount==0) {
                DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(getResources().getDrawable(R.drawable.review_test_list_item_divider));
                reviewTesRecyclerView.addItemDecoration(itemDecoration);
            }
            // A new adapter is built on each call instead of updating the old one.
            ReviewTestRecyclerAdapter adapter = new ReviewTestRecyclerAdapter(subscriptionActivity, filteredQuestionList, false, reviewTestViewModel,isTablet, isSystemAllowed,reviewTestViewModel.isCategoryAllowed);
            reviewTesRecyclerView.setAdapter(adapter);
            reviewTesRecyclerView.setLayoutManager(new LinearLayoutManager(reviewTesRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        }else{
            filteredList();
        }

        // Reopens the panel after recreation when the restored state says it was open.
        if(filterView!=null && isFilterViewOpened) {
            showHideFilterMenu(false);
        }
    }

    private void initializeViewsForAllExamSim() {
        // Exam-sim mode needs the tab strip; without it the method stops and nothing is shown.
        final TabLayout tabLayout = reviewTestBinding.tabLayoutMaster.tabLayout;
        if(tabLayout == null){
            return;
        }else {
            setExamSimScores(reviewTestViewModel.examDetails.getScore(), reviewTestViewModel.examDetails.getAverageScore());
            if (reviewTestBinding.testHeaderLayout != null) {
                reviewTestBinding.testHeaderLayout.setVisibility(View.GONE);
            }
            tabLayout.removeAllTabs();
            // Slot 0 holds All and each block key is used directly as an index, so the keys must
            // run from 1 to the number of blocks; for three blocks the titles are All, 1, 2, 3.
            String[] tabTitles = new String[reviewTestViewModel.examDetails.getTestRecordDetailsListMap().size() + 1];
            tabTitles[0] = "All";
            for (int testRecordId : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().keySet()) {
                tabTitles[testRecordId] = Integer.toString(testRecordId);
            }

            // Builds the filter options and filtered lists before the tabs exist, so the lists are
            // ready when a tab is selected.
            initializeExamSimViews();
            tabLayout.setVisibility(View.VISIBLE);
            CommonViewUtils.buildTabs(tabLayout, tabTitles);

            // initializeExamSimViews may already have created the expandable list; it is built
            // here only if it is still missing.
            if (examSimExpandableListView == null) {
                initializeExpandableList();
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // Tab 0 clears the single record and shows the whole-exam expandable list; any
                    // other tab uses its position as the block key in the exam map.
                    if (tab.getPosition() == 0) {
                        reviewTestViewModel.testRecordDetails = null;
                        examSimExpandableListView.setVisibility(View.VISIBLE);
                        reviewTesRecyclerView.setVisibility(View.GONE);
                        setExamSimScores(reviewTestViewModel.examDetails.getScore(), reviewTestViewModel.examDetails.getAverageScore());
                        // Refreshes the groups so filtering done while another tab was open shows
                        // up.
                        examSimExpandableListAdapter.applyDataSetChange();
                        CommonUtils.showHideGone(analysisBtn, true);
                    } else {
                        examSimExpandableListView.setVisibility(View.GONE);
                        reviewTesRecyclerView.setVisibility(View.VISIBLE);
                        reviewTestViewModel.testRecordDetails = (reviewTestViewModel.examDetails.getTestRecordDetailsListMap().get(tab.getPosition()));

                        if (!CommonUtils.isNull(reviewTestViewModel.testRecordDetails)) {
                            // The shown list is the block's own filtered list, so sorting or
                            // narrowing it later also changes what the exam list shows for that
                            // block.
                            filteredQuestionList = reviewTestViewModel.testRecordDetails.getFilteredQuestionList();
                            initializeViewsForIndividualTest();
                        }
                    }
                    // Saved in the view model so the same tab is selected again after recreation
                    // and so the sort step knows which view to refresh.
                    reviewTestViewModel.selectedTabPosition = tab.getPosition();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Selects the saved tab, which by default is tab 0.
            tabLayout.getTabAt(reviewTestViewModel.selectedTabPosition).select();
        }
    }

    private void initializeExamSimViews() {
        // Exam-sim mode always offers all five narrow options and no System or Category sort.
        narrowByLabelArr = new ArrayList<>(Arrays.asList("All", "Correct", "Incorrect", "Omitted", "Marked"));
        sortByLabelArr = new ArrayList<>(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.review_test_screen_sort_by_array)));

        isSystemAllowed = false;
        if(isTablet) {
            reviewTestBinding.subjectSystemHeading.setText(getResources().getString(R.string.subjects));
        }
        showHideAnalysisButton();

        reviewSortBy();
        reviewNarrowBy();

        /* Review test screen's questionList to display, based on selected sort by and narrow by options */
        if((savedInstanceStateObj == null && (!(sortBySelectedPosition == 0 && narrowBySelectedPosition == 0)) ) || isServiceCallAndFilteringNeeded)
            filteredListForExamSim();
         else {
            //initialize filterQuestionList on each test
            for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                // Blocks that were never filtered get a full copy of their questions so the
                // adapters never see a null list.
                if (testRecordDetails.getFilteredQuestionList() == null) {
                    testRecordDetails.setFilteredQuestionList(new ArrayList<>());
                    testRecordDetails.getFilteredQuestionList().addAll(testRecordDetails.getQuestionList());
                }
            }
            initializeExpandableList();
        }

        // Restores an open panel after recreation, as in the single-test path.
        if (filterView != null && isFilterViewOpened) {
            showHideFilterMenu(false);
        }
    }

    private void filteredListForExamSim() {
        int selectedOption = -1;
        // A label missing from the current list falls back to All, and All maps to the default
        // branch (-1).
        String narrowByOption = narrowByLabelArr.contains(selectedNarrowByString) ? selectedNarrowByString : "All";
        switch (narrowByOption) {
            case "Correct":
                selectedOption = 0;
                break;
            case "Incorrect":
                selectedOption = 1;
                break;
            case "Omitted":
                selectedOption = 2;
                break;
            case "Marked":
                selectedOption = 3;
                break;
        }
        // Each branch empties and refills every block's filtered list in place, so lists already
        // handed to adapters or to filteredQuestionList see the new content.
        switch (selectedOption) {
            case 0:
                //Correct
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    if (testRecordDetails.getFilteredQuestionList() == null) {
                        testRecordDetails.setFilteredQuestionList(new ArrayList<>());
                    } else {
                        testRecordDetails.getFilteredQuestionList().clear();
                    }
                    for (Question question : testRecordDetails.getQuestionList()) {
                        // A question counts as correct only when it is neither incorrect nor
                        // omitted; for example, incorrect 0 and omitted 1 is left out.
                        if (question.getIncorrect() == 0 && question.getOmitted() == 0){
                            testRecordDetails.getFilteredQuestionList().add(question);
                        }
                    }
                }
                break;
            case 1:
                //Incorrect
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    if (testRecordDetails.getFilteredQuestionList() == null) {
                        testRecordDetails.setFilteredQuestionList(new ArrayList<>());
                    } else {
                        testRecordDetails.getFilteredQuestionList().clear();
                    }
                    for (Question question : testRecordDetails.getQuestionList()) {
                        if (question.getIncorrect() == 1){
                            testRecordDetails.getFilteredQuestionList().add(question);
                        }

                    }
                }
                break;
            case 2:
                //Omitted
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    if (testRecordDetails.getFilteredQuestionList() == null) {
                        testRecordDetails.setFilteredQuestionList(new ArrayList<>());
                    } else {
                        testRecordDetails.getFilteredQuestionList().clear();
                    }
                    for (Question question : testRecordDetails.getQuestionList()) {
                        if (question.getOmitted() == 1){
                            testRecordDetails.getFilteredQuestionList().add(question);
                        }

                    }
                }
                break;
            case 3:
                //Marked
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    if (testRecordDetails.getFilteredQuestionList() == null) {
                        testRecordDetails.setFilteredQuestionList(new ArrayList<>());
                    } else {
                        testRecordDetails.getFilteredQuestionList().clear();
                    }
                    for (Question question : testRecordDetails.getQuestionList()) {
                        // Marked is independent of the result, so a marked question also appears
                        // under Correct, Incorrect or Omitted.
                        if (question.getMark() == 1){
                            testRecordDetails.getFilteredQuestionList().add(question);
                        }

                    }
                }
                break;
            default:
                //All
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    if (testRecordDetails.getFilteredQuestionList() == null) {
                        testRecordDetails.setFilteredQuestionList(new ArrayList<>());
                    } else {
                        testRecordDetails.getFilteredQuestionList().clear();
                    }
                    testRecordDetails.getFilteredQuestionList().addAll(testRecordDetails.getQuestionList());
                }
                break;
        }
        // Filtering always ends with a sort, which also redraws the lists.
        sortFilteredListForExamSim();
    }

    private void sortFilteredListForExamSim() {
        // The label decides the comparator; labels not listed here, such as Subject or System,
        // leave the index at -1 and are handled by the resource-string checks further down.
        String selectedOption = sortByLabelArr.get(sortBySelectedPosition);
        int selectedOptionIndex = -1;
        switch (selectedOption) {
            case "Question Sequence":
                selectedOptionIndex = 0;
                break;
            case "Question ID":
                selectedOptionIndex = 1;
                break;
            case "% Correct Avg":
                selectedOptionIndex = 2;
                break;
            case "Time Spent":
                selectedOptionIndex = 3;
                break;
            case "Topic":
                selectedOptionIndex = 4;
                break;
            case "Category":
                selectedOptionIndex = 5;
                break;
        }
        switch (selectedOptionIndex) {
            case 0:
                //sort by "question sequence"
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    Collections.sort(testRecordDetails.getFilteredQuestionList(), new ReviewSortByComparators.QuestionSequenceComparator());
                }
                break;
            case 1:
                //sort by "question ID"
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    Collections.sort(testRecordDetails.getFilteredQuestionList(), new ReviewSortByComparators.QuestionIndexComparator());
                }
                break;
            case 2:
                //"% correct Avg"
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    Collections.sort(testRecordDetails.getFilteredQuestionList(), new ReviewSortByComparators.CorrectaAvgComparator());
                }
                break;
            case 3:
                //sort by "Time Spent"
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    Collections.sort(testRecordDetails.getFilteredQuestionList(), new ReviewSortByComparators.TimeSpentComparator());
                }
                break;
            case 4:
                //sort by "topic"
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    Collections.sort(testRecordDetails.getFilteredQuestionList(), new ReviewSortByComparators.TitleComparator());
                }
                break;
            case 5:
                //sort by "CATEGORY"
                for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                    Collections.sort(testRecordDetails.getFilteredQuestionList(), new ReviewSortByComparators.CategoryComparator());
                }
                break;
            default:
                break;
        }
        // Subject and System labels come from string resources, so they are compared with those
        // strings rather than with literals.
        if (subscriptionActivity.getResources().getString(R.string.subject).equals(sortByLabelArr.get(sortBySelectedPosition))) {
            //sort by "subject"
            for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                Collections.sort(testRecordDetails.getFilteredQuestionList(), new ReviewSortByComparators.MainDivisionComparator());
            }
        } else if (subscriptionActivity.getResources().getString(R.string.system).equals(sortByLabelArr.get(sortBySelectedPosition))) {
            //sort by "system"
            for (TestRecordDetails testRecordDetails : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().values()) {
                Collections.sort(testRecordDetails.getFilteredQuestionList(), new ReviewSortByComparators.SubDivisionComparator());
            }
        }
        // On tab 0 the expandable list is rebuilt; on a block tab the recycler view is rebuilt
        // from filteredQuestionList, which points at that block's list.
        if (reviewTestViewModel.selectedTabPosition == 0) {
            initializeExpandableList();
        } else {
            initializeRecyclerView();
        }
    }

    private void setExamSimScores(int score, int averageScore) {
        reviewTestBinding.examSimScoreLayout.setVisibility(View.VISIBLE);
        // For example, score 72 and average 65 are shown as 72% and 65%.
        reviewTestBinding.yourScorePercentageTV.setText(String.format("%d%s", score, "%"));
        reviewTestBinding.averageScorePercentageTV.setText(String.format("%d%s", averageScore, "%"));
    }

    private void initializeExpandableList() {
        examSimExpandableListView = reviewTestBinding.expandableListView;
        examSimExpandableListView.setVisibility(View.VISIBLE);
        // A fresh adapter over the exam map is created on every call.
        examSimExpandableListAdapter = new ExamSimExampandableListAdapter(getContext(), reviewTestViewModel.examDetails.getTestRecordDetailsListMap(), isTablet, reviewTestViewModel);
        examSimExpandableListView.setAdapter(examSimExpandableListAdapter);
        examSimExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Group positions start at 0 and block keys at 1, so group 0 is block 1; the
                // expanded flag is stored on the block record.
                reviewTestViewModel.examDetails.getTestRecordDetailsListMap().get(groupPosition + 1).setExpanded(true);
            }
        });

        examSimExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                reviewTestViewModel.examDetails.getTestRecordDetailsListMap().get(groupPosition + 1).setExpanded(false);
            }
        });
    }

    private void loadViewmodelEvents() {
        // Fires after a load or after a replay of cached data; each time it rebuilds every view
        // from the view model.
        reviewTestViewModel.getTestRecordDetailSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                initializeReviewTestFragmentViews();
            }
        });

        reviewTestViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(@Nullable CustomException e) {
                // Only one custom dialog is shown at a time; further errors are dropped while one
                // is open.
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    if (e != null) {
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        // User-facing errors show their title and message with a single OK button;
                        // technical errors use the generic technical-error dialog.
                        if (!e.isTechnicalError()) {
                            customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                            if (!CommonUtils.isNullOrEmpty(e.getTitle())) {
                                customDialogFragment.setTitle(e.getTitle());
                            }
                            customDialogFragment.setMessage(e.getMessage());
                            customDialogFragment.setDisplayNegativeButton(false);
                        } else {
                            customDialogFragment.setShowTechnicalErrorDialog(true);
                        }
                        customDialogFragment.show(getActivity());
                    }
                }
            }
        });

        reviewTestViewModel.markUserRatingRxSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Runs after the rating status call succeeds.
                markUserRatingErrorFoundPostProcessing();
            }
        });
        // The root needs focus to receive key events; back presses reach the listener below only
        // while it has focus.
        reviewTestBinding.getRoot().requestFocus();
        reviewTestBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on both key-down and key-up, but acts only on key-up, so one
                // press triggers one action: close the panel first, else go to the assessment or
                // previous-tests screen.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {

                        /* to close filter view, if opened */
                        if (isFilterViewOpened) {
                            closeFilterView();
                        } else if (isFromAssessmentScreen) {
                            goToAssessmentFragment();
                        } else {
                            gotoPreviousTestScreen();
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        reviewTestViewModel.getTestSuccessfulEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer reviewQuestionIndex) {
                // The launch needs the generated test and the record with a filtered list; if any
                // is missing, the generic error dialog is shown.
                if(reviewTestViewModel.generatedTest!=null && reviewTestViewModel.testRecordDetails!=null &&reviewTestViewModel.testRecordDetails.getFilteredQuestionList()!=null) {
                    subscriptionActivity.setCurrentFragment(TAG);
                    // Skipped when the fragment is no longer attached, because the launch starts
                    // an activity and finishes the host.
                    if (isAdded()) {
                        // clone all the filtered question list
                        List<Question> copiedValuesList = cloneFilteredList(reviewTestViewModel.testRecordDetails.getFilteredQuestionList(), reviewTestViewModel.generatedTest);
                        reviewTestViewModel.generatedTest.setFilteredQuestionList(copiedValuesList);
                        qbankApplication.setGeneratedTest(reviewTestViewModel.generatedTest);
                        // A single-test review clears any exam in the application, and the
                        // criteria are cleared here before loadLaunchTestActivity stores the
                        // current ones again.
                        qbankApplication.setGenerateExam(null);
                        qbankApplication.setReviewTestCriteria(null);

                        loadLaunchTestActivity(reviewQuestionIndex, reviewTestViewModel.parentTestRecordId);
                    }
                }else{
                    CommonUtils.ShowDialog(null,4,"Technical Issue","Unexpected error! Please contact support@helpdesk.example, if the problem persists.",subscriptionActivity);
                }
            }
        });

        reviewTestViewModel.getExamSuccessfulEvent.observe(this, new Observer<int[]>() {
            @Override
            public void onChanged(@Nullable int[] reviewQuestionIndex) {
                // The event carries two values: index 0 is the question to open and index 1 is the
                // block record id passed on as LAST_TEST_ID.
                int reviewQuestionIndexActual = reviewQuestionIndex[0];
                int lastTestRecordId = reviewQuestionIndex[1];
                if (reviewTestViewModel.generateExams != null && reviewTestViewModel.examDetails!=null && reviewTestViewModel.examDetails.getTestRecordDetailsListMap()!=null) {
                    subscriptionActivity.setCurrentFragment(TAG);
                    if(isAdded()){
                        for (Map.Entry<Integer,TestRecordDetails> entry : reviewTestViewModel.examDetails.getTestRecordDetailsListMap().entrySet()) {
                            // Each block's filtered list is matched to the generated test with the
                            // same record id; a block without one keeps its own question objects.
                            List<Question> copiedValuesList = cloneFilteredList(entry.getValue().getFilteredQuestionList(), reviewTestViewModel.generateExams.getGeneratedExamMap().get(entry.getValue().getTestRecordId()));
                            GeneratedTest generatedTest= reviewTestViewModel.generateExams.getGeneratedExamMap().get(entry.getValue().getTestRecordId());
                            if(generatedTest!=null) {
                                if (generatedTest.getFilteredQuestionList()!=null) {
                                    generatedTest.getFilteredQuestionList().clear();
                                }
                                generatedTest.setFilteredQuestionList(copiedValuesList);
                            }
                        }
                        // An exam review clears any single generated test so the player sees only
                        // the exam.
                        qbankApplication.setGeneratedTest(null);
                        qbankApplication.setGenerateExam(reviewTestViewModel.generateExams);
                        qbankApplication.setReviewTestCriteria(null);
                        loadLaunchTestActivity(reviewQuestionIndexActual,lastTestRecordId);
                    }
                }else{
                    CommonUtils.ShowDialog(null,4,"Technical Issue","Unexpected error! Please contact support@helpdesk.example, if the problem persists.",subscriptionActivity);
                }
            }
        });
    }

    private List<Question> cloneFilteredList(List<Question> filteredQuestionList, GeneratedTest generatedTest) {
        // A LinkedHashMap keyed by question index keeps the filtered order while matching
        // questions; a duplicate index in the filtered list leaves just one entry.
        Map<Integer,Question> filteredMap=new LinkedHashMap<>();
        for(int i=0;i<filteredQuestionList.size();i++) {
           filteredMap.put(filteredQuestionList.get(i).getQuestionIndex(), null);
        }
        if(generatedTest!=null && generatedTest.getFilteredQuestionList()!=null) {
            // The generated test's old filtered list is emptied before the new one is built.
            generatedTest.getFilteredQuestionList().clear();
        }
        // With a generated test, the objects come from its full question list; without one, the
        // filtered list maps onto itself.
        List<Question> sourceList = generatedTest!=null ? generatedTest.getQuestionList() : filteredQuestionList;
        for(int i=0;i<sourceList.size();i++){
            Question question=sourceList.get(i);
            if(filteredMap.containsKey(question.getQuestionIndex())) {
                filteredMap.put(question.getQuestionIndex(), question);
            }
        }
       // For example, filtered indexes [5, 2] against source questions 2, 5 and 7 give [question
       // 5, question 2]; an index with no match stays as a null entry.
       return new ArrayList<>(filteredMap.values());
    }
    private void goToAssessmentFragment() {
        try{
            // Cached details are cleared so the next review screen loads fresh data.
            reviewTestViewModel.clearData();
            subscriptionActivity.setCurrentFragment("Assessment");
            if (!subscriptionActivity.isFinishing()) {
                //pop data from retained fragment
                RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
                FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
                Fragment assessmentFragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Assessment");
                if (assessmentFragment == null){
                    assessmentFragment = new AssessmentFragment();
                }
                Bundle args = new Bundle();
                // The assessment screen gets back the name and form id it passed in.
                args.putString("ASSESSMENT_NAME", assessmentName);
                args.putInt("FORM_ID", reviewTestViewModel.formId);
                assessmentFragment.setArguments(args);
                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state.
                fragmentManager.beginTransaction().replace(R.id.container_body, assessmentFragment, "Assessment").commitAllowingStateLoss();
            }
        }catch (Exception e){
            CommonUtils.ShowDialog(e,4,"Technical Issue","Unexpected error! Please contact support@helpdesk.example, if the problem persists.",subscriptionActivity);
        }
    }

    private void initializeView() {
        // Default choices: position 0 of each list, whose labels are Question Sequence and All.
        sortBySelectedPosition = 0;
        narrowBySelectedPosition = 0;
        isFilterViewOpened = false;
        selectedSortByString = "Question Sequence";
        selectedNarrowByString = "All";

        filterViewParent = reviewTestBinding.filterPopupLayout;
        // The panel's rows, later built by reviewSortBy and reviewNarrowBy, live inside this view,
        // so those methods need it to be present.
        filterView = reviewTestBinding.filterPopupLayout.findViewById(R.id.sortByNarrowByPopupView);
        if (filterView != null) {
            /* Done button */
            View doneBtn = filterView.findViewById(R.id.doneFilterTv);
            doneBtn.setOnClickListener(this);
            View clearBtn = filterView.findViewById(R.id.clearFilterTv);
            clearBtn.setOnClickListener(this);
        }
        // The topic column is shown only when the is_topic_allowed resource is true.
        CommonUtils.showHideGone(reviewTestBinding.topicHeading, getResources().getBoolean(R.bool.is_topic_allowed));
    }

    private void showHideAnalysisButton() {
        // reset icon values & set listeners
        CommonUtils.showHideGone(filterByBtn, true);
        CommonUtils.setClickListner(filterByBtn, this);

        // Written-communication tests hide the analysis button; all other cases show it and route
        // its clicks to onClick.
        if(reviewTestViewModel.testRecordDetails != null && reviewTestViewModel.testRecordDetails.getTestType() == QbankEnums.CpaTestType.WRITTEN_COMMUNICATION){
            CommonUtils.showHideGone(analysisBtn, false );
        }else{
            CommonUtils.showHideGone(analysisBtn, true);
            CommonUtils.setClickListner(analysisBtn, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a fresh open, criteria stored in the application (set before leaving for the player
        // or analysis) replace the defaults set in initializeView.
        if (savedInstanceStateObj == null && qbankApplication !=null) {
            if (qbankApplication.getReviewTestCriteria() != null) {
                sortBySelectedPosition = qbankApplication.getReviewTestCriteria().getSortByPosition();
                selectedSortByString = qbankApplication.getReviewTestCriteria().getSortByKeyword();
                narrowBySelectedPosition = qbankApplication.getReviewTestCriteria().getNarrowByByPosition();
                selectedNarrowByString = qbankApplication.getReviewTestCriteria().getNarrowBKeyword();
            }
        }
    }

    private void gotoPreviousTestScreen() {
        try{
            // Same exit steps as goToAssessmentFragment, but to the previous-tests list, which
            // gets no arguments.
            reviewTestViewModel.clearData();
            subscriptionActivity.setCurrentFragment("Previous Tests");
            if (!subscriptionActivity.isFinishing()) {
                //pop data from retained fragment
                RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
                FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
                Fragment previousTestFragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Previous Tests");
                if (previousTestFragment == null) {
                    previousTestFragment = new PreviousTestFragment();
                }

                fragmentManager.beginTransaction().replace(R.id.container_body, previousTestFragment, "Previous Tests").commitAllowingStateLoss();
            }
        }catch (Exception e){
            CommonUtils.ShowDialog(e,4,"Technical Issue","Unexpected error! Please contact support@helpdesk.example, if the problem persists.",subscriptionActivity);
        }

    }

    /**
     * sort by and narrow by
     */
    private void applyReviewFilters() {
        // Picks the exam-wide or single-test filter; both continue into sorting and a redraw.
        if (isCpaExamSim) {
            filteredListForExamSim();
        } else {
            filteredList();
        }
    }

    /**
     * sort by
     */
    private void reviewSortBy() {
        /* sort by options header layout to display sort by options */
        LinearLayout sortByOptionsHeaderLayout = (LinearLayout) filterView.findViewById(R.id.sortByHeaderLayout);
        // Old rows are removed first, so repeated calls do not stack duplicate options.
        sortByOptionsHeaderLayout.removeAllViews();

        /* Build selectable sort by layouts */
        int index = 0;
        for (String eachMenu : sortByLabelArr) {
            LayoutInflater sortByLayoutInflater = getLayoutInflater();
            View listView = sortByLayoutInflater.inflate(R.layout.list_view, null);
            // The row id is its index in sortByLabelArr; onClick reads it back to know which
            // option was tapped.
            listView.setId(index);
            listView.setTag("SORT_BY_LABEL");
            TextView textView = (TextView) listView.findViewById(R.id.label);
            textView.setText(eachMenu);
            textView.setTextSize(14);
            View selectableButton = listView.findViewById(R.id.listViewRadioButton);
            selectableButton.setVisibility(View.VISIBLE);
            // The row is marked selected by label, case-insensitively, not by stored position.
            if (eachMenu.equalsIgnoreCase(selectedSortByString)) {
                selectableButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
            } else {
                selectableButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_unselected));
            }
            listView.setOnClickListener(this);
            sortByOptionsHeaderLayout.addView(listView);
            index++;
            // Only the last row gets a white background.
            if (index == sortByLabelArr.size()) {
                listView.setBackgroundColor(getResources().getColor(R.color.screen_background_white));
            }
        }
    }

    /**
     * Filter question list(filterred question list),
     * based on value of selectedOption of "narrow by option"
     */
    private void filteredList() {
        // The existing list object is cleared and reused instead of replaced, so a list shared
        // with the record or a block stays the same object.
        if (filteredQuestionList == null) {
            filteredQuestionList = new ArrayList<Question>();
        } else {
            filteredQuestionList.clear();
        }

        // The option is found through the selected label text, not the position, because
        // position 1 is "Correct" in the full list but "Omitted" in the written-communication
        // list.
        int selectedOption = -1;
        String narrowByOption = narrowByLabelArr.contains(selectedNarrowByString) ? selectedNarrowByString : "All";
        switch (narrowByOption) {
            case "All":
                selectedOption = 0;
                break;
            case "Correct":
                selectedOption = 1;
                break;
            case "Incorrect":
                selectedOption = 2;
                break;
            case "Omitted":
                selectedOption = 3;
                break;
            case "Marked":
                selectedOption = 4;
                break;

        }

        switch (selectedOption) {
            case 0:
                // Narrow by "All" option selected, display all Questions
                filteredQuestionList.addAll(reviewTestViewModel.testRecordDetails.getQuestionList());
                break;
            case 1:
                // Narrow by "Correct" option selected, display correct questions
                for (Question question : reviewTestViewModel.testRecordDetails.getQuestionList()) {
                    if (question.getIncorrect() == 0 && question.getOmitted() == 0){
                        filteredQuestionList.add(question);
                    }
                }
                break;
            case 2:
                // Narrow by "Incorrect" option selected, display incorrect questions
                for (Question question : reviewTestViewModel.testRecordDetails.getQuestionList()) {
                    if (question.getIncorrect() == 1){
                        filteredQuestionList.add(question);
                    }
                }
                break;
            case 3:
                // Narrow by "Omitted" option selected, display omitted questions
                for (Question question : reviewTestViewModel.testRecordDetails.getQuestionList()) {
                    if (question.getOmitted() == 1){
                        filteredQuestionList.add(question);
                    }
                }
                break;
            case 4:
                // Narrow by MarkedQuestions option selected, display MarkedQuestions questions
                for (Question question : reviewTestViewModel.testRecordDetails.getQuestionList()) {
                    if (question.getMark() == 1){
                        filteredQuestionList.add(question);
                    }
                }
                break;
            default:
                filteredQuestionList.addAll(reviewTestViewModel.testRecordDetails.getQuestionList());
                break;
        }

        // Stored on the record so the test-launch handler can pass the same list to the player.
        reviewTestViewModel.testRecordDetails.setFilteredQuestionList(filteredQuestionList);
        sortFilteredList();
    }

    /**
     * Sort filtered list, based on value of selected sort by option
     */
    private void sortFilteredList() {
        int selectedOption = -1;
        // For example, if the label at sortBySelectedPosition is Time Spent, option 3 applies
        // TimeSpentComparator.
        String orderByOption = sortByLabelArr.get(sortBySelectedPosition);
        switch (orderByOption) {
            case "Question Sequence":
                selectedOption = 0;
                break;
            case "Question ID":
                selectedOption = 1;
                break;
            case "% Correct Avg":
                selectedOption = 2;
                break;
            case "Time Spent":
                selectedOption = 3;
                break;
            case "Topic":
                selectedOption = 4;
                break;
            case "Category":
                selectedOption = 5;

        }
        switch (selectedOption) {
            case 0:
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.QuestionSequenceComparator());
                break;
            case 1:
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.QuestionIndexComparator());
                break;
            case 2:
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.CorrectaAvgComparator());
                break;
            case 3:
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.TimeSpentComparator());
                break;
            case 4:
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.TitleComparator());
                break;
            case 5:
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.CategoryComparator());
                break;

            default:
                break;
        }

        // A System label set by isShowSystems is sorted only here, with SubDivisionComparator.
        if (subscriptionActivity.getResources().getString(R.string.subject).equals(sortByLabelArr.get(sortBySelectedPosition))) {
            Collections.sort(filteredQuestionList, new ReviewSortByComparators.MainDivisionComparator());
        } else if (subscriptionActivity.getResources().getString(R.string.system).equals(sortByLabelArr.get(sortBySelectedPosition))) {
            Collections.sort(filteredQuestionList, new ReviewSortByComparators.SubDivisionComparator());
        }
        // The sorted list is shown through a new adapter each time.
        initializeRecyclerView();
    }

    private void initializeRecyclerView() {
        int itemDecorationCount=reviewTesRecyclerView.getItemDecorationCount();

        if(itemDecorationCount==0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.review_test_list_item_divider));
            reviewTesRecyclerView.addItemDecoration(itemDecoration);
        }
        ReviewTestRecyclerAdapter adapter = new ReviewTestRecyclerAdapter(subscriptionActivity, filteredQuestionList, false, reviewTestViewModel,isTablet, isSystemAllowed, reviewTestViewModel.isCategoryAllowed);
        reviewTesRecyclerView.setAdapter(adapter);
        reviewTesRecyclerView.setLayoutManager(new LinearLayoutManager(reviewTesRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Narrow By
     */
    private void reviewNarrowBy() {
        /* Narrow by options header layout to display narrow by options */
        LinearLayout sortByOptionsHeaderLayout = (LinearLayout) filterView.findViewById(R.id.narrowByHeaderLayout);
        // Rows are rebuilt from narrowByLabelArr, so switching between written-communication and
        // other tests changes the options shown.
        sortByOptionsHeaderLayout.removeAllViews();
        /* Build selectable narrow by layouts */
        int index = 0;
        for (String eachMenu : narrowByLabelArr) {
            LayoutInflater narrowByLayoutInflater = getLayoutInflater();
            View listView = narrowByLayoutInflater.inflate(R.layout.list_view, null);
            // Ids restart at 0 as in the sort panel; the two lists are looked up through their own
            // parent layouts, so equal ids do not clash.
            listView.setId(index);
            listView.setTag("NARROW_BY_LABEL");
            TextView textView = (TextView) listView.findViewById(R.id.label);
            textView.setText(eachMenu);
            textView.setTextSize(14);
            View selectableButton = listView.findViewById(R.id.listViewRadioButton);
            selectableButton.setVisibility(View.VISIBLE);
            if (eachMenu.equalsIgnoreCase(selectedNarrowByString)) {
                selectableButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
            } else {
                selectableButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_unselected));
            }
            listView.setOnClickListener(this);
            sortByOptionsHeaderLayout.addView(listView);
            index++;
            if (index == narrowByLabelArr.size()) {
                listView.setBackgroundColor(getResources().getColor(R.color.screen_background_white));
            }
        }
    }

    /**
     * after filter operations, display TestAnalysis fragment
     */
    private void loadTestAnalysisActivity() {
        subscriptionActivity.setCurrentFragment("Test Analysis");
        if (!subscriptionActivity.isFinishing()) {
            //pop data from retained fragment
            RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
            Fragment testAnalysis = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Test Analysis");
            if (testAnalysis == null) {
                testAnalysis = new UserTestAnalysisFragment();
            }

            Bundle args = new Bundle();
            args.putInt("TEST_ID", parentTestRecordId);
            // The selected tab position is sent as BLOCK_ID; 0 means the whole exam.
            args.putInt("BLOCK_ID", reviewTestViewModel.selectedTabPosition);
            args.putBoolean("IS_CPA_EXAM_SIM", isCpaExamSim);

            // The assessment context is passed on only when this screen was opened from it, so the
            // analysis screen can return there.
            if (isFromAssessmentScreen) {
                args.putBoolean("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen);
                args.putInt("FORM_ID", reviewTestViewModel.formId);
                args.putString("ASSESSMENT_NAME", assessmentName);
            }

            testAnalysis.setArguments(args);

            FragmentTransaction transaction = subscriptionActivity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_body, testAnalysis, "Test Analysis");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The open transition and loss-tolerant commit match the other screen changes.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is passed through RetainedFragment rather than the saved-state bundle;
        // onActivityCreated reads it back with popData.
        super.onSaveInstanceState(outState);
        outState.putInt("SORT_BY_POSITION", sortBySelectedPosition);
        outState.putInt("NARROW_BY_POSITION", narrowBySelectedPosition);
        outState.putBoolean("IS_SIM", isSim);
        outState.putBoolean("IS_FILTER_VIEW_OPEN", isFilterViewOpened);
        outState.putString("SELECTED_SORT_BY_WORD", selectedSortByString);
        outState.putString("SELECTED_NARROW_BY_WORD", selectedNarrowByString);
        outState.putBoolean("IS_SIM_TEST_ENDED", isNclexSimTestEnded);

        // The alert is dismissed so it does not outlive the window; the saved sim-ended flag lets
        // it be shown again after recreation.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // A copy is pushed because outState is cleared on the next line.
        RetainedFragment.getInstance(getFragmentManager()).pushData((Bundle) outState.clone(), false);
        outState.clear();
    }

    @Override
    public void onClick(View view) {

        // Dispatch goes by each view's tag: toolbar buttons, panel buttons, and the option rows
        // tagged in reviewSortBy and reviewNarrowBy.
        switch (view.getTag().toString()) {
            case "TEST_ANALYSIS":
                // The current choices are stored in the application before opening analysis, so
                // onResume can restore them on return.
                setReviewTestCriteria();
                loadTestAnalysisActivity();
                break;
            case "FILTER_BY":
                // The open flag is passed in, so the same button opens a closed panel and closes
                // an open one.
                showHideFilterMenu(isFilterViewOpened);
                break;
            case "DONE":
                // Done only stores the choices and closes the panel; the list was already updated
                // when each option was tapped.
                setReviewTestCriteria();
                closeFilterView();
                break;
            case "CLEAR":
                // Clear resets to the defaults, redraws both panels and reapplies filtering at
                // once.
                selectedSortByString = "Question Sequence";
                selectedNarrowByString = "All";
                sortBySelectedPosition = 0;
                narrowBySelectedPosition = 0;
                reviewSortBy();
                reviewNarrowBy();

                if (isCpaExamSim){
                    filteredListForExamSim();
                }else{
                    filteredList();
                }

                break;
            case "SORT_BY_LABEL":
                // The tapped row's id is its index, set in reviewSortBy.
                int selectedSortIndex = view.getId();
                sortBySelectedPosition = selectedSortIndex;
                selectedSortByString = sortByLabelArr.get(selectedSortIndex);

                // findViewById also matches the view itself, so this returns the tapped row and
                // the radio update below runs.
                LinearLayout sortByOptionsHeaderLayout = (LinearLayout) view
                        .findViewById(selectedSortIndex);

                View sortByParentView = (View) view.getParent();
                if (sortByOptionsHeaderLayout != null) {
                    // Every row under the same parent is found by its index id and its radio
                    // drawable set, so exactly one shows as selected.
                    for (int i = 0; i < sortByLabelArr.size(); i++) {
                        LinearLayout listLayout = (LinearLayout) sortByParentView
                                .findViewById(i);
                        View selectableButton = listLayout
                                .findViewById(R.id.listViewRadioButton);
                        if (i != selectedSortIndex) {
                            selectableButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_unselected));
                        } else {
                            selectableButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
                        }
                    }
                }

                // Changing the sort only re-sorts the current filtered lists without filtering
                // again.
                if (isCpaExamSim){
                    sortFilteredListForExamSim();
                }else{
                    sortFilteredList();
                }

                break;

            case "NARROW_BY_LABEL":
                int selectedNarrowIndex = view.getId();
                narrowBySelectedPosition = selectedNarrowIndex;
                selectedNarrowByString = narrowByLabelArr.get(selectedNarrowIndex);
                LinearLayout narrowByOptionsHeaderLayout = (LinearLayout) view
                        .findViewById(selectedNarrowIndex);

                View narrowByParentView = (View) view.getParent();
                if (narrowByOptionsHeaderLayout != null) {
                    for (int i = 0; i < narrowByLabelArr.size(); i++) {
                        LinearLayout listLayout = (LinearLayout) narrowByParentView
                                .findViewById(i);
                        View selectableButton = listLayout
                                .findViewById(R.id.listViewRadioButton);
                        if (i != selectedNarrowIndex) {
                            selectableButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_unselected));
                        } else {
                            selectableButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
                        }
                    }
                }
                // Changing the narrow option refilters from the full question lists and then
                // sorts.
                applyReviewFilters();

                break;
        }
    }

    /**
     * to display and close filter View,
     * Filter view is displays "sort by" and "Narrow by" options
     *
     * @param filterViewVisible whether the filter view is currently open
     */
    private void showHideFilterMenu(Boolean filterViewVisible) {
        if (filterViewVisible) {
            closeFilterView();
        } else {
            CommonUtils.closeKeyBoard(subscriptionActivity);
            // The flag is set before the parent is shown, because the call below passes it as the
            // visibility.
            isFilterViewOpened = true;
            //load slide up animation to open filter view
            Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slideup);
            slideUp.setDuration(200);
            filterView.startAnimation(slideUp);

            // On 10-inch tablets the panel becomes a centered box covering 70% of the screen width
            // and height, with a bordered background.
            if (isTablet && (QbankEnums.DEVICE_TYPE.TABLET_10_INCH).equals(CommonUtils.getDeviceType(subscriptionActivity))) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.width = CommonUtils.getScaledWidth(0.7, subscriptionActivity);
                layoutParams.height = CommonUtils.getScaledHeight(0.7, subscriptionActivity);
                layoutParams.gravity = Gravity.CENTER;
                filterView.setLayoutParams(layoutParams);
                filterView.setBackground(getResources().getDrawable(R.drawable.popup_background_white_with_border));
            }
            CommonUtils.dimLayout(reviewTest);
            // The assignment sets filterViewVisible to the now-true open flag and shows the
            // panel's parent.
            CommonUtils.showHideGone(filterViewParent, filterViewVisible = isFilterViewOpened);
        }
    }

    /**
     * to close filter view
     */
    private void closeFilterView() {
        // The flag is cleared first and then used as the visibility, so the parent is hidden.
        isFilterViewOpened = false;
        //load slidedown  animation to close filter view
        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slidedown);
        slideDown.setDuration(200);
        filterView.startAnimation(slideDown);
        CommonUtils.undimLayout(reviewTest);
        CommonUtils.showHideGone(filterViewParent, isFilterViewOpened);
    }

    // creates alert dialog builder for nclex sim scores
    private AlertDialog.Builder builtAlertdialog() {
        return new AlertDialog.Builder(subscriptionActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
    }

    private View setDialogHeader(TextView title) {
        title.setText("Chance of Passing");
        title.setPadding(20, 20, 20, 20);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setBackgroundColor(subscriptionActivity.getResources().getColor(R.color.chnacesOfPassing));
        View customTitleView = title;
        return customTitleView;
    }

    /* to show score alert, at the end of nclex sim test */
    private void showScoreAlert() {
        // The view is inflated before the builder so getNclexScoreReport can fill it when the
        // scores arrive.
        final View view = getLayoutInflater().inflate(R.layout.alert_chances_of_passing, null);
        // Build scores alert
        AlertDialog.Builder builder = builtAlertdialog();
        builder.setCustomTitle(setDialogHeader(new TextView(subscriptionActivity)));
        builder.setView(view);
        int alertWidth = 0;
        int alertHeight = 0;
        // Not cancelable, so the alert closes only through its own close button.
        builder.setCancelable(false);
        getNclexScoreReport(view);
        // Tablets use 95% by 35% in portrait and 80% by 55% in landscape; phones use full width
        // and 55% height.
        if (isTablet) {
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                alertWidth = CommonUtils.getScaledWidth(0.95, subscriptionActivity);
                alertHeight = CommonUtils.getScaledHeight(0.35, subscriptionActivity);
            } else if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                alertWidth = CommonUtils.getScaledWidth(0.8, subscriptionActivity);
                alertHeight = CommonUtils.getScaledHeight(0.55, subscriptionActivity);
            }
        } else {
            alertWidth = CommonUtils.getScaledWidth(1.0, subscriptionActivity);
            alertHeight = CommonUtils.getScaledHeight(0.55, subscriptionActivity);

        }

        alertDialog = builder.create();
        alertDialog.show();
        // The window size is set after show, once the dialog's window exists.
        alertDialog.getWindow().setLayout(alertWidth, alertHeight);
        view.findViewById(R.id.closeAlert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag in both the application and this fragment stops the alert from
                // coming back on rebuild or recreation.
                qbankApplication.setNclexSimTestEnded(false);
                isNclexSimTestEnded = false;
                alertDialog.dismiss();
            }
        });
    }

    private void getNclexScoreReport(final View view) {
            // The request starts before the observer is attached; the observer draws into the
            // dialog view when the success event arrives, and each call adds one more observer.
            reviewTestViewModel.getNclexSimScoresRx();
            reviewTestViewModel.nclexSimScoreRxSuccessEvent.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(@Nullable Void aVoid) {
                    nclexSimPerformance = reviewTestViewModel.nclexSimPerformance.get();
                    drawNclexSimBarGraph(view);
                }
            });

    }

    private void drawNclexSimBarGraph(View view) {

        // One color, chosen from the description, is used for the description, the score and its
        // suffix.
        int nclexScoreColor = CommonUtils.getNclexSimColorCode(subscriptionActivity, nclexSimPerformance.getDescription());
        String formattedDescription = "<big><font color=" + nclexScoreColor + ">" + nclexSimPerformance.getDescription() + "</font></big>";
        TextView alertNclexSimDescriptionTextView = (TextView) view
                .findViewById(R.id.chancesofPassingTv);
        alertNclexSimDescriptionTextView.setText(Html.fromHtml((formattedDescription)));

        PerformanceBarForSim alertSimPerformanceBar = (PerformanceBarForSim) view
                .findViewById(R.id.alertSimPerformanceBar);
        alertSimPerformanceBar.setMinimumWidth(10);
        alertSimPerformanceBar.setAnimDuration(1000);
        // The bar shows the assessment score and the other score from the performance record,
        // animated over one second.
        alertSimPerformanceBar.showValue(isTablet, (nclexSimPerformance.getAssessmentScore()), nclexSimPerformance.getUsmleScore(), nclexSimPerformance.getDescription(), true, true);
        // The percentile line is filled only when the inflated layout has that view.
        if (view.findViewById(R.id.alertNclexSimPercentileValue) != null) {
            String formattedPercentileScore = "<font color=" + nclexScoreColor + "><b>" + nclexSimPerformance.getAssessmentScore() + "</b></font>";
            String formattedPercentileSuffix = "<sup>" + "<font color=" + nclexScoreColor + "><b>" + nclexSimPerformance.getRankTrailingLetters() + "</b></font>" + "</sup>";
            TextView percentile = (TextView) view
                    .findViewById(R.id.alertNclexSimPercentileValue);
            percentile.setText(Html.fromHtml((formattedPercentileScore + formattedPercentileSuffix + " <b>Percentile </b>")));
        }

    }

    private void loadLaunchTestActivity(int reviewQuestionIndex, int lastTestRecordId) {

        // The choices are stored so this screen can restore them when the user comes back from the
        // player.
        setReviewTestCriteria();
        Intent intent = new Intent(subscriptionActivity, LaunchTestActivity.class);

        // LAST_TEST_ID is sent only for CPA exam sims, where it names a block record id.
        if (isCpaExamSim) {
            intent.putExtra("LAST_TEST_ID", lastTestRecordId);
        }

        if(isFromAssessmentScreen){
            intent.putExtra("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen );
            intent.putExtra("ASSESSMENT_NAME", assessmentName );
            intent.putExtra("FORM_ID", reviewTestViewModel.formId);

        }
        /* launch selected Question in review mode*/
        intent.putExtra("REVIEW_QUESTION_INDEX", reviewQuestionIndex);
        intent.putExtra("IS_REVIEW_MODE",true);
        intent.putExtra("IS_SEARCH_MODE", false);
        intent.putExtra("isSim", isSim);

        startActivity(intent);
        // The host activity is finished after the player starts, so returning leads to a newly
        // created screen.
        subscriptionActivity.finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Selections go back to their defaults, and the shared filter item layout is hidden when
        // present.
        sortBySelectedPosition = 0;
        selectedSortByString = "Question Sequence";
        narrowBySelectedPosition = 0;
        selectedNarrowByString = "All";

        if (reviewTestBinding != null &&
                reviewTestBinding.filterPopupLayout.findViewById(R.id.filterItemLayout) != null) {
            reviewTestBinding.filterPopupLayout.findViewById(R.id.filterItemLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setReviewTestCriteria() {
        // Stores the narrow and sort choices as both label and position in the application;
        // reviewTestCriteria must already exist, which onActivityCreated ensures.
        reviewTestCriteria.setNarrowBKeyword(selectedNarrowByString);
        reviewTestCriteria.setNarrowByByPosition(narrowBySelectedPosition);
        reviewTestCriteria.setSortByPosition(sortBySelectedPosition);
        reviewTestCriteria.setSortByKeyword(selectedSortByString);
        qbankApplication.setReviewTestCriteria(reviewTestCriteria);
    }


    private void showAlertForAppRating() {
        // Only the request is sent here; the popup follows from markUserRatingRxSuccessEvent.
        reviewTestViewModel.markUserRatingStatusRx();

    }

    private void markUserRatingErrorFoundPostProcessing() {
        // Both flags are cleared so the rating condition in initializeViewsForIndividualTest fails
        // from now on and the request is not repeated.
        qbankApplication.getSubscription().setEligibleToRate(false);
        qbankApplication.setAppRatingFlagEnabled(false);
        // Only one rating popup is shown at a time.
        if (!CommonUtils.isCustomPopupAlreadyShowing(getFragmentManager())) {
            CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
            customPopupWindowFragment.setShowsDialog(false);
            customPopupWindowFragment.setDialogKey(1);
            Bundle bundle = new Bundle();
            bundle.putString("appName", CommonUtils.getAppName(subscriptionActivity));
            customPopupWindowFragment.setArguments(bundle);
            customPopupWindowFragment.show(subscriptionActivity.getSupportFragmentManager());

            customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {

                        // Popup buttons are told apart by their tags, compared in lower case.
                        switch (v.getTag().toString().toLowerCase()) {
                            case "rate_app":
                                if (customPopupWindowFragment.getContext() != null) {
                                    if (customPopupWindowFragment.getContext().getPackageManager() != null) {
                                        // Opens the app's store page, built from its package name,
                                        // in a separate task without history.
                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + customPopupWindowFragment.getContext().getPackageName()));
                                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                        customPopupWindowFragment.getContext().startActivity(goToMarket);
                                    } else {
                                        Toast.makeText(customPopupWindowFragment.getContext(), "No play store or browser app", Toast.LENGTH_LONG).show();
                                    }
                                }
                                customPopupWindowFragment.dismiss();
                                break;

                            case "rate_feedback":
                                // Feedback swaps the rating view for the text input inside the
                                // same popup.
                                if (customPopupWindowFragment.getView() != null) {
                                    customPopupWindowFragment.getView().findViewById(R.id.ratingLayout).setVisibility(View.GONE);
                                    customPopupWindowFragment.getView().findViewById(R.id.userFeedbackParentLayout).setVisibility(View.VISIBLE);
                                }
                                break;
                            case "cancel_usr_feedback":
                                customPopupWindowFragment.dismiss();
                                break;

                            case "rate_usr_feedback":
                                if (customPopupWindowFragment.getView() != null) {
                                    EditText userFeedbackEditText = (EditText) customPopupWindowFragment.getView().findViewById(R.id.userFeedbackEditTxt);
                                    String userFeedback = userFeedbackEditText.getText().toString();
                                    // The typed text is sent as it is, even if empty.
                                    submitUserFeedback(userFeedback);
                                }
                                customPopupWindowFragment.dismiss();
                                break;

                            case "cancel_rate":
                                customPopupWindowFragment.dismiss();
                                break;
                        }
                    }
                }
            });
        }

    }

    private void submitUserFeedback(String userFeedback) {
        // User text and names are HTML-encoded before being sent.
        String usesFeedBackComments = CommonUtils.encodeHTML(userFeedback);
        String userFirstName = CommonUtils.encodeHTML(qbankApplication.getUserInfo().getFirstName());
        String username = CommonUtils.encodeHTML(qbankApplication.getUserInfo().getUsername());
        // The empty string fills one of the ticket fields; the subject text comes from a string
        // resource.
        reviewTestViewModel.createTicketRx(
                qbankApplication.getUserInfo().getUserId(), userFirstName, username, "",
                getResources().getString(R.string.usr_review_feedback_text), usesFeedBackComments, topLevelProduct.getTopLevelProductId());

        // The thank-you dialog is shown as soon as the request is started, without waiting for its
        // result.
        CommonUtils.ShowDialog(null, 0, "", "Thank you for your valuable feedback.\nWe will work on your suggestions in future releases!", subscriptionActivity);

    }
}
