/*
 * Shows a question's abstract as an HTML page in a web view inside a popup-style activity, where
 * the user can highlight text and turn selected text or images into flashcards. onCreate resolves
 * the application state, theme and layout and looks up the abstract for the question passed in the
 * intent; initAbstractWindow then sizes the window and loads the page that formatAbstractHTML
 * builds. Scripts in the page call back through the private JavaScript bridge, and the highlight
 * methods run JavaScript whose results update highlightObj and isDirty. Those two values survive
 * recreation through the saved-state bundle and go back to the caller in the result intent built
 * by abstractDoneOnClick.
 */
package com.garritec.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.Abstract;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.ui.fragment.WebviewHighlightInterface;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.LaunchTestViewModel;

import java.util.ArrayList;

public class AbstractWindowActivity extends PopupWindowActivity implements WebviewHighlightInterface {

    private CustomWebview16Above abstractWebView;
    private LinearLayout parentLayout;
    /**
     * Id of the dialog currently open, or 0 when none; it is saved across recreation so onCreate
     * can reopen the same dialog with showDialog.
     */
    private int OPENED_DIALOG_ID;
    /**
     * Font size in points written into the page CSS; defaults to 12 when the intent has none, and
     * the footer and reference tables get 3 less, so 12 gives 9pt.
     */
    private int CURRENT_FONTSIZE;
    private String abstractHTML;
    /**
     * Serialized highlight state passed to the page's LegacyHighlights script and returned to the
     * caller; an empty string stands for no highlights.
     */
    private String highlightObj;
    private AbstractWindowActivity abstractWindowActivity;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private boolean isTablet;
    /**
     * Dialog id that onCreateDialog turns into the highlight-limit alert.
     */
    private final int HIGHLIGHT_COUNT_EXCEED = 1;
    private QbankApplication qbankApplication;
    /**
     * Set to true whenever highlights change, either through the bridge or through addHighlight,
     * and reported to the caller so it can tell that highlightObj changed.
     */
    private boolean isDirty;
    private String frontText;
    private Abstract anAbstract;
    private AlertDialog alertDialog;
    private boolean isSearchMode = false;
    /**
     * Request code for the flashcard popup; onActivityResult matches on it.
     */
    private final int SHOW_FLASH_CARD_WINDOW_ACTIVITY = 37;
    /**
     * Written by each bridge call just before a flashcard is built; showAddFlashCardPopup reads it
     * to choose between adding to the existing card and creating a new one.
     */
    private boolean addToExistingFlashCard = false;
    private Question question;
    private LaunchTestViewModel launchTestViewModel;
    /**
     * Color mode id from the intent, defaulting to the WHITE id; it picks the theme and the body
     * class of the generated page.
     */
    public int colorMode;
    private boolean hasUWorldInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        abstractWindowActivity = this;
        isTablet = CommonUtils.isTablet(this);
        topLevelProduct = CommonUtils.getTopLevelProduct(this);

