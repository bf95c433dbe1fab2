/*
 * Holds the detail view of one test record: scores, timing averages, ids and the per-question
 * list, which Gson fills from the JSON keys named in @SerializedName. Alongside that data it keeps
 * display-only state that is set through setters and never read from JSON. This state is the
 * showSystems and showCategory flags, a filteredQuestionList and an ObservableBoolean for the
 * expanded state. The constructor creates the ObservableBoolean, which setExpanded and getExpanded
 * then share.
 */
package com.garritec.bean;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.QbankEnums;

import java.io.Serializable;
import java.util.List;

public class TestRecordDetails implements Serializable {

    /**
     * Gson fills this from "testRecordId". parentTestRecordId below is a separate key, and no code
     * here relates the two.
     */
    @SerializedName("testRecordId")
    private int testRecordId;

    @SerializedName("score")
    private int score;

    @SerializedName("totalQuestions")
    private int totalQuestions;

    @SerializedName("totalQuestionsCorrect")
    private int totalQuestionsCorrect;

    @SerializedName("averageScore")
    private int averageScore;

    /**
     * The two averages come from separate JSON keys, and this class keeps them as whole ints
     * without converting either one.
     */
    @SerializedName("averageTimeSpentInSeconds")
    private int averageTimeSpentInSeconds;

    @SerializedName("otherAverageTimeSpentInSeconds")
    private int otherAverageTimeSpentInSeconds;

    @SerializedName("sectionId")
    private int sectionId;

    private QbankEnums.CpaTestType testType;

    @SerializedName("tokenId")
    private int tokenId;

    @SerializedName("qbankId")
    private int qbankId;

    @SerializedName("testName")
    private String testName;

    @SerializedName("parentTestRecordId")
    private int parentTestRecordId;

    @SerializedName("testTypeId")
    private int testTypeId;
    @SerializedName("blockId")
    private int blockId;

    /**
     * Creates the ObservableBoolean here, so setExpanded can call set on it right away. An
     * instance made through this constructor never has a null isExpanded.
     */
    public TestRecordDetails() {
        isExpanded = new ObservableBoolean();
    }

    /**
     * Gson fills this from the JSON key "testQuestionInfoList". It stays null when that key is
     * absent.
     */
    @SerializedName("testQuestionInfoList")
    private List<Question> questionList;

    /**
     * Display flags that come only from setters. Both default to false.
     */
    private boolean showSystems;

    private boolean showCategory;

    /**
     * Nothing in this class derives this list from questionList. It holds whatever the caller last
     * set and is null until then.
     */
    private List<Question> filteredQuestionList;

    private ObservableBoolean isExpanded;

    public int getTestRecordId() {
        return testRecordId;
    }

    public void setTestRecordId(int testRecordId) {
        this.testRecordId = testRecordId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public int getTotalQuestionsCorrect() {
        return totalQuestionsCorrect;
    }

    public void setTotalQuestionsCorrect(int totalQuestionsCorrect) {
        this.totalQuestionsCorrect = totalQuestionsCorrect;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public int getAverageTimeSpentInSeconds() {
        return averageTimeSpentInSeconds;
    }

    public void setAverageTimeSpentInSeconds(int averageTimeSpentInSeconds) {
        this.averageTimeSpentInSeconds = averageTimeSpentInSeconds;
    }

    public int getOtherAverageTimeSpentInSeconds() {
        return otherAverageTimeSpentInSeconds;
    }

    public void setOtherAverageTimeSpentInSeconds(int otherAverageTimeSpentInSeconds) {
        this.otherAverageTimeSpentInSeconds = otherAverageTimeSpentInSeconds;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public QbankEnums.CpaTestType getTestType() {
        return testType;
    }

    public void setTestType(QbankEnums.CpaTestType testType) {
        this.testType = testType;
    }

    public int getTokenId() {
        return tokenId;
    }

    public void setTokenId(int tokenId) {
        this.tokenId = tokenId;
    }

    public int getQbankId() {
        return qbankId;
    }

    public void setQbankId(int qbankId) {
        this.qbankId = qbankId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getParentTestRecordId() {
        return parentTestRecordId;
    }

    public void setParentTestRecordId(int parentTestRecordId) {
        this.parentTestRecordId = parentTestRecordId;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public boolean isShowSystems() {
        return showSystems;
    }

    public void setShowSystems(boolean showSystems) {
        this.showSystems = showSystems;
    }

    public List<Question> getFilteredQuestionList() {
        return filteredQuestionList;
    }

    public void setFilteredQuestionList(List<Question> filteredQuestionList) {
        this.filteredQuestionList = filteredQuestionList;
    }

    /**
     * Returns the observable itself rather than its value, so bound views can subscribe and react
     * to later setExpanded calls.
     */
    public ObservableBoolean getExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        // Changes the value inside the existing ObservableBoolean instead of replacing the object.
        // Listeners attached to the object from getExpanded are then notified, which would not
        // happen if the field were reassigned.
        isExpanded.set(expanded);
    }

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public int getTestTypeId() {
        return testTypeId;
    }

    public void setTestTypeId(int testTypeId) {
        this.testTypeId = testTypeId;
    }

    public boolean isShowCategory() {
        return showCategory;
    }

    public void setShowCategory(boolean showCategory) {
        this.showCategory = showCategory;
    }
}
