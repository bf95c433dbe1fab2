/*
 * Runs the systems step of a create-test flow. It shows one selectable entry per division, built
 * from the test criteria and division list held by the application object, and lets the user go
 * back to the subjects step or on to the generate-test step. onCreate captures the host activity
 * and application, and onCreateView then wires the toolbar buttons and the back key and calls
 * loadSubDivision. loadSubDivision reuses or builds a selection map that is cached on the shared
 * criteria. Clicks on division views pass that map to shared helpers, and gotoGenerateTest turns
 * its checked keys into a comma-separated id string.
 */
package com.garritec.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garritec.R;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.DivisionsList;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CreateTestSystemsBinding;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;

import java.util.List;
import java.util.Map;

public class CreateTestSystemsFragment extends Fragment implements View.OnClickListener {

    private AlertDialog alertDialog;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication qbankApplication;
    private LayoutInflater inflater;
    private DivisionsList divisionsList;
    /**
     * Keyed by division id; gotoGenerateTest writes these keys out as the selected sub-division
     * ids. The same object is stored on createTestCriteria, so both refer to one selection state.
     */
    private Map<Integer, DivisionSelectionCount> systemDivisionSelectionCountMap;
    private CreateTestCriteria createTestCriteria;
    private int selectedSectionId;
    private CreateTestSystemsBinding createTestSystemsBinding;
    /**
     * A final field with a constant initializer is a compile-time constant, which is what lets
     * showDialog use it as a case label.
     */
    private final int NO_SUB_DIVISIONS_SELECTED = 4;


