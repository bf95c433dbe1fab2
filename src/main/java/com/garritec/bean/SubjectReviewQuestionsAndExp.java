/*
 * Pairs a list of subject review questions, read from the JSON key "questionList", with one
 * explanation text.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubjectReviewQuestionsAndExp implements Serializable {

    @SerializedName("questionList")
    private List<SubjectReviewQuestion> subjectReviewQuestionList;
    /**
     * Has no annotation, so Gson maps this field by its own name, "explanation".
     */
    private String explanation;

    public List<SubjectReviewQuestion> getSubjectReviewQuestionList() {
        return subjectReviewQuestionList;
    }

    public void setSubjectReviewQuestionList(List<SubjectReviewQuestion> subjectReviewQuestionList) {
        this.subjectReviewQuestionList = subjectReviewQuestionList;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
