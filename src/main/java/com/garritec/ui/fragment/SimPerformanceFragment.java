/*
 * Shows a user's simulated-exam score report, fetched through an activity-scoped view model and
 * drawn in one of two ways. onCreate registers observers for the fetch, recalculate and error
 * events. onCreateView then picks the form, binds the layout and starts the fetch, so the
 * observers already exist when a result arrives. On phones the report is a performance arc plus a
 * collapsible list of subject and system rows, rebuilt by showHideDivision. On tablets setViews
 * binds the data and loads a generated HTML page whose scripts receive each division's score once
 * loading finishes.
 */
package com.garritec.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garritec.R;
import com.garritec.bean.SimPerformance;
import com.garritec.bean.SimPerformanceDiv;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.PerformanceArc;
import com.garritec.customcontrol.webview.SecureWebViewClient;
import com.garritec.databinding.SimPerformanceBinding;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.filter.SimPerformanceAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.viewmodel.SimPerformanceViewModel;

public class SimPerformanceFragment extends Fragment {

    /**
     * Used as the action bar title unless the fragment was opened from the assessment screen.
     */
    public static final String TAG = "Score Report";
    private SimPerformanceBinding simPerformanceLayout;
    private SubscriptionActivity subscriptionActivity;
    /**
     * Holds the most recently shown info sheet so that its close button dismisses that same
     * dialog.
     */
    private BottomSheetDialog infoBottomSheetDialog;
    /**
     * Expand state of the Subjects section in the phone list; the item click listener flips it and
     * showHideDivision reads it when rebuilding.
     */
    private boolean isShowSuperDivision = true;
    /**
     * Expand state of the Systems section, flipped and read the same way as the Subjects flag.
     */
    private boolean isShowSubDivision = true;
    private QbankApplication qbankApplication;
    private SimPerformanceViewModel viewModel;
    /**
     * Starts at 0, then takes the subscription's form id when a subscription exists, then a
     * FORM_ID argument if one is given; for example, subscription form 12 with argument 7 fetches
     * form 7.
     */
    private int formId = 0;
    private boolean isFromAssessmentScreen;
    private boolean isTablet;
    /**
     * Set only on tablets, in setViews, and used by setHtmlViews and the page-finished callback.
     */
    private WebView scoreReportsWebView;
    /**
     * Created anew in initializeView each time phone data is shown; showHideDivision clears and
     * refills it.
     */
    private SimPerformanceAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to SubscriptionActivity, so attaching this fragment to any other
        // activity throws a ClassCastException here.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        isTablet = CommonUtils.isTablet(subscriptionActivity);
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        // Without the application object nothing below runs and viewModel stays null; onCreateView
        // returns no view for the same reason.
        if (qbankApplication == null) return;

