/*
 * Holds one question of a test: its answers, media, abstract and answer statistics, the user's
 * answer and outcome, and per-question display state. It is filled from JSON through Gson, as the
 * @SerializedName shows, and can be written with Java serialization. The outcome exists twice: as
 * raw int fields with getters only, and as separate boolean fields with setters. Nothing in this
 * class keeps the two kinds in step; each changes only through its own setter. explanationVisible
 * is the only observable field, so a bound view follows it live.
 */
package com.garritec.bean;

import androidx.databinding.ObservableBoolean;

import com.garritec.util.QbankEnums;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A question of a test with the user's answer and outcome. The server sends the outcome as 0/1
 * numbers twice: isCorrect, isIncorrect, isOmitted and isMarked, read once into the boolean flags
 * (setCorrect, setIncorrect, setOmitted, setMark), and incorrect, omitted and mark, which the
 * lists and navigators compare with 1. correctPercentile is the share of all users who answered
 * correctly; timeSpent is in seconds. A question with parentQuestionId > 0 belongs to a set.
 */
public class Question implements Serializable {

    private int questionIndex;
    private int questionSequence;
    private String questionText;
    private String answerHeader;
    private List<Answer> answersList;
    private int correctAnswerId;
    private String userAnswer;
    /**
     * Raw 0/1 outcome values with getters only; no setter in this class changes them after the
     * object is built or deserialized.
     */
    private int isCorrect;
    private int isIncorrect;
    private int isOmitted;
    private int isMarked;
    /**
     * Of these three, only mark can be changed, through setMark(int); incorrect and omitted have
     * no setter.
     */
    private int incorrect;
    private int omitted;
    private int mark;
    private int submitted;
    private int timeSpent;
    private int correctPercentile;
    private int superDivisionId;
    private String superDivisionName;
    private int subDivisionId;
    private String subDivisionName;
    private int topicId;
    private String topicAttribute;
    private String title;
    private String notes;
    private String abstractHighlight;
    private String frequentHighlights;
    private int previousQuestion;
    private boolean questionLocked;
    private int questionSet;
    private int questionSetCount;
    private int parentQuestionId;
    private String setIndicatorTag;
    private QbankEnums.QuestionFormatType questionFormatType;
    private ArrayList<Media> mediaList;
    /**
     * "abstract" is a Java keyword and cannot name a field, so Gson maps that JSON key onto
     * questionAbstract instead.
     */
    @SerializedName("abstract")
    private Abstract questionAbstract;
    private ArrayList<AnswerStatistics> answerStatistics;

    /**
     * Boolean outcome flags, false until a setter runs. setMark(boolean) writes markedQuestion and
     * leaves the int mark alone.
     */
    private boolean correctAnswer;
    private boolean incorrectAnswer;
    private boolean omittedAnswer;
    private boolean markedQuestion;
    /**
     * One instance for the object's whole life. setExplanationVisible changes its value rather
     * than replacing it, so an observer attached through isExplanationVisible keeps receiving
     * changes.
     */
    private ObservableBoolean explanationVisible = new ObservableBoolean();

    public int getQuestionIndex() {
        return questionIndex;
    }

    public int getQuestionSequence() {
        return questionSequence;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getAnswerHeader() {
        return answerHeader;
    }

    public List<Answer> getAnswersList() {
        return answersList;
    }

    public int getCorrectAnswerId() {
        return correctAnswerId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * Stored as given, with no check against answersList or correctAnswerId.
     */
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public int getIsIncorrect() {
        return isIncorrect;
    }

    public int getIsOmitted() {
        return isOmitted;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getOmitted() {
        return omitted;
    }

    public int getMark() {
        return mark;
    }

    /**
     * @param mark 1 marks the question, 0 unmarks it (the mark the navigators read)
     */
    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getSubmitted() {
        return submitted;
    }

    public int getTimeSpent() {
        return timeSpent;
    }

    /**
     * Replaces the stored seconds rather than adding to them. A caller adding time must read
     * getTimeSpent first and pass the sum; for example, 40 stored plus 15 more is
     * setTimeSpent(55).
     */
    public void setTimeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
    }

    public int getCorrectPercentile() {
        return correctPercentile;
    }

    public int getSuperDivisionId() {
        return superDivisionId;
    }

    public String getSuperDivisionName() {
        return superDivisionName;
    }

    public int getSubDivisionId() {
        return subDivisionId;
    }

    public String getSubDivisionName() {
        return subDivisionName;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicAttribute() {
        return topicAttribute;
    }

    public String getTitle() {
        return title;
    }

    public String getNotes() {
        return notes;
    }

    public String getAbstractHighlight() {
        return abstractHighlight;
    }

    public String getFrequentHighlights() {
        return frequentHighlights;
    }

    public int getPreviousQuestion() {
        return previousQuestion;
    }

    public boolean isQuestionLocked() {
        return questionLocked;
    }

    public int getQuestionSet() {
        return questionSet;
    }

    public int getQuestionSetCount() {
        return questionSetCount;
    }

    public int getParentQuestionId() {
        return parentQuestionId;
    }

    public String getSetIndicatorTag() {
        return setIndicatorTag;
    }

    /**
     * The only set-related field with a setter; questionSet, questionSetCount and parentQuestionId
     * keep their loaded values.
     */
    public void setSetIndicatorTag(String setIndicatorTag) {
        this.setIndicatorTag = setIndicatorTag;
    }

    public QbankEnums.QuestionFormatType getQuestionFormatType() {
        return questionFormatType;
    }

    public boolean isCorrect() {
        return correctAnswer;
    }

    public void setCorrect(boolean correct) {
        correctAnswer = correct;
    }

    public boolean isIncorrect() {
        return incorrectAnswer;
    }

    public void setIncorrect(boolean incorrect) {
        incorrectAnswer = incorrect;
    }

    public boolean isOmitted() {
        return omittedAnswer;
    }

    public void setOmitted(boolean omitted) {
        omittedAnswer = omitted;
    }

    public boolean getMarked() {
        return markedQuestion;
    }

    /**
     * Overload of setMark(int) that sets the boolean flag read by getMarked. Java picks the
     * overload by argument type, so setMark(1) and setMark(true) touch different fields, and a
     * call to one leaves the other's field unchanged.
     */
    public void setMark(boolean mark) {
        markedQuestion = mark;
    }

    public ObservableBoolean isExplanationVisible() {
        return explanationVisible;
    }

    public void setExplanationVisible(boolean explanationVisible) {
        this.explanationVisible.set(explanationVisible);
    }

    /**
     * Replaces the whole highlight string; nothing here merges it with the old value.
     */
    public void setAbstractHighlight(String abstractHighlight) {
        this.abstractHighlight = abstractHighlight;
    }

    /**
     * The exhibits of the question (images, audio, video, documents), in the order shown.
     */
    public ArrayList<Media> getMediaList() {
        return mediaList;
    }

    public Abstract getAbstract() {
        return questionAbstract;
    }

    /**
     * The answers all users gave most, with their share in percent.
     */
    public ArrayList<AnswerStatistics> getAnswerStatistics() {
        return answerStatistics;
    }
}
