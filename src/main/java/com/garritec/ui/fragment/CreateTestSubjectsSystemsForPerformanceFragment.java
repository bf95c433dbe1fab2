/*
 * Runs the performance-mode step of building a test, where the user ticks divisions under one
 * chosen performance division before going on to the generate-test screen. onCreate gets a
 * fragment-scoped view model and the application object, and onCreateView reads the arguments into
 * the view model. On the first load only, it builds the sub-list and selection-count map from the
 * application's shared test criteria. The view model's updateRecyclerView signal makes the
 * observer recompute whether Next is enabled and redraw the list. Next writes the criteria back to
 * the application and pushes GenerateTestForPerformanceFragment onto the back stack.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.PerformanceDiv;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBinding;
import com.garritec.recycleradapters.CommonCheckboxItemRecyclerAdapter;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModel;

import java.util.HashMap;

public class CreateTestSubjectsSystemsForPerformanceFragment extends Fragment {
    private QbankApplication qbankApplication;
    public static final String TAG = CreateTestSubjectsSystemsForPerformanceFragment.class.getSimpleName();
    private CommonCheckboxItemRecyclerAdapter commonCheckboxItemRecyclerAdapter;
    private CreateTestSubjectsForPerformanceViewModel viewModel;
    private CreateTestSubjectsForPerformanceFragmentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its selections outlive view recreation,
        // for example when the user returns from the next screen via the back stack.
        viewModel = ViewModelProviders.of(this).get(CreateTestSubjectsForPerformanceViewModel.class);
        if (getActivity() != null) {
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
            // onCreateView reads qbankApplication without a check, so it relies on this branch
            // having run.
            viewModel.isTablet = CommonUtils.isTablet(getActivity());
            ((ParentActivity)getActivity()).setCurrentFragment(TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CreateTestSubjectsForPerformanceFragmentBinding.inflate(inflater, container, false);
        // Arguments are read again on every view creation, so performanceDiv, divCategory and
        // isSubjectViewOn are refreshed before initializeValues and setViews use them.
        getBundleData();
        viewModel.initializeValues(qbankApplication.getSubscription().getqBankId());
        // isFirstTimeLoad is kept on the view model, so the list and map are built once per view
        // model. A view recreated after a back-stack pop keeps the user's ticks instead of
        // rebuilding from the application criteria.
        if(viewModel.isFirstTimeLoad){
            setListValues();
            viewModel.isFirstTimeLoad=false;
        }
        setViews();
        setObservers();
        return binding.getRoot();
    }

    private void getBundleData() {
        if (getArguments()!= null) {
            // performanceDiv is only overwritten when the argument is present, so a missing
            // parcelable keeps whatever the view model already held.
            if (getArguments().getParcelable(QbankConstants.PERFORMANCE_DIVISION)!= null) {
                viewModel.performanceDiv = getArguments().getParcelable(QbankConstants.PERFORMANCE_DIVISION);
            }
            viewModel.divCategory = getArguments().getInt(QbankConstants.DIVISION_CATEGORY);
            viewModel.isSubjectViewOn = getArguments().getBoolean(QbankConstants.IS_SUBJECT_VIEW_ON);
        }
    }

    private void setObservers() {
        viewModel.updateRecyclerView.observe(this,  new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                // The result is cached in the field so setViews can restore the same enabled or
                // dimmed look when the view is rebuilt before this observer fires again.
                viewModel.shouldEnableNextButton=viewModel.shouldEnableNextButton();
                if(viewModel.shouldEnableNextButton){
                    CommonUtils.undimLayout(binding.nextButton);
                    binding.errorIcon.setVisibility(View.GONE);
                    binding.errorMessage.setVisibility(View.GONE);
                } else {
                    // Alpha 0.6 is the dimmed look; the button stays clickable, and the Next
                    // handler itself rejects an empty selection.
                    binding.nextButton.setAlpha(0.6f);
                }
                commonCheckboxItemRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setListValues() {
        this.viewModel.createTestCriteria = qbankApplication.getCreateTestCriteria();
        viewModel.setSubListForSelectedCategory(viewModel.performanceDiv);
        // The map is derived from the sub-list that setSubListForSelectedCategory just filled, so
        // these two calls must stay in this order.
        this.viewModel.subjectDivisionSelectionCountMap = viewModel.getDivisionMap(this.viewModel.performanceDivSubList);
    }

    private void setViews() {
        binding.divisionTextView.setText(viewModel.performanceDiv.getDivName());
        binding.backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager()!= null && getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                }
            }
        });

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Clearing the shared criteria before finishing means no partly built test
                    // carries into the next time the flow is opened.
                    qbankApplication.setCreateTestCriteria(null);
                    getActivity().finish();
                }
            }
        });
        binding.systemsTextView.setText(viewModel.getDivisionCategory(viewModel.divCategory));
        binding.setCreateTestSubjectsForPerformanceViewModel(viewModel);
        RecyclerView questionPoolListView = binding.questionPoolListView;
        commonCheckboxItemRecyclerAdapter = new CommonCheckboxItemRecyclerAdapter(
                (new HashMap<>(this.viewModel.subjectDivisionSelectionCountMap.size()+1)),  this.viewModel);
        // RecyclerView only allows stable ids to be switched on before observers are registered,
        // so this call must come before setAdapter.
        commonCheckboxItemRecyclerAdapter.setHasStableIds(true);
        questionPoolListView.setAdapter(commonCheckboxItemRecyclerAdapter);
        questionPoolListView.setLayoutManager(new LinearLayoutManager(questionPoolListView.getContext(), RecyclerView.VERTICAL, false));

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewModel.setSuperDivisionSelectedIds();
                // An empty id string means nothing is ticked. The error text reads "Select " plus
                // the category name, and the method returns without saving criteria or navigating.
                if(viewModel.superDivSelectedIds.length() == 0){
                    binding.errorMessage.setText("Select " + viewModel.getDivisionCategory(viewModel.divCategory));
                    binding.errorIcon.setVisibility(View.VISIBLE);
                    binding.errorMessage.setVisibility(View.VISIBLE);
                    return;
                }
                if(qbankApplication!=null) {
                    qbankApplication.setCreateTestCriteria(viewModel.createTestCriteria);
                }
                navigateToCreateTestMaxQuestionFragment(viewModel.performanceDiv);
            }
        });
        if(viewModel.shouldEnableNextButton){
            CommonUtils.undimLayout(binding.nextButton);
        } else {
            binding.nextButton.setAlpha(0.6f);
        }
    }

    private void navigateToCreateTestMaxQuestionFragment(PerformanceDiv performanceDiv) {
        // An existing instance is reused by tag. Arguments are replaced only when performanceDiv
        // is non-null, carrying the division and divCategory forward.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        GenerateTestForPerformanceFragment fragment = (GenerateTestForPerformanceFragment)
                fragmentManager.findFragmentByTag(GenerateTestForPerformanceFragment.TAG);
        if (fragment == null) {
            fragment = new GenerateTestForPerformanceFragment();
        }

        if (!CommonUtils.isNull(performanceDiv)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(QbankConstants.PERFORMANCE_DIVISION, performanceDiv);
            bundle.putInt(QbankConstants.DIVISION_CATEGORY, viewModel.divCategory);
            fragment.setArguments(bundle);
        }

        // Added to the back stack, so the back button on the next screen returns here with this
        // view model's state.
        fragmentManager.beginTransaction()
                .replace(R.id.container_body, fragment, GenerateTestForPerformanceFragment.TAG)
                .addToBackStack(GenerateTestForPerformanceFragment.TAG)
                .commit();
    }
}
