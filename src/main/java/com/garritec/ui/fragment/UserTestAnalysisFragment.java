/*
 * Shows the analysis of one finished test, either as per-category circles or, for an NCLEX
 * simulation, as a pie chart plus a chance-of-passing bar. onCreate caches the host activity,
 * product and subscription values, and onCreateView picks one of two layouts from those values.
 * onActivityCreated builds an activity-scoped view model and either asks it to fetch performance
 * data or renders data it already holds. The view model then signals completion, NCLEX scores or
 * errors through observed LiveData, and each signal redraws the matching part of the screen. A
 * back-key listener on the root view replaces this screen with the review-test fragment and clears
 * the view model.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.PerformanceDiv;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.PerformanceBarDrawable;
import com.garritec.customcontrol.draw.PerformanceCircle;
import com.garritec.customcontrol.draw.PerformancePieChart;
import com.garritec.customcontrol.draw.PieChartHelper;
import com.garritec.databinding.SubjectSystemPerformanceListViewBinding;
import com.garritec.databinding.UserTestAnalysisFragmentBinding;
import com.garritec.databinding.UserTestAnalysisFragmentNclexSimBinding;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.UserTestAnalysisViewModel;

import java.util.ArrayList;

/**
 * Acts as the click listener for the toolbar refresh item and for both division headers; onClick
 * tells them apart by view id.
 */
public class UserTestAnalysisFragment extends Fragment implements View.OnClickListener {

