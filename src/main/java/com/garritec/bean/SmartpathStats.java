/*
 * Holds one lecture's progress: status, recommendation, scores and question counts. The raw double
 * scores and statusTypeId are read-only. Their rounded and enum forms are separate fields with
 * setters, so they stay at 0 and null until something sets them.
 */
package com.garritec.bean;

import com.garritec.util.QbankEnums;

/**
 * SmartPath progress of one lecture (id, title). The scores arrive as doubles; the view model rounds them
 * into userScore and targetScore and turns statusTypeId into statusType.
 */
public class SmartpathStats {

    private int id;
    private String title;
    private int statusTypeId;
    private QbankEnums.CpaStatusTypes statusType;
    private String status;
    private String recommendation;
    private double userScoreDouble;
    private double targetScoreDouble;
    /**
     * Plain ints with no link to the double fields: setUserScore(80) leaves getUserScoreDouble
     * unchanged. A stored 0 cannot be told apart from one that was never set.
     */
    private int userScore;
    private int targetScore;
    /**
     * Three independent counts; nothing here checks that attempted or target stays within
     * totalQuestions.
     */
    private int questionsAttempted;
    private int targetQuestions;
    private int totalQuestions;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatusTypeId() {
        return statusTypeId;
    }

    public QbankEnums.CpaStatusTypes getStatusType() {
        return statusType;
    }

    public void setStatusType(QbankEnums.CpaStatusTypes statusType) {
        this.statusType = statusType;
    }

    public String getStatus() {
        return status;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public double getUserScoreDouble() {
        return userScoreDouble;
    }

    public double getTargetScoreDouble() {
        return targetScoreDouble;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(int targetScore) {
        this.targetScore = targetScore;
    }

    public int getQuestionsAttempted() {
        return questionsAttempted;
    }

    public int getTargetQuestions() {
        return targetQuestions;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }
}
