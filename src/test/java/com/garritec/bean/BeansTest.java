/*
 * Puts a PerformanceDiv, a Lecture, a list of Media and a list of Decks into one Bundle and pushes
 * it through a real marshal and unmarshal. Every field the screens read is then checked on the
 * copy. Most beans are built with Gson from JSON strings, so their fields are set the way JSON
 * sets them.
 */
package com.garritec.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {

  private static final Gson GSON = new Gson();

  /** Marshals the bundle to bytes and reads it back, as Android does between components. */
  private static Bundle roundTrip(Bundle bundle) {
    // Writing and reading use separate Parcels, so the copy is rebuilt from bytes and cannot share
    // objects with the original bundle.
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(bundle);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    Parcel in = Parcel.obtain();
    in.unmarshall(bytes, 0, bytes.length);
    // unmarshall leaves the position at the end of the data, so it is reset to 0 before reading.
    in.setDataPosition(0);
    // The test's class loader is passed so the bean classes can be found when the bundle is
    // unpacked.
    Bundle copy = in.readBundle(BeansTest.class.getClassLoader());
    in.recycle();
    return copy;
  }

  /** What the screens read of the beans handed on to them. */
  @Test
  public void beansHandedOnInBundlesSurviveTheParcel() {
    Bundle bundle = new Bundle();
    // The nested divList entry checks that child divisions are carried along with the parent.
    bundle.putParcelable(QbankConstants.PERFORMANCE_DIVISION, GSON.fromJson("{divId:7,divName:'Renal',distinctCorrectCount:3,"
        + "distinctIncorrectCount:1,distinctOmittedCount:2,divList:[{divId:71,divName:'Kidney'}]}", PerformanceDiv.class));
    Lecture lecture = GSON.fromJson("{lectureId:4}", Lecture.class);
    // Set after parsing, so the round trip also covers a field that the JSON does not set.
    lecture.setDownLoaded(true);
    bundle.putParcelable("LECTURE", lecture);
    bundle.putParcelableArrayList("mediaList", new ArrayList<>(Arrays.asList(
        GSON.fromJson("{mediaId:5,mediaType:'AUDIO',baseUrl:'http://127.0.0.1/m/',fileName:'a.mp3',title:'Heart sound'}", Media.class))));
    Deck deck = new Deck();
    deck.getDeckColor().set("#00AA00");
    bundle.putParcelableArrayList("deckList", new ArrayList<>(Arrays.asList(deck)));

    Bundle copy = roundTrip(bundle);
    PerformanceDiv div = copy.getParcelable(QbankConstants.PERFORMANCE_DIVISION);
    assertEquals(7, div.getDivId());
    assertEquals("Renal", div.getDivName());
    // Joining the three counts into one string also checks their order; swapping any two would no
    // longer read "3 1 2".
    assertEquals("3 1 2", div.getDistinctCorrectCount() + " " + div.getDistinctIncorrectCount() + " " + div.getDistinctOmittedCount());
    assertEquals("Kidney", div.getDivList().get(0).getDivName());
    lecture = copy.getParcelable("LECTURE");
    assertEquals(4, lecture.getLectureId());
    assertTrue(lecture.isDownLoaded());
    ArrayList<Media> media = copy.getParcelableArrayList("mediaList");
    assertEquals(5, media.get(0).getMediaId());
    // The string 'AUDIO' in the JSON must come back as the enum constant, not merely as text.
    assertEquals(QbankEnums.MediaType.AUDIO, media.get(0).getMediaType());
    // Base URL and file name travel as separate fields and must still join into the full address.
    assertEquals("http://127.0.0.1/m/a.mp3", media.get(0).getBaseUrl() + media.get(0).getFileName());
    assertEquals("Heart sound", media.get(0).getTitle());
    ArrayList<Deck> decks = copy.getParcelableArrayList("deckList");
    // Deck writes only its colour, so this is everything a deck carries across.
    assertEquals("#00AA00", decks.get(0).getDeckColor().get());
  }
}
