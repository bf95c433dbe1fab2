package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.PerformanceDiv;
import com.garritec.repositories.PerformanceRepository;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportsFragmentTest {

  /** Alice has ended two Step 1 tests. */
  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void theGridShowsTheSubjectsAndSystemsTheServerComputedAndSortsByName() throws Exception {
    SubscriptionActivity activity = server.open("Reports");
    CumPerformanceResult expected = expected();
    TableLayout names = activity.findViewById(R.id.fixed_column);
    SignedInServer.await(() -> names.getChildCount() == expected.getSuperDivList().size());
    assertEquals(divNames(expected.getSuperDivList()), rowNames(names));
    PerformanceDiv first = expected.getSuperDivList().get(0);
    List<String> cells = SignedInServer.texts(((TableLayout) activity.findViewById(R.id.scrollable_part)).getChildAt(0).findViewById(R.id.linearLayout));
    assertEquals(first.getUsedQuestionCount() + "/" + first.getQuestionCount(), cells.get(0));
    assertEquals(first.getCorrectCount() + " (" + (int) first.getCorrectPercent() + "%)", cells.get(1));
    assertEquals(first.getPercentileRank() + first.getPercentileRankTrailingLetters(), cells.get(4));

    // the Systems capsule, then the name header sorts the rows
    ((ViewGroup) activity.findViewById(R.id.reportTypeSelectorCapsuleLayout)).getChildAt(1).performClick();
    SignedInServer.await(() -> rowNames(names).equals(divNames(expected.getDivList())));
    ((ViewGroup) activity.findViewById(R.id.fixed_column_header)).getChildAt(0).performClick();
    List<String> sorted = divNames(expected.getDivList());
    Collections.sort(sorted);
    SignedInServer.await(() -> rowNames(names).equals(sorted));
    assertNotEquals(divNames(expected.getDivList()), sorted);
  }

  @Test
  public void theFilterShowsTheSubjectsOfASystemInsteadOfItsTopics() throws Exception {
    SubscriptionActivity activity = server.open("Reports");
    CumPerformanceResult expected = expected();
    TableLayout names = activity.findViewById(R.id.fixed_column);
    SignedInServer.await(() -> names.getChildCount() == expected.getSuperDivList().size());
    ((ViewGroup) activity.findViewById(R.id.reportTypeSelectorCapsuleLayout)).getChildAt(1).performClick();
    PerformanceDiv system = expected.getDivList().get(0);
    SignedInServer.await(() -> subRowNames(names).equals(divNames(system.getTopics())));

    activity.findViewById(R.id.filterBtn).performClick();
    View panel = activity.findViewById(R.id.filterPopupView);
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals(View.VISIBLE, panel.findViewById(R.id.subjectViewSwitchLayout).getVisibility());
    panel.findViewById(R.id.subjectSwitchButton).performClick();
    panel.findViewById(R.id.updateBtn).performClick();
    SignedInServer.await(() -> subRowNames(names).equals(divNames(system.getSuperDivList())));
    assertEquals(activity.getResources().getColor(R.color.perform_avg_rank), ((TextView) activity.findViewById(R.id.filterBtn)).getCurrentTextColor());
  }

  private CumPerformanceResult expected() {
    return new PerformanceRepository(server.app.getApiService()).getCumulativePerformance(1, 0, false, QbankEnums.TopLevelProduct.USMLE).blockingFirst().get(0);
  }

  private static List<String> divNames(List<PerformanceDiv> divisions) {
    List<String> names = new ArrayList<>();
    for (PerformanceDiv division : divisions) names.add(division.getDivName());
    return names;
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
    return names.getChildCount() == 0 ? new ArrayList<>() : SignedInServer.texts(names.getChildAt(0).findViewById(R.id.table_layout));
  }
}
