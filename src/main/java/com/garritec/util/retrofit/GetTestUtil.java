/*
 * Normalises a test payload in place before display. Questions are sorted into sequence, their
 * numeric outcome and mark fields become boolean flags, answer texts are whitespace-collapsed, and
 * the question count is synced to the list. parseExam applies the same steps to every block of an
 * exam and re-keys the blocks by test id. Both methods return the object they were given.
 */
package com.garritec.util.retrofit;

import com.garritec.bean.Answer;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Readies a test the server sends for the test player and the review screens.
 */
public class GetTestUtil {

    /**
     * The questions in their sequence, each with its outcome and mark flags read from the numeric
     * ones, its answer texts tidied, and its explanation shown when the test is opened for review
     * (isView). The question count is set from the list.
     */
    public static GeneratedTest getTest(GeneratedTest generatedTest, QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet, boolean isView) {
        // A null question list leaves the test unchanged, including its question count.
        if (generatedTest.getQuestionList() != null) {
            Collections.sort(generatedTest.getQuestionList(), new ReviewSortByComparators.QuestionSequenceComparator());
            for (Question question : generatedTest.getQuestionList()) {
                question.setCorrect(CommonUtils.isBooleanNum(question.getIsCorrect()));
                question.setIncorrect(CommonUtils.isBooleanNum(question.getIsIncorrect()));
                question.setOmitted(CommonUtils.isBooleanNum(question.getIsOmitted()));
                question.setMark(CommonUtils.isBooleanNum(question.getIsMarked()));
                // Every question gets the same value, so opening a test for review reveals all
                // explanations and opening it otherwise hides them all.
                question.setExplanationVisible(isView);
                if (question.getAnswersList() != null) {
                    for (Answer answer : question.getAnswersList()) {
                        // A null answer text stays null, since removeSpaces returns null for it.
                        answer.setAnswerText(removeSpaces(answer.getAnswerText()));
                    }
                }
            }
            // The count follows the list, replacing whatever count the server sent; a list of 40
            // questions gives 40.
            generatedTest.setQuestionCount(generatedTest.getQuestionList().size());
        }
        return generatedTest;
    }

    /**
     * Each block of the exam readied as getTest does, keyed by its test record id in the order
     * the server lists them.
     */
    public static GenerateExam parseExam(GenerateExam generateExam, QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet, boolean isView) {
        // LinkedHashMap keeps the iteration order of the incoming values. If two blocks share a
        // test id, the later block replaces the earlier one but keeps its position.
        Map<Integer, GeneratedTest> generatedExamMap = new LinkedHashMap<>();
        if (generateExam.getGeneratedExamMap() != null) {
            for (GeneratedTest generatedTest : generateExam.getGeneratedExamMap().values()) {
                generatedExamMap.put(generatedTest.getTestId(), getTest(generatedTest, topLevelProduct, isTablet, isView));
            }
        }
        // The exam is given the new map even when the incoming one was null, so afterwards it
        // holds a possibly empty map.
        generateExam.setGeneratedExamMap(generatedExamMap);
        return generateExam;
    }

    /**
     * The text with its leading and trailing white space cut and each run of white space inside
     * (line breaks and non-breaking spaces too) made one space: " a \n\u00a0b " gives "a b".
     */
    public static String removeSpaces(String text) {
        // In Java regex \s covers only ASCII white space, so U+00A0 is listed separately. trim
        // then removes the single spaces left at the two ends.
        return text == null ? null : text.replaceAll("[\\s\\u00a0]+", " ").trim();
    }
}
