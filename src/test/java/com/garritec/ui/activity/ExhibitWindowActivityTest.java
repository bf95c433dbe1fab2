/*
 * Checks the exhibit tool on alice's seed test 1. The button is hidden on the first question and
 * shown on question 1002, whose single image the window loads from the stub server's media path,
 * with paging hidden because there is only one image. Adding the image to a flashcard finishes the
 * window and returns the media id and path in its result.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExhibitWindowActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void showsTheQuestionsImageAndHandsItToAFlashcard() {
    LaunchTestActivity player = server.play(1);
    // The first question has no image, so the tool is hidden.
    assertEquals(View.GONE, player.findViewById(R.id.exhibitToolBtn).getVisibility());
    // question 1002 of seed test 1 has one image
    player.findViewById(R.id.nextQuestionButton).performClick();
    ExhibitWindowActivity exhibit = SignedInServer.openTool(player, R.id.exhibitToolBtn, ExhibitWindowActivity.class);

    String page = shadowOf((WebView) exhibit.findViewById(R.id.mediaWebView)).getLastLoadDataWithBaseURL().data;
    // The image URL shown is built on the stub server's base URL.
    assertTrue(page, page.contains("<img src=\"" + server.server.baseUrl() + "media/nephron_sketch.png\">"));
    assertEquals("1 of 1", ((TextView) exhibit.findViewById(R.id.mediaCountTxt)).getText().toString());
    // With one image there is no next image, so the button is gone.
    assertEquals(View.GONE, exhibit.findViewById(R.id.nextMediaImgBtn).getVisibility());

    exhibit.findViewById(R.id.addToFlashCardBtn).performClick();
    assertTrue(exhibit.isFinishing());
    Intent result = shadowOf(exhibit).getResultIntent();
    assertEquals(1, result.getIntExtra("MEDIA_ID", 0));
    // The path returned is on a different host than the page's image URL.
    assertEquals("https://www.qbank-media.example/media/nephron_sketch.png", result.getStringExtra("MEDIA_PATH"));
  }
}
