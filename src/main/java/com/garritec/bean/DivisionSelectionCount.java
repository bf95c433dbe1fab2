/*
 * Row model for a checkable division. Id, name, parent id and index are fixed by the constructor,
 * while the count and the parent name have setters. The checked state lives in an
 * ObservableBoolean so bound views update when it changes. getChecked and setChecked read and
 * write it, and getIsChecked exposes the observable itself for binding.
 */
package com.garritec.bean;

import androidx.databinding.ObservableBoolean;

/**
 * A division row of the create-test screens: its id, name and question count, whether it is
 * checked, and its index (the row's key). For a topic the parent is its system.
 */
public class DivisionSelectionCount {

    private int id;
    private String name;
    private int questionCount;
    private int parentDivisionId;
    /**
     * Not set by the constructor, so it stays null until setParentDivisionName is called.
     */
    private String parentDivisionName;
    /**
     * Observable, so that a topic row of the systems-with-topics screen redraws when its system or
     * the Select All row checks it.
     */
    private final ObservableBoolean checked = new ObservableBoolean();
    private int index;

    public DivisionSelectionCount(int id, String name, int questionCount, int parentDivisionId, boolean checked, int index) {
        this.id = id;
        this.name = name;
        this.questionCount = questionCount;
        this.parentDivisionId = parentDivisionId;
        this.checked.set(checked);
        this.index = index;
    }

    /**
     * Widens the stored int id to long.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    /**
     * Takes an Integer and unboxes it, so a null argument throws NullPointerException.
     */
    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public int getParentDivisionId() {
        return parentDivisionId;
    }

    public String getParentDivisionName() {
        return parentDivisionName;
    }

    public void setParentDivisionName(String parentDivisionName) {
        this.parentDivisionName = parentDivisionName;
    }

    public boolean getChecked() {
        return checked.get();
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }

    public ObservableBoolean getIsChecked() {
        return checked;
    }

    public int getIndex() {
        return index;
    }
}
