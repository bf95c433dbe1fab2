/*
 * Opens ReviewTestFragment inside a signed-in SubscriptionActivity with hand-built arguments. The
 * tests cover its question list, the sort and narrow panel, a row's question button, the analysis
 * screen and the tabbed blocks of a CPA exam simulation. openReview replaces the container body
 * and idles the main looper. rows() reads each laid-out row's bracketed question id, and choose()
 * clicks a panel option by its index. Data comes from the rule's server and arrives after the
 * screen opens, so each check waits with SignedInServer.await. The tall h1200dp screen lets the
 * child-count checks see every row.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The review of a finished test and its analysis, opened with the arguments Previous Tests gives
 * the review (Previous Tests opens Results &amp; Analysis instead).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReviewTestFragmentTest {

  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  private SubscriptionActivity openReview(Bundle arguments) {
    SubscriptionActivity activity = server.open();
    ReviewTestFragment review = new ReviewTestFragment();
    review.setArguments(arguments);
    // Tagging with ReviewTestFragment.TAG lets the analysis test find this fragment again after
    // Back.
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_body, review, ReviewTestFragment.TAG).commit();
    // commit is asynchronous; idling runs it so the fragment's views exist when the caller looks
    // them up.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The review list's rows as their [question id]s. */
  private static List<String> rows(RecyclerView list) {
    List<String> rows = new ArrayList<>();
    // Counts only laid-out children, not adapter items, so rows outside the screen would be
    // missed.
    for (int i = 0; i < list.getChildCount(); i++) {
      ArrayList<View> ids = new ArrayList<>();
      // Matches any view whose text contains "[", the row's id label; ids.get(0) throws if a row
      // has none.
      list.getChildAt(i).findViewsWithText(ids, "[", View.FIND_VIEWS_WITH_TEXT);
      rows.add(((TextView) ids.get(0)).getText().toString());
    }
    return rows;
  }

  private static void choose(SubscriptionActivity activity, int section, int position) {
    ((LinearLayout) activity.findViewById(section)).getChildAt(position).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void theReviewListsTheTestsQuestionsAndTheSortAndNarrowPanelChangesTheRows() throws Exception {
    Bundle arguments = new Bundle();
    arguments.putInt("TEST_ID", 2);
    arguments.putString("TEST_NAME", "Respiratory and renal");
    SubscriptionActivity activity = openReview(arguments);
    RecyclerView list = activity.findViewById(R.id.reviewTesRecyclerView);
    // Test 2 has six questions, 1007 to 1012.
    SignedInServer.await(() -> list.getChildCount() == 6);
    assertEquals("Test Name: Respiratory and renal", ((TextView) activity.findViewById(R.id.reviewtestIndex)).getText().toString());
    // The score matches 5 of 6 correct answers (5/6 is 83%), which the analysis test's "5 Qs"
    // confirms.
    assertEquals(" / Score: 83%", ((TextView) activity.findViewById(R.id.scoreTV)).getText().toString());
    assertEquals("[[1007], [1008], [1009], [1010], [1011], [1012]]", rows(list).toString());

    activity.findViewById(R.id.filterByBtn).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.filterPopupLayout).getVisibility());
    choose(activity, R.id.sortByHeaderLayout, 3); // Time Spent: 40, 49, 52, 66, 77, 90 seconds
    // Waits for the re-sort to reach the top row before reading the whole order.
    SignedInServer.await(() -> rows(list).get(0).equals("[1009]"));
    // Ascending time spent: 1009 took 40 seconds and comes first, 1008 took 90 and comes last.
    assertEquals("[[1009], [1012], [1010], [1007], [1011], [1008]]", rows(list).toString());
    choose(activity, R.id.narrowByHeaderLayout, 2); // Incorrect
    SignedInServer.await(() -> list.getChildCount() == 1);
    // 1008 is the one incorrect answer, the sixth question behind the 83% score.
    assertEquals("[[1008]]", rows(list).toString());
    // Clear restores all six rows; Done then closes the panel.
    activity.findViewById(R.id.clearFilterTv).performClick();
    SignedInServer.await(() -> list.getChildCount() == 6);
    activity.findViewById(R.id.doneFilterTv).performClick();
    assertEquals(View.GONE, activity.findViewById(R.id.filterPopupLayout).getVisibility());

    // a row opens its details, and its button the question in review
    View second = list.getChildAt(1);
    second.performClick();
    // The row's click handling is posted, so the looper is idled before the button's visibility is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, second.findViewById(R.id.questionAndExplanationBtn).getVisibility());
    // isShown also requires every ancestor to be visible, which is stronger than the VISIBLE check
    // above.
    assertTrue(second.findViewById(R.id.questionAndExplanationBtn).isShown());
    second.findViewById(R.id.questionAndExplanationBtn).performClick();
    SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent review = shadowOf(activity).getNextStartedActivity();
    assertEquals(LaunchTestActivity.class.getName(), review.getComponent().getClassName());
    // With the filter cleared the order is back to 1007, 1008…, so the second row's index 1 points
    // at 1008 in the app's filtered question list.
    assertEquals(1, review.getIntExtra("REVIEW_QUESTION_INDEX", -1));
    assertEquals(1008, server.app.getGeneratedTest().getFilteredQuestionList().get(1).getQuestionIndex());
  }

  @Test
  public void theAnalysisShowsEachSubjectsShareAndBackReturnsToTheReview() throws Exception {
    Bundle arguments = new Bundle();
    arguments.putInt("TEST_ID", 2);
    // No TEST_NAME here; only the analysis data is checked.
    SubscriptionActivity activity = openReview(arguments);
    RecyclerView list = activity.findViewById(R.id.reviewTesRecyclerView);
    SignedInServer.await(() -> list.getChildCount() == 6);
    activity.findViewById(R.id.analysisBtn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The analysis fragment's view may not be attached yet, hence the null check before counting
    // its four subject rows.
    SignedInServer.await(() -> activity.findViewById(R.id.superDivLayout) != null
        && ((ViewGroup) activity.findViewById(R.id.superDivLayout)).getChildCount() == 4);
    assertTrue(TestResultAndAnalysisFragmentTest.rowWithText((ViewGroup) activity.findViewById(R.id.yourScoreMaster), "83%") != null);
    assertEquals("5 Qs", ((TextView) activity.findViewById(R.id.txtCorrectQuestions)).getText().toString());
    ViewGroup subjects = activity.findViewById(R.id.superDivLayout);
    View anatomy = TestResultAndAnalysisFragmentTest.rowWithText(subjects, "Anatomy");
    // One of the subject's two questions correct: 1/2, shown as 50%.
    assertEquals("1/2 (50%)", ((TextView) anatomy.findViewById(R.id.percentileHeadingTv)).getText().toString());

    // Back is sent as a key-up on the analysis fragment's own view, and the review fragment must
    // be visible again afterwards.
    activity.getSupportFragmentManager().findFragmentByTag(UserTestAnalysisFragment.TAG).getView()
        .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ReviewTestFragment.TAG).isVisible());
  }

  @Test
  public void aCpaExamSimulationShowsItsBlocksAsTabsAndAQuestionOpensTheExamInReview() throws Exception {
    // Switches to the account that owns exam test 20.
    server.signIn("carol@example.com", "carol-pass3");
    Bundle arguments = new Bundle();
    arguments.putInt("TEST_ID", 20);
    arguments.putBoolean("IS_CPA_EXAM_SIM", true);
    SubscriptionActivity activity = openReview(arguments);
    TabLayout tabs = activity.findViewById(R.id.tabLayout);
    // Four tabs: "All" plus one per block, the last labelled "3", so the exam has three blocks.
    SignedInServer.await(() -> tabs.getTabCount() == 4);
    assertEquals("All", tabs.getTabAt(0).getText());
    assertEquals("3", tabs.getTabAt(3).getText());

    tabs.getTabAt(2).select();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.reviewTesRecyclerView);
    // The second block has three questions.
    SignedInServer.await(() -> list.getChildCount() == 3);
    list.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    list.getChildAt(0).findViewById(R.id.questionAndExplanationBtn).performClick();
    SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent review = shadowOf(activity).getNextStartedActivity();
    // The intent carries test id 16, not the exam's id 20.
    assertEquals(16, review.getIntExtra("LAST_TEST_ID", -1));
    // The generated exam map holds three entries, one for each block tab.
    assertEquals(3, server.app.getGenerateExam().getGeneratedExamMap().size());
  }

  @Test
  public void theNarrowingChosenOnTheAllTabKeepsItsLabelOnAWrittenCommunicationBlock() throws Exception {
    server.signIn("carol@example.com", "carol-pass3");
    // the exam's third block, whose two questions were left unanswered, as a written communication
    server.server.model().test(17).testTypeId = 3;
    Bundle arguments = new Bundle();
    arguments.putInt("TEST_ID", 20);
    arguments.putBoolean("IS_CPA_EXAM_SIM", true);
    SubscriptionActivity activity = openReview(arguments);
    TabLayout tabs = activity.findViewById(R.id.tabLayout);
    SignedInServer.await(() -> tabs.getTabCount() == 4);
    activity.findViewById(R.id.filterByBtn).performClick();
    choose(activity, R.id.narrowByHeaderLayout, 3); // Omitted, a position past the block's three labels

    tabs.getTabAt(3).select();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.reviewTesRecyclerView);
    // Both unanswered questions of the third block remain, so the Omitted narrowing still applies
    // there.
    SignedInServer.await(() -> list.getChildCount() == 2);
    assertEquals("[[3009], [3010]]", rows(list).toString());
  }
}
