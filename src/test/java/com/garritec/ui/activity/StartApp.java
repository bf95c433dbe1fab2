/*
 * Signs in with the user and password taken from system properties and follows the first screens.
 * On failure it prints the login message; on success it prints the subscription screen's title,
 * drawer texts, topic list and current fragment. Every wait goes through `SignedInServer.await`,
 * so asynchronous server calls finish before a view is read.
 */
package com.garritec.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program in its host (README, "Starting the app in its host"): the replacement server
 * from stubs/ in-process, then LoginActivity under Robolectric, signing in as the seed user given
 * by -Dqbank.user and -Dqbank.password, and prints what the first screens show. It is no test:
 * surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  /**
   * Both credentials are null, so the rule signs nobody in; `start()` signs in itself, with the
   * user given on the command line.
   */
  @Rule
  public final SignedInServer server = new SignedInServer(null, null);

  @Test
  public void start() throws Exception {
    // A missing property becomes the empty string, so the login screen is still driven and reports
    // its own message.
    String userName = System.getProperty("qbank.user", "");
    LoginActivity login = SignedInServer.login(userName, System.getProperty("qbank.password", ""));
    System.out.println("LoginActivity: signing in as \"" + userName + "\" at " + server.server.baseUrl());
    TextView message = login.findViewById(R.id.loginMessage);
    // The wait ends on whichever comes first: a visible login message (a rejected sign-in) or a
    // started activity (success).
    SignedInServer.await(() -> message.getVisibility() == View.VISIBLE || shadowOf(login).peekNextStartedActivity() != null);
    // A visible message means no activity was started, so there is no next screen to build.
    if (message.getVisibility() == View.VISIBLE) {
      System.out.println("LoginActivity says: " + message.getText());
      return;
    }
    // `getNextStartedActivity` consumes the intent login fired, so the subscription screen gets
    // the same extras.
    SubscriptionActivity subscriptionActivity = Robolectric.buildActivity(SubscriptionActivity.class,
        shadowOf(login).getNextStartedActivity()).setup().get();
    RecyclerView topics = subscriptionActivity.findViewById(R.id.drawerTopics);
    // Only a subject-review subscription fills the topic drawer, so other subscriptions do not
    // wait for an adapter that never comes.
    SignedInServer.await(() -> !CommonUtils.isSubjectReviewSubscription(subscriptionActivity.getSubscription()) || topics.getAdapter() != null);
    System.out.println("SubscriptionActivity: " + subscriptionActivity.getSupportActionBar().getTitle());
    // The parent of the user-name view is walked, so the texts around the name are printed too.
    System.out.println("  drawer: " + texts(subscriptionActivity.findViewById(R.id.drawerUserName).getParent())
        + " " + texts(subscriptionActivity.findViewById(R.id.drawerItems)) + " " + texts(subscriptionActivity.findViewById(R.id.drawerLogout)));
    if (topics.getAdapter() != null) {
      // A RecyclerView creates no child views until it is measured and laid out, so without these
      // two calls `texts(topics)` would print an empty list.
      topics.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
      topics.layout(0, 0, 600, 2000);
      System.out.println("  topics: " + texts(topics));
    }
    // The screen may be absent, which is printed as "none" instead of failing.
    Fragment screen = subscriptionActivity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    System.out.println("  screen: " + (screen == null ? "none" : subscriptionActivity.getCurrentFragment() + " " + texts(screen.getView())));
  }

  /** The texts a view shows, in layout order. */
  private static String texts(Object view) {
    // Output looks like "[a, b]"; an empty tree gives "[]".
    StringBuilder texts = new StringBuilder("[");
    collect(view, texts);
    return texts.append("]").toString();
  }

  /**
   * Walks the tree depth-first in child order and appends each visible, non-empty TextView,
   * buttons included since they are TextViews. A hidden ViewGroup is still descended, so only the
   * TextViews themselves are filtered by visibility.
   */
  private static void collect(Object view, StringBuilder texts) {
    if (view instanceof TextView && ((TextView) view).getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
      // Length above 1 means something follows the opening bracket, so the separator comes only
      // before the second and later entries.
      texts.append(texts.length() > 1 ? ", " : "").append(((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
