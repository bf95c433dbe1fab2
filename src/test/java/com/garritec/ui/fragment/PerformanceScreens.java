package com.garritec.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.garritec.R;
import com.garritec.ui.activity.SubscriptionActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test helper of the performance screens: opens the subscription that QbankApplication holds, as
 * LoginActivity leaves it, and chooses a screen in its drawer.
 */
final class PerformanceScreens {

  private PerformanceScreens() {
  }

  static SubscriptionActivity openFromDrawer(String title) {
    SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
    View row = activity.findViewById(R.id.drawerItems).findViewWithTag(title);
    assertNotNull(title + " is not in the drawer", row);
    row.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The title and message of the dialog showing, or null. */
  static String dialog() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    if (dialog == null || !dialog.isShowing()) return null;
    return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
  }
}