        // getting the global variable
        qbankApplication = CommonUtils.getApplicationContext(this);
        // Without application state the user is sent to the login screen with
        // FLAG_ACTIVITY_CLEAR_TOP, and the return stops the rest of onCreate, which depends on
        // qbankApplication.
        if (qbankApplication == null) {
            Intent intent = new Intent(abstractWindowActivity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        // The view model is scoped to this activity and keyed by its class name; it supplies the
        // suggested-highlight preference and the deck data used when opening the flashcard popup.
        launchTestViewModel = ViewModelProviders.of(abstractWindowActivity)
                .get(LaunchTestViewModel.class.getCanonicalName(), LaunchTestViewModel.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            colorMode = bundle.getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
            hasUWorldInterface = bundle.getBoolean("hasUWorldInterface", false);
        }

        /** Custom Color model for night/day/sepia */
        if (hasUWorldInterface) {
            CommonUtils.setUWorldInterfaceColorTheme(this, colorMode);
        } else {
            CommonUtils.setCustomTheme(this, topLevelProduct, colorMode);
        }

        // The alternate interface flag takes priority in choosing the layout; otherwise tablets
        // and phones get different layouts.
        if (hasUWorldInterface) {
            setContentView(R.layout.abstract_window_cfa);
        } else {
            if (isTablet)
                setContentView(R.layout.abstract_window_usmle);
            else
                setContentView(R.layout.abstract_window);
        }

        CURRENT_FONTSIZE = bundle.getInt("font_size", 12);
        isSearchMode = bundle.getBoolean("IS_SEARCH_MODE");
        question = (Question) bundle.get("question");

        // An abstract is looked up only when a generated test is loaded; if none is found,
        // onCreate returns early and the web view is never set up or loaded.
        if (qbankApplication.getGeneratedTest() != null) {
            anAbstract = CommonUtils.getAbstract(qbankApplication.getGeneratedTest(), question);
        }

        if (anAbstract == null) {
            return;
        }

        abstractHTML = anAbstract.getText();

        parentLayout = findViewById(R.id.abstractPopupHear);

        // On a fresh start the highlights come from the question, or an empty string if it has
        // none. After recreation the saved dirty flag, dialog id and highlights take over so
        // in-progress edits carry across, and showDialog reopens any dialog that was open.
        if (savedInstanceState == null) {
            highlightObj = !CommonUtils.isNullOrEmpty(question.getAbstractHighlight()) ? question.getAbstractHighlight() : "";
        } else {
            isDirty = savedInstanceState.getBoolean("HIGHLIGHT_DIRTY");
            OPENED_DIALOG_ID = savedInstanceState.getInt("DIALOG_ID");
            showDialog(OPENED_DIALOG_ID);
            highlightObj = savedInstanceState.getString("HIGHLIGHTS");
        }
        initAbstractWindow(parentLayout);

    }

    public void initAbstractWindow(LinearLayout parentLayout) {

        // On tablets the parent layout is sized to a fraction of the screen, 80% by 80% in
        // portrait and 90% by 80% in landscape; for example, a width of 1000px in portrait gives
        // 800px.
        if (isTablet) {

            int pWidth;
            int pHeight;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                pWidth = CommonUtils.getScaledWidth(0.8, abstractWindowActivity);
                pHeight = CommonUtils.getScaledHeight(0.8, abstractWindowActivity);
            } else {
                pWidth = CommonUtils.getScaledWidth(0.9, abstractWindowActivity);
                pHeight = CommonUtils.getScaledHeight(0.8, abstractWindowActivity);
            }

            ViewGroup.LayoutParams parmas = parentLayout.getLayoutParams();
            parmas.width = pWidth;
            parmas.height = pHeight;
            parentLayout.setLayoutParams(parmas);
            parentLayout.setGravity(Gravity.CENTER_VERTICAL);
            parentLayout.setOnTouchListener(otl);
            parentLayout.invalidate();

        }

        // The window itself fills the screen, so on tablets the visible popup size is set by the
        // inner layout sized above.
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        abstractWebView = findViewById(R.id.webview16Above);
        abstractWebView.setBackgroundColor(getResources().getColor(R.color.transparent_background));
        abstractWebView.getSettings().setBuiltInZoomControls(true);
        abstractWebView.getSettings().setLoadWithOverviewMode(true);
        abstractWebView.getSettings().setUseWideViewPort(true);
        // The bridge is registered as "launchTest" before the page loads, so page scripts can call
        // it as soon as they run.
        abstractWebView.addJavascriptInterface(new LaunchTestInterface(), "launchTest");
        abstractWebView.initializeWebView(topLevelProduct, isSearchMode, isTablet);
        abstractWebView.setDisplayMenuOnWebview(true);
        // With android_asset as the base URL, the relative stylesheet and script names in the
        // generated page resolve to bundled asset files.
        abstractWebView.loadDataWithBaseURL("file:///android_asset/",
                formatAbstractHTML(abstractHTML),
                "text/html", "utf-8", "about:blank");
    }

