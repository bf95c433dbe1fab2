/*
 * Lets the user pick which question pools (correct, incorrect, omitted) and which test modes to
 * draw from for one performance division, then moves on to the next create-test screen. The
 * division, its category and the subject-view flag arrive in the arguments, with the division as a
 * JSON string. A fragment-scoped view model holds the selections. On its first load it starts from
 * the test criteria held by the application object, and Next writes that criteria back. Next
 * either goes straight to the generate screen or to a subjects/systems picker, depending on the
 * category and on whether the division has child lists. Each next screen gets the division as a
 * Parcelable.
 */
package com.garritec.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.garritec.R;
import com.garritec.bean.PerformanceDiv;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CheckboxListItemBinding;
import com.garritec.databinding.FragmentCreateTestForPerformanceBinding;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.CreateTestForPerformanceViewModel;

import java.util.Map;

/**
 * Lets the user choose the question pool and test mode for a performance division before creating a test
 */
public class CreateTestForPerformanceFragment extends Fragment {
    public static final String TAG = CreateTestForPerformanceFragment.class.getSimpleName();
    private FragmentCreateTestForPerformanceBinding binding;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private View popupView;
    private CreateTestForPerformanceViewModel viewModel;
    private QbankApplication qbankApplication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its isFirstTimeLoad flag survive view
        // recreation such as rotation.
        viewModel = ViewModelProviders.of(this).get(CreateTestForPerformanceViewModel.class);
        if (getActivity() != null) {
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
            viewModel.isTablet = CommonUtils.isTablet(getActivity());
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = FragmentCreateTestForPerformanceBinding.inflate(inflater, container, false);
        // Must run before setViews, which needs performanceDiv, divCategory and isSubjectViewOn
        // already set.
        getBundleData();
        // Only the first view creation seeds the criteria with tutor mode and test source 2 and
        // builds the pool set. Later recreations keep the user's selections held in the view
        // model.
        if (viewModel.isFirstTimeLoad) {
            viewModel.createTestCriteria = qbankApplication.getCreateTestCriteria();
            viewModel.createTestCriteria.setTestMode(QbankEnums.TestMode.TUTOR);
            viewModel.createTestCriteria.setTestSource(2);
            viewModel.initializeQuestionPoolSet();
            viewModel.isFirstTimeLoad = false;
        }
        setBinding();
        setViews(inflater);
        return binding.getRoot();
    }

    /*
     * to get the bundle data.
     */

    private void getBundleData() {
        if (getArguments() != null) {
            // The division arrives as a JSON string and is parsed with Gson. If it is absent,
            // performanceDiv stays null, and no pool checkboxes or division name are shown.
            if (getArguments().getString(QbankConstants.PERFORMANCE_DIVISION) != null) {
                viewModel.performanceDiv = new Gson().fromJson(getArguments().getString(QbankConstants.PERFORMANCE_DIVISION), PerformanceDiv.class);
            }
            // A missing key reads as 0 and false.
            viewModel.divCategory = getArguments().getInt(QbankConstants.DIVISION_CATEGORY);
            viewModel.isSubjectViewOn = getArguments().getBoolean(QbankConstants.IS_SUBJECT_VIEW_ON);
        }
    }

    /*
     *binding data to viewModel
     */
    private void setBinding() {
        binding.setCreateTestForPerformanceViewModel(viewModel);
    }

