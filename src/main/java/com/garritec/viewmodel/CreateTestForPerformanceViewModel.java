/*
 * Keeps the state for building a test from one performance division. It holds a check flag for
 * each question mode, seeded from that division's distinct counts. It maps the tutor and timed
 * toggles to a test mode and copies the checked mode ids and the division id into
 * createTestCriteria. createTestCriteria must be assigned before testModeSwitchButton,
 * setQuestionModeIds or setTestCriteria runs, and setTestCriteria also needs performanceDiv.
 * initializeQuestionPoolSet must run before setQuestionPoolSet, because setQuestionPoolSet only
 * updates keys that already exist.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.PerformanceDiv;
import com.garritec.util.QbankEnums.QuestionMode;
import com.garritec.util.QbankEnums.TestMode;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.garritec.util.QbankEnums.DivisionTypeEnums.SUBJECTS;
import static com.garritec.util.QbankEnums.DivisionTypeEnums.SYSTEMS;
import static com.garritec.util.QbankEnums.QuestionMode.CORRECT;
import static com.garritec.util.QbankEnums.QuestionMode.INCORRECT;
import static com.garritec.util.QbankEnums.QuestionMode.OMITTED;
import static com.garritec.util.QbankEnums.TestMode.TIMED;
import static com.garritec.util.QbankEnums.TestMode.TIMEDTUTOR;
import static com.garritec.util.QbankEnums.TestMode.TUTOR;
import static com.garritec.util.QbankEnums.TestMode.UNTIMED;

public class CreateTestForPerformanceViewModel extends BaseViewModel {
    public boolean isTablet;
    /**
     * Insertion order CORRECT, INCORRECT, OMITTED fixes the order in which setQuestionModeIds
     * writes the mode ids.
     */
    public LinkedHashMap<QuestionMode, Boolean> questionPoolSet = new LinkedHashMap<>();
    /**
     * Compared with the subjects and systems division type ids in setTestCriteria; a value
     * matching neither leaves the criteria unchanged.
     */
    public int divCategory = 0;
    public ObservableBoolean showErrorMessage = new ObservableBoolean(false);
    public CreateTestCriteria createTestCriteria;
    public boolean isFirstTimeLoad = true;
    public boolean isSubjectViewOn = false;
    public PerformanceDiv performanceDiv;


    public CreateTestForPerformanceViewModel(Application application) {
        super(application);
    }

    /**
     * The two toggles give four modes, for example tutor on and timed off gives TUTOR, while both
     * off gives UNTIMED.
     */
    public void testModeSwitchButton(boolean isTutorSelected, boolean isTimedSelected) {
        TestMode testMode;
        if (isTutorSelected && isTimedSelected) {
            testMode = TIMEDTUTOR;
        } else if (isTutorSelected) {
            testMode = TUTOR;
        } else if (isTimedSelected) {
            testMode = TIMED;
        } else {
            testMode = UNTIMED;
        }
        createTestCriteria.setTestMode(testMode);
    }

    /**
     * Clearing first drops flags left from an earlier division, and a null performanceDiv leaves
     * the map empty. A mode starts checked only when its distinct count is positive, so counts 0,
     * 5 and 2 give CORRECT false, INCORRECT true and OMITTED true.
     */
    public void initializeQuestionPoolSet() {
        questionPoolSet.clear();
        if (performanceDiv != null) {
            questionPoolSet.put(CORRECT, (performanceDiv.getDistinctCorrectCount() > 0));
            questionPoolSet.put(INCORRECT, (performanceDiv.getDistinctIncorrectCount() > 0));
            questionPoolSet.put(OMITTED, (performanceDiv.getDistinctOmittedCount() > 0));
        }
    }

    /**
     * Only modes already in the map are updated, and an unknown mode id is ignored.
     */
    public void setQuestionPoolSet(boolean isQuestionPoolChecked, int questionMode) {
        if (questionMode == CORRECT.getQuestionModeId()) {
            if (questionPoolSet.containsKey(CORRECT)) {
                questionPoolSet.put(CORRECT, isQuestionPoolChecked);
            }
        } else if (questionMode == INCORRECT.getQuestionModeId()) {
            if (questionPoolSet.containsKey(INCORRECT)) {
                questionPoolSet.put(INCORRECT, isQuestionPoolChecked);
            }
        } else if (questionMode == OMITTED.getQuestionModeId()) {
            if (questionPoolSet.containsKey(OMITTED)) {
                questionPoolSet.put(OMITTED, isQuestionPoolChecked);
            }
        }
    }

    // Returns true only when no question pool is selected
    public boolean enableNextButton() {
        for (Map.Entry<QuestionMode, Boolean> entry : questionPoolSet.entrySet()) {
            if (entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the ids of checked modes with commas between them, so checked INCORRECT and OMITTED
     * give their two ids separated by one comma.
     */
    public void setQuestionModeIds() {
        StringBuilder questionModeIds = new StringBuilder();
        for (Map.Entry<QuestionMode, Boolean> entry : questionPoolSet.entrySet()) {
            if (entry.getValue()) {
                if (questionModeIds.length() != 0) {
                    questionModeIds.append(",");
                }
                questionModeIds.append(entry.getKey().getQuestionModeId());
            }
        }
        createTestCriteria.setQuestionModeIds(questionModeIds.toString());
    }

    /**
     * The single id of performanceDiv goes to the super-division ids for subjects and to the
     * sub-division ids for systems.
     */
    public void setTestCriteria() {
        if (divCategory == SUBJECTS.getDivisionTypeId()) {
            createTestCriteria.setSuperDivSeletedIds(String.valueOf(performanceDiv.getDivId()));
        } else if (divCategory == SYSTEMS.getDivisionTypeId()) {
            createTestCriteria.setSubDivSeletedIds(String.valueOf(performanceDiv.getDivId()));
        }
    }
}