    /**
     * Used both as the action bar title and as the current-fragment name given to ParentActivity.
     */
    public static final String TAG = "Test Analysis";
    /**
     * Stays null when onCreate could not resolve the application; onCreateView checks it and
     * returns no view in that case.
     */
    private QbankApplication qbankApplication;
    /**
     * Saved in onCreateView so that addDivisionsView can inflate one row per division later.
     */
    private LayoutInflater inflater;
    /**
     * Read from the TEST_ID argument; sent to fetchPerformance and copied into the review-test
     * arguments on back.
     */
    private int testId;
    /**
     * Compared with the NCLEX Med Math qbank id, which skips the simulation score request.
     */
    private int qbankId;
    private SubscriptionActivity subscriptionActivity;
    /**
     * Set only in onCreateView, and only to true. It selects the layout, the refresh button, pie
     * chart versus circles, and which back-navigation path runs.
     */
    private boolean isSimAndNclex;
    private boolean isTablet;
    /**
     * Comes from the activity's store, so it outlives this fragment's view and keeps
     * cumPerformance, the block map and the selected tab between visits.
     */
    private UserTestAnalysisViewModel viewModel;
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Holds either the regular or the NCLEX simulation binding. Methods reached only on one path
     * cast straight to that type; shared methods check with instanceof first.
     */
    private ViewDataBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cast to SubscriptionActivity and stored first, because the
        // application, product and tablet checks below all read from it.
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity = (SubscriptionActivity) getActivity());
        // Without an application, the product, tablet flag and qbank id keep their defaults, and
        // the later lifecycle methods bail out on the same null check.
        if (qbankApplication == null) return;
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
        isTablet = CommonUtils.isTablet(subscriptionActivity);
        // The qbank id comes from the subscription held by the application.
        qbankId = qbankApplication.getSubscription().getqBankId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null return leaves the fragment without a view.
        if (qbankApplication == null) return null;
        // The action bar title is set to TAG each time the view is created.
        subscriptionActivity.getSupportActionBar().setTitle(TAG);
        this.inflater = inflater;
        // All toolbar options are hidden first. The refresh item is then found inside the
        // activity's toolbar, so its visibility must be set again every time this view is created.
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        View refreshMenuItem = ((Toolbar) getActivity().findViewById(R.id.toolbar)).findViewById(R.id.refreshScore);
        // Simulation mode is read from the activity flag and combined with the NCLEX product
        // check.
        if (subscriptionActivity.isSim && QbankEnums.TopLevelProduct.NCLEX.equals(topLevelProduct)) {
            isSimAndNclex = true;
        }
        if (isSimAndNclex) {
            // Only the simulation screen shows refresh, and this fragment handles its clicks in
            // onClick.
            refreshMenuItem.setVisibility(View.VISIBLE);
            refreshMenuItem.setOnClickListener(this);
            // The simulation layout has the pie chart and the chance-of-passing bar that
            // drawPieChart and drawNclexSimBarGraph cast to.
            binding = UserTestAnalysisFragmentNclexSimBinding.inflate(inflater, container, false);
        } else {
            // The refresh item is hidden here, because it lives in the shared toolbar and could
            // still be showing from before.
            refreshMenuItem.setVisibility(View.GONE);
            // The regular layout has the percentage circles, the test-type tabs and the
            // not-available panel.
            binding = UserTestAnalysisFragmentBinding.inflate(inflater, container, false);
        }
        // The root of whichever binding was inflated becomes the fragment's view.
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs only while the activity is alive. The back-key listener below is attached
        // either way.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            // The application's simulation-ended flag is cleared each time this screen is set up.
            qbankApplication.setNclexSimTestEnded(false);
            // The explicit key plus the activity owner means each fragment instance on this
            // activity gets the same view model back.
            viewModel = ViewModelProviders.of(getActivity()).get(UserTestAnalysisViewModel.class.getCanonicalName(), UserTestAnalysisViewModel.class);
            viewModel.init(qbankApplication.getApiService());
            // The subscription's form id is the default; a FORM_ID argument, when present,
            // overrides it.
            viewModel.formId = qbankApplication.getSubscription().getFormId();
            QbankEnums.TestTypes testType = null;
            if (getArguments() != null) {
                if (getArguments().containsKey("FORM_ID"))
                    viewModel.formId = getArguments().getInt("FORM_ID");
                testId = getArguments().getInt("TEST_ID");
            }
            // Must run after the view model exists, because it hands the view model to the layout
            // binding.
            setBindings();
            // IS_CPA_EXAM_SIM true gives Exam_Sim and false gives Practice. When the key is
            // absent, testType stays null and the untabbed path is used.
            if (getArguments().containsKey("IS_CPA_EXAM_SIM")) {
                testType = getArguments().getBoolean("IS_CPA_EXAM_SIM") ? QbankEnums.TestTypes.Exam_Sim : QbankEnums.TestTypes.Practice;
            }
            // On first use, data is requested; tabs per block are asked for only when the
            // showTestTypeTabs resource is on and the test is Exam_Sim. Otherwise the view model
            // already holds data, which is drawn at once.
            if (viewModel.isFirstTimeInitialized) {
                // The result arrives later through fetchPerformanceByTestCompleted.
                viewModel.fetchPerformance(getResources().getBoolean(R.bool.showTestTypeTabs) && testType == QbankEnums.TestTypes.Exam_Sim, testId);
            } else {
                // Cached data is drawn straight away, with no new request.
                initializeTestAnalysis(testType);
            }
            // A value of -1 means no tab has been chosen yet. It is then seeded from BLOCK_ID, or
            // 0 with no arguments, so a tab the user picked earlier is kept.
            if (viewModel.tabSelectedPosition == -1)
                viewModel.tabSelectedPosition = getArguments() != null ? getArguments().getInt("BLOCK_ID") : 0;

            // The observers use this fragment as their lifecycle owner, so they stop when it is
            // destroyed.
            viewModel.fetchPerformanceByTestCompleted.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void unused) {
                    // The outer testType is assigned twice, so it is not effectively final and
                    // cannot be captured here; it is read again from the arguments instead.
                    QbankEnums.TestTypes testType = null;
                    if (getArguments().containsKey("IS_CPA_EXAM_SIM")) {
                        testType = getArguments().getBoolean("IS_CPA_EXAM_SIM") ? QbankEnums.TestTypes.Exam_Sim : QbankEnums.TestTypes.Practice;
                    }
                    // Runs the same rendering path that cached data takes.
                    initializeTestAnalysis(testType);
                }
            });
            // Fires after getNclexSimScores finishes, which only the simulation path calls, so the
            // simulation binding casts inside hold.
            viewModel.nclexSimPerformanceFetched.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void unused) {
                    drawNclexSimBarGraph();
                }
            });
            // Shows at most one dialog at a time and ignores null exceptions.
            viewModel.exception.observe(this, new Observer<CustomException>() {
                @Override
                public void onChanged(CustomException exception) {
                    // The check on already-showing dialogs stops repeated errors from stacking
                    // dialogs.
                    if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && exception != null) {
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        // A user-facing error shows its title (only when not empty), its message
                        // and a single OK button. A technical error switches the dialog to its
                        // technical-error mode instead.
                        if (!exception.isTechnicalError()) {
                            customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                            if (!CommonUtils.isNullOrEmpty(exception.getTitle())) customDialogFragment.setTitle(exception.getTitle());
                            customDialogFragment.setMessage(exception.getMessage());
                            customDialogFragment.setDisplayNegativeButton(false);
                        } else {
                            customDialogFragment.setShowTechnicalErrorDialog(true);
                        }
                        customDialogFragment.show(getActivity());
                    }
                }
            });
        }

        // To add a key listener to detect the back button pressed
        binding.getRoot().setFocusableInTouchMode(true);
        // The root must be focusable and focused, or it never receives the key events the listener
        // below waits for.
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and the up event of the back key are consumed. Navigation runs
                // only on ACTION_UP, so one press navigates once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // The activity's current-fragment name is set before the replacement
                        // starts.
                        subscriptionActivity.setCurrentFragment("Review Test");
                        try {
                            // The simulation screen uses loadReviewTest, which does the same swap
                            // but adds an open transition.
                            if (isSimAndNclex) {
                                loadReviewTest();
                            } else if (!subscriptionActivity.isFinishing()) {
                                // Skipped when the activity is finishing; clearData below still
                                // runs.
                                FragmentManager manager = subscriptionActivity.getSupportFragmentManager();
                                // The retained fragment's data is popped before the review test is
                                // shown.
                                RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
                                // An existing Review Test fragment is reused by tag, and its
                                // arguments are built again from this screen's arguments.
                                Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Review Test");
                                if (fragment == null) fragment = new ReviewTestFragment();
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("TEST_ID", testId);
                                if (getArguments() != null) {
                                    if (getArguments().containsKey("IS_CPA_EXAM_SIM")) {
                                        bundle1.putBoolean("IS_CPA_EXAM_SIM", getArguments().getBoolean("IS_CPA_EXAM_SIM"));
                                    }
                                    // Assessment extras travel together: the flag, the view
                                    // model's form id (argument or subscription), and the
                                    // assessment name.
                                    if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                                        bundle1.putBoolean("IS_FROM_ASSESSMENT_SCREEN", getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN"));
                                        bundle1.putInt("FORM_ID", viewModel.formId);
                                        bundle1.putString("ASSESSMENT_NAME", getArguments().getString("ASSESSMENT_NAME"));
                                    }
                                }
                                fragment.setArguments(bundle1);
                                // The transaction commits even if state was already saved, trading
                                // possible loss of the change for not throwing.
                                manager.beginTransaction()
                                        .replace(R.id.container_body, fragment, "Review Test")
                                        .commitAllowingStateLoss();
                            }
                        } catch (IllegalStateException e) {
                            // An IllegalStateException from this navigation is logged rather than
                            // allowed to crash the app.
                            CommonUtils.logExceptionInCrashlytics(e);
                        }
                        // The view model is cleared on every back release, after the navigation
                        // attempt, whichever path was taken.
                        viewModel.clearData();
                    }
                    // Returning true for every back event stops the activity from also handling
                    // the press.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * To initialize the test details based on the current test type.
     *
     * @param testType is the current test type.
     */
    private void initializeTestAnalysis(QbankEnums.TestTypes testType) {
        // For tabbed exam simulations, the block chosen by BLOCK_ID (default 0) is loaded and tabs
        // are built. Every other case always uses the entry at key 0.
        if (getResources().getBoolean(R.bool.showTestTypeTabs) && testType == QbankEnums.TestTypes.Exam_Sim) {
            // To display the data based on the 'tab option' selection.
            viewModel.cumPerformance = viewModel.cumPerformanceMap.get(getArguments() != null ? getArguments().getInt("BLOCK_ID") : 0);
            // initializeTabs then switches content by the saved tab position, which can replace
            // the performance picked just above.
            initializeTabs();
        } else {
            viewModel.cumPerformance = viewModel.cumPerformanceMap.get(0);
            // Untabbed tests skip the tab row and render at once.
            refreshTestAnalysisView();
        }
    }

    /**
     * To display the test analysis details for the current performance.
     */
    private void refreshTestAnalysisView() {
        // Only the regular layout has the not-available panel, so the simulation binding skips
        // this check.
        if (binding instanceof UserTestAnalysisFragmentBinding) {
            // Show/Hide the performance layout for CPA written communication.
            if (viewModel.cumPerformance != null && QbankEnums.CpaTestType.WRITTEN_COMMUNICATION == viewModel.cumPerformance.getTestType()) {
                // A written-communication test shows the not-available panel and returns early, so
                // no divisions or circles are drawn.
                CommonUtils.showHideGone(((UserTestAnalysisFragmentBinding) binding).testAnalysisNotAvailableLayout, true);
                CommonUtils.showHideGone(((UserTestAnalysisFragmentBinding) binding).testAnalysisLayout, false);
                return;
            } else {
                // Other test types reverse the two panels, which undoes an earlier
                // written-communication tab.
                CommonUtils.showHideGone(((UserTestAnalysisFragmentBinding) binding).testAnalysisNotAvailableLayout, false);
                CommonUtils.showHideGone(((UserTestAnalysisFragmentBinding) binding).testAnalysisLayout, true);
            }
        }

        // With no performance loaded, the current views are left as they are.
        if (viewModel.cumPerformance != null) {
            showHideDivision();
            if (isSimAndNclex) {
                // Scores are requested asynchronously except for Med Math. The pie chart is drawn
                // right away from cumPerformance, and the bar graph follows when the scores
                // arrive.
                if (qbankId != QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) viewModel.getNclexSimScores(viewModel.cumPerformance.getBlockId(), qbankId);
                drawPieChart();
            } else {
                // Regular tests show the three percentage circles instead.
                getOverallPerformance();
            }
        }
    }

    /**
     * To display the division and sub-division list.
     */
    private void showHideDivision() {
        // Both layouts expose the same two containers, but through different binding classes.
        LinearLayout superDivLayout, systemDivLayout;
        if (binding instanceof UserTestAnalysisFragmentBinding) {
            superDivLayout = ((UserTestAnalysisFragmentBinding) binding).superDivLayout;
            systemDivLayout = ((UserTestAnalysisFragmentBinding) binding).systemDivLayout;
        } else {
            superDivLayout = ((UserTestAnalysisFragmentNclexSimBinding) binding).superDivLayout;
            systemDivLayout = ((UserTestAnalysisFragmentNclexSimBinding) binding).systemDivLayout;
        }
        // Both lists are emptied before refilling, so a tab switch or refresh does not add
        // duplicate rows.
        superDivLayout.removeAllViews();
        systemDivLayout.removeAllViews();
        if (viewModel.cumPerformance != null) {
            //Add All Super Divisions.
            for (PerformanceDiv perfDiv : viewModel.cumPerformance.getSuperDivList()) {
                addDivisionsView(superDivLayout, perfDiv);
            }

            //Add All Sub Divisions.
            if (viewModel.cumPerformance.getDivList() != null && !viewModel.cumPerformance.getDivList().isEmpty()) {
                if (binding instanceof UserTestAnalysisFragmentBinding) {
                    ((UserTestAnalysisFragmentBinding) binding).subDivisionHeader.setVisibility(View.VISIBLE);
                } else {
                    ((UserTestAnalysisFragmentNclexSimBinding) binding).subDivisionHeader.setVisibility(View.VISIBLE);
                }
                for (PerformanceDiv perfDiv : viewModel.cumPerformance.getDivList()) {
                    addDivisionsView(systemDivLayout, perfDiv);
                }
            }
        }
    }

    private void addDivisionsView(LinearLayout llView, PerformanceDiv perfDiv) {
        // Each row is inflated without a parent and only gets its layout once added to the
        // container.
        SubjectSystemPerformanceListViewBinding viewBinding = SubjectSystemPerformanceListViewBinding.inflate(inflater);
        CustomTextView divHeading = viewBinding.divisionHeadingTv;
        // A null division adds no row at all.
        if (perfDiv != null) {
            divHeading.setText(perfDiv.getDivName());
            // The division id is stored as the heading's tag.
            divHeading.setTag(perfDiv.getDivId());
            CustomTextView percentileHeadingTV = viewBinding.percentileHeadingTv;
            ImageView performanceBar = viewBinding.performanceBarImg;
            // The bar drawable is built from the correct, incorrect and omitted counts and the
            // image view's current width.
            performanceBar.setImageDrawable(new PerformanceBarDrawable(subscriptionActivity, performanceBar.getWidth(), perfDiv.getCorrectCount(), perfDiv.getIncorrectCount(), perfDiv.getOmittedCount()));
            performanceBar.setVisibility(View.VISIBLE);

            // Tablets show three "percent% [count]" labels and hide the percentile text. Phones
            // show one "correct/total (percent%)" line instead.
            if (isTablet) {
                viewBinding.correctHeadingTv.setText(buildCountTvText(perfDiv.getCorrectPercent(), perfDiv.getCorrectCount()));
                viewBinding.incorrectHeadingTv.setText(buildCountTvText(perfDiv.getIncorrectPercent(), perfDiv.getIncorrectCount()));
                viewBinding.omittedHeadingTv.setText(buildCountTvText(perfDiv.getOmittedPercent(), perfDiv.getOmittedCount()));
                percentileHeadingTV.setVisibility(View.INVISIBLE);
                viewBinding.getRoot().setBackground(getResources().getDrawable(R.drawable.subject_filter_list));
            }else {
                viewBinding.performanceBarLayout.setVisibility(View.VISIBLE);
                // Example: 7 correct, 2 incorrect and 1 omitted at 70 percent gives "7/10 (70%)".
                percentileHeadingTV.setText(perfDiv.getCorrectCount() + "/" + (perfDiv.getIncorrectCount() + perfDiv.getCorrectCount() + perfDiv.getOmittedCount()) + " (" + (int) perfDiv.getCorrectPercent() + "%)");

            }
            // The expand/collapse arrow is hidden on every row.
            viewBinding.divTrayUpDownText.setVisibility(View.GONE);
            llView.addView(viewBinding.getRoot());
        }
    }

    /**
     * Example: percent 70 and count 7 give "70% [7]".
     */
    private String buildCountTvText(byte percent, int count) {
        StringBuilder builder = new StringBuilder();
        builder.setLength(0);
        builder.append(percent).append("%").append(" ").append("[").append(count).append("]");
        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        // Refresh asks for new simulation scores and redraws the pie chart. The two headers flip
        // the view model's observable visibility flags, which the layout binds to.
        int viewID = v.getId();
        if (viewID == R.id.refreshScore) {
            // With no performance loaded, refresh does nothing.
            if (viewModel.cumPerformance != null) {
                if (qbankId != QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) {
                    viewModel.getNclexSimScores(viewModel.cumPerformance.getBlockId(), qbankId);
                }
                drawPieChart();
            }
        } else if (viewID == R.id.superDivisionHeader) {
            viewModel.isSubjectsVisible.set(CommonUtils.getInvertedValue(viewModel.isSubjectsVisible));
        } else if (viewID == R.id.subDivisionHeader) {
            viewModel.isSystemsVisible.set(CommonUtils.getInvertedValue(viewModel.isSystemsVisible));
        }
    }

    /**
     * Gives the layout its view model and sends both header clicks to onClick. The two branches
     * differ only in binding class.
     */
    private void setBindings() {
        if (binding instanceof UserTestAnalysisFragmentBinding) {
            ((UserTestAnalysisFragmentBinding) binding).setViewModel(viewModel);
            ((UserTestAnalysisFragmentBinding) binding).superDivisionHeader.setOnClickListener(this);
            ((UserTestAnalysisFragmentBinding) binding).subDivisionHeader.setOnClickListener(this);
        } else {
            ((UserTestAnalysisFragmentNclexSimBinding) binding).setViewModel(viewModel);
            ((UserTestAnalysisFragmentNclexSimBinding) binding).superDivisionHeader.setOnClickListener(this);
            ((UserTestAnalysisFragmentNclexSimBinding) binding).subDivisionHeader.setOnClickListener(this);
        }
    }

    /**
     * Reached only on the simulation path, so this binding cast holds. Each label reads "count
     * (percent%)", for example 12 and 60 give "12 (60%)".
     */
    private void drawPieChart() {
        ((UserTestAnalysisFragmentNclexSimBinding) binding).txtCorrectQuestions.setText(buildString(viewModel.cumPerformance.getCorrectCount(), viewModel.cumPerformance.getCorrectPercent()));
        ((UserTestAnalysisFragmentNclexSimBinding) binding).txtIncorrectQuestions.setText(buildString(viewModel.cumPerformance.getIncorrectCount(), viewModel.cumPerformance.getInCorrectPercent()));
        ((UserTestAnalysisFragmentNclexSimBinding) binding).txtOmmittedQuestions.setText(buildString(viewModel.cumPerformance.getOmittedCount(), viewModel.cumPerformance.getOmittedPercent()));
        // The pie chart is filled from the same cumPerformance as the labels above.
        setPieChart(((UserTestAnalysisFragmentNclexSimBinding) binding).pieChartView);
    }

    /**
     * Only non-zero categories become slices, in correct, incorrect, omitted order. For example
     * 80, 0 and 20 give two slices.
     */
    private void setPieChart(PerformancePieChart pieChart) {
        ArrayList<PieChartHelper> data = new ArrayList<>();
        if (viewModel.cumPerformance.getCorrectPercent() != 0) {
            data.add(new PieChartHelper(viewModel.cumPerformance.getCorrectPercent(), ContextCompat.getColor(subscriptionActivity, R.color.correct)));
        }
        if (viewModel.cumPerformance.getInCorrectPercent() != 0) {
            data.add(new PieChartHelper(viewModel.cumPerformance.getInCorrectPercent(), ContextCompat.getColor(subscriptionActivity, R.color.incorrect)));
        }
        if (viewModel.cumPerformance.getOmittedPercent() != 0) {
            data.add(new PieChartHelper(viewModel.cumPerformance.getOmittedPercent(), ContextCompat.getColor(subscriptionActivity, R.color.omitted)));
        }
        // The list of slices is handed to the chart through setDate.
        pieChart.setDate(data);
    }

    /**
     * This method is used for initializing the tabs and adding listeners
     */
    private void initializeTabs() {
        // The tab row exists only in the regular layout, and only the Exam_Sim path reaches this
        // method.
        TabLayout tabLayout = ((UserTestAnalysisFragmentBinding) binding).testTabRow.tabLayout;
        // There is one tab per entry in the block map.
        final int tabCount = viewModel.cumPerformanceMap.size();
        String[] tabs = new String[tabCount];
        // Index 0 is always labeled "All". The others use the map key at that index, so keys 0, 1
        // and 2 give "All", "1" and "2".
        tabs[0] = "All";
        for (int i = 1; i < tabCount; i++) {
            tabs[i] = Integer.toString(viewModel.cumPerformanceMap.keyAt(i));
        }
        // The tab row is built from the labels and then made visible.
        CommonViewUtils.buildTabs(tabLayout, tabs);
        tabLayout.setVisibility(View.VISIBLE);
        // If the saved position has no tab, the method returns before selecting or adding the
        // listener.
        final TabLayout.Tab tab = tabLayout.getTabAt(viewModel.tabSelectedPosition);
        if (tab == null) {
            return;
        }
        // The content is switched directly because the listener is not attached yet, so select
        // alone would not redraw.
        tab.select();
        switchTabDisplayContent(tab);

        // Later selections redraw the content and store the position in the view model.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTabDisplayContent(tab);
                // Storing the position lets the same tab be selected again when the view is
                // rebuilt.
                viewModel.tabSelectedPosition = tab.getPosition();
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
     * To display the content of test details based on the current tab selection.
     *
     * @param tab is the current selected tab.
     */
    private void switchTabDisplayContent(final TabLayout.Tab tab) {
        // To display the specific test type details.
        viewModel.cumPerformance = viewModel.cumPerformanceMap.get(tab.getPosition());
        ((UserTestAnalysisFragmentBinding) binding).setCumPerformance(viewModel.cumPerformance);
        // Runs the written-communication check and draws divisions and circles for the new tab's
        // performance.
        refreshTestAnalysisView();
    }

    /**
     * This method is used for building Text String.
     *
     * @param count   is the question count.
     * @param percent is the value in percentile.
     * @return the count followed by the percentage, or by "Qs" when no percentage is given.
     */
    private String buildString(int count, Integer percent) {
        // A null percent gives "count Qs", for example "12 Qs". Otherwise it gives "count
        // (percent%)", for example "12 (60%)".
        StringBuilder builder = new StringBuilder();
        builder.setLength(0);
        builder.append(count).append(" ");
        if (percent == null) {
            builder.append("Qs");
        } else {
            builder.append("(").append(percent).append("%").append(")");
        }
        return builder.toString();
    }

    /**
     * To show the overall performance for Qbank apps.
     */
    private void getOverallPerformance() {
        ((UserTestAnalysisFragmentBinding) binding).setCumPerformance(viewModel.cumPerformance);
        // The headline percentage is the correct percent, so 75 shows "75%".
        String averagePercentage = viewModel.cumPerformance.getCorrectPercent() + "%";
        ((UserTestAnalysisFragmentBinding) binding).overAllPercentageTv.setText(averagePercentage);
        ((UserTestAnalysisFragmentBinding) binding).txtCorrectQuestions.setText(buildString(viewModel.cumPerformance.getCorrectCount(), null));
        ((UserTestAnalysisFragmentBinding) binding).txtIncorrectQuestions.setText(buildString(viewModel.cumPerformance.getIncorrectCount(), null));
        ((UserTestAnalysisFragmentBinding) binding).txtOmmittedQuestions.setText(buildString(viewModel.cumPerformance.getOmittedCount(), null));

        // Each circle gets its category color before its value, so the animation draws in that
        // color.
        PerformanceCircle correctPerformanceCircle = ((UserTestAnalysisFragmentBinding) binding).correctPerformanceCircle;
        correctPerformanceCircle.setColor(getResources().getColor(R.color.correct));
        setPerformanceCircleProperties(correctPerformanceCircle, viewModel.cumPerformance.getCorrectPercent());

        PerformanceCircle incorrectPerformanceCircle = ((UserTestAnalysisFragmentBinding) binding).incorrectPerformanceCircle;
        incorrectPerformanceCircle.setColor(getResources().getColor(R.color.incorrect));
        setPerformanceCircleProperties(incorrectPerformanceCircle, viewModel.cumPerformance.getInCorrectPercent());

        PerformanceCircle omittedPerformanceCircle = ((UserTestAnalysisFragmentBinding) binding).omittedPerformanceCircle;
        omittedPerformanceCircle.setColor(getResources().getColor(R.color.omitted));
        setPerformanceCircleProperties(omittedPerformanceCircle, viewModel.cumPerformance.getOmittedPercent());
    }

    /**
     * Each circle gets text size 15, a "%" unit and an animation duration of 2000, then shows its
     * percent with 100 passed as the second argument.
     */
    private void setPerformanceCircleProperties(PerformanceCircle circle, int progressValue) {
        circle.setTextSize(15);
        circle.setUnit("%");
        circle.setAnimDuration(2000);
        circle.showValue(progressValue, 100, true);
    }

    /**
     * Shows the chance-of-passing band for the fetched simulation score. It fills the label with
     * styled HTML, resets all four bands and then highlights the one matching the description.
     */
    private void drawNclexSimBarGraph() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.setLength(0);
        ((UserTestAnalysisFragmentNclexSimBinding) binding).nclexSimScoreLayout.setVisibility(View.VISIBLE);
        // The same color code colors the description text and the highlighted band.
        int colorCode = CommonUtils.getNclexSimColorCode(subscriptionActivity, viewModel.nclexSimPerformance.getDescription());
        // Tablets and phones use different label colors for the fixed captions.
        if (isTablet) {
            stringBuilder.append("<font size = 14  color='#848484'>Chance of Passing: </font>");
        } else {
            stringBuilder.append("<font size = 14  color='#FFFFFF'>Chance of Passing: </font>");
        }
        stringBuilder.append("<font size = 14 color=").append(colorCode).append(">").append(viewModel.nclexSimPerformance.getDescription()).append("</font>");
        ((UserTestAnalysisFragmentNclexSimBinding) binding).chancesofPassing.setText(Html.fromHtml(stringBuilder.toString()));
        // All bands are reset first, so only the current band stays highlighted after a refresh.
        resetNclexSimBarGraphColor();
        // Matching ignores case, so "Border Line" selects the border line band. A description
        // matching no case leaves every band reset.
        switch (viewModel.nclexSimPerformance.getDescription().toLowerCase()) {
            case "low":
                // On tablets the end bands use highlight drawables; phones, and the two middle
                // bands on any device, use the color code as background.
                if (isTablet) {
                    ((UserTestAnalysisFragmentNclexSimBinding) binding).lowScoreTv.setBackground(getResources().getDrawable(R.drawable.sim_performance_lowtv_highlight));
                } else {
                    ((UserTestAnalysisFragmentNclexSimBinding) binding).lowScoreTv.setBackgroundColor(colorCode);
                }
                ((UserTestAnalysisFragmentNclexSimBinding) binding).lowScoreTv.setTextColor(getResources().getColor(R.color.text_color_white));
                ((UserTestAnalysisFragmentNclexSimBinding) binding).lowScoreImgView.setVisibility(View.VISIBLE);
                break;

            case "border line":
                ((UserTestAnalysisFragmentNclexSimBinding) binding).borderLineScoreTv.setBackgroundColor(colorCode);
                ((UserTestAnalysisFragmentNclexSimBinding) binding).borderLineScoreTv.setTextColor(getResources().getColor(R.color.text_color_white));
                ((UserTestAnalysisFragmentNclexSimBinding) binding).borderLineScoreImgView.setVisibility(View.VISIBLE);
                break;

            case "high":
                ((UserTestAnalysisFragmentNclexSimBinding) binding).highScoreTv.setBackgroundColor(colorCode);
                ((UserTestAnalysisFragmentNclexSimBinding) binding).highScoreTv.setTextColor(getResources().getColor(R.color.text_color_white));
                ((UserTestAnalysisFragmentNclexSimBinding) binding).highScoreImgView.setVisibility(View.VISIBLE);
                break;

            case "very high":
                if (isTablet) {
                    ((UserTestAnalysisFragmentNclexSimBinding) binding).veryHighScoreTv.setBackground(getResources().getDrawable(R.drawable.sim_performance_veryhigh_tv_highlight));
                } else {
                    ((UserTestAnalysisFragmentNclexSimBinding) binding).veryHighScoreTv.setBackgroundColor(colorCode);
                }
                ((UserTestAnalysisFragmentNclexSimBinding) binding).veryHighScoreTv.setTextColor(getResources().getColor(R.color.text_color_white));
                ((UserTestAnalysisFragmentNclexSimBinding) binding).veryHighScoreImgView.setVisibility(View.VISIBLE);
                break;
        }

        // The builder is emptied and reused for the percentile label.
        stringBuilder.setLength(0);
        if (isTablet) {
            stringBuilder.append("<font size = 14  color='#848484'>Percentile: </font>");
        } else {
            stringBuilder.append("<font size = 14  color='#FFFFFF'>Percentile: </font>");
        }
        // The assessment score is shown in the band color, followed by its rank suffix as a small
        // grey superscript.
        stringBuilder.append("<font size = 14 color=").append(colorCode).append(">").append(viewModel.nclexSimPerformance.getAssessmentScore()).append("</font>")
                .append("<sup><small><font size = 6  color='#B5B5B5' >").append(viewModel.nclexSimPerformance.getRankTrailingLetters()).append("</font></small></sup>");
        ((UserTestAnalysisFragmentNclexSimBinding) binding).averagePercentageTv.setText(Html.fromHtml(stringBuilder.toString()));
    }

    /**
     * Restores every band's background, text color and hidden marker. Tablets use drawables for
     * the two end bands.
     */
    private void resetNclexSimBarGraphColor() {
        if (isTablet) {
            ((UserTestAnalysisFragmentNclexSimBinding) binding).lowScoreTv.setBackground(getResources().getDrawable(R.drawable.sim_performance_lowtv));
        } else {
            ((UserTestAnalysisFragmentNclexSimBinding) binding).lowScoreTv.setBackgroundColor(getResources().getColor(R.color.sim_text_backgrnd));
        }
        ((UserTestAnalysisFragmentNclexSimBinding) binding).lowScoreTv.setTextColor(getResources().getColor(R.color.sim_text));
        ((UserTestAnalysisFragmentNclexSimBinding) binding).lowScoreImgView.setVisibility(View.INVISIBLE);
        ((UserTestAnalysisFragmentNclexSimBinding) binding).borderLineScoreTv.setBackground(getResources().getDrawable(R.drawable.border_left_only));
        ((UserTestAnalysisFragmentNclexSimBinding) binding).borderLineScoreTv.setTextColor(getResources().getColor(R.color.sim_text));
        ((UserTestAnalysisFragmentNclexSimBinding) binding).borderLineScoreImgView.setVisibility(View.INVISIBLE);
        ((UserTestAnalysisFragmentNclexSimBinding) binding).highScoreTv.setBackground(getResources().getDrawable(R.drawable.border_right_left));
        ((UserTestAnalysisFragmentNclexSimBinding) binding).highScoreTv.setTextColor(getResources().getColor(R.color.sim_text));
        ((UserTestAnalysisFragmentNclexSimBinding) binding).highScoreImgView.setVisibility(View.INVISIBLE);
        if (isTablet) {
            ((UserTestAnalysisFragmentNclexSimBinding) binding).veryHighScoreTv.setBackground(getResources().getDrawable(R.drawable.sim_performance_veryhightv));
        } else {
            ((UserTestAnalysisFragmentNclexSimBinding) binding).veryHighScoreTv.setBackgroundColor(getResources().getColor(R.color.sim_text_backgrnd));

        }
        ((UserTestAnalysisFragmentNclexSimBinding) binding).veryHighScoreTv.setTextColor(getResources().getColor(R.color.sim_text));
        ((UserTestAnalysisFragmentNclexSimBinding) binding).veryHighScoreImgView.setVisibility(View.INVISIBLE);
    }

    /**
     * Same hand-off as the back key's regular path, but with an open transition, and nothing
     * happens while the activity is finishing.
     */
    private void loadReviewTest() {
        if (!subscriptionActivity.isFinishing()) {
            // As in the back-key path, retained data is popped before the review test is added.
            RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
            Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Review Test");
            if (fragment == null) fragment = new ReviewTestFragment();
            Bundle reviewTestBundle = new Bundle();
            reviewTestBundle.putInt("TEST_ID", testId);
            if (getArguments() != null) {
                if (getArguments().containsKey("IS_CPA_EXAM_SIM")) {
                    reviewTestBundle.putBoolean("IS_CPA_EXAM_SIM", getArguments().getBoolean("IS_CPA_EXAM_SIM"));
                }
                if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                    reviewTestBundle.putBoolean("IS_FROM_ASSESSMENT_SCREEN", getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN"));
                    reviewTestBundle.putInt("FORM_ID", viewModel.formId);
                    reviewTestBundle.putString("ASSESSMENT_NAME", getArguments().getString("ASSESSMENT_NAME"));
                }
            }
            // The existing or new review fragment gets arguments rebuilt from this screen's
            // arguments.
            fragment.setArguments(reviewTestBundle);
            // The transaction replaces the content container under the "Review Test" tag, so a
            // later findFragmentByTag finds this fragment again.
            FragmentTransaction fragmentTransaction = subscriptionActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment, "Review Test")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commitAllowingStateLoss();
        }
    }
}
