package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.AnswerStatistics;
import com.garritec.retrofit.SignedInServer;

import java.util.List;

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
    List<AnswerStatistics> expected = server.app.getGeneratedTest().getQuestionList().get(0).getAnswerStatistics();
    StatisticsActivity statistics = SignedInServer.openTool(player, R.id.statisticsToolBtn, StatisticsActivity.class);

    assertEquals("Top " + expected.size() + " User Answers", ((TextView) statistics.findViewById(R.id.statisticsTV)).getText().toString());
    ListView rows = statistics.findViewById(R.id.generateStatisticsList);
    assertEquals(expected.size(), rows.getAdapter().getCount());
    for (int i = 0; i < expected.size(); i++) {
      View row = rows.getAdapter().getView(i, null, rows);
      assertEquals(expected.get(i).getUserAnswer(), ((TextView) row.findViewById(R.id.userAnswerChoice)).getText().toString());
      assertEquals(expected.get(i).getPercentage() + " %", ((TextView) row.findViewById(R.id.percent)).getText().toString());
    }
    // question 1001 was answered B, its correct answer, in every seed test that ended with it
    assertEquals("B", expected.get(0).getUserAnswer());

    statistics.closeStatistics(null);
    assertTrue(shadowOf(statistics).getResultIntent().getBooleanExtra("isPopupWindowActivityClosed", false));
  }
}
