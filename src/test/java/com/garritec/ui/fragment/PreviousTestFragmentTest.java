/*
 * Tests the Previous Tests list, its options and filters, and the Assessment screen of a
 * simulation form. Helpers choose a drawer item by tag and wait for an exact row count. They lay
 * the list out at a fixed size so each row's view holder exists, and they read dialogs through
 * Robolectric's shadows. Finished tests open an options dialog whose actions rename the test or
 * launch LaunchTestActivity in review mode. A simulation block that has not started asks for
 * confirmation before launching. Checks cover both what the screens show and what the stub
 * server's model stores.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.GeneratedTest;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Previous tests and the Assessment screen, from the drawer of a seed user's
 * subscription, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviousTestFragmentTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /** Signs in as gina, whose simulation form has block 1 ended and block 2 not started. */
  private SubscriptionActivity openSimulationForm() {
    // Switching user replaces the rule's default sign-in; opening with no item leaves the drawer
    // choice to openList.
    server.signIn("gina@example.com", "gina-pass8");
    return server.open();
  }

  /** Chooses the drawer item and waits for the list to show that many rows. */
  private static RecyclerView openList(SubscriptionActivity activity, String item, int rows) {
    ((ViewGroup) activity.findViewById(R.id.drawerItems)).findViewWithTag(item).performClick();
    // Idling commits the fragment transaction before the list view is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.previousTestRecylerView);
    // The count must match exactly, so a user with more or fewer tests than expected fails this
    // wait.
    SignedInServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    return list;
  }

  private static View row(RecyclerView list, int position) {
    // A 3000 pixel height is enough for every row, so findViewHolderForAdapterPosition returns a
    // holder; positions outside the layout would give null.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 3000);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  private static List<String> titles(RecyclerView list) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Titles read "number - name", such as "2 - Respiratory and renal", and numbers splits off
      // the part before " - ".
      titles.add(text(row(list, i), R.id.testIndex));
    }
    return titles;
  }

  /** The options dialog of a row. */
  private static AlertDialog options(RecyclerView list, int position) {
    // For a finished test the click opens the options dialog; for a simulation block that has not
    // started it opens the start confirmation instead.
    row(list, position).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** The "N Tests" text of the list's toolbar. */
  private static String count(SubscriptionActivity activity) {
    // The toolbar's first child is a row whose first text is the count, which stays plural even
    // for one test.
    ViewGroup titleRow = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.previousTestToolbar)).getChildAt(0);
    return ((TextView) titleRow.getChildAt(0)).getText().toString();
  }

  @Test
  public void theListShowsTheSeedUsersTestsWithTheirScoresNewestFirst() {
    SubscriptionActivity activity = server.open();
    RecyclerView list = openList(activity, "Previous Tests", 3);
    assertEquals("Previous Tests", activity.getSupportActionBar().getTitle().toString());
    assertEquals("3 Tests", count(activity));
    // Alice's tests 3 (suspended), 2 (5 of 6 answers right) and 1 (4 of 6 right)
    String[][] rows = {{"3 - #3", "4 Questions", "03/12/2025 08:05:00 AM", null},
        {"2 - Respiratory and renal", "6 Questions", "03/09/2025 07:40:00 PM", "83%"}, {"1 - #1", "6 Questions", "03/02/2025 09:15:00 AM", "67%"}};
    // Rows are newest first; null marks the suspended test, which shows a resume button instead of
    // a score. 5 of 6 right rounds to 83% and 4 of 6 to 67%.
    for (int i = 0; i < rows.length; i++) {
      View row = row(list, i);
      assertEquals(rows[i][0], text(row, R.id.testIndex));
      assertEquals(rows[i][1], text(row, R.id.noOfQuestions));
      assertEquals(rows[i][2], text(row, R.id.testDate));
      assertEquals(rows[i][3] != null, row.findViewById(R.id.prevTestScorePerLayout).getVisibility() == View.VISIBLE);
      assertEquals(rows[i][3] == null, row.findViewById(R.id.previousTestResume).getVisibility() == View.VISIBLE);
      if (rows[i][3] != null) assertEquals(rows[i][3], text(row, R.id.previousTestScorePer));
    }
    // The mode label and the mode value are separate views whose texts join into one phrase.
    assertEquals("(Untimed, Unused)", text(row(list, 0), R.id.testModeTxt) + text(row(list, 0), R.id.modeTV));
  }

  @Test
  public void aUserWithNoTestsIsToldToCreateOne() {
    server.signIn("dave@example.com", "dave-pass4");
    SubscriptionActivity activity = server.open();
    ((ViewGroup) activity.findViewById(R.id.drawerItems)).findViewWithTag("Previous Tests").performClick();
    SignedInServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("No Test Records Found", shadowOf(dialog).getTitle().toString());
    assertEquals("Press 'CREATE TEST' to generate a new test.", shadowOf(dialog).getMessage().toString());
    // With no tests the list attaches no row views.
    assertEquals(0, ((RecyclerView) activity.findViewById(R.id.previousTestRecylerView)).getChildCount());
  }

  @Test
  public void renameShowsTheNewNameAndTheServerKeepsItButRefusesAnEmptyName() {
    SubscriptionActivity activity = server.open();
    RecyclerView list = openList(activity, "Previous Tests", 3);
    // Position 2 is the oldest test, which is the model's first entry; its name is stored
    // HTML-escaped but shown as typed.
    rename(activity, options(list, 2), "Cardiac <review>");
    SignedInServer.await(() -> text(row(list, 2), R.id.testIndex).equals("1 - Cardiac <review>"));
    assertEquals("Cardiac &lt;review&gt;", server.server.model().tests.get(0).testName);

    // A blank name is refused: an error dialog with an OK button appears, and both the row and the
    // stored name keep the previous value.
    rename(activity, options(list, 2), "  ");
    // The OK button text tells the error dialog apart from the options dialog that opened just
    // before.
    SignedInServer.await(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().equals("OK"));
    assertEquals("testName is required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertEquals("1 - Cardiac <review>", text(row(list, 2), R.id.testIndex));
    assertEquals("Cardiac &lt;review&gt;", server.server.model().tests.get(0).testName);
  }

  private static void rename(SubscriptionActivity activity, AlertDialog options, String name) {
    options.findViewById(R.id.editTestNameBtn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The rename popup is a fragment found by its TAG, so its views come from getView rather than
    // from a dialog.
    CustomPopupWindowFragment popup = (CustomPopupWindowFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG);
    ((EditText) popup.getView().findViewById(R.id.editTestNameET)).setText(name);
    popup.getView().findViewById(R.id.editTestNameOkBtn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void sortAndNarrowByChangeTheOrderAndTheRowsAndClearUndoesThem() {
    SubscriptionActivity activity = server.open();
    RecyclerView list = openList(activity, "Previous Tests", 3);
    activity.findViewById(R.id.sortIcon).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog sheet = ShadowDialog.getLatestDialog();
    ViewGroup sortRows = sheet.findViewById(R.id.sortByHeaderLayout);
    assertEquals("Test Mode", text(sortRows.getChildAt(3), R.id.label));
    // The sort rows are taken by index: 3 is Test Mode and 1 is Score %. Sorting by mode orders
    // Timed (test 2), Tutor (test 1) and Untimed (test 3).
    sortRows.getChildAt(3).findViewById(R.id.radio_button_appCompat).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Timed, Tutor, Untimed
    assertEquals(List.of("2", "1", "3"), numbers(titles(list)));
    // Score % then: its radio button alone is checked
    sortRows.getChildAt(1).findViewById(R.id.radio_button_appCompat).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The sort options are single choice, so checking Score % unchecks Test Mode.
    for (int i = 0; i < sortRows.getChildCount(); i++) {
      assertEquals(i == 1, ((RadioButton) sortRows.getChildAt(i).findViewById(R.id.radio_button_appCompat)).isChecked());
    }

    // question mode: none but Unused leaves the tests of unused questions only
    sheet.findViewById(R.id.questionModeHeader).performClick();
    ListView modes = sheet.findViewById(R.id.filterItemList);
    assertEquals("Any", modes.getAdapter().getItem(0));
    // Clicking Any first clears it, then Unused at position 2 is checked; each item's checkBoxTV
    // tag reports "check" or "uncheck", and only tests 1 and 3 remain.
    clickItem(modes, 0);
    clickItem(modes, 2);
    assertEquals("check", modes.getAdapter().getView(2, null, modes).findViewById(R.id.checkBoxTV).getTag());
    assertEquals("uncheck", modes.getAdapter().getView(3, null, modes).findViewById(R.id.checkBoxTV).getTag());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("1", "3"), numbers(titles(list)));
    // Going back shows the chosen mode as the question-mode summary on the main sheet.
    sheet.findViewById(R.id.filterBack).performClick();
    assertEquals("Unused", text(sheet.getWindow().getDecorView(), R.id.quesionModeText));

    // Clear restores newest-first order and the Any mode.
    sheet.findViewById(R.id.clearFilterTv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("3", "2", "1"), numbers(titles(list)));
    assertEquals("Any", text(sheet.getWindow().getDecorView(), R.id.quesionModeText));
  }

  private static void clickItem(ListView listView, int position) {
    // The item view is built fresh from the adapter, and its position doubles as the row id.
    listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
  }

  @Test
  public void searchKeepsTheTestsThatMatch() {
    SubscriptionActivity activity = server.open();
    RecyclerView list = openList(activity, "Previous Tests", 3);
    // The search bar stays hidden until the search icon is tapped; the upper-case "RENAL" still
    // matches, so search ignores case.
    assertEquals(View.GONE, activity.findViewById(R.id.searchViewLayout).getVisibility());
    activity.findViewById(R.id.searchIcon).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.searchViewLayout).getVisibility());
    ((SearchView) activity.findViewById(R.id.searchView)).setQuery("RENAL", true);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("2 - Respiratory and renal"), titles(list));
    assertEquals("1 Tests", count(activity));
  }

  private static List<String> numbers(List<String> titles) {
    List<String> numbers = new ArrayList<>();
    // Only the first piece is kept, so a name that itself contains " - " still yields the test
    // number.
    for (String title : titles) numbers.add(title.split(" - ")[0]);
    return numbers;
  }

  @Test
  public void startReviewOfAFinishedTestOpensTheTestPlayerInReviewMode() {
    SubscriptionActivity activity = server.open();
    RecyclerView list = openList(activity, "Previous Tests", 3);
    AlertDialog options = options(list, 1);
    // The options of a finished test offer Results & Analysis and a visible rename button.
    assertEquals("Results & Analysis", text(options.getWindow().getDecorView(), R.id.prevDialogReviewBtn));
    assertEquals(View.VISIBLE, options.findViewById(R.id.editTestNameBtn).getVisibility());
    options.findViewById(R.id.startReviewBtn).performClick();
    // Review starts asynchronously, so this waits until an intent is recorded;
    // getNextStartedActivity then consumes it.
    SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
    assertTrue(player.getBooleanExtra("IS_REVIEW_MODE", false));
    assertTrue(player.getBooleanExtra("IS_START_REVIEW", false));
    // The default of true means a pass shows that isSim was sent explicitly as false.
    assertFalse(player.getBooleanExtra("isSim", true));
    // The chosen test is kept on the application object; id 2 is the second row.
    GeneratedTest test = server.app.getGeneratedTest();
    assertEquals(2, test.getTestId());
    assertTrue(activity.isFinishing());
    // The player is built from the same intent to check that it opens on the first question of
    // test 2.
    LaunchTestActivity shown = Robolectric.buildActivity(LaunchTestActivity.class, player).setup().get();
    assertEquals("A long-time smoker has a low FEV1/FVC ratio and a high total lung capacity. Which change underlies these findings?",
        text(shown.getWindow().getDecorView(), R.id.questionTextView));
    // 1008 was answered C, its right answer is B: C is chosen, B ticked, and neither can be changed
    shown.findViewById(R.id.nextQuestionButton).performClick();
    // Choices are read by child index: 1 is B and 2 is C. The right answer gains a check mark, and
    // the chosen wrong one stays checked but disabled.
    ViewGroup choices = shown.findViewById(R.id.answerChoicesLayout);
    assertTrue(((CompoundButton) choices.getChildAt(2)).isChecked());
    assertEquals("B. Respiratory bronchioles \u2713", ((TextView) choices.getChildAt(1)).getText().toString());
    assertEquals("C. Segmental bronchi", ((TextView) choices.getChildAt(2)).getText().toString());
    assertFalse(choices.getChildAt(2).isEnabled());
  }

  @Test
  public void aSimulationBlockStartsAfterItsConfirmationInTheTestPlayer() {
    SubscriptionActivity activity = openSimulationForm();
    RecyclerView list = openList(activity, activity.getString(R.string.nav_item_sim_previous), 2);
    assertEquals(activity.getString(R.string.nav_item_sim_previous), activity.getSupportActionBar().getTitle().toString());
    // Block 2, at position 1, has not started, so its action button reads Start.
    assertEquals("Block 2", text(row(list, 1), R.id.testIndex));
    assertEquals("Start", text(row(list, 1), R.id.previousTestResume));

    row(list, 1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Do you want to START this block of the simulation?", shadowOf(confirm).getTitle().toString());
    // Confirming launches the player as a simulation of form 201 with no review flag.
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
    assertTrue(player.getBooleanExtra("isSim", false));
    assertEquals(201, player.getIntExtra("FORM_ID", 0));
    assertFalse(player.hasExtra("IS_REVIEW_MODE"));
  }

  @Test
  public void theAssessmentOfASimulationFormShowsTheScreenOfEachTab() {
    SubscriptionActivity activity = openSimulationForm();
    ((ViewGroup) activity.findViewById(R.id.drawerItems)).findViewWithTag(AssessmentFragment.TAG).performClick();
    // Idling lets the Assessment fragment and its tabs be created before they are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("NCLEX-RN Readiness Assessment", activity.getSupportActionBar().getTitle().toString());
    TabLayout tabs = activity.findViewById(R.id.tabLayout);
    // Each tab label is also the tag of the fragment it places in fragment_container_body, and the
    // classes follow the same order.
    String[] tags = {"Previous Tests", "Overall", "Reports", "Score Report"};
    Class<?>[] screens = {PreviousTestFragment.class, OverallPerformanceFragment.class, ReportsFragment.class, SimPerformanceFragment.class};
    assertEquals(tags.length, tabs.getTabCount());
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    for (int i = 0; i < tags.length; i++) {
      tabs.getTabAt(i).select();
      shadowOf(Looper.getMainLooper()).idle();
      Fragment screen = fragmentManager.findFragmentById(R.id.fragment_container_body);
      assertEquals(screens[i], screen.getClass());
      assertEquals(tags[i], screen.getTag());
      // Every tab's screen gets the form id and the assessment flag in its arguments.
      assertEquals(201, screen.getArguments().getInt("FORM_ID"));
      assertTrue(screen.getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN"));
    }
  }
}
