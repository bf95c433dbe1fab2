/*
 * Test data carried to the player. questionList holds the questions, and the filtered and sorted
 * lists and the counters are filled on the device through setters. Callers check testId first,
 * since at 0 only errText and possibleQuestionCountsArray mean anything, and check errCode before
 * resuming.
 */
package com.garritec.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A test as the player takes, resumes or reviews it, or a search result shown as a read-only
 * test. testId 0 means no test was created: errText tells why, and possibleQuestionCountsArray
 * holds the question counts that could be had instead. errCode is non-zero when a test cannot be
 * resumed. The filtered and sorted lists, questionCount and lastQuestion are set on the device.
 */
public class GeneratedTest {

    private int testId;
    private String testName;
    private String sectionName;
    /**
     * Public and mutable, unlike the other fields, so it is read and written directly.
     */
    public boolean showSystems;
    private int errCode;
    private String errText;
    private ArrayList<Integer> possibleQuestionCountsArray;
    private List<Question> questionList;
    /**
     * Stored by reference; setting it leaves questionList unchanged, and the same holds for the
     * sorted list.
     */
    private List<Question> filteredQuestionList;
    private List<Question> sortedQuestionList;
    /**
     * questionCount and lastQuestion have setters but no getters here.
     */
    private int questionCount;
    private int lastQuestion;
    private int blockId;

    public int getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    /**
     * The block of a simulation form the test is, 0 for other tests.
     */
    public int getBlockId() {
        return blockId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrText() {
        return errText;
    }

    public ArrayList<Integer> getPossibleQuestionCountsArray() {
        return possibleQuestionCountsArray;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public List<Question> getFilteredQuestionList() {
        return filteredQuestionList;
    }

    public void setFilteredQuestionList(List<Question> filteredQuestionList) {
        this.filteredQuestionList = filteredQuestionList;
    }

    public List<Question> getSortedQuestionList() {
        return sortedQuestionList;
    }

    public void setSortedQuestionList(List<Question> sortedQuestionList) {
        this.sortedQuestionList = sortedQuestionList;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setLastQuestion(int lastQuestion) {
        this.lastQuestion = lastQuestion;
    }
}
