/*
 * Drives the app's dialog and popup fragments on a bare FragmentActivity. It checks their content,
 * button visibility, the "already showing" checks in CommonUtils, and that button clicks reach
 * handlers, target fragments and listeners. After each show or click, the main looper is idled so
 * fragment transactions and posted work finish before anything is asserted.
 */
package com.garritec.ui.customdialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garritec.R;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogsTest {

  /**
   * JUnit makes a new test instance for each test, so each test gets its own activity and fragment
   * manager.
   */
  private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

  /**
   * A target fragment that keeps the data of an OK result only; `result` stays null for any other
   * result code.
   */
  public static class ResultTarget extends Fragment {
    Intent result;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (resultCode == Activity.RESULT_OK) result = data;
    }
  }

  @Test
  public void messageDialogShowsOneAtATimeAndCallsTheHandlerSetAfterShowing() {
    CustomDialogFragment dialog = new CustomDialogFragment();
    dialog.setTitle("Subscription Reset");
    dialog.setMessage("Subscription has been reset successfully");
    dialog.setDisplayNegativeButton(false);
    dialog.show(activity);
    // `show` commits a fragment transaction, so the dialog exists only after the main looper has
    // run.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(CommonUtils.isCustomDialogAlreadyShowing(activity.getSupportFragmentManager()));
    final List<Integer> clicks = new ArrayList<>();
    // The handler is set only after showing, and the click below must still reach it.
    dialog.setPositiveButtonClick(new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface d, int which) {
        clicks.add(which);
      }
    });
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Subscription has been reset successfully", shadowOf(alert).getMessage().toString());
    // With the negative button turned off, it is hidden rather than removed.
    assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, clicks.size());
    // The positive click dismisses the dialog, so the check reports no dialog showing.
    assertFalse(CommonUtils.isCustomDialogAlreadyShowing(activity.getSupportFragmentManager()));

    CustomDialogFragment technical = new CustomDialogFragment();
    // The technical-error flag alone sets the title; no title or message is given.
    technical.setShowTechnicalErrorDialog(true);
    technical.show(activity);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(activity.getString(R.string.technical_error_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void simBlockDialogAnswersItsTargetWithTheAllottedTime() {
    ResultTarget target = new ResultTarget();
    // Committed right away, so the target is attached before the dialog points at it.
    activity.getSupportFragmentManager().beginTransaction().add(target, "Previous Tests").commitNow();
    CustomDialogFragment dialog = new CustomDialogFragment();
    // Request code 7 is passed back with the result that `ResultTarget` records.
    dialog.setTargetFragment(target, 7);
    // Key 5 with the positive button answers the target with START_SIM_TEST set and the standard
    // allotted-time id.
    dialog.setDialogKey(5);
    dialog.setPositiveButtonText("YES");
    dialog.show(activity);
    shadowOf(Looper.getMainLooper()).idle();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(target.result.getBooleanExtra("START_SIM_TEST", false));
    assertEquals(QbankEnums.TestAllotedTimeType.STANDARD.getAllotedTimeTypeId(), target.result.getIntExtra("SELECTED_TIME", 0));
  }

  @Test
  public void popupsShowTheirKeysContentAndHandTheButtonsToTheListener() {
    final List<Object> tags = new ArrayList<>();
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        tags.add(view.getTag());
      }
    };
    CustomPopupWindowFragment rename = new CustomPopupWindowFragment();
    Bundle args = new Bundle();
    args.putString("TEST_NAME", "Cardiology 3");
    rename.setArguments(args);
    // Key 10 is the rename popup, whose EditText is filled from the TEST_NAME argument.
    rename.setDialogKey(10);
    rename.setClickListener(listener);
    rename.show(activity);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Cardiology 3", ((EditText) rename.getView().findViewById(R.id.editTestNameET)).getText().toString());
    // The click reaches the listener with tag "OK", which becomes the first entry in `tags`.
    rename.getView().findViewById(R.id.editTestNameOkBtn).performClick();
    // Dismissed explicitly so it is gone before the rating popup is shown.
    rename.dismiss();
    shadowOf(Looper.getMainLooper()).idle();

    CustomPopupWindowFragment rating = new CustomPopupWindowFragment();
    // Not shown as a dialog, so showing with a fragment manager puts its view in a popup window.
    rating.setShowsDialog(false);
    rating.setDialogKey(1);
    Bundle appName = new Bundle();
    appName.putString("appName", "QBank");
    rating.setArguments(appName);
    rating.show(activity.getSupportFragmentManager());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(CommonUtils.isCustomPopupAlreadyShowing(activity.getSupportFragmentManager()));
    // shown in a popup window over the screen, not in a dialog
    assertTrue(rating.getView().isAttachedToWindow());
    // The listener is set after the view exists and still receives the click.
    rating.setClickListener(listener);
    rating.getView().findViewById(R.id.rateFeedbackBtn).performClick();
    // "OK" comes from the rename popup's button, "rate_feedback" from the rating popup's button.
    assertEquals("OK", tags.get(0));
    assertEquals("rate_feedback", tags.get(1));
  }
}
