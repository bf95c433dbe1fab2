package com.garritec.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.garritec.R;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.activity.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test helper of the performance screens: opens the subscription that QbankApplication holds, as
 * LoginActivity leaves it, and chooses a screen in its drawer.
 */
final class PerformanceScreens {

  private PerformanceScreens() {
  }

  static SubscriptionActivity openFromDrawer(String title) throws InterruptedException {
    SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
    // The drawer's first screen loads, and may tell of an error, before the one under test is chosen.
    for (int i = 0; i < 30; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomDialogFragment.TAG);
    if (shown != null) shown.dismissAllowingStateLoss();
    ShadowAlertDialog.reset();
    View row = activity.findViewById(R.id.drawerItems).findViewWithTag(title);
    assertNotNull(title + " is not in the drawer", row);
    row.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The texts of the text views in the view and below it, in layout order, their bindings done. */
  static List<String> texts(View view) {
    ViewDataBinding binding = DataBindingUtil.getBinding(view);
    if (binding != null) binding.executePendingBindings();
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  /** The title and message of the dialog showing, or null. */
  static String dialog() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    if (dialog == null || !dialog.isShowing()) return null;
    return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
  }
}
