/*
 * Holds three public fields that the screen sets and reads; only getToolbarTitle derives anything
 * from them.
 */
package com.garritec.viewmodel;

import androidx.lifecycle.ViewModel;

import com.garritec.util.CommonUtils;

/**
 * Keeps the chosen tab of a test's results and analysis (0 Test Results, 1 Test Analysis) and the
 * test it shows, across configuration changes.
 */
public class TestResultAndAnalysisViewModel extends ViewModel {

    public int currentSelectedTab;
    public String testName;
    public int testId;

    /**
     * The test's name, or "Test #" and its id when it has none, as the test list names it.
     */
    public String getToolbarTitle() {
        // For example, a null name with testId 12 gives "Test #12".
        return CommonUtils.isNullOrEmpty(testName) ? "Test #" + testId : testName;
    }
}
