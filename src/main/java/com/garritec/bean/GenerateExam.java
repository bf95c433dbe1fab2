/*
 * Groups the blocks of one exam under a shared parent test record id. The setter replaces the
 * block map with the given map itself, not a copy.
 */
package com.garritec.bean;

import java.util.Map;

/**
 * An exam simulation: its parent test record and its blocks, each a GeneratedTest keyed by its
 * test record id; GetTestUtil.parseExam readies them for the test player.
 */
public class GenerateExam {

    private int parentTestRecordId;
    private Map<Integer, GeneratedTest> generatedExamMap;

    public int getParentTestRecordId() {
        return parentTestRecordId;
    }

    public Map<Integer, GeneratedTest> getGeneratedExamMap() {
        return generatedExamMap;
    }

    public void setGeneratedExamMap(Map<Integer, GeneratedTest> generatedExamMap) {
        this.generatedExamMap = generatedExamMap;
    }
}
