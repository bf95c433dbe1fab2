/*
 * Holds one row of a simulation score report: a name, a score list and three display flags.
 */
package com.garritec.bean;

import java.util.List;

/**
 * A subject or system of a simulation score report with its scores. The flags are set on the
 * device for the rows that only head a section of the list.
 */
public class SimPerformanceDiv {

    private String divName;
    /**
     * No setter, and the list is returned by reference, so a caller's change to it alters this
     * row.
     */
    private List<Integer> scores;
    /**
     * The flags start false, so a row as loaded is a plain data row until a setter marks it.
     * Nothing here stops more than one flag from being true.
     */
    private boolean sectionHeading;
    private boolean sectionRangeTag;
    private boolean superDivision;

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public List<Integer> getScores() {
        return scores;
    }

    public boolean isSectionHeading() {
        return sectionHeading;
    }

    public void setSectionHeading(boolean sectionHeading) {
        this.sectionHeading = sectionHeading;
    }

    public boolean isSectionRangeTag() {
        return sectionRangeTag;
    }

    public void setSectionRangeTag(boolean sectionRangeTag) {
        this.sectionRangeTag = sectionRangeTag;
    }

    public boolean isSuperDivision() {
        return superDivision;
    }

    public void setSuperDivision(boolean superDivision) {
        this.superDivision = superDivision;
    }
}
