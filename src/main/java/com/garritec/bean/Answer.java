/*
 * Serializable answer choice. answerId has a getter but no setter here, while answerText can be
 * read and changed.
 */
package com.garritec.bean;

import java.io.Serializable;

/**
 * One answer choice of a question.
 */
public class Answer implements Serializable {

    private int answerId;
    private String answerText;

    public int getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
}
