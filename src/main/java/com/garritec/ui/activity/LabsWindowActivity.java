/*
 * Shows a lab-reference popup that renders lab values into a WebView as HTML built in code, with
 * tab buttons and an in-page keyword search. onCreate picks the theme and layout from the
 * top-level product and intent extras. For USMLE it hosts a LabValuesFragment; for BOARDS it
 * inflates a popup layout, and it restores font size, colour mode and search text from saved
 * state. onResume then calls initLabs, which reads the labs JSON file, parses it, wraps each
 * entry's content in a generated page, and wires buttons that toggle page sections via
 * callJavaScript. Closing, back and leave-hint paths set isLabsActivityClosed, which keeps
 * onResume from rebuilding the page, and return questionIndex to the caller.
 */
package com.garritec.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.Labs;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.service.jsonparsers.GetLabValuesParser;
import com.garritec.ui.fragment.LabValuesFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Popup activity for lab values; lifecycle and window handling come from PopupWindowActivity, and
 * this class adds the content, tab switching and search.
 */
public class LabsWindowActivity extends PopupWindowActivity {

    /**
     * Sent back to the caller as the "result" extra when the popup closes by button or back key.
     */
    public int questionIndex;
    /**
     * When true, onResume skips initLabs so the page is not rebuilt. Close, back and leave-hint
     * set it; onPause clears it; it also survives recreation through the saved-state bundle.
     */
    private boolean isLabsActivityClosed;
    List<Labs> labValue;
    private String popupType;
    /**
     * Which BOARDS section is shown ("LABS", "ABBRE" or "DRUGLIST"); the search handlers read it
     * to choose which element to highlight in.
     */
    private String currentTab = "";
    private EditText searchTxt;
    private CustomWebview16Above labsWebView;
    /**
     * Search text restored from saved state; the WebView client replays it once the page has
     * finished loading.
     */
    private String retainedSearchKeyword;
    private int colorMode;
    private QbankApplication qbankApplication;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private boolean isTablet;
    private int qbankId;
    /**
     * Table text size in points. Sub and sup text uses five less, so the default 12 gives 12pt
     * cells and 7pt subscripts.
     */
    private int CURRENT_FONTSIZE;
    /**
     * Raw JSON text last read by loadJSONFromAsset, kept for the parser call that follows it.
     */
    String result;
    private LabsWindowActivity labsWindowActivity;
    private boolean hasUWorldInterface;
    LinearLayout parentLayout;
    TextView questionCountTxtView;

