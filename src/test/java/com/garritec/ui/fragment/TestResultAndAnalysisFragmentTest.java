/*
 * Drives the results-and-analysis screen end to end under Robolectric against a local server rule.
 * Each test signs in, reaches the screen through the drawer's Previous Tests list and that test's
 * dialog, then reads the table back as strings. Every helper follows the same pattern: a UI
 * action, an idle main looper, then SignedInServer.await polling until the server's answer has
 * been bound into views. resultRows and gridRow flatten the fixed name column and the scrolling
 * number grid. The two line up by row position, so a row index found by name picks that row's
 * numbers. Later steps depend on earlier ones, since narrowing, sorting and opening a row each act
 * on what the previous step left shown.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.Question;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.activity.SubscriptionPopupActivity;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.util.QbankConstants;
import com.garritec.viewmodel.ReviewTestViewmodel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The results and analysis of a finished test, opened from Previous Tests as the program does.
 * alice's test 2 ("Respiratory and renal") has questions 1007 to 1012; 1008 is wrong and marked,
 * the others right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TestResultAndAnalysisFragmentTest {

  /**
   * Signs in the first fixture account before each test; the rule's server model and app object
   * are what the tests inspect and change.
   */
  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /** Previous Tests from the drawer, the test whose row holds the text, and Results & Analysis. */
  private SubscriptionActivity openResults(String rowText) throws Exception {
    // Starts from a freshly opened activity; the static overload below lets a test open a second
    // test's results in the same activity.
    return openResults(server.open(), rowText);
  }

  private static SubscriptionActivity openResults(SubscriptionActivity activity, String rowText) throws Exception {
    // The order matters: the drawer item shows the list, a row's click opens a dialog, and that
    // dialog's review button opens the results; each idle lets posted work run before the next
    // lookup.
    activity.findViewById(R.id.drawerItems).findViewWithTag("Previous Tests").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.previousTestRecylerView);
    // Rows are bound only after the server answers, so the row is polled for instead of looked up
    // once.
    SignedInServer.await(() -> rowWithText(list, rowText) != null);
    rowWithText(list, rowText).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Takes the most recent dialog, so it relies on the row click having just shown that test's
    // dialog.
    ShadowDialog.getLatestDialog().findViewById(R.id.prevDialogReviewBtn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /**
   * Returns the first direct child whose subtree contains the text, or null when none does, so
   * callers can poll on it; it is also used on TableLayouts, which is why it takes any ViewGroup.
   */
  static View rowWithText(ViewGroup list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      ArrayList<View> found = new ArrayList<>();
      list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
      if (!found.isEmpty()) return list.getChildAt(i);
    }
    return null;
  }

  /** The results table's rows as "sequence [question id] outcome". */
  static List<String> resultRows(SubscriptionActivity activity) {
    // The null check in the loop makes this return an empty list while the table is not yet
    // inflated, so awaits on its size keep polling instead of throwing.
    TableLayout fixedColumn = activity.findViewById(R.id.fixed_column);
    List<String> rows = new ArrayList<>();
    for (int i = 0; fixedColumn != null && i < fixedColumn.getChildCount(); i++) {
      View row = fixedColumn.getChildAt(i);
      // Each row becomes sequence, bracketed question id and outcome symbol; in the fixture test
      // only row 2, question 1008, carries a symbol that differs from the right answers'.
      rows.add(((TextView) row.findViewById(R.id.mainTextView)).getText() + " " + ((TextView) row.findViewById(R.id.questionIndexTV)).getText()
          + " " + ((TextView) row.findViewById(R.id.corrIncorrOmittedIcon)).getText());
    }
    return rows;
  }

  /** The cells of a grid's scrolling row, "total | correct | incorrect | omitted". */
  static String gridRow(View grid, int position) {
    // A row's position in the scrolling part matches its name's position in the fixed column,
    // which is how the tests pick a subject's numbers from its name row.
    LinearLayout cells = ((TableLayout) grid.findViewById(R.id.scrollable_part)).getChildAt(position).findViewById(R.id.linearLayout);
    return ((TextView) cells.getChildAt(0)).getText() + " | " + ((TextView) cells.getChildAt(1)).getText() + " | "
        + ((TextView) cells.getChildAt(2)).getText() + " | " + ((TextView) cells.getChildAt(3)).getText();
  }

  static void clickNarrowBy(ListView options, int position) {
    // performItemClick needs an item view, so one is built from the adapter for that position
    // rather than taken from laid-out children; the position doubles as the id.
    options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
  }

  @Test
  public void theResultsTableShowsTheServersAnswersAndNarrowByAndSortChangeItsRows() throws Exception {
    SubscriptionActivity activity = openResults("Respiratory and renal");
    // Six rows, one per question from 1007 to 1012, mean the server's details have been bound.
    SignedInServer.await(() -> resultRows(activity).size() == 6);
    assertEquals("Respiratory and renal", activity.getSupportActionBar().getTitle());
    // 83% matches five right answers out of six.
    assertEquals("83%", ((TextView) activity.findViewById(R.id.yourScorePercentageTV)).getText().toString());
    assertEquals("[1 [1007] \u2713, 2 [1008] \u2717, 3 [1009] \u2713, 4 [1010] \u2713, 5 [1011] \u2713, 6 [1012] \u2713]", resultRows(activity).toString());

    // narrow by: All off, then Correct on, and Apply
    activity.findViewById(R.id.filterByBtn).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.narrowByLayout).performClick();
    ListView options = sheet.findViewById(R.id.filterCategoryList);
    // Index 0 turns All off before index 1 turns Correct on, so the summary line reads only
    // Correct.
    clickNarrowBy(options, 0);
    clickNarrowBy(options, 1);
    assertEquals("Correct", ((TextView) sheet.findViewById(R.id.narrowBySelectedStringTV)).getText().toString());
    sheet.findViewById(R.id.applyFilterTv).performClick();
    // Applying drops the one wrong answer, 1008, which leaves five rows.
    SignedInServer.await(() -> resultRows(activity).size() == 5);
    assertFalse(resultRows(activity).toString().contains("1008"));

    // the Time Spent header sorts the narrowed rows by time: 40, 49, 52, 66, 77 seconds
    activity.findViewById(R.id.table_header).findViewWithTag(3).performClick();
    // The header tagged 3 is Time Spent; the await waits for the fastest question, 1009 at 40
    // seconds, to reach the top, followed by 1012, 1010, 1007 and 1011.
    SignedInServer.await(() -> resultRows(activity).get(0).contains("1009"));
    assertEquals("[3 [1009] \u2713, 6 [1012] \u2713, 4 [1010] \u2713, 1 [1007] \u2713, 5 [1011] \u2713]", resultRows(activity).toString());

    // a row opens the test in review at that row
    TableLayout fixedColumn = activity.findViewById(R.id.fixed_column);
    // Row 1 of the sorted, narrowed table is 1012, so review must open at index 1, and the last
    // assertion checks that index 1 of the app's filtered question list is that same question.
    fixedColumn.getChildAt(1).performClick();
    SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent review = shadowOf(activity).getNextStartedActivity();
    assertEquals(LaunchTestActivity.class.getName(), review.getComponent().getClassName());
    assertTrue(review.getBooleanExtra("IS_REVIEW_MODE", false));
    assertEquals(1, review.getIntExtra("REVIEW_QUESTION_INDEX", -1));
    assertEquals(1012, server.app.getGeneratedTest().getFilteredQuestionList().get(1).getQuestionIndex());
  }

  @Test
  public void aWrittenCommunicationNarrowedToOmittedKeepsItsOmittedQuestions() throws Exception {
    // Signs in as a different fixture account before anything opens, so the activity below belongs
    // to that account.
    server.signIn("carol@example.com", "carol-pass3");
    // carol's exam block 17, whose two questions were left unanswered, as a written communication
    server.server.model().test(17).testTypeId = 3;
    SubscriptionActivity activity = server.open();
    Bundle arguments = new Bundle();
    arguments.putInt("TEST_ID", 17);
    // The fragment is placed directly with its TEST_ID argument instead of being reached through
    // the drawer.
    TestResultAndAnalysisFragment results = new TestResultAndAnalysisFragment();
    results.setArguments(arguments);
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_body, results, TestResultAndAnalysisFragment.TAG).commit();
    SignedInServer.await(() -> resultRows(activity).size() == 2);

    // Marked off leaves Omitted, of the block's All, Omitted and Marked
    activity.findViewById(R.id.filterByBtn).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.narrowByLayout).performClick();
    // Index 2 is Marked, the last of All, Omitted and Marked.
    clickNarrowBy(sheet.findViewById(R.id.filterCategoryList), 2);
    sheet.findViewById(R.id.applyFilterTv).performClick();
    // The row count is two whether or not the narrowing worked, so the test waits on the loading
    // flag of the activity-scoped view model stored under the class's canonical name, not on the
    // rows.
    ReviewTestViewmodel review = ViewModelProviders.of(activity).get(ReviewTestViewmodel.class.getCanonicalName(), ReviewTestViewmodel.class);
    SignedInServer.await(() -> !review.loading.get());
    // Both unanswered questions survive the narrowing.
    assertEquals("[1 [3009] \u2014, 2 [3010] \u2014]", resultRows(activity).toString());
  }

  @Test
  public void anotherTestsResultsOpenedThroughTheDrawerShowThatTest() throws Exception {
    SubscriptionActivity activity = openResults("Respiratory and renal");
    SignedInServer.await(() -> resultRows(activity).size() == 6);
    // Opens a second test in the same activity; the await also checks the first id, since six rows
    // were already on screen from the earlier test.
    openResults(activity, "#1");
    SignedInServer.await(() -> resultRows(activity).size() == 6 && resultRows(activity).get(0).contains("1001"));
    assertEquals("Test #1", activity.getSupportActionBar().getTitle());
    assertEquals("[1 [1001] \u2713, 2 [1002] \u2713, 3 [1003] \u2713, 4 [1004] \u2717, 5 [1005] \u2713, 6 [1006] \u2014]", resultRows(activity).toString());
  }

  @Test
  public void theAnalysisTabShowsEachSubjectsCountsAndReviewsOneSubjectsQuestions() throws Exception {
    SubscriptionActivity activity = openResults("Respiratory and renal");
    ((TabLayout) activity.findViewById(R.id.reviewTestTab)).getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();
    View subjects = activity.findViewById(R.id.subjectsScrollview);
    TableLayout names = subjects.findViewById(R.id.fixed_column);
    SignedInServer.await(() -> rowWithText(names, "Anatomy") != null);
    // Subject rows can change order, so a position is always found by name.
    int anatomy = names.indexOfChild(rowWithText(names, "Anatomy"));
    // Anatomy has two questions, one right and one wrong, and Pathology has two right; each count
    // is followed by its share in percent.
    assertEquals("2 | 1 (50%) | 1 (50%) | 0 (0%)", gridRow(subjects, anatomy));
    assertEquals("2 | 2 (100%) | 0 (0%) | 0 (0%)", gridRow(subjects, names.indexOfChild(rowWithText(names, "Pathology"))));

    // the Correct column sorts the subjects by their correct answers, a second tap most first
    subjects.findViewById(R.id.table_header).findViewWithTag(3).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // A second tap on the same header reverses the order, bringing Pathology with two right
    // answers above Anatomy with one.
    subjects.findViewById(R.id.table_header).findViewWithTag(3).performClick();
    SignedInServer.await(() -> rowWithText(names, "Pathology") == names.getChildAt(0));
    // Anatomy's position changed with the sort, so it is looked up again before the long press.
    anatomy = names.indexOfChild(rowWithText(names, "Anatomy"));

    // a long press offers to review the subject's questions, in SubscriptionPopupActivity
    names.getChildAt(anatomy).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
    offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent popup = shadowOf(activity).getNextStartedActivity();
    assertEquals(SubscriptionPopupActivity.class.getName(), popup.getComponent().getClassName());
    // The division travels as JSON in the intent, so it is read back with Gson.
    assertEquals("Anatomy", new Gson().fromJson(popup.getStringExtra(QbankConstants.PERFORMANCE_DIVISION), PerformanceDiv.class).getDivName());

    // The popup is built from the captured intent, as the system would start it.
    SubscriptionPopupActivity reviewQuestions = Robolectric.buildActivity(SubscriptionPopupActivity.class, popup).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    LinearLayout pools = reviewQuestions.findViewById(R.id.questionPoolLayout);
    // The first two pools each count one question, in line with Anatomy's one right and one wrong
    // answer, and the third pool cannot be ticked.
    assertEquals("1", ((TextView) pools.getChildAt(0).findViewById(R.id.dataText)).getText().toString());
    assertEquals("1", ((TextView) pools.getChildAt(1).findViewById(R.id.dataText)).getText().toString());
    assertFalse(pools.getChildAt(2).findViewById(R.id.checkbox).isEnabled());
    reviewQuestions.findViewById(R.id.reviewButton).performClick();
    SignedInServer.await(() -> shadowOf(reviewQuestions).peekNextStartedActivity() != null);
    Intent review = shadowOf(reviewQuestions).getNextStartedActivity();
    assertEquals(LaunchTestActivity.class.getName(), review.getComponent().getClassName());
    assertTrue(review.getBooleanExtra("IS_TEST_ANALYSIS", false));
    List<Integer> reviewed = new ArrayList<>();
    // The generated test holds only Anatomy's two questions, 1008 and 1012, so the review covers
    // the subject and not the whole test.
    for (Question question : server.app.getGeneratedTest().getQuestionList()) reviewed.add(question.getQuestionIndex());
    assertEquals("[1008, 1012]", reviewed.toString());
  }

  @Test
  public void reviewingADivisionWithNoPoolChosenShowsTheMessageAndAsksNothing() throws Exception {
    // The intent is built by hand with a division JSON that carries only a correct count of one,
    // plus the test id, so no results screen is needed.
    Intent popup = new Intent(server.app, SubscriptionPopupActivity.class).putExtra("navigateTo", ReviewQuestionsFragment.TAG)
        .putExtra(QbankConstants.PERFORMANCE_DIVISION, "{\"divId\": 12, \"divName\": \"Anatomy\", \"correctCount\": 1}").putExtra("TEST_ID", 2);
    SubscriptionPopupActivity reviewQuestions = Robolectric.buildActivity(SubscriptionPopupActivity.class, popup).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((LinearLayout) reviewQuestions.findViewById(R.id.questionPoolLayout)).getChildAt(0).performClick();
    reviewQuestions.findViewById(R.id.reviewButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ArrayList<View> message = new ArrayList<>();
    reviewQuestions.getWindow().getDecorView().findViewsWithText(message, reviewQuestions.getString(R.string.review_questions_error), View.FIND_VIEWS_WITH_TEXT);
    // The error text is found anywhere in the window by its string resource, and no activity may
    // have been started.
    assertEquals(View.VISIBLE, message.get(0).getVisibility());
    assertNull(shadowOf(reviewQuestions).peekNextStartedActivity());
  }

  @Test
  public void aGoodScoreOffersTheRatingOnceAndItsFeedbackReachesTheServerAsATicket() throws Exception {
    SubscriptionActivity activity = openResults("Respiratory and renal");
    // A good score shows the rating prompt on its own, as a fragment under its TAG, so the test
    // waits for it.
    SignedInServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG) != null);
    // Once the prompt has been shown, the server has already cleared this subscription's rating
    // eligibility, which is what stops a second offer.
    assertFalse(server.server.model().subscription(101).isEligibleToRate);
    CustomPopupWindowFragment rating = (CustomPopupWindowFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG);
    // Tags pick the feedback path and then its send button.
    rating.getView().findViewWithTag("rate_feedback").performClick();
    ((EditText) rating.getView().findViewById(R.id.userFeedbackEditTxt)).setText("More renal questions, please");
    rating.getView().findViewWithTag("rate_usr_feedback").performClick();
    SignedInServer.await(() -> !server.server.model().tickets.isEmpty());
    JsonObject ticket = server.server.model().tickets.get(0);
    assertEquals("More renal questions, please", ticket.get("Description").getAsString());
    // The ticket's name is the user's display name followed by the user id.
    assertEquals("Alice(UserID: 1)", ticket.get("Name").getAsString());

    // the prompt is not offered again
    SubscriptionActivity again = openResults("Respiratory and renal");
    // The second open waits for the full table, so the missing prompt cannot just be one that is
    // still loading.
    SignedInServer.await(() -> resultRows(again).size() == 6);
    assertNull(again.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG));
  }
}
