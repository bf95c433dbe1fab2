/*
 * Builds the first Create Test screen. It loads the qbank's divisions through a fragment-scoped
 * view model and shows section tabs plus one check box per question pool, each with its question
 * count. Choices live in a CreateTestCriteria held on the application, so the later screens and a
 * return to this one see the same object. The toolbar Next button and the in-layout button both
 * run gotoNextScreen. That method writes the test mode and the pools back into the criteria,
 * clears the earlier subject choices, and replaces this fragment.
 */
package com.garritec.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.Division;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.Section;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CreateTestBinding;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.CreateTestViewModel;
import com.garritec.viewmodel.SystemWithTopicViewmodel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start of creating a test from the question bank (the drawer's Create Test): loads the
 * qbank's divisions, and the user chooses the section, the test mode and the question pools, then
 * goes on to the subjects. A CPA subscription also chooses between a practice test and an exam
 * simulation; the choice is kept with the test type of the previous-tests screen, and an exam
 * simulation goes straight to GenerateTestFragment.
 */
public class CreateTestFragment extends Fragment {

    /**
     * Passed to setCurrentFragment when the view is created.
     */
    public static final String TAG = "Create Test";
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication qbankApplication;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private CreateTestViewModel createTestViewModel;
    private CreateTestBinding binding;
    /**
     * The same object held by the application, so every change made here is visible to whoever
     * reads getCreateTestCriteria later.
     */
    private CreateTestCriteria createTestCriteria;
    /**
     * Holds the chosen test type id under "TEST_TYPE_SELECTED_ID"; it is read by isExamSim and
     * written by the radio group listener.
     */
    private SharedPreferences testTypePref;
    private int qbankId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a SubscriptionActivity; any other host fails here with
        // a ClassCastException.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
        // Scoped to this fragment, so a new fragment instance starts with a fresh view model whose
        // divisionsList is null.
        createTestViewModel = ViewModelProviders.of(this).get(CreateTestViewModel.class);
        testTypePref = subscriptionActivity.getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a subscription the user is sent to login and no view is returned, so nothing
        // below runs.
        if (qbankApplication == null || qbankApplication.getSubscription() == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }
        qbankId = qbankApplication.getSubscription().getqBankId();
        binding = CreateTestBinding.inflate(inflater, container, false);
        binding.setCreateTestViewModel(createTestViewModel);
        subscriptionActivity.getSupportActionBar().setTitle("Create Test");
        subscriptionActivity.setCurrentFragment(TAG);
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        // The Next button belongs to the activity's toolbar, not to this layout, so it may be
        // absent; when it is present, it does the same thing as loadSubjectsFragment.
        View nextButton = subscriptionActivity.findViewById(R.id.toolbar).findViewById(R.id.nextButton);
        if (nextButton != null) {
            CommonUtils.showHideGone(nextButton, true);
            nextButton.setBackgroundResource(R.drawable.create_test_next_button);
            CommonUtils.setTransformation(nextButton);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoNextScreen();
                }
            });
        }
        binding.loadSubjectsFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNextScreen();
            }
        });

        // The criteria of a test begun earlier (back from the subjects) keep their choices.
        createTestCriteria = qbankApplication.getCreateTestCriteria();
        // The defaults are tutor mode, the unused pool only, and type 0. They are stored back on
        // the application at once so that later screens find them.
        if (createTestCriteria == null) {
            createTestCriteria = new CreateTestCriteria();
            createTestCriteria.setTestMode(QbankEnums.TestMode.TUTOR);
            createTestCriteria.setQuestionModeIds(String.valueOf(QbankEnums.QuestionMode.UNUSED.getQuestionModeId()));
            createTestCriteria.setQuestionType(QbankEnums.QuestionTypeForCreateTest.TYPE_0);
            qbankApplication.setCreateTestCriteria(createTestCriteria);
        }
        QbankEnums.TestMode testMode = createTestCriteria.getTestMode();
        // The mode maps onto two boxes: TIMEDTUTOR checks both, TUTOR and TIMED check one each,
        // and UNTIMED checks neither; gotoNextScreen maps the boxes back the same way.
        binding.tutorCheckBox.setChecked(testMode == QbankEnums.TestMode.TUTOR || testMode == QbankEnums.TestMode.TIMEDTUTOR);
        binding.timedCheckBox.setChecked(testMode == QbankEnums.TestMode.TIMED || testMode == QbankEnums.TestMode.TIMEDTUTOR);

        // Only CPA shows the test type choice; for every other product isExamSim is always false.
        if (topLevelProduct == QbankEnums.TopLevelProduct.CPA) {
            CommonUtils.showHideGone(binding.testTypeRadioGroup, true);
            boolean isExamSim = isExamSim();
            (isExamSim ? binding.examSimRadioButton : binding.practiceRadioButton).setChecked(true);
            CommonUtils.showHideGone(binding.practiceLayout, !isExamSim);
            binding.testTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than the exam simulation button counts as Practice.
                    QbankEnums.TestTypes testType = checkedId == R.id.examSimRadioButton ? QbankEnums.TestTypes.Exam_Sim : QbankEnums.TestTypes.Practice;
                    testTypePref.edit().putInt("TEST_TYPE_SELECTED_ID", QbankEnums.TestTypes.getTestTypeId(testType)).apply();
                    // The practice layout is hidden for an exam simulation, since gotoNextScreen
                    // then skips the mode and pool choices entirely.
                    CommonUtils.showHideGone(binding.practiceLayout, testType == QbankEnums.TestTypes.Practice);
                }
            });
        }

        // The observers are registered before the fetch starts and are tied to the view's
        // lifecycle, so a result never reaches a destroyed binding.
        setLiveObservers();
        // The counts change with every test taken, so the divisions are loaded each time the
        // screen opens; a re-created view shows the list already loaded.
        if (createTestViewModel.divisionsList == null) {
            // The API service must be handed to the view model before the fetch that uses it.
            createTestViewModel.initializeApiService(qbankApplication.getApiService());
            createTestViewModel.getDivisionsListRx(qbankId, topLevelProduct, true);
        } else {
            showDivisions();
        }
        return binding.getRoot();
    }

    private void setLiveObservers() {
        createTestViewModel.getDivisionListSuccessfulEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Copied to the application so the later screens can read the same divisions.
                qbankApplication.setDivisionsList(createTestViewModel.divisionsList);
                showDivisions();
            }
        });
        createTestViewModel.exceptionEvent.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(@Nullable CustomException e) {
                // Only one error dialog is shown at a time.
                if (e != null && !CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    CommonUtils.exceptionConditions(e, getActivity());
                }
            }
        });
    }

    /**
     * The section tabs when the qbank has more than one section, and the question pools of the
     * chosen section.
     */
    private void showDivisions() {
        final DivisionsList divisionsList = createTestViewModel.divisionsList;
        // With no sections, no pool boxes are built, so gotoNextScreen finds none checked and
        // shows the no-pool alert instead of moving on.
        if (CommonUtils.isNullOrEmpty(divisionsList.getSectionMap())) {
            return;
        }
        ArrayList<Section> sections = new ArrayList<>(divisionsList.getSectionMap().values());
        // The section stored in the criteria wins; otherwise the first section is used. A stored
        // id missing from this map, for example one kept from another qbank, also falls back to
        // the first.
        int selectedSectionId = createTestCriteria.getSection() != null ? createTestCriteria.getSection().getSectionId() : sections.get(0).getId();
        if (!divisionsList.getSectionMap().containsKey(selectedSectionId)) {
            selectedSectionId = sections.get(0).getId();
        }
        if (sections.size() > 1) {
            CommonUtils.showHideGone(binding.sectionTabLayout, true);
            // Old listeners are removed and the new one is added only after the tabs are built.
            // This keeps listeners from piling up over repeated calls and keeps tab building from
            // calling selectSection; the single explicit call at the end handles the first
            // section.
            binding.sectionTabLayout.clearOnTabSelectedListeners();
            CommonViewUtils.buildSectionTabAndReturnSelectedPosition(binding.sectionTabLayout, sections, selectedSectionId);
            binding.sectionTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab's tag is used as the Integer key into the section map.
                    selectSection(divisionsList.getSectionMap().get((Integer) tab.getTag()));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        selectSection(divisionsList.getSectionMap().get(selectedSectionId));
    }

    /**
     * Puts the section in the criteria (Writing and ACT English draw on their abstract pool) and
     * lists the question pools with the section's questions in each.
     */
    private void selectSection(Section section) {
        QbankEnums.Section sectionEnum = QbankEnums.Section.getSectionByDesc(section.getName(), QbankEnums.QBANK_ID.getQbankById(qbankId));
        createTestCriteria.setSection(sectionEnum);
        // Every other section resets the abstract pool type to null, so switching away from
        // Writing or ACT English does not carry it along.
        createTestCriteria.setAbstractPoolType(sectionEnum == QbankEnums.Section.WRITING || sectionEnum == QbankEnums.Section.ACT_ENGLISH
                ? QbankEnums.QuestionTypeForCreateTest.TYPE_0 : null);
        List<Division> subjects = createTestViewModel.divisionsList.getSubjectDivisionsMap().get(section.getId());
        // The pool ids are stored as one comma-separated string, e.g. "1,3", which splits to
        // ["1","3"]; the comparison below is between strings.
        List<String> selectedModeIds = Arrays.asList(createTestCriteria.getQuestionModeIds().split(","));
        binding.questionModeLayout.removeAllViews();
        // One box per pool in enum order, leaving out CUSTOM.
        for (QbankEnums.QuestionMode questionMode : QbankEnums.QuestionMode.values()) {
            if (questionMode == QbankEnums.QuestionMode.CUSTOM) {
                continue;
            }
            int questionCount = 0;
            if (subjects != null) {
                for (Division subject : subjects) {
                    // A pool's count is its sum over the section's subjects, and a missing map or
                    // entry adds 0. For example, subjects with 5 and 7 unused questions give 12.
                    Integer count = subject.getQuestionCountMap() == null ? null : subject.getQuestionCountMap().get(questionMode.getQuestionModeId());
                    questionCount += count == null ? 0 : count;
                }
            }
            CheckBox questionModeCheckBox = new CheckBox(getActivity());
            questionModeCheckBox.setText(getString(R.string.question_mode_count, questionMode.getQuestionModeDesc(), questionCount));
            // The enum kept in the tag is how gotoNextScreen turns checked boxes back into ids.
            questionModeCheckBox.setTag(questionMode);
            questionModeCheckBox.setChecked(selectedModeIds.contains(String.valueOf(questionMode.getQuestionModeId())));
            binding.questionModeLayout.addView(questionModeCheckBox);
        }
    }

    private boolean isExamSim() {
        // When nothing is stored, the default is Practice, so the first visit is never an exam
        // simulation.
        return topLevelProduct == QbankEnums.TopLevelProduct.CPA && testTypePref.getInt("TEST_TYPE_SELECTED_ID",
                QbankEnums.TestTypes.Practice.getTestTypeId()) == QbankEnums.TestTypes.Exam_Sim.getTestTypeId();
    }

    /**
     * Keeps the test mode and the pools in the criteria and opens the subjects, which start with
     * nothing chosen; an exam simulation opens GenerateTestFragment. Nothing happens before the
     * divisions have loaded.
     */
    private void gotoNextScreen() {
        // Before the divisions load there are no pool boxes to read, and a finishing activity must
        // not start a fragment transaction.
        if (createTestViewModel.divisionsList == null || subscriptionActivity.isFinishing()) {
            return;
        }
        Fragment fragment;
        String fragmentTag;
        if (isExamSim()) {
            fragmentTag = GenerateTestFragment.TAG;
            fragment = new GenerateTestFragment();
        } else {
            StringBuilder questionModeIds = new StringBuilder();
            // Builds the id string in box order: with boxes for ids 1, 2 and 3 and the first and
            // third checked, the result is "1,3".
            for (int i = 0; i < binding.questionModeLayout.getChildCount(); i++) {
                CheckBox questionModeCheckBox = (CheckBox) binding.questionModeLayout.getChildAt(i);
                if (questionModeCheckBox.isChecked()) {
                    if (questionModeIds.length() != 0) {
                        questionModeIds.append(",");
                    }
                    questionModeIds.append(((QbankEnums.QuestionMode) questionModeCheckBox.getTag()).getQuestionModeId());
                }
            }
            // At least one pool is required; after the alert the criteria are left as they were.
            if (questionModeIds.length() == 0) {
                CommonUtils.alertDialog(getString(R.string.no_question_mode_selected), getString(R.string.no_question_mode_selected_message), subscriptionActivity).show();
                return;
            }
            createTestCriteria.setQuestionModeIds(questionModeIds.toString());
            boolean isTutor = binding.tutorCheckBox.isChecked();
            boolean isTimed = binding.timedCheckBox.isChecked();
            createTestCriteria.setTestMode(isTutor && isTimed ? QbankEnums.TestMode.TIMEDTUTOR : isTutor ? QbankEnums.TestMode.TUTOR
                    : isTimed ? QbankEnums.TestMode.TIMED : QbankEnums.TestMode.UNTIMED);
            // Subject and system choices depend on the pools and mode just chosen, so the earlier
            // selections and their counts are dropped.
            createTestCriteria.setSubjectDivisionSelectionCountMap(null);
            createTestCriteria.setSystemDivisionSelectionCountMap(null);
            createTestCriteria.setSystemWithTopicSelectionCountMap(null);
            createTestCriteria.setSuperDivSeletedIds(null);
            createTestCriteria.setSubDivSeletedIds(null);
            createTestCriteria.setSystemIdsWithTopicIdsList(null);
            // The activity-scoped system and topic view model outlives this screen, so its earlier
            // data is reset before the subjects screen uses it.
            ViewModelProviders.of(subscriptionActivity).get(SystemWithTopicViewmodel.class.getCanonicalName(), SystemWithTopicViewmodel.class).resetViewmodeData();
            fragmentTag = "Create Test - Subjects";
            fragment = new CreateTestSubjectsFragment();
        }
        FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
        RetainedFragment.getInstance(fragmentManager).popData();
        // Replaces the screen without adding it to the back stack. commitAllowingStateLoss lets
        // the commit go ahead even after the activity has saved its state, at the cost of losing
        // it if that state is restored.
        fragmentManager.beginTransaction().replace(R.id.container_body, fragment, fragmentTag).commitAllowingStateLoss();
    }
}
