/*
 * Robolectric tests of the Notes screen. A SignedInServer rule signs a seed user in against a stub
 * server, and the tests read that server's model back. openNotes picks the drawer item and waits
 * for the cards, card forces a layout pass so a view holder exists at each position, and cards
 * joins each card's three texts into one "QID | subject / system | note" line. Edits and deletes
 * go through each card's menu dialog and are checked both in the stored note and on the cards,
 * including after a fresh sign-in. Clicks that post dialogs, fragment changes or adapter updates
 * need the main looper idled before their results are read.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.repositories.NotesRepository;
import com.garritec.retrofit.SignedInServer;
import com.garritec.ui.activity.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qbankstub.StubModel;

@RunWith(RobolectricTestRunner.class)
public class NotesOverviewFragmentTest {

  /**
   * The rule signs this user in before each test; a test that needs another user calls signIn on
   * it again.
   */
  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  /** The subscription window with the drawer's Notes chosen and its notes listed. */
  static SubscriptionActivity openNotes(SignedInServer server) throws Exception {
    SubscriptionActivity activity = server.open("Notes");
    // Notes load asynchronously, so this polls until the adapter exists and holds at least one
    // note; a user with no notes never meets the condition.
    SignedInServer.await(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() > 0);
    return activity;
  }

  static RecyclerView list(SubscriptionActivity activity) {
    return activity.findViewById(R.id.listView);
  }

  /** The card at the position, after the list has laid out its changes and bound its notes. */
  static View card(SubscriptionActivity activity, int position) {
    RecyclerView list = list(activity);
    // A fixed 600 by 4000 pixel pass gives the headless list room to lay out every card, because
    // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 4000);
    // Idling runs adapter updates posted by a save, delete or filter, so the holder looked up next
    // shows the current data.
    shadowOf(Looper.getMainLooper()).idle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The texts shown on the cards, one line each. */
  static List<String> cards(SubscriptionActivity activity) {
    List<String> cards = new ArrayList<>();
    for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
      ViewGroup card = (ViewGroup) card(activity, i);
      // The card is read by child position: the first child's first child is the QID label, the
      // second child the subject and system, the third the note text, so reordering the card
      // layout breaks this.
      cards.add(((TextView) ((ViewGroup) card.getChildAt(0)).getChildAt(0)).getText() + " | " + ((TextView) card.getChildAt(1)).getText()
          + " | " + ((TextView) card.getChildAt(2)).getText());
    }
    return cards;
  }

  private StubModel.Note storedNote(int questionIndex) {
    // Looks a note up by subscription 101 and question index in the stub model; null means the
    // note is gone, which the delete step waits for.
    for (StubModel.Note note : server.server.model().notes) {
      if (note.subscriptionId == 101 && note.questionIndex == questionIndex) {
        return note;
      }
    }
    return null;
  }

  @Test
  public void theSeedNotesAreListedAndOneIsEditedAndOneDeletedAtTheServer() throws Exception {
    SubscriptionActivity activity = openNotes(server);
    assertEquals("Notes", activity.getSupportActionBar().getTitle().toString());
    assertEquals(List.of("QID 1002 | Pharmacology / Cardiovascular | Loop diuretics waste potassium; check the level.",
        "QID 1008 | Anatomy / Respiratory | Alveoli start at the respiratory bronchioles."), cards(activity));

    // The ellipsize button opens a menu dialog whose header, a sibling of the edit entry, names
    // the note's QID.
    card(activity, 0).findViewById(R.id.ellipsize_btn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("QID 1002", ((TextView) ((ViewGroup) menu.findViewById(R.id.editNote).getParent()).getChildAt(0)).getText().toString());
    menu.findViewById(R.id.editNote).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    EditText editor = activity.findViewById(R.id.noteEditText);
    assertEquals(View.VISIBLE, editor.getVisibility());
    // Quote, ampersand, angle brackets and a newline test the encoding: the server must store them
    // as &quot;, &amp;, &lt; and &gt; while the card still shows the typed text.
    editor.setText("Alice: \"Q&A\" <5%>\ncheck");
    activity.findViewById(R.id.save_btn).performClick();
    SignedInServer.await(() -> "Alice: &quot;Q&amp;A&quot; &lt;5%&gt;\ncheck".equals(storedNote(1002).text));
    SignedInServer.await(() -> activity.getString(R.string.notes_update_success).equals(ShadowToast.getTextOfLatestToast()));
    // After saving, the container must hold the overview again rather than the editor.
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof NotesOverviewFragment);
    assertEquals("QID 1002 | Pharmacology / Cardiovascular | Alice: \"Q&A\" <5%>\ncheck", cards(activity).get(0));

    card(activity, 1).findViewById(R.id.ellipsize_btn).performClick();
    ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.deleteNote).performClick();
    // Waits for both the deletion in the model and the adapter shrinking to one card, since the
    // two happen asynchronously.
    SignedInServer.await(() -> storedNote(1008) == null && list(activity).getAdapter().getItemCount() == 1);
    assertEquals(activity.getString(R.string.notes_delete_success), ShadowToast.getTextOfLatestToast());

    // after the next sign-in the note reads as typed, over its two lines, and saved again it is encoded once
    server.signIn("alice@example.com", "alice-pass1");
    // Reopening reloads from the server, so this checks that the stored entities are decoded for
    // display and that saving the decoded text stores it escaped once, not as &amp;quot;.
    SubscriptionActivity again = openNotes(server);
    assertEquals(List.of("QID 1002 | Pharmacology / Cardiovascular | Alice: \"Q&A\" <5%>\ncheck"), cards(again));
    card(again, 0).findViewById(R.id.ellipsize_btn).performClick();
    ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editNote).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    EditText editorAgain = again.findViewById(R.id.noteEditText);
    assertEquals("Alice: \"Q&A\" <5%>\ncheck", editorAgain.getText().toString());
    editorAgain.setText("Alice: \"Q&A\" <6%> check");
    again.findViewById(R.id.save_btn).performClick();
    SignedInServer.await(() -> "Alice: &quot;Q&amp;A&quot; &lt;6%&gt; check".equals(storedNote(1002).text));
  }

  @Test
  public void editingANoteLeavesTheNoteOfTheSameQuestionInAnotherTestAsItWas() throws Exception {
    server.signIn("carol@example.com", "carol-pass3");
    // question 3003 has carol's seed note in test 12 and this one in test 16
    new NotesRepository(server.app.getApiService()).updateNotes(304, 3003, 16, "Demand shifts, price moves.").blockingAwait();
    // The note added through the repository before the screen opens is the second card, after the
    // seed note of the same question.
    SubscriptionActivity activity = openNotes(server);
    assertTrue(cards(activity).get(1).endsWith("Demand shifts, price moves."));
    card(activity, 1).findViewById(R.id.ellipsize_btn).performClick();
    ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editNote).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) activity.findViewById(R.id.noteEditText)).setText("Supply shifts, price moves.");
    activity.findViewById(R.id.save_btn).performClick();
    SignedInServer.await(() -> activity.getString(R.string.notes_update_success).equals(ShadowToast.getTextOfLatestToast()));

    ((androidx.appcompat.widget.SearchView) activity.findViewById(R.id.searchView)).setQuery("supply", true);
    // Only the edited note matches "supply", so the edit reached that note alone and the seed note
    // of the same question kept its text.
    assertEquals(1, cards(activity).size());
    assertTrue(cards(activity).get(0).endsWith("Supply shifts, price moves."));
  }

  @Test
  public void searchAndSortChangeTheCards() throws Exception {
    SubscriptionActivity activity = openNotes(server);
    androidx.appcompat.widget.SearchView searchView = activity.findViewById(R.id.searchView);
    // Submitting the query filters the cards; the lower-case query matches the "Respiratory" of
    // QID 1008.
    searchView.setQuery("respiratory", true);
    assertEquals(1, cards(activity).size());
    assertTrue(cards(activity).get(0).startsWith("QID 1008"));
    // The close button shows only while a search is active; clicking it restores both cards.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.closeSearchButton).getVisibility());

    activity.findViewById(R.id.closeSearchButton).performClick();
    assertEquals(2, cards(activity).size());
    activity.findViewById(R.id.sortingBtn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Sorting by subject puts Anatomy (1008) before Pharmacology (1002), the reverse of the listed
    // order.
    ShadowDialog.getLatestDialog().findViewById(R.id.radio_subject).performClick();
    assertTrue(cards(activity).get(0).startsWith("QID 1008 | Anatomy"));
  }
}
