/*
 * Drives the step after the pool choice, listing the sub-divisions (systems, subjects or topics)
 * of one chosen performance division and tracking which ones are checked.
 * setSubListForSelectedCategory picks the sub-list. getDivisionMap then builds an ordered map with
 * a "Select All" row at key 0 and rows at keys 1 and up, one for each division that has questions
 * in the chosen pools. selectCheckboxClick, shouldEnableNextButton and setSuperDivisionSelectedIds
 * all read subjectDivisionSelectionCountMap, which must hold such a map. getDivisionMap needs
 * createTestCriteria to already carry question mode ids, and setSuperDivisionSelectedIds writes
 * the selection back into it.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.garritec.R;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.SystemIdsWithTopicIds;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums.DivisionTypeEnums;
import com.garritec.util.QbankEnums.QBANK_ID;
import com.garritec.util.QbankEnums.QuestionMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garritec.util.QbankEnums.DivisionTypeEnums.SUBJECTS;
import static com.garritec.util.QbankEnums.DivisionTypeEnums.SYSTEMS;

public class CreateTestSubjectsForPerformanceViewModel extends BaseViewModel {
    /**
     * Starts on the subjects division type, so the sub-list holds systems unless the caller
     * changes it.
     */
    public int divCategory = DivisionTypeEnums.SUBJECTS.getDivisionTypeId();
    public int qbankId;
    private Context context;
    public SingleLiveEvent<Boolean> updateRecyclerView = new SingleLiveEvent<>();
    public ObservableBoolean showErrorMessage = new ObservableBoolean(false);
    /**
     * A reused buffer that setSuperDivisionSelectedIds empties before each rebuild.
     */
    public StringBuilder superDivSelectedIds = new StringBuilder();
    public boolean shouldEnableNextButton = false;
    public CreateTestCriteria createTestCriteria;
    /**
     * Keys are the order ids from getDivisionMap, not division ids; key 0 is the select-all row.
     */
    public Map<Integer, DivisionSelectionCount> subjectDivisionSelectionCountMap;
    /**
     * Filled by getQuestionPoolList and used only for key lookups in getDistinctCount.
     */
    public Map<Integer, QuestionMode> questionModeMap = new HashMap<>();
    public boolean isFirstTimeLoad = true;
    public boolean isSubjectViewOn = false;
    public PerformanceDiv performanceDiv;
    public boolean isTablet;
    public List<PerformanceDiv> performanceDivSubList;

    public CreateTestSubjectsForPerformanceViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
    }

    public void initializeValues(int qbankId) {
        this.qbankId = qbankId;
    }

    /**
     * When divCategory is the subjects id but divList is null or empty, the systems branch is
     * tried next. If that id does not match either, performanceDivSubList keeps its earlier value.
     * For systems, step one outside subject view uses topics, and every other case uses
     * superDivList.
     */
    public void setSubListForSelectedCategory(PerformanceDiv rowItem) {
        if (divCategory == SUBJECTS.getDivisionTypeId() &&
                !CommonUtils.isNullOrEmpty(rowItem.getDivList())) {
            performanceDivSubList = rowItem.getDivList();
        } else if (divCategory == SYSTEMS.getDivisionTypeId()) {
            if (qbankId == QBANK_ID.STEP1.getQbankId() && !isSubjectViewOn) {
                performanceDivSubList = rowItem.getTopics();
            } else {
                performanceDivSubList = rowItem.getSuperDivList();
            }
        }
    }

    /**
     * Names the level being listed, not the level chosen. The subjects category gives the systems
     * string, and systems gives "Categories" for the step one topic view and the subjects string
     * otherwise. Any other type gives "".
     */
    public String getDivisionCategory(int divisionType) {
        String divisionCategory = "";
        if (divisionType == SUBJECTS.getDivisionTypeId()) {
            divisionCategory = context.getResources().getString(R.string.systems);
        } else if (divisionType == SYSTEMS.getDivisionTypeId()) {
            divisionCategory = (qbankId == QBANK_ID.STEP1.getQbankId() && !isSubjectViewOn) ?
                    "Categories" : context.getResources().getString(R.string.subjects);
        }
        return divisionCategory;
    }

    /**
     * Re-reads the pool ids before counting. Null divisions and divisions with a zero count are
     * skipped without using an order id, so keys stay 1..n without gaps. For example, counts 3, 0
     * and 5 give keys 1 and 2.
     */
    public Map<Integer, DivisionSelectionCount> getDivisionMap(List<PerformanceDiv> performanceDivList) {
        getQuestionPoolList();
        Map<Integer, DivisionSelectionCount> divisionMap = new LinkedHashMap();
        // nervousSystemQuestionCount stays 0 and fills the zero-valued arguments of every entry.
        int i = 0, k = 1, nervousSystemQuestionCount = 0;
        int id = 0;
        String label = "Select All";
        divisionMap.put(i, new DivisionSelectionCount(id, label, nervousSystemQuestionCount, nervousSystemQuestionCount, false, nervousSystemQuestionCount));
        if (!CommonUtils.isNullOrEmpty(performanceDivList)) {
            for (int j = 0; j < performanceDivList.size(); j++) {
                if (performanceDivList.get(j) != null) {
                    int subDivCount = getDistinctCount(performanceDivList.get(j));
                    if (subDivCount > 0) {
                        id = performanceDivList.get(j).getDivId();
                        label = performanceDivList.get(j).getDivName();
                        int orderId = k;
                        divisionMap.put(orderId, new DivisionSelectionCount(id, label, subDivCount, nervousSystemQuestionCount, false, orderId));
                        k++;
                    }
                }
            }
        }
        // The sum also visits entry 0, whose count is still 0 here, so the total is just the
        // division counts, for example 3 + 5 = 8.
        if (divisionMap.get(i) != null) {
            Integer questionCount = 0;
            for (DivisionSelectionCount divCount : divisionMap.values()) {
                questionCount += divCount.getQuestionCount();
            }
            divisionMap.get(i).setQuestionCount(questionCount);
        }
        return divisionMap;
    }

    /**
     * id is a map key (order id) and must be present. A row click updates that row and then checks
     * or unchecks row 0 so it shows whether every row is checked. A click on row 0 sets every
     * entry, itself included. Each path posts updateRecyclerView so the list is redrawn.
     */
    public void selectCheckboxClick(int id, boolean isChecked) {
        if (!CommonUtils.isNullOrEmpty(subjectDivisionSelectionCountMap)) {
            if (id != 0) {
                subjectDivisionSelectionCountMap.get(id).setChecked(isChecked);
                boolean selectAll = true;
                // size() counts the select-all row, so 1..size()-1 covers exactly the division
                // rows 1..n.
                for (int i = 1; i < subjectDivisionSelectionCountMap.size(); i++) {
                    if (subjectDivisionSelectionCountMap.get(i) != null && !subjectDivisionSelectionCountMap.get(i).getChecked()) {
                        selectAll = false;
                        break;
                    }
                }
                if (selectAll) {
                    subjectDivisionSelectionCountMap.get(0).setChecked(true);
                    updateRecyclerView.setValue(true);
                } else if (subjectDivisionSelectionCountMap.get(0).getChecked()) {
                    subjectDivisionSelectionCountMap.get(0).setChecked(false);
                    updateRecyclerView.setValue(true);
                } else {
                    updateRecyclerView.setValue(true);
                }
            } else {
                for (int i = 0; i < subjectDivisionSelectionCountMap.size(); i++) {
                    if (subjectDivisionSelectionCountMap.get(i) != null) {
                        subjectDivisionSelectionCountMap.get(i).setChecked(isChecked);
                    }
                }
                updateRecyclerView.setValue(true);
            }

        }
    }

    /**
     * True as soon as any entry is checked; a checked select-all row already counts. The map must
     * not be null.
     */
    public boolean shouldEnableNextButton() {
        for (Map.Entry<Integer, DivisionSelectionCount> entry : subjectDivisionSelectionCountMap.entrySet()) {
            if (entry.getKey() == 0 && entry.getValue().getChecked()) {
                return true;
            }
            if (entry.getValue().getChecked()) {
                return true;
            }
        }
        return false;
    }

    public void setSuperDivisionSelectedIds() {
        superDivSelectedIds.setLength(0);
        // Collects the division ids (getId), not the order keys, of checked rows other than row 0,
        // for example rows with ids 12 and 40 give "12,40".
        for (Map.Entry<Integer, DivisionSelectionCount> entry : subjectDivisionSelectionCountMap.entrySet()) {
            if (entry.getKey() != 0 && entry.getValue().getChecked()) {
                if (superDivSelectedIds.length() != 0) {
                    superDivSelectedIds.append(",");
                }
                superDivSelectedIds.append(entry.getValue().getId());
            }
        }

        // For subjects, the chosen division is the super-division and the checked rows are its
        // sub-divisions; for systems the roles swap.
        if (divCategory == SUBJECTS.getDivisionTypeId()) {
            createTestCriteria.setSystemDivisionSelectionCountMap(subjectDivisionSelectionCountMap);
            createTestCriteria.setSuperDivSeletedIds(String.valueOf(performanceDiv.getDivId()));
            createTestCriteria.setSubDivSeletedIds(superDivSelectedIds.toString());
        } else if (divCategory == DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
            createTestCriteria.setSubjectDivisionSelectionCountMap(subjectDivisionSelectionCountMap);
            createTestCriteria.setSubDivSeletedIds(String.valueOf(performanceDiv.getDivId()));
            // The step one topic view pairs the system id with the checked topic ids in a
            // one-element list instead of setting super-division ids.
            if (qbankId == QBANK_ID.STEP1.getQbankId() && !isSubjectViewOn) {
                SystemIdsWithTopicIds systemIdsWithTopicIds = new SystemIdsWithTopicIds(String.valueOf(performanceDiv.getDivId()),
                        superDivSelectedIds.toString());
                List<SystemIdsWithTopicIds> systemIdsWithTopicIdsList = new ArrayList<>();
                systemIdsWithTopicIdsList.add(systemIdsWithTopicIds);
                createTestCriteria.setSystemIdsWithTopicIdsList(systemIdsWithTopicIdsList);
            } else {
                createTestCriteria.setSuperDivSeletedIds(superDivSelectedIds.toString());
            }
        }
    }

    /**
     * Each comma-separated piece must parse as an int, otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    private void getQuestionPoolList() {
        questionModeMap.clear();
        String[] splitArray = createTestCriteria.getQuestionModeIds().split(",");
        for (String s : splitArray) {
            questionModeMap.put(Integer.parseInt(s), QuestionMode.getByQuestionModeId(Integer.parseInt(s)));
        }
    }

    /**
     * Adds up only the positive distinct counts of modes present in questionModeMap. With correct
     * and omitted selected and counts 4, 7 and 3, the result is 4 + 3 = 7.
     */
    private int getDistinctCount(PerformanceDiv subDiv) {
        int distinctCount = 0;
        if (questionModeMap.containsKey(QuestionMode.CORRECT.getQuestionModeId()) &&
                subDiv.getDistinctCorrectCount() > 0) {
            distinctCount += subDiv.getDistinctCorrectCount();
        }
        if (questionModeMap.containsKey(QuestionMode.INCORRECT.getQuestionModeId()) &&
                subDiv.getDistinctIncorrectCount() > 0) {
            distinctCount += subDiv.getDistinctIncorrectCount();
        }
        if (questionModeMap.containsKey(QuestionMode.OMITTED.getQuestionModeId()) &&
                subDiv.getDistinctOmittedCount() > 0) {
            distinctCount += subDiv.getDistinctOmittedCount();
        }
        return distinctCount;
    }
}
