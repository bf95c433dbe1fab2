/*
 * Shows lecture content in a popup-style activity. It sends the user to login when the application
 * context is missing, then applies the product theme and colour mode from the intent, sizes the
 * window, and places a LectureFragment in the container under LectureFragment.TAG. The hardware
 * back key, the back button and the close button all go through giveControlToFragment. That method
 * lets a registered goBackInterface handle the step first, and otherwise falls to backOrClose,
 * which pops the fragment back stack or finishes with a result. The closeActivity flag must be set
 * before giveControlToFragment runs, because backOrClose reads it.
 */
package com.garritec.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.ServiceListener;
import com.garritec.ui.fragment.LectureFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

/**
 * This class displays the Lecture details in popup dailog
 */

public class LecturePopupWindowActivity extends PopupWindowActivity {

    private View parentView;
    private ServiceListener listener;
    private int lectureId, colorMode;
    private CustomTextView lectureViewtextHeader;
    /**
     * closeActivity is set to true by closeLecture and to false by goBack just before control
     * passes on; backOrClose reads it to choose between finishing and popping one entry.
     */
    private boolean isTablet, closeActivity;
    private QbankApplication qbankApplication;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private LecturePopupWindowActivity lecturePopupWindowActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lecturePopupWindowActivity = this;
        qbankApplication = CommonUtils.getApplicationContext(this);

        // Without the application object nothing else can run, so the user is sent to
        // LoginActivity with CLEAR_TOP and this activity finishes before any layout is set.
        if (qbankApplication == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        isTablet = CommonUtils.isTablet(this);
        topLevelProduct = CommonUtils.getTopLevelProduct(lecturePopupWindowActivity);
        // Falls back to WHITE's id when the caller sent no "colorMode"; the theme is applied
        // before setContentView so the inflated views use it.
        colorMode = getIntent().getIntExtra("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
        CommonUtils.setCustomTheme(lecturePopupWindowActivity, topLevelProduct, colorMode);
        setContentView(R.layout.lecture_popup_window_activity);
        parentView = findViewById(R.id.lecture_popup_layout);

        if (parentView != null) {
            lectureViewtextHeader = parentView.findViewById(R.id.lectureViewtextHeader);
        }

        // Phones let the layout pad itself for the system bars, while tablets get an explicit size
        // in setLayoutSize instead.
        if (!isTablet) {
            parentView.setFitsSystemWindows(true);
        }

        setLayoutSize();

        Fragment fragment;
        // On first creation a new fragment receives every intent extra as its arguments; after
        // recreation the fragment manager has already restored it, so it is found by tag and
        // placed again.
        if (savedInstanceState == null) {
            fragment = new LectureFragment();
            fragment.setArguments(getIntent().getExtras());
        } else {
            fragment = getSupportFragmentManager().findFragmentByTag(LectureFragment.TAG);
        }
        loadFragment(fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isActivtyExited is inherited; when it is set as the activity returns to the foreground,
        // the activity closes itself.
        if (isActivtyExited) {
            finish();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving through the home button stops the service only when the registered listener is
        // the lecture fragment.
        if (listener != null && listener instanceof LectureFragment) {
            listener.stopService();
        }
    }

    @Override
    public void setServiceListener(ServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Load fragment into the container
     *
     * @param fragment Fragment which is to be loaded
     */
    private void loadFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // and the isFinishing check skips committing into a closing activity.
        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.lecture_container_body, fragment, LectureFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Adjusts the dialog size as per the given percentage
     */
    private void setLayoutSize() {
        int width;
        int height;
        // On tablets in portrait, parentView gets 90% of the scaled width and 75% of the height;
        // in landscape it gets 80% and 70%. Phones keep the size from the layout.
        if (isTablet) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = CommonUtils.getScaledWidth(0.90, this);
                height = CommonUtils.getScaledHeight(0.75, this);
            } else {
                width = CommonUtils.getScaledWidth(0.8, this);

                height = CommonUtils.getScaledHeight(0.7, this);

            }

            ViewGroup.LayoutParams parentParams = parentView.getLayoutParams();
            parentParams.width = width;
            parentParams.height = height;
            parentView.setLayoutParams(parentParams);
            parentView.invalidate();
        }

        // This centers the dialog vertically.
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER_VERTICAL);

        if (isTablet) {
            // Handle touch events on the dialog layout.
            parentView.setOnTouchListener(otl);
        }
    }

    /**
     * Closes the entire lecture activity
     *
     * @param v Currently this param is not used
     */
    public void closeLecture(View v) {
        closeActivity = true;
        giveControlToFragment();
    }

    private void closeActivity() {
        Intent intent = new Intent();
        // The caller receives RESULT_OK together with the current isActivtyExited value under
        // "exitedFromResume".
        intent.putExtra("exitedFromResume", isActivtyExited);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Goes back one step inside the lecture activity
     *
     * @param v Currently this param is not used
     */
    public void goBack(View v) {
        closeActivity = false;
        giveControlToFragment();
    }

    /**
     * Give control back to the current fragment
     */
    private void giveControlToFragment() {
        if (goBackInterface != null) {
            goBackInterface.goBack();
        } else {
            backOrClose();
        }
    }

    @Override
    public void backOrClose() {
        try {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            // For example, with two back stack entries goBack pops one, while with zero entries
            // goBack also closes the activity. Exceptions are logged to Crashlytics rather than
            // thrown.
            if (closeActivity || count == 0) {
                // Close when asked to or when the back stack is empty
                closeActivity();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } catch (Exception ex) {
            CommonUtils.logExceptionInCrashlytics(ex);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On key-up, back behaves like the on-screen back button and consumes the event, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(getCurrentFocus());
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setActivityHeader(String headerText) {
        // The header stays null when lecture_popup_layout was not found, and in that case the text
        // is dropped.
        if (lectureViewtextHeader != null) {
            lectureViewtextHeader.setText(headerText);
        }
    }
}
