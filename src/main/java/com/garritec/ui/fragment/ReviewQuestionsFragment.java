/*
 * Lets the user choose which question pools of a performance division (correct, incorrect,
 * omitted) to review, then builds a review test and opens LaunchTestActivity. onCreateView
 * captures the inflater and the application object. onActivityCreated gets a fragment-scoped
 * ReviewQuestionsViewModel, copies the arguments into it, runs the one-time setup on first load
 * only, then registers observers and builds the views. Checkbox rows write each choice into the
 * view model. The review button has the view model validate the selection before calling
 * getTestRx. When the test arrives, the filtered question list is stored on the application
 * object, the test screen is started and the host finishes.
 */
package com.garritec.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.garritec.R;
import com.garritec.bean.PerformanceDiv;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CheckboxListItemBinding;
import com.garritec.databinding.FragmentReviewQuestionsBinding;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.ReviewQuestionsViewModel;

import java.util.Map;

public class ReviewQuestionsFragment extends Fragment {

    public static String TAG = ReviewQuestionsFragment.class.getSimpleName();
    private FragmentReviewQuestionsBinding binding;
    private ReviewQuestionsViewModel viewModel;
    /**
     * Rebuilt on every info-icon click; popupWindow is kept so the close button can dismiss it.
     */
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Stored so displayQuestionPoolInfoPopup can inflate the popup layout outside onCreateView.
     */
    private LayoutInflater inflater;
    /**
     * Set only when an activity is attached at view creation; onActivityCreated dereferences it
     * without a check.
     */
    private QbankApplication qbankApplication;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = FragmentReviewQuestionsBinding.inflate(inflater, container, false);
        if (getActivity() != null) {
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
        }
        return (binding.getRoot());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance returns after a configuration change;
        // isFirstTimeLoad then stops the one-time setup below from wiping the user's choices.
        viewModel = ViewModelProviders.of(this).get(ReviewQuestionsViewModel.class);
        binding.setViewModel(viewModel);
        // The subscription's form id is the default, and getBundleData runs after this so a
        // FORM_ID argument overrides it.
        viewModel.formId = qbankApplication.getSubscription().getFormId();
        // Arguments are applied on every call, while the block below runs once per view model.
        getBundleData();
        if (viewModel.isFirstTimeLoad) {
            viewModel.init(qbankApplication.getApiService());
            viewModel.isFirstTimeLoad = false;
            viewModel.qBankId = qbankApplication.getSubscription().getqBankId();
            if (getActivity() != null) {
                viewModel.isTablet = CommonUtils.isTablet(getActivity());
                viewModel.topLevelProduct = CommonUtils.getTopLevelProduct(getActivity());
            }
            if (viewModel.isFromAssessmentScreen) { //Always treat as sim when accessed from assessment screen.
                viewModel.isSim = true;
            } else {
                // Otherwise sim mode follows the subscription.
                viewModel.isSim = qbankApplication.getSubscription().isSim();
            }
            // Builds the pool map that setViews turns into rows; it runs only on first load, so
            // later checkbox changes stay in the map.
            viewModel.initializeQuestionPoolSet();
        }
        setLiveData();
        setViews();
    }

    private void getBundleData() {
        if (getArguments() != null) {
            if (getArguments().getString(QbankConstants.PERFORMANCE_DIVISION) != null) {
                // The division arrives as a JSON string and is parsed with Gson; without it
                // setViews adds no checkbox rows.
                viewModel.performanceDiv = new Gson().fromJson(getArguments().getString(QbankConstants.PERFORMANCE_DIVISION), PerformanceDiv.class);
            }
            // Each key is read only when present, so a missing argument leaves the view model's
            // current value untouched.
            if (getArguments().containsKey("TEST_ID")) {
                viewModel.testId = getArguments().getInt("TEST_ID");
            }
            if (getArguments().containsKey("FORM_ID")) {
                viewModel.formId = getArguments().getInt("FORM_ID");
            }
            if (getArguments().containsKey("IS_SYSTEM_SELECTED")) {
                viewModel.isSystemSelected = getArguments().getBoolean("IS_SYSTEM_SELECTED");
            }
            if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                viewModel.isFromAssessmentScreen = getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN", false);
            }
            if (getArguments().containsKey("ASSESSMENT_NAME")) {
                viewModel.assessmentName = getArguments().getString("ASSESSMENT_NAME");
            }
        }
    }

    private void setLiveData() {
        viewModel.getTestSuccessfulEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // With no generated test, a fixed technical-issue dialog is shown instead of
                // launching.
                if (viewModel.generatedTest == null) {
                    CommonUtils.ShowDialog(null, 4, "Technical Issue", "Unexpected error! Please contact support@helpdesk.example, if the problem persists.", getActivity());
                } else if (isAdded()) {
                    // The test takes the filtered list, and its count and last index come from the
                    // list size. For example, 12 filtered questions give a count of 12 and a last
                    // question of 11.
                    viewModel.generatedTest.setQuestionList(viewModel.getFilterList());
                    viewModel.generatedTest.setQuestionCount(viewModel.getFilterList().size());
                    viewModel.generatedTest.setLastQuestion(viewModel.getFilterList().size() - 1);
                    qbankApplication.setGeneratedTest(viewModel.generatedTest);
                    // The other pending test sources on the application object are cleared,
                    // leaving only the generated test.
                    qbankApplication.setGenerateExam(null);
                    qbankApplication.setReviewTestCriteria(null);
                    loadLaunchTestActivity();
                }
            }
        });

        viewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    if (exception != null) {
                        CustomDialogFragment dialogFragment = new CustomDialogFragment();
                        if (exception.isTechnicalError()) {
                            dialogFragment.setShowTechnicalErrorDialog(true);
                        } else {
                            dialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                            if (!CommonUtils.isNullOrEmpty(exception.getTitle())) {
                                dialogFragment.setTitle(exception.getTitle());
                            }
                            dialogFragment.setMessage(exception.getMessage());
                            dialogFragment.setDisplayNegativeButton(false);
                        }
                        dialogFragment.show(getActivity());
                    }
                }
            }
        });
    }

    private void setViews() {
        // setViews runs on every onActivityCreated, so old rows are removed first to avoid
        // duplicates after recreation.
        binding.questionPoolLayout.removeAllViews();
        if (viewModel.performanceDiv != null) {
            View items = null;
            // Only CORRECT, INCORRECT and OMITTED keys build a row. Each row shows the matching
            // count from performanceDiv and the checked state stored in the map.
            for (Map.Entry<QbankEnums.QuestionMode, Boolean> mode : viewModel.questionPoolSet.entrySet()) {
                if (mode.getKey() == QbankEnums.QuestionMode.CORRECT) {
                    items = getCheckboxItem(getLayoutInflater(), QbankEnums.QuestionMode.CORRECT, viewModel.performanceDiv.getCorrectCount(), mode.getValue());
                } else if (mode.getKey() == QbankEnums.QuestionMode.INCORRECT) {
                    items = getCheckboxItem(getLayoutInflater(), QbankEnums.QuestionMode.INCORRECT, viewModel.performanceDiv.getIncorrectCount(), mode.getValue());
                } else if (mode.getKey() == QbankEnums.QuestionMode.OMITTED) {
                    items = getCheckboxItem(getLayoutInflater(), QbankEnums.QuestionMode.OMITTED, viewModel.performanceDiv.getOmittedCount(), mode.getValue());
                }
                binding.questionPoolLayout.addView(items);
                if (items != null) {
                    final View viewItem = items;
                    final CheckBox checkBox = items.findViewById(R.id.checkbox);
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag holds the question mode id. showErrorMessage takes the
                            // result of enableNextButton, and the review button proceeds only
                            // while it is false.
                            viewModel.setQuestionPoolSet(((CheckBox) v).isChecked(), (Integer) v.getTag());
                            viewModel.showErrorMessage.set(viewModel.enableNextButton());
                        }
                    });
                    // Tapping anywhere on the row toggles the checkbox by hand and then makes the
                    // same view-model update as a direct checkbox click.
                    viewItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkBox.isChecked()) {
                                checkBox.setChecked(false);
                            } else {
                                checkBox.setChecked(true);
                            }
                            viewModel.setQuestionPoolSet(checkBox.isChecked(), (Integer) checkBox.getTag());
                            viewModel.showErrorMessage.set(viewModel.enableNextButton());
                        }
                    });
                }
            }
        }
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is recomputed at click time, so the request is sent only for a
                // selection the view model accepts.
                viewModel.showErrorMessage.set(viewModel.enableNextButton());
                if (!viewModel.showErrorMessage.get()) {
                    viewModel.getTestRx();
                }
            }
        });
        binding.questionModeInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayQuestionPoolInfoPopup();
            }
        });
    }

    /**
     * Builds one bound row with the mode's label, count and id tags on both the row and its
     * checkbox. A count of 0 disables the row and checkbox and skips the checked state, so an
     * empty pool, such as 0 omitted questions, cannot be selected.
     */
    private View getCheckboxItem(LayoutInflater inflater, QbankEnums.QuestionMode questionMode, int count, boolean isChecked) {
        CheckboxListItemBinding checkboxListItemBinding = CheckboxListItemBinding.inflate(inflater);
        checkboxListItemBinding.setMainText(questionMode.getQuestionModeDesc());
        checkboxListItemBinding.setNumber(String.valueOf(count));
        checkboxListItemBinding.getRoot().setTag(Integer.valueOf(questionMode.getQuestionModeId()));
        if (count == 0) {
            checkboxListItemBinding.checkbox.setEnabled(false);
            checkboxListItemBinding.getRoot().setEnabled(false);
        } else {
            checkboxListItemBinding.setIsChecked(isChecked);
        }
        checkboxListItemBinding.checkbox.setTag(Integer.valueOf(questionMode.getQuestionModeId()));
        return (checkboxListItemBinding.getRoot());
    }


    private void loadLaunchTestActivity() {
        Intent intent = new Intent(getActivity(), LaunchTestActivity.class);
        // Assessment extras are added only when the screen was opened from an assessment; the
        // review flags are always sent.
        if (viewModel.isFromAssessmentScreen) {
            intent.putExtra("IS_FROM_ASSESSMENT_SCREEN", viewModel.isFromAssessmentScreen);
            intent.putExtra("ASSESSMENT_NAME", viewModel.assessmentName);
            intent.putExtra("FORM_ID", viewModel.formId);
        }
        intent.putExtra("IS_REVIEW_MODE", true);
        intent.putExtra("IS_SEARCH_MODE", false);
        intent.putExtra("isSim", viewModel.isSim);
        intent.putExtra("IS_TEST_ANALYSIS", true);
        startActivity(intent);
        // The host is finished after the launch, so Back from the test does not return to this
        // picker.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * To display Question Pool Info Popup.
     */
    private void displayQuestionPoolInfoPopup() {
        popupView = inflater.inflate(R.layout.questionmode_info_popup, null);
        // On tablets the popup is sized as a share of the screen by orientation, for example 90%
        // by 75% in portrait, and the background is dimmed. On phones it fills the screen.
        if (viewModel.isTablet) {
            int orientation = getResources().getConfiguration().orientation;
            if (getContext() != null) {
                int width;
                int height;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    width = CommonUtils.getScaledWidth(0.90, getContext()); //Width 90% of screen.
                    height = CommonUtils.getScaledHeight(0.75, getContext());
                } else {
                    width = CommonUtils.getScaledWidth(0.80, getContext()); //Width 80% of screen.
                    height = CommonUtils.getScaledHeight(0.70, getContext());
                }
                // Made focusable so the popup takes input focus while shown.
                popupWindow = new PopupWindow(popupView, width, height, true);
            }
            if (getActivity() != null) {
                CommonUtils.dimLayout(getActivity());
            }
        } else {
            popupWindow = new PopupWindow(popupView,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        }
        ImageButton closeBtn = popupView.findViewById(R.id.close_info);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undims the layout as well, undoing the dimming applied on tablets.
                popupWindow.dismiss();
                if (getActivity() != null)
                    CommonUtils.undimLayout(getActivity());
            }
        });
        // Showing is posted to the root view, so showAtLocation runs once the view is attached and
        // has a window token.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            }
        });
    }
}
