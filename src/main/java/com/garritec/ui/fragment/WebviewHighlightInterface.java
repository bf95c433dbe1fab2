/*
 * Actions a web view's text-selection menu calls on its host screen: add, strike through or remove
 * a highlight, or turn the selected text into a flashcard.
 */
package com.garritec.ui.fragment;

/**
 * What the selection menu of a CustomWebview16Above asks of the screen that shows the page.
 */
public interface WebviewHighlightInterface {

    void addHighlight();

    void addHighlight(int highlightWidth);

    void addStrikeThrough();

    void removeHighlight();

    /**
     * The page sends the selected text back to the screen, which makes a flashcard of it: a new
     * card, or text for an existing one when addToExistingEnabled.
     */
    void getSelectedTextAndAddToFlashCard(boolean addToExistingEnabled);
}
