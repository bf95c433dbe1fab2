/*
 * Serializable, read-only pair of an answer and its share. Both are getters only, and the
 * percentage is held as text, not as a number.
 */
package com.garritec.bean;

import java.io.Serializable;

/**
 * Share of users who chose one answer, as shown by the statistics window.
 */
public class AnswerStatistics implements Serializable {

    private String userAnswer;
    private String percentage;

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getPercentage() {
        return percentage;
    }
}
