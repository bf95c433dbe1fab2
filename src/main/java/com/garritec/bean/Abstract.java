package com.garritec.bean;

/**
 * The abstract (summary text) shown beside a question.
 */
public class Abstract {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
