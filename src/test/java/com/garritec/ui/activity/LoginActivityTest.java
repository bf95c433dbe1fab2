/*
 * Tests sign-in and sign-out against the stub server, with no one signed in by the rule. A correct
 * sign-in opens alice's first subscription with her drawer, and back offers a logout that clears
 * the subscription and restarts LoginActivity in a cleared task. Empty or wrong credentials keep
 * the login open with a message. A request with an expired token sends the app back to login.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.retrofit.SignedInServer;
import com.garritec.viewmodel.ResetViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer(null, null);

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void signInOpensTheFirstSubscriptionWithItsDrawerAndBackLogsOut() {
    server.signIn("alice@example.com", "alice-pass1");
    SubscriptionActivity subscriptionActivity = server.open();
    QbankApplication app = server.app;
    // Subscription 101 is the first of alice's, the one sign-in opens.
    assertEquals(101, app.getSubscription().getSubscriptionId());
    // the drawer's first screen shows, under its title
    assertEquals(((TextView) ((android.view.ViewGroup) subscriptionActivity.findViewById(R.id.drawerItems)).getChildAt(0)).getText().toString(),
        subscriptionActivity.getSupportActionBar().getTitle().toString());
    assertEquals("Alice Archer", text(subscriptionActivity, R.id.drawerUserName));
    assertEquals("USMLE Step 1 QBank", text(subscriptionActivity, R.id.drawerSubscriptionName));
    assertEquals(View.VISIBLE, subscriptionActivity.findViewById(R.id.drawerLogout).getVisibility());
    // Alice's subscription has no topics entry in the drawer.
    assertEquals(View.GONE, subscriptionActivity.findViewById(R.id.drawerTopics).getVisibility());

    subscriptionActivity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog logout = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Do you want to logout?", shadowOf(logout).getMessage().toString());
    // The positive button confirms the logout.
    logout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(app.getSubscription());
    Intent login = shadowOf(subscriptionActivity).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The login opens in a cleared task, so back from it does not return to the subscription.
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertTrue(subscriptionActivity.isFinishing());
  }

  @Test
  public void anEmptyFieldAndAWrongPasswordStayOnTheLoginWithTheirMessage() {
    LoginActivity login = SignedInServer.login("alice@example.com", "");
    // The empty field is caught at once, with no request, so no wait is needed; the wrong password
    // below needs the server's answer.
    assertEquals(login.getString(R.string.login_empty_fields), text(login, R.id.loginMessage));

    login = SignedInServer.login("alice@example.com", "wrong-pass");
    // A copy for the lambda, because login is assigned again above it.
    LoginActivity refused = login;
    SignedInServer.await(() -> refused.findViewById(R.id.loginMessage).getVisibility() == View.VISIBLE);
    assertEquals("The user name or password is not correct.", text(login, R.id.loginMessage));
    // The refused sign-in starts no activity and sets no subscription.
    assertNull(shadowOf(login).getNextStartedActivity());
    assertFalse(login.isFinishing());
    assertNull(server.app.getSubscription());
  }

  @Test
  public void anExpiredSignInSendsTheUserBackToLogin() {
    server.signIn("dave@example.com", "dave-pass4");
    QbankApplication app = server.app;
    // The next request carries a token the server did not issue.
    app.setAuthToken("expired-token");
    ResetViewModel resetViewModel = new ResetViewModel(app);
    // The view model must be given the api service before resetSubscription is called.
    resetViewModel.intialize(app.getApiService());
    resetViewModel.resetSubscription();
    // The login is started through the application, since the view model holds only the
    // application and no activity.
    SignedInServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent login = shadowOf(app).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }
}
