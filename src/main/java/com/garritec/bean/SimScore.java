/*
 * Gson-mapped score result: assessment score as a double, USMLE score as an int, and rank trailing
 * letters. Each @SerializedName repeats its field name, so renaming a field does not change the
 * JSON key.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

public class SimScore {
    @SerializedName("assessmentScore")
    private double assessmentScore;
    @SerializedName("usmleScore")
    private int usmleScore;
    @SerializedName("rankTrailingLetters")
    private String rankTrailingLetters;

    public double getAssessmentScore() {
        return assessmentScore;
    }

    public void setAssessmentScore(double assessmentScore) {
        this.assessmentScore = assessmentScore;
    }

    public int getUsmleScore() {
        return usmleScore;
    }

    public void setUsmleScore(int usmleScore) {
        this.usmleScore = usmleScore;
    }

    public String getRankTrailingLetters() {
        return rankTrailingLetters;
    }

    public void setRankTrailingLetters(String rankTrailingLetters) {
        this.rankTrailingLetters = rankTrailingLetters;
    }
}
