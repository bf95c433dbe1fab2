/*
 * Holds one lecture note, and is also reused as a grouping row that carries a chapter's notes as a
 * list of this same class. Values are stored as given, with no checks. Fields without setters keep
 * whatever the object was built with. The row-only fields (notesId, chapterNumber,
 * lectureNotesList and the two flags) stay at 0, null or false on a plain note until a setter
 * runs.
 */
package com.garritec.bean;

import java.util.List;

/**
 * The user's note on a lecture, with the lecture's chapter (super division) and section (sub
 * division). The notes screen groups notes by chapter into rows of this class that hold the
 * chapter's notes in lectureNotesList; notesId, chapterNumber and the two flags are set there.
 */
public class LectureNotes {

    private int lectureId;
    private String userNotes;
    private int lectureTypeId;
    private int superDivisionId;
    private String superDivisionName;
    private int superDivisionSequenceId;
    private String subDivisionName;
    private int subDivisionSequenceId;
    /**
     * 0 until setNotesId runs, since that is the default for an int field.
     */
    private int notesId;
    private String chapterNumber;
    /**
     * The children are of this same class, so a chapter row and its notes share one type. The list
     * is kept by reference and not copied, so later changes to the caller's list show up here.
     */
    private List<LectureNotes> lectureNotesList;
    /**
     * Both flags default to false and change only through their setters.
     */
    private boolean isExpanded;
    private boolean isQuestionIdVisible;

    public int getLectureId() {
        return lectureId;
    }

    public String getUserNotes() {
        return userNotes;
    }

    public void setUserNotes(String userNotes) {
        this.userNotes = userNotes;
    }

    public int getLectureTypeId() {
        return lectureTypeId;
    }

    public void setLectureTypeId(int lectureTypeId) {
        this.lectureTypeId = lectureTypeId;
    }

    public int getSuperDivisionId() {
        return superDivisionId;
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

    public String getSubDivisionName() {
        return subDivisionName;
    }

    public void setSubDivisionName(String subDivisionName) {
        this.subDivisionName = subDivisionName;
    }

    public int getSubDivisionSequenceId() {
        return subDivisionSequenceId;
    }

    public int getNotesId() {
        return notesId;
    }

    public void setNotesId(int notesId) {
        this.notesId = notesId;
    }

    public String getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(String chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public List<LectureNotes> getLectureNotesList() {
        return lectureNotesList;
    }

    public void setLectureNotesList(List<LectureNotes> lectureNotesList) {
        this.lectureNotesList = lectureNotesList;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setIsQuestionIdVisible(boolean isQuestionIdVisible) {
        this.isQuestionIdVisible = isQuestionIdVisible;
    }
}
