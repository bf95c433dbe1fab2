/*
 * Shows the subscription's cumulative performance, using the activity-scoped
 * CumulativePerformanceViewModel to load and keep the results. The first visit fetches the
 * performance. A return visit reuses what the view model holds and goes straight to showSections.
 * showSections either shows a single whole-qbank result or builds one tab per section, fetching
 * the division names first if the application lacks them. Selecting a tab stores the section in
 * the view model and in preferences and posts that section's result, which the observer draws
 * through showPerformance. Header clicks flip visibility flags on the view model that the layout
 * is bound to.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.Section;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CumulativePerformanceBinding;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.CumulativePerformanceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cumulative performance of the subscription, one section at a time: the correct, incorrect and
 * omitted circles with the score and percentile rank, the answer changes, the average time spent
 * and the subjects and systems, each section under a header that opens and closes it. Loaded data
 * lives in the activity-scoped CumulativePerformanceViewModel.
 */
public class CumulativePerformanceFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "PERFORMANCE";
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication qbankApplication;
    /**
     * Keyed by its canonical name and scoped to the activity, so loaded results outlive this
     * fragment.
     */
    private CumulativePerformanceViewModel viewModel;
    private CumulativePerformanceBinding binding;
    private int formId;
    /**
     * Stays null when the subscription's qbank map has no entry for this qbank, and is passed to
     * both fetches as it is.
     */
    private Boolean isShelfMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptionActivity = (SubscriptionActivity) getActivity();
        // Without an activity, qbankApplication stays null and onCreateView sends the user to
        // login.
        if (subscriptionActivity != null) {
            qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
            viewModel = ViewModelProviders.of(subscriptionActivity).get(CumulativePerformanceViewModel.class.getCanonicalName(), CumulativePerformanceViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (qbankApplication == null || qbankApplication.getSubscription() == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }
        binding = CumulativePerformanceBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setHeaderOnClickListener(this);
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        formId = qbankApplication.getSubscription().getFormId();
        int qbankId = qbankApplication.getSubscription().getqBankId();
        if (qbankApplication.getSubscription().getQbankMap() != null && qbankApplication.getSubscription().getQbankMap().get(qbankId) != null) {
            isShelfMode = qbankApplication.getSubscription().getQbankMap().get(qbankId).isShelfMode();
        }
        // A positive form id is passed as a flag; this runs on every view creation, before any
        // fetch or reuse below.
        viewModel.initializeFieldsAndStart(CommonUtils.getTopLevelProduct(subscriptionActivity), CommonUtils.isTablet(subscriptionActivity), formId > 0, qbankId, qbankApplication.getApiService());

        viewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                if (exception == null || CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    return;
                }
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                // Non-technical errors show the server's title and message with only an OK button;
                // technical errors show the generic technical dialog.
                if (!exception.isTechnicalError()) {
                    customDialogFragment.setTitle(exception.getTitle());
                    customDialogFragment.setMessage(exception.getMessage());
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                    customDialogFragment.setDisplayNegativeButton(false);
                } else {
                    customDialogFragment.setShowTechnicalErrorDialog(true);
                }
                customDialogFragment.show(getActivity());
            }
        });
        viewModel.selectedCumulativePerformance.observe(getViewLifecycleOwner(), new Observer<CumPerformanceResult>() {
            @Override
            public void onChanged(CumPerformanceResult result) {
                showPerformance(result);
            }
        });

        // The first visit fetches; a return visit shows what the view model holds.
        if (viewModel.isFirstTimeLoad) {
            // When the first visit has no network, nothing is fetched and no sections are shown.
            if (viewModel.isNetworkAvailable(getContext())) {
                // The completion observer is attached before the fetch starts, so the result
                // reaches showSections.
                viewModel.onFetchPerformanceComplete.observe(getViewLifecycleOwner(), new Observer<Void>() {
                    @Override
                    public void onChanged(Void aVoid) {
                        showSections();
                    }
                });
                viewModel.fetchPerformanceDataFromServer(formId, isShelfMode);
            }
        } else {
            showSections();
        }
        return binding.getRoot();
    }

    /**
     * A result for the whole qbank only (section ALL) is shown as it is; results per section get
     * one tab per section of the division names, fetched once and kept on the application.
     */
    private void showSections() {
        Map<Integer, CumPerformanceResult> resultMap = viewModel.cumPerformanceResultMap;
        // Example: a map with one entry, keyed by ALL's section id, shows that result with no
        // tabs; any other map goes to the section tabs.
        if (resultMap.size() == 1 && resultMap.get(QbankEnums.Section.ALL.getSectionId()) != null) {
            viewModel.selectedSection.set(QbankEnums.Section.ALL);
            viewModel.selectedCumulativePerformance.setValue(resultMap.get(QbankEnums.Section.ALL.getSectionId()));
        } else if (qbankApplication.getDivisionNamesList() != null && !CommonUtils.isNullOrEmpty(qbankApplication.getDivisionNamesList().getSectionMap())) {
            buildSectionTabs();
        } else {
            viewModel.onFetchDivisionNameListComplete.observe(getViewLifecycleOwner(), new Observer<DivisionNamesList>() {
                @Override
                public void onChanged(DivisionNamesList divisionNamesList) {
                    qbankApplication.setDivisionNamesList(divisionNamesList);
                    buildSectionTabs();
                }
            });
            viewModel.fetchDivisionNamesFromServer(formId, isShelfMode);
        }
    }

    /**
     * Selects the section chosen last (or the first one) and shows its result on every change.
     */
    private void buildSectionTabs() {
        if (CommonUtils.isNullOrEmpty(qbankApplication.getDivisionNamesList().getSectionMap())) {
            return;
        }
        List<Section> sections = new ArrayList<>(qbankApplication.getDivisionNamesList().getSectionMap().values());
        // SECTION_EMPTY means no section has been stored yet; the first section is then stored as
        // the default, so the lookup below always finds a stored id.
        if (CumulativePerformanceViewModel.getPrefSectionId(subscriptionActivity) == CumulativePerformanceViewModel.SECTION_EMPTY) {
            CumulativePerformanceViewModel.setPrefSectionId(sections.get(0).getId(), subscriptionActivity);
        }
        TabLayout tabLayout = binding.sectionTabLayout.tabLayout;
        tabLayout.setVisibility(View.VISIBLE);
        int selectedPosition = CommonViewUtils.buildSectionTabAndReturnSelectedPosition(tabLayout, new ArrayList<>(sections), CumulativePerformanceViewModel.getPrefSectionId(subscriptionActivity));
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's text is mapped back to a section for this qbank; a name that maps to
                // none leaves the selection unchanged.
                QbankEnums.Section section = QbankEnums.Section.getSectionByDesc(tab.getText().toString(), QbankEnums.QBANK_ID.getQbankById(viewModel.qbankId));
                if (section == null) {
                    return;
                }
                viewModel.selectedSection.set(section);
                CumulativePerformanceViewModel.setPrefSectionId(section.getSectionId(), subscriptionActivity);
                // A section with no entry in the result map posts null, which showPerformance
                // turns into the no-data layout.
                viewModel.selectedCumulativePerformance.setValue(viewModel.cumPerformanceResultMap.get(section.getSectionId()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // The listener is run by hand for the starting tab before it is added, so tab building
        // never triggers it and the starting section is shown exactly once.
        onTabSelectedListener.onTabSelected(tabLayout.getTabAt(selectedPosition));
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * A section without a result shows the no-data message.
     */
    private void showPerformance(CumPerformanceResult result) {
        // Both flags are bound by the layout, so a null result swaps the performance view for the
        // no-data view.
        viewModel.isNoDataLayoutVisible.set(result == null);
        viewModel.isPerformanceViewVisible.set(result != null);
        if (result == null) {
            return;
        }
        binding.correctPerformanceCircle.setColor(getResources().getColor(R.color.correct));
        binding.incorrectPerformanceCircle.setColor(getResources().getColor(R.color.incorrect));
        binding.omittedPerformanceCircle.setColor(getResources().getColor(R.color.omitted));
        // Each circle draws its percentage against a maximum of 100.
        binding.correctPerformanceCircle.showValue(result.getCorrectPercent(), 100, false);
        binding.incorrectPerformanceCircle.showValue(result.getInCorrectPercent(), 100, false);
        binding.omittedPerformanceCircle.showValue(result.getOmittedPercent(), 100, false);
        binding.correctQ.setText(String.valueOf(result.getCorrectCount()));
        binding.inCorrectQ.setText(String.valueOf(result.getIncorrectCount()));
        binding.omittedQ.setText(String.valueOf(result.getOmittedCount()));
        binding.scoreTv.setText(result.getCorrectPercent() + "%");
        // The rank is shown only when the server ranked the user.
        CommonUtils.showHideGone(binding.overallPercentileLayout, !CommonUtils.isNullOrEmpty(result.getOverallPercentileRankTrailingLetters()));
        // The rank and its trailing letters are joined, e.g. 85 and "th" give "85th".
        binding.overAllPercentileTV.setText(result.getOverallPercentileRank() + result.getOverallPercentileRankTrailingLetters());

        LayoutInflater inflater = getLayoutInflater();
        // Each block is emptied before it is filled, so switching sections does not stack the rows
        // of the previous one.
        binding.answerChangeLayout.removeAllViews();
        addRow(inflater, binding.answerChangeLayout, "Correct to Incorrect", String.valueOf(result.getCorrecttoincorrect()));
        addRow(inflater, binding.answerChangeLayout, "Incorrect to Correct", String.valueOf(result.getIncorrecttocorrect()));
        addRow(inflater, binding.answerChangeLayout, "Incorrect to Incorrect", String.valueOf(result.getIncorrecttoincorrect()));
        binding.avgTimeSpentLayout.removeAllViews();
        // Only the first entry of the average time list is shown.
        if (!CommonUtils.isNullOrEmpty(result.getAvgTimeSpentInSeconds())) {
            addRow(inflater, binding.avgTimeSpentLayout, "You", String.valueOf(result.getAvgTimeSpentInSeconds().get(0).getUser()));
            addRow(inflater, binding.avgTimeSpentLayout, "Others", String.valueOf(result.getAvgTimeSpentInSeconds().get(0).getOthers()));
        }
        addDivisionRows(inflater, binding.superDivLayout, result.getSuperDivList());
        addDivisionRows(inflater, binding.systemDivLayout, result.getDivList());
    }

    /**
     * One row per division: its name and its correct count and percentage.
     */
    private static void addDivisionRows(LayoutInflater inflater, LinearLayout layout, List<PerformanceDiv> divisions) {
        layout.removeAllViews();
        if (divisions == null) {
            return;
        }
        for (PerformanceDiv division : divisions) {
            // The percentage is cut to a whole number, e.g. 66.7 shows as "66%".
            addRow(inflater, layout, division.getDivName(), division.getCorrectCount() + " (" + (int) division.getCorrectPercent() + "%)");
        }
    }

    private static void addRow(LayoutInflater inflater, LinearLayout layout, String name, String value) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(CommonViewUtils.getFirstSubListItem(inflater, name, true));
        row.addView(CommonViewUtils.getFirstSubListItem(inflater, value, false));
        layout.addView(row);
    }

    /**
     * The headers open and close their sections; the header's tag names it.
     */
    @Override
    public void onClick(View view) {
        ObservableBoolean isVisible = null;
        // A null tag becomes the string "null", which matches no case, so nothing is toggled.
        switch (String.valueOf(view.getTag())) {
            case "ANSWER_CHANGES":
                isVisible = viewModel.isAnswerChangesLayoutVisible;
                break;
            case "AVG_TIME_SPENT":
                isVisible = viewModel.isMobileAvgTimeSpentLayoutVisible;
                break;
            case "NAME_DIVISION_HEADER":
                isVisible = viewModel.isSubjectsLayoutVisible;
                break;
            case "SYSTEM_DIVISION_HEADER":
                isVisible = viewModel.isSystemsLayoutVisible;
                break;
        }
        if (isVisible != null) {
            // Flipping the bound flag opens a closed section or closes an open one.
            isVisible.set(!isVisible.get());
        }
    }
}