    private void setViews(LayoutInflater inflater) {
        // Cleared first so that rebuilding the view does not add duplicate checkbox rows.
        binding.questionPoolList.removeAllViews();
        View view = null;
        if (viewModel.performanceDiv != null) {
            /*
             *setting checkbox view in runtime when all checkboxes need to be displayed assuming data will always be available
             */
            for (Map.Entry<QbankEnums.QuestionMode, Boolean> questionPoolMap : viewModel.questionPoolSet.entrySet()) {
                if (questionPoolMap.getKey() == QbankEnums.QuestionMode.CORRECT) {
                    view = getCheckboxItem(inflater, questionPoolMap.getKey(), viewModel.performanceDiv.getDistinctCorrectCount(), questionPoolMap.getValue());
                } else if (questionPoolMap.getKey() == QbankEnums.QuestionMode.INCORRECT) {
                    view = getCheckboxItem(inflater, questionPoolMap.getKey(), viewModel.performanceDiv.getDistinctIncorrectCount(), questionPoolMap.getValue());
                } else if (questionPoolMap.getKey() == QbankEnums.QuestionMode.OMITTED) {
                    view = getCheckboxItem(inflater, questionPoolMap.getKey(), viewModel.performanceDiv.getDistinctOmittedCount(), questionPoolMap.getValue());
                }
                binding.questionPoolList.addView(view);
                // Both the checkbox and the whole row update the view model from the checkbox's
                // tag, which holds the question mode id. The row click flips the box itself first.
                final CheckBox checkBox = view.findViewById(R.id.checkbox);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewModel.setQuestionPoolSet(((CheckBox) view).isChecked(), (int) ((CheckBox) view).getTag());
                        setErrorMessage();
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkBox.setChecked(!checkBox.isChecked());
                        viewModel.setQuestionPoolSet(checkBox.isChecked(), (int) checkBox.getTag());
                        setErrorMessage();
                    }
                });
            }
        }
        if (viewModel.performanceDiv != null) {
            binding.DivisionTextView.setText(viewModel.performanceDiv.getDivName());
        }
        /*
         *On click of Next, show the error or navigate to the next create test screen
         */
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enableNextButton result is stored as showErrorMessage. When it is true, the
                // error icon and text are shown and navigation does not happen.
                viewModel.showErrorMessage.set(viewModel.enableNextButton());
                if (viewModel.showErrorMessage.get()) {
                    binding.errorIcon.setVisibility(View.VISIBLE);
                    binding.errorMessage.setVisibility(View.VISIBLE);
                } else {
                    // Applies the pool selections to the criteria and sets the question type
                    // before choosing which screen to open next.
                    viewModel.setQuestionModeIds();
                    viewModel.createTestCriteria.setQuestionType(QbankEnums.QuestionTypeForCreateTest.TYPE_0);
                    /*
                     * a Subjects division without sub divisions or a Systems division without super divisions
                     * sets the test criteria directly and navigates to GenerateTestForPerformanceFragment,
                     * anything else navigates to CreateTestSubjectsSystemsForPerformanceFragment
                     */
                    if (((viewModel.divCategory == QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId()) && CommonUtils.isNullOrEmpty(viewModel.performanceDiv.getDivList()))
                            || ((viewModel.divCategory == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) && CommonUtils.isNullOrEmpty(viewModel.performanceDiv.getSuperDivList()))) {
                        // Only this branch calls setTestCriteria. The other branch leaves that
                        // step to the subjects/systems screen.
                        viewModel.setTestCriteria();
                        navigateToCreateTestMaxQuestionCountFragment(viewModel.performanceDiv);
                    } else {
                        navigateToCreateTestSubjectsForPerformanceFragment(viewModel.performanceDiv);
                    }
                    // Writes the updated criteria back to the application object, where the first
                    // load of onCreateView reads it.
                    if (qbankApplication != null) {
                        qbankApplication.setCreateTestCriteria(viewModel.createTestCriteria);
                    }
                }
            }
        });
        /*
         *On click close activity
         */
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    // Clears the criteria held on the application object before finishing the host
                    // activity.
                    qbankApplication.setCreateTestCriteria(null);
                    getActivity().finish();
                }
            }
        });
        /*
         * switch the test mode to either Tutor mode or Timed mode on click of switch buttons
         */
        binding.tutorSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                // Each switch listener reads the other switch's current state and passes both to
                // the view model, tutor state first and timed state second.
                boolean isTimedTestChecked = binding.timedSwitchButton.isChecked();
                viewModel.testModeSwitchButton(isChecked, isTimedTestChecked);
            }
        });
        binding.timedSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                boolean isTutorTestChecked = binding.tutorSwitchButton.isChecked();
                viewModel.testModeSwitchButton(isTutorTestChecked, isChecked);
            }
        });
        binding.questionPoolIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayQuestionPoolInfoPopup("questionModeInfo");
            }
        });
        binding.testModeInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayQuestionPoolInfoPopup("testInfo");
            }
        });
    }

    /*
     *The below methods initiates the checkboxes - Omitted, Correct/Incorrect with data and checked state
     */
    private View getCheckboxItem(LayoutInflater inflater, QbankEnums.QuestionMode questionMode, int count, boolean checked) {
        CheckboxListItemBinding binding = CheckboxListItemBinding.inflate(inflater);
        binding.setMainText(questionMode.getQuestionModeDesc());
        binding.setNumber(String.valueOf(count));
        binding.getRoot().setTag(questionMode.getQuestionModeId());
        if (count == 0) {
            binding.checkbox.setEnabled(false);
            binding.getRoot().setEnabled(false);
        } else {
            binding.setIsChecked(checked);
        }
        binding.checkbox.setTag(questionMode.getQuestionModeId());
        return binding.getRoot();
    }

    /**
     * Only hides the error views, and only once the selection becomes valid. Showing them happens
     * solely on Next.
     */
    private void setErrorMessage() {
        viewModel.showErrorMessage.set(viewModel.enableNextButton());
        if (!viewModel.showErrorMessage.get()) {
            if (binding.errorMessage.getVisibility() == View.VISIBLE) {
                binding.errorIcon.setVisibility(View.GONE);
                binding.errorMessage.setVisibility(View.GONE);
            }
        }
    }

    /*
     * method to navigate to CreateTestSubjectsSystemsForPerformanceFragment.java
     */
    private void navigateToCreateTestSubjectsForPerformanceFragment(PerformanceDiv performanceDiv) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        CreateTestSubjectsSystemsForPerformanceFragment fragment = (CreateTestSubjectsSystemsForPerformanceFragment) fragmentManager.findFragmentByTag(CreateTestSubjectsSystemsForPerformanceFragment.TAG);
        if (fragment == null) {
            fragment = new CreateTestSubjectsSystemsForPerformanceFragment();
        }
        /*
         *set bundle for data to be passed on to CreateTestSubjectsSystemsForPerformanceFragment.java
         */
        if (!CommonUtils.isNull(performanceDiv)) {
            // Arguments are set only for a non-null division, so a reused fragment keeps its
            // earlier arguments in that case.
            fragment.setArguments(getBundleForNextScreens(performanceDiv));
        }
        fragmentManager.beginTransaction().replace(R.id.container_body, fragment, CreateTestSubjectsSystemsForPerformanceFragment.TAG).addToBackStack(CreateTestSubjectsSystemsForPerformanceFragment.TAG).commit();
    }

    /*
     * method to navigate to GenerateTestForPerformanceFragment.java
     */
    private void navigateToCreateTestMaxQuestionCountFragment(PerformanceDiv performanceDiv) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        GenerateTestForPerformanceFragment fragment = (GenerateTestForPerformanceFragment) fragmentManager.findFragmentByTag(GenerateTestForPerformanceFragment.TAG);
        if (fragment == null) {
            fragment = new GenerateTestForPerformanceFragment();
        }
        /*
         *set bundle for data to be passed on to GenerateTestForPerformanceFragment.java
         */
        if (!CommonUtils.isNull(performanceDiv)) {
            fragment.setArguments(getBundleForNextScreens(performanceDiv));
        }
        fragmentManager.beginTransaction().replace(R.id.container_body, fragment, GenerateTestForPerformanceFragment.TAG).addToBackStack(GenerateTestForPerformanceFragment.TAG).commit();
    }

    /**
     * launches popup with information related to the Question Mode (Eg:Omitted,Incorrect etc.) or the test mode
     */
    private void displayQuestionPoolInfoPopup(String popupId) {
        switch (popupId) {
            case "questionModeInfo":
                popupView = inflater.inflate(R.layout.questionmode_info_popup, null);
                break;
            case "testInfo":
                popupView = inflater.inflate(R.layout.testmode_info_popup, null);
                break;
        }
        int width, height;
        // On tablets the popup is sized as a fraction of the screen, 0.9 by 0.75 in portrait and
        // 0.8 by 0.7 in landscape, and the background is dimmed. On phones it fills the screen.
        if (viewModel.isTablet) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = CommonUtils.getScaledWidth(.9, getContext());
                height = CommonUtils.getScaledHeight(.75, getContext());
            } else {
                width = CommonUtils.getScaledWidth(.8, getContext());
                height = CommonUtils.getScaledHeight(.7, getContext());
            }
            popupWindow = new PopupWindow(popupView, width, height, true);
            CommonUtils.dimLayout(getActivity());
        } else {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        ImageButton closeButton = popupView.findViewById(R.id.close_info);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Undimming runs on phones too, even though dimming happens only on tablets.
                CommonUtils.undimLayout(getActivity());
            }
        });
        // Posting to the root view defers showing the popup until the view's message queue runs,
        // after the current click handling has returned.
        binding.getRoot().post(new Runnable() {
            public void run() {
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            }
        });
    }
    /*
  setting bundle to pass on required data to next screens
 */

    private Bundle getBundleForNextScreens(PerformanceDiv performanceDiv) {
        Bundle bundle = new Bundle();
        // The division is passed on as a Parcelable, while this screen itself receives it as a
        // JSON string.
        bundle.putParcelable(QbankConstants.PERFORMANCE_DIVISION, performanceDiv);
        bundle.putInt(QbankConstants.DIVISION_CATEGORY, viewModel.divCategory);
        bundle.putBoolean(QbankConstants.IS_SUBJECT_VIEW_ON, viewModel.isSubjectViewOn);
        return bundle;
    }
}
