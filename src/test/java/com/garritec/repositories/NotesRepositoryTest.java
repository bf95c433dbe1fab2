/*
 * Round-trips a note through NotesRepository against the stub server, signed in as alice.
 * updateNotes writes HTML-encoded text for question 1003, getNotes reads every note back, and the
 * test picks out that question's note to check its text and the test record and division the
 * server attaches.
 */
package com.garritec.repositories;

import static org.junit.Assert.assertEquals;

import com.garritec.bean.Notes;
import com.garritec.retrofit.SignedInServer;
import com.garritec.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesRepositoryTest {

  @Rule
  public final SignedInServer server = new SignedInServer("alice@example.com", "alice-pass1");

  @Test
  public void aSavedNoteIsReadBack() {
    NotesRepository notesRepository = new NotesRepository(server.app.getApiService());
    // The encoded form is what is stored and compared.
    String text = CommonUtils.encodeHTML("No P waves & irregular: AF");
    notesRepository.updateNotes(101, 1003, 1, text).blockingAwait();

    Notes saved = null;
    for (Notes notes : notesRepository.getNotes().blockingGet()) {
      if (notes.getQuestionIndex() == 1003) {
        saved = notes;
      }
    }
    // If no note for 1003 came back, saved is still null and this line throws instead of failing
    // the assertion.
    assertEquals(text, saved.getNotes());
    assertEquals(1, saved.getTestRecordId());
    assertEquals("Pathology", saved.getSuperDivisionName());
  }
}
