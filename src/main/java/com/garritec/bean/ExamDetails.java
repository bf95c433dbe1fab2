/*
 * Serializable holder for an exam summary: a score, an average score, a question count, a list of
 * test record details from the JSON key "testRecordDetails", and a map of those details keyed by
 * an integer. The class only stores values, and nothing here builds the map from the list.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExamDetails implements Serializable {

    private int score;

    private int averageScore;

    private int totalQuestionsCount;

    @SerializedName("testRecordDetails")
    private List<TestRecordDetails> testRecordDetailsList;
    /**
     * Kept separately from the list; the two are not synced, so changing one leaves the other as
     * it was.
     */
    private Map<Integer, TestRecordDetails> testRecordDetailsListMap;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public int getTotalQuestionsCount() {
        return totalQuestionsCount;
    }

    public void setTotalQuestionsCount(int totalQuestionsCount) {
        this.totalQuestionsCount = totalQuestionsCount;
    }


    public Map<Integer, TestRecordDetails> getTestRecordDetailsListMap() {
        return testRecordDetailsListMap;
    }

    public void setTestRecordDetailsListMap(Map<Integer, TestRecordDetails> testRecordDetailsListMap) {
        this.testRecordDetailsListMap = testRecordDetailsListMap;
    }

    public List<TestRecordDetails> getTestRecordDetailsList() {
        return testRecordDetailsList;
    }

    public void setTestRecordDetailsList(List<TestRecordDetails> testRecordDetailsList) {
        this.testRecordDetailsList = testRecordDetailsList;
    }
}
