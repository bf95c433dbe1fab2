/*
 * Serializable draft of a card. The subscription and question are fixed at construction, while the
 * front and back texts are set as the user fills them in. LaunchTestViewModel.addFlashcard later
 * reads the two texts.
 */
package com.garritec.viewmodel;

import java.io.Serializable;

/**
 * A flashcard being made from a question's text: the subscription and question it is made in, its
 * front and back.
 */
public class Flashcard implements Serializable {

    private final int subscriptionId;
    private final int questionIndex;
    /**
     * Both texts are null until they are set; addFlashcard sends them as they are, so a side that
     * was never set goes out as null.
     */
    private String frontText;
    private String backText;

    public Flashcard(int subscriptionId, int questionIndex) {
        this.subscriptionId = subscriptionId;
        this.questionIndex = questionIndex;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getFrontText() {
        return frontText;
    }

    public String getBackText() {
        return backText;
    }

    public void setFrontText(String frontText) {
        this.frontText = frontText;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }
}
