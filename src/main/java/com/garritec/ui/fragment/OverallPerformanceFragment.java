/*
 * Shows the user's overall performance statistics as pie charts, a percentile graph and labelled
 * data blocks. The view model comes from the activity, so loaded data survives view recreation. On
 * the first load the view model is initialised, its error and fetch-complete events are observed,
 * and a server fetch starts. When the data arrives, the fragment shows either one result directly
 * or a section tab bar. Selecting a tab stores the section id in shared preferences and in the
 * view model, then setCapsuleViews and initializeViews redraw the screen from the view model's
 * selectedTabId and selectedCapsuleIndex.
 */
package com.garritec.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.Section;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.draw.OverallPerformancePercentileGraph;
import com.garritec.customcontrol.draw.OverallPerformancePieChart;
import com.garritec.databinding.OverallPerformanceBinding;
import com.garritec.databinding.OverallPerformanceDataBlockRowBinding;
import com.garritec.databinding.OverallPerformanceStandardDataBlockBinding;
import com.garritec.expandablelistadapters.OverallPerformExpandableListAdapter;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.OverallPerformanceViewModel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class OverallPerformanceFragment extends Fragment {

    public static final String TAG                  = "Overall";
    /**
     * Sentinel that getPrefSectionId returns when there is no activity or no stored section;
     * buildTabLayout replaces it with the first section's id before building tabs.
     */
    public static final int SECTION_EMPTY = -1;
    /**
     * Private preferences file whose "SECTION_ID" key keeps the chosen section across fragment
     * instances.
     */
    private static final String SHARED_PREFERENCE_NAME = "SECTION_CREATION_VALUES";
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication     qbankApplication;
    /**
     * Read from the "IS_FROM_ASSESSMENT_SCREEN" argument and passed to the view model; when true
     * the action bar title is left as it was.
     */
    private boolean isFromAssessmentScreen = false;
    /**
     * Scoped to the activity under the class's canonical name, so it outlives this fragment's view
     * and holds the loaded data, flags and selections reused on recreation.
     */
    private OverallPerformanceViewModel viewModel;
    private OverallPerformanceBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is a SubscriptionActivity; with no activity, qbankApplication and
        // viewModel stay null and onCreateView sends the user to login.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        if (subscriptionActivity != null) {
            qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
            viewModel = ViewModelProviders.of(subscriptionActivity).get(OverallPerformanceViewModel.class.getCanonicalName(), OverallPerformanceViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // A null application means onCreate had no activity, so there is no view model to bind;
        // the fragment returns no view after redirecting.
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }
        binding = OverallPerformanceBinding.inflate(layoutInflater, container, false);
        binding.setViewmodel(viewModel);
        // Zero means no form. The subscription's form id is used first and a "FORM_ID" argument
        // overrides it; for example, an argument of 5 replaces the subscription value and makes
        // the formId > 0 flag true.
        int formId = 0;
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        int qbankId = 0;
        if(qbankApplication.getSubscription()!=null) {
            formId = qbankApplication.getSubscription().getFormId();
            qbankId = qbankApplication.getSubscription().getqBankId();
        }

        if (getArguments() != null) {
            if (getArguments().containsKey("FORM_ID"))
                formId = getArguments().getInt("FORM_ID");
            if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN"))
                isFromAssessmentScreen = getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN");
        }
        if (!isFromAssessmentScreen) {
            subscriptionActivity.getSupportActionBar().setTitle("Overall");
        }
        // Must run before either render path, because setCapsuleViews and initializeViews both
        // read capsulesList.
        viewModel.setCapsulesList();

        // When the view model already holds data, the screen is redrawn with no network call. If
        // tabs were shown before, they are rebuilt, and the tab listener then renders the charts;
        // otherwise the single result is drawn directly.
        if (!viewModel.isFirstTimeLoad) {
            if(viewModel.isShowTabLayout.get()) {
                buildTabLayout();
            } else {
                setCapsuleViews();
                initializeViews();
            }
        } else {
            // Stays null when the subscription has no qbank map entry for qbankId, and is passed
            // to the view model as is.
            Boolean isShelfMode = null;
            if (qbankApplication.getSubscription() != null && qbankApplication.getSubscription().getQbankMap() != null
                    && qbankApplication.getSubscription().getQbankMap().get(qbankId) != null) {
                isShelfMode = qbankApplication.getSubscription().getQbankMap().get(qbankId).isShelfMode();
            }
            viewModel.initializeField(qbankId, formId > 0 ? true : false, CommonUtils.getTopLevelProduct(subscriptionActivity), CommonUtils.isTablet(subscriptionActivity), formId, isFromAssessmentScreen, isShelfMode, qbankApplication.getApiService());
            // Bound to the fragment's own lifecycle. A dialog appears only for a non-null
            // exception when no custom dialog is already showing. A non-technical error shows its
            // title and message with a single OK button; a technical error uses the generic
            // technical error dialog.
            viewModel.exception.observe(OverallPerformanceFragment.this, new Observer<CustomException>() {
                @Override
                public void onChanged(CustomException exception) {
                    if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && exception != null) {
                        final CustomDialogFragment customAlertDialog = new CustomDialogFragment();
                        if (!exception.isTechnicalError()) {
                            if (exception.getTitle() != null) {
                                customAlertDialog.setTitle(exception.getTitle());
                            }

                            if (exception.getMessage() != null) {
                                customAlertDialog.setMessage(exception.getMessage());
                            }

                            customAlertDialog.setPositiveButtonText(CustomDialogFragment.OK);
                            customAlertDialog.setDisplayNegativeButton(false);
                        } else {
                            customAlertDialog.setShowTechnicalErrorDialog(true);
                        }
                        customAlertDialog.show(getActivity());
                    }
                }
            });
            // With no network the fragment returns no view and skips the fetch, though the error
            // observer is already registered.
            if(!viewModel.isNetworkAvailable(getContext())){
                return null;
            }
            viewModel.fetchPerformanceDataFromServer();
           // Registered after the fetch starts; LiveData hands its latest value to an observer
           // once the owner is active, so a fast response still reaches this callback.
           viewModel.onFetchPerformanceDataComplete.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void aVoid) {
                    // Shows a single layout in two cases: a STEP2 qbank whose subscription has no
                    // qbank map, or another qbank whose data map has exactly one entry keyed by
                    // the ALL section. Otherwise, cached division names lead straight to tabs.
                    // Failing that, division names are fetched first, but only when the first
                    // result carries a positive section id.
                    if ((viewModel.qbankId == QbankEnums.QBANK_ID.STEP2.getQbankId() && (qbankApplication.getSubscription().getQbankMap() == null)) ||
                            (viewModel.qbankId != QbankEnums.QBANK_ID.STEP2.getQbankId() && viewModel.overallPerformanceDataMap.size() == 1 && viewModel.overallPerformanceDataMap.get(QbankEnums.Section.ALL.getSectionId()) != null)) {
                        setCapsuleViews();
                        initializeViews();
                    } else if (qbankApplication != null  && qbankApplication.getDivisionNamesList() != null
                            && !CommonUtils.isNullOrEmpty(qbankApplication.getDivisionNamesList().getSectionMap())) {
                        buildTabLayout();
                    } else if (!CommonUtils.isNullOrEmpty(viewModel.overallPerformanceDataMap)) {
                        // Takes the first value in the map's iteration order as the sample whose
                        // section id decides whether division names are needed.
                        CumPerformanceResult response = viewModel.overallPerformanceDataMap
                                .values().iterator().next();
                        if (response.getSectionId() > 0) {
                            viewModel.getDivisionNamesRx();
                            // Tied to the view lifecycle so the callback stops when the view is
                            // destroyed. The fetched list is cached on the application before
                            // buildTabLayout reads it from there.
                            viewModel.onFetchDivisionNameListComplete.observe(getViewLifecycleOwner(), new Observer<DivisionNamesList>() {
                                @Override
                                public void onChanged(DivisionNamesList list) {
                                    qbankApplication.setDivisionNamesList(list);
                                    buildTabLayout();
                                }
                            });
                        }
                    }
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the soft keyboard for whichever view in the activity currently has focus, if any.
        InputMethodManager inputMethodManager = (InputMethodManager) subscriptionActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = subscriptionActivity.getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns without drawing anything when division names or their section map are missing.
     * Otherwise it builds one tab per section, selects the stored section, renders it and
     * registers the listener.
     */
    private void buildTabLayout() {
        if(qbankApplication.getDivisionNamesList() == null){
            return;
        }
        Map<Integer, Section> sectionMap = qbankApplication.getDivisionNamesList().getSectionMap();
        if (sectionMap == null) {
            return;
        }
        TabLayout tabLayout = binding.sectionTabLayout;
        // With exactly one section the tab bar uses scrollable mode.
        if(qbankApplication.getDivisionNamesList().getSectionMap() != null && qbankApplication.getDivisionNamesList().getSectionMap().size() == 1){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        int sectionPos = 0;
        // With nothing stored yet, the first section in the map's iteration order becomes the
        // stored choice, so the helper below always has an id to match.
        if (getPrefSectionId() == SECTION_EMPTY) {
            setPrefSectionId(sectionMap.values().iterator().next().getId());
        }
        ArrayList<Section> sectionList = new ArrayList<>(sectionMap.values());
        sectionPos = CommonViewUtils.buildSectionTabAndReturnSelectedPosition(tabLayout, sectionList, getPrefSectionId());

        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab's text back to a section enum for the current qbank. Its id is
                // persisted and set as selectedTabId, which initializeViews uses as the key into
                // the data map.
                QbankEnums.Section selectedSection = QbankEnums.Section.getSectionByDesc(tab.getText().toString(), QbankEnums.QBANK_ID.getQbankById(qbankApplication.getSubscription().getqBankId()));
                setPrefSectionId(selectedSection.getSectionId());
                viewModel.selectedTabId.set(selectedSection.getSectionId());
                setCapsuleViews();
                initializeViews();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        TabLayout.Tab selectedTab = tabLayout.getTabAt(sectionPos);
        selectedTab.select();
        // Called by hand because the listener is not yet registered when select() runs, so the
        // first section would otherwise never be drawn.
        onTabSelectedListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        // Stored in the view model so that a recreated view rebuilds tabs instead of the single
        // layout.
        if(!viewModel.isShowTabLayout.get()){
            viewModel.isShowTabLayout.set(true);
        }
    }

    /**
     * Skipped in sim mode, or when the current layout has no selector view, which leaves its
     * binding field null. Each call clears and re-inflates one capsule per label and marks the one
     * at selectedCapsuleIndex as selected.
     */
    private void setCapsuleViews() {
        if (viewModel.isSim || binding.overallTypeSelector == null) {
            return;
        }
        binding.overallTypeSelector.removeAllViews();
        // setup capsule views
        for (int i = 0; i < viewModel.capsulesList.size(); i++) {
            View capsuleLayout = getCapsuleLayout(i, viewModel.capsulesList.get(i));
            if (i == viewModel.selectedCapsuleIndex) {
                capsuleLayout.setSelected(true);
            }
            capsuleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // update UI view which is in focus
                    binding.overallTypeSelector.getChildAt(viewModel.selectedCapsuleIndex).setSelected(false);
                    viewModel.selectedCapsuleIndex = (int) v.getTag();
                    v.setSelected(true);

                    // update the layout
                    initializeViews();
                }
            });
            binding.overallTypeSelector.addView(capsuleLayout);
        }
    }

    private void initializeViews() {
        // The result for the selected section. If it is missing, the no-data state is shown
        // instead of charts.
        CumPerformanceResult result = viewModel.overallPerformanceDataMap.get(viewModel.selectedTabId.get());
        if (result != null) {
            OverallPerformancePieChart.ChartData correctData = new OverallPerformancePieChart.ChartData(result.getCorrectPercent(), "correct", getResources().getColor(R.color.perform_correctFocused), getResources().getColor(R.color.perform_correctAccent), true);
            OverallPerformancePieChart.ChartData incorrectData = new OverallPerformancePieChart.ChartData(result.getInCorrectPercent(), "incorrect", getResources().getColor(R.color.perform_incorrectFocused), getResources().getColor(R.color.perform_incorrectAccent), false);
            OverallPerformancePieChart.ChartData omittedData = new OverallPerformancePieChart.ChartData(result.getOmittedPercent(), "omitted", getResources().getColor(R.color.perform_omittedFocused), getResources().getColor(R.color.perform_omittedAccent), false);

            // Float division truncated to int; for example, 333 used of 1000 gives 33, and unused
            // 667 gives 66, so the two slices can total 99. A total of zero with zero used gives
            // NaN, which the int cast turns into 0.
            int usedQbankPercentage = (int) (((float) result.getUsedQuestionCount() / result.getTotalQuestionCount()) * 100);
            OverallPerformancePieChart.ChartData used = new OverallPerformancePieChart.ChartData(usedQbankPercentage, "used", getResources().getColor(R.color.perform_used_focused), getResources().getColor(R.color.perform_used_accent), true);
            int unUsedQbankPercentage = (int) (((float) result.getUnusedQuestionCount() / result.getTotalQuestionCount()) * 100);
            OverallPerformancePieChart.ChartData unused = new OverallPerformancePieChart.ChartData(unUsedQbankPercentage, "unused", getResources().getColor(R.color.perform_unused_focused), getResources().getColor(R.color.perform_unused_accent), false);
            // Phones show one chart at a time. A "Statistics" capsule draws correct, incorrect and
            // omitted slices, "Usage" draws used and unused, and any other label leaves the chart
            // as it was. The list adapter also receives the capsule index, and every group is
            // expanded.
            if (!viewModel.isTablet) {
                if (!viewModel.isSim) {
                    OverallPerformancePieChart pieChart = binding.pieChartPhone;
                    switch (viewModel.capsulesList.get(viewModel.selectedCapsuleIndex)) {
                        case "Statistics":
                            pieChart.init(new OverallPerformancePieChart.ChartData[]{correctData, incorrectData, omittedData});
                            break;
                        case "Usage":
                            pieChart.init(new OverallPerformancePieChart.ChartData[]{used, unused});
                    }
                    final ExpandableListView expListView = binding.expandableListView;
                    OverallPerformExpandableListAdapter listAdapter = new OverallPerformExpandableListAdapter(getContext(), viewModel.overallPerformanceDataMap.get(viewModel.selectedTabId.get()), viewModel.selectedCapsuleIndex, viewModel.isSim);
                    expListView.setAdapter(listAdapter);

                    for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                        expListView.expandGroup(i);
                    }
                } else {
                    // Sim mode on phones hides the capsule selector and always draws the
                    // statistics chart.
                    OverallPerformancePieChart pieChart = binding.pieChartPhone;
                    binding.overallTypeSelector.setVisibility(View.GONE);
                    pieChart.init(new OverallPerformancePieChart.ChartData[]{correctData, incorrectData, omittedData});
                    final ExpandableListView expListView = binding.expandableListView;
                    OverallPerformExpandableListAdapter listAdapter = new OverallPerformExpandableListAdapter(getContext(), viewModel.overallPerformanceDataMap.get(viewModel.selectedTabId.get()), viewModel.selectedCapsuleIndex, viewModel.isSim);
                    expListView.setAdapter(listAdapter);

                    for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                        expListView.expandGroup(i);
                    }
                }
            } else {
                // Tablets draw both charts and all data blocks at once, so the capsule selection
                // plays no part here.
                binding.pieChartTabletStat.init(new OverallPerformancePieChart.ChartData[]{correctData, incorrectData, omittedData});
                binding.pieChartTabletUsage.init(new OverallPerformancePieChart.ChartData[]{used, unused});

                bindDataToDataBlock(binding.yourScoreInclude, "Your Score",
                        new String[]{"Total Correct", "Total Incorrect", "Total Omitted"}
                        , new String[]{String.valueOf(result.getCorrectCount()), String.valueOf(result.getIncorrectCount()), String.valueOf(result.getOmittedCount())});

                bindDataToDataBlock(binding.answerChangesInclude, "Answer Changes",
                        new String[]{"Correct to Incorrect", "Incorrect to Correct", "Incorrect to Incorrect"}
                        , new String[]{String.valueOf(result.getCorrecttoincorrect()), String.valueOf(result.getIncorrecttocorrect()), String.valueOf(result.getIncorrecttoincorrect())});

                if (!viewModel.isSim) {
                    bindDataToDataBlock(binding.qbankUsageInclude, "QBank Usage",
                            new String[]{"Used Questions", "Unused Questions", "Total Questions"}
                            , new String[]{String.valueOf(result.getUsedQuestionCount()), String.valueOf(result.getUnusedQuestionCount()), String.valueOf(result.getTotalQuestionCount())});

                    bindDataToDataBlock(binding.testCountInclude,
                            "Test Count",
                            new String[]{"Tests Created", "Tests Completed", "Suspended Tests"},
                            new String[]{String.valueOf(result.getTotalTestsCreated()), String.valueOf(result.getTotalTestsCompleted()), String.valueOf(result.getTotalTestsSuspended())});
                } else {
                    // Sim mode hides the second stats section instead of filling the usage and
                    // test count blocks.
                    binding.statSection2.setVisibility(View.GONE);
                }
                // The percentile section is made visible only when both trailing-letter strings
                // are non-empty; otherwise its visibility is left as the layout set it.
                if (!(CommonUtils.isNullOrEmpty(result.getOverallPercentileRankTrailingLetters()) || CommonUtils.isNullOrEmpty(result.getAvgPercentileRankTrailingLetters()))) {
                    binding.percentileSection.setVisibility(View.VISIBLE);
                    OverallPerformancePercentileGraph.PercentileData percentileData = new OverallPerformancePercentileGraph.PercentileData(result.getOverallPercentileRank(), result.getAvgPercentileRank(), result.getAvgPercentileRankTrailingLetters(), result.getOverallPercentileRankTrailingLetters());
                    binding.percentileGraph.init(percentileData);
                    // For example, rank 85 with "th" gives "Your Score (85th rank)". Outside sim
                    // mode a "%" is appended to the score.
                    bindDataToDataBlockRow(binding.percentileYourScore, String.format(Locale.US, "Your Score (%d%s rank)", result.getOverallPercentileRank(), result.getOverallPercentileRankTrailingLetters()), result.getOverallPercentileScore() + (viewModel.isSim ? "" : "%"), getResources().getColor(R.color.perform_user_rank_circle), View.VISIBLE);
                    bindDataToDataBlockRow(binding.percentileMedianScore, String.format(Locale.US, "Median Score (%d%s rank)", result.getAvgPercentileRank(), result.getAvgPercentileRankTrailingLetters()), result.getAvgPercentileScore() + ((viewModel.isSim) ? "" : "%"), getResources().getColor(R.color.perform_avg_rank), View.VISIBLE);

                    // Reads only the first entry of the time-spent list. The value -1 keeps the
                    // circle's colour, and INVISIBLE hides the circle but keeps its space.
                    bindDataToDataBlockRow(binding.percentileYourAvgTimeSpent, "Your Average Time Spent (sec)", String.valueOf(result.getAvgTimeSpentInSeconds().get(0).getUser()), -1, View.INVISIBLE);
                    bindDataToDataBlockRow(binding.percentileOthersAvgTimeSpent, "Other's Average Time Spent (sec)", String.valueOf(result.getAvgTimeSpentInSeconds().get(0).getOthers()), -1, View.INVISIBLE);
                }
            }
            viewModel.isShowNoData.set(false);
        } else {
            viewModel.isShowNoData.set(true);
        }
        // Cleared whether or not a result was found.
        viewModel.isLoading.set(false);
    }

    /**
     * Visits the container's children at odd indices only (1, 3, 5 and so on), skipping any that
     * have no row binding. The n-th row found gets the n-th label and value; for example, seven
     * children give rows at 1, 3 and 5, filled from three entries.
     */
    private static void bindDataToDataBlock(final OverallPerformanceStandardDataBlockBinding standardBinding, final String header, final String[] row1, String[] row2) {
        standardBinding.setHeader(header);
        int i = 1;
        for (int dataRow = 1; dataRow < standardBinding.master.getChildCount(); dataRow += 2) {
            OverallPerformanceDataBlockRowBinding rowBinding = (OverallPerformanceDataBlockRowBinding) DataBindingUtil.getBinding(standardBinding.master.getChildAt(dataRow));
            if (rowBinding != null) {
                bindDataToDataBlockRow(rowBinding, row1[i - 1], row2[i - 1], -1, View.GONE);
                i++;
            }
        }
    }

    /**
     * A paint value of -1 means keep the circle's current text colour; any other value recolours
     * it.
     */
    private static void bindDataToDataBlockRow(final OverallPerformanceDataBlockRowBinding rowBinding, final String row1, final String row2, final int paint, final int visibility) {
        rowBinding.setText(row1);
        rowBinding.setNumber(row2);
        if (paint != -1) {
            rowBinding.percentileRankCircle.setTextColor(paint);
        }
        rowBinding.percentileRankCircle.setVisibility(visibility);
    }

    /**
     * To check, is from assessment screen
     *
     * @return If user is from assessment screen then return true otherwise false
     */
    public boolean isFromAssessmentFragmentScreen() {
        return isFromAssessmentScreen;
    }

    /**
     * Inflated with no parent and tagged with its position on both the container and the text
     * view. The click listener reads the container's tag as the new selectedCapsuleIndex.
     */
    private View getCapsuleLayout(int position, String capsule) {
        // setup each capsule view and return it
        View capsuleLayout = getLayoutInflater().inflate(R.layout.capsule_text_layout, null);

        // find textview of this layout
        TextView capsuleTextView = (TextView) capsuleLayout.findViewById(R.id.capsuleTextView);
        capsuleTextView.setTag(position);

        // set capsule text
        capsuleTextView.setText(capsule);

        // set capsule tag/capsulePosition
        capsuleLayout.setTag(position);
        return capsuleLayout;
    }

    /**
     * apply() writes to disk in the background, but getPrefSectionId sees the new value at once;
     * with no activity nothing is stored.
     */
    public void setPrefSectionId(int section) {
        if (subscriptionActivity != null) {
            SharedPreferences sharedPreferences = subscriptionActivity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("SECTION_ID", section).apply();
        }
    }

    /**
     * Returns SECTION_EMPTY when there is no activity or no stored value.
     */
    public int getPrefSectionId() {
        if (subscriptionActivity != null) {
            SharedPreferences sharedPreferences = subscriptionActivity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.getInt("SECTION_ID", SECTION_EMPTY);
        }
        return SECTION_EMPTY;
    }
}
