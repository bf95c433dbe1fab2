package com.garritec.viewmodel;

import java.io.Serializable;

/**
 * A flashcard being made from a question's text: its front and back.
 */
public class Flashcard implements Serializable {

    private String frontText;
    private String backText;

    public void setFrontText(String frontText) {
        this.frontText = frontText;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }
}
