package com.garritec.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(bundle);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    Parcel in = Parcel.obtain();
    in.unmarshall(bytes, 0, bytes.length);
    in.setDataPosition(0);
    Bundle copy = in.readBundle(BeansTest.class.getClassLoader());
    in.recycle();
    return copy;
  }

  @Test
  public void beansHandedOnInBundlesSurviveTheParcel() {
    Bundle bundle = new Bundle();
    bundle.putParcelable(QbankConstants.PERFORMANCE_DIVISION, GSON.fromJson("{divId:7,divName:'Renal',correctCount:3,correctPercent:60,"
        + "percentileRankTrailingLetters:'th',distinctOmittedCount:2,divList:[{divId:71,divName:'Kidney',incorrectPercent:25}]}", PerformanceDiv.class));
    bundle.putParcelable("LECTURE", GSON.fromJson("{lectureId:4,userNotes:'read',locked:true}", Lecture.class));
    bundle.putParcelableArrayList("mediaList", new ArrayList<>(Arrays.asList(
        GSON.fromJson("{mediaId:5,mediaType:'AUDIO',baseUrl:'http://127.0.0.1/m/',fileName:'a.mp3',title:'Heart sound'}", Media.class))));
    Deck deck = new Deck();
    deck.getDeckColor().set("#00AA00");
    bundle.putParcelableArrayList("deckList", new ArrayList<>(Arrays.asList(deck)));

    Bundle copy = roundTrip(bundle);
    PerformanceDiv div = copy.getParcelable(QbankConstants.PERFORMANCE_DIVISION);
    assertEquals(7, div.getDivId());
    assertEquals("Renal", div.getDivName());
    assertEquals(60, div.getCorrectPercent());
    assertEquals("th", div.getPercentileRankTrailingLetters());
    assertEquals(2, div.getDistinctOmittedCount());
    assertEquals("Kidney", div.getDivList().get(0).getDivName());
    assertEquals(25, div.getDivList().get(0).getIncorrectPercent());
    assertNull(div.getSuperDivList());
    Lecture lecture = copy.getParcelable("LECTURE");
    assertEquals(4, lecture.getLectureId());
    assertEquals("read", lecture.getUserNotes());
    assertTrue(lecture.isLocked());
    assertFalse(lecture.isDownLoaded());
    ArrayList<Media> media = copy.getParcelableArrayList("mediaList");
    assertEquals(QbankEnums.MediaType.AUDIO, media.get(0).getMediaType());
    assertEquals("http://127.0.0.1/m/a.mp3", media.get(0).getBaseUrl() + media.get(0).getFileName());
    assertEquals("Heart sound", media.get(0).getTitle());
    ArrayList<Deck> decks = copy.getParcelableArrayList("deckList");
    assertEquals("#00AA00", decks.get(0).getDeckColor().get());
  }

  @Test
  public void testRecordReadsTheServerKeysAndBuildsItsSearchLine() {
    TestRecord record = GSON.fromJson("{id:1024,dateCreated:'01/02/2024',totalQuestions:40,percentile:75,isEnded:true,testName:'Renal',"
        + "testMode:'Tutor',testModeId:1,superDivisionName:'Renal',subDivisionName:'Kidney',testTypeName:'MCQ',blockId:2}", TestRecord.class);
    record.setTestSLNo(3);
    record.setQuestionModeString("Unused");
    assertTrue(record.isEnded());
    assertEquals(Integer.valueOf(1), record.getTestModeId());
    assertNull(record.getSectionIdFromService());
    assertEquals("3,#1024,01/02/2024,40Questions,Tutor,Unused,75%,Renal,MCQ,Kidney,Renal", record.toSearchString());

    record.setTestModeEnum(QbankEnums.TestMode.TUTOR);
    Parcel parcel = Parcel.obtain();
    record.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    TestRecord copy = (TestRecord) TestRecord.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    assertEquals(QbankEnums.TestMode.TUTOR, copy.getTestModeEnum());
    assertEquals(2, copy.getBlockId());
    assertNull(copy.getTestModeId());
  }

  @Test
  public void testRecordDetailsReadTheQuestionsAndKeepOneExpandedFlag() {
    TestRecordDetails details = GSON.fromJson("{testRecordId:8,score:50,testTypeId:3,testQuestionInfoList:["
        + "{questionIndex:101,isCorrect:1,isMarked:1,mark:1,questionFormatType:'TBS_WRITTEN_COMMUNICATION'},"
        + "{questionIndex:102,isOmitted:1,omitted:1}]}", TestRecordDetails.class);
    assertEquals(2, details.getQuestionList().size());
    Question first = details.getQuestionList().get(0);
    assertEquals(1, first.getIsCorrect());
    assertEquals(1, first.getMark());
    assertEquals(QbankEnums.QuestionFormatType.TBS_WRITTEN_COMMUNICATION, first.getQuestionFormatType());
    assertEquals(1, details.getQuestionList().get(1).getOmitted());
    assertEquals(QbankEnums.CpaTestType.WRITTEN_COMMUNICATION, QbankEnums.CpaTestType.getTestType(details.getTestTypeId()));

    androidx.databinding.ObservableBoolean expanded = details.getExpanded();
    details.setExpanded(true);
    assertSame(expanded, details.getExpanded());
    assertTrue(expanded.get());
  }

  @Test
  public void cumulativePerformanceReadsTheServerKeys() {
    CumPerformanceResult result = GSON.fromJson("{sectionId:2,isSim:1,averagePercentage:64,unUsedQuestionCount:30,inicorrectToIncorrect:4,"
        + "correctToIncorrect:2,averageTimeSpent:75,userPercentileRank:{rankTrailingLetters:'nd'},avgTimeSpentInSeconds:[{user:70,others:82}],"
        + "subjects:[{divId:1,divName:'Renal',topics:[{divId:9,divName:'Stones'}]}],systems:[{divId:2,divName:'Kidney',superDivList:[{divId:1}]}]}",
        CumPerformanceResult.class);
    assertEquals(2, result.getSectionId());
    assertEquals(1, result.isSimInt);
    assertEquals(64, result.getAvgPercentage());
    result.setAvgPercentage(70);
    assertEquals(70, result.getAveragePercentage());
    assertEquals(30, result.getUnusedQuestionCount());
    assertEquals(4, result.getIncorrecttoincorrect());
    assertEquals(2, result.getCorrecttoincorrect());
    assertEquals(75, result.getAvgTimeSpent());
    assertEquals("nd", result.getUserPercentileRank().rankTrailingLetters);
    assertEquals(82, result.getAvgTimeSpentInSeconds().get(0).getOthers());
    assertEquals("Stones", result.getSuperDivList().get(0).getTopics().get(0).getDivName());
    assertEquals(1, result.getDivList().get(0).getSuperDivList().get(0).getDivId());
    assertNull(result.getTopicsList());
  }
}
