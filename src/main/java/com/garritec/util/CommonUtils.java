/*
 * Static helpers that screens call with their context, activity or views; the class holds no state
 * besides its constants. The signed-in application object comes from getApplicationContext, and
 * the product, feature and eligibility checks read the subscription and user info it holds. The
 * view, keyboard and dialog helpers accept null views where noted, so callers can pass
 * findViewById results directly. The create-test helpers at the end build LinkedHashMaps of
 * DivisionSelectionCount rows. The maps keep the order of the input lists, and CommonViewUtils
 * draws the rows in that order. Counts are summed per division over the pools named in the
 * criteria, and the subject map's checked rows decide which divisions are kept.
 */
package com.garritec.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garritec.R;
import com.garritec.bean.Abstract;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.Division;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.bean.Subscription;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers every screen uses: the application state, device and product checks, showing and hiding
 * views, keyboard and dialogs, and the division counts of the create-test screens.
 */
public class CommonUtils {

    /**
     * Log tag for the error entries written by ShowDialog and logExceptionInCrashlytics.
     */
    private static final String TAG = "CommonUtils";

    /**
     * A dimmed view or screen shows at this opacity.
     */
    private static final float DIM_ALPHA = 0.4f;

    /**
     * The toolbar buttons the screens show for themselves.
     */
    private static final int[] TOOLBAR_OPTIONS = {R.id.backButton, R.id.nextButton, R.id.deleteNotes, R.id.editNotes,
            R.id.save_btn, R.id.filterByBtn, R.id.analysisBtn, R.id.cpaScoreAnswerInfo};

    /**
     * The application with the signed-in state, or null when there is no context to ask (a
     * fragment no longer attached).
     */
    public static QbankApplication getApplicationContext(Context context) {
        // The instanceof test guards the cast below, so an application of any other type yields
        // null instead of a ClassCastException.
        if (context == null || !(context.getApplicationContext() instanceof QbankApplication)) {
            return null;
        }
        return (QbankApplication) context.getApplicationContext();
    }

    /**
     * Back to the sign-in screen, closing the screens above it; an activity passed in closes too.
     * From a context that is no activity (a view model's application), the screens of the task
     * are closed and login starts a new one.
     */
    public static void returnToLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP finishes the activities above an existing LoginActivity in the task and brings
        // it forward, instead of stacking a second login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs NEW_TASK, or startActivity
            // throws; CLEAR_TASK empties the old task first, so login is left alone on the back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        // The caller is finished after the start, so it closes even when no LoginActivity lay
        // below it for CLEAR_TOP to clear.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * The product family of the open subscription, or null with no subscription.
     */
    public static QbankEnums.TopLevelProduct getTopLevelProduct(Context context) {
        // A missing application and a missing subscription both give null, so every caller must
        // accept a null product; setCustomTheme, for example, then applies only the colour mode.
        QbankApplication qbankApplication = getApplicationContext(context);
        if (qbankApplication == null || qbankApplication.getSubscription() == null) {
            return null;
        }
        return QbankEnums.TopLevelProduct.getTopLevelProduct(qbankApplication.getSubscription().getTopLevelProductId());
    }

    /**
     * SAT, PSAT and ACT products, which share the college-prep screens.
     */
    public static boolean isAsCollegePrep(QbankEnums.TopLevelProduct topLevelProduct) {
        // An identity comparison of enum constants, so a null product gives false.
        return topLevelProduct == QbankEnums.TopLevelProduct.COLLEGE_PREP;
    }

    /**
     * The subscription includes the feature (a CRAM_COURSE subscription shows the cram course).
     */
    public static boolean isFeatureTitleAndEligible(Subscription subscription, QbankEnums.FeaturesMapping feature) {
        // Features are matched by the enum constant's name, case-sensitive, so the subscription's
        // feature list must hold exactly those names; a null subscription or a null feature list
        // gives false.
        return subscription != null && subscription.getFeatures() != null && subscription.getFeatures().contains(feature.name());
    }

    /**
     * A subject review is a course of topics rather than a question bank, as the server marks its
     * subscription.
     */
    public static boolean isSubjectReviewSubscription(Subscription subscription) {
        // A null subscription gives false.
        return subscription != null && subscription.isSubjectReview();
    }

