/*
 * Sorts small lists of questions, previous tests, report rows and lecture notes with each
 * comparator in ReviewSortByComparators. Each case compares the resulting order of ids to an
 * expected string. The data is chosen so that each column gives a different order, which shows
 * that a comparator reads the intended field, handles mixed case and places nulls and unparseable
 * values.
 */
package com.garritec.ui.filter;

import static org.junit.Assert.assertEquals;

import com.garritec.bean.LectureNotes;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.Question;
import com.garritec.bean.TestRecord;
import com.garritec.util.QbankEnums;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class ReviewSortByComparatorsTest {

  /**
   * Gson accepts the unquoted names and single-quoted strings below, and leaves fields missing
   * from the JSON at their defaults.
   */
  private static <T> List<T> parse(String json, TypeToken<List<T>> type) {
    return new Gson().fromJson(json, type.getType());
  }

  /**
   * Sorts a copy, so the shared input keeps its order across assertions, and returns the keys
   * joined by spaces. A null comparator sorts by the items' natural order.
   */
  private static <T> String order(List<T> items, Comparator<? super T> comparator, java.util.function.Function<T, Object> key) {
    List<T> sorted = new ArrayList<>(items);
    Collections.sort(sorted, comparator);
    StringBuilder keys = new StringBuilder();
    for (T item : sorted) {
      keys.append(key.apply(item)).append(' ');
    }
    return keys.toString().trim();
  }

  @Test
  public void questionsSortByTheirColumnBothWays() {
    List<Question> questions = parse("["
        + "{questionIndex:11,questionSequence:2,correctPercentile:40,timeSpent:90,title:'b',topicAttribute:'Dx',superDivisionName:'Renal',subDivisionName:null},"
        + "{questionIndex:12,questionSequence:3,correctPercentile:80,timeSpent:30,title:'C',topicAttribute:'ax',superDivisionName:'cardio',subDivisionName:'Heart'},"
        + "{questionIndex:10,questionSequence:1,correctPercentile:60,timeSpent:60,title:'a',topicAttribute:'Tx',superDivisionName:'Blood',subDivisionName:'Anemia'}]",
        new TypeToken<List<Question>>() {});
    java.util.function.Function<Question, Object> id = Question::getQuestionIndex;
    // Sequences 1, 2, 3 belong to questions 10, 11, 12.
    assertEquals("10 11 12", order(questions, new ReviewSortByComparators.QuestionSequenceComparator(), id));
    assertEquals("12 11 10", order(questions, new ReviewSortByComparators.QuestionSequenceComparatorDescending(), id));
    assertEquals("10 11 12", order(questions, new ReviewSortByComparators.QuestionIndexComparator(), id));
    // Percentiles 40, 60, 80 belong to 11, 10, 12.
    assertEquals("11 10 12", order(questions, new ReviewSortByComparators.CorrectaAvgComparator(), id));
    assertEquals("12 10 11", order(questions, new ReviewSortByComparators.CorrectaAvgComparatorDescending(), id));
    // Time spent 30, 60, 90 belongs to 12, 10, 11.
    assertEquals("12 10 11", order(questions, new ReviewSortByComparators.TimeSpentComparator(), id));
    assertEquals("11 10 12", order(questions, new ReviewSortByComparators.TimeSpentComparatorDescending(), id));
    // Titles a, b, C sort as 10 11 12, so case is ignored; a plain compare would put "C" first.
    assertEquals("10 11 12", order(questions, new ReviewSortByComparators.TitleComparator(), id));
    assertEquals("12 11 10", order(questions, new ReviewSortByComparators.TitleComparatorDescending(), id));
    // Topics ax, Dx, Tx give 12 11 10, again ignoring case.
    assertEquals("12 11 10", order(questions, new ReviewSortByComparators.CategoryComparator(), id));
    assertEquals("10 11 12", order(questions, new ReviewSortByComparators.CategoryComparatorDescending(), id));
    // Blood, cardio, Renal give 10 12 11.
    assertEquals("10 12 11", order(questions, new ReviewSortByComparators.MainDivisionComparator(), id));
    assertEquals("11 12 10", order(questions, new ReviewSortByComparators.MainDivisionComparatorDescending(), id));
    // a question without a system comes first
    assertEquals("11 10 12", order(questions, new ReviewSortByComparators.SubDivisionComparator(), id));
    // In descending order the question without a system comes last.
    assertEquals("12 10 11", order(questions, new ReviewSortByComparators.SubDivisionComparatorDescending(), id));
  }

  /**
   * Builds a test record from only the fields the comparators read.
   */
  private static TestRecord record(int id, String date, int score, QbankEnums.TestMode mode, String questionMode, String subject, String system) {
    TestRecord record = new TestRecord();
    record.setTestIndex(id);
    record.setTestDate(date);
    record.setPercentile(score);
    record.setTestModeEnum(mode);
    record.setQuestionModeString(questionMode);
    record.setSuperDivName(subject);
    record.setSubDivName(system);
    return record;
  }

  @Test
  public void previousTestsSortNewestAndBestFirstAndByNameOtherwise() {
    // each column puts the four tests in another order
    List<TestRecord> records = Arrays.asList(
        record(3, "01/02/2024 09:00:00 PM", 90, QbankEnums.TestMode.TUTOR, "All", "blood", "Lung"),
        record(5, "01/03/2024 09:00:00 AM", 70, QbankEnums.TestMode.TIMED, "Unused", "Cardio", "anemia"),
        record(7, "not a date", 50, null, "Incorrect", "Renal", "kidney"),
        record(9, "01/02/2024 10:30:00 AM", 80, QbankEnums.TestMode.UNTIMED, "Multiple", null, "Heart"));
    java.util.function.Function<TestRecord, Object> id = TestRecord::getTestIndex;
    // Jan 3 9 AM comes before Jan 2 9 PM, which comes before Jan 2 10:30 AM, so AM/PM is parsed;
    // the unparseable date goes last.
    assertEquals("5 3 9 7", order(records, new ReviewSortByComparators.TestDateComparator(), id));
    // Scores 90, 80, 70, 50 give the highest first.
    assertEquals("3 9 5 7", order(records, new ReviewSortByComparators.TestScoreComparator(), id));
    // Ids are in descending order.
    assertEquals("9 7 5 3", order(records, new ReviewSortByComparators.TestIDComparator(), id));
    // The null mode comes first, then TIMED, TUTOR, UNTIMED.
    assertEquals("7 5 3 9", order(records, new ReviewSortByComparators.TestModeComparator(), id));
    // All, Incorrect, Multiple, Unused.
    assertEquals("3 7 9 5", order(records, new ReviewSortByComparators.QuestionModeComparator(), id));
    // The null subject comes first, then blood, Cardio, Renal, ignoring case.
    assertEquals("9 3 5 7", order(records, new ReviewSortByComparators.TestSubjectComparator(), id));
    // anemia, Heart, kidney, Lung, ignoring case.
    assertEquals("5 9 7 3", order(records, new ReviewSortByComparators.TestSystemComparator(), id));
  }

  @Test
  public void reportRowsSortByTheirColumnBothWays() {
    List<PerformanceDiv> rows = parse("["
        + "{divId:1,divName:'renal',usedQuestionCount:5,questionCount:10,correctCount:3,incorrectCount:1,omittedCount:2,percentileRank:70},"
        + "{divId:2,divName:'Cardio',usedQuestionCount:6,questionCount:30,correctCount:4,incorrectCount:2,omittedCount:0,percentileRank:20},"
        + "{divId:3,divName:'blood',usedQuestionCount:2,questionCount:0,correctCount:1,incorrectCount:3,omittedCount:1,percentileRank:90}]",
        new TypeToken<List<PerformanceDiv>>() {});
    java.util.function.Function<PerformanceDiv, Object> id = PerformanceDiv::getDivId;
    // The natural order matches the name comparator: blood, Cardio, renal.
    assertEquals("3 2 1", order(rows, null, id));
    assertEquals("3 2 1", order(rows, new ReviewSortByComparators.DivisionNameComparator(), id));
    assertEquals("1 2 3", order(rows, new ReviewSortByComparators.DivisionNameComparatorDesc(), id));
    // usage is the share used: 0/0, 6/30, 5/10
    assertEquals("3 2 1", order(rows, new ReviewSortByComparators.UsageComparator(), id));
    assertEquals("1 2 3", order(rows, new ReviewSortByComparators.UsageComparatorDesc(), id));
    // Used counts 2, 5, 6 belong to rows 3, 1, 2.
    assertEquals("3 1 2", order(rows, new ReviewSortByComparators.UsedQuestionComparator(), id));
    assertEquals("2 1 3", order(rows, new ReviewSortByComparators.UsedQuestionComparatorDesc(), id));
    // Totals 0, 10, 30 give the same order.
    assertEquals("3 1 2", order(rows, new ReviewSortByComparators.TotalQuestionComparator(), id));
    assertEquals("2 1 3", order(rows, new ReviewSortByComparators.TotalQuestionComparatorDesc(), id));
    // Correct counts 1, 3, 4 belong to rows 3, 1, 2.
    assertEquals("3 1 2", order(rows, new ReviewSortByComparators.CorrectCountComparator(), id));
    assertEquals("2 1 3", order(rows, new ReviewSortByComparators.CorrectCountComparatorDesc(), id));
    // Incorrect counts 1, 2, 3 belong to rows 1, 2, 3.
    assertEquals("1 2 3", order(rows, new ReviewSortByComparators.InCorrectCountComparator(), id));
    assertEquals("3 2 1", order(rows, new ReviewSortByComparators.InCorrectCountComparatorDesc(), id));
    // Omitted counts 0, 1, 2 belong to rows 2, 3, 1.
    assertEquals("2 3 1", order(rows, new ReviewSortByComparators.OmittedCountComparator(), id));
    assertEquals("1 3 2", order(rows, new ReviewSortByComparators.OmittedCountComparatorDesc(), id));
    // Ranks 20, 70, 90 belong to rows 2, 1, 3.
    assertEquals("2 1 3", order(rows, new ReviewSortByComparators.PRankComparator(), id));
    assertEquals("3 1 2", order(rows, new ReviewSortByComparators.PRankComparatorDesc(), id));
  }

  @Test
  public void lectureNoteRowsSortByTheChapterOfTheirFirstNote() {
    List<LectureNotes> notes = parse("[{lectureId:1,superDivisionSequenceId:4},{lectureId:2,superDivisionSequenceId:2},{lectureId:3,superDivisionSequenceId:3}]",
        new TypeToken<List<LectureNotes>>() {});
    LectureNotes chapterFour = new LectureNotes();
    chapterFour.setNotesId(40);
    // Each outer row holds one note, whose sequence id (4 here, 2 below) decides the outer row's
    // place.
    chapterFour.setLectureNotesList(notes.subList(0, 1));
    LectureNotes chapterTwo = new LectureNotes();
    chapterTwo.setNotesId(20);
    chapterTwo.setLectureNotesList(notes.subList(1, 2));
    // The row holding the chapter-2 note sorts before the one holding the chapter-4 note.
    assertEquals("20 40", order(Arrays.asList(chapterFour, chapterTwo), new ReviewSortByComparators.LectureNumberComparator(), LectureNotes::getNotesId));
    // Rows with no nested list sort by their own sequence ids: 2, 3, 4 give 2 3 1.
    assertEquals("2 3 1", order(notes, new ReviewSortByComparators.LectureNumberComparator(), LectureNotes::getLectureId));
  }
}
