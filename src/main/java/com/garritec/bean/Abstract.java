/*
 * Serializable holder of one text string, the abstract shown with a question.
 */
package com.garritec.bean;

import java.io.Serializable;

/**
 * The abstract (summary text) shown beside a question.
 */
public class Abstract implements Serializable {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
