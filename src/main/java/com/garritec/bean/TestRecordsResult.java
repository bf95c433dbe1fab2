/*
 * Wraps one map from an integer key to a list of test records.
 */
package com.garritec.bean;

import java.util.List;
import java.util.Map;

/**
 * Test records grouped by section id (or by test type id on the CPA tabs).
 */
public class TestRecordsResult {

    private Map<Integer, List<TestRecord>> testRecordMap;

    /**
     * Returned by reference. get on a key with no records returns null, not an empty list.
     */
    public Map<Integer, List<TestRecord>> getTestRecordMap() {
        return testRecordMap;
    }

    public void setTestRecordMap(Map<Integer, List<TestRecord>> testRecordMap) {
        this.testRecordMap = testRecordMap;
    }
}
