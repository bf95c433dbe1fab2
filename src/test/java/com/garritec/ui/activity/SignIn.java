package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;

import org.robolectric.Robolectric;

/**
 * Test helper: signs in from LoginActivity and opens the SubscriptionActivity it starts, as the
 * program does. The app must point at a running replacement server (QbankConstants.QBANK_BASE_URL).
 */
public final class SignIn {

  private SignIn() {
  }

  /** LoginActivity with the user name and password typed in and the sign-in button pressed. */
  public static LoginActivity signIn(String userName, String password) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.userName)).setText(userName);
    ((EditText) login.findViewById(R.id.password)).setText(password);
    login.findViewById(R.id.signInButton).performClick();
    return login;
  }

  /** Signs in and opens the SubscriptionActivity that the sign-in starts. */
  public static SubscriptionActivity openSubscription(String userName, String password) {
    LoginActivity login = signIn(userName, password);
    SignedInServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
    Intent next = shadowOf(login).getNextStartedActivity();
    // over a subscription without exam date, the exam date popup is asked for
    if (TestDatePopupActivity.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(login).getNextStartedActivity();
    }
    assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    SubscriptionActivity subscriptionActivity = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return subscriptionActivity;
  }
}
