/*
 * Shows a searchable table of lab reference values inside a WebView, themed by the user's stored
 * color mode and font size. The static begin method checks a argument bundle and swaps a new
 * instance into a FrameLayout of one of two host activities. onCreate copies the arguments into
 * fields and reads the preferences, onCreateView tints the background and builds the whole HTML
 * page in initLabs, and the lab rows come from a JSON file whose path is one of the arguments.
 * Afterwards, changeColorTheme and changeTextSize re-read the preferences and push the new values
 * to the loaded page through JavaScript.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garritec.R;
import com.garritec.bean.Labs;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.customcontrol.webview.SecureWebViewClient;
import com.garritec.databinding.LabsPopupUsmleContentBinding;
import com.garritec.service.jsonparsers.GetLabValuesParser;
import com.garritec.ui.activity.LabsWindowActivity;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.util.QbankEnums;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LabValuesFragment extends Fragment {

    /**
     * Argument keys; begin accepts a bundle only when it holds all five of these and no other key,
     * because it compares the key count with REQUIRED_NUMS_OF_BUNDLE_KEYS.
     */
    public static final String BUNDLE_INT_PRODUCT_ID             = "TOP_LEVEL_ID";
    public static final String BUNDLE_BOOL_HAS_UWORLD_INTERFACE  = "HAS_UWORLD_INTERFACE";
    public static final String BUNDLE_STR_LABS_JSON_PATH         = "LABS_JSON_PATH";
    public static final String BUNDLE_SCREEN_ORIENTATION         = "SCREEN_ORIENTATION";
    public static final String BUNDLE_BOOL_IS_TABLET             = "IS_TABLET";

    public static final String TAG = LabValuesFragment.class.getSimpleName();

    /**
     * Added in initOrUpdateFontSize for one product in landscape, so a stored 12 pt becomes 10 pt.
     */
    private static final int USMLE_LANDSCAPE_FONTSIZE_ADJUST_OFFSET = -2;

    // Strictly number of bundle compulsory keys for this fragment.
    public final static Integer REQUIRED_NUMS_OF_BUNDLE_KEYS = 5;

    /**
     * Resolved from the product id argument; initLabs builds a page only when it matches the one
     * product it checks for, otherwise the WebView stays empty.
     */
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Assigned at the start of initLabs and null before that, which is what makes the two change
     * methods do nothing until a page exists.
     */
    private CustomWebview16Above labsWebView;
    private LabsPopupUsmleContentBinding binding;

    /**
     * The orientation passed in the arguments, not the device's current configuration, so the
     * landscape adjustments follow the value given at creation.
     */
    private int orientation;
    private int colorMode;
    private int fontSize;

    /**
     * Maps each color mode id to the one name used three ways: as a body CSS class, as the page's
     * colorMode global, and as the argument to setColorMode. An id not in the map yields null,
     * which string building writes into the page as the text null.
     */
    private final Map COLOR_MODE_MAP = new HashMap<Integer, String>() {{
        put(QbankEnums.ColorMode.BLACK.getColorModeId(), "nightMode");
        put(QbankEnums.ColorMode.SEPIA.getColorModeId(), "sepiaMode");
        put(QbankEnums.ColorMode.WHITE.getColorModeId(), "dayMode");
        put(QbankEnums.ColorMode.GRAY.getColorModeId(), "grayMode");
    }};

    private boolean hasUWorldInterface = false;
    private boolean isTablet = false;

    public LabValuesFragment() {
    }

    /**
     * Creates an instance of Labs Fragment with all the requirements met.
     *
     * @param context           context of an activity on which a fragment will be instantiated/
     * @param fragmentContainer id of the FrameLayout the fragment is placed in.
     * @param bundleData        arguments holding exactly the required keys and values.
     * @return true if required data is set to fragment arguments successfully. Otherwise false.
     */
    public static boolean begin(
            Activity context,
            @NonNull int fragmentContainer,
            @Nullable Bundle bundleData
    ) {
        // Stays false unless every check passes, so any failed check falls through to the single
        // return at the end; only the unknown-activity case returns early.
        boolean isAdded = false;

        // Process the data if nonnull and non empty.
        if (bundleData != null && !bundleData.isEmpty()) {

            // Check for valid context object and container.
            if (context != null && context.findViewById(fragmentContainer) instanceof FrameLayout) {
                // Exact count: one extra key, even an unrelated one, makes begin refuse the
                // bundle.
                if (bundleData.keySet().size() == REQUIRED_NUMS_OF_BUNDLE_KEYS) {

                    // Validate the list of required keys.
                    if (bundleData.containsKey(BUNDLE_INT_PRODUCT_ID) &&
                            QbankEnums.TopLevelProduct.getTopLevelProduct(bundleData.getInt(BUNDLE_INT_PRODUCT_ID)) != null &&
                            bundleData.getString(BUNDLE_STR_LABS_JSON_PATH) != null &&
                            bundleData.containsKey(BUNDLE_SCREEN_ORIENTATION) &&
                            bundleData.containsKey(BUNDLE_BOOL_HAS_UWORLD_INTERFACE) &&
                            bundleData.containsKey(BUNDLE_BOOL_IS_TABLET)) {

                        // Only the two host activity types below supply a fragment manager; any
                        // other activity is rejected even when the container is a FrameLayout.
                        FragmentManager fragmentManager;

                        // Identifying the calling activity.
                        if (context instanceof LabsWindowActivity)
                            fragmentManager = ((LabsWindowActivity) context).getSupportFragmentManager();
                        else if (context instanceof LaunchTestActivity)
                            fragmentManager = ((LaunchTestActivity) context).getSupportFragmentManager();
                        else
                            return false;

                        // A new instance is made on every call, and replace removes whatever
                        // fragment the container held, tagging this one with TAG so it can be
                        // looked up later.
                        final Fragment labsFragment = new LabValuesFragment();

                        labsFragment.setArguments(bundleData);
                        // commitAllowingStateLoss lets the swap run even after the activity has
                        // saved its state, at the cost that the transaction can be lost if that
                        // state is restored.
                        fragmentManager.beginTransaction()
                                .replace(fragmentContainer, labsFragment, TAG)
                                .commitAllowingStateLoss();

                        isAdded = true;
                    }
                }
            }
        }

        return isAdded;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before the preferences because initOrUpdateFontSize needs both the
        // product and the orientation to decide on the landscape offset.
        topLevelProduct = QbankEnums.TopLevelProduct.getTopLevelProduct(getArguments().getInt(BUNDLE_INT_PRODUCT_ID));
        orientation = getArguments().getInt(BUNDLE_SCREEN_ORIENTATION);
        hasUWorldInterface = getArguments().getBoolean(BUNDLE_BOOL_HAS_UWORLD_INTERFACE);
        isTablet = getArguments().getBoolean(BUNDLE_BOOL_IS_TABLET);
        initOrUpdateFontSize();
        initOrUpdateColorMode();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LabsPopupUsmleContentBinding.inflate(inflater, container, false);

        try {
            // Only black, gray and sepia set a background; white keeps the layout's own
            // background.
            if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                binding.labsPopupUsmleMaster.setBackgroundColor(getActivity().getResources().getColor(R.color.cfa_night_test_header));
            } else if (colorMode == QbankEnums.ColorMode.GRAY.getColorModeId()) {
                binding.labsPopupUsmleMaster.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_mode_background_color));
            } else if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                binding.labsPopupUsmleMaster.setBackgroundColor(getActivity().getResources().getColor(R.color.cfa_sepia_popup_background));
            }

            // The WebView is transparent so the master layout color set above shows behind the
            // page.
            binding.labsWebView.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent_background));

            this.initLabs();
        } catch (Exception e) {
            // Any failure while styling or building the page, including an IOException from
            // reading the JSON file, ends here; the base implementation is returned, which gives
            // no view since this fragment passes no layout to its constructor.
            e.printStackTrace();
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initLabs() throws Exception {
        labsWebView = binding.labsWebView;
        // JavaScript must be on because the page's scripts run the search box, the tabs and the
        // setColorMode and setTextSize calls made later.
        labsWebView.setWebViewClient(new SecureWebViewClient());
        labsWebView.getSettings().setJavaScriptEnabled(true);
        // Overview mode and a wide viewport work with the viewport meta tag below so the page fits
        // the screen width and can be zoomed up to 3.5 times.
        labsWebView.getSettings().setLoadWithOverviewMode(true);
        labsWebView.getSettings().setUseWideViewPort(true);

        // The lab values page is only built for USMLE; the body class picks the UWorld or NBME theme.
        if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
            // Relative file names in the head resolve against the base URL given to
            // loadDataWithBaseURL, so they load from the app's asset folder.
            StringBuilder sb = new StringBuilder();
            sb.append("<html>");
            sb.append("<head>");
            sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">");
            sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\"></link>");
            sb.append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>");
            sb.append("<script type=\"text/javascript\" src=\"labs.js\"></script>");
            sb.append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>\n");
            sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\"/>");
            sb.append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>");
            sb.append("<style type= \"text/css\">");
            // Cell text uses the font size and sub or sup text is 5 pt smaller; for example 12
            // gives 12 pt cells and 7 pt indices, and the landscape 10 gives 5 pt.
            sb.append("td { "
                    + "font-size: "
                    + fontSize
                    + "pt; vertical-align: top; } sub{ "
                    + "font-size: "
                    + (fontSize - 5)
                    + "pt; } sup{ "
                    + "font-size: "
                    + (fontSize - 5)
                    + "pt; }");
            sb.append("</style>");
            sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"labs_color_mode.css\"></link>");
            sb.append("<link rel=\"stylesheet\" href=\"" + (isTablet ? "labs_tablet.css" : "labs_phone.css") + "\"/>");
            // Page globals are written before the body so the scripts can read them: Java booleans
            // print as true or false, and the color name is quoted as a string.
            sb.append("<script>  isUworldTheme = " + hasUWorldInterface
                    + ";  colorMode = \"" + COLOR_MODE_MAP.get(colorMode) + "\";  isTablet = "
                    + isTablet + ";  isLandscape = "
                    + (orientation == Configuration.ORIENTATION_LANDSCAPE ? true:false) + ";</script>");
            sb.append("</head>");
            // The body class joins the color mode name and a theme name picked by the interface
            // flag, which the stylesheets can key on.
            sb.append("<body class=\""
                    + COLOR_MODE_MAP.get(colorMode)
                    + " "
                    + (hasUWorldInterface ? "uworld" : "nbme")
                    + "\" style=\"margin: 0px;\">");
            // The search field calls searchKeyword on each key release and the button calls it
            // with true; the four tabs call labsButtonOnClick with their table id, the first tab
            // starts active, and tablets get tab styling while phones get pills.
            sb.append("<div id=\"tools\">\n" +
                    "        <form>\n" +
                    "            <div class=\"input-group\">\n" +
                    "                <input id=\"input-text\" type=\"search\" class=\"form-control\" placeholder=\"Search\" onkeyup=\"event.preventDefault(); searchKeyword(false);\">\n" +
                    "                <div class=\"input-group-btn\">\n" +
                    "                    <button id=\"input-button\" class=\"btn btn-default\" onclick=\"event.preventDefault(); searchKeyword(true);\">\n" +
                    "                        <i class=\"fal fa-search\"></i>\n" +
                    "                    </button>\n" +
                    "                </div>\n" +
                    "            </div>\n" +
                    "        </form>\n" +
                    "        <div style=\"height: 5px; width: 100%;\"></div>\n" +
                    "        <div id=\"buttons-outer\">\n" +
                    "            <ul id=\"buttons\" class=\"" + (isTablet ? "nav nav-tabs" : "nav nav-pills") +"\">\n" +
                    "                <li id=\"serumTable\" class=\"tab active\"><a onclick=\"labsButtonOnClick('serumTable')\">Serum</a></li>\n" +
                    "                <li id=\"CSTable\" class=\"tab\"><a onclick=\"labsButtonOnClick('CSTable')\">CSF</a></li>\n" +
                    "                <li id=\"bloodTable\" class=\"tab\"><a onclick=\"labsButtonOnClick('bloodTable')\">Blood</a></li>\n" +
                    "                <li id=\"UBMITable\" class=\"tab\"><a onclick=\"labsButtonOnClick('UBMITable')\">U/S/BMI</a></li>\n" +
                    "            </ul>\n" +
                    "            <div class=\"dummyBorderDiv\"></div>" +
                    "        </div>\n" +
                    "    </div>");

            sb.append("<div id=\"contents\">");
            // Each parsed Labs item contributes its HTML content, appended in the order the parser
            // returns them.
            for (Labs labs : GetLabValuesParser.parse(loadJSONFromAsset(), topLevelProduct, null))
                sb.append(labs.getContent());
            sb.append("</div>");

            sb.append("</body>");
            sb.append("</html>");

            // The asset base URL lets the relative links load, and about:blank is kept as the
            // history URL.
            labsWebView.loadDataWithBaseURL("file:///android_asset/", sb.toString(), "text/html", "utf-8", "about:blank");
        }

    }

    /**
     * helper method to change the html theme styles
     */
    public void changeColorTheme(){

        // Returns early until initLabs has assigned the WebView.
        if (labsWebView == null) return;

        // Only the page is re-themed; the master layout background set in onCreateView keeps its
        // earlier color.
        initOrUpdateColorMode();

        callJavaScript(
                labsWebView,
                String.format("setColorMode('%s');", COLOR_MODE_MAP.get(colorMode))
        );

    }

    /**
     * helper method to change the font size styles.
     */
    public void changeTextSize() {
        // Returns early until initLabs has assigned the WebView.
        if (labsWebView == null) return;

        SharedPreferences preferences = getActivity().getSharedPreferences("PREF_FONT_SIZE", Context.MODE_PRIVATE);
        if (preferences == null) return;

        // The size is rebuilt from the stored value each time, so repeated calls don't stack the
        // offset; a stored 14 in landscape always sends 12.
        initOrUpdateFontSize();

        String textSize = String.format("setTextSize('%s');", fontSize);

        callJavaScript(labsWebView, textSize);
    }

    /**
     * Update the font size for lab values fragment.
     */
    private void initOrUpdateFontSize() {
        // Falls back to 12 pt when no size has been stored; needs an attached activity, as in
        // onCreate.
        SharedPreferences preferences = getActivity().getSharedPreferences("PREF_FONT_SIZE",Context.MODE_PRIVATE);
        if (preferences == null) return;
        fontSize = preferences.getInt("FONT_SIZE_PTS", 12);
        // The offset applies only to that one product with a landscape orientation argument.
        if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fontSize += USMLE_LANDSCAPE_FONTSIZE_ADJUST_OFFSET;
        }
    }

    /**
     * Update the select color mode for lab values fragment.
     */
    private void initOrUpdateColorMode(){
        SharedPreferences preferences = getActivity().getSharedPreferences("COLOR_CODE_VALUES", Context.MODE_PRIVATE);
        if (preferences == null) return;
        // Defaults to white when no mode has been stored.
        colorMode = preferences.getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
    }

    /**
     * The parameter holds a whole script statement, not just a name; it runs asynchronously and no
     * result callback is passed.
     */
    private static void callJavaScript(WebView webView, String methodName) {
        if (webView != null) {
            webView.evaluateJavascript(methodName, null);
        }
    }

    // Reads the labs JSON file at the path given in the arguments.
    private String loadJSONFromAsset() throws IOException {
        // Reads from a file-system path taken from the arguments rather than from assets; a
        // missing file throws, and the exception reaches the catch in onCreateView.
        String json = "";
        String labsFilepath = getArguments().getString(BUNDLE_STR_LABS_JSON_PATH);

        File labsFilePath = new File(labsFilepath);
        FileInputStream is = new FileInputStream(labsFilePath);
        // The buffer is sized from available() and filled with one read, then decoded as UTF-8; an
        // empty file gives an empty string.
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        json = new String(buffer, StandardCharsets.UTF_8);

        return json;
    }

}
