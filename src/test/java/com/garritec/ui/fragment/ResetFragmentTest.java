package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.SubscriptionActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResetFragmentTest {

  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  private final TestScheduler io = new TestScheduler();

  @After
  public void resetSchedulers() {
    RxJavaPlugins.reset();
  }

  /** Presses the positive button of the dialog on screen and returns its message. */
  private static String confirm() {
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    String message = shadowOf(dialog).getMessage().toString();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return message;
  }

  @Test
  public void twoConfirmationsResetTheSubscriptionAtTheServerAndGoBackToLogin() throws Exception {
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    SubscriptionActivity activity = server.open("Reset");
    assertTrue(activity.findViewById(R.id.resetBtn).isEnabled());
    assertTrue(server.server.model().tests.stream().anyMatch(test -> test.subscriptionId == 101));

    activity.findViewById(R.id.resetBtn).performClick();
    assertTrue(confirm().startsWith("This will DELETE ALL data"));
    assertTrue(confirm().startsWith("This is the FINAL warning"));
    // The reset call starts only now that the confirmation is gone: the success dialog is skipped
    // while another dialog of the app is showing.
    io.triggerActions();
    SignedInServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && "Subscription has been reset successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    assertTrue(server.server.model().tests.stream().noneMatch(test -> test.subscriptionId == 101));
    assertTrue(server.server.model().tests.stream().anyMatch(test -> test.subscriptionId == 102));

    confirm();
    assertNull(server.app.getSubscription());
    assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
