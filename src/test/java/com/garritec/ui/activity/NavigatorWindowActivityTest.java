package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigatorWindowActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  private NavigatorWindowActivity open(int testRecordId, int questionIndex) {
    server.hold(testRecordId);
    Intent intent = new Intent(server.app, NavigatorWindowActivity.class)
        .putExtra("questIndex", questionIndex)
        .putExtra("questionSequenceId", questionIndex + 1);
    return Robolectric.buildActivity(NavigatorWindowActivity.class, intent).setup().get();
  }

  private static String row(ListView list, int position) {
    return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.qNo)).getText().toString();
  }

  @Test
  public void listsTheTestsQuestionsAndMovesThePlayerToTheChosenOne() {
    LaunchTestActivity player = server.play(1);
    NavigatorWindowActivity navigator = SignedInServer.openTool(player, R.id.navigatorToolBtn, NavigatorWindowActivity.class);
    ListView list = navigator.findViewById(R.id.qlistView);

    assertEquals("Qs for Test# 1", ((TextView) navigator.findViewById(R.id.questionListTv)).getText().toString());
    assertEquals(6, list.getAdapter().getCount());
    assertEquals("1 [1001]", row(list, 0));
    assertEquals("6 [1006]", row(list, 5));
    // question 1002 was marked and answered with the third choice
    assertEquals("C", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.answerChoiceTv)).getText().toString());

    shadowOf(list).performItemClick(3);
    ShadowActivity shadow = shadowOf(navigator);
    assertTrue(navigator.isFinishing());
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    assertEquals(4, shadow.getResultIntent().getIntExtra("questionSequenceId", -1));
    SignedInServer.returnTo(player, navigator);
    assertEquals("4 of 6", ((TextView) player.findViewById(R.id.questionNumberTextView)).getText().toString());
  }

  @Test
  public void sortsAnNclexTestsQuestionsByMarkThenBackBySequence() {
    server.signIn("gina@example.com", "gina-pass7");
    NavigatorWindowActivity navigator = open(11, 0);
    ListView list = navigator.findViewById(R.id.qlistView);
    TextView markSort = navigator.findViewById(R.id.markSortTv);

    navigator.findViewById(R.id.markLinearLayout).performClick();
    assertEquals(navigator.getString(R.string.fa_caret_down), markSort.getText().toString());
    // question 2003, the third, is the test's only marked question
    assertEquals(3, server.app.getGeneratedTest().getQuestionList().get(0).getQuestionSequence());
    assertEquals("3 [2003]", row(list, 0));

    navigator.findViewById(R.id.questionLinearLayout).performClick();
    assertEquals(navigator.getString(R.string.fa_sort), markSort.getText().toString());
    assertEquals(1, server.app.getGeneratedTest().getQuestionList().get(0).getQuestionSequence());
  }

  @Test
  public void withNoTestHeldGoesBackToLogin() {
    Activity navigator = Robolectric.buildActivity(NavigatorWindowActivity.class).setup().get();
    assertTrue(navigator.isFinishing());
    assertEquals(LoginActivity.class.getName(), shadowOf(navigator).getNextStartedActivity().getComponent().getClassName());
  }
}
