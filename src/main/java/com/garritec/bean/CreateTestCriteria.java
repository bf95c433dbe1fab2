/*
 * Mutable criteria shared by the create-test screens: each screen fills its part through setters,
 * and later steps read the whole object. Fields start at Java defaults (null for objects and
 * enums, 0 for counts and testSource), so a reader cannot assume an earlier step has run. Lists
 * and maps are stored and returned by reference, never copied, so every holder of this object sees
 * the same collections.
 */
package com.garritec.bean;

import com.garritec.util.QbankEnums;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What a new test is made of, gathered over the create-test screens: mode, question pools
 * (comma-separated QuestionMode ids), section, chosen subject and system ids (comma-separated),
 * systems with chosen topics, and the number of questions. testSource 2 is a test created from a
 * performance report row. The selection-count maps are the screens' own state.
 */
public class CreateTestCriteria {

    /**
     * Null until a screen sets it.
     */
    private QbankEnums.TestMode testMode;
    /**
     * 0 until set; only the value 2 carries a meaning described here.
     */
    private int testSource;
    /**
     * Joined by commas; for example, "1,3" names two pools.
     */
    private String questionModeIds;
    private QbankEnums.QuestionTypeForCreateTest questionType;
    /**
     * Same enum type as questionType but a separate choice, the pool type of abstracts.
     */
    private QbankEnums.QuestionTypeForCreateTest abstractPoolType;
    private QbankEnums.Section section;
    /**
     * Chosen subject ids, joined by commas.
     */
    private String superDivSeletedIds;
    /**
     * Chosen system ids, joined by commas.
     */
    private String subDivSeletedIds;
    /**
     * Pairs each system with the topics chosen under it.
     */
    private List<SystemIdsWithTopicIds> systemIdsWithTopicIdsList;
    /**
     * 0 until set.
     */
    private int noOfQuestions;
    /**
     * Screen state only; the getter returns this map itself, so changes made through it are
     * shared.
     */
    private Map<Integer, DivisionSelectionCount> subjectDivisionSelectionCountMap;
    private Map<Integer, DivisionSelectionCount> systemDivisionSelectionCountMap;
    /**
     * Each key maps to a list of topic rows.
     */
    private Map<Integer, ArrayList<DivisionSelectionCount>> systemWithTopicSelectionCountMap;

    public QbankEnums.TestMode getTestMode() {
        return testMode;
    }

    public void setTestMode(QbankEnums.TestMode testMode) {
        this.testMode = testMode;
    }

    public int getTestSource() {
        return testSource;
    }

    public void setTestSource(int testSource) {
        this.testSource = testSource;
    }

    public String getQuestionModeIds() {
        return questionModeIds;
    }

    public void setQuestionModeIds(String questionModeIds) {
        this.questionModeIds = questionModeIds;
    }

    public QbankEnums.QuestionTypeForCreateTest getQuestionType() {
        return questionType;
    }

    public void setQuestionType(QbankEnums.QuestionTypeForCreateTest questionType) {
        this.questionType = questionType;
    }

    public QbankEnums.QuestionTypeForCreateTest getAbstractPoolType() {
        return abstractPoolType;
    }

    public void setAbstractPoolType(QbankEnums.QuestionTypeForCreateTest abstractPoolType) {
        this.abstractPoolType = abstractPoolType;
    }

    public QbankEnums.Section getSection() {
        return section;
    }

    public void setSection(QbankEnums.Section section) {
        this.section = section;
    }

    public String getSuperDivSeletedIds() {
        return superDivSeletedIds;
    }

    public void setSuperDivSeletedIds(String superDivSeletedIds) {
        this.superDivSeletedIds = superDivSeletedIds;
    }

    public String getSubDivSeletedIds() {
        return subDivSeletedIds;
    }

    public void setSubDivSeletedIds(String subDivSeletedIds) {
        this.subDivSeletedIds = subDivSeletedIds;
    }

    public List<SystemIdsWithTopicIds> getSystemIdsWithTopicIdsList() {
        return systemIdsWithTopicIdsList;
    }

    public void setSystemIdsWithTopicIdsList(List<SystemIdsWithTopicIds> systemIdsWithTopicIdsList) {
        this.systemIdsWithTopicIdsList = systemIdsWithTopicIdsList;
    }

    public int getNoOfQuestions() {
        return noOfQuestions;
    }

    public void setNoOfQuestions(int noOfQuestions) {
        this.noOfQuestions = noOfQuestions;
    }

    public Map<Integer, DivisionSelectionCount> getSubjectDivisionSelectionCountMap() {
        return subjectDivisionSelectionCountMap;
    }

    public void setSubjectDivisionSelectionCountMap(Map<Integer, DivisionSelectionCount> subjectDivisionSelectionCountMap) {
        this.subjectDivisionSelectionCountMap = subjectDivisionSelectionCountMap;
    }

    public Map<Integer, DivisionSelectionCount> getSystemDivisionSelectionCountMap() {
        return systemDivisionSelectionCountMap;
    }

    public void setSystemDivisionSelectionCountMap(Map<Integer, DivisionSelectionCount> systemDivisionSelectionCountMap) {
        this.systemDivisionSelectionCountMap = systemDivisionSelectionCountMap;
    }

    public Map<Integer, ArrayList<DivisionSelectionCount>> getSystemWithTopicSelectionCountMap() {
        return systemWithTopicSelectionCountMap;
    }

    public void setSystemWithTopicSelectionCountMap(Map<Integer, ArrayList<DivisionSelectionCount>> systemWithTopicSelectionCountMap) {
        this.systemWithTopicSelectionCountMap = systemWithTopicSelectionCountMap;
    }
}
