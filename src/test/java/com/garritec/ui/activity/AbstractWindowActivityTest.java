/*
 * Tests the abstract tool of the player on alice's unfinished seed test 3, whose first question,
 * 1013, has an abstract. Opening the tool shows the abstract in a WebView. Highlights the page
 * reports go back to the player and are saved on the server, and reopening the tool loads them
 * again. A text selection opens a flashcard popup that saves to the server only when it has a
 * front text. The page's JavaScript never runs: the tests call the Java methods behind its
 * "launchTest" interface by reflection, as the page script would.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qbankstub.StubModel;

@RunWith(RobolectricTestRunner.class)
public class AbstractWindowActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /** The page script's call into the window's "launchTest" interface. */
  private static void callPage(WebView page, String method, Object... arguments) throws Exception {
    // Robolectric's shadow keeps each object added with addJavascriptInterface under its name.
    Object launchTest = shadowOf(page).getJavascriptInterface("launchTest");
    // getDeclaredMethods includes private methods, hence setAccessible; every method with that
    // name is invoked, so the arguments must fit each of them.
    for (Method each : launchTest.getClass().getDeclaredMethods()) {
      if (each.getName().equals(method)) {
        each.setAccessible(true);
        each.invoke(launchTest, arguments);
      }
    }
  }

  private String savedHighlights() {
    for (StubModel.Test test : server.server.model().tests) {
      // Null when test 3 is missing or has no entry for question 1013.
      if (test.testRecordId == 3) return test.highlights.get(1013);
    }
    return null;
  }

  /** Highlights in the abstract, then closes it and lets the player save them. */
  private void highlight(LaunchTestActivity player, String highlights) throws Exception {
    AbstractWindowActivity window = SignedInServer.openTool(player, R.id.abstractToolBtn, AbstractWindowActivity.class);
    WebView page = window.findViewById(R.id.webview16Above);
    String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
    assertTrue(html, html.contains("<div id=\"questionAbstract\">Nodal cells depolarize slowly between beats through the funny current.</div>"));
    callPage(page, "strickAnswer", highlights);
    window.findViewById(R.id.abstractDoneBtn).performClick();
    // The window reports the change in its result before the player gets it.
    assertTrue(shadowOf(window).getResultIntent().getBooleanExtra("HIGHLIGHT_DIRTY", false));
    SignedInServer.returnTo(player, window);
    // The player saves after it receives the result, so poll the server's model until it holds
    // exactly the same string.
    SignedInServer.await(() -> highlights.equals(savedHighlights()));
  }

  @Test
  public void highlightsAreSavedWithTheTestAndRemoved() throws Exception {
    // question 1013, the first of the unfinished seed test 3, has an abstract
    LaunchTestActivity player = server.play(3);
    assertEquals(View.VISIBLE, player.findViewById(R.id.abstractToolBtn).getVisibility());

    highlight(player, "1:0:5:textHighlight");
    // The player also updates its held copy of the test.
    assertEquals("1:0:5:textHighlight", server.app.getGeneratedTest().getQuestionList().get(0).getAbstractHighlight());
    // the window opens again with the saved highlights
    player.findViewById(R.id.abstractToolBtn).performClick();
    Intent again = shadowOf(player).getNextStartedActivity();
    WebView page = Robolectric.buildActivity(AbstractWindowActivity.class, again).setup().get().findViewById(R.id.webview16Above);
    // The saved string is written into the page's script when the window opens again.
    assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("new LegacyHighlights('1:0:5:textHighlight')"));

    // An empty string clears the highlights; the wait then needs the server to store "", since
    // null never equals it.
    highlight(player, "");
  }

  @Test
  public void aSelectionBecomesAFlashcardAtTheServer() throws Exception {
    LaunchTestActivity player = server.play(3);
    AbstractWindowActivity window = SignedInServer.openTool(player, R.id.abstractToolBtn, AbstractWindowActivity.class);
    callPage(window.findViewById(R.id.webview16Above), "getSelectedTextFromSelection", "funny current", false);
    // The selection starts FlashcardPopupActivity with the selected text as its front.
    Intent card = shadowOf(window).getNextStartedActivity();
    FlashcardPopupActivity flashcard = Robolectric.buildActivity(FlashcardPopupActivity.class, card).setup().get();
    assertEquals("funny current", ((EditText) flashcard.findViewById(R.id.flashcardFrontText)).getText().toString());

    ((EditText) flashcard.findViewById(R.id.flashcardFrontText)).setText("");
    flashcard.findViewById(R.id.saveFlashcardBtn).performClick();
    // With an empty front nothing reaches the server; the check runs at once, with no wait.
    assertEquals(0, server.server.model().flashcards.size());

    ((EditText) flashcard.findViewById(R.id.flashcardFrontText)).setText("Nodal depolarization");
    ((EditText) flashcard.findViewById(R.id.flashcardBackText)).setText("funny current");
    flashcard.findViewById(R.id.saveFlashcardBtn).performClick();
    // Waits for the popup to close before reading the server's model.
    SignedInServer.await(flashcard::isFinishing);
    assertEquals(1, server.server.model().flashcards.size());
    assertEquals("Nodal depolarization", server.server.model().flashcards.get(0).get("frontText").getAsString());
    // The card is tied to the question shown in the player, 1013.
    assertEquals(1013, server.server.model().flashcards.get(0).get("questionIndex").getAsInt());
  }
}
