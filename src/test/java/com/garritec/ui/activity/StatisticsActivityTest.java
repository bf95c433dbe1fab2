/*
 * Starts a test in the player for alice and opens the statistics tool on the question shown. It
 * checks the header and that the tool lists two answer rows with their letters and percentages.
 * Closing the tool must put the closed flag in its result.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void showsTheAnswerSharesOfTheQuestionShown() {
    LaunchTestActivity player = server.play(1);
    // `openTool` presses the given tool button in the player and returns the activity it started,
    // typed as requested.
    StatisticsActivity statistics = SignedInServer.openTool(player, R.id.statisticsToolBtn, StatisticsActivity.class);

    // question 1001 ended in three seed tests: answered B, its correct answer, by alice and bob, A by carol
    assertEquals("Top 2 User Answers", ((TextView) statistics.findViewById(R.id.statisticsTV)).getText().toString());
    ListView rows = statistics.findViewById(R.id.generateStatisticsList);
    // Only two answers were ever given to this question, so two rows are shown even though the
    // header offers two.
    assertEquals(2, rows.getAdapter().getCount());
    // Two of three answers are B, 2/3 = 66.7 shown as "67 %", and one is A, 1/3 = 33.3 shown as
    // "33 %"; the larger share comes first.
    String[][] shares = {{"B", "67 %"}, {"A", "33 %"}};
    for (int i = 0; i < shares.length; i++) {
      // A null convertView makes the adapter build each row afresh, so each row's texts come from
      // its own position.
      View row = rows.getAdapter().getView(i, null, rows);
      assertEquals(shares[i][0], ((TextView) row.findViewById(R.id.userAnswerChoice)).getText().toString());
      assertEquals(shares[i][1], ((TextView) row.findViewById(R.id.percent)).getText().toString());
    }

    statistics.closeStatistics(null);
    assertTrue(shadowOf(statistics).getResultIntent().getBooleanExtra("isPopupWindowActivityClosed", false));
  }
}
