/*
 * Shows the result of one finished test: a score summary, and a table of its questions with a
 * fixed left column (mark, result icon, sequence and index) beside horizontally scrolling detail
 * columns, plus a bottom-sheet filter and sortable headers. onActivityCreated reads the arguments,
 * binds the activity-scoped ReviewTestViewmodel, and either replays its success event or fetches
 * the record by parentTestRecordId. The success handler restores the narrow-by and sort choices,
 * filters the questions and draws the table. Row views are built once on a worker thread into two
 * maps keyed by question index, then attached on the main thread in the order of
 * filteredQuestionList. Filter edits go into tempSelectedNarrowByMap and reach
 * userSelectedNarrowByMap only on APPLY; tapping a row ends by launching LaunchTestActivity and
 * finishing the host activity.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garritec.R;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.NarrowBy;
import com.garritec.bean.Question;
import com.garritec.bean.ReviewTestCriteria;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.PerformanceBarForSim;
import com.garritec.databinding.TestResultFragmentBinding;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.filter.ListAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnums.QuestionMode;
import com.garritec.util.QbankEnums.TestResultHeaderCategory;
import com.garritec.viewmodel.ReviewTestViewmodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garritec.util.CommonUtils.encodeHTML;
import static com.garritec.util.CommonUtils.getAppName;
import static com.garritec.util.CommonUtils.getTopLevelProductRatingPercent;
import static com.garritec.util.CommonUtils.isCustomDialogAlreadyShowing;
import static com.garritec.util.CommonUtils.isCustomPopupAlreadyShowing;
import static com.garritec.util.CommonUtils.isNull;
import static com.garritec.util.CommonUtils.isNullOrEmpty;
import static com.garritec.util.QbankEnums.QuestionMode.ALL;
import static com.garritec.util.QbankEnums.QuestionMode.CORRECT;
import static com.garritec.util.QbankEnums.QuestionMode.INCORRECT;
import static com.garritec.util.QbankEnums.QuestionMode.MARKED;
import static com.garritec.util.QbankEnums.QuestionMode.OMITTED;
import static com.garritec.util.QbankEnums.TestResultHeaderCategory.MQ;

/**
 * Fragment that also serves as the click listener for the toolbar filter button and the filter
 * sheet's controls; onClick picks its action from the clicked view's tag string.
 */
public class TestResultFragment extends Fragment implements View.OnClickListener {
    /**
     * Passed to setCurrentFragment just before the review screen is launched.
     */
    public static final String TAG = TestResultFragment.class.getSimpleName();
    /**
     * Zero, used both as the flat elevation and as the scroll X of the left edge in the horizontal
     * scroll listeners.
     */
    private static final int HIDE_SCROLLABLE_HEADER_ELEVATION = 0;
    /**
     * Horizontal scroller around the header row; kept at the same X offset as
     * horizontalScrollViewD, the scroller around the body rows.
     */
    private HorizontalScrollView horizontalScrollViewB;
    private HorizontalScrollView horizontalScrollViewD;
    /**
     * Body table that receives one scrollable row view per displayed question, in the same order
     * as fixedColumn.
     */
    private TableLayout scrollablePart;
    /**
     * Forced to true when opened from the assessment screen, otherwise taken from the
     * subscription; sent to the review screen as the "isSim" extra.
     */
    private boolean isSim;
    /**
     * Copied from the test record before rows are built; decides whether each scrollable row gets
     * a SYSTEM cell.
     */
    private boolean isSystemAllowed = false;
    /**
     * Vertical scrollers for the body (D) and the fixed column (C); each one's listener moves the
     * other to the same Y so rows stay aligned.
     */
    private ScrollView scrollViewD;
    private ScrollView scrollViewC;
    private ReviewTestViewmodel reviewTestViewModel;
    /**
     * Holds sort and narrow-by choices; it is stored on the application object so they outlive
     * this fragment.
     */
    private ReviewTestCriteria reviewTestCriteria;
    /**
     * Saved across recreation; also stops updateTempNarrowByMap from overwriting edits made while
     * the sheet is open.
     */
    private boolean isFilterViewOpened;
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Read from the application on first creation and from the saved bundle afterwards, so the
     * score alert keeps reappearing until its close button clears it.
     */
    private boolean isNclexSimTestEnded;
    /**
     * The score alert; the null check in initializeViewsForIndividualTest keeps it from being
     * shown twice by one instance.
     */
    private AlertDialog alertDialog;
    private boolean isTablet;
    private boolean isFromAssessmentScreen;
    private String assessmentName;
    private int parentTestRecordId;
    private Bundle savedInstanceStateObj;
    private QbankApplication qbankApplication;
    private SubscriptionActivity subscriptionActivity;
    private TableLayout scrollableHeader;
    private TableLayout fixedColumn;
    /**
     * Row views keyed by question index, built once for the whole question list and reattached in
     * filtered, sorted order on each redraw.
     */
    private Map<Integer, View> fixedColumnViewMap = new LinkedHashMap<>();
    private Map<Integer, View> scrollableColumnViewMap = new LinkedHashMap<>();
    private TestResultFragmentBinding testResultFragmentBinding;
    /**
     * Created while the fragment is constructed on the main thread; the worker thread in
     * displayGridLayout posts view work back through it.
     */
    private Handler handler = new Handler();

    /**
     * Caches the host activity, tablet flag, application and top-level product; onActivityCreated
     * repeats the same null checks and stops early when they fail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host has to be a SubscriptionActivity; any other host type makes this cast throw.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        if (subscriptionActivity == null) {
            return;
        }
        isTablet = CommonUtils.isTablet(subscriptionActivity);
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        // Without an application object or subscription there is nothing to show, so the user is
        // sent back to login.
        if (null == qbankApplication || qbankApplication.getSubscription() == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return;
        }
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        testResultFragmentBinding = TestResultFragmentBinding.inflate(inflater, container, false);
        return testResultFragmentBinding.getRoot();
    }

    /**
     * Order matters here: the view model is bound before getDataFromBundle writes into it, the
     * filter sheet is built by initializeView before the observers run, and the observers are
     * registered last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (subscriptionActivity == null || null == qbankApplication || qbankApplication.getSubscription() == null) {
            return;
        }
        // Hides the soft keyboard left open by whichever view had focus on the previous screen.
        View view = subscriptionActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) subscriptionActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // Keyed by the class's canonical name on the activity, so the same instance and its loaded
        // record survive a recreation of this fragment.
        reviewTestViewModel = ViewModelProviders.of(subscriptionActivity).get(ReviewTestViewmodel.class.getCanonicalName(), ReviewTestViewmodel.class);
        reviewTestViewModel.init(qbankApplication.getApiService());
        // Defaults from the subscription; a FORM_ID argument read in getDataFromBundle overrides
        // formId.
        reviewTestViewModel.formId = qbankApplication.getSubscription().getFormId();
        reviewTestViewModel.qbankId = qbankApplication.getSubscription().getqBankId();

        getDataFromBundle();
        if (isFromAssessmentScreen) {
            isSim = true;
        } else {
            isSim = qbankApplication.getSubscription().isSim();
        }
        this.savedInstanceStateObj = savedInstanceState;
        reviewTestViewModel.initializeApiService(qbankApplication.getApiService());
        reviewTestViewModel.parentTestRecordId = parentTestRecordId;
        testResultFragmentBinding.setReviewTestViewmodel(reviewTestViewModel);
        Toolbar toolbar = subscriptionActivity.findViewById(R.id.toolbar);
        filterByBtn = toolbar.findViewById(R.id.filterByBtn);
        // True when the view model holds neither test nor exam details yet.
        boolean showProgress = reviewTestViewModel.examDetails == null && reviewTestViewModel.testRecordDetails == null;
        // On recreation with data still cached, the success event is replayed instead of
        // refetching; otherwise any old details are cleared and the record is fetched again.
        if (savedInstanceState != null && !showProgress) {
            reviewTestViewModel.callGetTestOrExamRecordDetailSuccessEvent();
        } else {
            reviewTestViewModel.testRecordDetails = null;
            reviewTestViewModel.examDetails = null;
            reviewTestViewModel.getTestRecordDetailsRx(parentTestRecordId);
        }
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        if (reviewTestCriteria == null) {
            reviewTestCriteria = new ReviewTestCriteria();
        }
        // A fresh start reads the ended flag from the application; a recreation restores the three
        // flags saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            isNclexSimTestEnded = qbankApplication.isNclexSimTestEnded();
        } else {
            isNclexSimTestEnded = savedInstanceState.getBoolean("IS_SIM_TEST_ENDED");
            isFilterViewOpened = savedInstanceState.getBoolean("IS_FILTER_VIEW_OPEN");
            isShowingFilterContentListLayout = savedInstanceState.getBoolean("IS_SHOWING_FILTER_CONTENT_LIST_LAYOUT");
        }
        initializeView();
        loadViewmodelEvents();
        // The root view has to hold focus for its key listener to receive BACK.
        testResultFragmentBinding.getRoot().requestFocus();
        testResultFragmentBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // BACK is consumed on both down and up but acted on only at ACTION_UP, so one
                // press runs once: it closes an open filter sheet first, then returns to the
                // assessment or the previous tests screen.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (isFilterViewOpened) {
                            closeFilterView();
                        } else if (isFromAssessmentScreen) {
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
    }

    /**
     * The keys written here are read back in onActivityCreated; the alert is dismissed because the
     * new instance shows it again while the ended flag is still true.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_SIM", isSim);
        outState.putBoolean("IS_FILTER_VIEW_OPEN", isFilterViewOpened);
        outState.putBoolean("IS_FILTER_VIEW_OPEN", isFilterViewOpened);
        outState.putBoolean("IS_SHOWING_FILTER_CONTENT_LIST_LAYOUT", isShowingFilterContentListLayout);
        outState.putBoolean("IS_SIM_TEST_ENDED", isNclexSimTestEnded);
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /********** Filter Related Declarations **********/
    private BottomSheetDialog filterBottomSheetDialog;
    /**
     * List of narrow-by modes shown on the content page of the filter sheet.
     */
    private ListView filterByModeListView;
    /**
     * Toolbar button; onClick routes it through the "FILTER_BY" case, which toggles the sheet.
     */
    private View filterByBtn;
    private View filterView;
    /**
     * Adapter over tempSelectedNarrowByMap; the dismiss listener pushes that map into it again
     * after unapplied edits are discarded.
     */
    private ListAdapter narrowByContentListAdapter;
    /**
     * True while the sheet shows the mode list page rather than the header page; saved so a
     * reopened sheet lands on the same page.
     */
    private boolean isShowingFilterContentListLayout;
    /**
     * Set by APPLY so the dismiss listener keeps the applied edits; reset after every dismiss.
     */
    private boolean isDoneButtonClicked;

