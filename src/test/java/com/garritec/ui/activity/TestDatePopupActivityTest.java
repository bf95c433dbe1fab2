/*
 * Signs in as a user whose subscription has no exam date and checks that the date popup is started
 * before the subscription screen. A date is chosen and submitted, and the test checks it is stored
 * in the server model, the app's subscription, the result code and a per-subscription preference.
 * A second sign-in must then skip the popup, and the popup opened again must show the stored date
 * with an update button.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CalendarView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestDatePopupActivityTest {

  @Rule
  public SignedInServer server = new SignedInServer(null, null);

  /**
   * Reads the shown text of a TextView by id in the given activity.
   */
  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void aSubscriptionWithoutExamDateAsksForItAndTheChosenDateIsStoredAndShown() throws Exception {
    // dave's subscription has no exam date: the popup follows the subscription after sign-in
    LoginActivity login = SignedInServer.login("dave@example.com", "dave-pass4");
    // Waiting until login finishes ensures both intents it starts are queued before they are read.
    SignedInServer.await(login::isFinishing);
    Intent asked = shadowOf(login).getNextStartedActivity();
    assertEquals(TestDatePopupActivity.class.getName(), asked.getComponent().getClassName());
    // The popup intent is consumed first, so the next one is the subscription screen; the popup is
    // thus started before it.
    assertEquals(SubscriptionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

    TestDatePopupActivity popup = Robolectric.buildActivity(TestDatePopupActivity.class, asked).setup().get();
    assertEquals("When is your USMLE Step 1 exam? Choose the date.", text(popup, R.id.testDateHeaderTv));
    Calendar day = Calendar.getInstance();
    // Thirty days ahead keeps the chosen date in the future whatever day the test runs.
    day.add(Calendar.DAY_OF_MONTH, 30);
    // The calendar's listener is called directly with the year, zero-based month and day, just as
    // a tap on that day would.
    popup.onSelectedDayChange((CalendarView) popup.findViewById(R.id.calendarView),
        day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    popup.findViewById(R.id.submitBtn).performClick();
    SignedInServer.await(popup::isFinishing);

    // The server and the app are expected to hold the date as MM/dd/yyyy text, for example
    // "03/05/2025".
    String chosen = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day.getTime());
    // The seed subscription with id 401 is the one that got the date.
    assertEquals(chosen, server.server.model().subscriptions.stream().filter(sub -> sub.subscriptionId == 401).findFirst().get().testDate);
    assertEquals(chosen, server.app.getSubscription().getTestDate());
    assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
    // The flag is keyed by the subscription id as a string; once set, a sign-in no longer asks.
    assertTrue(popup.getSharedPreferences("TestDateSubscription", Context.MODE_PRIVATE).getBoolean("401", false));

    // the next sign-in does not ask again; the popup opened anew shows the date
    login = SignedInServer.login("dave@example.com", "dave-pass4");
    SignedInServer.await(login::isFinishing);
    assertEquals(SubscriptionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    // Only the subscription screen was started; no popup intent follows it.
    assertNull(shadowOf(login).getNextStartedActivity());
    // With no intent, the popup reads the subscription already held by the app, which now has a
    // date.
    TestDatePopupActivity again = Robolectric.buildActivity(TestDatePopupActivity.class).setup().get();
    // The header shows the date as a full month name, for example "March 05, 2025".
    assertEquals("Your USMLE Step 1 exam date is " + new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(day.getTime())
        + ". Choose another date to change it.", text(again, R.id.testDateHeaderTv));
    assertEquals("Update", text(again, R.id.submitBtn));
  }
}
