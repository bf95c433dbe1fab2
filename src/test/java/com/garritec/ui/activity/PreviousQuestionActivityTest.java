/*
 * Opens the previous-question popup on the first question of the set held by `server.hold(1)` and
 * reads the HTML its WebView was given. It checks that the question text sits in its own div and
 * that the choices are lettered A to D with values 1 to 4. It then closes the popup and checks the
 * result flag the caller reads.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.retrofit.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviousQuestionActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void showsTheQuestionOfTheSetWithItsLetteredChoices() {
    // Index 0 and this question's text go in as extras, so the page must show the same question
    // the test expects.
    Question first = server.hold(1).getQuestionList().get(0);
    Intent intent = new Intent(server.app, PreviousQuestionActivity.class)
        .putExtra("previousQuestion", 0).putExtra("previousQuestionText", first.getQuestionText());
    // `setup()` runs the activity through create, start and resume, so the page has been loaded
    // before it is read.
    PreviousQuestionActivity popup = Robolectric.buildActivity(PreviousQuestionActivity.class, intent).setup().get();

    // The shadow keeps the last `loadDataWithBaseURL` call, so the assertions see the exact HTML
    // string rather than a rendered page.
    String page = shadowOf((WebView) popup.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    assertTrue(page, page.contains("<div id=\"questionText\">" + first.getQuestionText() + "</div>"));
    // 1001 has four choices, the last "Unchanged stroke volume"
    assertTrue(page.contains("value=\"1\">A</span>"));
    assertTrue(page.contains("value=\"4\">D</span>"));
    assertTrue(page.contains("Unchanged stroke volume"));

    // Passing null works here because the method is called directly rather than from a button.
    popup.closeActivity(null);
    assertTrue(shadowOf(popup).getResultIntent().getBooleanExtra("isPreviousQuestionPopClosed", false));
  }
}