        // Scoped to the activity under a fixed key, so fetched data outlives recreation of the
        // fragment and onCreateView can redraw from it instead of fetching again.
        viewModel = ViewModelProviders.of(getActivity()).get(SimPerformanceViewModel.class.getCanonicalName(), SimPerformanceViewModel.class);
        // Set ViewModel Api Interface.
        viewModel.init(qbankApplication.getApiService());
        //Observe to handle exceptions
        this.viewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                // Returning early keeps a second error dialog from stacking on one that is already
                // showing.
                if (CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) || SimPerformanceFragment.this.viewModel.exception == null)
                    return;

                // Hiding the data layout leaves no partial report behind the dialog.
                showHideLayouts(false);
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                //Check if Local Error
                if (!customException.isTechnicalError()) {
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);//OK button text
                    if (!CommonUtils.isNullOrEmpty(customException.getTitle())) {
                        customDialogFragment.setTitle(customException.getTitle());//Title
                    }
                    customDialogFragment.setMessage(customException.getMessage());//Description
                    customDialogFragment.setDisplayNegativeButton(false);// No Negative Button in case of Exception
                } else {
                    customDialogFragment.setShowTechnicalErrorDialog(true);//Show General Technical error Dialog
                }
                customDialogFragment.show(getActivity());//Show Exception Dialog
            }
        });
        // Observe Get Result api Response
        viewModel.simPerformanceSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Tablets rebuild the bound web report; phones reveal the data layout and wire the
                // arc, the list and the header icons.
                if(isTablet) {
                    setViews();
                }
                else {
                    showHideLayouts(true);
                    initializeView();
                }
            }
        });

        // Observe Recalculate api Response
        viewModel.recalculateSimPerformSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // On phones only the arc is redrawn, from the recalculated data, and the division
                // list is left as it was; tablets rebuild the whole report through setViews.
                if(isTablet) {
                    setViews();
                }
                else {
                    setOverallPerformance(viewModel.recalculateSimPerformanceData);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Matches the early return in onCreate; returning null leaves the fragment without a view.
        if (qbankApplication == null) return null;

        if (qbankApplication.getSubscription() != null)
            formId = qbankApplication.getSubscription().getFormId();

        // Arguments override the subscription's form id, and the assessment flag decides below
        // whether the title is set.
        if (getArguments() != null) {
            if (getArguments().containsKey("FORM_ID"))
                formId = getArguments().getInt("FORM_ID");

            if (getArguments().containsKey("IS_FROM_ASSESSMENT_SCREEN"))
                isFromAssessmentScreen = getArguments().getBoolean("IS_FROM_ASSESSMENT_SCREEN", false);
        }

        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        simPerformanceLayout = SimPerformanceBinding.inflate(inflater, container, false);
        // Binds the view model's loading state to the layout so the layout can show a request in
        // flight.
        simPerformanceLayout.setLoading(viewModel.loading);

        // A fresh start fetches from the server. After recreation, the activity-scoped view model
        // still holds any earlier result, which is redrawn without a new request. If no data was
        // ever fetched, the data layout is hidden.
        if (savedInstanceState == null)
            getSimPerformanceFromServer(formId);
        else if(viewModel.simPerformanceData != null) {
             if(isTablet)
               setViews();
             else
                 initializeView();
        }else
            showHideLayouts(false);

        if (!isFromAssessmentScreen)
            subscriptionActivity.getSupportActionBar().setTitle(TAG);
        return simPerformanceLayout.getRoot();
    }

    /**
     * Sets performance arc drawing on layout file.
     *
     * @param simPerformance simPerformance data object
     */
    private void setOverallPerformance(SimPerformance simPerformance) {

        // The arc view comes from the phone layout binding; this is reached only on the phone
        // path.
        PerformanceArc arc = simPerformanceLayout.performanceArc;

        /*
         * Set a minimum width
         */
        arc.setMinimumWidth(10);

        /*
         * Set a static duration of animation
         */
        arc.setAnimDuration(2000);

        // Hands the assessment score and the three-digit score to the arc, together with the
        // device type and fixed display parameters that PerformanceArc interprets.
        arc.showValue(isTablet, simPerformance.getAssessmentScore(),
                simPerformance.getUsmleScore(), 100.0F, 800, 0,true);
    }


    /**
     * Method to show hide subjects and system tray
     */
    private void showHideDivision() {
        // The list is rebuilt from scratch on every call, in this order: Subjects header, optional
        // range tag and subject rows, Systems header, optional range tag and system rows. With 3
        // subjects and 2 systems both expanded this gives 1+1+3+1+1+2 = 9 rows; collapsing
        // Subjects leaves 1+1+1+2 = 5.
        mAdapter.resetListView();
        SimPerformanceDiv superDiv = new SimPerformanceDiv();
        superDiv.setDivName("Subjects");
        superDiv.setSectionHeading(true);
        // The header's super-division flag is what the item click listener reads to decide which
        // section to toggle.
        superDiv.setSuperDivision(true);
        mAdapter.addSectionHeaderItem(superDiv);
        if (isShowSuperDivision) {
            //super division range tag
            SimPerformanceDiv superDivision = new SimPerformanceDiv();
            // A range tag row rather than a data row, placed above the section's divisions.
            superDivision.setSectionRangeTag(true);
            superDivision.setDivName("SubjectTag");
            mAdapter.addItem(superDivision);
            for (int i = 0; i < viewModel.simPerformanceData.getSuperDivList().size(); i++)
                mAdapter.addItem(viewModel.simPerformanceData.getSuperDivList().get(i));
        }
        //sub div
        SimPerformanceDiv subDiv = new SimPerformanceDiv();
        subDiv.setDivName("Systems");
        subDiv.setSectionHeading(true);
        subDiv.setSuperDivision(false);
        mAdapter.addSectionHeaderItem(subDiv);
        if (isShowSubDivision) {
            //sub division range tag
            SimPerformanceDiv subDivision = new SimPerformanceDiv();
            subDivision.setSectionRangeTag(true);
            subDivision.setDivName("SystemTag");
            mAdapter.addItem(subDivision);
            for (int j = 0; j < viewModel.simPerformanceData.getDivList().size(); j++) {
               mAdapter.addItem(viewModel.simPerformanceData.getDivList().get(j));
            }
        }
    }

    /**
     * Calls the web service API to Recalculate the overall performance of the user
     */
    private void recalculatePerformance() {
        // No request is made when the view model reports no network.
        if (!viewModel.isNetworkAvailable(getContext()))
            return;
        // Dereferences the current subscription for its qbank id, so one is expected to exist by
        // the time recalculation is offered; the result comes back through
        // recalculateSimPerformSuccessEvent.
        viewModel.recalculateSimScore(0,qbankApplication.getSubscription().getqBankId(), formId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dismisses a soft keyboard left open from the previous screen, if any view still holds
        // focus.
        InputMethodManager imm = (InputMethodManager) subscriptionActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = subscriptionActivity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Calls the web service API to get the overall performance of the user
     */
    private void getSimPerformanceFromServer(int formId) {
        if (!viewModel.isNetworkAvailable(getContext()))
            return;
        // The result returns through simPerformanceSuccessEvent or the exception event observed in
        // onCreate.
        viewModel.getSimPerformance(qbankApplication.getSubscription().getqBankId(), formId);
    }

    /**
     * method to initialize view in case of mobile
     */
    private void initializeView() {
        // Also reached from the success observer, so listeners and the adapter are re-created on
        // each successful fetch.
        showHideLayouts(true);
        //set on click refresh icon on toolbar
        simPerformanceLayout.headerRefreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions thrown while starting the recalculate request are caught and printed,
                // so a tap cannot crash the screen.
                try {
                    recalculatePerformance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //set on click information icon
        simPerformanceLayout.headerInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The info sheet is inflated fresh on every tap, and the string resource is parsed
                // as HTML so its markup shows as styled text.
                View simInfoView = getLayoutInflater().inflate(R.layout.sim_performance_bottom_info_sheet, null);
                CustomTextView textView = simInfoView.findViewById(R.id.text);
                textView.setText(Html.fromHtml(SimPerformanceFragment.this.getResources().getText(R.string.sim_performance_score_information_text).toString()));
                //show bottom sheet dialog
                infoBottomSheetDialog = new BottomSheetDialog(subscriptionActivity);
                infoBottomSheetDialog.setContentView(simInfoView);
                infoBottomSheetDialog.show();

                // The close button dismisses whichever sheet the field currently points to, which
                // is the one just shown.
                final Button button = simInfoView.findViewById(R.id.close_button);
                if (!button.hasOnClickListeners()) {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (infoBottomSheetDialog != null) {
                                infoBottomSheetDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
        //set adapter
        if (viewModel.simPerformanceData != null) {

            // A new adapter each time keeps the list from carrying rows over from earlier data.
            mAdapter = new SimPerformanceAdapter(subscriptionActivity);
            showHideDivision();
            final ListView pausedListView = simPerformanceLayout.divisionListView;
            pausedListView.setAdapter(mAdapter);
            pausedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Any tap rebuilds the list, but only taps on a section header flip that
                    // section's flag and arrow: up when collapsed, down when expanded.
                    final SimPerformanceDiv divList = (SimPerformanceDiv) parent.getItemAtPosition(position);
                    if (null != divList && divList.isSectionHeading()) {
                        ImageView arrowImage = view.findViewById(R.id.divTrayUpDownImg);
                        if (divList.isSuperDivision()) {
                            if (isShowSuperDivision) {
                                isShowSuperDivision = false;
                                arrowImage.setImageResource(R.drawable.up_arrow_gray);
                            } else {
                                isShowSuperDivision = true;
                                arrowImage.setImageResource(R.drawable.down_arrow_gray);
                            }
                        } else {
                            if (isShowSubDivision) {
                                isShowSubDivision = false;
                                arrowImage.setImageResource(R.drawable.up_arrow_gray);
                            } else {
                                isShowSubDivision = true;
                                arrowImage.setImageResource(R.drawable.down_arrow_gray);
                            }
                        }
                    }
                    showHideDivision();
                }
            });
            setOverallPerformance(viewModel.simPerformanceData);
        }
    }

    /**
     * GONE removes the report from layout entirely rather than just hiding it, so the space
     * collapses.
     */
    private void showHideLayouts(boolean show) {

            if (show)
                simPerformanceLayout.scoreReportDataLayout.setVisibility(View.VISIBLE);
            else
                simPerformanceLayout.scoreReportDataLayout.setVisibility(View.GONE);
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal
     */
    private static String escapeJsString(String value) {
        // Null passes through unchanged. Backslashes are doubled before quotes are escaped, so the
        // backslash added for a quote is not doubled again; for example a'b\c becomes a\'b\\c.
        if (value == null) return null;
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private void setViews() {
        simPerformanceLayout.scoreReportDataLayout.setVisibility(View.VISIBLE);
        // The data-bound fields of the tablet layout are driven by simPerformanceData.
        simPerformanceLayout.setSimPerformance(viewModel.simPerformanceData);
        //Set textview for user name
        simPerformanceLayout.scoreUserNameTextView.setText("Name: " + qbankApplication.getUserInfo().getFirstName() + "  " +
                qbankApplication.getUserInfo().getLastName());
        scoreReportsWebView = simPerformanceLayout.scoreReportWebView;
        // On tablets recalculation is started from a text view; its result re-enters through
        // recalculateSimPerformSuccessEvent and rebuilds this view.
        simPerformanceLayout.scoreReportRecalculateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recalculatePerformance();
            }
        });
        //set the web view properties
        scoreReportsWebView.setWebViewClient(new SecureWebViewClient());
        // JavaScript must be enabled both for the page's scripts and for the evaluateJavascript
        // calls made after loading.
        scoreReportsWebView.getSettings().setJavaScriptEnabled(true);
        // Together with the wide-viewport setting, the page lays out at the width its viewport
        // meta tag requests and is scaled to fit the view.
        scoreReportsWebView.getSettings().setLoadWithOverviewMode(true);
        scoreReportsWebView.getSettings().setUseWideViewPort(true);
        scoreReportsWebView.getSettings().setSupportZoom(false);
        //webclient to load local html for score report android view
        scoreReportsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //call the super div display
                for (SimPerformanceDiv superDiv : viewModel.simPerformanceData.getSuperDivList()) {
                    // Each name is escaped for a single-quoted JavaScript literal, and its score
                    // is appended as is, with one call per division in list order. The called
                    // functions have to come from a script the page loads, because the inline
                    // script block is empty.
                    scoreReportsWebView.evaluateJavascript("setSuperDivisionListDisplay('" + escapeJsString(superDiv.getDivName()) + "'," + superDiv.getScores() + ")", null);
                }
                //call the sub div display
                for (SimPerformanceDiv div : viewModel.simPerformanceData.getDivList()) {
                    scoreReportsWebView.evaluateJavascript("setSubDivisionListDisplay('" + escapeJsString(div.getDivName()) + "'," + div.getScores() + ")", null);

                }
            }
        });

        // Loading the page is what later triggers onPageFinished and the score calls.
        setHtmlViews();
    }

    /**
     * Builds the score report html and loads it into the web view
     */
    private void setHtmlViews() {
        // The whole page is assembled as one string and handed to the web view in a single load.
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<head>");
        sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">");
        sb.append("<meta http-equiv=\"CACHE-CONTROL\" content=\"NO-CACHE\" />");
        // Relative stylesheet and script paths resolve against the asset base URL passed to
        // loadDataWithBaseURL.
        sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\"></link>");
        sb.append("<title>Score Report</title>");
        sb.append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>");
        sb.append("<script type=\"text/javascript\" src=\"assessment_tablet.js\"></script>");
        sb.append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>\n");
        sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\"/>");
        sb.append("<script>");
        sb.append("</script>");
        sb.append("<style>");
        // Below 700 px the report is pinned at 680 px with overflow auto, so narrow screens scroll
        // horizontally instead of squeezing the columns.
        sb.append("#userScoreReport{\n" +
                "width: 100%;\n" +
                "overflow:auto;\n" +
                "}\n" +
                ".subjectDiv,.systemDiv{\n" +
                "width: 300px\n" +
                "}\n" +
                "\n" +
                "@media(max-width:700px){\n" +
                "#userScoreReport{\n" +
                "width: 680px;\n" +
                "}\n" +
                ".subjectDiv,.systemDiv{\n" +
                "width: 270px\n" +
                "}\n" +
                "}");
        sb.append("</style>");
        sb.append("</head");
        sb.append("<body>");
        // Two matching blocks for Subjects and Systems. Each holds a 400 px score track labelled
        // Lower, Borderline and Higher, with a shaded 40 px band at left 180 px that spans 180 to
        // 220 px around the track's centre. superDivScore and subDivScore are the containers the
        // scripts fill.
        sb.append("<div id=\"userScoreReport\">\n" +
                "         <div style=\"background-color: #eeeeee;\">\n" +
                "                <div class= \"subjectDiv \" style=\"float: left;\">\n" +
                "                    <div style=\"margin: 5px;\" id=\"superDivNameDiv\"><b>Subjects</b></div>\n" +
                "                    <div>&nbsp;</div>\n" +
                "                </div>\n" +
                "                <div style=\"float: left; width: 400px;\">\n" +
                "                    <div style=\"width: 400px; font-weight: 700; padding: 5px 0px;\">\n" +
                "                        <div style=\"width: 133px; float: left; text-align: left;\">Lower</div>\n" +
                "                        <div style=\"width: 133px; float: left; text-align: center;\">Borderline</div>\n" +
                "                        <div style=\"width: 133px; float: left; text-align: right\">Higher&nbsp;</div>\n" +
                "                        <div style=\"clear: both\"></div>\n" +
                "                    </div>\n" +
                "                    <div style=\"position: relative; background-color: #ffffff; width: 400px;\" id=\"superDivScore\">\n" +
                "                        <div style=\"position: absolute; left: 180px; width: 40px; background-color: #cccc99; top: 0px; height: 100%; z-index: 0\">&nbsp;</div>\n" +
                "                    </div>\n" +
                "                    <div>&nbsp;</div>\n" +
                "                </div>\n" +
                "                <div style=\"clear: both\"></div>\n" +
                "        </div>\n" +
                "        <div>&nbsp;</div>\n" +
                "        <div style=\"background-color: #eeeeee;\">\n" +
                "            <div class = \" systemDiv \"style=\"float: left;\">\n" +
                "                <div style=\"margin: 5px;\" id=\"subDivNameDiv\"><b>Systems</b></div>\n" +
                "                <div>&nbsp;</div>\n" +
                "            </div>\n" +
                "            <div style=\"float: left; width: 400px;\">\n" +
                "                <div style=\"width: 400px; font-weight: 700; padding: 5px 0px;\">\n" +
                "                    <div style=\"width: 133px; float: left; text-align: left;\">Lower</div>\n" +
                "                    <div style=\"width: 133px; float: left; text-align: center;\">Borderline</div>\n" +
                "                    <div style=\"width: 133px; float: left; text-align: right\">Higher&nbsp;</div>\n" +
                "                    <div style=\"clear: both\"></div>\n" +
                "                </div>\n" +
                "                <div style=\"position: relative; background-color: #ffffff; width: 400px;\" id=\"subDivScore\">\n" +
                "                    <div style=\"position: absolute; left: 180px; width: 40px; background-color: #cccc99; top: 0px; height: 100%; z-index: 0\">&nbsp;</div>\n" +
                "                </div>\n" +
                "                <div>&nbsp;</div>\n" +
                "            </div>\n" +
                "            <div style=\"clear: both\"></div>\n" +
                "        </div>\n" +
                "        <div>&nbsp;</div>\n" +
                "  </div>\n" +
                "        <div class=\"alert alert-info\">\n" +
                "            <ul>\n" +
                "                <li>The content presented in this simulated examination is provided by Acme Review for educational purposes only.</li>\n" +
                "                <li>\n" +
                "                    This assessment tool is not intended to predict a participant's performance on the actual USMLE™, but is designed to help one assess relative strengths and weaknesses in different subjects and systems.\n" +
                "                </li>\n" +
                "                <li>\n" +
                "                    Your performance is plotted on a scale of 200 to 800. The shaded region indicates the border line performance. Performance bands in subjects and systems indicate relative strengths and weaknesses, while the width of a band reflects the consistency of performance in a subject/system. A narrow band indicates consistent performance, while a wide band is suggestive of inconsistent performance.\n" +
                "                </li>\n" +
                "                <li>\n" +
                "                    * The Assessment Score is calculated by Acme Review and is based on its proprietary algorithm.\n" +
                "                </li>\n" +
                "                <li>\n" +
                "                    ** The 3 Digit Score is calculated based on Acme Review historical data. This is not intended to predict your performance on the actual USMLE<sup>TM</sup>.\n" +
                "                </li>\n" +
                "            </ul>\n" +
                "        </div>\n");
        sb.append("</body");
        sb.append("</html>");
        // The asset base URL lets the relative references load from the app's assets, and
        // about:blank is passed as the history URL.
        scoreReportsWebView.loadDataWithBaseURL("file:///android_asset/", sb.toString(), "text/html", "utf-8", "about:blank");
    }
}