    /**
     * Rejects any insertion that contains a UTF-16 surrogate, which covers characters outside the
     * Basic Multilingual Plane such as most emoji.
     */
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the newly inserted range start..end is checked, not text already in the field.
            for (int index = start; index < end; index++) {

                int type = Character.getType(source.charAt(index));

                // Returning an empty string drops the whole insertion. Pasting "ab" followed by an
                // emoji adds nothing, because the emoji's two surrogate chars fail the check.
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            // Null tells the framework to keep the source text unchanged.
            return null;
        }
    };
    /**
     * Read once in onCreate; the value 1 is Configuration.ORIENTATION_PORTRAIT, which selects the
     * tablet sizing and the save-state close rule.
     */
    private int screenOrientation;

    /**
     * Setup order matters: the application context is checked, then the theme is applied, then the
     * layout is inflated, then the views are looked up and sized, and finally saved state
     * overrides the intent values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labsWindowActivity = this;
        isTablet = CommonUtils.isTablet(this);
        topLevelProduct = CommonUtils.getTopLevelProduct(labsWindowActivity);
        qbankApplication = CommonUtils.getApplicationContext(this);
        // Without the application context there is no subscription to read qbankId from. The code
        // sends the user to login, finishes, and returns before any view work.
        if (qbankApplication == null) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
            finish();
            return;
        } else {
            qbankId = qbankApplication.getSubscription().getqBankId();
        }

        // Captured before the layout choice because the fragment arguments and the tablet sizing
        // below both depend on it.
        screenOrientation = this.getResources().getConfiguration().orientation;

        popupType = getIntent().getStringExtra("popupType");
        // Defaults apply when the caller omits the extras: white colour mode and a 12pt font.
        colorMode = getIntent().getIntExtra("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
        CURRENT_FONTSIZE = getIntent().getIntExtra("font_size", 12);

        hasUWorldInterface = getIntent().getBooleanExtra("hasUWorldInterface",
                false);

        // The theme is chosen before the switch below inflates the layout.
        if(hasUWorldInterface){
            CommonUtils.setUWorldInterfaceColorTheme(this,colorMode);
        }else{
            CommonUtils.setCustomTheme(labsWindowActivity, topLevelProduct, colorMode);
        }
        // USMLE gets a fragment-hosting frame: the uworld frame on phones or with the uworld
        // interface, otherwise the nbme frame. BOARDS gets the popup layout that initLabs fills,
        // and other products set no layout here.
        switch(topLevelProduct){
            case USMLE:
                if(hasUWorldInterface || !isTablet) {
                    setContentView(R.layout.labs_usmle_frame_uworld);
                }else{
                    setContentView(R.layout.labs_usmle_frame_nbme);
                }
                // After recreation the fragment manager already holds the fragment under its tag.
                // Reusing it avoids stacking a second copy; only its theme and text size are
                // refreshed.
                LabValuesFragment labValuesFragment = (LabValuesFragment) getSupportFragmentManager().findFragmentByTag(LabValuesFragment.TAG);
                if (labValuesFragment == null) {
                    labValuesFragment = new LabValuesFragment();
                    Bundle arguments = new Bundle();
                    arguments.putInt("TOP_LEVEL_ID", topLevelProduct.getTopLevelProductId());
                    arguments.putString("LABS_JSON_PATH", CommonUtils.getLabsCssPath(this));
                    arguments.putInt("SCREEN_ORIENTATION", screenOrientation);
                    arguments.putBoolean("HAS_UWORLD_INTERFACE", hasUWorldInterface);
                    arguments.putBoolean("IS_TABLET", isTablet);
                    labValuesFragment.setArguments(arguments);
                    // commitAllowingStateLoss lets the transaction go through even after state has
                    // been saved, instead of throwing.
                    getSupportFragmentManager().
                            beginTransaction().
                            replace(R.id.lab_values_container, labValuesFragment, LabValuesFragment.TAG)
                            .commitAllowingStateLoss();
                } else {
                    labValuesFragment.changeColorTheme();
                    labValuesFragment.changeTextSize();
                }
                break;

            case BOARDS:
                setContentView(R.layout.im_labs_popup);
                break;
        }

        parentLayout = findViewById(R.id.labsPopupHeader);
        searchTxt = findViewById(R.id.labsSearchTxt);

        // On tablets the header box is resized to a centred popup. In portrait it gets scale
        // factors 0.9 for width and 0.7 for height; in landscape both are 0.7.
        if(isTablet) {
            if (parentLayout != null) {
                int width;
                int height;
                if (screenOrientation == 1) {
                    width = CommonUtils.getScaledWidth(0.9, labsWindowActivity);
                    height = CommonUtils.getScaledHeight(0.7, labsWindowActivity);
                } else {
                    width = CommonUtils.getScaledWidth(0.7, labsWindowActivity);
                    height = CommonUtils.getScaledHeight(0.7, labsWindowActivity);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.width = width;
                params.height = height;
                params.gravity = Gravity.CENTER;
                parentLayout.setLayoutParams(params);
                parentLayout.setOnTouchListener(otl);
                parentLayout.invalidate();
            }
        }

        // The window itself fills the screen; the visible popup size comes from the header's
        // layout params set above.
        Window window = getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        questionCountTxtView = findViewById(R.id.questionNumberTxt);
        // Runs after the intent extras are read, so the saved values win on recreation. The keys
        // match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            colorMode = savedInstanceState.getInt("COLOR_MODE");
            CURRENT_FONTSIZE = savedInstanceState.getInt("CURRENT_FONTSIZE");
            popupType = savedInstanceState.getString("POP_UP_TYPE");
            // An empty saved keyword is ignored, so retainedSearchKeyword stays null and no search
            // is replayed.
            if (!CommonUtils.isNullOrEmpty(savedInstanceState
                    .getString("SEARCH_KEYCODE"))) {
                retainedSearchKeyword = savedInstanceState
                        .getString("SEARCH_KEYCODE");
            }
            isLabsActivityClosed = savedInstanceState
                    .getBoolean("IS_LABS_ACTIVITY_CLOSED");
        }
    }

    /**
     * Called from onResume whenever the popup is not marked closed, so the page is rebuilt on each
     * such resume. PA qbanks and BOARDS products each get their own HTML, buttons and scripts;
     * other cases only configure the WebView.
     */
    public void initLabs(View v) {

        labsWebView = findViewById(R.id.labsWebView);
        // Layouts without a labsWebView skip the client setup. callJavaScript also checks for
        // null, so later script calls are dropped.
        if (labsWebView != null) {
            labsWebView.getSettings().setJavaScriptEnabled(true);
            labsWebView.getSettings().setLoadWithOverviewMode(true);
            labsWebView.getSettings().setUseWideViewPort(true);
            labsWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The highlight functions only exist once the page has loaded, so the restored
                    // keyword is replayed from onPageFinished. Script errors here are swallowed.
                    if (!CommonUtils
                            .isNullOrEmpty(retainedSearchKeyword)) {
                        searchTxt.setText(retainedSearchKeyword);

                        try {
                            callJavaScriptOnEnterOrSearch(retainedSearchKeyword);
                        } catch (Exception ex) {
                        }
                    }
                }
            });
        }

        // PA qbanks use a two-page layout toggled by labsButtonOnClick('Page1') and ('Page2'), and
        // the search box is hidden.
        if (qbankId == QbankEnums.QBANK_ID.PA.getQbankId()) {
            final View labsNormalLabsBtn = findViewById(R.id.labsNormalLabsBtn);
            final View labsAbbreBtn = findViewById(R.id.labsAbbreBtn);
            LinearLayout edtTxtLayout = findViewById(R.id.edtTxtLayout);
            if (!CommonUtils.isNull(edtTxtLayout))
                edtTxtLayout.setVisibility(View.GONE);

            // Shows page 1, scrolls back to the top, and marks this button as selected. Tablets
            // use the white and gray drawables; phones use the selected and selector backgrounds.
            labsNormalLabsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callJavaScript("labsButtonOnClick('Page1')");
                    labsWebView.scrollTo(0, 0);
                    if (isTablet) {
                        labsNormalLabsBtn.setBackground(getResources().getDrawable(R.drawable.lab_white));
                        labsAbbreBtn.setBackground(getResources().getDrawable(R.drawable.lab_gray));
                    } else {
                        labsNormalLabsBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selected_background));
                        labsAbbreBtn.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.button_selector));
                    }
                }
            });

            // Mirror of the page-1 handler: shows page 2 and swaps which button looks selected.
            labsAbbreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callJavaScript("labsButtonOnClick('Page2')");
                    labsWebView.scrollTo(0, 0);
                    if (isTablet) {
                        labsNormalLabsBtn.setBackground(getResources().getDrawable(R.drawable.lab_gray));
                        labsAbbreBtn.setBackground(getResources().getDrawable(R.drawable.lab_white));
                    } else {
                        labsAbbreBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selected_background));
                        labsNormalLabsBtn
                                .setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.button_selector));
                    }
                }
            });

            StringBuilder htmlText = new StringBuilder();
            String bodyStyle = "\"padding:18px;\"";
            htmlText
                    .append("<html>")
                    .append("<head>")
                    .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
                    .append("<link rel=\"stylesheet\" href=\"https://maxcdn.bootstrapcdn.com/bootstrap/4.3.1/css/bootstrap.min.css\">")
                    .append("<link ").append(" rel=\"stylesheet\" href=\"labvalues.min.css\"> ").append("</link>")
                    .append("<style> td { font-size: ").append(CURRENT_FONTSIZE)
                    .append("pt; vertical-align: top; } sub{ font-size: ").append(CURRENT_FONTSIZE - 5).append("pt; } sup{ font-size: ")
                    .append(CURRENT_FONTSIZE - 5).append("pt; } </style>")
                    .append("</head>")
                    .append("<script language=\"javascript\">")
                    .append("function labsButtonOnClick(lab){")
                    .append("if(lab == 'Page1'){")
                    .append("document.getElementById('labvaluespage1').style.display = 'flex';")
                    .append("document.getElementById('labvaluespage2').style.display = 'none';")
                    .append("}else if(lab == 'Page2'){")
                    .append("document.getElementById('labvaluespage2').style.display = 'flex';")
                    .append("document.getElementById('labvaluespage1').style.display = 'none';")
                    .append("}")
                    .append("}")
                    .append("</script>");
            htmlText.append(addColourMode(htmlText))
                    .append("<body style=").append(bodyStyle).append(">");

            // If reading or parsing fails, the exception is printed and the page is still closed
            // and loaded, holding whatever lab content was appended before the failure.
            result = loadJSONFromAsset();

            try {
                // The PA path passes the qbank and a null product, while the BOARDS path passes
                // the product and a null qbank, so the parser is keyed on one or the other.
                labValue = GetLabValuesParser.parse(result, null, QbankEnums.QBANK_ID.getQbankById(qbankId));
                for (Labs labs : labValue) {
                    htmlText.append(labs.getContent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            htmlText.append("</body>")
                    .append("</html>");

            labsWebView.loadDataWithBaseURL("file:///android_asset/", htmlText.toString(), "text/html",
                    "utf-8", "about:blank");
        } else if (topLevelProduct == QbankEnums.TopLevelProduct.BOARDS) {
            // BOARDS has three sections: IMLabValues, acronymTable and drugListTable. Each button
            // records currentTab before showing its section, so searches target what is visible.
            final View labsNormalLabsBtn = findViewById(R.id.labsNormalLabsBtn);
            final View labsAbbreBtn = findViewById(R.id.labsAbbreBtn);

            labsNormalLabsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentTab = "LABS";
                    callJavaScript("labsButtonOnClick('LABS')");
                    labsWebView.scrollTo(0, 0);
                    if (isTablet) {
                        labsNormalLabsBtn.setBackground(getResources().getDrawable(R.drawable.lab_white));
                        labsAbbreBtn.setBackground(getResources().getDrawable(R.drawable.lab_gray));
                    } else {
                        labsNormalLabsBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selected_background));
                        labsAbbreBtn.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.button_selector));
                    }
                }
            });

            labsAbbreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentTab = "ABBRE";
                    callJavaScript("labsButtonOnClick('ABBREVIATIONS')");
                    labsWebView.scrollTo(0, 0);
                    if (isTablet) {
                        labsNormalLabsBtn.setBackground(getResources().getDrawable(R.drawable.lab_gray));
                        labsAbbreBtn.setBackground(getResources().getDrawable(R.drawable.lab_white));
                    } else {
                        labsAbbreBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selected_background));
                        labsNormalLabsBtn
                                .setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.button_selector));
                    }
                }
            });
            // The drug-list button is optional in the layout, so it is only wired when present.
            final View labsDrugListBtn = findViewById(R.id.labsDrugListBtn);

            if (!CommonUtils.isNull(labsDrugListBtn)) {
                labsDrugListBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentTab = "DRUGLIST";
                        callJavaScript("labsButtonOnClick('DRUGLIST')");
                        labsWebView.scrollTo(0, 0);
                        labsNormalLabsBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selector));
                        labsAbbreBtn.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.button_selector));
                        labsDrugListBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_selected_background));
                    }
                });
            }


            // All BOARDS setup shares one try. If parsing throws, the page is not loaded and the
            // search listeners are never attached.
            try {
                StringBuilder htmlText = new StringBuilder();
                String bodyStyle = "\"padding:18px;\"";
                htmlText
                        .append("<html>")
                        .append("<head>")
                        .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
                        .append("<link ").append("type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\"></link>")
                        .append("<link ").append("type=\"text/css\" rel=\"stylesheet\" href=\"flashcard.css\"></link>")
                        .append("<style> td { font-size: ").append(CURRENT_FONTSIZE)
                        .append("pt; vertical-align: top; } sub{ font-size: ").append(CURRENT_FONTSIZE - 5).append("pt; } sup{ font-size: ")
                        .append(CURRENT_FONTSIZE - 5).append("pt; } </style>")
                        .append("<script type=\"text/javascript\" src=\"SearchWebView.js\"></script>")
                        .append("</head>")
                        .append("<script language=\"javascript\">")
                        .append("function labsButtonOnClick(lab){")
                        .append("if(lab == 'LABS'){")
                        .append("document.getElementById('IMLabValues').style.display = 'block';")
                        .append("document.getElementById('acronymTable').style.display = 'none';")
                        .append("document.getElementById('drugListTable').style.display = 'none';")
                        .append("}else if(lab == 'ABBREVIATIONS'){")
                        .append("document.getElementById('IMLabValues').style.display = 'none';")
                        .append("document.getElementById('acronymTable').style.display = 'block';")
                        .append("document.getElementById('drugListTable').style.display = 'none';")
                        .append("}else if(lab == 'DRUGLIST'){")
                        .append("document.getElementById('IMLabValues').style.display = 'none';")
                        .append("document.getElementById('acronymTable').style.display = 'none';")
                        .append("document.getElementById('drugListTable').style.display = 'block';")
                        .append("}")
                        .append("}")
                        .append("</script>");
                // An empty searchResultCount div sits at the top of the body, ahead of the lab
                // content.
                htmlText.append(addColourMode(htmlText))
                        .append("<body style=").append(bodyStyle).append(">")
                        .append("<div id='searchResultCount' align=\"center\" class=\"labsBodyStyle\" style=" +
                                "\"margin-top:5px;\"> ")
                        .append("</div>");

                result = loadJSONFromAsset();
                labValue = GetLabValuesParser.parse(result, topLevelProduct, null);

                for (Labs labs : labValue) {
                    htmlText.append(labs.getContent());

                }
                htmlText.append("</body>")
                        .append("</html>");

                labsWebView.loadDataWithBaseURL("file:///android_asset/", htmlText.toString(), "text/html",
                        "utf-8", "about:blank");

                // Starts as LABS, so a search made before any tab is tapped targets IMLabValues.
                currentTab = "LABS";

                // Phones only: the search field gets the surrogate filter and an Enter-key search.
                if (!isTablet) {
                    ((EditText) findViewById(R.id.labsSearchTxt)).setFilters(new InputFilter[]{EMOJI_FILTER});

                    ((EditText) findViewById(R.id.labsSearchTxt))
                            .setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View view, int keyCode, KeyEvent event) {

                                    EditText searchEditText = (EditText) view;
                                    // With empty text the listener returns false, so every key,
                                    // Enter included, passes through to the field untouched.
                                    if (!CommonUtils
                                            .isNullOrEmpty(searchEditText.getText().toString().toLowerCase())) {
                                        // Only the Enter key-down runs a search and is consumed.
                                        // Other keys and Enter key-up fall through to return
                                        // false.
                                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

                                            try {
                                                // Earlier highlights are cleared from the whole body
                                                // first, so repeated searches don't pile up marks.
                                                callJavaScript("MyApp_RemoveAllHighlightsForElement(document.body)");

                                                // The DRUGLIST tab has no branch here, so a search
                                                // there only clears existing highlights.
                                                if (currentTab != null) {
                                                    if (currentTab.equals("LABS")) {

                                                        // Input is lowercased and escaped before going
                                                        // inside the quoted argument; o'neil becomes
                                                        // o\'neil, keeping the script valid.
                                                        callJavaScript("MyApp_HighlightAllOccurencesOfStringForElement(document.getElementById('IMLabValues')," + "'"
                                                                + escapeForJavaScript(searchEditText.getText().toString().toLowerCase()) + "')");
                                                        callJavaScript("MyApp_CountAllHighlightsForElementId('IMLabValues', 'Normal Labs')");
                                                    } else if (currentTab.equals("ABBRE")) {

                                                        callJavaScript("MyApp_HighlightAllOccurencesOfStringForElement(" +
                                                                "document.getElementById('acronymTable')," + "'" + escapeForJavaScript(searchEditText.getText().toString().toLowerCase()) + "')");
                                                        callJavaScript("MyApp_CountAllHighlightsForElementId('acronymTable', 'Abbreviations')");
                                                    }
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    }
                                    return false;
                                }
                            });

                }
                // Phone search icon: runs the same tab-based highlight as the Enter key, then
                // hides the keyboard.
                if(!isTablet) {
                    ((ImageView) findViewById(R.id.searchImgView))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EditText searchEditText = (EditText) findViewById(R.id.labsSearchTxt);
                                    searchEditText.setFilters(new InputFilter[]{EMOJI_FILTER});
                                    if (!CommonUtils
                                            .isNullOrEmpty(searchEditText.getText().toString())) {
                                        final String searchText = searchEditText.getText().toString().toLowerCase();
                                        try {
                                            callJavaScript("MyApp_RemoveAllHighlightsForElement(document.body)");

                                            StringBuilder highlightResultText = new StringBuilder();
                                            if (currentTab != null) {
                                                if (currentTab.equals("LABS")) {

                                                    callJavaScript("MyApp_HighlightAllOccurencesOfStringForElement(document.getElementById('IMLabValues')," + "'"
                                                            + escapeForJavaScript(searchText) + "')");
                                                    callJavaScript("MyApp_CountAllHighlightsForElementId('IMLabValues', 'Normal Labs')");
                                                } else if (currentTab.equals("ABBRE")) {

                                                    callJavaScript("MyApp_HighlightAllOccurencesOfStringForElement(" +
                                                            "document.getElementById('acronymTable')," + "'" + escapeForJavaScript(searchText) + "')");
                                                    callJavaScript("MyApp_CountAllHighlightsForElementId('acronymTable', 'Abbreviations')");
                                                }
                                            }
                                            // The soft keyboard is hidden only after the highlight
                                            // calls, and inside the same try.
                                            InputMethodManager closeKeyboard =
                                                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            closeKeyboard.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
    }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Searches the four tables serumTable, CSTable, bloodTable and UBMITable in turn, each
     * followed by a count call labelled for that table. Highlights are cleared once at the start,
     * so results from all four tables stay visible together.
     */
    public void callJavaScriptOnEnterOrSearch(String keyword) {
        String escapedKeyword = escapeForJavaScript(keyword);
        callJavaScript("MyApp_RemoveAllHighlightsForElement(document.body)");

        callJavaScript("MyApp_HighlightAllOccurencesOfStringForElement(document.getElementById('serumTable')," + "'" + escapedKeyword + "')");
        callJavaScript("MyApp_CountAllHighlightsForElementId('serumTable', ' Serum, ')");

        callJavaScript("MyApp_HighlightAllOccurencesOfStringForElement(document.getElementById('CSTable')," + "'" + escapedKeyword + "')");
        callJavaScript("MyApp_CountAllHighlightsForElementId('CSTable', ' CSF, ')");

        callJavaScript("MyApp_HighlightAllOccurencesOfStringForElement(document.getElementById('bloodTable')," + "'" + escapedKeyword + "')");
        callJavaScript("MyApp_CountAllHighlightsForElementId('bloodTable', ' Blood, ')");

        callJavaScript("MyApp_HighlightAllOccurencesOfStringForElement(document.getElementById('UBMITable')," + "'" + escapedKeyword + "')");
        callJavaScript("MyApp_CountAllHighlightsForElementId('UBMITable', ' U/S/BMI ')");
    }

    /**
     * Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
     */
    private static String escapeForJavaScript(String value) {
        // Null passes through; when concatenated by the callers it becomes the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped. Reversing the order would turn a'b
        // into a\\'b, which ends the string literal early.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Reads the whole file at the path from getLabsCssPath. The buffer is sized from available(),
     * filled in one read, and decoded as UTF-8. Any IOException prints and yields null for the
     * parser.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            String labsCssPath = CommonUtils.getLabsCssPath(labsWindowActivity);
            File labsFile = new File(labsCssPath);
            System.out.println("*** absloute path: " + labsFile.getAbsolutePath());
            FileInputStream inputStream = new FileInputStream(labsFile);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * View-argument form so a layout onClick attribute can bind to it.
     */
    public void closeLabs(View v) {
        closeLabsWithNoResumeTest();
    }

    /**
     * Marks the popup closed so onResume won't rebuild it, then returns RESULT_OK with
     * questionIndex and Activity_Paused set to false.
     */
    public void closeLabsWithNoResumeTest() {
        isLabsActivityClosed = true;
        Intent resumeTestIntent = new Intent();
        resumeTestIntent.putExtra("result", questionIndex);
        resumeTestIntent.putExtra("Activity_Paused", false);
        setResult(Activity.RESULT_OK, resumeTestIntent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // On a USMLE tablet in portrait, the popup closes instead of saving state, unless the
        // inherited isActivtyExited flag is already set. Every other case writes the keys that
        // onCreate reads back.
        if(!isActivtyExited && topLevelProduct==QbankEnums.TopLevelProduct.USMLE && isTablet && screenOrientation==1){
            closeLabsWithNoResumeTest();
        }else {
            outState.putInt("CURRENT_FONTSIZE", CURRENT_FONTSIZE);
            outState.putString("POP_UP_TYPE", popupType);

            outState.putBoolean("IS_LABS_ACTIVITY_CLOSED", isLabsActivityClosed);
            outState.putInt("COLOR_MODE", colorMode);

            // The keyword is saved only when the layout has the search field and it holds text.
            if (findViewById(R.id.labsSearchTxt) != null && searchTxt != null && !CommonUtils
                    .isNullOrEmpty(searchTxt.getText().toString())) {
                outState.putString("SEARCH_KEYCODE", searchTxt
                        .getText().toString());
            }
        }
    }

    @Override
    protected void onPause() {
        // Clearing the flag lets the next onResume rebuild the page.
        isLabsActivityClosed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();// Always call the superclass method first
        // Finishing does not return early, so the isLabsActivityClosed check below still runs on
        // this pass.
        if (isActivtyExited) {
            finish();
        }

        if (!isLabsActivityClosed) {
            initLabs(parentLayout);
        }
    }

    @Override
    protected void onStop() {
        super.onStop(); // Always call the superclass method first
    }

    @Override
    protected void onUserLeaveHint() {
        // Leaving by the home key or similar marks the popup closed, like the close and back
        // paths.
        isLabsActivityClosed = true;
        super.onUserLeaveHint();
    }

    @Override
    public void onStart() {
        super.onStart();  // Always call the superclass method first
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns RESULT_OK with questionIndex and isPopupWindowActivityClosed set to true,
        // which is a different extra from the close-button path. It finishes and reports the key
        // as not handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isLabsActivityClosed = true;
                Intent resumeTestIntent = new Intent();
                resumeTestIntent.putExtra("result", questionIndex);
                resumeTestIntent.putExtra("isPopupWindowActivityClosed", isLabsActivityClosed);
                setResult(Activity.RESULT_OK, resumeTestIntent);
                finish();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Evaluates a JavaScript expression in the context of the current page. When using this method, pass a String containing the function.
     *
     * @param script: javascript expression
     */

    public void callJavaScript(final String script) {
        // Calls made before initLabs finds the WebView, or in layouts without one, are silently
        // dropped. The null callback discards the script's return value.
        if (labsWebView == null)
            return;
        labsWebView.evaluateJavascript(script, null);
    }

    /**
     * Appends a style block for the colour mode: BLACK gives white text on dark gray, SEPIA gives
     * brown on cream, and any other value gives black on white. Each block repeats the font-size
     * rules, and the same builder is returned.
     */
    private StringBuilder addColourMode(StringBuilder htmlText) {

        if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
            htmlText.append("<style type= \"text/css\">")
                    .append("body {color:#FFFFFF; background: #3d3d3d }")
                    .append("td { font-size: ").append(CURRENT_FONTSIZE)
                    .append("pt; vertical-align: top; } sub{ font-size: ").append(CURRENT_FONTSIZE - 5).append("pt; } sup{ font-size: ")
                    .append(CURRENT_FONTSIZE - 5).append("pt; }")
                    .append("</style>");
        } else if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
            htmlText.append("<style type= \"text/css\">")
                    .append("body {color:#5d4037; background: #FAF0D1 }")
                    .append("td { font-size: ").append(CURRENT_FONTSIZE)
                    .append("pt; vertical-align: top; } sub{ font-size: ").append(CURRENT_FONTSIZE - 5).append("pt; } sup{ font-size: ")
                    .append(CURRENT_FONTSIZE - 5).append("pt; }")
                    .append("</style>");
        } else {
            htmlText.append("<style type= \"text/css\">")
                    .append("body {color:#000000; background: #FFF;}")
                    .append("td { font-size: ").append(CURRENT_FONTSIZE)
                    .append("pt; vertical-align: top; } sub{ font-size: ").append(CURRENT_FONTSIZE - 5).append("pt; } sup{ font-size: ")
                    .append(CURRENT_FONTSIZE - 5).append("pt; }")
                    .append("</style>");
        }
        return htmlText;
    }

}
