/*
 * Builds the signed-in main window from the shared QbankApplication and turns back presses at the
 * bottom of the stack into a logout offer. onCreate checks the session, reads the intent flags and
 * wires the toolbar to the drawer. Android then calls onPostCreate after onCreate and onStart, and
 * it may put the results of a just-ended test into the container. The positive button in doLogout
 * resets the application and returns to login.
 */
package com.garritec.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.garritec.R;
import com.garritec.bean.Subscription;
import com.garritec.config.QbankApplication;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.ui.fragment.ReviewTestFragment;
import com.garritec.ui.fragment.TestResultAndAnalysisFragment;
import com.garritec.util.CommonUtils;

/**
 * The main window of the opened subscription: the toolbar with the buttons the screens show and
 * hide, the screens in R.id.container_body and the navigation drawer (FragmentDrawer) that
 * chooses them. Back on a screen chosen in the drawer offers to log out. A test the player has
 * just ended (the "TEST_ID" extra) opens on its results.
 */
public class SubscriptionActivity extends ParentActivity {

    private static final String TAG = "SubscriptionActivity";

    /**
     * Set when the test player comes back after a simulation block has ended (the "isEnded"
     * extra); the previous-tests screen then offers the next block and clears it.
     */
    public boolean isEnded;
    /**
     * The subscription is a simulation.
     */
    public boolean isSim;
    private QbankApplication qbankApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qbankApplication = CommonUtils.getApplicationContext(this);
        // The signed-in state is gone (the process was restarted): back to login.
        if (qbankApplication == null || qbankApplication.getSubscription() == null) {
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        // isEnded is read from the starting intent only, and nothing here updates it for a later
        // intent.
        isSim = qbankApplication.getSubscription().isSim();
        isEnded = getIntent().getBooleanExtra("isEnded", false);
        setContentView(R.layout.activity_subscription);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the toolbar was just set as the action bar.
        getSupportActionBar().setTitle(qbankApplication.getSubscription().getName());
        // The drawer is found by its layout id, so setContentView must come first; setUp links it
        // to the drawer layout and the toolbar.
        FragmentDrawer drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp((DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
    }

    /**
     * The results of the test the player has ended, over the drawer's first screen, as the previous
     * tests open an ended test's; the player's extras are their arguments.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // savedInstanceState is null only on a first create, so a recreated window keeps its
        // restored screen instead of adding a second results screen; isFinishing skips a window
        // that is already closing.
        if (savedInstanceState == null && !isFinishing() && getIntent().hasExtra("TEST_ID")) {
            boolean showTestResultsAnalysis = getResources().getBoolean(R.bool.show_test_results_analysis);
            // The boolean resource chooses the screen: true gives results and analysis, and false
            // gives the review; the same tag becomes the current fragment and the transaction tag.
            String fragmentKey = showTestResultsAnalysis ? TestResultAndAnalysisFragment.TAG : ReviewTestFragment.TAG;
            Fragment fragment = showTestResultsAnalysis ? new TestResultAndAnalysisFragment() : new ReviewTestFragment();
            fragment.setArguments(getIntent().getExtras());
            setCurrentFragment(fragmentKey);
            // The replace is not added to the back stack, so back on the results goes to
            // backOrClose and its logout offer, not to the screen it replaced.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment, fragmentKey).commit();
        }
    }

    public Subscription getSubscription() {
        return qbankApplication.getSubscription();
    }

    /**
     * Back to the screen this one was opened from; on a screen chosen in the drawer, offers to log
     * out.
     */
    @Override
    public void backOrClose() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // With entries on the stack the parent pops one, so the parent's finish branch is
            // never reached from here.
            super.backOrClose();
        } else {
            // At the bottom of the stack back never closes the window directly; only the dialog's
            // positive button acts.
            doLogout(getCurrentFocus());
        }
    }

    /**
     * Asks, then forgets the signed-in state and goes back to login. The drawer's Logout calls it.
     */
    public void doLogout(View view) {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setTitle("Logout");
        customDialogFragment.setMessage("Do you want to logout?");
        customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                qbankApplication.resetQbankApplication();
                // From the application, login clears the task, so no screen of the ended session
                // stays beneath it.
                CommonUtils.returnToLoginActivity(getApplicationContext());
                // This window is closed as well, after the login screen has been started.
                finish();
            }
        });
        customDialogFragment.show(this);
    }

    /**
     * Stand-in for the analytics event log: the event is written to the device log.
     */
    public void logEvent(String screenName, String action, String label, Bundle parameters) {
        // The parameters are appended only when not null; for example ("Home", "open", "tests",
        // null) logs "Home: open tests".
        Log.i(TAG, screenName + ": " + action + " " + label + (parameters == null ? "" : " " + parameters));
    }
}
