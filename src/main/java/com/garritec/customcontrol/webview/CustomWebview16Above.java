/*
 * Extends WebView so a text selection can show the app's own menu. This happens when
 * displayMenuOnWebview is on and the context implements WebviewHighlightInterface. startActionMode
 * then wraps the web view's selection callback in SelectionMenuCallback, which builds the menu and
 * sends each choice to that interface. Otherwise the standard menu appears.
 */
package com.garritec.customcontrol.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.garritec.ui.fragment.WebviewHighlightInterface;
import com.garritec.util.QbankEnums;

/**
 * The web view of question pages. Its selection menu, when displayed, offers what the hosting
 * screen (a WebviewHighlightInterface) does with the selected text: highlight it, outside search
 * mode, or make a flashcard of it.
 */
public class CustomWebview16Above extends WebView {

    /**
     * Menu item ids matched in onActionItemClicked; any other id goes back to the web view's own
     * callback.
     */
    private static final int HIGHLIGHT = 1;
    private static final int NEW_FLASHCARD = 2;
    private static final int ADD_TO_EXISTING_FLASHCARD = 3;

    private boolean isSearchMode;
    /**
     * False until set, so the standard selection menu is used by default.
     */
    private boolean displayMenuOnWebview;

    public CustomWebview16Above(Context context) {
        super(context);
    }

    public CustomWebview16Above(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebview16Above(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns on the scripts the pages run for highlights and flashcards. Product and device do not
     * change the settings; search mode leaves highlighting out of the menu.
     */
    public void initializeWebView(QbankEnums.TopLevelProduct topLevelProduct, boolean isSearchMode, boolean isTablet) {
        this.isSearchMode = isSearchMode;
        // Both must be on for the page scripts, and the data they keep in DOM storage, to work.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setDisplayMenuOnWebview(boolean displayMenuOnWebview) {
        this.displayMenuOnWebview = displayMenuOnWebview;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // The context itself must implement the interface; a context that only wraps such an
        // activity gets the standard menu.
        if (!displayMenuOnWebview || !(getContext() instanceof WebviewHighlightInterface)) {
            return super.startActionMode(callback, type);
        }
        return super.startActionMode(new SelectionMenuCallback(callback, (WebviewHighlightInterface) getContext()), type);
    }

    /**
     * The web view's own selection callback, with the menu replaced by the app's items.
     */
    private class SelectionMenuCallback extends ActionMode.Callback2 {

        private final ActionMode.Callback callback;
        private final WebviewHighlightInterface highlightInterface;

        SelectionMenuCallback(ActionMode.Callback callback, WebviewHighlightInterface highlightInterface) {
            this.callback = callback;
            this.highlightInterface = highlightInterface;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The original callback runs first so the web view sets up its selection mode; then
            // its items are dropped in favour of the app's own.
            callback.onCreateActionMode(mode, menu);
            menu.clear();
            if (!isSearchMode) {
                menu.add(Menu.NONE, HIGHLIGHT, Menu.NONE, "Highlight");
            }
            menu.add(Menu.NONE, NEW_FLASHCARD, Menu.NONE, "Add to Flashcard");
            menu.add(Menu.NONE, ADD_TO_EXISTING_FLASHCARD, Menu.NONE, "Add to Existing Flashcard");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning true with no change keeps the menu built at creation.
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case HIGHLIGHT:
                    highlightInterface.addHighlight();
                    break;
                case NEW_FLASHCARD:
                    highlightInterface.getSelectedTextAndAddToFlashCard(false);
                    break;
                case ADD_TO_EXISTING_FLASHCARD:
                    highlightInterface.getSelectedTextAndAddToFlashCard(true);
                    break;
                default:
                    return callback.onActionItemClicked(mode, item);
            }
            // Finishing the mode closes the menu after one of the app's items; for other items
            // that is left to the original callback.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Passed on so the web view can end its own selection mode.
            callback.onDestroyActionMode(mode);
        }

        @Override
        public void onGetContentRect(ActionMode mode, View view, android.graphics.Rect outRect) {
            // The content rect tells a floating menu where the selection lies. Only a Callback2
            // original can supply it; otherwise the default is used, which is the whole view.
            if (callback instanceof ActionMode.Callback2) {
                ((ActionMode.Callback2) callback).onGetContentRect(mode, view, outRect);
            } else {
                super.onGetContentRect(mode, view, outRect);
            }
        }
    }
}
