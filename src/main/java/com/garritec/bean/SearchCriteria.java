/*
 * Stores the search screen's state as plain fields so it can be put back when the user returns.
 * Every field has a getter and a setter, and nothing is checked or derived.
 */
package com.garritec.bean;

import java.util.Map;

/**
 * The search screen's keyword, sort and filter choices, kept while the user leaves the screen.
 */
public class SearchCriteria {

    private String searchKey;
    /**
     * sortByPosition and sortbyKeyword are set separately and changing one does not update the
     * other, so a caller restoring the sort must set both.
     */
    private int sortByPosition;
    private String sortbyKeyword;
    /**
     * The maps are kept by reference, not copied, so later changes to the caller's map show up
     * here too. subjectText and systemText are separate strings and are not rebuilt from the maps.
     */
    private Map<String, Boolean> subjectMap;
    private String subjectText;
    private Map<String, Boolean> systemMap;
    private String systemText;
    /**
     * false until set, as for any boolean field.
     */
    private boolean filterByVisible;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getSortByPosition() {
        return sortByPosition;
    }

    public void setSortByPosition(int sortByPosition) {
        this.sortByPosition = sortByPosition;
    }

    public String getSortbyKeyword() {
        return sortbyKeyword;
    }

    public void setSortbyKeyword(String sortbyKeyword) {
        this.sortbyKeyword = sortbyKeyword;
    }

    public Map<String, Boolean> getSubjectMap() {
        return subjectMap;
    }

    public void setSubjectMap(Map<String, Boolean> subjectMap) {
        this.subjectMap = subjectMap;
    }

    public String getSubjectText() {
        return subjectText;
    }

    public void setSubjectText(String subjectText) {
        this.subjectText = subjectText;
    }

    public Map<String, Boolean> getSystemMap() {
        return systemMap;
    }

    public void setSystemMap(Map<String, Boolean> systemMap) {
        this.systemMap = systemMap;
    }

    public String getSystemText() {
        return systemText;
    }

    public void setSystemText(String systemText) {
        this.systemText = systemText;
    }

    public boolean isFilterByVisible() {
        return filterByVisible;
    }

    public void setFilterByVisible(boolean filterByVisible) {
        this.filterByVisible = filterByVisible;
    }
}
