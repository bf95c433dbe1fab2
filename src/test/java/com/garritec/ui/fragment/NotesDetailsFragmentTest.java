/*
 * Checks the note pager opened from the notes overview. Paging changes the toolbar title, edit
 * mode shows the save button, and leaving with an unsaved edit asks to save. A blank save asks to
 * delete, and deleting the last note returns to an empty overview. Results are read from the
 * stub's notes for subscription 101 by question index, polled because saving and deleting are
 * asynchronous. Dialog answers go through answer, which runs the main looper's pending work before
 * and after clicking.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.databinding.NotesViewDetailsBinding;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.viewmodel.NotesViewModel;
import com.garritec.viewpager.CustomViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import qbankstub.StubModel;

@RunWith(RobolectricTestRunner.class)
public class NotesDetailsFragmentTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /**
   * Returns the first stored note of subscription 101 for this question index, or null once it is
   * deleted or was never saved.
   */
  private String stored(int questionIndex) {
    for (StubModel.Note note : server.server.model().notes) {
      if (note.subscriptionId == 101 && note.questionIndex == questionIndex) {
        return note.text;
      }
    }
    return null;
  }

  /** The editor of the note shown at the position of the pager. */
  private static EditText editor(SubscriptionActivity activity, int position) {
    // The page is found by matching each child's bound note, by reference, with the view model's
    // sorted note at that position, because a ViewPager's child index need not match its page
    // position; it fails if that page is not attached.
    CustomViewPager pager = activity.findViewById(R.id.notesViewPager);
    NotesViewModel notesViewModel = ViewModelProviders.of(activity).get(NotesViewModel.class);
    for (int i = 0; i < pager.getChildCount(); i++) {
      NotesViewDetailsBinding page = DataBindingUtil.getBinding(pager.getChildAt(i));
      if (page.getNote() == notesViewModel.sortedNotesList.get(position)) {
        return page.getRoot().findViewById(R.id.noteEditText);
      }
    }
    throw new AssertionError("no page " + position);
  }

  private static void answer(int button, String expectedMessage) {
    // Pending main-looper work runs first so the dialog exists; after the click it runs again so
    // the button's effects take place before the caller goes on.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(expectedMessage, shadowOf(dialog).getMessage().toString());
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void theNotesArePagedEditedAndDeletedFromTheToolbar() throws Exception {
    SubscriptionActivity activity = NotesOverviewFragmentTest.openNotes(server);
    NotesOverviewFragmentTest.card(activity, 0).findViewById(R.id.view_btn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // The first card opens at QID 1002 in read mode: edit is shown and save is hidden.
    assertEquals("QID 1002", toolbar.getTitle().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.editNotes).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.save_btn).getVisibility());
    ((CustomViewPager) activity.findViewById(R.id.notesViewPager)).setCurrentItem(1);
    // Moving to page 1 sets the title to that note's QID, 1008.
    assertEquals("QID 1008", toolbar.getTitle().toString());

    // back with an unsaved edit asks to save it
    activity.findViewById(R.id.editNotes).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.save_btn).getVisibility());
    editor(activity, 1).setText("Alveoli begin at the respiratory bronchioles.");
    activity.onBackPressed();
    // Confirming the save stores the edit and leaves edit mode, which hides the save button again.
    answer(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.save_note_message));
    SignedInServer.await(() -> "Alveoli begin at the respiratory bronchioles.".equals(stored(1008)));
    assertEquals(View.GONE, activity.findViewById(R.id.save_btn).getVisibility());

    // a note saved empty is deleted after asking
    activity.findViewById(R.id.editNotes).performClick();
    // Text of three spaces counts as empty, so saving it asks to delete the note instead of
    // storing blanks.
    editor(activity, 1).setText("   ");
    activity.findViewById(R.id.save_btn).performClick();
    answer(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.delete_note_on_empty_message));
    // After the delete, the pager falls back to the one remaining note, whose title is QID 1002.
    SignedInServer.await(() -> stored(1008) == null && "QID 1002".equals(toolbar.getTitle().toString()));

    // deleting the last note returns to the list, now empty
    activity.findViewById(R.id.deleteNotes).performClick();
    // Deleting the only note left removes the pager and brings back the overview with no cards.
    answer(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.delete_note_message));
    SignedInServer.await(() -> stored(1002) == null && activity.findViewById(R.id.notesViewPager) == null);
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof NotesOverviewFragment);
    assertEquals(0, NotesOverviewFragmentTest.list(activity).getChildCount());
    assertNull(stored(1002));
  }
}
