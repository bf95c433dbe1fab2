/*
 * Hosts a two-tab screen inside SubscriptionActivity that swaps a TestResultFragment or
 * TestAnalysisFragment into the reviewTestContainerBody container as the user picks a tab. The
 * lifecycle calls run in order: onCreate captures the activity and the application, onCreateView
 * inflates only when the application was found, and onActivityCreated loads the ViewModel, reads
 * the arguments once, sets the toolbar and builds the tabs. The selected tab, test name and test
 * id live in the ViewModel, so they outlive a recreated view. On destroy the child fragments are
 * removed from the activity's fragment manager unless this screen is still the current one.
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
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.TestResultAndAnalysisFragmentBinding;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.viewmodel.TestResultAndAnalysisViewModel;

public class TestResultAndAnalysisFragment extends Fragment {

    public static final String TAG = TestResultAndAnalysisFragment.class.getSimpleName();
    /**
     * Stays null when onCreateView sent the user to login instead of inflating, and
     * onActivityCreated checks it to skip all setup.
     */
    private TestResultAndAnalysisFragmentBinding binding;
    private TestResultAndAnalysisViewModel viewModel;
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication qbankApplication;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unconditional, so the fragment must be hosted by a SubscriptionActivity or
        // this throws ClassCastException.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        if (subscriptionActivity != null) {
            qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the application object the user is sent back to login and no view is returned,
        // which leaves binding null.
        if (qbankApplication != null) {
            binding = TestResultAndAnalysisFragmentBinding.inflate(inflater, container, false);
            return binding.getRoot();
        } else {
            CommonUtils.returnToLoginActivity(subscriptionActivity);
            return null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (binding == null)
            return;
        // Keyed by the ViewModel's canonical class name and scoped to this fragment, so the same
        // instance comes back after a configuration change.
        viewModel = ViewModelProviders.of(this).get(TestResultAndAnalysisViewModel.class.getCanonicalName(), TestResultAndAnalysisViewModel.class);
        // Arguments are read only on first creation; after a restore the ViewModel already holds
        // the tab and test data, and reading them again would overwrite the tab the user switched
        // to.
        if (savedInstanceState == null)
            getDataFromBundle();
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        subscriptionActivity.getSupportActionBar().setTitle(viewModel.getToolbarTitle());
        setTabLayout();
    }

    private void getDataFromBundle() {
        if (getArguments() != null) {
            // A true IS_TEST_ANALYSIS flag opens the second tab (index 1); otherwise the
            // ViewModel's default tab stands.
            if (getArguments().containsKey("IS_TEST_ANALYSIS") && getArguments().getBoolean("IS_TEST_ANALYSIS")) {
                viewModel.currentSelectedTab = 1;
            }
            if (getArguments().containsKey("TEST_NAME")) {
                viewModel.testName = getArguments().getString("TEST_NAME");
            }
            if (getArguments().containsKey("TEST_ID")) {
                viewModel.testId = getArguments().getInt("TEST_ID");
            }
        }
    }

    private void setTabLayout() {
        TabLayout tabLayout = binding.reviewTestTab;
        // Tabs come from the review_test_tabs array, and the switch below matches tab tags against
        // the literal strings "Test Results" and "Test Analysis", so a tab whose tag differs or is
        // missing shows no content.
        CommonViewUtils.buildTabs(tabLayout, getResources().getStringArray(R.array.review_test_tabs));
        TabLayout.OnTabSelectedListener topicTabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = null;
                String fragmentTag = null;
                // The position is stored before loading, so a recreated view selects the same tab
                // again.
                viewModel.currentSelectedTab = tab.getPosition();
                if (tab.getTag() != null) {
                    switch (tab.getTag().toString()) {
                        case "Test Results":
                            fragmentTag = TestResultFragment.TAG;
                            // An existing child with the same tag in the activity's fragment
                            // manager is reused rather than building a second instance.
                            fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
                            if (fragment == null)
                                fragment = new TestResultFragment();
                            break;
                        case "Test Analysis":
                            fragmentTag = TestAnalysisFragment.TAG;
                            fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
                            if (fragment == null)
                                fragment = new TestAnalysisFragment();
                            break;
                    }
                }
                if (fragment != null) {
                    // Children receive this fragment's own arguments, so they see the same
                    // TEST_NAME, TEST_ID and IS_TEST_ANALYSIS values.
                    fragment.setArguments(getArguments());
                    // commitAllowingStateLoss lets the swap run even after the activity has saved
                    // its state, at the cost of that change not being restored.
                    subscriptionActivity.getSupportFragmentManager().beginTransaction().replace(R.id.reviewTestContainerBody, fragment, fragmentTag).commitAllowingStateLoss();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // The tab is selected before the listener is attached, so this select fires no callback.
        // The next line loads the content once by hand, and attaching the listener last avoids
        // loading it twice.
        tabLayout.getTabAt(viewModel.currentSelectedTab).select();
        topicTabListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        tabLayout.addOnTabSelectedListener(topicTabListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.closeKeyBoard(getActivity());
        FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
        // When the activity's current tag and TAG resolve to the same fragment, including when
        // both lookups find nothing, the children are kept; otherwise each child that exists is
        // removed.
        if (!(fragmentManager.findFragmentByTag(subscriptionActivity.getCurrentFragment()) == fragmentManager.findFragmentByTag(TAG))) {
            if (fragmentManager.findFragmentByTag(TestResultFragment.TAG) != null)
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag(TestResultFragment.TAG)).commitAllowingStateLoss();
            if (fragmentManager.findFragmentByTag(TestAnalysisFragment.TAG) != null)
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag(TestAnalysisFragment.TAG)).commitAllowingStateLoss();
        }
    }
}
