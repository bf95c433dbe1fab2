/*
 * Checks the Lecture Notes screen against the stub server's stored notes: listing a course's
 * chapters with their notes, editing a note in the note window, deleting a note by emptying it or
 * from the toolbar, and keeping the chosen course tab across drawer visits. rows() lays out the
 * expandable list and flattens each visible row to its text, and edit() selects a row, opens
 * NotesInWebviewWindowActivity, saves new text and hands the window's result back to the screen.
 * stored() reads the stub model directly, so the tests can wait for the server side of each
 * change.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.NotesInWebviewWindowActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import qbankstub.StubModel;

/**
 * Runs under Robolectric; each test gets its own signed-in rule and stub data.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateNotesForLecturesFragmentTest {

  @Rule
  public final SignedInServer server = new SignedInServer("carol@example.com", "carol-pass3");

  /**
   * Looks only at notes of subscription 304; null means the lecture has no stored note, which is
   * how deletion is detected.
   */
  private String stored(int lectureId) {
    for (StubModel.LectureNote note : server.server.model().lectureNotes) {
      if (note.subscriptionId == 304 && note.lectureId == lectureId) {
        return note.text;
      }
    }
    return null;
  }

  /** The rows of the list as shown: chapters, then "number section: note" for each note. */
  static List<String> rows(ExpandableListView list) {
    // The list is measured and laid out first, because an unlaid list has no child rows to read.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 2000);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) list.getChildAt(i);
      String text = ((TextView) row.getChildAt(0)).getText().toString();
      // A row gets ": note" only when its second child is a non-empty TextView other than the
      // chapter arrow, so chapter rows show just their title.
      rows.add(row.getChildAt(1) instanceof TextView && ((TextView) row.getChildAt(1)).length() > 0 && row.getChildAt(1).getId() != R.id.arrowUpDownTV
          ? text + ": " + ((TextView) row.getChildAt(1)).getText() : text);
    }
    return rows;
  }

  /** Taps the note in the row and edits it in the note window, which saves the text. */
  static void edit(SubscriptionActivity activity, ExpandableListView list, int row, String expectedNote, String newNote) {
    // Tapping a row selects its note, which shows the edit control.
    list.performItemClick(list.getChildAt(row), row, 0);
    if (activity.findViewById(R.id.editNotes).getVisibility() != View.VISIBLE) {
      // the note saved last is still the selected one, which this tap deselected
      list.performItemClick(list.getChildAt(row), row, 0);
    }
    assertEquals(View.VISIBLE, activity.findViewById(R.id.editNotes).getVisibility());
    activity.findViewById(R.id.editNotes).performClick();
    // The edit control starts the window for a result, so the test reads it as an IntentForResult.
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(NotesInWebviewWindowActivity.class.getName(), started.intent.getComponent().getClassName());
    // The existingValue extra carries the note as it is currently shown.
    assertEquals(expectedNote, started.intent.getStringExtra("existingValue"));

    NotesInWebviewWindowActivity window = Robolectric.buildActivity(NotesInWebviewWindowActivity.class, started.intent).setup().get();
    ((TextView) window.findViewById(R.id.notesEditText)).setText(newNote);
    window.findViewById(R.id.saveButton).performClick();
    assertTrue(window.isFinishing());
    // The window's result is passed back to the screen, which then saves the text to the server.
    SignedInServer.returnTo(activity, window);
  }

  @Test
  public void aLectureNoteIsSavedAndReadBackAndAnEmptiedOrDeletedNoteIsGoneAtTheServer() throws Exception {
    SubscriptionActivity activity = server.open("Lecture Notes");
    ExpandableListView list = activity.findViewById(R.id.generateNotesList);
    SignedInServer.await(() -> list.getExpandableListAdapter() != null);
    assertEquals("Lecture Notes", activity.getSupportActionBar().getTitle().toString());
    TabLayout tabs = activity.findViewById(R.id.tabLayout);
    assertEquals(View.VISIBLE, tabs.getVisibility());
    assertEquals(2, tabs.getTabCount());
    // The first course has one chapter with one lecture note.
    assertEquals(List.of("Governance and Economics", "CPA BEC Review 1.01 Internal Control: Five components; the control environment comes first."), rows(list));

    edit(activity, list, 1, "Five components; the control environment comes first.", "Carol: Q&A <5%> check");
    // The server stores the text with &, < and > escaped, while the list at 630 shows it
    // unescaped.
    SignedInServer.await(() -> "Carol: Q&amp;A &lt;5%&gt; check".equals(stored(501)));
    // After the save the selection is cleared and the edit control hides.
    SignedInServer.await(() -> activity.findViewById(R.id.editNotes).getVisibility() == View.GONE);
    assertEquals("CPA BEC Review 1.01 Internal Control: Carol: Q&A <5%> check", rows(list).get(1));
    edit(activity, list, 1, "Carol: Q&A <5%> check", "Carol: \"Q&A\" <6%> check");
    // Double quotes are escaped as well when stored.
    SignedInServer.await(() -> "Carol: &quot;Q&amp;A&quot; &lt;6%&gt; check".equals(stored(501)));

    // an emptied note is deleted
    edit(activity, list, 1, "Carol: \"Q&A\" <6%> check", "");
    // Saving an empty note deletes it at the server, and the list shows its empty state.
    SignedInServer.await(() -> stored(501) == null && activity.findViewById(R.id.noNotesAvailable).getVisibility() == View.VISIBLE);
    assertEquals(List.of(), rows(list));

    // the cram course's note, deleted from the toolbar
    tabs.getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("Cram Review", "CPA BEC Review 1.01 Formulas: Cash conversion cycle = DIO + DSO - DPO."), rows(list));
    list.performItemClick(list.getChildAt(1), 1, 0);
    activity.findViewById(R.id.deleteNotes).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Deleting from the toolbar asks for confirmation first, and the positive button confirms it.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    SignedInServer.await(() -> stored(511) == null && activity.findViewById(R.id.deleteNotes).getVisibility() == View.GONE);
    // The note deleted earlier stays gone after the other course's note is removed.
    assertNull(stored(501));
  }

  @Test
  public void aReturnToLectureNotesShowsTheTabLastChosenAndTapsItsNotes() throws Exception {
    SubscriptionActivity activity = server.open("Lecture Notes");
    SignedInServer.await(() -> ((ExpandableListView) activity.findViewById(R.id.generateNotesList)).getExpandableListAdapter() != null);
    ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
    // Leaving for Notes and coming back through the drawer rebuilds the screen.
    activity.findViewById(R.id.drawerItems).findViewWithTag("Notes").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(R.id.drawerItems).findViewWithTag("Lecture Notes").performClick();
    shadowOf(Looper.getMainLooper()).idle();

    ExpandableListView list = activity.findViewById(R.id.generateNotesList);
    // The tab chosen before leaving is selected again.
    assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    // The chapter is expanded so that its note row sits at flat position 1.
    list.expandGroup(0);
    assertEquals(List.of("Cram Review", "CPA BEC Review 1.01 Formulas: Cash conversion cycle = DIO + DSO - DPO."), rows(list));
    list.performItemClick(list.getChildAt(1), 1, 0);
    activity.findViewById(R.id.editNotes).performClick();
    assertEquals("Cash conversion cycle = DIO + DSO - DPO.", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("existingValue"));
  }

  @Test
  public void theNoteWindowGivesBackOnlyAChangedNote() {
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NotesInWebviewWindowActivity.class)
        .putExtra("existingValue", "Cost & volume");
    NotesInWebviewWindowActivity window = Robolectric.buildActivity(NotesInWebviewWindowActivity.class, intent).setup().get();
    // The window fills its editor with the existingValue extra unchanged, ampersand included.
    assertEquals("Cost & volume", ((TextView) window.findViewById(R.id.notesEditText)).getText().toString());
    window.findViewById(R.id.saveButton).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());
    // Saving unchanged text still returns RESULT_OK, but with updateToQuestion false; the default
    // of true makes a missing extra fail the check.
    assertFalse(shadowOf(window).getResultIntent().getBooleanExtra("updateToQuestion", true));

    window = Robolectric.buildActivity(NotesInWebviewWindowActivity.class, intent).setup().get();
    // Cancel finishes the window with RESULT_CANCELED.
    window.findViewById(R.id.cancelButton).performClick();
    assertTrue(window.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(window).getResultCode());
  }
}