    /**
     * In a simulation, whether the signed-in user is one the server marks as an FP student at
     * sign-in (UserInfo.isFpStudent).
     */
    public static boolean isEligibleFpStudent(QbankApplication qbankApplication, QbankEnums.TopLevelProduct topLevelProduct, boolean isSim) {
        // isSim is tested first, so outside a simulation the user info is never read;
        // qbankApplication itself must not be null.
        return isSim && qbankApplication.getUserInfo() != null && qbankApplication.getUserInfo().isFpStudent();
    }

    /**
     * The score in percent from which a finished test offers the app rating prompt.
     */
    public static int getTopLevelProductRatingPercent(Context context) {
        // The threshold comes from an integer resource, so resource qualifiers can give it
        // different values per configuration.
        return context.getResources().getInteger(R.integer.app_rating_score_percent);
    }

    public static String getAppName(Context context) {
        // The label is loaded from the manifest through the package manager, so it follows the
        // current locale's resources.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isTablet(Context context) {
        // Smallest width ignores orientation, so a device counts as a tablet in both portrait and
        // landscape.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The tablet size, or null on a phone.
     */
    public static QbankEnums.DEVICE_TYPE getDeviceType(Context context) {
        // Thresholds are tested from the largest down: 800 dp gives TABLET_10_INCH, 650 dp gives
        // TABLET_7_INCH and 411 dp gives null.
        int smallestWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        if (smallestWidthDp >= 720) return QbankEnums.DEVICE_TYPE.TABLET_10_INCH;
        if (smallestWidthDp >= 600) return QbankEnums.DEVICE_TYPE.TABLET_7_INCH;
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        // getSystemService can return null, and the null checks turn both that case and no active
        // network into false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting is not yet connected, so it counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The given share of the screen's width in pixels; 0.8 of 1000 px gives 800.
     */
    public static int getScaledWidth(double share, Context context) {
        // The cast truncates toward zero: 0.33 of 1080 px is 356.4, which gives 356.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * share);
    }

    /**
     * Same as getScaledWidth, applied to the height; 0.5 of 1921 px gives 960.
     */
    public static int getScaledHeight(double share, Context context) {
        return (int) (context.getResources().getDisplayMetrics().heightPixels * share);
    }

    /**
     * Density-independent pixels to pixels, rounded down.
     */
    public static int getScaledPixelValue(int dp, Context context) {
        // The cast drops the fraction: 10 dp at 420 dpi is 10 * 420 / 160 = 26.25, which gives 26.
        return (int) convertDpToPixel(context.getResources(), dp);
    }

    public static float convertDpToPixel(Resources resources, float dp) {
        // DENSITY_DEFAULT is 160 dpi, so at 480 dpi one dp is 3 px; the float division keeps
        // fractions for the caller to round.
        return dp * resources.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Null, empty, or only blanks.
     */
    public static boolean isNullOrEmpty(String text) {
        // Trimmed before the test, so "   " counts as empty.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static void showHideGone(View view, boolean show) {
        // GONE also frees the view's layout space; a null view is ignored.
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void showHideInvisible(View view, boolean show) {
        // INVISIBLE keeps the view's space in the layout, so the views around it do not move.
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setClickListner(View view, View.OnClickListener listener) {
        // Null-tolerant, so callers can pass views that a layout may not contain.
        if (view != null) view.setOnClickListener(listener);
    }

    /**
     * Hides the toolbar buttons, so that each screen shows only its own.
     */
    public static void hideAllToolbarOptions(Activity activity) {
        // The buttons are looked up inside the toolbar view, so an activity without R.id.toolbar
        // is left unchanged.
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null) return;
        // A listed button that this toolbar lacks comes back null from findViewById and is skipped
        // by showHideGone.
        for (int option : TOOLBAR_OPTIONS) {
            showHideGone(toolbar.findViewById(option), false);
        }
    }

    /**
     * Darkens the toolbar while a popup covers the screen below it.
     */
    public static void changeToolbarColor(Toolbar toolbar, Resources resources) {
        // Pair this with resetToolbar when the popup closes; otherwise the toolbar stays darkened.
        toolbar.setBackgroundColor(resources.getColor(R.color.toolbar_dimmed_background));
    }

    public static void resetToolbar(Toolbar toolbar, Resources resources) {
        // Restores the normal colour that changeToolbarColor replaced.
        toolbar.setBackgroundColor(resources.getColor(R.color.toolbar_background));
    }

    /**
     * Mirrors the arrow buttons in right-to-left layouts.
     */
    public static void setTransformation(View view) {
        // scaleX of -1 flips the view around its pivot. The direction is read at call time, so a
        // later change of layout direction needs another call.
        view.setScaleX(view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1);
    }

    public static void dimLayout(View view) {
        // Alpha also applies to all of the view's children, so a container dims together with its
        // content.
        if (view != null) view.setAlpha(DIM_ALPHA);
    }

    public static void dimLayout(Activity activity) {
        // android.R.id.content is the frame that holds the activity's own layout, so the whole
        // layout dims.
        dimLayout(activity.findViewById(android.R.id.content));
    }

    public static void undimLayout(View view) {
        // Full opacity undoes dimLayout.
        if (view != null) view.setAlpha(1f);
    }

    public static void undimLayout(Activity activity) {
        // Same content frame as dimLayout(Activity), so these two calls pair up.
        undimLayout(activity.findViewById(android.R.id.content));
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard when it is already showing, so a second call closes
        // it again; SHOW_FORCED keeps it open until it is hidden explicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeyBoard(Activity activity) {
        if (activity == null) return;
        View focused = activity.getCurrentFocus();
        // hideSoftInputFromWindow needs only a token of the window, so when nothing has focus the
        // decor view supplies it.
        if (focused == null) focused = activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown, including the forced showing from
        // showKeyboard.
        inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    public static void closeKeyBoard(Activity activity, EditText editText) {
        if (activity == null || editText == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit text's window token, so the keyboard closes even when focus is elsewhere
        // in the same window.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        // Same behaviour as closeKeyBoard(Activity), null activity included.
        closeKeyBoard(activity);
    }

    public static void threadSleep(int milliseconds) {
        try {
            // Blocks the calling thread for the whole time, so a call on the main thread freezes
            // the screen.
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            // An interrupt ends the sleep early, and restoring the flag lets code further up still
            // see that the thread was interrupted.
            Thread.currentThread().interrupt();
        }
    }

    public static ProgressDialog showProgressDialog(Activity activity, String title, String message) {
        // The dialog is shown at once; the caller keeps the returned instance to dismiss it.
        return ProgressDialog.show(activity, title, message);
    }

    /**
     * Shows the text, cut to maxLength characters with "..." when it is longer.
     */
    public static void trimToMaxLengthTextView(String text, TextView textView, int maxLength) {
        // The result can be up to maxLength + 3 characters: "Cardiology" with 4 gives "Card...".
        // Null text passes through to setText unchanged.
        if (text != null && text.length() > maxLength) {
            text = text.substring(0, maxLength) + "...";
        }
        textView.setText(text);
    }

    public static boolean getInvertedValue(ObservableBoolean value) {
        return !value.get();
    }

    /**
     * The server's numeric flags: any value but 0 is true.
     */
    public static boolean isBooleanNum(int flag) {
        // Every non-zero value is true, so -1 and 2 count as true.
        return flag != 0;
    }

    public static boolean isUserAnswered(Question question) {
        // An answer of "0" counts as unanswered, just like a null, empty or blank answer.
        return !isNullOrEmpty(question.getUserAnswer()) && !"0".equals(question.getUserAnswer());
    }

    /**
     * A question the user left without an answer carries the omit flag.
     */
    public static boolean isQuestionIncompleteBasedOnOmitFlag(Question question) {
        // Only exactly 1 means omitted, unlike isBooleanNum, where any non-zero value is true.
        return question.getOmitted() == 1;
    }

    public static QbankEnums.TestMode getTestMode(Integer testModeId) {
        // A null id and an id that matches no mode both give null.
        if (testModeId == null) return null;
        for (QbankEnums.TestMode testMode : QbankEnums.TestMode.values()) {
            if (testMode.getTestModeId() == testModeId) return testMode;
        }
        return null;
    }

    public static String getTestModeString(QbankEnums.TestMode testMode) {
        if (testMode == null) return "";
        // Any mode not named below falls to the default and reads "Untimed".
        switch (testMode) {
            case TUTOR:
                return "Tutor";
            case TIMED:
                return "Timed";
            case TIMEDTUTOR:
                return "Timed Tutor";
            default:
                return "Untimed";
        }
    }

    /**
     * Two digits, so that chapters sort in order: 3 gives "03", 12 gives "12".
     */
    public static String getSubDivisionSequenceIdWithPrefix(int subDivisionSequenceId) {
        // Values of 10 and above are unchanged, so 100 gives "100".
        return subDivisionSequenceId < 10 ? "0" + subDivisionSequenceId : String.valueOf(subDivisionSequenceId);
    }

    /**
     * Text safe to send and show as html: markup characters and every character beyond ASCII
     * become character references. "Tom & <Jerry>" gives "Tom &amp; &lt;Jerry&gt;".
     */
    public static String encodeHTML(String text) {
        if (text == null) return null;
        // The length is only the starting capacity; the builder grows as entities lengthen the
        // text.
        StringBuilder encoded = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    encoded.append("&amp;");
                    break;
                case '<':
                    encoded.append("&lt;");
                    break;
                case '>':
                    encoded.append("&gt;");
                    break;
                case '"':
                    encoded.append("&quot;");
                    break;
                case '\'':
                    encoded.append("&#39;");
                    break;
                default:
                    // Characters above 127 become numeric references, "é" becoming "&#233;", while
                    // ASCII control characters pass unchanged. codePointAt joins a surrogate pair
                    // into one code point, so U+1F600 gives "&#128512;".
                    if (c > 127) {
                        int codePoint = text.codePointAt(i);
                        encoded.append("&#").append(codePoint).append(';');
                        // charCount is 2 for a code point beyond the Basic Multilingual Plane, so
                        // i moves one extra step and the loop skips the pair's second half.
                        i += Character.charCount(codePoint) - 1;
                    } else {
                        encoded.append(c);
                    }
            }
        }
        return encoded.toString();
    }

    /**
     * The device, sent with a support ticket.
     */
    public static String getUserAgentInfo() {
        // Joins the release name, API level, manufacturer and model into one line.
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "); " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Stand-in for crash reporting: the exception goes to the log.
     */
    public static void logExceptionInCrashlytics(Exception exception) {
        // Logged at error level with the stack trace, under TAG.
        Log.e(TAG, "Handled exception", exception);
    }

    /**
     * The abstract of the test's copy of the question, or null when the test does not hold it.
     */
    public static Abstract getAbstract(GeneratedTest generatedTest, Question question) {
        // Questions are matched by question index rather than by object, so a question from
        // another list still finds the test's copy; the first match wins.
        for (Question testQuestion : generatedTest.getQuestionList()) {
            if (testQuestion.getQuestionIndex() == question.getQuestionIndex()) return testQuestion.getAbstract();
        }
        return null;
    }

    /**
     * The lab values file ({ qbank or product: [ {name, content} ] }) in the app's files.
     */
    public static String getLabsCssPath(Context context) {
        // Only builds the path under the app's internal files directory; the file must already
        // have been written there.
        return new File(context.getFilesDir(), "labs/lab_values.json").getAbsolutePath();
    }

    /**
     * The style sheet of tables in question media, in the app's files.
     */
    public static String getTableMediaCssPath(Context context) {
        return "file://" + new File(context.getFilesDir(), "css/table_media.css").getAbsolutePath();
    }

    /**
     * The colour of an NCLEX simulation's chance of passing: low, border line, high, very high.
     */
    public static int getNclexSimColorCode(Context context, String description) {
        int color;
        // Lower-casing makes the server's casing irrelevant; a null description becomes "" and
        // gets the default grey.
        switch (description == null ? "" : description.toLowerCase()) {
            case "low":
                color = R.color.nclex_sim_low;
                break;
            case "border line":
                color = R.color.nclex_sim_border_line;
                break;
            case "high":
                color = R.color.nclex_sim_high;
                break;
            case "very high":
                color = R.color.nclex_sim_very_high;
                break;
            default:
                color = R.color.text_dark_gray;
        }
        // The resource id is resolved here, so callers receive a colour value and not a resource
        // id.
        return context.getResources().getColor(color);
    }

    public static boolean isCustomDialogAlreadyShowing(FragmentManager fragmentManager) {
        // The search uses the tag the dialog is shown under, so callers can avoid stacking a
        // second dialog; dialogs added under another tag go undetected.
        return fragmentManager != null && fragmentManager.findFragmentByTag(CustomDialogFragment.TAG) != null;
    }

    public static boolean isCustomPopupAlreadyShowing(FragmentManager fragmentManager) {
        // Same check as isCustomDialogAlreadyShowing, using the popup's tag.
        return fragmentManager != null && fragmentManager.findFragmentByTag(CustomPopupWindowFragment.TAG) != null;
    }

    /**
     * A message dialog with an OK button. The exception, if any, is logged with the error code.
     */
    public static void ShowDialog(Exception exception, int errorCode, String title, String message, FragmentActivity activity) {
        // Only a real exception is logged, so ShowDialog also serves plain messages.
        if (exception != null) {
            Log.e(TAG, "Error " + errorCode + ": " + message, exception);
        }
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        // A blank title is not set, so the dialog keeps its default title.
        if (!isNullOrEmpty(title)) customDialogFragment.setTitle(title);
        customDialogFragment.setMessage(message);
        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
        // Only the OK button shows.
        customDialogFragment.setDisplayNegativeButton(false);
        customDialogFragment.show(activity);
    }

    /**
     * Shows what went wrong: no connection or a server message as such, anything else as a
     * technical error.
     */
    public static void exceptionConditions(Exception exception, FragmentActivity activity) {
        // ExceptionHandler turns the exception into a CustomException that carries a title, a
        // message, an error code and the technical flag.
        CustomException customException = ExceptionHandler.handleException(exception);
        if (customException.isTechnicalError()) {
            // Technical errors get the fixed code 4 and generic texts, and the original exception
            // is logged; its own message is not shown to the user.
            ShowDialog(exception, 4, activity.getString(R.string.technical_error_title), activity.getString(R.string.technical_error_message), activity);
        } else {
            // The exception goes in as null, so expected errors such as a lost connection are
            // shown but not logged.
            ShowDialog(null, customException.getErrorCode(), customException.getTitle(), customException.getMessage(), activity);
        }
    }

    public static AlertDialog alertDialog(String title, String message, FragmentActivity activity) {
        // The dialog is created but not shown, so the caller must call show(); the null listener
        // makes OK only dismiss it.
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(CustomDialogFragment.OK, null).create();
    }

    /**
     * The theme of a test window for the product in the colour mode (QbankEnums.ColorMode). With
     * no product the window keeps the plain colours of the mode.
     */
    public static void setCustomTheme(Activity activity, QbankEnums.TopLevelProduct topLevelProduct, int colorMode) {
        // setTheme has to run before the activity inflates its views, or they keep the old theme.
        activity.setTheme(getColorModeTheme(colorMode));
        if (topLevelProduct != null) {
            // applyStyle with force true lets the product's colour attributes override those of
            // the colour-mode theme.
            activity.getTheme().applyStyle(getProductColors(topLevelProduct), true);
        }
    }

    /**
     * The theme of the test windows of the app's own test interface in the colour mode.
     */
    public static void setUWorldInterfaceColorTheme(Activity activity, int colorMode) {
        activity.setTheme(getColorModeTheme(colorMode));
        // Same order as setCustomTheme, but with one fixed colour overlay in place of the
        // product's.
        activity.getTheme().applyStyle(R.style.InterfaceColors, true);
    }

    private static int getColorModeTheme(int colorMode) {
        // The colour mode is compared with the enum's ids, and any other id, white included, gets
        // the plain window theme.
        if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) return R.style.QbankWindowTheme_Night;
        if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) return R.style.QbankWindowTheme_Sepia;
        if (colorMode == QbankEnums.ColorMode.GRAY.getColorModeId()) return R.style.QbankWindowTheme_Gray;
        return R.style.QbankWindowTheme;
    }

    private static int getProductColors(QbankEnums.TopLevelProduct topLevelProduct) {
        // Any product not named below, COLLEGE_PREP included, gets the college-prep colours.
        switch (topLevelProduct) {
            case USMLE:
                return R.style.ProductColors_USMLE;
            case NCLEX:
                return R.style.ProductColors_NCLEX;
            case CPA:
                return R.style.ProductColors_CPA;
            case MCAT:
                return R.style.ProductColors_MCAT;
            case CFA:
                return R.style.ProductColors_CFA;
            case BOARDS:
                return R.style.ProductColors_BOARDS;
            default:
                return R.style.ProductColors_COLLEGE_PREP;
        }
    }

    /**
     * The divisions of the criteria's abstract pool question type (Writing and ACT English).
     */
    public static List<Division> getAbstractPoolTypeDivisionList(int questionTypeId, List<Division> divisions) {
        // Never returns null; the divisions keep the input order, and a null list gives an empty
        // one.
        List<Division> poolDivisions = new ArrayList<>();
        if (divisions == null) return poolDivisions;
        for (Division division : divisions) {
            if (division.getQuestionTypeId() == questionTypeId) poolDivisions.add(division);
        }
        return poolDivisions;
    }

    /**
     * The rows of a subjects or systems screen, keyed by division id in list order, each with its
     * question count in the criteria's question pools. With the subjects chosen (subjectMap), a
     * system row counts only the questions of those subjects: the systems list holds a system
     * once per subject (its parent) with the questions of both, and rows of subjects not chosen
     * are left out. A radio-button screen starts with its first row that has questions chosen.
     */
    public static Map<Integer, DivisionSelectionCount> getDivisionSelectionCountMap(CreateTestCriteria createTestCriteria, List<Division> divisions,
                                                                                   Map<Integer, DivisionSelectionCount> subjectMap, boolean isCheckboxType) {
        Map<Integer, DivisionSelectionCount> selectionCountMap = new LinkedHashMap<>();
        if (divisions == null) return selectionCountMap;
        for (Division division : divisions) {
            // A row is skipped only when a subject map is given, the division has a parent, and
            // that parent is absent or unchecked; divisions with parent 0 are always kept.
            if (subjectMap != null && division.getParentDivisionId() != 0 && !isChecked(subjectMap, division.getParentDivisionId())) {
                continue;
            }
            int questionCount = getQuestionCount(division, createTestCriteria.getQuestionModeIds());
            // A repeated id merges into one row with a summed count. System 5, listed under
            // subject 1 with 12 questions and under subject 2 with 8, gives a row of 20 when both
            // are checked, and 12 when only subject 1 is.
            DivisionSelectionCount row = selectionCountMap.get(division.getId());
            if (row == null) {
                // With a subject filter the merged row spans several subjects, so it stores parent
                // 0; without a filter it keeps the division's own parent.
                int parentDivisionId = subjectMap == null ? division.getParentDivisionId() : 0;
                selectionCountMap.put(division.getId(), new DivisionSelectionCount(division.getId(), division.getName(), questionCount,
                        parentDivisionId, false, selectionCountMap.size()));
            } else {
                row.setQuestionCount(row.getQuestionCount() + questionCount);
            }
        }
        // A radio screen needs one choice, so the first row with questions is checked; when every
        // count is 0, no row is checked.
        if (!isCheckboxType) {
            for (DivisionSelectionCount row : selectionCountMap.values()) {
                if (row.getQuestionCount() > 0) {
                    row.setChecked(true);
                    break;
                }
            }
        }
        return selectionCountMap;
    }

    /**
     * The topic rows of the systems-with-topics screen, grouped by their system (the topic's
     * parent) in list order, after an empty first entry under key 0 that stands for the screen's
     * Select All row. Every topic starts unchosen, as its system does. A topic comes once per
     * subject (its superDivisionId); only the chosen subjects' questions count, as for the systems.
     */
    public static Map<Integer, ArrayList<DivisionSelectionCount>> getSystemWithTopicSelectionCountMap(CreateTestCriteria createTestCriteria, ArrayList<Division> topics,
                                                                                                     Map<Integer, DivisionSelectionCount> subjectMap, boolean isCheckboxType) {
        Map<Integer, ArrayList<DivisionSelectionCount>> systemWithTopicMap = new LinkedHashMap<>();
        // Key 0 goes in first, so it always iterates first and stays empty; a null topic list
        // returns only this entry.
        systemWithTopicMap.put(0, new ArrayList<DivisionSelectionCount>());
        if (topics == null) return systemWithTopicMap;
        for (Division topic : topics) {
            // Topics are filtered by their subject (superDivisionId), not by their system
            // (parentDivisionId).
            if (subjectMap != null && topic.getSuperDivisionId() != 0 && !isChecked(subjectMap, topic.getSuperDivisionId())) {
                continue;
            }
            // Topics are grouped under their system, and a system's key is added when its first
            // topic appears, so keys follow the list order.
            ArrayList<DivisionSelectionCount> systemTopics = systemWithTopicMap.get(topic.getParentDivisionId());
            if (systemTopics == null) {
                systemTopics = new ArrayList<>();
                systemWithTopicMap.put(topic.getParentDivisionId(), systemTopics);
            }
            int questionCount = getQuestionCount(topic, createTestCriteria.getQuestionModeIds());
            DivisionSelectionCount row = null;
            // A repeated id merges below, so a system's list holds each topic id at most once and
            // this search finds a single row.
            for (DivisionSelectionCount systemTopic : systemTopics) {
                if (systemTopic.getId() == topic.getId()) row = systemTopic;
            }
            if (row == null) {
                // The position is the topic's index within its system's list, not across all
                // systems.
                row = new DivisionSelectionCount(topic.getId(), topic.getName(), questionCount, topic.getParentDivisionId(), false, systemTopics.size());
                row.setParentDivisionName(topic.getParentDivisionName());
                systemTopics.add(row);
            } else {
                row.setQuestionCount(row.getQuestionCount() + questionCount);
            }
        }
        return systemWithTopicMap;
    }

    /**
     * The questions the rows offer: the chosen rows only, or all of them with allRows. A Select
     * All row (key 0) holds the sum of the others and is left out.
     */
    public static int getAvailableCounts(Map<Integer, DivisionSelectionCount> selectionCountMap, boolean allRows) {
        int availableCounts = 0;
        for (Map.Entry<Integer, DivisionSelectionCount> row : selectionCountMap.entrySet()) {
            // Key 0 is skipped. With row 1 holding 10 checked questions and row 2 holding 5
            // unchecked, the result is 10, or 15 with allRows.
            if (row.getKey() != 0 && (allRows || row.getValue().getChecked())) availableCounts += row.getValue().getQuestionCount();
        }
        return availableCounts;
    }

    /**
     * Whether the section offers the systems step; a section the map does not name has none. The
     * abstract pool type does not change it.
     */
    public static boolean isSystemsAllowed(int sectionId, Map<Integer, Boolean> systemAllowedForSectionMap, int questionTypeId) {
        if (systemAllowedForSectionMap == null) return false;
        // An id missing from the map gives null, and the null test turns that into false.
        Boolean systemsAllowed = systemAllowedForSectionMap.get(sectionId);
        return systemsAllowed != null && systemsAllowed;
    }

    private static boolean isChecked(Map<Integer, DivisionSelectionCount> selectionCountMap, int divisionId) {
        DivisionSelectionCount row = selectionCountMap.get(divisionId);
        // A division absent from the map counts as not checked.
        return row != null && row.getChecked();
    }

    /**
     * The division's questions in the pools named by the comma-separated QuestionMode ids.
     */
    private static int getQuestionCount(Division division, String questionModeIds) {
        // A null count map or blank mode ids give 0.
        if (division.getQuestionCountMap() == null || isNullOrEmpty(questionModeIds)) return 0;
        int questionCount = 0;
        // Each part is trimmed before it is parsed, so "1, 3" names pools 1 and 3: with counts
        // {1:10, 2:4, 3:6} the result is 16. An empty or non-numeric part, as in "1,,3", throws
        // NumberFormatException.
        for (String questionModeId : questionModeIds.split(",")) {
            Integer count = division.getQuestionCountMap().get(Integer.parseInt(questionModeId.trim()));
            if (count != null) questionCount += count;
        }
        return questionCount;
    }
}
