/*
 * Lets the user choose how many questions to put in a new test built from one performance
 * division, and sends the request through GenerateTestForPerformanceViewModel. onCreate copies
 * subscription ids and device details into the view model. onCreateView reads the fragment
 * arguments and, on the first load only, works out the available and maximum counts from the
 * criteria stored on the application. It then wires the views and the LiveData observers. The
 * create button validates the entry and starts generation, and the success observer either retries
 * with a count the server allows or opens LaunchTestActivity.
 */
package com.garritec.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.databinding.FragmentCreateTestMaxQuestionCountBinding;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.GenerateTestForPerformanceViewModel;

public class GenerateTestForPerformanceFragment extends Fragment {

    public static final String TAG = GenerateTestForPerformanceFragment.class.getSimpleName();
    /**
     * Inflated again on every onCreateView; the click listeners and observers reach the current
     * view through this field.
     */
    FragmentCreateTestMaxQuestionCountBinding binding;
    private GenerateTestForPerformanceViewModel viewModel;
    private QbankApplication qbankApplication;

    public GenerateTestForPerformanceFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so its counts, entered text and first-load
        // flag outlive view recreation while the fragment exists.
        viewModel = ViewModelProviders.of(this).get(GenerateTestForPerformanceViewModel.class);
        // qbankApplication is only assigned here, and onCreateView dereferences it without a
        // check, so an activity must be attached at this point.
        if (getActivity() != null) {
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
            viewModel.qbankId = qbankApplication.getSubscription().getqBankId();
            viewModel.formId = qbankApplication.getSubscription().getFormId();
            viewModel.isTablet = CommonUtils.isTablet(getActivity());
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            viewModel.topLevelProduct = CommonUtils.getTopLevelProduct(getActivity());
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCreateTestMaxQuestionCountBinding.inflate(inflater, container, false);
        binding.setViewmodel(viewModel);
        // Arguments must be read before loadQuestionCount, which branches on divCategory and
        // dereferences performanceDiv.
        getBundleData();
        // Only the first view creation takes the criteria from the application and computes
        // counts; later recreations, such as returning from the back stack, reuse the counts
        // already held by the view model.
        if (viewModel.isFirstTimeLoad) {
            viewModel.createTestCriteria = qbankApplication.getCreateTestCriteria();
            loadQuestionCount();
            displayMaxAndAvailableQuestionCount();
            viewModel.isFirstTimeLoad = false;
        } else{
            displayMaxAndAvailableQuestionCount();
        }
        // The API service is handed to the view model on every view creation, not just the first.
        viewModel.initializeApiService(qbankApplication.getApiService());
        setViews();
        setLiveObservers();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.hideKeyboard(getActivity());
    }

    /**
     * getInt returns 0 when the category key is absent; a missing division parcel leaves any
     * performanceDiv already in the view model untouched.
     */
    private void getBundleData() {
        if (getArguments() != null) {
            if (getArguments().getParcelable(QbankConstants.PERFORMANCE_DIVISION) != null) {
                viewModel.performanceDiv = getArguments().getParcelable(QbankConstants.PERFORMANCE_DIVISION);
            }
            viewModel.divCategory = getArguments().getInt(QbankConstants.DIVISION_CATEGORY);
        }
    }

