/*
 * Holds one chapter of the course outline with its lectures, and an open or closed state that a
 * bound view can watch.
 */
package com.garritec.bean;

import androidx.databinding.ObservableBoolean;

import java.util.List;

/**
 * A chapter of the course outline with its lectures. isExpanded is observed by the chapter row.
 */
public class LectureSuperDivision {

    private String superDivisionName;
    private int superDivisionSequenceId;
    private List<Lecture> lectureList;
    /**
     * Created once and never replaced. getIsExpanded always hands out this same instance, and
     * setExpanded only changes its value, so a binding that observes it sees every change.
     */
    private ObservableBoolean isExpanded = new ObservableBoolean();

    /**
     * Leaves the name and the lecture list null and the sequence id at 0.
     */
    public LectureSuperDivision() {
    }

    public LectureSuperDivision(String superDivisionName, int superDivisionSequenceId, List<Lecture> lectureList) {
        this.superDivisionName = superDivisionName;
        this.superDivisionSequenceId = superDivisionSequenceId;
        this.lectureList = lectureList;
    }

    public String getSuperDivisionName() {
        return superDivisionName;
    }

    public void setSuperDivisionName(String superDivisionName) {
        this.superDivisionName = superDivisionName;
    }

    public int getSuperDivisionSequenceId() {
        return superDivisionSequenceId;
    }

    public List<Lecture> getLectureList() {
        return lectureList;
    }

    public ObservableBoolean getIsExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded.set(expanded);
    }
}
