/*
 * Mutable bean for a user comment: a target id, a question index, a content type id and the
 * comment text, each with a getter and a setter. Unset ints read as 0 and the unset text as null.
 */
package com.garritec.bean;

/**
 * A user's comment or feedback. id is the lecture id for lecture feedback; questionIndex is the
 * question a comment is about.
 */
public class Comment {

    private int id;
    private int questionIndex;
    private int courseContentTypeId;
    private String comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getCourseContentTypeId() {
        return courseContentTypeId;
    }

    public void setCourseContentTypeId(int courseContentTypeId) {
        this.courseContentTypeId = courseContentTypeId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
