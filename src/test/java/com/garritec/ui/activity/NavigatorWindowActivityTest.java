/*
 * Tests the player's question navigator. It lists the held test's questions as "sequence [id]" and
 * returns the chosen question's sequence, so the player jumps to it. Sorting by mark and back by
 * sequence reorders the held test's question list itself. From the end-test button it asks for
 * confirmation: No keeps the question, Yes ends the test and the player opens the results. It also
 * checks that answers, marks and time on an unfinished test reach the server when the player is
 * left, and that without a held test the navigator goes back to login.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.fragment.TestResultAndAnalysisFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigatorWindowActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /**
   * Opens the navigator without a player, on a held test: questIndex is the zero-based position
   * and questionSequenceId is one more.
   */
  private NavigatorWindowActivity open(int testRecordId, int questionIndex) {
    server.hold(testRecordId);
    Intent intent = new Intent(server.app, NavigatorWindowActivity.class)
        .putExtra("questIndex", questionIndex)
        .putExtra("questionSequenceId", questionIndex + 1);
    return Robolectric.buildActivity(NavigatorWindowActivity.class, intent).setup().get();
  }

  private static String row(ListView list, int position) {
    // Builds the row through the adapter without attaching it to the list and reads its question
    // number text.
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

    // Item 3 is the fourth row, so the result asks for sequence 4 and the player then shows "4 of
    // 6".
    shadowOf(list).performItemClick(3);
    ShadowActivity shadow = shadowOf(navigator);
    assertTrue(navigator.isFinishing());
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    assertEquals(4, shadow.getResultIntent().getIntExtra("questionSequenceId", -1));
    SignedInServer.returnTo(player, navigator);
    assertEquals("4 of 6", ((TextView) player.findViewById(R.id.questionNumberTextView)).getText().toString());
  }

  private static CompoundButton choice(LaunchTestActivity player, int position) {
    // The answer choices are the layout's children in order, position 0 being the first.
    return (CompoundButton) ((ViewGroup) player.findViewById(R.id.answerChoicesLayout)).getChildAt(position);
  }

  private static void next(LaunchTestActivity player, int times) {
    for (int i = 0; i < times; i++) player.findViewById(R.id.nextQuestionButton).performClick();
  }

  /** The activity the player started when it closed. */
  private static Intent left(LaunchTestActivity player) {
    // The player finishes only once it has started its next activity, so wait for that first.
    SignedInServer.await(player::isFinishing);
    return shadowOf(player).getNextStartedActivity();
  }

  @Test
  @Config(qualifiers = "h1200dp")
  public void answersMarksAndTimesAreKeptOnLeavingAndEndingTheTestShowsItsResults() {
    // alice's unfinished test 3: 1013 answered right, 1014 wrong, 1015 and 1016 (both right: B) open
    LaunchTestActivity player = server.play(3);
    // Two steps forward from 1013 reach 1015.
    next(player, 2);
    choice(player, 1).performClick();
    player.findViewById(R.id.markQuestionCheckBox).performClick();
    // Thirty seconds on the looper clock are spent on question 1015 before moving on.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    next(player, 1);
    choice(player, 2).performClick();
    choice(player, 0).performClick();
    // Choosing another answer unchecks the first, so only one answer is kept.
    assertFalse(choice(player, 2).isChecked());
    player.onBackPressed();
    // Leaving without ending the test starts an activity without a TEST_ID extra.
    assertFalse(left(player).hasExtra("TEST_ID"));
    // Test 3 is the third test in the model and 1015 its third question; its saved row starts with
    // the id and ends with the 30 seconds idled above.
    assertArrayEquals(new int[]{1015, 2, 2, 1, 30}, server.server.model().tests.get(2).questions.get(2));

    // resumed, the answers and the mark are there; No keeps the question, Yes ends the test
    player = server.play(3);
    next(player, 2);
    assertTrue(choice(player, 1).isChecked());
    assertTrue(((CompoundButton) player.findViewById(R.id.markQuestionCheckBox)).isChecked());
    NavigatorWindowActivity navigator = SignedInServer.openTool(player, R.id.endTestBtn, NavigatorWindowActivity.class);
    assertEquals(View.VISIBLE, navigator.findViewById(R.id.endTestLayout).getVisibility());
    // No sends the player back to its question and keeps the test going.
    navigator.findViewById(R.id.endTestNoBtn).performClick();
    SignedInServer.returnTo(player, navigator);
    // 1015 is the third of the test's four questions.
    assertEquals("3 of 4", ((TextView) player.findViewById(R.id.questionNumberTextView)).getText().toString());
    assertFalse(player.isFinishing());
    navigator = SignedInServer.openTool(player, R.id.endTestBtn, NavigatorWindowActivity.class);
    navigator.findViewById(R.id.endTestYesBtn).performClick();
    SignedInServer.returnTo(player, navigator);
    // Yes ends the test; the player starts the activity that shows its results, with TEST_ID 3.
    Intent results = left(player);
    assertEquals(3, results.getIntExtra("TEST_ID", 0));
    SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, results).setup().get();
    // The results load in the background, so wait until their fragment is current and its fixed
    // column has four children.
    SignedInServer.await(() -> TestResultAndAnalysisFragment.class.getSimpleName().equals(activity.getCurrentFragment())
        && activity.findViewById(R.id.fixed_column) != null && ((ViewGroup) activity.findViewById(R.id.fixed_column)).getChildCount() == 4);
    // 1013 and 1015 (choice B) are right, 1014 is wrong and 1016 got choice A, not B, so two of
    // four gives 50%.
    assertEquals("50%", ((TextView) activity.findViewById(R.id.yourScorePercentageTV)).getText().toString());
  }

  @Test
  public void sortsAnNclexTestsQuestionsByMarkThenBackBySequence() {
    // Gina's test 11 is the NCLEX test used by the sort tests.
    server.signIn("gina@example.com", "gina-pass8");
    NavigatorWindowActivity navigator = open(11, 0);
    ListView list = navigator.findViewById(R.id.qlistView);
    TextView markSort = navigator.findViewById(R.id.markSortTv);

    // Sorting by mark shows the caret-down icon and puts the marked question first.
    navigator.findViewById(R.id.markLinearLayout).performClick();
    assertEquals(navigator.getString(R.string.fa_caret_down), markSort.getText().toString());
    // question 2003, the third, is the test's only marked question
    assertEquals(3, server.app.getGeneratedTest().getQuestionList().get(0).getQuestionSequence());
    assertEquals("3 [2003]", row(list, 0));

    // Sorting by question restores sequence order and the plain sort icon.
    navigator.findViewById(R.id.questionLinearLayout).performClick();
    assertEquals(navigator.getString(R.string.fa_sort), markSort.getText().toString());
    assertEquals(1, server.app.getGeneratedTest().getQuestionList().get(0).getQuestionSequence());
  }

  @Test
  @Config(qualifiers = "sw600dp")
  public void aQuestionOfASetSortedToTheTopOpens() {
    server.signIn("gina@example.com", "gina-pass8");
    // the marked question 2003 as the second of a set after 2002
    server.server.model().question(2003).previousQuestion = 2002;
    NavigatorWindowActivity navigator = open(11, 0);
    ListView list = navigator.findViewById(R.id.qlistView);
    navigator.findViewById(R.id.markLinearLayout).performClick();
    assertEquals("3 [2003]", row(list, 0));
    shadowOf(list).performItemClick(0);
    assertTrue(navigator.isFinishing());
    // The chosen row gives its own sequence, 3, even though 2003 is the second question of a set.
    assertEquals(3, shadowOf(navigator).getResultIntent().getIntExtra("questionSequenceId", -1));
  }

  @Test
  public void withNoTestHeldGoesBackToLogin() {
    // The rule signed in, but hold() was never called and the intent has no extras.
    Activity navigator = Robolectric.buildActivity(NavigatorWindowActivity.class).setup().get();
    assertTrue(navigator.isFinishing());
    assertEquals(LoginActivity.class.getName(), shadowOf(navigator).getNextStartedActivity().getComponent().getClassName());
  }
}
