/*
 * Tests the Overall performance screen against a stub server whose seed data fixes every expected
 * figure. On a phone the figures sit in an ExpandableListView, which rows flattens into one list
 * of labels and values. The capsule selector switches between the statistics and the usage blocks.
 * A tablet configuration shows all blocks at once plus a percentile section, and a user without
 * tests gets a dialog instead.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.viewmodel.OverallPerformanceViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OverallPerformanceFragmentTest {

  /**
   * Alice has ended two Step 1 tests and suspended a third: 9 answers right, 2 wrong, 1 omitted;
   * one answer changed from right to wrong, two from wrong to right; 16 of the 20 questions used.
   * Her 75% is the middle score of the three users of Step 1 (bob 100%, carol 50%).
   */
  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void theStatisticsAndUsageCapsulesShowWhatTheServerComputed() throws Exception {
    SubscriptionActivity activity = server.open("Overall");
    // The view model is fetched under its canonical class name, so the isLoading flag watched here
    // must belong to the instance the screen fills.
    OverallPerformanceViewModel viewModel = ViewModelProviders.of(activity).get(OverallPerformanceViewModel.class.getCanonicalName(), OverallPerformanceViewModel.class);
    SignedInServer.await(() -> !viewModel.isLoading.get());
    ExpandableListView list = activity.findViewById(R.id.expandableListView);
    // The first fourteen texts are the score block; 9 right, 2 wrong and 1 omitted make up the 12
    // answers, and the rank rows follow them.
    assertEquals(Arrays.asList("Your Score", "Total Correct", "9", "Total Incorrect", "2", "Total Omitted", "1", "Answer Changes",
        "Correct to Incorrect", "1", "Incorrect to Correct", "2", "Incorrect to Incorrect", "0"), rows(list).subList(0, 14));
    // The middle score of three users is ranked 50th.
    assertTrue(rows(list).contains("Your Score (50th rank)"));

    ViewGroup capsules = activity.findViewById(R.id.overallTypeSelector);
    // The second capsule switches to usage: 16 used plus 4 unused make 20 questions, and 3 created
    // tests are 2 completed plus 1 suspended.
    capsules.getChildAt(1).performClick();
    assertTrue(capsules.getChildAt(1).isSelected());
    assertEquals(Arrays.asList("QBank Usage", "Used Questions", "16", "Unused Questions", "4", "Total Questions", "20", "Test Count",
        "Test Created", "3", "Tests Completed", "2", "Suspended Tests", "1"), rows(list));
  }

  @Test
  @Config(qualifiers = "sw600dp")
  public void onATabletEveryBlockAndThePercentileSectionShow() throws Exception {
    SubscriptionActivity activity = server.open("Overall");
    View percentile = activity.findViewById(R.id.percentileSection);
    // On a tablet the percentile section turning visible is the sign that the data has loaded.
    SignedInServer.await(() -> percentile.getVisibility() == View.VISIBLE);
    List<String> texts = SignedInServer.texts(activity.findViewById(R.id.statSection2));
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("QBank Usage", "Used Questions", "16", "Suspended Tests", "1")));
    texts = SignedInServer.texts(percentile);
    assertTrue(texts.toString(), texts.contains("Median Score (50th rank)"));
    assertTrue(texts.contains("75%"));
  }

  @Test
  public void aUserWithoutTestsIsToldToCreateOne() throws Exception {
    server.signIn("dave@example.com", "dave-pass4");
    server.open("Overall");
    SignedInServer.await(() -> SignedInServer.dialog() != null);
    assertEquals("No Test Records Found: Press 'CREATE TEST' to generate a new test and 'End' to submit for scoring.", SignedInServer.dialog());
  }

  /** The group and child texts of the list, every group open. */
  private static List<String> rows(ExpandableListView list) {
    List<String> rows = new ArrayList<>();
    for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
      // Each group view is built as expanded with no recycled view, so every group's texts are
      // read whether or not it is open on screen.
      rows.addAll(SignedInServer.texts(list.getExpandableListAdapter().getGroupView(group, true, null, list)));
      for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(group); child++) {
        rows.addAll(SignedInServer.texts(list.getExpandableListAdapter().getChildView(group, child, false, null, list)));
      }
    }
    // The arrow and checked-mark glyphs and empty texts are dropped, so only labels and values
    // remain to compare.
    rows.removeIf(text -> text.equals(list.getContext().getString(R.string.fa_up_arrow)) || text.equals(list.getContext().getString(R.string.radio_checked_mark)) || text.isEmpty());
    return rows;
  }
}
