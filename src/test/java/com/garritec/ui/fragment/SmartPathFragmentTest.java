/*
 * Checks the SmartPath list built from a CPA account's finished tests. The tests cover each row's
 * title, status with recommendation, score against target and question counts, the status filter
 * shown in a popup window, and a row tap opening LecturePopupWindowActivity on that row's lecture.
 * row() takes a row's second child, a group of texts, and joins its children 0, 1, 2 and 4 with "
 * | ". It skips child 3, so the expected strings depend on that child order.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LecturePopupWindowActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.QbankEnums;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SmartPathFragmentTest {

  @Rule
  public SignedInServer server = new SignedInServer("carol@example.com", "carol-pass3");

  /** Title, status and recommendation, score and questions of the row at the position. */
  private static String row(RecyclerView list, int position) {
    // Child 1 of the row is the group that holds its texts.
    ViewGroup texts = (ViewGroup) ((ViewGroup) list.getChildAt(position)).getChildAt(1);
    StringBuilder row = new StringBuilder();
    for (int i : new int[] {0, 1, 2, 4}) {
      // The separator follows every part except child 4, the last.
      row.append(((TextView) texts.getChildAt(i)).getText()).append(i < 4 ? " | " : "");
    }
    return row.toString();
  }

  @Test
  public void theDrawersSmartPathRowsAreComputedFromTheTestsTakenAndTheFilterKeepsOneStatus() throws Exception {
    SubscriptionActivity activity = server.open("SmartPath");
    RecyclerView list = activity.findViewById(R.id.smartpathRecyclerView);
    // One row per division, 61 to 64.
    SignedInServer.await(() -> list.getChildCount() == 4);
    // carol's ended CPA tests: division 61 both right, 62 one of two, 63 all three, 64 two of three
    assertEquals("Internal control frameworks | On Target: Keep the topic fresh with a short mixed test. | Score: 100% (target 75%) | Questions: 2 of 2 (target 2)", row(list, 0));
    // One of two right gives 50%, under the 70% target, so Below Target.
    assertEquals("Elasticity and market structures | Below Target: Review the lecture and answer more of its questions. | Score: 50% (target 70%) | Questions: 2 of 2 (target 2)", row(list, 1));
    assertEquals("Managing working capital | On Target: Keep the topic fresh with a short mixed test. | Score: 100% (target 75%) | Questions: 3 of 3 (target 3)", row(list, 2));
    // Two of three right gives 67%, under 80%; answering 3 against a target of 2 does not lift the
    // status.
    assertEquals("IT security basics | Below Target: Review the lecture and answer more of its questions. | Score: 67% (target 80%) | Questions: 3 of 3 (target 2)", row(list, 3));

    activity.findViewById(R.id.filterByBtn).performClick();
    // The filter is a PopupWindow, fetched as the latest one the application's shadow recorded.
    PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    // Each status option's view id is the enum's status type id.
    filter.getContentView().findViewById(QbankEnums.CpaStatusTypes.BELOW_TARGET.getStatusTypeId()).performClick();
    // Below Target keeps the 50% and 67% rows, so IT security basics moves to position 1.
    SignedInServer.await(() -> list.getChildCount() == 2);
    assertEquals("IT security basics", ((TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getChildAt(0)).getText().toString());
  }

  @Test
  public void aRowTapShowsItsLectureInTheLectureWindow() throws Exception {
    SubscriptionActivity activity = server.open("SmartPath");
    RecyclerView list = activity.findViewById(R.id.smartpathRecyclerView);
    SignedInServer.await(() -> list.getChildCount() == 4);
    // The third row is Managing working capital.
    list.getChildAt(2).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(LecturePopupWindowActivity.class.getName(), intent.getComponent().getClassName());
    LecturePopupWindowActivity window = Robolectric.buildActivity(LecturePopupWindowActivity.class, intent).setup().get();
    // The lecture header is filled in after the window loads, so it is awaited.
    SignedInServer.await(() -> "CPA BEC Review 2.01 Managing working capital".equals(((TextView) window.findViewById(R.id.lectureViewtextHeader)).getText().toString()));
  }
}
