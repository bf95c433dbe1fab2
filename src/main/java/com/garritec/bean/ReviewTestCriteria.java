/*
 * Holds a user's choices for sorting and narrowing a list of reviewed test results. These are list
 * positions and keywords for each choice, a narrow-by string, the header being sorted with its
 * direction flag, and one chosen NarrowBy per question mode. The class has no logic; values are
 * stored and returned as given.
 */
package com.garritec.bean;

import com.garritec.util.QbankEnums;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReviewTestCriteria {
    private int sortByPosition;
    private  int narrowByByPosition;
    private String sortByKeyword;
    private String narrowBKeyword;
    private String narrowByString;
    /**
     * Defaults to false, and stays false until the setter is called.
     */
    private boolean isSelectedHeaderInAscendingOrder;
    /**
     * Null until set.
     */
    private QbankEnums.TestResultHeaderCategory selectedSortByHeader;
    /**
     * A LinkedHashMap iterates in the order the modes were first inserted. Putting a mode that is
     * already present replaces its NarrowBy but keeps its place. setSelectedNarrowByMap swaps in
     * the caller's map, and that map's own ordering then applies.
     */
    private Map<QbankEnums.QuestionMode,NarrowBy> selectedNarrowByMap  = new LinkedHashMap<>();

    public int getSortByPosition() {
        return sortByPosition;
    }

    public void setSortByPosition(int sortByPosition) {
        this.sortByPosition = sortByPosition;
    }

    public int getNarrowByByPosition() {
        return narrowByByPosition;
    }

    public void setNarrowByByPosition(int narrowByByPosition) {
        this.narrowByByPosition = narrowByByPosition;
    }

    public String getSortByKeyword() {
        return sortByKeyword;
    }

    public void setSortByKeyword(String sortByKeyword) {
        this.sortByKeyword = sortByKeyword;
    }

    public String getNarrowBKeyword() {
        return narrowBKeyword;
    }

    public void setNarrowBKeyword(String narrowBKeyword) {
        this.narrowBKeyword = narrowBKeyword;
    }

    public QbankEnums.TestResultHeaderCategory getSelectedSortByHeader() {
        return selectedSortByHeader;
    }

    public void setSelectedSortByHeader(QbankEnums.TestResultHeaderCategory selectedSortByHeader) {
        this.selectedSortByHeader = selectedSortByHeader;
    }

    /**
     * Returns the live map, so changes made by callers change this criteria object.
     */
    public Map<QbankEnums.QuestionMode, NarrowBy> getSelectedNarrowByMap() {
        return selectedNarrowByMap;
    }

    public void setSelectedNarrowByMap(Map<QbankEnums.QuestionMode, NarrowBy> selectedNarrowByMap) {
        this.selectedNarrowByMap = selectedNarrowByMap;
    }

    public boolean isSelectedHeaderInAscendingOrder() {
        return isSelectedHeaderInAscendingOrder;
    }

    public void setSelectedHeaderInAscendingOrder(boolean selectedHeaderInAscendingOrder) {
        isSelectedHeaderInAscendingOrder = selectedHeaderInAscendingOrder;
    }

    public String getNarrowByString() {
        return narrowByString;
    }

    public void setNarrowByString(String narrowByString) {
        this.narrowByString = narrowByString;
    }
}
