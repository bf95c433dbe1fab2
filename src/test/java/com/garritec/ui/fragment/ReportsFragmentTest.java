/*
 * Tests the Reports grid, which pairs a fixed column of row names with a scrollable table of cells
 * that lines up with it row by row. The capsule selector switches between subject and system rows,
 * and the name header sorts the rows. The filter panel swaps the names listed under each row from
 * topics to subjects. Data arrives asynchronously and views update through posted work, so the
 * helpers idle the main looper before each read, and the tests poll until the expected names
 * appear.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportsFragmentTest {

  /**
   * Alice has ended two Step 1 tests; of Anatomy she has answered 1004 and 1008 wrong and 1012
   * right, three of its four questions, the lowest Anatomy score of the three Step 1 users.
   */
  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void theGridShowsTheSubjectsAndSystemsTheServerComputedAndSortsByName() throws Exception {
    SubscriptionActivity activity = server.open("Reports");
    TableLayout names = activity.findViewById(R.id.fixed_column);
    // Four subject rows mean the report has loaded.
    SignedInServer.await(() -> names.getChildCount() == 4);
    assertEquals(List.of("Anatomy", "Physiology", "Pharmacology", "Pathology"), rowNames(names));
    // The cells of the first row, Anatomy: "3/4" is three of its four questions answered, "1
    // (33%)" is one of those three right, and index 4 is the rank among the users of the course.
    List<String> cells = SignedInServer.texts(((TableLayout) activity.findViewById(R.id.scrollable_part)).getChildAt(0).findViewById(R.id.linearLayout));
    assertEquals("3/4", cells.get(0));
    assertEquals("1 (33%)", cells.get(1));
    assertEquals("17th", cells.get(4));

    // the Systems capsule, then the name header sorts the rows
    ((ViewGroup) activity.findViewById(R.id.reportTypeSelectorCapsuleLayout)).getChildAt(1).performClick();
    // Systems first appear in the server's order; clicking the name header then sorts them
    // alphabetically.
    SignedInServer.await(() -> rowNames(names).equals(List.of("Cardiovascular", "Respiratory", "Renal")));
    ((ViewGroup) activity.findViewById(R.id.fixed_column_header)).getChildAt(0).performClick();
    SignedInServer.await(() -> rowNames(names).equals(List.of("Cardiovascular", "Renal", "Respiratory")));
  }

  @Test
  public void theFilterShowsTheSubjectsOfASystemInsteadOfItsTopics() throws Exception {
    SubscriptionActivity activity = server.open("Reports");
    TableLayout names = activity.findViewById(R.id.fixed_column);
    SignedInServer.await(() -> names.getChildCount() == 4);
    ((ViewGroup) activity.findViewById(R.id.reportTypeSelectorCapsuleLayout)).getChildAt(1).performClick();
    // Under the first system, Cardiovascular, the topics are listed until the filter changes them.
    SignedInServer.await(() -> subRowNames(names).equals(List.of("Heart failure", "Arrhythmias")));

    activity.findViewById(R.id.filterBtn).performClick();
    View panel = activity.findViewById(R.id.filterPopupView);
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals(View.VISIBLE, panel.findViewById(R.id.subjectViewSwitchLayout).getVisibility());
    // The switch takes effect only after Update is pressed.
    panel.findViewById(R.id.subjectSwitchButton).performClick();
    panel.findViewById(R.id.updateBtn).performClick();
    SignedInServer.await(() -> subRowNames(names).equals(List.of("Anatomy", "Physiology", "Pharmacology", "Pathology")));
    // The filter button turns the perform_avg_rank color while a filter is applied.
    assertEquals(activity.getResources().getColor(R.color.perform_avg_rank), ((TextView) activity.findViewById(R.id.filterBtn)).getCurrentTextColor());
  }

  private static List<String> rowNames(TableLayout names) {
    shadowOf(Looper.getMainLooper()).idle();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < names.getChildCount(); i++) {
      rows.add(((TextView) names.getChildAt(i).findViewById(R.id.mainTextView)).getText().toString());
    }
    return rows;
  }

  /** The names under the first row. */
  private static List<String> subRowNames(TableLayout names) {
    shadowOf(Looper.getMainLooper()).idle();
    // An empty table gives an empty list rather than failing on getChildAt(0), so the polling can
    // keep waiting.
    return names.getChildCount() == 0 ? new ArrayList<>() : SignedInServer.texts(names.getChildAt(0).findViewById(R.id.table_layout));
  }
}
