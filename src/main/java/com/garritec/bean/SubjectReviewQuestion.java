/*
 * Holds one subject-review question: its sequence number, text and answers.
 */
package com.garritec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question of a subject review, ordered by sequenceId.
 */
public class SubjectReviewQuestion implements Serializable {

    private int sequenceId;
    private String questionText;
    private List<Answer> answersList;

    public int getSequenceId() {
        return sequenceId;
    }

    public String getQuestionText() {
        return questionText;
    }

    /**
     * Replaces the text; sequenceId and answersList have no setter and keep their loaded values.
     */
    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public List<Answer> getAnswersList() {
        return answersList;
    }
}
