package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.CumPerformanceResult;
import com.garritec.repositories.PerformanceRepository;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.QbankEnums;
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

  /** Alice has ended two Step 1 tests and suspended a third. */
  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void theStatisticsAndUsageCapsulesShowWhatTheServerComputed() throws Exception {
    SubscriptionActivity activity = server.open("Overall");
    OverallPerformanceViewModel viewModel = ViewModelProviders.of(activity).get(OverallPerformanceViewModel.class.getCanonicalName(), OverallPerformanceViewModel.class);
    SignedInServer.await(() -> !viewModel.isLoading.get());
    CumPerformanceResult expected = expected();
    ExpandableListView list = activity.findViewById(R.id.expandableListView);
    assertEquals(Arrays.asList("Your Score", "Total Correct", "" + expected.getCorrectCount(), "Total Incorrect", "" + expected.getIncorrectCount(),
        "Total Omitted", "" + expected.getOmittedCount(), "Answer Changes", "Correct to Incorrect", "" + expected.getCorrecttoincorrect(),
        "Incorrect to Correct", "" + expected.getIncorrecttocorrect(), "Incorrect to Incorrect", "" + expected.getIncorrecttoincorrect()),
        rows(list).subList(0, 14));
    assertTrue(rows(list).contains(String.format("Your Score (%d%s rank)", expected.getOverallPercentileRank(), expected.getOverallPercentileRankTrailingLetters())));

    ViewGroup capsules = activity.findViewById(R.id.overallTypeSelector);
    capsules.getChildAt(1).performClick();
    assertTrue(capsules.getChildAt(1).isSelected());
    assertEquals(Arrays.asList("QBank Usage", "Used Questions", "" + expected.getUsedQuestionCount(), "Unused Questions", "" + expected.getUnusedQuestionCount(),
        "Total Questions", "" + expected.getTotalQuestionCount(), "Test Count", "Test Created", "" + expected.getTotalTestsCreated(),
        "Tests Completed", "" + expected.getTotalTestsCompleted(), "Suspended Tests", "" + expected.getTotalTestsSuspended()), rows(list));
    assertEquals(3, expected.getTotalTestsCreated());
  }

  @Test
  @Config(qualifiers = "sw600dp")
  public void onATabletEveryBlockAndThePercentileSectionShow() throws Exception {
    SubscriptionActivity activity = server.open("Overall");
    View percentile = activity.findViewById(R.id.percentileSection);
    SignedInServer.await(() -> percentile.getVisibility() == View.VISIBLE);
    CumPerformanceResult expected = expected();
    List<String> texts = SignedInServer.texts(activity.findViewById(R.id.statSection2));
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("QBank Usage", "Used Questions", "" + expected.getUsedQuestionCount(), "Suspended Tests", "" + expected.getTotalTestsSuspended())));
    texts = SignedInServer.texts(percentile);
    assertTrue(texts.toString(), texts.contains(String.format("Median Score (%d%s rank)", expected.getAvgPercentileRank(), expected.getAvgPercentileRankTrailingLetters())));
    assertTrue(texts.contains(expected.getAvgPercentileScore() + "%"));
  }

  @Test
  public void aUserWithoutTestsIsToldToCreateOne() throws Exception {
    server.signIn("dave@example.com", "dave-pass4");
    server.open("Overall");
    SignedInServer.await(() -> SignedInServer.dialog() != null);
    assertEquals("No Test Records Found: Press 'CREATE TEST' to generate a new test and 'End' to submit for scoring.", SignedInServer.dialog());
  }

  private CumPerformanceResult expected() {
    return new PerformanceRepository(server.app.getApiService()).getOverallPerformance(1, 0, false, QbankEnums.TopLevelProduct.USMLE).blockingFirst().get(0);
  }

  /** The group and child texts of the list, every group open. */
  private static List<String> rows(ExpandableListView list) {
    List<String> rows = new ArrayList<>();
    for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
      rows.addAll(SignedInServer.texts(list.getExpandableListAdapter().getGroupView(group, true, null, list)));
      for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(group); child++) {
        rows.addAll(SignedInServer.texts(list.getExpandableListAdapter().getChildView(group, child, false, null, list)));
      }
    }
    rows.removeIf(text -> text.equals(list.getContext().getString(R.string.fa_up_arrow)) || text.equals(list.getContext().getString(R.string.radio_checked_mark)) || text.isEmpty());
    return rows;
  }
}