    /**
     * Set to the alert id when a dialog is shown and reset to 0 when its OK button is pressed.
     */
    private int OPENED_DIALOG_ID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a SubscriptionActivity; any other host throws a
        // ClassCastException here.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no application context the user is sent to login, and no view is created for this
        // fragment.
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }
        createTestSystemsBinding = CreateTestSystemsBinding.inflate(inflater, container, false);
        this.inflater = inflater;
        subscriptionActivity.getSupportActionBar().setTitle("Create Test");
        subscriptionActivity.setCurrentFragment("Create Test - Systems");
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        Toolbar toolbar = subscriptionActivity.findViewById(R.id.toolbar);
        View backButton = toolbar.findViewById(R.id.backButton);
        if (backButton != null) {
            CommonUtils.showHideGone(backButton, true);
            backButton.setBackgroundResource(R.drawable.create_test_back_button);
            CommonUtils.setTransformation(backButton);
            backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    gotoCreateTestSubjects(v);
                }
            });

        }
        View nextButton = toolbar.findViewById(R.id.nextButton);
        if (nextButton != null) {
            CommonUtils.showHideGone(nextButton, true);
            nextButton.setBackgroundResource(R.drawable.create_test_next_button);
            CommonUtils.setTransformation(nextButton);
            nextButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    gotoGenerateTest(v);
                }
            });

        }
        createTestSystemsBinding.loadQuestionCountFragment.setOnClickListener(this);
        divisionsList = qbankApplication.getDivisionsList();
        createTestCriteria = qbankApplication.getCreateTestCriteria();
        // If the earlier step left no criteria or divisions, fall back to the subjects step. The
        // root is still returned, and gotoCreateTestSubjects ignores its view argument, so
        // getView() being null at this point does not matter.
        if (createTestCriteria == null || divisionsList == null) {
            gotoCreateTestSubjects(getView());
            return createTestSystemsBinding.getRoot();
        }
        // Defaults to 0 when no section is set, which matches none of the section checks in
        // loadSubDivision.
        selectedSectionId = createTestCriteria != null && createTestCriteria.getSection() != null ? createTestCriteria.getSection().getSectionId() : 0;
        loadSubDivision();
        // The root must be focusable and focused to receive key events. The back key is consumed
        // on both down and up, but it navigates only on ACTION_UP, so one press moves back once.
        createTestSystemsBinding.getRoot().setFocusableInTouchMode(true);
        createTestSystemsBinding.getRoot().requestFocus();
        createTestSystemsBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        gotoCreateTestSubjects(v);
                    }
                    return true;
                }
                return false;
            }
        });

        return createTestSystemsBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view tag. The question-count view moves forward. Division views are
        // told apart by their content description, checkbox or radio, and go to the matching
        // helper together with the shared map.
        if (v.getTag().equals("LOAD_QUESTION_COUNT_FRAGMENT")) {
            gotoGenerateTest(v);
        } else if ("division".equalsIgnoreCase(v.getTag().toString()) && v.getContentDescription() != null && "checkbox".equalsIgnoreCase(v.getContentDescription().toString())) {
            CommonViewUtils.performClickForCheckBoxOnDivision(v, systemDivisionSelectionCountMap, this.getResources());
        } else if ("division".equalsIgnoreCase(v.getTag().toString()) && v.getContentDescription() != null && "radio".equalsIgnoreCase(v.getContentDescription().toString())) {
            CommonViewUtils.performClickForRadioOnDivision(v, systemDivisionSelectionCountMap, this.getResources());
        }
    }




    /**
     * Load Systems for the selected subject
     */
    private void loadSubDivision() {
        // A resource flag picks checkbox or radio entries. The same value is used both to build
        // the map and to render it.
        boolean isCheckboxType = getResources().getBoolean(R.bool.isCheckboxTypeForSystemScreen);
        // A cached map keeps the user's choices when this fragment is shown again. Otherwise the
        // systems list is used, narrowed by the abstract pool type's question type id for the
        // writing and ACT English sections, and combined with the subject selections from the
        // previous step.
        if (!CommonUtils.isNullOrEmpty(createTestCriteria.getSystemDivisionSelectionCountMap())) {
            systemDivisionSelectionCountMap = createTestCriteria.getSystemDivisionSelectionCountMap();
        } else {
            List systemsList = selectedSectionId == QbankEnums.Section.WRITING.getSectionId() || selectedSectionId == QbankEnums.Section.ACT_ENGLISH.getSectionId() ? CommonUtils.getAbstractPoolTypeDivisionList(createTestCriteria.getAbstractPoolType().getQuestionTypeId(), divisionsList.getSystemsList())
                    : divisionsList.getSystemsList();
            systemDivisionSelectionCountMap = CommonUtils.getDivisionSelectionCountMap(createTestCriteria, systemsList, createTestCriteria.getSubjectDivisionSelectionCountMap(),
                    isCheckboxType);
            // Caches the new map on the criteria so gotoGenerateTest and later visits see the same
            // selections.
            createTestCriteria.setSystemDivisionSelectionCountMap(systemDivisionSelectionCountMap);
        }
        // The final flag is true only for the shelf examinations section.
        CommonViewUtils.populateViewsForDivisionList(inflater, systemDivisionSelectionCountMap, createTestSystemsBinding.subDivLayout, isCheckboxType, this, getResources(),
                selectedSectionId == QbankEnums.Section.SHELF_EXAMINATIONS.getSectionId());
    }

    /**
     * Clears the cached map and ids before leaving, so the subjects step starts fresh and
     * loadSubDivision rebuilds the map on the next visit.
     */
    public void gotoCreateTestSubjects(View v) {
        if (createTestCriteria != null) {
            createTestCriteria.setSystemDivisionSelectionCountMap(null);
            createTestCriteria.setSubDivSeletedIds(null);
        }
        RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
        FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
        // An existing fragment is reused by its tag; a new one is made only when none is
        // registered.
        Fragment createTestSubjectsFragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Create Test - Subjects");
        if (createTestSubjectsFragment == null) {
            createTestSubjectsFragment = new CreateTestSubjectsFragment();
        }
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state.
        fragmentManager.beginTransaction().replace(R.id.container_body, createTestSubjectsFragment, "Create Test - Subjects").commitAllowingStateLoss();
    }



    public void gotoGenerateTest(View v) {
        // Joins the checked keys in the map's iteration order. For example, entries 3 checked, 7
        // unchecked and 9 checked give "3,9"; a comma is added only before the second and later
        // ids.
        final StringBuilder subDivisionIds = new StringBuilder();
        for (Map.Entry<Integer, DivisionSelectionCount> entry : systemDivisionSelectionCountMap.entrySet()) {
            Integer subDivisionId = entry.getKey();
            DivisionSelectionCount divisionSelectionCount = entry.getValue();
            if(divisionSelectionCount.getChecked()) {
                if (subDivisionIds.length() != 0) {
                    subDivisionIds.append(",");
                }
                subDivisionIds.append(subDivisionId);
            }
        }

        // Stored even when empty, so an empty string replaces any earlier selection.
        createTestCriteria.setSubDivSeletedIds(subDivisionIds.toString());
        // With nothing checked, the user stays on this step and sees the alert instead.
        if (subDivisionIds.length() == 0) {

            showDialog(NO_SUB_DIVISIONS_SELECTED);
        } else {

            // Skips the transaction while the activity is finishing.
            if (!subscriptionActivity.isFinishing()) {
                RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
                FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
                Fragment generateTestFragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Create Test - Generate Test");
                if (generateTestFragment == null) {
                    generateTestFragment = new GenerateTestFragment();
                }
                fragmentManager.beginTransaction().replace(R.id.container_body, generateTestFragment, "Create Test - Generate Test").commitAllowingStateLoss();

            }
        }
    }

    /**
     * alerts
     */
    private void showDialog(final int alertID) {
        // The dialog cannot be cancelled, so only the OK button closes it and clears the stored
        // id.
        OPENED_DIALOG_ID = alertID;
        switch (alertID) {
            case NO_SUB_DIVISIONS_SELECTED: {
                alertDialog = new AlertDialog.Builder(subscriptionActivity).create();
                // Both strings are formatted with the system or systems label as their argument.
                alertDialog.setTitle(subscriptionActivity.getString(R.string.no_systems_selected_title,subscriptionActivity.getString(R.string.systems)));
                alertDialog.setMessage(subscriptionActivity.getString(R.string.no_systems_selected_message,subscriptionActivity.getString(R.string.system)));
                alertDialog.setCancelable(false);
                // Setting OK Button
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        OPENED_DIALOG_ID = 0;
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
            break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Only calls super; the selections are not put in the bundle but live on the criteria held
        // by the application.
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the last dialog created here when the fragment pauses, so it does not stay on
        // screen over whatever comes next.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
