/*
 * Shows an assessment's detail screen as a row of tabs, and each tab swaps its own fragment into
 * the host activity's body container. onCreate caches the host activity and application, and
 * onCreateView reads the form id and assessment name from the arguments. onActivityCreated then
 * builds the tabs and attaches a listener. The listener records the selected tab in an
 * activity-scoped view model and passes the form id and name on to each tab fragment. onDestroy
 * removes the tab fragments, found by tag, that are not the activity's current fragment.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.AssessmentFragmentBinding;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.AssessmentViewmodel;

/**
 * Launches when the assessment details screen opens
 */
public class AssessmentFragment extends Fragment {

    public static final String TAG = "Assessment";

    private AssessmentFragmentBinding assessmentFragmentBinding;
    private SubscriptionActivity subscriptionActivity;
    private TabLayout tabLayout;
    private AssessmentViewmodel assessmentViewmodel;
    /**
     * Default title, used when the arguments carry no ASSESSMENT_NAME.
     */
    private String assessmentname = "Assessment";
    /**
     * Stays 0 when no FORM_ID argument is supplied, and that 0 is then passed on to every tab
     * fragment.
     */
    private int formId;
    private QbankApplication qbankApplication;
    private QbankEnums.TopLevelProduct topLevelProduct;

    public AssessmentFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptionActivity = (SubscriptionActivity) getActivity();
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without the application object the user is sent back to login and no view is created.
        // This leaves the binding null, which makes onActivityCreated return early.
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(subscriptionActivity);
            return null;
        }
        assessmentFragmentBinding = AssessmentFragmentBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            if (getArguments().containsKey("FORM_ID")) {
                formId = getArguments().getInt("FORM_ID");
            }
            if (getArguments().containsKey("ASSESSMENT_NAME")) {
                assessmentname = getArguments().getString("ASSESSMENT_NAME");
            }
        }
        return assessmentFragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (assessmentFragmentBinding == null) {
            return;
        }
        subscriptionActivity.getSupportActionBar().setTitle(assessmentname);
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        // Scoped to the activity under a fixed key, so currentSelectedTab outlives this fragment
        // and restores the last tab when the screen is rebuilt.
        assessmentViewmodel = ViewModelProviders.of(getActivity()).get(AssessmentViewmodel.class.getCanonicalName(), AssessmentViewmodel.class);
        /**
         * Build tabs for Blocks , Overall ,Reports and Score Report on the assessment screen
         */
        tabLayout = assessmentFragmentBinding.tabLayout;
        CommonViewUtils.buildTabs(tabLayout, getResources().getStringArray(R.array.assessment_tabs));
        /**
         * Tab layout listener that remembers the selected tab in assessmentViewmodel.currentSelectedTab
         * and shows the fragment that belongs to the tab's tag
         */
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = null;
                String tagName = null;
                assessmentViewmodel.currentSelectedTab = tab.getPosition();
                if (tab.getTag() != null) {
                    switch (tab.getTag().toString()) {
                        case "Blocks":
                            // Unlike the other tabs, Blocks always builds a new fragment, even if
                            // one tagged "Previous Tests" already exists.
                            fragment = new PreviousTestFragment();
                            tagName = "Previous Tests";
                            break;
                        case "Overall":
                            // If a fragment tagged "Overall" already exists, fragment stays null
                            // and no transaction runs, so the existing one is kept.
                            if (subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Overall") == null)
                                fragment = new OverallPerformanceFragment();
                            tagName = "Overall";
                            break;
                        case "Reports":
                            if (subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Reports") == null)
                                fragment = new ReportsFragment();
                            tagName = "Reports";
                            break;
                        case "Score":
                            // The tab tag "Score" maps to the fragment tag "Score Report", and
                            // onDestroy looks it up by that fragment tag.
                            if (subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Score Report") == null)
                                fragment = new SimPerformanceFragment();
                            tagName = "Score Report";
                            break;
                    }
                }
                // Only runs when a new fragment was built. Each one receives the form id, the
                // assessment name and a flag marking that it was opened from this screen.
                if (fragment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FORM_ID", formId);
                    bundle.putString("ASSESSMENT_NAME", assessmentname);
                    bundle.putBoolean("IS_FROM_ASSESSMENT_SCREEN", true);
                    fragment.setArguments(bundle);
                    subscriptionActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_body, fragment, tagName).commit();
                }
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        /**
         * setting selected/current tab and setting tablayout listener to monitor the tab
         */
        tabLayout.getTabAt(assessmentViewmodel.currentSelectedTab).select();
        // The listener is not attached yet when select() runs, so it is called by hand to load the
        // fragment for the restored tab; it is attached afterwards.
        onTabSelectedListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.closeKeyBoard(getActivity());
        FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
        // getCurrentFragment yields a tag, and the fragment registered under that tag is treated
        // as the one on screen.
        Fragment currentFragment = fragmentManager.findFragmentByTag(subscriptionActivity.getCurrentFragment());
        /**
         * Unless the assessment fragment is the current one, remove the tab fragments
         * that are not currently shown
         */
        if (currentFragment != fragmentManager.findFragmentByTag(TAG)) {
            // Each known tab tag is removed only when it exists and is not the current fragment.
            // For example, if "Reports" is current, it survives while "Overall" and the others are
            // removed. commitAllowingStateLoss lets this run even after the activity's state has
            // been saved.
            if (fragmentManager.findFragmentByTag("Previous Tests") != null
                    && currentFragment != fragmentManager.findFragmentByTag("Previous Tests"))
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("Previous Tests")).commitAllowingStateLoss();

            if (fragmentManager.findFragmentByTag("PERFORMANCE") != null
                    && currentFragment != fragmentManager.findFragmentByTag("PERFORMANCE"))
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("PERFORMANCE")).commitAllowingStateLoss();

            if (fragmentManager.findFragmentByTag("Score Report") != null
                    && currentFragment != fragmentManager.findFragmentByTag("Score Report"))
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("Score Report")).commitAllowingStateLoss();

            if (fragmentManager.findFragmentByTag("Reports") != null
                    && currentFragment != fragmentManager.findFragmentByTag("Reports"))
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("Reports")).commitAllowingStateLoss();

            if (fragmentManager.findFragmentByTag("Overall") != null
                    && currentFragment != fragmentManager.findFragmentByTag("Overall"))
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("Overall")).commitAllowingStateLoss();

        }
    }

    public String getAssessmentname() {
        return assessmentname;
    }

}