    @Override
    public void onResume() {

        // When isActivtyExited is set, the activity finishes at once and hands back its current
        // highlights with exitedFromResume set.
        if (isActivtyExited) {
            abstractDoneOnClick(getCurrentFocus());
        }

        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // The open dialog id, dirty flag and highlights are what onCreate restores. The alert is
        // dismissed here, and onCreate reopens it from the saved id.
        super.onSaveInstanceState(outState);
        outState.putInt("DIALOG_ID", OPENED_DIALOG_ID);
        outState.putBoolean("HIGHLIGHT_DIRTY", isDirty);
        outState.putString("HIGHLIGHTS", highlightObj);
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // The alert is built and shown directly here. Its OK button resets OPENED_DIALOG_ID to 0
        // so a later recreation does not reopen it.
        OPENED_DIALOG_ID = id;
        if (id == HIGHLIGHT_COUNT_EXCEED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            alertDialog = builder.create();
            alertDialog.setTitle("Highlight count exceeded");
            alertDialog.setMessage("You've already entered 80 highlights for this question.");
            alertDialog.setCancelable(false);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    OPENED_DIALOG_ID = 0;
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
        return super.onCreateDialog(id);
    }

    // Builds the abstract page; the viewport makes the view fit the screen width
    private String formatAbstractHTML(String htmlContent) {

        // The page is assembled as one string: head with stylesheets, font rules and scripts, then
        // a body whose class follows the color mode, wrapper divs, global script variables, the
        // abstract itself and finally the highlight loader.
        StringBuilder htmlBuf = new StringBuilder();
        htmlBuf.append("<html>");
        htmlBuf.append("<head>");
        htmlBuf.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">");
        htmlBuf.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\">");
        htmlBuf.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"flashcard.css\">");
        htmlBuf.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"tooltipster.bundle.min.css\">");
        htmlBuf.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"tooltipster-sideTip-light.min.css\">");
        htmlBuf.append("<link rel=\"stylesheet\" type=\"text/css\" href='" + CommonUtils.getTableMediaCssPath(this) + "'>");
        htmlBuf.append("<style type= \"text/css\">");

        //Default font
        htmlBuf.append("body ").append("{")
                .append("font-size:").append(CURRENT_FONTSIZE).append("pt;").append("}");

        //Default font
        htmlBuf.append("table ").append(" ")
                .append("{").append("font-size:").append(CURRENT_FONTSIZE).append("pt;")
                .append("}");

        //Default font
        htmlBuf.append("#copyRightFooterTbl, #referenceItemTbl ").append("{")
                .append("font-size:").append(CURRENT_FONTSIZE - 3).append("pt;")
                .append("}");


        htmlBuf.append("</style>");
        htmlBuf.append("<style type= \"text/css\">");
        // On phones, images are capped at 220px wide so they fit the narrow screen.
        if (!isTablet) {
            htmlBuf.append("img ").append("{").append("max-width: 220px; width: auto; height: auto").append("}");
        }
        htmlBuf.append("a.textHighlight{background-color:yellow;text-decoration:none;cursor:pointer;color:#141414;}");

        htmlBuf.append("body ").append("{")
                .append("font-family: helvetica;nowrap:nowrap;padding:7px;font-size:").append(CURRENT_FONTSIZE).append("pt;").append("}");
        htmlBuf.append("</style>");

        htmlBuf.append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>");
        htmlBuf.append("<script type=\"text/javascript\" src=\"test.js\"></script>");
        htmlBuf.append("<script type=\"text/javascript\" src=\"highlight_legacy.js\"></script>");
        htmlBuf.append("<script type=\"text/javascript\" src=\"selection.js\"></script>");
        htmlBuf.append("<script type = \"text/javascript\" src=\"jqueryui-1.11.3.min.js\"></script>");
        htmlBuf.append("<script  type = \"text/javascript\" src=\"jQuery-ui-touch-min.js\"></script>");
        htmlBuf.append("<script type=\"text/javascript\" src=\"rangeSelection.js\"></script>");
        htmlBuf.append("<script type=\"text/javascript\" src=\"tooltipster.bundle.min.js\"></script>");
        htmlBuf.append("</head>");

        // The body class selects night, sepia or day rules; any color mode id other than BLACK or
        // SEPIA falls back to day.
        if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
            htmlBuf.append("<body class= \"nightmode\">");
        } else if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
            htmlBuf.append("<body class= \"sepiamode\">");
        } else {
            htmlBuf.append("<body class = \"daymode\">");
        }

        if (isTablet) {
            htmlBuf.append("<div class='tablet'>");
        } else {
            htmlBuf.append("<div class='mobile' style=\"margin:5px;\">");
        }

        /*
         * Suggested highlights are turned off in search mode
         */

        if (hasUWorldInterface && topLevelProduct == QbankEnums.TopLevelProduct.USMLE && !isSearchMode) {
            // Suggested highlight preference 0 shows plain content, 1 shows only suggested
            // highlights and hides the user's own, and any other value shows suggested highlights
            // too. Outside this product and interface combination, or in search mode, the plain
            // div is always used.
            if (launchTestViewModel.suggestedHighlightsPreference == 0) {
                htmlBuf.append("<div id='mainContentDiv'>");
            } else if (launchTestViewModel.suggestedHighlightsPreference == 1) {
                htmlBuf.append("<div id='mainContentDiv' class='only-suggested-highlights-visible user-highlights-invisible'>");
            } else {
                htmlBuf.append("<div id='mainContentDiv' class='suggested-highlights-visible'>");
            }
        } else {
            htmlBuf.append("<div id='mainContentDiv'>");
        }

        // Global variables read by the page scripts, including the question index and the
        // frequent-highlights string from the question.
        htmlBuf.append("<script>");
        htmlBuf.append("var topLevelProduct = ").append(topLevelProduct.getTopLevelProductId()).append(";");
        htmlBuf.append("var isSearchMode = ").append(isSearchMode).append(";");
        htmlBuf.append("var questionIndex = ").append(question.getQuestionIndex()).append(";");
        htmlBuf.append("var isAsCollegePrep = ").append(CommonUtils.isAsCollegePrep(topLevelProduct)).append(";");
        htmlBuf.append("var freqHiglightsLoadString = '").append(question.getFrequentHighlights()).append("';");
        htmlBuf.append("</script>");
        // On phones, a notice is added above the abstract when its HTML contains a table.
        if (!isTablet && htmlContent.contains("<table")) {
            htmlBuf.append("<div id=\"scrollZoomWarningMsg\" class=\"scrollZoomWarningMsg\">");
            htmlBuf.append("The following content may contain a table that requires scrolling or zooming.");
            htmlBuf.append("</div>");
        }
        // The three closing divs end questionAbstract, mainContentDiv and the tablet or mobile
        // wrapper, in that order.
        htmlBuf.append("<div id=\"questionAbstract\">");
        htmlBuf.append(htmlContent);
        htmlBuf.append("</div>");
        htmlBuf.append("</div>");
        htmlBuf.append("</div>");

        htmlBuf.append("<script>");
        // In search mode no LegacyHighlights object is created, so saved highlights are not
        // applied to the page.
        if (!isSearchMode) {
            htmlBuf.append("var highlight = new LegacyHighlights('").append(highlightObj).append("');");
        }
        htmlBuf.append("</script>");

        htmlBuf.append("</body>").append("</html>");
        return htmlBuf.toString();
    }

    /**
     * Handler method for abstract back button.
     *
     * @param button
     */
    public void abstractDoneOnClick(View button) {
        // Every exit path ends here: the done button, the back key, resume after exit, and return
        // from the flashcard popup. The result always carries the dirty flag and current
        // highlights.
        Intent intent = new Intent();
        intent.putExtra("HIGHLIGHT_DIRTY", isDirty);
        intent.putExtra("HIGHLIGHTS", highlightObj);
        intent.putExtra("exitedFromResume", isActivtyExited);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // A back key press on ACTION_DOWN finishes through abstractDoneOnClick, so highlights are
        // returned to the caller rather than dropped.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                abstractDoneOnClick(findViewById(R.id.abstractDoneBtn));
            }
        }
        return false;

    }

    /**
     * The abstract view has no strike-through behavior, so this interface method is left empty.
     */
    @Override
    public void addStrikeThrough() {

    }

    /**
     * Methods the page scripts call through the "launchTest" bridge; the web view invokes them on
     * its own background thread rather than the UI thread.
     */
    private class LaunchTestInterface {

        @JavascriptInterface
        public void getSelectedTextFromSelection(String selectedText, boolean addToExistingFlashCardEnabled) {

            addToExistingFlashCard = addToExistingFlashCardEnabled;
            // A null or empty selection opens no popup, though the add-to-existing choice is still
            // recorded.
            if (!CommonUtils.isNullOrEmpty(selectedText)) {
                showAddFlashCardPopup(selectedText, null);
            }
        }

        // Lets the user add an image to a flashcard by its url
        @JavascriptInterface
        public void fetchImageDetailsToAddToFlashCard(String url, String imgIdValue, boolean addToExistingFlashCardEnabled) {

            addToExistingFlashCard = addToExistingFlashCardEnabled;

            try {
                // A non-numeric image id throws here and is caught, so no popup opens for that
                // image.
                int imgIdIndex = Integer.parseInt(imgIdValue);
                buildImageFlashCard(url, imgIdIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void strickAnswer(String highlightObject) {

            // The page reports its new highlight state as a string, which replaces highlightObj
            // and marks the highlights dirty.
            isDirty = true;
            highlightObj = highlightObject;
        }

        @JavascriptInterface
        public boolean showContextMenuEnabled() {

            // Returns the stored preference, or true when it was never set.
            SharedPreferences prefs =
                    getSharedPreferences("COLOR_CODE_VALUES", MODE_PRIVATE);
            return prefs.getBoolean("isAddToFlashcardEnabled", true);
        }

    }

    private void showAddFlashCardPopup(String frontText,
                                       String backText) {
        Flashcard flashcard;
        QbankEnums.FlashcardEvent flashcardEvent;
        String textToAdd;
        // When adding to an existing card, the text to add is the front text followed by the back
        // text if the back is non-empty. For an image with a null back, textToAdd is just the img
        // tag. A new card instead gets its front and back set on the flashcard, and textToAdd is
        // null.
        if (addToExistingFlashCard) {
            flashcard =
                    LaunchTestActivity.getAddFlashcard(question, qbankApplication.getSubscription().getSubscriptionId());
            flashcardEvent = QbankEnums.FlashcardEvent.ADD_TO_EXISTING_CARD;
            textToAdd = frontText;
            if (!CommonUtils.isNullOrEmpty(backText)) {
                textToAdd = frontText + backText;
            }
        } else {
            flashcard =
                    LaunchTestActivity.getAddFlashcard(question, qbankApplication.getSubscription().getSubscriptionId());
            flashcard.setFrontText(frontText);
            flashcard.setBackText(backText);
            flashcardEvent = QbankEnums.FlashcardEvent.ADD_FLASHCARD;
            textToAdd = null;
        }
        openFlashCardPopup(flashcard, textToAdd, flashcardEvent);
    }


    private void openFlashCardPopup(Flashcard flashcard,
                                    String textToAdd,
                                    QbankEnums.FlashcardEvent flashcardEvent) {

        try {
            // The dialog id is cleared and any alert dismissed before launching, so the alert does
            // not come back when this activity is recreated.
            OPENED_DIALOG_ID = 0;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            Intent flashcardPopup = new Intent(this, FlashcardPopupActivity.class);
            flashcardPopup.putExtra("FLASHCARD", flashcard);
            flashcardPopup.putExtra("FLASHCARD_EVENT", flashcardEvent);
            flashcardPopup.putExtra("TEXT_TO_ADD", textToAdd);
            flashcardPopup.putExtra("COLOR_MODE", colorMode);
            flashcardPopup.putExtra("questionIndex", question.getQuestionIndex());
            flashcardPopup.putExtra("topicId", question.getTopicId());
            flashcardPopup.putExtra("totalFlashcardCount", launchTestViewModel.totalFlashcardCount);
            flashcardPopup.putExtra("selectedDeckPosition", launchTestViewModel.selectedDeckPosition);
            // The deck list is cast to a Parcelable list so it can travel in the intent; the deck
            // data comes from the view model.
            flashcardPopup.putParcelableArrayListExtra("deckList", (ArrayList<? extends Parcelable>) launchTestViewModel.deckList);

            startActivityForResult(flashcardPopup, SHOW_FLASH_CARD_WINDOW_ACTIVITY);
        } catch (Exception exception) {
            // Any exception while building or starting the popup is shown in an error dialog
            // instead of being thrown further.
            CommonUtils.ShowDialog(exception, 4, "Technical Issue",
                    "Unexpected error! Please contact support@example.com, if the problem persists.", this);
        }
    }

    private void buildImageFlashCard(String url, int index) {
        try {
            // The URL is HTML-encoded so quotes or ampersands in it stay inside the src attribute;
            // for example, & becomes &amp;.
            frontText = "<img style=\"max-width:100%;width:auto\" src =\"" + TextUtils.htmlEncode(url) + "\">";
            String backText = null;
            showAddFlashCardPopup(frontText, backText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addHighlight() {
        // The script returns the updated highlight state asynchronously, and the callback stores
        // it. isDirty is set right away, before the callback runs, and the 100ms sleep pauses this
        // thread after the call is queued.
        callJavaScript("highlightAndReturnUpdatedHighlightObject()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                setHighlightObj(s);
            }
        });
        isDirty = true;
        CommonUtils.threadSleep(100);
    }

    @Override
    public void addHighlight(int highlightWidth) {
        // The width is passed as the script argument; for example, 3 gives
        // highlightAndReturnUpdatedHighlightObject(3).
        callJavaScript("highlightAndReturnUpdatedHighlightObject(" + highlightWidth + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                setHighlightObj(s);
            }
        });
        isDirty = true;
        CommonUtils.threadSleep(100);
    }

    private void setHighlightObj(String result) {
        // evaluateJavascript returns its result as JSON, so a string arrives wrapped in quotes and
        // a missing value arrives as null. Every double quote is removed, and null or empty maps
        // to an empty string; for example, "\"abc\"" becomes abc.
        String highlights = result.replace("\"", "");
        if (CommonUtils.isNullOrEmpty(highlights) || "null".equalsIgnoreCase(highlights)) {
            highlightObj = "";
        } else {
            highlightObj = highlights;
        }
    }

    @Override
    public void removeHighlight() {

    }

    @Override
    public void getSelectedTextAndAddToFlashCard(boolean addToExistingEnabled) {
        // No callback is given, because the page script sends the selection back through
        // getSelectedTextFromSelection on the bridge.
        callJavaScript("getSelectedTextAndAddToFlashCard(" + addToExistingEnabled + ")", null);
        CommonUtils.threadSleep(100);
    }

    public void callJavaScript(String methodName, ValueCallback<String> callback) {
        // The web view is unset when onCreate returned early, so calls made then do nothing.
        if (abstractWebView == null){
            return;
        }
        abstractWebView.evaluateJavascript(methodName, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the flashcard popup finishes this activity as well, and clearing
        // isActivtyExited first makes exitedFromResume false in the result.
        if (requestCode == SHOW_FLASH_CARD_WINDOW_ACTIVITY) {
            isActivtyExited = false;
            abstractDoneOnClick(getCurrentFocus());
        }

    }

    @Override
    protected void onPause() {
        // Only delegates to the superclass.
        super.onPause();
    }

}
