/*
 * Holds a user's simulated-assessment performance: description, rank suffix text, an error text,
 * assessment and USMLE scores, and two lists of per-division results, one for super-divisions and
 * one for divisions. It only stores and returns values. Java serialization of it succeeds only if
 * both lists and their elements are serializable.
 */
package com.garritec.bean;

import java.io.Serializable;
import java.util.List;

public class SimPerformance extends BaseBean implements Serializable {
    private int userId;
    private String description;
    private String rankTrailingLetters;
    private String errTxt;
    private List<SimPerformanceDiv> superDivList;
    private List<SimPerformanceDiv> divList;

    /**
     * Both scores are int here, while SimScore keeps assessmentScore as a double.
     */
    private int assessmentScore;
    private int usmleScore;

    public List<SimPerformanceDiv> getSuperDivList() {
        return superDivList;
    }

    public void setSuperDivList(List<SimPerformanceDiv> superDivList) {
        this.superDivList = superDivList;
    }

    public List<SimPerformanceDiv> getDivList() {
        return divList;
    }

    public void setDivList(List<SimPerformanceDiv> divList) {
        this.divList = divList;
    }

    public int getAssessmentScore() {
        return assessmentScore;
    }

    public void setAssessmentScore(int assessmentScore) {
        this.assessmentScore = assessmentScore;
    }

    public int getUsmleScore() {
        return usmleScore;
    }

    public void setUsmleScore(int usmleScore) {
        this.usmleScore = usmleScore;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRankTrailingLetters() {
        return rankTrailingLetters;
    }

    public void setRankTrailingLetters(String rankTrailingLetters) {
        this.rankTrailingLetters = rankTrailingLetters;
    }

    public String getErrTxt() {
        return errTxt;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }
}
