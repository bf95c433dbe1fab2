package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.Media;
import com.garritec.retrofit.SignedInServer;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExhibitWindowActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1", 101);

  @Test
  public void showsTheQuestionsImageAndHandsItToAFlashcard() {
    // question 1002 of seed test 1 has one image
    ArrayList<Media> mediaList = HeldTest.hold(server, 1).getQuestionList().get(1).getMediaList();
    Intent intent = new Intent(server.app, ExhibitWindowActivity.class).putParcelableArrayListExtra("mediaList", mediaList);
    ExhibitWindowActivity exhibit = Robolectric.buildActivity(ExhibitWindowActivity.class, intent).setup().get();

    String page = shadowOf((WebView) exhibit.findViewById(R.id.mediaWebView)).getLastLoadDataWithBaseURL().data;
    assertTrue(page, page.contains("<img src=\"" + server.server.baseUrl() + "media/nephron_sketch.png\">"));
    assertEquals("1 of 1", ((TextView) exhibit.findViewById(R.id.mediaCountTxt)).getText().toString());
    assertEquals(View.GONE, exhibit.findViewById(R.id.nextMediaImgBtn).getVisibility());

    exhibit.findViewById(R.id.addToFlashCardBtn).performClick();
    assertTrue(exhibit.isFinishing());
    Intent result = shadowOf(exhibit).getResultIntent();
    assertEquals(1, result.getIntExtra("MEDIA_ID", 0));
    assertEquals("https://www.qbank-media.example/media/nephron_sketch.png", result.getStringExtra("MEDIA_PATH"));
  }
}
