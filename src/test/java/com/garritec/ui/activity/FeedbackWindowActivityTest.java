/*
 * Tests FeedbackWindowActivity against the stub server, signed in as carol. Depending on the
 * content type and the technical box, a submit becomes a question comment, lecture feedback or a
 * support ticket, each checked in the server's model. The player's feedback tool passes the
 * question shown, and empty text shows a message and sends nothing. Most popups are built straight
 * from an intent carrying the extras the player or the lecture viewer would send.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.util.QbankEnums;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackWindowActivityTest {

  @Rule
  public SignedInServer server = new SignedInServer("carol@example.com", "carol-pass3");

  /** The popup as the test player or the lecture viewer opens it, with the extras it reads. */
  private static FeedbackWindowActivity open(int testOrTopicId, int questionId, QbankEnums.CourseContentType type, String topicName) {
    // The course content type goes in as its numeric id, the form the popup reads.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackWindowActivity.class)
        .putExtra("testOrTopicId", testOrTopicId).putExtra("questionId", questionId)
        .putExtra("courseContentTypeId", type.getcourseContentTypeId()).putExtra("topicName", topicName);
    return Robolectric.buildActivity(FeedbackWindowActivity.class, intent).setup().get();
  }

  /** Types the text and presses Submit; waits for the popup to close when it is sent. */
  private static void submit(FeedbackWindowActivity popup, String text) throws Exception {
    ((EditText) popup.findViewById(R.id.feedbackEditTxt)).setText(text);
    popup.findViewById(R.id.submitFeedBack).performClick();
    // Runs the main-thread work of the click, so a refusal dialog exists before callers look for
    // it.
    shadowOf(Looper.getMainLooper()).idle();
    // Empty text is refused and the popup stays open, so only non-empty text waits for it to
    // close.
    if (!text.isEmpty()) {
      SignedInServer.await(popup::isFinishing);
    }
  }

  @Test
  public void aCommentOnAQuestionFeedbackOnALectureAndATechnicalTicketReachTheServer() throws Exception {
    submit(open(12, 3001, QbankEnums.CourseContentType.QUESTION, "Control environment"), "Choice B & C read alike");
    JsonObject comment = server.server.model().comments.get(0);
    assertEquals(3001, comment.get("questionIndex").getAsInt());
    // The intent carries no subscription id, so this one comes from carol's signed-in session.
    assertEquals(304, comment.get("subscriptionId").getAsInt());
    // The comment is sent HTML-encoded, so "&" arrives as "&amp;"; only the start of the text is
    // checked.
    assertTrue(comment.get("comment").getAsString().startsWith("Choice B &amp; C"));

    // As lecture feedback, the first id becomes the contentId and question 0 is not used.
    submit(open(501, 0, QbankEnums.CourseContentType.LECTURE, "Internal control frameworks"), "Slide 4 is cut off");
    JsonObject lectureFeedback = server.server.model().lectureFeedback.get(0);
    assertEquals(501, lectureFeedback.get("contentId").getAsInt());
    assertEquals("Slide 4 is cut off", lectureFeedback.get("feedbackText").getAsString());

    FeedbackWindowActivity technical = open(12, 3001, QbankEnums.CourseContentType.QUESTION, "Control environment");
    ((CheckBox) technical.findViewById(R.id.feedbackTechnicalCheckBox)).setChecked(true);
    submit(technical, "The exhibit does not load");
    JsonObject ticket = server.server.model().tickets.get(0);
    // Name, email and user id come from the signed-in user, not from the intent.
    assertEquals("Carol Chen(UserID: 3)", ticket.get("Name").getAsString());
    assertEquals("carol@example.com", ticket.get("Email").getAsString());
    assertEquals("Feedback from QBank (UserID: 3)", ticket.get("Subject").getAsString());
    // The ticket's description is the text, two line breaks and a bold line naming the topic id,
    // the topic name and the question id.
    assertEquals("The exhibit does not load<br><br><b>(Topic Id: 12 (Control environment), Question Id: 3001)</b>", ticket.get("Description").getAsString());
    assertEquals(QbankEnums.TopLevelProduct.CPA.getTopLevelProductId(), ticket.get("ProductId").getAsInt());
    // The result asks the opener to show a thank-you message.
    assertTrue(shadowOf(technical).getResultIntent().getBooleanExtra("showThankyouMsg", false));
    // Still one comment: the technical submit added a ticket only.
    assertEquals(1, server.server.model().comments.size());
  }

  @Test
  public void thePlayersFeedbackToolSendsACommentOnTheQuestionShown() throws Exception {
    LaunchTestActivity player = server.play(12);
    FeedbackWindowActivity popup = SignedInServer.openTool(player, R.id.feedbackToolBtn, FeedbackWindowActivity.class);
    Intent extras = popup.getIntent();
    // 3001 has no topic in the seed: its topic id is 0
    assertEquals(0, extras.getIntExtra("testOrTopicId", -1));
    assertEquals(QbankEnums.CourseContentType.QUESTION.getcourseContentTypeId(), extras.getIntExtra("courseContentTypeId", 0));
    // The topic name is passed even though the topic id is 0.
    assertEquals("Control environment", extras.getStringExtra("topicName"));
    submit(popup, "Choice A reads oddly");
    JsonObject comment = server.server.model().comments.get(0);
    assertEquals(3001, comment.get("questionIndex").getAsInt());
    assertEquals("Choice A reads oddly", comment.get("comment").getAsString());
  }

  @Test
  public void anEmptyFeedbackAsksForItAndSendsNothing() throws Exception {
    FeedbackWindowActivity popup = open(12, 3001, QbankEnums.CourseContentType.QUESTION, "Control environment");
    submit(popup, "");
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The refusal comes before any request: the popup stays open and neither list on the server
    // grows.
    assertEquals("Please enter feedback", shadowOf(dialog).getMessage().toString());
    assertFalse(popup.isFinishing());
    assertTrue(server.server.model().comments.isEmpty() && server.server.model().tickets.isEmpty());
  }
}
