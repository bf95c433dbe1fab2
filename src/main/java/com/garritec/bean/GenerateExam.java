package com.garritec.bean;

import java.util.List;
import java.util.Map;

/**
 * An exam simulation: its parent test record and its blocks as the server lists them, which
 * GetTestUtil.parseExam keys by their test record ids.
 */
public class GenerateExam {

    private int parentTestRecordId;
    private List<GeneratedTest> generatedTestList;
    private Map<Integer, GeneratedTest> generatedExamMap;

    public int getParentTestRecordId() {
        return parentTestRecordId;
    }

    public List<GeneratedTest> getGeneratedTestList() {
        return generatedTestList;
    }

    public Map<Integer, GeneratedTest> getGeneratedExamMap() {
        return generatedExamMap;
    }

    public void setGeneratedExamMap(Map<Integer, GeneratedTest> generatedExamMap) {
        this.generatedExamMap = generatedExamMap;
    }
}
