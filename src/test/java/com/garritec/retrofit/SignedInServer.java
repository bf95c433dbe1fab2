/*
 * A JUnit rule that starts the stub server before each test, points QbankConstants.QBANK_BASE_URL
 * at it, clears the cached view model factory and signs in unless the user name is null; after the
 * test it stops the server. signIn keeps the Intent that LoginActivity started, and open() builds
 * SubscriptionActivity from it, so open must follow signIn. The static helpers drive Robolectric's
 * main looper by hand: await polls between idles, openTool and returnTo pass intents and results
 * between the player and its windows, and texts and dialog read what is on screen.
 */
package com.garritec.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.garritec.R;
import com.garritec.bean.GeneratedTest;
import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.activity.TestDatePopupActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.QbankConstants;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import qbankstub.QbankStubServer;

/**
 * Test helper: starts the replacement server in-process, points the app at it and signs in from
 * LoginActivity as the given user (no one when the name is null), as the program does; open()
 * shows the subscription the sign-in opens. It also holds a seed test for the test player, as the
 * screens that open the player leave it, and opens the player's tool windows.
 */
public class SignedInServer extends ExternalResource {

  private final String userName;
  private final String password;
  /**
   * Null until signIn has run; open() builds the activity from it.
   */
  private Intent subscription;
  public QbankStubServer server;
  public QbankApplication app;

  public SignedInServer(String userName, String password) {
    this.userName = userName;
    this.password = password;
  }

  @Override
  protected void before() throws Throwable {
    server = QbankStubServer.start(0);
    // A static shared by all tests; each test's rule overwrites it with its own server's URL.
    QbankConstants.QBANK_BASE_URL = server.baseUrl();
    app = (QbankApplication) RuntimeEnvironment.getApplication();
    // The view model factory keeps the application it was first made with, which is an earlier
    // test's: the view models are made with this test's application.
    Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
    factory.setAccessible(true);
    // sInstance is static, so the target object is null; setting it to null makes the next factory
    // request build a new one.
    factory.set(null, null);
    // With a null user name nothing signs in, and the test calls signIn or login itself.
    if (userName != null) {
      signIn(userName, password);
    }
  }

  @Override
  protected void after() {
    // ExternalResource calls after() even when the test failed, so the server is always stopped.
    server.stop();
  }

  /** LoginActivity with the user name and password typed in and the sign-in button pressed. */
  public static LoginActivity login(String userName, String password) {
    // setup() takes the activity through create, start and resume, so its views exist before the
    // fields are filled.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.userName)).setText(userName);
    ((EditText) login.findViewById(R.id.password)).setText(password);
    // The click only starts the sign-in; its answer is delivered later on the main looper, which
    // callers wait for with await.
    login.findViewById(R.id.signInButton).performClick();
    return login;
  }

  /** Signs in from LoginActivity; open() shows the subscription it opens. */
  public void signIn(String userName, String password) {
    LoginActivity login = login(userName, password);
    await(login::isFinishing);
    // getNextStartedActivity removes the intent it returns, so a second call reads the activity
    // started after it.
    subscription = shadowOf(login).getNextStartedActivity();
    // over a subscription without exam date, the exam date popup is asked for
    if (TestDatePopupActivity.class.getName().equals(subscription.getComponent().getClassName())) {
      subscription = shadowOf(login).getNextStartedActivity();
    }
    // Whether or not the date popup came first, the intent kept must be the one for
    // SubscriptionActivity.
    assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
  }

  /** The SubscriptionActivity the sign-in started. */
  public SubscriptionActivity open() {
    SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, subscription).setup().get();
    // Runs the tasks posted to the main thread during setup before the activity is handed back.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The subscription with the drawer item chosen, after its first screen has loaded and any message of it is gone. */
  public SubscriptionActivity open(String drawerItem) throws InterruptedException {
    SubscriptionActivity activity = open();
    // Thirty rounds of a 10 ms sleep and an idle give background responses about 300 ms to arrive
    // and be delivered before the drawer is touched.
    for (int i = 0; i < 30; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomDialogFragment.TAG);
    // Allowing state loss lets the dismissal go through whatever the activity's state; the reset
    // then clears Robolectric's record of alert dialogs, so dialog() sees only later ones.
    if (shown != null) shown.dismissAllowingStateLoss();
    ShadowAlertDialog.reset();
    // Drawer rows are found by their tag, which must equal the string passed in.
    View row = activity.findViewById(R.id.drawerItems).findViewWithTag(drawerItem);
    assertNotNull(drawerItem + " is not in the drawer", row);
    row.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The seed test fetched from the server and held in QbankApplication. */
  public GeneratedTest hold(int testRecordId) {
    // blockingFirst waits on the test thread for the first test the call emits.
    GeneratedTest test = app.getApiService().getTest(QbankConstants.QBANK_BASE_URL, testRecordId, 1,
        app.getSubscription().getqBankId(), 0).blockingFirst();
    // play() starts the player with an intent that has no extras, so the player can find the test
    // only in the application.
    app.setGeneratedTest(test);
    return test;
  }

  /** The test player on the seed test. */
  public LaunchTestActivity play(int testRecordId) {
    hold(testRecordId);
    return Robolectric.buildActivity(LaunchTestActivity.class, new Intent(app, LaunchTestActivity.class)).setup().get();
  }

  /** Presses the player's tool and opens the window it starts, with the intent it starts it with. */
  public static <T extends Activity> T openTool(LaunchTestActivity player, int toolButton, Class<T> window) {
    player.findViewById(toolButton).performClick();
    // The click may start the window later, so wait until an intent is queued; peek leaves it in
    // place for the next line.
    await(() -> shadowOf(player).peekNextStartedActivity() != null);
    Intent intent = shadowOf(player).getNextStartedActivity();
    // Builds the window from the same intent the player started it with, so it gets the player's
    // extras.
    assertEquals(window.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(window, intent).setup().get();
  }

  /** Hands the window's result back to the activity that opened it, as Android does when the window closes. */
  public static void returnTo(Activity activity, Activity window) {
    // Robolectric matches the window's own intent to the startActivityForResult call that sent it,
    // so the opener receives the request code it used.
    shadowOf(activity).receiveResult(window.getIntent(), shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  public static void await(BooleanSupplier condition) {
    // Up to 1000 rounds of a 10 ms sleep, checking the condition before each one, so a condition
    // that already holds returns at once; time spent in idle() comes on top of the ten seconds.
    for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // Turns an interrupt into a test failure, so callers need not declare it.
        throw new AssertionError(e);
      }
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Checked once more, since the last idle may have made the condition hold.
    if (!condition.getAsBoolean()) {
      fail("timed out");
    }
  }

  /** The texts of the text views in the view and below it, in layout order, their bindings done. */
  public static List<String> texts(View view) {
    // Runs any pending data binding so bound text is in the views before they are read; a view
    // without a binding is read as it is.
    ViewDataBinding binding = DataBindingUtil.getBinding(view);
    if (binding != null) binding.executePendingBindings();
    List<String> texts = new ArrayList<>();
    // Subclasses such as Button and EditText count as text views; depth first, a view's own text
    // comes before its children's.
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  /** The title and message of the dialog showing, or null. */
  public static String dialog() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Only the latest dialog is checked; an older one still showing is not seen.
    if (dialog == null || !dialog.isShowing()) return null;
    // A null title or message appears as "null" in the string.
    return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
  }
}
