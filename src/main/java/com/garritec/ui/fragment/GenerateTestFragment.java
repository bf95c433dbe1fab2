/*
 * Reads the criteria and divisions that the earlier create-test screens left in QbankApplication,
 * and works through CreateTestViewModel, whose LiveData events carry every result: the exam
 * structure, the generated test or exam, and errors. onCreate decides once, from the
 * TEST_TYPE_SELECTED preference, whether this is a CPA exam simulation. onCreateView needs the
 * criteria and divisions, and without them it returns to the start screen. For a practice test,
 * loadQuestionCount fixes maxCounts, generateTest checks the typed number against it, and the
 * success observer then launches the test, retries with a count the server offers, or reports the
 * server's error. onStart and onStop register this screen for the back key.
 */
package com.garritec.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.ExamStructure;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CreateTestGenerateTestBinding;
import com.garritec.listeners.GoBackInterface;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.CreateTestViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The last step of creating a test: the number of questions, at most what the chosen divisions
 * and pools offer and the section allows, then the test is generated at the server and handed to
 * LaunchTestActivity through QbankApplication. When the server can make the test only with
 * another number of questions, the nearest one it offers is asked for instead. For a CPA exam
 * simulation the screen shows the exam's structure and generates the exam.
 */
public class GenerateTestFragment extends Fragment implements GoBackInterface {

