/*
 * Drives the lecture screens of a signed-in subscription in Robolectric against a stub server, and
 * reads the stub's model back to check what was stored. Most tests open the Lectures drawer item
 * through the rule's open and wait for both chapters to load. They then click a lecture row with
 * the helpers of LecturesListFragmentTest, whose rows call must run first so the list has child
 * views to click. Saving, leaving the player and loading are asynchronous, so each outcome is
 * polled with SignedInServer.await. The last test starts the lecture popup window from an intent
 * instead of from the list.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.FeedbackWindowActivity;
import com.garritec.ui.activity.LecturePopupWindowActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.QbankEnums;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import qbankstub.StubModel;

@RunWith(RobolectricTestRunner.class)
public class LectureFragmentTest {

  /**
   * The rule signs this account in against a stub server for each test; server.server gives the
   * stub's model, and stopping it makes the app's next request fail.
   */
  @Rule
  public final SignedInServer server = new SignedInServer("carol@example.com", "carol-pass3");

  /**
   * Lays the list out through rows, then clicks the row at that flat position. Chapter rows count
   * too, so position 1 is the first lecture of chapter one. It then waits until the action bar
   * title equals the lecture's title, which marks the player as shown.
   */
  private static void openLecture(SubscriptionActivity activity, int row, String title) {
    LecturesListFragmentTest.rows(activity);
    LecturesListFragmentTest.list(activity).performItemClick(LecturesListFragmentTest.list(activity).getChildAt(row), row, 0);
    SignedInServer.await(() -> title.equals(activity.getSupportActionBar().getTitle().toString()));
  }

  /**
   * Scans the stub's stored lecture notes for subscription 304 and this lecture id and returns the
   * first match's text. It returns null when none exists, so a note that was never saved or was
   * deleted reads as null.
   */
  private String storedNote(int lectureId) {
    for (StubModel.LectureNote note : server.server.model().lectureNotes) {
      if (note.subscriptionId == 304 && note.lectureId == lectureId) {
        return note.text;
      }
    }
    return null;
  }

  @Test
  public void aLectureFromTheListPlaysItsVideoShowsItsDocumentAndKeepsTheProgressAndTheNotes() throws Exception {
    SubscriptionActivity activity = server.open("Lectures");
    // Clicking before the adapter has its two groups would find no rows to click.
    SignedInServer.await(() -> LecturesListFragmentTest.list(activity).getExpandableListAdapter().getGroupCount() == 2);
    openLecture(activity, 1, "Internal control frameworks");
    EditText notes = activity.findViewById(R.id.notesEditText);
    assertEquals("Five components; the control environment comes first.", notes.getText().toString());
    VideoView videoView = activity.findViewById(R.id.videoView);
    ShadowVideoView video = shadowOf(videoView);
    // The lecture is not downloaded, so the video URI is the stub's base URL followed by the
    // lecture's media path.
    assertEquals(server.server.baseUrl() + "media/internal_control.mp4", video.getVideoURIString());
    SignedInServer.await(() -> activity.findViewById(R.id.documentWebView).getVisibility() == View.VISIBLE);
    // The document is loaded with loadDataWithBaseURL, and the shadow keeps that last call's data:
    // the stub's document text followed by a line break tag.
    assertEquals("Slides of lecture 501, Internal control frameworks (internal_control.pdf)<br/>",
        shadowOf((android.webkit.WebView) activity.findViewById(R.id.documentWebView)).getLastLoadDataWithBaseURL().data);

    // The video is still at its start state before the seek, so the position checked later comes
    // from the seek alone.
    assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    // Sets the position to 95000 ms; after the player is left it must reach the stub as
    // videoPosition under the key "304:501", subscription then lecture.
    videoView.seekTo(95000);
    notes.setText("Control environment, risk assessment, control activities, information, monitoring.");
    activity.findViewById(R.id.saveNotesButton).performClick();
    activity.onBackPressed();
    SignedInServer.await(() -> {
      JsonObject progress = server.server.model().lectureProgress.get("304:501");
      return progress != null && progress.get("videoPosition").getAsLong() == 95000;
    });
    // The save button stored the edited text, which is read back in plain form because it holds no
    // characters that the stub escapes.
    assertEquals("Control environment, risk assessment, control activities, information, monitoring.", storedNote(501));

    // opened again, the video goes on where it was left
    openLecture(activity, 1, "Internal control frameworks");
    // On reopening, the player seeks to the stored 95000 ms instead of starting at 0.
    assertEquals(95000, ((VideoView) activity.findViewById(R.id.videoView)).getCurrentPosition());
  }

  @Test
  public void aNoteWithAnAmpersandAndAngleBracketsReadsAsTypedInTheViewerAndTheListWhicheverSavedIt() throws Exception {
    SubscriptionActivity activity = server.open("Lectures");
    SignedInServer.await(() -> LecturesListFragmentTest.list(activity).getExpandableListAdapter().getGroupCount() == 2);
    openLecture(activity, 1, "Internal control frameworks");
    ((EditText) activity.findViewById(R.id.notesEditText)).setText("Q&A <5%>\ncheck");
    activity.findViewById(R.id.saveNotesButton).performClick();
    // The stub holds the note HTML-escaped: "&" becomes "&amp;", "<" becomes "&lt;" and ">"
    // becomes "&gt;", while the newline is kept.
    SignedInServer.await(() -> "Q&amp;A &lt;5%&gt;\ncheck".equals(storedNote(501)));

    activity.findViewById(R.id.drawerItems).findViewWithTag("Lecture Notes").performClick();
    // Running the main looper's pending work lets the drawer click's fragment change take effect
    // before the notes list is read.
    shadowOf(Looper.getMainLooper()).idle();
    ExpandableListView list = activity.findViewById(R.id.generateNotesList);
    SignedInServer.await(() -> GenerateNotesForLecturesFragmentTest.rows(list).size() == 2);
    // The list row reads "chapter number title: note", with the note shown unescaped, exactly as
    // typed.
    assertEquals("CPA BEC Review 1.01 Internal Control: Q&A <5%>\ncheck", GenerateNotesForLecturesFragmentTest.rows(list).get(1));
    GenerateNotesForLecturesFragmentTest.edit(activity, list, 1, "Q&A <5%>\ncheck", "Q&A <6%>\ncheck");
    // Editing from the list replaces the stored note, again escaped, with 5% changed to 6%.
    SignedInServer.await(() -> "Q&amp;A &lt;6%&gt;\ncheck".equals(storedNote(501)));

    activity.findViewById(R.id.drawerItems).findViewWithTag("Lectures").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    openLecture(activity, 1, "Internal control frameworks");
    // Back in the player, the note edited in the list shows unescaped, so both screens read the
    // same stored form.
    assertEquals("Q&A <6%>\ncheck", ((EditText) activity.findViewById(R.id.notesEditText)).getText().toString());
  }

  @Test
  public void aNoteTheServerDoesNotTakeIsShownAsNotSaved() throws Exception {
    SubscriptionActivity activity = server.open("Lectures");
    SignedInServer.await(() -> LecturesListFragmentTest.list(activity).getExpandableListAdapter().getGroupCount() == 2);
    openLecture(activity, 1, "Internal control frameworks");
    ((EditText) activity.findViewById(R.id.notesEditText)).setText("Monitoring closes the loop.");
    // With the stub stopped before the save click, the save request cannot reach the server.
    server.server.stop();
    activity.findViewById(R.id.saveNotesButton).performClick();
    SignedInServer.await(() -> SignedInServer.dialog() != null);
    // Only the text before the first colon is compared, so any detail after it does not affect the
    // test.
    assertEquals("Unable to reach webserver", SignedInServer.dialog().split(":")[0]);
  }

  /** The lecture window as the program starts it, with the lecture (its id) and a colour mode. */
  private static Intent popup(int lectureId) {
    // The Lecture extra is built from JSON that holds only lectureId, so its other fields keep
    // their Gson defaults. The header and the lock checked below therefore come from the window's
    // own loading. The colour mode extra is the SEPIA id.
    return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LecturePopupWindowActivity.class)
        .putExtra("LECTURE", new Gson().fromJson("{\"lectureId\": " + lectureId + "}", Lecture.class))
        .putExtra("colorMode", QbankEnums.ColorMode.SEPIA.getColorModeId());
  }

  @Test
  public void theLectureWindowShowsALectureAndClosesAndRefusesALockedOne() {
    // setup() runs the activity through create, start and resume, and the header is then awaited
    // because it fills in after loading.
    LecturePopupWindowActivity window = Robolectric.buildActivity(LecturePopupWindowActivity.class, popup(503)).setup().get();
    SignedInServer.await(() -> "CPA BEC Review 2.01 Managing working capital".equals(((TextView) window.findViewById(R.id.lectureViewtextHeader)).getText().toString()));
    // its feedback is on the lecture
    window.findViewById(R.id.lectureFeedbackButton).performClick();
    // The feedback screen is opened for this lecture: its id is passed as testOrTopicId, together
    // with the LECTURE content type id.
    Intent feedback = shadowOf(window).getNextStartedActivity();
    assertEquals(FeedbackWindowActivity.class.getName(), feedback.getComponent().getClassName());
    assertEquals(503, feedback.getIntExtra("testOrTopicId", 0));
    assertEquals(QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId(), feedback.getIntExtra("courseContentTypeId", 0));
    window.findViewById(R.id.lectureCloseButton).performClick();
    assertTrue(window.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());
    // The default passed here is true, so the assertion holds only when the result intent carries
    // exitedFromResume set to false.
    assertFalse(shadowOf(window).getResultIntent().getBooleanExtra("exitedFromResume", true));

    // Lecture 504 is refused with an alert, and its header stays empty because nothing is shown
    // for it.
    LecturePopupWindowActivity locked = Robolectric.buildActivity(LecturePopupWindowActivity.class, popup(504)).setup().get();
    SignedInServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertEquals("This lecture is not part of your subscription", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertEquals("", ((TextView) locked.findViewById(R.id.lectureViewtextHeader)).getText().toString());
  }
}
