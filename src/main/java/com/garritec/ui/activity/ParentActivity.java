/*
 * Keeps two pieces of per-activity state for its screens: the tag of the current screen and an
 * optional back handler. onBackPressed gives the back key to the registered handler first and
 * otherwise falls through to backOrClose, which subclasses may override to change what happens at
 * the bottom of the back stack.
 */
package com.garritec.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.garritec.listeners.GoBackInterface;

/**
 * Base of the activities that show the screens (fragments) in R.id.container_body. Each screen
 * names itself with setCurrentFragment; a screen that handles the back key itself registers with
 * setGoBackInterface.
 */
public class ParentActivity extends AppCompatActivity {

    private String currentFragment;
    private GoBackInterface goBackInterface;

    /**
     * @param currentFragment the tag of the screen now shown
     */
    public void setCurrentFragment(String currentFragment) {
        this.currentFragment = currentFragment;
    }

    public String getCurrentFragment() {
        return currentFragment;
    }

    /**
     * @param goBackInterface the screen that handles the back key, or null to give it back to the
     *                        activity
     */
    public void setGoBackInterface(GoBackInterface goBackInterface) {
        this.goBackInterface = goBackInterface;
    }

    @Override
    public void onBackPressed() {
        // A registered handler takes the whole back press and keeps it until it is cleared with
        // null.
        if (goBackInterface != null) {
            goBackInterface.goBack();
        } else {
            backOrClose();
        }
    }

    /**
     * Back to the screen this one was opened from, or, on the first screen, closes the activity.
     */
    public void backOrClose() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
