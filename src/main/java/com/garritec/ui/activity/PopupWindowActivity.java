/*
 * Gives popup activities their shared parts: the exit flag, a back-handler field, a touch listener
 * subclasses attach to their layout, and backOrClose, the same pop-or-finish step as
 * ParentActivity. Subclasses read the protected fields directly.
 */
package com.garritec.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garritec.listeners.GoBackInterface;
import com.garritec.listeners.ServiceListener;
import com.garritec.util.CommonUtils;

/**
 * Base of the popup windows (lab values, exhibits, navigator, feedback, ...) opened over another
 * screen. A popup the user leaves for another app is marked exited (isActivtyExited); the popups
 * close when they come back in that state.
 */
public class PopupWindowActivity extends AppCompatActivity {

    /**
     * Set when the user left the app while the popup was open.
     */
    protected boolean isActivtyExited;
    /**
     * The screen in the popup that handles the back key itself, if any.
     */
    protected GoBackInterface goBackInterface;
    /**
     * Touch listener of the popup's own layout: a touch on the popup outside its controls closes
     * the keyboard and stays in the popup.
     */
    protected View.OnTouchListener otl = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CommonUtils.hideKeyboard(PopupWindowActivity.this);
            // Returning true consumes the touch, so the view the listener is set on does not
            // handle it further.
            return true;
        }
    };

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Android calls this when the user chooses to send the popup to the background, for
        // example with the Home key; pressing back does not call it.
        isActivtyExited = true;
    }

    public void setGoBackInterface(GoBackInterface goBackInterface) {
        this.goBackInterface = goBackInterface;
    }

    /**
     * Only a popup that plays a lecture keeps the listener, to stop the playing service.
     */
    public void setServiceListener(ServiceListener listener) {
    }

    /**
     * Back to the screen this one was opened from, or, on the first screen, closes the popup.
     */
    public void backOrClose() {
        // One fragment is popped from the popup's own back stack before the popup itself closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void setActivityHeader(String headerText) {
        setTitle(headerText);
    }
}