    /**
     * Runs only after data has loaded and showViews is true; initializeView hides the button until
     * then.
     */
    private void initializeFilter() {
        CommonUtils.showHideGone(filterByBtn, true);
        CommonUtils.setClickListner(filterByBtn, this);
    }

    /**
     * Each argument is optional; a missing key leaves the current value, so parentTestRecordId
     * stays 0 without TEST_ID. Must run after reviewTestViewModel is set, because it writes into
     * it.
     */
    private void getDataFromBundle() {
        if (getArguments() != null) {
            if (getArguments().containsKey("TEST_ID")) {
                parentTestRecordId = getArguments().getInt("TEST_ID");
            }
            if (getArguments().containsKey("nclexSimBlockId")) {
                reviewTestViewModel.nclexBlockId = getArguments().getInt("nclexSimBlockId");
            }
            if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                isFromAssessmentScreen = getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN", false);
            }
            if (getArguments().containsKey("ASSESSMENT_NAME")) {
                assessmentName = getArguments().getString("ASSESSMENT_NAME");
            }
            if (getArguments().containsKey("FORM_ID")) {
                reviewTestViewModel.formId = getArguments().getInt("FORM_ID");
            }
        }
    }

    /********** Test Result Section Related Declarations **********/
    private TableLayout fixedHeader;

    /**
     * Turns on the loading flag, builds row views on a worker thread only when either map is
     * empty, then binds them on the main thread and turns loading off. After a sort or filter
     * change the maps are already full, so only the rebind happens.
     */
    private void displayGridLayout() {
        try {
            reviewTestViewModel.loading.set(true);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Rows are built for the full question list, so later filter changes need no
                    // rebuild.
                    if (fixedColumnViewMap.isEmpty() || scrollableColumnViewMap.isEmpty()) {
                        setHorizontalScrollview(reviewTestViewModel.testRecordDetails.getQuestionList());
                    }
                    // View hierarchy changes are posted to the main thread through handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bindFixedAndScrollableViews();
                            reviewTestViewModel.loading.set(false);
                        }
                    });
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all four tables, redraws the headers, then appends, for each question in
     * filteredQuestionList, its fixed and scrollable views from the maps. Questions missing from
     * the maps are skipped, and nothing happens once the fragment has no context.
     */
    private void bindFixedAndScrollableViews() {
        try {
            if (getContext() != null) {
                removeTableLayoutViews();
                displayHeaders();
                if (!isNullOrEmpty(fixedColumnViewMap) && !isNullOrEmpty(scrollableColumnViewMap)) {
                    for (Question question : reviewTestViewModel.filteredQuestionList) {
                        if (fixedColumnViewMap.containsKey(question.getQuestionIndex()) && fixedColumnViewMap.get(question.getQuestionIndex()) != null) {
                            // Both halves of a row get its display position as tag before being
                            // added, replacing the full-list position set when they were built;
                            // for the third displayed row the tag is 2. The click handlers pass
                            // this tag on as the question position.
                            fixedColumnViewMap.get(question.getQuestionIndex()).setTag(fixedColumn.getChildCount());
                            scrollableColumnViewMap.get(question.getQuestionIndex()).setTag(fixedColumn.getChildCount());
                            fixedColumn.addView(fixedColumnViewMap.get(question.getQuestionIndex()));
                            scrollablePart.addView(scrollableColumnViewMap.get(question.getQuestionIndex()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the MQ header to the fixed header and the other headers to the scrollable header, then
     * looks up the body tables and scrollers and wires their scroll sync. Each call sets new
     * listeners, replacing the previous ones.
     */
    private void displayHeaders() {
        View headersLayout = testResultFragmentBinding.testResultScrollview;
        fixedHeader = headersLayout.findViewById(R.id.fixed_column_header);
        View subListHeaderLayout = getSubListHeaderView(reviewTestViewModel.testResultHeaderMap, true);
        fixedHeader.addView(subListHeaderLayout);
        scrollableHeader = headersLayout.findViewById(R.id.table_header);
        subListHeaderLayout = getSubListHeaderView(reviewTestViewModel.testResultHeaderMap, false);
        scrollableHeader.addView(subListHeaderLayout);


        fixedColumn = headersLayout.findViewById(R.id.fixed_column);
        scrollablePart = headersLayout.findViewById(R.id.scrollable_part);

        scrollViewC = headersLayout.findViewById(R.id.scrollViewC);
        scrollViewD = headersLayout.findViewById(R.id.scrollViewD);
        horizontalScrollViewB = headersLayout.findViewById(R.id.horizontalScrollViewB);
        horizontalScrollViewD = headersLayout.findViewById(R.id.horizontalScrollViewD);

        // Keeps the fixed column at the same vertical offset as the body.
        scrollViewC.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollViewD.scrollTo(0, scrollY);
            }
        });
        scrollViewD.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollViewC.scrollTo(0, scrollY);

            }
        });
        // The header follows the body's X offset. painLimit is the greatest scroll X, content
        // width minus viewport width: content 1200 px in an 800 px viewport gives 400. At X 150
        // the fixed header and column are raised to show a shadow; at X 0 they lie flat.
        horizontalScrollViewD.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                horizontalScrollViewB.scrollTo(scrollX, 0);
                int painLimit = horizontalScrollViewD.getChildAt(0).getMeasuredWidth() - v.getMeasuredWidth();
                if (horizontalScrollViewD.getScrollX() != HIDE_SCROLLABLE_HEADER_ELEVATION && horizontalScrollViewD.getScrollX() <= painLimit) {
                    fixedHeader.setElevation(8F);
                    scrollViewC.setElevation(16F);
                } else {
                    fixedHeader.setElevation(HIDE_SCROLLABLE_HEADER_ELEVATION);
                    scrollViewC.setElevation(HIDE_SCROLLABLE_HEADER_ELEVATION);
                }
            }
        });
        // Same rule as the body listener, driven from the header scroller; both measure
        // horizontalScrollViewD.
        horizontalScrollViewB.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                horizontalScrollViewD.scrollTo(scrollX, 0);
                int painLimit = horizontalScrollViewD.getChildAt(0).getMeasuredWidth() - v.getMeasuredWidth();
                if (horizontalScrollViewD.getScrollX() != HIDE_SCROLLABLE_HEADER_ELEVATION && horizontalScrollViewD.getScrollX() <= painLimit) {
                    fixedHeader.setElevation(8F);
                    scrollViewC.setElevation(16F);
                } else {
                    fixedHeader.setElevation(HIDE_SCROLLABLE_HEADER_ELEVATION);
                    scrollViewC.setElevation(HIDE_SCROLLABLE_HEADER_ELEVATION);
                }
            }
        });
    }

    /**
     * Before the first displayHeaders these tables are still null, so nothing is removed on the
     * first bind.
     */
    private void removeTableLayoutViews() {
        if (null != fixedColumn && null != scrollablePart && null != fixedHeader && null != scrollableHeader) {
            fixedColumn.removeAllViews();
            scrollablePart.removeAllViews();
            fixedHeader.removeAllViews();
            scrollableHeader.removeAllViews();
        }
    }

    /**
     * For every question in the full list, builds a fixed view and a scrollable view and stores
     * both under the question's index; a repeated index replaces the earlier pair.
     */
    private void setHorizontalScrollview(List<Question> questionList) {
        try {
            fixedColumnViewMap.clear();
            scrollableColumnViewMap.clear();
            for (int i = 0; i < questionList.size(); i++) {
                View firstItemView = getFirstItemWithTableLayout(i, questionList);
                firstItemView.setTag(i);
                fixedColumnViewMap.put(questionList.get(i).getQuestionIndex(), firstItemView);
                View subItemView = getSubItemMain(questionList.get(i), i);
                subItemView.setTag(i);
                scrollableColumnViewMap.put(questionList.get(i).getQuestionIndex(), subItemView);
                firstItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the tag when clicked, so it gets the display position set by the
                        // latest bind, not the loop index i.
                        reviewTestViewModel.setGoToLaunchTestEvent((Integer) v.getTag(), reviewTestViewModel.testRecordDetails.getTestRecordId(), topLevelProduct, isTablet);
                    }
                });
                subItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reviewTestViewModel.setGoToLaunchTestEvent((Integer) v.getTag(), reviewTestViewModel.testRecordDetails.getTestRecordId(), topLevelProduct, isTablet);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mark icon uses INVISIBLE rather than GONE so its space stays and the columns line up.
     * Correct is tested before omitted, and anything else is shown as incorrect.
     */
    private View getFirstItemWithTableLayout(int position, List<Question> questionList) {
        View horizontalScrollViewItem = getLayoutInflater().inflate(R.layout.test_result_first_column, null);
        final Question question = questionList.get(position);
        View markImgView = horizontalScrollViewItem.findViewById(R.id.markImg);
        markImgView.setVisibility(question.getMarked() ? View.VISIBLE : View.INVISIBLE);
        CustomTextView corrIncorrIcon = (CustomTextView) horizontalScrollViewItem.findViewById(R.id.corrIncorrOmittedIcon);

        if (question.isCorrect()) {
            corrIncorrIcon.setText(R.string.fa_check);
            corrIncorrIcon.setTextColor(getResources().getColor(R.color.correct));
        } else if (question.isOmitted()) {
            corrIncorrIcon.setText(R.string.fa_omitted);
            corrIncorrIcon.setTextColor(getResources().getColor(R.color.omitted));
        } else {
            corrIncorrIcon.setText(R.string.fa_cross);
            corrIncorrIcon.setTextColor(getResources().getColor(R.color.incorrect));
        }

        TextView questionNumber = (TextView) horizontalScrollViewItem.findViewById(R.id.mainTextView);
        questionNumber.setTextColor(getResources().getColor(R.color.tabs_text));
        questionNumber.setTag("mainTextView");
        // The sequence is shown as the number and the question index in brackets below it:
        // sequence 3 with index 17 shows "3" and "[17]".
        questionNumber.setText(Integer.toString(question.getQuestionSequence()));

        TextView qIndexInList = (TextView) horizontalScrollViewItem.findViewById(R.id.questionIndexTV);
        qIndexInList.setTextColor(getResources().getColor(R.color.tabs_text));
        qIndexInList.setText("[" + questionList.get(position).getQuestionIndex() + "]");
        return horizontalScrollViewItem;
    }

    /**
     * For the fixed side, returns only the MQ header, or an empty placeholder view when the map
     * has no MQ entry. For the scrollable side, returns one header per non-MQ entry in map order;
     * that branch reads the map without a null check, so it must be set first.
     */
    private View getSubListHeaderView(LinkedHashMap<TestResultHeaderCategory, Boolean> reviewTestResultHeaderMap, boolean isFirstColumn) {
        View children = new View(getContext());
        if (isFirstColumn) {
            if (reviewTestResultHeaderMap != null && reviewTestResultHeaderMap.get(MQ) != null) {
                children = getHeaderView(getResources().getString(MQ.getHeaderCategoryDesc()), reviewTestResultHeaderMap.get(MQ), MQ.getHeaderCategoryId(), MQ);
                if (children != null && children.findViewById(R.id.spaceView) != null) {
                    children.findViewById(R.id.spaceView).setVisibility(View.VISIBLE);
                }
                if (children != null) {
                    children.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The header's tag holds its category id. The map value is that
                            // header's current direction, so a click flips it: true becomes false.
                            // The new choice is then sent to the view model with the flag true,
                            // stored on the application, and the table is redrawn.
                            reviewTestViewModel.selectedSortByHeader = TestResultHeaderCategory.getHeaderCategory((Integer) v.getTag());
                            if (reviewTestViewModel.testResultHeaderMap != null && reviewTestViewModel.testResultHeaderMap.containsKey(reviewTestViewModel.selectedSortByHeader)) {
                                reviewTestViewModel.isSelectedHeaderInAscendingOrder = !reviewTestViewModel.testResultHeaderMap.get(reviewTestViewModel.selectedSortByHeader);
                            }
                            reviewTestViewModel.updateHeaderCategoryMapValue(reviewTestViewModel.selectedSortByHeader.getHeaderCategoryId(), true, reviewTestViewModel.isSelectedHeaderInAscendingOrder);
                            setSoryByReviewTestCriteria();
                            displayGridLayout();
                        }
                    });
                }
            }
        } else {
            children = getLayoutInflater().inflate(R.layout.test_result_scroll_view_item, null);
            LinearLayout linearLayout = children.findViewById(R.id.linearLayout);
            for (Map.Entry<TestResultHeaderCategory, Boolean> oTestMap : reviewTestResultHeaderMap.entrySet()) {
                if (oTestMap.getKey() != MQ) {
                    View view = getHeaderView(getResources().getString(oTestMap.getKey().getHeaderCategoryDesc()), oTestMap.getValue(), oTestMap.getKey().getHeaderCategoryId(), oTestMap.getKey());
                    linearLayout.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same click handling as the MQ header, for each scrollable header.
                            reviewTestViewModel.selectedSortByHeader = TestResultHeaderCategory.getHeaderCategory((Integer) v.getTag());
                            if (reviewTestViewModel.testResultHeaderMap != null && reviewTestViewModel.testResultHeaderMap.containsKey(reviewTestViewModel.selectedSortByHeader)) {
                                reviewTestViewModel.isSelectedHeaderInAscendingOrder = !reviewTestViewModel.testResultHeaderMap.get(reviewTestViewModel.selectedSortByHeader);
                            }
                            reviewTestViewModel.updateHeaderCategoryMapValue(reviewTestViewModel.selectedSortByHeader.getHeaderCategoryId(), true, reviewTestViewModel.isSelectedHeaderInAscendingOrder);
                            setSoryByReviewTestCriteria();
                            displayGridLayout();
                        }
                    });
                }
            }
        }
        return children;
    }

    /**
     * Saves only the sort choice; any narrow-by choices already in reviewTestCriteria are kept.
     */
    private void setSoryByReviewTestCriteria() {
        reviewTestCriteria.setSelectedSortByHeader(reviewTestViewModel.selectedSortByHeader);
        reviewTestCriteria.setSelectedHeaderInAscendingOrder(reviewTestViewModel.isSelectedHeaderInAscendingOrder);
        qbankApplication.setReviewTestCriteria(reviewTestCriteria);
    }

    /******* ViewModel Events ****/
    private void loadViewmodelEvents() {
        reviewTestViewModel.getTestRecordDetailSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The header map is rebuilt from the current sort before any views are drawn,
                // because header views and the sort arrow are built from it.
                reviewTestViewModel.setTestResultHeaderMap(reviewTestViewModel.selectedSortByHeader, reviewTestViewModel.isSelectedHeaderInAscendingOrder);
                initializeTestResultsFragmentViews();
                if (reviewTestViewModel.showViews.get()) {
                    initializeFilter();
                }
            }
        });
        reviewTestViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                // Only one custom dialog at a time; a null exception is ignored.
                if (isCustomDialogAlreadyShowing(getFragmentManager()) || exception == null) {
                    return;
                }
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                // A non-technical error shows its own title and message with a single OK button; a
                // technical one shows the generic technical-error dialog.
                if (!exception.isTechnicalError()) {
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                    if (!isNullOrEmpty(exception.getTitle())) {
                        customDialogFragment.setTitle(exception.getTitle());
                    }
                    customDialogFragment.setMessage(exception.getMessage());
                    customDialogFragment.setDisplayNegativeButton(false);
                } else {
                    customDialogFragment.setShowTechnicalErrorDialog(true);
                }
                customDialogFragment.show(subscriptionActivity);
            }
        });

        reviewTestViewModel.markUserRatingRxSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                markUserRatingErrorFoundPostProcessing();
            }
        });

        // Carries the position to open in review. The generated test's filtered list is built in
        // the record's filtered order and stored on the application with the exam cleared. The
        // criteria cleared here are set again by setReviewTestCriteria inside
        // loadLaunchTestActivity, so the review screen gets the current sort and filter.
        reviewTestViewModel.getTestSuccessfulEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer reviewQuestionIndex) {
                if (reviewTestViewModel.generatedTest == null || reviewTestViewModel.testRecordDetails == null || reviewTestViewModel.testRecordDetails.getFilteredQuestionList() == null) {
                    CommonUtils.ShowDialog(null, 4, "Technical Issue", "Unexpected error! Please contact support@vendor.example, if the problem persists.", subscriptionActivity);
                    return;
                }
                subscriptionActivity.setCurrentFragment(TAG);
                // Skipped when the fragment is no longer attached to the activity.
                if (isAdded()) {
                    List<Question> filteredQuestionList = cloneFilteredList(reviewTestViewModel.testRecordDetails.getFilteredQuestionList(), reviewTestViewModel.generatedTest);
                    reviewTestViewModel.generatedTest.setFilteredQuestionList(filteredQuestionList);
                    qbankApplication.setGeneratedTest(reviewTestViewModel.generatedTest);
                    qbankApplication.setGenerateExam(null);
                    qbankApplication.setReviewTestCriteria(null);
                    loadLaunchTestActivity(reviewQuestionIndex, reviewTestViewModel.parentTestRecordId);
                }
            }
        });
    }

    //business logics starts here
    private void initializeTestResultsFragmentViews() {
        // Nothing is drawn until the record details are present; scores and filters are set up
        // before the grid so isSystemAllowed and isCategoryAllowed are known when the rows are
        // built.
        if (!isNull(reviewTestViewModel.testRecordDetails)) {
            initializeViewsForIndividualTest();
            reviewTestViewModel.updateHeaderCategoryMapValue(reviewTestViewModel.selectedSortByHeader.getHeaderCategoryId(), false, reviewTestViewModel.isSelectedHeaderInAscendingOrder);
            displayGridLayout();
        }
    }

    /**
     * A score of 72 is shown as "72%".
     */
    private void setTestScores(int score, int averageScore) {
        testResultFragmentBinding.examSimScoreLayout.setVisibility(View.VISIBLE);
        testResultFragmentBinding.yourScorePercentageTV.setText(String.format("%d%s", score, "%"));
        testResultFragmentBinding.averageScorePercentageTV.setText(String.format("%d%s", averageScore, "%"));
    }

    private void initializeViewsForIndividualTest() {
        ArrayList<QuestionMode> narrowByModes;

        testResultFragmentBinding.examSimScoreLayout.setVisibility(View.VISIBLE);
        setTestScores(reviewTestViewModel.testRecordDetails.getScore(), reviewTestViewModel.testRecordDetails.getAverageScore());

        // A written-communication test has no correct or incorrect result, so it gets only ALL,
        // OMITTED and MARKED; every other type gets all five modes.
        if (reviewTestViewModel.testRecordDetails.getTestType() != null && reviewTestViewModel.testRecordDetails.getTestType() == QbankEnums.CpaTestType.WRITTEN_COMMUNICATION) {
            narrowByModes = new ArrayList<>(Arrays.asList(ALL, OMITTED, MARKED));
        } else {
            narrowByModes = new ArrayList<>(Arrays.asList(QbankEnums.QuestionMode.ALL, CORRECT, INCORRECT, OMITTED, MARKED));
        }

        // The narrow-by map is taken, in this order, from the view model, then from a copy of the
        // saved criteria, else built fresh with every mode checked.
        if (isNullOrEmpty(reviewTestViewModel.userSelectedNarrowByMap)) {
            if (qbankApplication.getReviewTestCriteria() != null && !isNullOrEmpty(qbankApplication.getReviewTestCriteria().getSelectedNarrowByMap())) {
                reviewTestViewModel.userSelectedNarrowByMap = new LinkedHashMap<>();
                reviewTestViewModel.userSelectedNarrowByMap.putAll(qbankApplication.getReviewTestCriteria().getSelectedNarrowByMap());
            } else
                populateNarrowByMap(narrowByModes);
        }

        isSystemAllowed = reviewTestViewModel.testRecordDetails.isShowSystems();
        reviewTestViewModel.isCategoryAllowed = reviewTestViewModel.testRecordDetails.isShowCategory();

        if (isNclexSimTestEnded && alertDialog == null) {
            showScoreAlert();
        }
        int score = reviewTestViewModel.testRecordDetails.getScore();
        // Starts the rating request only when the user is eligible, the app flag is on, and the
        // score reaches the product threshold; with a threshold of 70, a score of 72 qualifies.
        if (qbankApplication.getSubscription().isEligibleToRate() && score >= getTopLevelProductRatingPercent(subscriptionActivity) && qbankApplication.isAppRatingFlagEnabled()) {
            showAlertForAppRating();
        }
        // The temp map and label are set before filtering; the sheet is reopened if it was open
        // before recreation.
        reviewNarrowBy();
        filtereQuestionList();

        if (filterView != null && isFilterViewOpened)
            showHideFilterMenu(false);
    }

    /**
     * Builds the alert and starts the score fetch, which fills the view when results arrive. Sizes
     * are 95% by 35% of the screen on a tablet in portrait, 80% by 55% in landscape, and 100% by
     * 55% on a phone; any other tablet orientation leaves 0 by 0.
     */
    private void showScoreAlert() {
        AlertDialog.Builder builder = builtAlertdialog();
        View reportView = getLayoutInflater().inflate(R.layout.alert_chances_of_passing, null);
        TextView header = new TextView(subscriptionActivity);
        TextView chanceOfPassingTitle = (TextView) setDialogHeader(header);
        builder.setCustomTitle(chanceOfPassingTitle);
        builder.setView(reportView);
        builder.setCancelable(false);
        getNclexScoreReport(reportView);

        int width = 0, height = 0;
        if (isTablet) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = CommonUtils.getScaledWidth(0.95, subscriptionActivity);
                height = CommonUtils.getScaledHeight(0.35, subscriptionActivity);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                width = CommonUtils.getScaledWidth(0.8, subscriptionActivity);
                height = CommonUtils.getScaledHeight(0.55, subscriptionActivity);
            }
        } else {
            width = CommonUtils.getScaledWidth(1.0, subscriptionActivity);
            height = CommonUtils.getScaledHeight(0.55, subscriptionActivity);
        }

        alertDialog = builder.create();
        alertDialog.show();
        // The window exists only after show, so the size is set afterwards.
        alertDialog.getWindow().setLayout(width, height);

        reportView.findViewById(R.id.closeAlert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both the application flag and the field keeps the alert from coming
                // back on this screen or after recreation.
                qbankApplication.setNclexSimTestEnded(false);
                isNclexSimTestEnded = false;
                alertDialog.dismiss();
            }
        });
    }

    private AlertDialog.Builder builtAlertdialog() {
        // Uses the platform's Material light alert theme.
        return new AlertDialog.Builder(subscriptionActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
    }

    private View setDialogHeader(TextView textView) {
        TextView textView1 = textView;
        textView1.setText(subscriptionActivity.getResources().getString(R.string.chance_of_passing));
        textView1.setPadding(20, 20, 20, 20);
        textView1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        textView1.setTextColor(-1);
        textView1.setTextSize(18f);
        textView1.setBackgroundColor(subscriptionActivity.getResources().getColor(R.color.chnacesOfPassing));
        return textView1;
    }

    /**
     * Requests the scores and registers an observer, bound to this fragment, that draws them into
     * the given view.
     */
    private void getNclexScoreReport(View v) {
        reviewTestViewModel.getNclexSimScoresRx();
        reviewTestViewModel.nclexSimScoreRxSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                drawNclexSimBarGraph(v);
            }
        });
    }

    // populate score details
    private void drawNclexSimBarGraph(View v) {
        // The colour chosen for the performance description is used in three places: the
        // description, the bar, and the percentile line, which reads as the score followed by the
        // rank suffix in superscript and "Percentile".
        int graphColor = CommonUtils.getNclexSimColorCode(subscriptionActivity, reviewTestViewModel.nclexSimPerformance.get().getDescription());
        String performance = "<big><font color=" + graphColor + ">" + reviewTestViewModel.nclexSimPerformance.get().getDescription() + "</font></big>";
        TextView chanceOfPassingTV = v.findViewById(R.id.chancesofPassingTv);
        chanceOfPassingTV.setText(Html.fromHtml(performance));

        PerformanceBarForSim mPercentile = v.findViewById(R.id.alertSimPerformanceBar);
        mPercentile.setMinimumWidth(10);
        mPercentile.setAnimDuration(1000);
        mPercentile.showValue(isTablet, reviewTestViewModel.nclexSimPerformance.get().getAssessmentScore(), reviewTestViewModel.nclexSimPerformance.get().getUsmleScore(), reviewTestViewModel.nclexSimPerformance.get().getDescription(), true, true);
        if (v.findViewById(R.id.alertNclexSimPercentileValue) != null) {
            String highLightScore = "<font color=" + graphColor + "><b>" +
                    reviewTestViewModel.nclexSimPerformance.get().getAssessmentScore() + "</b></font>";
            String percentText = "<sup><font color=" + graphColor + "><b>" +
                    reviewTestViewModel.nclexSimPerformance.get().getRankTrailingLetters() + "</b></font></sup>";
            TextView txt = v.findViewById(R.id.alertNclexSimPercentileValue);
            txt.setText(Html.fromHtml(highLightScore + percentText + " <b>Percentile </b>"));
        }
    }

    /**
     * Clears and reuses the view model's list, so the same list object stays shared with
     * testRecordDetails. With ALL checked every question is kept in record order; otherwise each
     * question is tested against the checked modes; with no narrow-by map the list stays empty.
     */
    private void filtereQuestionList() {

        if (reviewTestViewModel.filteredQuestionList == null) {
            reviewTestViewModel.filteredQuestionList = new ArrayList<>();
        } else {
            reviewTestViewModel.filteredQuestionList.clear();
        }
        if (reviewTestViewModel.userSelectedNarrowByMap != null) {
            if (reviewTestViewModel.userSelectedNarrowByMap.get(QbankEnums.QuestionMode.ALL) != null && reviewTestViewModel.userSelectedNarrowByMap.get(QbankEnums.QuestionMode.ALL).isChecked()) {
                reviewTestViewModel.filteredQuestionList.addAll(reviewTestViewModel.testRecordDetails.getQuestionList());
            } else {
                for (Question question : reviewTestViewModel.testRecordDetails.getQuestionList()) {
                    addQuestionToFilteredListIfChecked(question);
                }
            }
        }
        reviewTestViewModel.testRecordDetails.setFilteredQuestionList(reviewTestViewModel.filteredQuestionList);
        reviewTestViewModel.updateHeaderCategoryMapValue(reviewTestViewModel.selectedSortByHeader.getHeaderCategoryId(), false, reviewTestViewModel.isSelectedHeaderInAscendingOrder);

    }

    /**
     * A question is added when it matches any checked mode. A mode among CORRECT, INCORRECT,
     * OMITTED and MARKED that is missing from the map counts as unchecked.
     */
    private void addQuestionToFilteredListIfChecked(Question question) {
        {
            // A question with incorrect 0, omitted 1 and mark 1 is added when only MARKED is
            // checked, but not when only CORRECT is. Because the tests are joined by ||, a
            // question matching two checked modes is still added once.
            if ((reviewTestViewModel.userSelectedNarrowByMap.get(CORRECT) != null && reviewTestViewModel.userSelectedNarrowByMap.get(CORRECT).isChecked() && (question.getIncorrect() == 0 && question.getOmitted() == 0))
                    || (reviewTestViewModel.userSelectedNarrowByMap.get(INCORRECT) != null && reviewTestViewModel.userSelectedNarrowByMap.get(INCORRECT).isChecked() && (question.getIncorrect() == 1))
                    || (reviewTestViewModel.userSelectedNarrowByMap.get(OMITTED) != null && reviewTestViewModel.userSelectedNarrowByMap.get(OMITTED).isChecked() && question.getOmitted() == 1)
                    || (reviewTestViewModel.userSelectedNarrowByMap.get(MARKED) != null && reviewTestViewModel.userSelectedNarrowByMap.get(MARKED).isChecked() && question.getMark() == 1)) {
                reviewTestViewModel.filteredQuestionList.add(question);
            }
        }
    }

    /**
     * true closes the sheet. false closes the keyboard, restores the mode list page if it was last
     * shown, and opens the sheet.
     */
    private void showHideFilterMenu(Boolean closeFlag) {
        if (closeFlag) {
            closeFilterView();
        } else {
            CommonUtils.closeKeyBoard(subscriptionActivity);
            if (isShowingFilterContentListLayout) {
                showNarrowByOptions();
            }
            filterBottomSheetDialog.show();
            isFilterViewOpened = true;
        }
    }

    /**
     * The flag is cleared even when the sheet is not showing; dismissing it also runs the dismiss
     * listener.
     */
    private void closeFilterView() {
        isFilterViewOpened = false;
        if (filterBottomSheetDialog != null && filterBottomSheetDialog.isShowing()) {
            filterBottomSheetDialog.dismiss();
        }
    }

    /**
     * Only asks the view model for the rating status; the popup appears when
     * markUserRatingRxSuccessEvent fires.
     */
    private void showAlertForAppRating() {
        reviewTestViewModel.markUserRatingStatusRx();
    }

    /**
     * CORRECT and TIME cells keep their layout width, SUBJECT gets the subject width, and all
     * other cells get the category width. CORRECT "64" is shown as "64%" and TIME "45" as "45
     * sec".
     */
    private View getFirstItemMainView(String text, int noOfRow, TestResultHeaderCategory testResultHeaderCategory) {
        View horizontalScrollViewItem = getLayoutInflater().inflate(R.layout.test_result_column_item, null);
        TextView textView = (TextView) horizontalScrollViewItem.findViewById(R.id.mainTextView);
        if (testResultHeaderCategory != QbankEnums.TestResultHeaderCategory.CORRECT && testResultHeaderCategory != QbankEnums.TestResultHeaderCategory.TIME) {
            LinearLayout.LayoutParams layoutParamsArr = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (testResultHeaderCategory == QbankEnums.TestResultHeaderCategory.SUBJECT) {
                layoutParamsArr.width = getResources().getDimensionPixelSize(R.dimen.test_result_subject_width);
            } else {
                layoutParamsArr.width = getResources().getDimensionPixelSize(R.dimen.test_result_category_width);
            }
            textView.setLayoutParams(layoutParamsArr);
        }
        if (testResultHeaderCategory == QbankEnums.TestResultHeaderCategory.CORRECT) {
            textView.setText(String.format("%s%%", text));
        } else if (testResultHeaderCategory == QbankEnums.TestResultHeaderCategory.TIME) {
            String time = text + " sec";
            textView.setText(String.format("%s", time));
        } else {
            textView.setText(text);
        }
        return horizontalScrollViewItem;
    }

    /**
     * MQ gets its fixed width on the inner header_layout, others on the root. Sorted headers get
     * the up arrow. The root's tag is the category id passed in, which the header click handlers
     * turn back into a category.
     */
    private View getHeaderView(String text, boolean isSorted, int noOfRow, TestResultHeaderCategory testResultHeaderCategory) {
        View horizontalScrollViewHeaderItem = getLayoutInflater().inflate(R.layout.test_result_header_item, null);
        if (testResultHeaderCategory != QbankEnums.TestResultHeaderCategory.CORRECT && testResultHeaderCategory != QbankEnums.TestResultHeaderCategory.TIME) {
            LinearLayout.LayoutParams layoutParamsArr = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (testResultHeaderCategory == QbankEnums.TestResultHeaderCategory.MQ) {
                if (horizontalScrollViewHeaderItem.findViewById(R.id.header_layout) != null) {
                    layoutParamsArr.width = getResources().getDimensionPixelSize(R.dimen.test_result_fixed_header_width);
                    horizontalScrollViewHeaderItem.findViewById(R.id.header_layout).setLayoutParams(layoutParamsArr);
                }
            } else {
                if (testResultHeaderCategory == QbankEnums.TestResultHeaderCategory.SUBJECT) {
                    layoutParamsArr.width = getResources().getDimensionPixelSize(R.dimen.test_result_subject_width);
                } else {
                    layoutParamsArr.width = getResources().getDimensionPixelSize(R.dimen.test_result_category_width);
                }
                horizontalScrollViewHeaderItem.setLayoutParams(layoutParamsArr);
            }
        }
        TextView textView = horizontalScrollViewHeaderItem.findViewById(R.id.headerTextView);
        textView.setText(text);
        ImageView imageView = horizontalScrollViewHeaderItem.findViewById(R.id.headerTextSortView);

        if (isSorted)
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow_gray));

        horizontalScrollViewHeaderItem.setTag(noOfRow);
        return horizontalScrollViewHeaderItem;
    }

    /**
     * Cells are added in the order correct percent, time, subject, optional system, optional
     * category, topic; the two optional ones depend on flags from the test record.
     */
    private View getSubItemMain(Question question, int rowIndex) {
        View horizontalScrollViewItemSubItem = getLayoutInflater().inflate(R.layout.test_result_scroll_view_item, null);
        LinearLayout linearLayout = horizontalScrollViewItemSubItem.findViewById(R.id.linearLayout);

        linearLayout.addView(getFirstItemMainView(String.valueOf(question.getCorrectPercentile()), rowIndex, QbankEnums.TestResultHeaderCategory.CORRECT));
        linearLayout.addView(getFirstItemMainView(String.valueOf(question.getTimeSpent()), rowIndex, QbankEnums.TestResultHeaderCategory.TIME));
        linearLayout.addView(getFirstItemMainView(String.valueOf(question.getSuperDivisionName()), rowIndex, QbankEnums.TestResultHeaderCategory.SUBJECT));
        if (isSystemAllowed)
            linearLayout.addView(getFirstItemMainView(String.valueOf(question.getSubDivisionName()), rowIndex, QbankEnums.TestResultHeaderCategory.SYSTEM));
        if (reviewTestViewModel.isCategoryAllowed) {
            linearLayout.addView(getFirstItemMainView(String.valueOf(question.getTopicAttribute()), rowIndex, QbankEnums.TestResultHeaderCategory.CATEGORY));
        }

        linearLayout.addView(getFirstItemMainView(String.valueOf(question.getTitle()), rowIndex, QbankEnums.TestResultHeaderCategory.TOPIC));
        return horizontalScrollViewItemSubItem;
    }

    /**
     * Clears the loaded result and the retained data, then reuses a "Previous Tests" fragment
     * found by tag or creates one. commitAllowingStateLoss lets the swap go through even after
     * state has been saved. Any exception is shown as a technical-issue dialog.
     */
    private void gotoPreviousTestScreen() {
        try {
            reviewTestViewModel.clearTestResultsData();
            subscriptionActivity.setCurrentFragment("Previous Tests");
            if (!subscriptionActivity.isFinishing()) {
                RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
                FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
                Fragment nextFragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Previous Tests");
                if (nextFragment == null) {
                    nextFragment = new PreviousTestFragment();
                }
                fragmentManager.beginTransaction().replace(R.id.container_body, nextFragment, "Previous Tests").commitAllowingStateLoss();
            }
        } catch (Exception e) {
            CommonUtils.ShowDialog(e, 4, "Technical Issue", "Unexpected error! Please contact support@vendor.example, if the problem persists.", subscriptionActivity);
        }
    }


    /**
     * Same as gotoPreviousTestScreen, but passes the assessment name and formId to the assessment
     * fragment as arguments.
     */
    private void goToAssessmentFragment() {
        try {
            reviewTestViewModel.clearTestResultsData();
            subscriptionActivity.setCurrentFragment("Assessment");
            if (!subscriptionActivity.isFinishing()) {
                RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
                FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
                Fragment nextFragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Assessment");
                if (nextFragment == null) {
                    nextFragment = new AssessmentFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("ASSESSMENT_NAME", assessmentName);
                bundle.putInt("FORM_ID", reviewTestViewModel.formId);
                nextFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.container_body, nextFragment, "Assessment").commitAllowingStateLoss();
            }
        } catch (Exception e) {
            CommonUtils.ShowDialog(e, 4, "Technical Issue", "Unexpected error! Please contact support@vendor.example, if the problem persists.", subscriptionActivity);
        }
    }

    /**
     * Orders the generated test's questions by the record's filtered list. With record filtered
     * indices [5, 2] and generated questions [2, 3, 5], the result is [q5, q2]; an index with no
     * match stays null. The caller has already checked that generatedTest is not null.
     */
    private List<Question> cloneFilteredList(List<Question> testRecordFilteredQuestionList, GeneratedTest generatedTest) {
        LinkedHashMap<Integer, Question> questionLinkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < testRecordFilteredQuestionList.size(); i++) {
            questionLinkedHashMap.put(testRecordFilteredQuestionList.get(i).getQuestionIndex(), null);
        }
        if (generatedTest != null && generatedTest.getFilteredQuestionList() != null) {
            // The generated test's old filtered list is emptied before the new one is built.
            generatedTest.getFilteredQuestionList().clear();
        }
        int size = generatedTest == null ? testRecordFilteredQuestionList.size() : generatedTest.getQuestionList() == null ? 0 : generatedTest.getQuestionList().size();
        for (int i = 0; i < size; i++) {
            Question question = generatedTest.getQuestionList().get(i);
            if (questionLinkedHashMap.containsKey(question.getQuestionIndex())) {
                questionLinkedHashMap.put(question.getQuestionIndex(), question);
            }
        }
        return new ArrayList<>(questionLinkedHashMap.values());
    }

    /**
     * Saves the criteria, adds the review extras and the assessment context when opened from
     * there, then finishes the host activity so it is left behind.
     */
    private void loadLaunchTestActivity(int reviewQuestionIndex, int parentTestRecordId) {
        setReviewTestCriteria();
        Intent intent = new Intent(subscriptionActivity, LaunchTestActivity.class);
        if (isFromAssessmentScreen) {
            intent.putExtra("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen);
            intent.putExtra("ASSESSMENT_NAME", assessmentName);
            intent.putExtra("FORM_ID", reviewTestViewModel.formId);
        }
        intent.putExtra("REVIEW_QUESTION_INDEX", reviewQuestionIndex);
        intent.putExtra("IS_REVIEW_MODE", true);
        intent.putExtra("IS_SEARCH_MODE", false);
        intent.putExtra("isSim", isSim);
        startActivity(intent);
        subscriptionActivity.finish();
    }

    /**
     * Saves both the sort and the narrow-by choices; the narrow-by map is replaced with a copy of
     * the applied one.
     */
    private void setReviewTestCriteria() {
        reviewTestCriteria.setSelectedSortByHeader(reviewTestViewModel.selectedSortByHeader);
        reviewTestCriteria.setSelectedHeaderInAscendingOrder(reviewTestViewModel.isSelectedHeaderInAscendingOrder);
        reviewTestCriteria.getSelectedNarrowByMap().clear();
        reviewTestCriteria.getSelectedNarrowByMap().putAll(reviewTestViewModel.userSelectedNarrowByMap);
        qbankApplication.setReviewTestCriteria(reviewTestCriteria);
    }

    private void setNarrowByReviewTestCriteria() {
        reviewTestCriteria.getSelectedNarrowByMap().clear();
        reviewTestCriteria.getSelectedNarrowByMap().putAll(reviewTestViewModel.userSelectedNarrowByMap);
        qbankApplication.setReviewTestCriteria(reviewTestCriteria);
    }

    /**
     * Restores the saved sort, or defaults to MQ ascending, then builds the filter sheet and its
     * listeners. The filter button stays hidden until data has loaded.
     */
    private void initializeView() {
        if (qbankApplication.getReviewTestCriteria() != null && qbankApplication.getReviewTestCriteria().getSelectedSortByHeader() != null) {
            reviewTestViewModel.selectedSortByHeader = qbankApplication.getReviewTestCriteria().getSelectedSortByHeader();
            reviewTestViewModel.isSelectedHeaderInAscendingOrder = qbankApplication.getReviewTestCriteria().isSelectedHeaderInAscendingOrder();
        } else {
            reviewTestViewModel.selectedSortByHeader = QbankEnums.TestResultHeaderCategory.MQ;
            reviewTestViewModel.isSelectedHeaderInAscendingOrder = true;
        }
        View filerLayout = getLayoutInflater().inflate(R.layout.test_result_filter_layout, null);
        filerLayout.findViewById(R.id.sortByNarrowByPopupViewParent).setVisibility(View.VISIBLE);
        filterBottomSheetDialog = new BottomSheetDialog(getContext());
        filterBottomSheetDialog.setContentView(filerLayout);

        filterView = filerLayout.findViewById(R.id.sortByNarrowByPopupView);
        filterByModeListView = (ListView) filterView.findViewById(R.id.filterCategoryList);

        applyFilterBottolSheetListeners();
        applyFilterViewListeners();

        dimTestAnalysisSection();

        CommonUtils.showHideGone(filterByBtn, false);
    }

    /**
     * onClick dispatches on each view's tag, so these views' tags select the APPLY, BACK and
     * NARROW_BY_OPTIONS cases.
     */
    private void applyFilterViewListeners() {
        if (filterView != null) {
            if (filterView.findViewById(R.id.applyFilterTv) != null)
                filterView.findViewById(R.id.applyFilterTv).setOnClickListener(this);

            if (filterView.findViewById(R.id.BackButton) != null)
                filterView.findViewById(R.id.BackButton).setOnClickListener(this);

            if (filterView.findViewById(R.id.narrowByLayout) != null)
                filterView.findViewById(R.id.narrowByLayout).setOnClickListener(this);
        }

    }

    /**
     * On show, the sheet opens fully in landscape and half-way in portrait.
     */
    private void applyFilterBottolSheetListeners() {
        filterBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    }
                }
            }
        });

        // On dismiss, the sheet returns to the header page. Unless APPLY caused the dismiss, edits
        // are discarded by copying the applied map back into the temp map; that copy works only
        // because isFilterViewOpened was cleared first.
        filterBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isFilterViewOpened = false;
                isShowingFilterContentListLayout = false;
                if (filterView.findViewById(R.id.filterHeaderScrollView) != null && filterView.findViewById(R.id.filterContenHolderListLayout) != null) {
                    filterView.findViewById(R.id.filterContenHolderListLayout).setVisibility(View.GONE);
                    filterView.findViewById(R.id.filterHeaderScrollView).setVisibility(View.VISIBLE);
                }
                if (!isDoneButtonClicked) {
                    updateTempNarrowByMap();
                    if (narrowByContentListAdapter != null) {
                        narrowByContentListAdapter.updateMap(reviewTestViewModel.tempSelectedNarrowByMap);
                    }
                    updateNarrowBySelectedString(reviewTestViewModel.tempSelectedNarrowByMap);
                }
                isDoneButtonClicked = false;
            }
        });
    }


    /**
     * Copies the applied map into the temp map, shows its label, and binds the list to it. Tapping
     * a row toggles modes in the temp map only; nothing is applied until APPLY.
     */
    private void reviewNarrowBy() {
        updateTempNarrowByMap();
        updateNarrowBySelectedString(reviewTestViewModel.tempSelectedNarrowByMap);
        narrowByContentListAdapter = new ListAdapter<>(subscriptionActivity, reviewTestViewModel.tempSelectedNarrowByMap, "Narrow By", isTablet, Integer.valueOf(2), true);
        filterByModeListView.setAdapter(narrowByContentListAdapter);
        filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                View checkBoxtTv = view.findViewById(R.id.checkBoxTV);
                int id = Integer.valueOf(view.findViewById(R.id.label).getTag().toString());
                // The "check" tag means the row is currently checked. Unchecking ALL unchecks
                // every mode; unchecking any other mode also unchecks ALL.
                if (checkBoxtTv.getTag().equals("check")) {
                    if (id == QbankEnums.QuestionMode.ALL.getQuestionModeId()) {
                        for (Map.Entry entry : reviewTestViewModel.tempSelectedNarrowByMap.entrySet()) {
                            NarrowBy narrowBy = (NarrowBy) entry.getValue();
                            narrowBy.setChecked(false);
                        }
                    } else {
                        if (reviewTestViewModel.tempSelectedNarrowByMap.get(QbankEnums.QuestionMode.getByQuestionModeId(id)) != null) {
                            reviewTestViewModel.tempSelectedNarrowByMap.get(QbankEnums.QuestionMode.getByQuestionModeId(id)).setChecked(false);
                        }
                        if (reviewTestViewModel.tempSelectedNarrowByMap.get(QbankEnums.QuestionMode.ALL) != null) {
                            reviewTestViewModel.tempSelectedNarrowByMap.get(QbankEnums.QuestionMode.ALL).setChecked(false);
                        }
                    }
                } else {
                    // Checking ALL checks every mode. Checking another mode checks ALL too once
                    // the view model reports every option selected: with CORRECT, INCORRECT and
                    // OMITTED checked, tapping MARKED also checks ALL.
                    if (id == QbankEnums.QuestionMode.ALL.getQuestionModeId()) {
                        for (Map.Entry entry : reviewTestViewModel.tempSelectedNarrowByMap.entrySet()) {
                            NarrowBy narrowBy = (NarrowBy) entry.getValue();
                            narrowBy.setChecked(true);
                        }
                    } else {
                        if (reviewTestViewModel.tempSelectedNarrowByMap.get(QbankEnums.QuestionMode.getByQuestionModeId(id)) != null) {
                            reviewTestViewModel.tempSelectedNarrowByMap.get(QbankEnums.QuestionMode.getByQuestionModeId(id)).setChecked(true);
                        }
                        if (reviewTestViewModel.isAllNarrowByOptionsSelected(reviewTestViewModel.tempSelectedNarrowByMap) && reviewTestViewModel.tempSelectedNarrowByMap.get(QbankEnums.QuestionMode.ALL) != null) {
                            reviewTestViewModel.tempSelectedNarrowByMap.get(QbankEnums.QuestionMode.ALL).setChecked(true);
                        }
                    }
                }
                updateNarrowBySelectedString(reviewTestViewModel.tempSelectedNarrowByMap);
                narrowByContentListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the ALL label when ALL is checked, the one checked mode's label, "Multiple" for two
     * or more, or "No Selection" for none. The label is stored in the criteria and shown on the
     * sheet; a null map or one without ALL changes nothing.
     */
    private void updateNarrowBySelectedString(Map<QuestionMode, NarrowBy> selectedNarrowByMap) {
        String narrowBySelectedString = null;
        if (selectedNarrowByMap != null && selectedNarrowByMap.get(QuestionMode.ALL) != null) {
            if (selectedNarrowByMap.get(QuestionMode.ALL).isChecked()) {
                narrowBySelectedString = QuestionMode.ALL.getQuestionModeDesc();
            } else {
                for (Map.Entry entry : selectedNarrowByMap.entrySet()) {
                    NarrowBy narrowBy = (NarrowBy) entry.getValue();
                    if (narrowBy.isChecked()) {
                        if (narrowBySelectedString != null) {
                            narrowBySelectedString = "Multiple";
                            break;
                        }
                        narrowBySelectedString = narrowBy.getNarrowByDesc();
                    }
                }
                narrowBySelectedString = (narrowBySelectedString == null) ? "No Selection" : narrowBySelectedString;
            }
            reviewTestCriteria.setNarrowByString(narrowBySelectedString);
            if (filterView.findViewById(R.id.narrowBySelectedStringTV) != null) {
                ((CustomTextView) filterView.findViewById(R.id.narrowBySelectedStringTV)).setText(narrowBySelectedString);
            }
        }
    }

    /**
     * Fills the temp map with fresh NarrowBy copies, so edits in the sheet never touch the applied
     * map. Skipped while the sheet is open, so edits in progress are kept.
     */
    private void updateTempNarrowByMap() {
        if (reviewTestViewModel.tempSelectedNarrowByMap == null) {
            reviewTestViewModel.tempSelectedNarrowByMap = new LinkedHashMap<>();
        }
        if (!isFilterViewOpened && reviewTestViewModel.userSelectedNarrowByMap != null) {
            for (Map.Entry entry : reviewTestViewModel.userSelectedNarrowByMap.entrySet()) {
                NarrowBy narrowBy = new NarrowBy();
                narrowBy.setNarrowById(((NarrowBy) entry.getValue()).getNarrowById());
                narrowBy.setNarrowByDesc(((NarrowBy) entry.getValue()).getNarrowByDesc());
                narrowBy.setChecked(((NarrowBy) entry.getValue()).isChecked());
                reviewTestViewModel.tempSelectedNarrowByMap.put((QuestionMode) entry.getKey(), narrowBy);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // APPLY order: mark done, copy the temp map into the applied map, refilter, update the
        // headers, save the criteria, close (the dismiss listener then keeps the edits), and
        // redraw.
        switch (v.getTag().toString()) {
            case "FILTER_BY":
                showHideFilterMenu(isFilterViewOpened);
                break;
            case "APPLY":
                isDoneButtonClicked = true;
                updateSelectedNarrowByMap();
                applyReviewFilters();
                reviewTestViewModel.updateHeaderCategoryMapValue(reviewTestViewModel.selectedSortByHeader.getHeaderCategoryId(), false, reviewTestViewModel.isSelectedHeaderInAscendingOrder);
                setNarrowByReviewTestCriteria();
                closeFilterView();
                displayGridLayout();
                break;
            case "NARROW_BY_OPTIONS":
                isShowingFilterContentListLayout = true;
                showNarrowByOptions();
                break;
            case "BACK":
                onBackPressInsideFilterPopup();
                break;
        }
    }

    /**
     * Copies every temp entry into the applied map as a new object; applied keys absent from the
     * temp map keep their values.
     */
    private void updateSelectedNarrowByMap() {
        if (reviewTestViewModel.userSelectedNarrowByMap == null) {
            reviewTestViewModel.userSelectedNarrowByMap = new LinkedHashMap<>();
        }
        if (reviewTestViewModel.tempSelectedNarrowByMap != null) {
            for (Map.Entry entry : reviewTestViewModel.tempSelectedNarrowByMap.entrySet()) {
                NarrowBy narrowBy = new NarrowBy();
                narrowBy.setNarrowById(((NarrowBy) entry.getValue()).getNarrowById());
                narrowBy.setNarrowByDesc(((NarrowBy) entry.getValue()).getNarrowByDesc());
                narrowBy.setChecked(((NarrowBy) entry.getValue()).isChecked());
                reviewTestViewModel.userSelectedNarrowByMap.put((QuestionMode) entry.getKey(), narrowBy);
            }
        }
    }

    /**
     * Switches the sheet to the mode list page; both views must exist or nothing changes.
     */
    private void showNarrowByOptions() {
        if (filterView.findViewById(R.id.filterHeaderScrollView) != null && filterView.findViewById(R.id.filterContenHolderListLayout) != null) {
            filterView.findViewById(R.id.filterContenHolderListLayout).setVisibility(View.VISIBLE);
            filterView.findViewById(R.id.filterHeaderScrollView).setVisibility(View.GONE);
        }
    }

    /**
     * From the header page, back closes the sheet; from the mode list page, it returns to the
     * header page.
     */
    private void onBackPressInsideFilterPopup() {
        isShowingFilterContentListLayout = false;
        if (filterView.findViewById(R.id.filterHeaderScrollView) != null && filterView.findViewById(R.id.filterContenHolderListLayout) != null) {
            if (filterView.findViewById(R.id.filterHeaderScrollView).getVisibility() == View.VISIBLE) {
                closeFilterView();
            } else {
                filterView.findViewById(R.id.filterContenHolderListLayout).setVisibility(View.GONE);
                filterView.findViewById(R.id.filterHeaderScrollView).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Disables the test analysis entry and greys the score bar row, since neither applies on this
     * screen.
     */
    private void dimTestAnalysisSection() {
        TextView testTV = (TextView) filterView.findViewById(R.id.testAnalysisTV);
        testTV.setEnabled(false);
        testTV.setTextColor(getResources().getColor(R.color.show_hide_answer_border));
        ((TextView) filterView.findViewById(R.id.scorBarHeaderTv)).setTextColor(getResources().getColor(R.color.show_hide_answer_border));
        ((TextView) filterView.findViewById(R.id.scorBarSelectedStringTV)).setTextColor(getResources().getColor(R.color.show_hide_answer_border));
        ((TextView) filterView.findViewById(R.id.scorBarRightArrowTV)).setTextColor(getResources().getColor(R.color.show_hide_answer_border));
    }

    /**
     * APPLY refilters from the applied narrow-by map.
     */
    private void applyReviewFilters() {
        filtereQuestionList();
    }

    /**
     * Starts a new map with every given mode checked, in the given order; an empty or null list
     * leaves the map empty.
     */
    private void populateNarrowByMap(List<QuestionMode> narrowByModes) {
        reviewTestViewModel.userSelectedNarrowByMap = new LinkedHashMap<>();
        if (!isNullOrEmpty(narrowByModes)) {
            for (int i = 0; i < narrowByModes.size(); i++) {
                NarrowBy narrowBy = new NarrowBy();
                narrowBy.setNarrowById(narrowByModes.get(i).getQuestionModeId());
                narrowBy.setNarrowByDesc(narrowByModes.get(i).getQuestionModeDesc());
                narrowBy.setChecked(true);
                reviewTestViewModel.userSelectedNarrowByMap.put(narrowByModes.get(i), narrowBy);
            }
        }
    }

    /**
     * Eligibility and the app flag are cleared first, so the user is not asked again even when a
     * popup is already showing and this one is skipped. The popup's buttons are handled by their
     * lower-cased tag.
     */
    private void markUserRatingErrorFoundPostProcessing() {
        qbankApplication.getSubscription().setEligibleToRate(false);
        qbankApplication.setAppRatingFlagEnabled(false);
        if (isCustomPopupAlreadyShowing(getFragmentManager()))
            return;
        final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
        customPopupWindowFragment.setShowsDialog(false);
        customPopupWindowFragment.setDialogKey(1);
        Bundle bundle = new Bundle();
        bundle.putString("appName", getAppName(subscriptionActivity));
        customPopupWindowFragment.setArguments(bundle);
        customPopupWindowFragment.show(subscriptionActivity.getSupportFragmentManager());
        customPopupWindowFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == null) return;
                switch (v.getTag().toString().toLowerCase()) {
                    case "rate_app":
                        // Opens the app's store listing in its own task, without keeping it in
                        // history.
                        if (customPopupWindowFragment.getContext().getPackageManager() != null) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + customPopupWindowFragment.getContext().getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            customPopupWindowFragment.getContext().startActivity(intent);
                        } else {
                            Toast.makeText(customPopupWindowFragment.getContext(), "No play store or browser app", Toast.LENGTH_LONG).show();
                        }
                        customPopupWindowFragment.dismiss();
                        break;
                    case "rate_feedback":
                        // Swaps the rating buttons for the feedback form in the same popup.
                        customPopupWindowFragment.getView().findViewById(R.id.ratingLayout).setVisibility(View.GONE);
                        customPopupWindowFragment.getView().findViewById(R.id.userFeedbackParentLayout).setVisibility(View.VISIBLE);
                        break;
                    case "rate_usr_feedback":
                        String userFeedback = ((EditText) customPopupWindowFragment.getView().findViewById(R.id.userFeedbackEditTxt)).getText().toString();
                        submitUserFeedback(userFeedback);
                        customPopupWindowFragment.dismiss();
                        break;
                    case "cancel_usr_feedback":
                    case "cancel_rate":
                        customPopupWindowFragment.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * HTML-encodes the feedback text, first name and username, then sends a ticket with an empty
     * fourth field and the review-feedback subject. The thank-you dialog is shown right away,
     * without waiting for the request to finish.
     */
    private void submitUserFeedback(String userFeedback) {
        String encodedHTML = encodeHTML(userFeedback);
        String firstName = encodeHTML(qbankApplication.getUserInfo().getFirstName());
        String email = encodeHTML(qbankApplication.getUserInfo().getUsername());
        reviewTestViewModel.createTicketRx(qbankApplication.getUserInfo().getUserId(), firstName, email, "", getResources().getString(R.string.usr_review_feedback_text),
                encodedHTML, topLevelProduct.getTopLevelProductId());
        CommonUtils.ShowDialog(null, 0, "", "Thank you for your valuable feedback.\nWe will work on your suggestions in future releases!", subscriptionActivity);
    }

}