    private void setViews() {
        if(viewModel.performanceDiv != null) {
            binding.DivisionTextView.setText(viewModel.performanceDiv.getDivName());
        }
        // The text is copied into the view model before generateTest, because generateTest
        // validates viewModel.editTextCount and not the field itself.
        binding.createTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableCreateTestButton();
                generateTest();
            }
        });

        binding.backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty back stack the tap does nothing.
                if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                }
            }
        });

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() != null) {
                    // Clears the shared criteria so the next test setup starts fresh, then closes
                    // the host activity.
                    qbankApplication.setCreateTestCriteria(null);
                    getActivity().finish();
                }
            }
        });

        // Restores the count last captured by a create tap, so a recreated view shows what the
        // user had typed.
        binding.selectNumberOfQuestionEditText.setText(viewModel.editTextCount);
        binding.selectNumberOfQuestionEditText.requestFocus();
    }

    private void enableCreateTestButton() {
        viewModel.editTextCount= binding.selectNumberOfQuestionEditText.getText().toString();
    }

    /**
     * Chooses the available count by division category: a non-empty opposite-category selection
     * map is summed through getAvailableCounts. Otherwise, if this division has no child list, the
     * distinct counts matching each selected question mode are added up. For example, if the mode
     * ids resolve to CORRECT and OMITTED with 12 distinct correct and 5 distinct omitted,
     * availableCounts is 17.
     */
    private void loadQuestionCount()
    {
        // Reset first so that a repeat call does not add onto an old total; if no branch matches
        // it stays 0, which later caps maxCounts to 0.
        viewModel.availableCounts= 0;

        //Display proper maxCounts or availableCounts to user..
        if(viewModel.divCategory == QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId() && !CommonUtils.isNullOrEmpty(viewModel.createTestCriteria.getSystemDivisionSelectionCountMap()))
        {
            viewModel.availableCounts= CommonUtils.getAvailableCounts(viewModel.createTestCriteria.getSystemDivisionSelectionCountMap(), false);
        }
        else if(viewModel.divCategory == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId() && !CommonUtils.isNullOrEmpty(viewModel.createTestCriteria.getSubjectDivisionSelectionCountMap()))
        {
            viewModel.availableCounts= CommonUtils.getAvailableCounts(viewModel.createTestCriteria.getSubjectDivisionSelectionCountMap(), false);
        }
        else if((viewModel.divCategory == QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId() && CommonUtils.isNullOrEmpty(viewModel.performanceDiv.getDivList()))
                || (viewModel.divCategory == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId() && CommonUtils.isNullOrEmpty(viewModel.performanceDiv.getSuperDivList())))
        {
            // Mode ids are stored comma-separated; each piece must be a plain integer, since
            // parseInt throws on blanks or spaces.
            String[] questionModes = viewModel.createTestCriteria.getQuestionModeIds().split(",");
            for (String mode : questionModes) {
                if (QbankEnums.QuestionMode.getByQuestionModeId(Integer.parseInt(mode)).getQuestionModeId() == QbankEnums.QuestionMode.CORRECT.getQuestionModeId()) {
                    viewModel.availableCounts += viewModel.performanceDiv.getDistinctCorrectCount();
                } else if (QbankEnums.QuestionMode.getByQuestionModeId(Integer.parseInt(mode)).getQuestionModeId() == QbankEnums.QuestionMode.INCORRECT.getQuestionModeId()) {
                    viewModel.availableCounts += viewModel.performanceDiv.getDistinctIncorrectCount();
                } else if (QbankEnums.QuestionMode.getByQuestionModeId(Integer.parseInt(mode)).getQuestionModeId() == QbankEnums.QuestionMode.OMITTED.getQuestionModeId()) {
                    viewModel.availableCounts += viewModel.performanceDiv.getDistinctOmittedCount();
                }
            }
        }

        // The max comes from the section entry matching the criteria's section when there is one,
        // otherwise from the division list's overall limit; with no division list maxCounts keeps
        // whatever value it held.
        if(qbankApplication.getDivisionsList() != null){
            if(!CommonUtils.isNullOrEmpty(qbankApplication.getDivisionsList().getSectionMap()) && viewModel.createTestCriteria.getSection() != null && qbankApplication.getDivisionsList().getSectionMap().get(viewModel.createTestCriteria.getSection().getSectionId()) != null) {
                viewModel.maxCounts = qbankApplication.getDivisionsList().getSectionMap().get(viewModel.createTestCriteria.getSection().getSectionId()).getMaxQuestionCount();
            } else {
                viewModel.maxCounts = qbankApplication.getDivisionsList().getMaxQuestions();
            }
        }

         // The limit offered is the smaller of the two, e.g. available 17 and max 40 gives 17,
         // while available 120 and max 40 gives 40.
         viewModel.maxCounts= Math.min(viewModel.availableCounts, viewModel.maxCounts);
    }

    private void displayMaxAndAvailableQuestionCount() {
        // The text goes through Html.fromHtml so that markup in the string resource renders; with
        // the numbers above it ends "- Max 17 [17 Available]".
        String maxQuestionPrefix = getResources().getString(R.string.number_of_question_performance) +  " - Max ";
        String text = maxQuestionPrefix + viewModel.maxCounts + " [" + viewModel.availableCounts + " Available]";
        binding.maxQuestionTextView.setText(Html.fromHtml(text));
    }

    /**
     * Checks run in order: an empty entry shows a dialog, an entry above maxCounts puts an error
     * on the field, and anything else is stored as the question count and submitted. Non-numeric
     * text makes parseInt throw, and the catch below shows the technical-issue dialog.
     */
    private void generateTest() {
        try {
            if(getActivity() != null){
                CommonUtils.hideKeyboard(getActivity());
            }
            if (CommonUtils.isNullOrEmpty(viewModel.editTextCount)) {
                showDialog();
            } else if (Integer.parseInt(viewModel.editTextCount) > viewModel.maxCounts) {
                binding.selectNumberOfQuestionEditText.requestFocus();
                binding.selectNumberOfQuestionEditText.setError("The number of " + "questions" + " entered is greater than the maximum number of " + "questions" + " permitted to create test");
            } else {
                viewModel.createTestCriteria.setNoOfQuestions(Integer.parseInt(viewModel.editTextCount));
                viewModel.totalQuestions = Integer.parseInt(viewModel.editTextCount);
                // The outcome arrives asynchronously through generateNewTestSuccessfulEvent or
                // exceptionEvent, both handled in setLiveObservers.
                viewModel.generateNewTestRx(viewModel.createTestCriteria, viewModel.topLevelProduct, viewModel.isTablet);
            }
        }catch (Exception e){
            CommonUtils.ShowDialog(e, 4, "Technical Issue", "Unexpected error! Please contact support@company.example, if the problem persists.", getActivity());
        }
    }

    private void showDialog() {
        CommonUtils.alertDialog("Invalid input", "No of questions is required", getActivity()).show();
    }

    private void setLiveObservers(){
        // No dialog is shown while a custom dialog is already up. A non-technical error gets its
        // own title and message with a single OK button, and a technical one gets the generic
        // technical dialog.
        viewModel.exceptionEvent.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(@Nullable CustomException e) {

                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    if(e != null) {
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        if (!e.isTechnicalError()) {
                            customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                            if (!CommonUtils.isNullOrEmpty(e.getTitle())) {
                                customDialogFragment.setTitle(e.getTitle());
                            }
                            if (!CommonUtils.isNullOrEmpty(e.getMessage())) {
                                customDialogFragment.setMessage(e.getMessage());
                            }
                            customDialogFragment.setDisplayNegativeButton(false);
                        } else {
                            customDialogFragment.setShowTechnicalErrorDialog(true);
                        }
                        customDialogFragment.show(getActivity());
                    }
                }

            }
        });

        viewModel.generateNewTestSuccessfulEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                if (viewModel.generatedTest != null) {
                    // A test id of 0 means no test was created. If the response lists possible
                    // counts, the view model picks one into totalQuestions, the field is updated
                    // to match, and the request is sent again, which can bring this observer back
                    // with a new result.
                    if (viewModel.generatedTest.getTestId() == 0) {
                        if (viewModel.generatedTest.getPossibleQuestionCountsArray() != null && viewModel.generatedTest.getPossibleQuestionCountsArray().size() > 0) {
                            viewModel.computeQuestionCountAndCreateTest(viewModel.generatedTest.getPossibleQuestionCountsArray());
                            binding.selectNumberOfQuestionEditText.setText(String.valueOf(viewModel.totalQuestions));
                            viewModel.generateNewTestRx(viewModel.createTestCriteria, viewModel.topLevelProduct, viewModel.isTablet);
                        }else {
                            // With no possible counts, the response's error text is sent through
                            // exceptionEvent, so it is shown by the dialog path above.
                            viewModel.exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Error in creating test", viewModel.generatedTest.getErrText())));
                        }
                    } else {
                        // On success the created test is stored on the application for
                        // LaunchTestActivity, which starts outside review and search mode. The
                        // host is then finished and the criteria cleared, so the flow cannot be
                        // resumed.
                        qbankApplication.setGenerateExam(null);
                        qbankApplication.setGeneratedTest(viewModel.generatedTest);
                        Intent intent = new Intent(getActivity(), LaunchTestActivity.class);
                        intent.putExtra("IS_REVIEW_MODE", false);
                        intent.putExtra("IS_SEARCH_MODE", false);
                        startActivity(intent);
                        if(getActivity() != null) {
                            getActivity().finish();
                        }
                        qbankApplication.setCreateTestCriteria(null);
                    }
                }else {
                    // A null test after a success event is treated as a technical error.
                    if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        customDialogFragment.setShowTechnicalErrorDialog(true);
                        customDialogFragment.show(getActivity());
                    }
                }

            }
        });
    }
}
