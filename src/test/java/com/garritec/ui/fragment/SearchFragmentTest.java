/*
 * Exercises the drawer's Search screen against the rule's server. It covers a keyword search, the
 * subject filter, opening a result in LaunchTestActivity, a search with no matches and an empty
 * search. search() clears earlier dialogs, types and submits the words, waits for the answering
 * dialog, records its text and dismisses it. clickItem() forces a layout of the filter ListView so
 * its rows exist before it clicks one. The player is finally built from the started intent to
 * check it opens on the second of the three results.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.databinding.ReviewTestListItemBinding;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.ui.activity.SubscriptionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SearchFragmentTest {

  @Rule
  public SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /** Types the words, presses search and returns the message of the dialog that answers. */
  private static String search(SubscriptionActivity activity, String words) throws Exception {
    // Clearing the shadow's record stops the await from returning a dialog left by an earlier
    // search.
    ShadowAlertDialog.reset();
    ((EditText) activity.findViewById(R.id.searchEditText)).setText(words);
    activity.findViewById(R.id.searchImgView).performClick();
    SignedInServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Title and message joined with ": ", giving for example "Search Results: 3 result(s)
    // matched".
    String message = shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return message;
  }

  /** Lays the list out and clicks the row with the label, as a tap does. */
  private static void clickItem(ListView items, String label) {
    shadowOf(Looper.getMainLooper()).idle();
    // A ListView creates its row views only once measured and laid out, so the rows are looked up
    // after this forced 1000 by 1000 pass.
    items.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    items.layout(0, 0, 1000, 1000);
    for (int i = 0; i < items.getChildCount(); i++) {
      if (label.equals(((TextView) items.getChildAt(i).findViewById(R.id.label)).getText().toString())) {
        // The row index is passed as both position and id; every row whose label matches is
        // clicked.
        items.performItemClick(items.getChildAt(i), i, i);
      }
    }
  }

  @Test
  public void theDrawersSearchFindsTheQuestionsOfTheTestsTakenWithTheWordAndOpensOneInThePlayer() throws Exception {
    SubscriptionActivity activity = server.open("Search");

    // airway is in questions 1006-1008 of alice's tests and in 1018, which she has not taken
    assertEquals("Search Results: 3 result(s) matched", search(activity, "\"airway\""));
    RecyclerView list = activity.findViewById(R.id.searchQuestionRecyclerView);
    SignedInServer.await(() -> list.getChildCount() == 3);
    for (int i = 0; i < 3; i++) {
      ReviewTestListItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
      // Rows come back in question order: 1006, 1007, 1008.
      assertEquals(1006 + i, row.getQuestion().getQuestionIndex());
    }

    // narrowed to one subject, the list keeps that subject's question; Clear brings back all
    activity.findViewById(R.id.filterByBtn).performClick();
    activity.findViewById(R.id.subjectTextHeader).performClick();
    ListView subjects = activity.findViewById(R.id.filterItemList);
    // "Select All" is pressed before Pharmacology; after the two clicks Pharmacology is the only
    // subject chosen, as the next assertions show.
    clickItem(subjects, "Select All");
    clickItem(subjects, "Pharmacology");
    activity.findViewById(R.id.doneFilterTv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Pharmacology", ((TextView) activity.findViewById(R.id.subjectText)).getText().toString());
    // getItemCount counts adapter items, so this check does not wait on layout.
    assertEquals(1, list.getAdapter().getItemCount());
    activity.findViewById(R.id.filterByBtn).performClick();
    activity.findViewById(R.id.clearFilterTv).performClick();
    activity.findViewById(R.id.doneFilterTv).performClick();
    SignedInServer.await(() -> list.getChildCount() == 3);
    // Clearing and applying the filter again leaves the list with a single item decoration.
    assertEquals(1, list.getItemDecorationCount());

    ReviewTestListItemBinding second = DataBindingUtil.getBinding(list.getChildAt(1));
    // The second row holds question 1007.
    second.questionAndExplanationBtn.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
    // Index 1 is the second of the three results.
    assertEquals(1, player.getIntExtra("REVIEW_QUESTION_INDEX", -1));
    assertTrue(player.getBooleanExtra("IS_REVIEW_MODE", false) && player.getBooleanExtra("IS_SEARCH_MODE", false));
    // The search key is kept in app state with its quotes.
    assertEquals("\"airway\"", server.app.getSearchCriteria().getSearchKey());
    assertTrue(activity.isFinishing());
    // Building the player from the same intent shows "2 of 3" and question 1007's text, tying
    // index 1 to the middle result.
    LaunchTestActivity launchTest = Robolectric.buildActivity(LaunchTestActivity.class, player).setup().get();
    assertEquals("2 of 3", ((TextView) launchTest.findViewById(R.id.questionNumberTextView)).getText().toString());
    assertEquals(server.server.model().question(1007).questionText, ((TextView) launchTest.findViewById(R.id.questionTextView)).getText().toString());
  }

  @Test
  public void aSearchWithoutMatchesHidesTheEarlierSearchsHeaderAndFilter() throws Exception {
    SubscriptionActivity activity = server.open("Search");
    assertEquals("Search Results: 3 result(s) matched", search(activity, "\"airway\""));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.filterByBtn).getVisibility());
    // Only the start is compared; the no-match message goes on after it.
    assertTrue(search(activity, "zebra").startsWith("Search Results: We were unable to find any question"));
    assertEquals(View.GONE, activity.findViewById(R.id.searchQuestionHeader).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.filterByBtn).getVisibility());
  }

  @Test
  public void anEmptySearchShowsTheServersMessage() throws Exception {
    SubscriptionActivity activity = server.open("Search");
    // The empty keyword still reaches the server, and its error comes back as a dialog titled
    // "Search Error".
    assertEquals("Search Error: keyword is required", search(activity, ""));
  }
}
