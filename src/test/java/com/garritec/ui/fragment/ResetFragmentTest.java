/*
 * Drives the Reset screen through its two warning dialogs and checks the outcome. Afterwards the
 * server model has lost only subscription 101's tests, and the app has dropped its subscription
 * and restarted login with a cleared task. confirm() is the shared step: it reads the latest
 * dialog, presses its positive button and lets exactly one queued main-looper task run. Each call
 * therefore moves the flow forward by one dialog.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.SubscriptionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResetFragmentTest {

  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /** Presses the positive button of the dialog on screen, runs only its listener and returns its message. */
  private static String confirm() {
    // Flushes pending main-looper work first, so the dialog shown by the preceding click is the
    // one ShadowAlertDialog reports as latest.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    String message = shadowOf(dialog).getMessage().toString();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).runOneTask();
    return message;
  }

  @Test
  public void twoConfirmationsResetTheSubscriptionAtTheServerAndGoBackToLogin() throws Exception {
    SubscriptionActivity activity = server.open("Reset");
    assertTrue(activity.findViewById(R.id.resetBtn).isEnabled());
    // Precondition: subscription 101 starts with at least one test, so the later noneMatch shows
    // the tests were deleted and did not start empty.
    assertTrue(server.server.model().tests.stream().anyMatch(test -> test.subscriptionId == 101));

    activity.findViewById(R.id.resetBtn).performClick();
    assertTrue(confirm().startsWith("This will DELETE ALL data"));
    assertTrue(confirm().startsWith("This is the FINAL warning"));
    // the server answers before the main thread goes on from the final warning's listener
    for (int i = 0; i < 1000 && !server.server.model().subscription(101).isReset; i++) Thread.sleep(10);
    // The null check keeps getMessage from being called before any dialog exists; polling
    // continues until the success dialog is the latest one.
    SignedInServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && "Subscription has been reset successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    assertTrue(server.server.model().tests.stream().noneMatch(test -> test.subscriptionId == 101));
    // Tests of subscription 102 survive, so the reset touches only the one subscription.
    assertTrue(server.server.model().tests.stream().anyMatch(test -> test.subscriptionId == 102));

    // The third confirm dismisses the success dialog; after it the subscription is gone and login
    // has been started.
    confirm();
    assertNull(server.app.getSubscription());
    Intent login = shadowOf(activity).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // no screen of the ended session stays beneath login
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    // The Reset screen's activity is finishing, so it is not kept behind the new login task.
    assertTrue(activity.isFinishing());
  }
}
