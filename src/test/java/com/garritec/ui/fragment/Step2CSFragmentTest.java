/*
 * Drives the drawer's topic list for a Step 2 CS account. A video topic fills the VideoView and
 * hides the WebView; a page topic does the opposite and offers reading settings. After a group
 * above it expands, only the topic chosen last is shown as selected. row() measures and lays out
 * the RecyclerView at 600 by 2000 before each lookup, because clicks change the rows and rows are
 * bound only after layout. findViewHolderForAdapterPosition gives null for a position that is not
 * bound, which would make row() throw.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Step2CSFragmentTest {

  @Rule
  public final SignedInServer server = new SignedInServer("erin@example.com", "erin-pass5");

  private static View row(RecyclerView topics, int position) {
    topics.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    topics.layout(0, 0, 600, 2000);
    // Positions are adapter positions, so they count rows inserted by an expanded group.
    return topics.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void aTopicChosenInTheDrawerPlaysItsVideoOrShowsItsPage() {
    SubscriptionActivity activity = server.open();
    RecyclerView topics = activity.findViewById(R.id.drawerTopics);
    SignedInServer.await(() -> topics.getAdapter() != null);
    // Row 0 is the Cardiovascular cases group; expanding it makes positions 1 and 2 its two
    // topics.
    row(topics, 0).performClick();

    // Cardiovascular cases / Chest pain: a video
    row(topics, 1).performClick();
    // The fragment replacement is asynchronous, hence the wait before checking the title.
    SignedInServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof Step2CSFragment);
    assertEquals("Chest pain", activity.getSupportActionBar().getTitle());
    VideoView player = activity.findViewById(R.id.playerView);
    assertEquals(View.VISIBLE, player.getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.webview).getVisibility());
    assertEquals("https://media.example/video/step2cs/chest_pain.mp4", shadowOf(player).getVideoURIString());

    // Palpitations: a page
    row(topics, 2).performClick();
    SignedInServer.await(() -> activity.findViewById(R.id.webview) != null && activity.findViewById(R.id.webview).getVisibility() == View.VISIBLE);
    WebView page = activity.findViewById(R.id.webview);
    assertEquals(View.GONE, activity.findViewById(R.id.playerView).getVisibility());
    // The page is loaded as HTML data with a base URL, and its topic text must close the body.
    String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
    assertTrue(html, html.contains("<h3>Palpitations</h3><p>Ask about onset, duration, triggers and caffeine intake.</p></body>"));
    // The question list area stays hidden for a Step 2 CS page.
    assertEquals(View.GONE, activity.findViewById(R.id.questionListLayout).getVisibility());

    // the reading settings, without the features of the subject review
    activity.findViewById(R.id.settingsView).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.settingsPopup).getVisibility());
    // The feature options are hidden while the reading settings are shown.
    assertEquals(View.GONE, activity.findViewById(R.id.featureLayout).getVisibility());
    activity.findViewById(R.id.textSizeUpBtn).performClick();
    // WebView text zoom starts at 100, so one press of size-up gives 110.
    assertEquals(110, page.getSettings().getTextZoom());
  }

  @Test
  public void theTopicChosenLastIsTheOnlyOneShownAsSelectedAfterATopicOpensAbove() {
    SubscriptionActivity activity = server.open();
    RecyclerView topics = activity.findViewById(R.id.drawerTopics);
    SignedInServer.await(() -> topics.getAdapter() != null);
    // Writing the patient note, then Cardiovascular cases opens above it and Palpitations is chosen
    row(topics, 2).performClick();
    // Before the group opens, the patient-note row is at 2; opening inserts two topics above it,
    // moving it to 4.
    row(topics, 0).performClick();
    // Each topic row carries its title as its view tag.
    assertEquals("Writing the patient note", row(topics, 4).getTag());
    row(topics, 2).performClick();
    assertTrue(row(topics, 2).isSelected());
    // The earlier choice, moved down to 4, is no longer selected.
    assertFalse(row(topics, 4).isSelected());
  }
}