    /**
     * The tag that SubscriptionActivity records while this screen shows.
     */
    public static final String TAG = "Create Test - Generate Test";
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication qbankApplication;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private CreateTestViewModel createTestViewModel;
    private CreateTestGenerateTestBinding binding;
    private CreateTestCriteria createTestCriteria;
    private DivisionsList divisionsList;
    /**
     * True for CPA with the Exam_Sim test type chosen; fixed in onCreate.
     */
    private boolean isExamSim;
    /**
     * The largest number of questions accepted, set by loadQuestionCount; an exam simulation never
     * sets it.
     */
    private int maxCounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptionActivity = (SubscriptionActivity) getActivity();
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
        // Scoped to this fragment, so the view model and its examStructureList survive the
        // fragment's re-creation but not its removal.
        createTestViewModel = ViewModelProviders.of(this).get(CreateTestViewModel.class);
        // A missing preference counts as Practice, so only an explicit Exam_Sim choice on CPA
        // makes a simulation.
        isExamSim = topLevelProduct == QbankEnums.TopLevelProduct.CPA && subscriptionActivity.getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE)
                .getInt("TEST_TYPE_SELECTED_ID", QbankEnums.TestTypes.Practice.getTestTypeId()) == QbankEnums.TestTypes.Exam_Sim.getTestTypeId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null gives no view while the app goes back to login.
        if (qbankApplication == null || qbankApplication.getSubscription() == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }
        // Shared with the earlier create-test screens through QbankApplication.
        createTestCriteria = qbankApplication.getCreateTestCriteria();
        divisionsList = qbankApplication.getDivisionsList();
        binding = CreateTestGenerateTestBinding.inflate(inflater, container, false);
        binding.setCreateTestViewModel(createTestViewModel);
        subscriptionActivity.getSupportActionBar().setTitle("Create Test");
        subscriptionActivity.setCurrentFragment(TAG);
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        View backButton = subscriptionActivity.findViewById(R.id.toolbar).findViewById(R.id.backButton);
        if (backButton != null) {
            CommonUtils.showHideGone(backButton, true);
            backButton.setBackgroundResource(R.drawable.create_test_back_button);
            CommonUtils.setTransformation(backButton);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        // Without the earlier screens' data no test can be built, so the user starts over, and the
        // inflated layout is still returned as this fragment's view.
        if (createTestCriteria == null || divisionsList == null) {
            gotoScreen(new CreateTestFragment(), CreateTestFragment.TAG);
            return binding.getRoot();
        }
        // The service must be set before any request below.
        createTestViewModel.initializeApiService(qbankApplication.getApiService());
        // Attached before the first request below.
        setLiveObservers();
        if (isExamSim) {
            CommonUtils.showHideGone(binding.numberOfQuestionsEditText, false);
            CommonUtils.showHideGone(binding.maxQuestionTextView, false);
            CommonUtils.showHideGone(binding.examStructureTextView, true);
            // A structure the view model already holds is shown again without a request; otherwise
            // fetchCompleted shows it when it arrives.
            if (createTestViewModel.examStructureList == null) {
                createTestViewModel.getExamStructureRx();
            } else {
                showExamStructure();
            }
        } else {
            loadQuestionCount();
        }
        binding.generateTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateTest();
            }
        });
        return binding.getRoot();
    }

    /**
     * The questions available are those of the rows chosen on the last screen: the topics, the
     * systems or the subjects. A test may have as many, up to the section's limit (else the
     * qbank's).
     */
    private void loadQuestionCount() {
        int availableCounts = 0;
        // Systems and topics count only when sub-division ids were chosen; otherwise the subjects'
        // counts are used.
        boolean isSubDivisionChosen = !CommonUtils.isNullOrEmpty(createTestCriteria.getSubDivSeletedIds());
        if (isSubDivisionChosen && !CommonUtils.isNullOrEmpty(createTestCriteria.getSystemWithTopicSelectionCountMap())) {
            // Only checked topics add their counts: checked topics of 12 and 8 and an unchecked
            // one of 5 give 20.
            for (ArrayList<DivisionSelectionCount> topics : createTestCriteria.getSystemWithTopicSelectionCountMap().values()) {
                for (DivisionSelectionCount topic : topics) {
                    availableCounts += topic.getChecked() ? topic.getQuestionCount() : 0;
                }
            }
        } else if (isSubDivisionChosen && !CommonUtils.isNullOrEmpty(createTestCriteria.getSystemDivisionSelectionCountMap())) {
            // Systems chosen without topic rows.
            availableCounts = CommonUtils.getAvailableCounts(createTestCriteria.getSystemDivisionSelectionCountMap(), false);
        } else if (!CommonUtils.isNullOrEmpty(createTestCriteria.getSubjectDivisionSelectionCountMap())) {
            availableCounts = CommonUtils.getAvailableCounts(createTestCriteria.getSubjectDivisionSelectionCountMap(), false);
        }
        // The qbank's limit applies unless the chosen section has its own entry in the section
        // map.
        maxCounts = divisionsList.getMaxQuestions();
        if (createTestCriteria.getSection() != null && divisionsList.getSectionMap() != null
                && divisionsList.getSectionMap().get(createTestCriteria.getSection().getSectionId()) != null) {
            maxCounts = divisionsList.getSectionMap().get(createTestCriteria.getSection().getSectionId()).getMaxQuestionCount();
        }
        // With 20 available and a limit of 40, maxCounts is 20; with 300 available it is 40.
        maxCounts = Math.min(availableCounts, maxCounts);
        // The cap and the available count are both shown.
        binding.maxQuestionTextView.setText(getString(R.string.max_question_count, maxCounts, availableCounts));
    }

    private void showExamStructure() {
        StringBuilder examStructure = new StringBuilder();
        for (ExamStructure block : createTestViewModel.examStructureList) {
            // Blocks are joined by line breaks, with none before the first.
            if (examStructure.length() != 0) {
                examStructure.append("\n");
            }
            examStructure.append(getString(R.string.exam_structure_block, block.getBlockId(), block.getQuestionCount(), block.getTestTypeName(), block.getTimeInMinutes()));
        }
        binding.examStructureTextView.setText(examStructure);
    }

    private void generateTest() {
        CommonUtils.hideKeyboard(getActivity());
        if (isExamSim) {
            // An exam needs no count, and generateExamCompleted launches it.
            createTestViewModel.generateExamRx(topLevelProduct, CommonUtils.isTablet(getActivity()), false);
            return;
        }
        String numberOfQuestions = binding.numberOfQuestionsEditText.getText().toString();
        try {
            // With maxCounts 20, empty input gets an alert, "25" marks the field with an error,
            // and "15" is stored in the criteria and sent.
            if (CommonUtils.isNullOrEmpty(numberOfQuestions)) {
                CommonUtils.alertDialog(getString(R.string.invalid_input), getString(R.string.no_of_questions_required), getActivity()).show();
            } else if (Integer.parseInt(numberOfQuestions) > maxCounts) {
                binding.numberOfQuestionsEditText.requestFocus();
                binding.numberOfQuestionsEditText.setError(getString(R.string.no_of_questions_above_max));
            } else {
                createTestCriteria.setNoOfQuestions(Integer.parseInt(numberOfQuestions));
                generateNewTest();
            }
        } catch (Exception e) {
            CommonUtils.ShowDialog(e, 4, getString(R.string.technical_error_title), getString(R.string.technical_error_message), getActivity());
        }
    }

    private void generateNewTest() {
        // Sends the criteria with the subscription's qbank and form ids; the reply is handled by
        // the generateNewTestSuccessfulEvent observer.
        createTestViewModel.generateNewTestRx(createTestCriteria, topLevelProduct, CommonUtils.isTablet(getActivity()),
                qbankApplication.getSubscription().getqBankId(), qbankApplication.getSubscription().getFormId());
    }

    private void setLiveObservers() {
        // The observers follow the view's lifecycle, so they stop with the view and are not
        // doubled when the view is made again.
        createTestViewModel.exceptionEvent.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(@Nullable CustomException e) {
                // Skipped while a custom dialog is already showing, so errors do not stack
                // dialogs.
                if (e != null && !CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    CommonUtils.exceptionConditions(e, getActivity());
                }
            }
        });
        createTestViewModel.fetchCompleted.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                showExamStructure();
            }
        });
        createTestViewModel.generateNewTestSuccessfulEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                GeneratedTest generatedTest = createTestViewModel.generatedTest;
                if (generatedTest == null) {
                    CommonUtils.ShowDialog(null, 4, getString(R.string.technical_error_title), getString(R.string.technical_error_message), getActivity());
                } else if (generatedTest.getTestId() > 0) {
                    launchTest(generatedTest, null);
                } else if (!CommonUtils.isNullOrEmpty(generatedTest.getPossibleQuestionCountsArray())) {
                    int questionCount = getNearestQuestionCount(generatedTest.getPossibleQuestionCountsArray(), createTestCriteria.getNoOfQuestions());
                    createTestCriteria.setNoOfQuestions(questionCount);
                    binding.numberOfQuestionsEditText.setText(String.valueOf(questionCount));
                    generateNewTest();
                } else {
                    // With neither a test nor counts, the server's error text goes through
                    // exceptionEvent and so to the first observer.
                    createTestViewModel.exceptionEvent.setValue(new CustomException(generatedTest.getErrText(), getString(R.string.error_in_creating_test)));
                }
            }
        });
        createTestViewModel.generateExamCompleted.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // With generatedTest null, the player gets the exam instead.
                launchTest(null, createTestViewModel.generateExams);
            }
        });
    }

    /**
     * The count the server offers that is nearest to the one asked for, the smaller of two as near.
     */
    private static int getNearestQuestionCount(List<Integer> possibleQuestionCounts, int questionCount) {
        // Starts from the first count, so the list must not be empty, which the caller checks;
        // asked for 25 from 10, 20 and 30, both 20 and 30 are 5 away and 20 is kept; asked for 14,
        // 10 is kept.
        int nearest = possibleQuestionCounts.get(0);
        for (int possibleQuestionCount : possibleQuestionCounts) {
            int distance = Math.abs(possibleQuestionCount - questionCount);
            int nearestDistance = Math.abs(nearest - questionCount);
            // && binds tighter than ||, so a tie counts only when the new count is smaller.
            if (distance < nearestDistance || distance == nearestDistance && possibleQuestionCount < nearest) {
                nearest = possibleQuestionCount;
            }
        }
        return nearest;
    }

    /**
     * Hands the test or the exam to the test player, which takes the place of this activity; the
     * criteria are done with.
     */
    private void launchTest(GeneratedTest generatedTest, GenerateExam generateExam) {
        // Both are set, the unused one to null, so nothing from an earlier launch remains in
        // QbankApplication.
        qbankApplication.setGeneratedTest(generatedTest);
        qbankApplication.setGenerateExam(generateExam);
        Intent intent = new Intent(getActivity(), LaunchTestActivity.class);
        intent.putExtra("IS_REVIEW_MODE", false);
        intent.putExtra("IS_SEARCH_MODE", false);
        startActivity(intent);
        // This activity finishes, so Back from the player does not come back to create test.
        subscriptionActivity.finish();
        // Cleared so the next test starts from new criteria.
        qbankApplication.setCreateTestCriteria(null);
    }

    /**
     * Back to the screen before this one: the start for an exam simulation, else the systems (with
     * topics for Step 1) when the section has them, else the subjects.
     */
    @Override
    public void goBack() {
        // An exam simulation, or missing data, skips the division screens.
        if (isExamSim || createTestCriteria == null || divisionsList == null) {
            gotoScreen(new CreateTestFragment(), CreateTestFragment.TAG);
        } else if (CommonUtils.isSystemsAllowed(createTestCriteria.getSection() != null ? createTestCriteria.getSection().getSectionId() : 0,
                divisionsList.getSystemAllowedForSectionMap(), createTestCriteria.getAbstractPoolType() != null ? createTestCriteria.getAbstractPoolType().getQuestionTypeId() : 0)) {
            // The Step 1 qbank with a topic list goes to systems with topics.
            if (qbankApplication.getSubscription().getqBankId() == QbankEnums.QBANK_ID.STEP1.getQbankId() && divisionsList.getTopicList() != null) {
                gotoScreen(new CreateTestSystemWithTopicFragment(), CreateTestSystemWithTopicFragment.TAG);
            } else {
                gotoScreen(new CreateTestSystemsFragment(), "Create Test - Systems");
            }
        } else {
            gotoScreen(new CreateTestSubjectsFragment(), "Create Test - Subjects");
        }
    }

    private void gotoScreen(Fragment fragment, String fragmentTag) {
        // Nothing happens once the activity is finishing.
        if (!subscriptionActivity.isFinishing()) {
            // RetainedFragment.popData runs before every move made here.
            RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
            // commitAllowingStateLoss does not throw if the activity's state was already saved.
            subscriptionActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment, fragmentTag).commitAllowingStateLoss();
        }
    }

    /**
     * The back key goes to the screen before this one while it shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        subscriptionActivity.setGoBackInterface(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared on stop, so the back key stops calling goBack once this screen is hidden.
        subscriptionActivity.setGoBackInterface(null);
    }
}
