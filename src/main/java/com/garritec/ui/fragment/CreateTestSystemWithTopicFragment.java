/*
 * Runs the create-test step where the user picks systems and their topics before generating a
 * test. onCreate takes the hosting SubscriptionActivity and the application object, and
 * onCreateView wires the toolbar back and next buttons. onActivityCreated reads the divisions list
 * and shared CreateTestCriteria, then groups topic selection counts by parent system into a list
 * held by an activity-scoped view model. It binds that list to an expandable list. Next stores the
 * selected system ids and per-system topic ids on the criteria and swaps in GenerateTestFragment,
 * or shows a dialog when nothing is chosen. Back clears the system selections and swaps the
 * subjects screen back in.
 */
package com.garritec.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.Division;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.SystemIdsWithTopicIds;
import com.garritec.bean.SystemWithTopics;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CreateTestSystemWithTopicBinding;
import com.garritec.expandablelistadapters.SystemWithTopicExpandableListAdapter;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.SystemWithTopicViewmodel;

import java.util.ArrayList;
import java.util.List;

public class CreateTestSystemWithTopicFragment extends Fragment implements View.OnClickListener {

    /**
     * This text is passed to setCurrentFragment so the activity can tell which step is showing.
     */
    public static final String TAG = "Create Test - Systems with Topics";
    private DivisionsList divisionsList;
    private SubscriptionActivity subscriptionActivity;
    private CreateTestCriteria createTestCriteria;
    private SystemWithTopicExpandableListAdapter systemWithTopicExpandableListAdapter;
    private ExpandableListView expandableListView;
    /**
     * Only used as a dialog id that showDialog compares against.
     */
    private final int NO_SUB_DIVISIONS_SELECTED = 4;
    private AlertDialog alertDialog;
    private SystemWithTopicViewmodel systemWithTopicViewmodel;
    private CreateTestSystemWithTopicBinding binding;
    /**
     * A system with this id is tracked as the miscellaneous system and is not checked against the
     * general-principles name.
     */
    private  int MISCELLANEOUS_SYSTEM_ID=222;
    private String GENERAL_PRINCICPLE = "General Principles";
    private QbankApplication qbankApplication;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptionActivity = (SubscriptionActivity) getActivity();
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the application object there is no criteria or division data, so the user is
        // sent to login and no view is returned.
        if(qbankApplication == null) {
            CommonUtils.returnToLoginActivity(subscriptionActivity);
            return null;
        }

        binding = CreateTestSystemWithTopicBinding.inflate(inflater, container, false);
        expandableListView = binding.expandableListView;
        subscriptionActivity.getSupportActionBar().setTitle("Create Test");
        subscriptionActivity.setCurrentFragment(TAG);
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        Toolbar toolbar = subscriptionActivity.findViewById(R.id.toolbar);
        // Toolbar buttons are looked up on the activity's toolbar, not in this layout; each is
        // only shown and wired when the toolbar contains it.
        View backButton = toolbar.findViewById(R.id.backButton);
        if (backButton!= null) {
            CommonUtils.showHideGone(backButton, true);
            backButton.setBackgroundResource(R.drawable.create_test_back_button);
            CommonUtils.setTransformation(backButton);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoCreateTestSubjects(v);
                }
            });
        }
        View nextButton = toolbar.findViewById(R.id.nextButton);
        if (nextButton!= null) {
            CommonUtils.showHideGone(nextButton, true);
            nextButton.setBackgroundResource(R.drawable.create_test_next_button);
            CommonUtils.setTransformation(nextButton);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoGenerateTest(v);
                }
            });
        }
        binding.loadQuestionCountFragment.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The string key and the activity scope make every component asking the activity's
            // provider for this key share one view model, so the built list survives this fragment
            // being replaced and recreated.
            systemWithTopicViewmodel = ViewModelProviders.of(getActivity()).get(SystemWithTopicViewmodel.class.getCanonicalName(), SystemWithTopicViewmodel.class);
            divisionsList = qbankApplication.getDivisionsList();
            createTestCriteria = qbankApplication.getCreateTestCriteria();
            // Both values come from earlier steps of the flow; if either is missing this screen
            // cannot be built, so control goes back to the subjects step.
            if (createTestCriteria == null || divisionsList == null) {
                gotoCreateTestSubjects(getView());
                return;
            }
            loadSubDivision();
            // loadSubDivision must run first because the list and the two index fields it fills
            // are read here and by the adapter.
            binding.setSystemWithTopics(systemWithTopicViewmodel.systemWithTopicsList);
            expandableListView = binding.expandableListView;
            systemWithTopicExpandableListAdapter = new SystemWithTopicExpandableListAdapter(getContext(),
                    systemWithTopicViewmodel.systemWithTopicsList, systemWithTopicViewmodel.indexOfLastGeneralPrincipleSystem ,
                    systemWithTopicViewmodel.indexOfMiscellaneousSystem);
            expandableListView.setAdapter(systemWithTopicExpandableListAdapter);
            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // The expand and collapse listeners copy the state into each SystemWithTopics
                    // item, so the model keeps which groups are open.
                    systemWithTopicViewmodel.systemWithTopicsList.get(groupPosition).setExpanded(true);
                }
            });
            expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    systemWithTopicViewmodel.systemWithTopicsList.get(groupPosition).setExpanded(false);
                }
            });
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Returning true consumes child clicks, so the list's default child click
                    // handling never runs.
                    return true;
                }
            });
            // The root must be focusable and hold focus for its key listener to receive the
            // hardware back key.
            binding.getRoot().setFocusableInTouchMode(true);
            binding.getRoot().requestFocus();
            binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Both down and up events for back are consumed so default back handling never
                    // runs; navigation happens only on ACTION_UP, so one press navigates once.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            gotoCreateTestSubjects(v);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * This method converts a HashMap to ArrayList to set in the ListView Adapter.
     */
    private void loadSubDivision() {
        // The resource flag is passed through to CommonUtils when the selection map is built.
        boolean isCheckboxType = getResources().getBoolean(R.bool.isCheckboxTypeForSystemScreen);
        // Rebuilding happens only when the view model lacks the map or the list, so selections
        // kept on the activity-scoped view model are reused on later visits.
        if (systemWithTopicViewmodel.systemWithTopicSelectionCountMap == null || systemWithTopicViewmodel.systemWithTopicsList == null) {
            ArrayList<Division> topicsList = divisionsList.getTopicList();
            systemWithTopicViewmodel.systemWithTopicSelectionCountMap = CommonUtils.getSystemWithTopicSelectionCountMap(createTestCriteria,
                    topicsList, createTestCriteria.getSubjectDivisionSelectionCountMap(), isCheckboxType);
            // The same map instance is stored on the criteria and the view model, so changes made
            // through either are seen by both.
            createTestCriteria.setSystemWithTopicSelectionCountMap(systemWithTopicViewmodel.systemWithTopicSelectionCountMap);
            systemWithTopicViewmodel.systemWithTopicsList = new ArrayList<>();
            int index = 0;
            for (ArrayList<DivisionSelectionCount> subjectDivisionSelectionCountValues : systemWithTopicViewmodel.systemWithTopicSelectionCountMap.values()) {
                SystemWithTopics systemWithTopics = null;
                if (subjectDivisionSelectionCountValues != null) {
                    systemWithTopics = new SystemWithTopics();
                    int totalQuestionCount = 0;
                    // Counts of all non-null entries are summed. For example, entries with 5, 0
                    // and 12 questions give a system total of 17.
                    for (DivisionSelectionCount division : subjectDivisionSelectionCountValues) {
                        if (division != null) {
                            totalQuestionCount += division.getQuestionCount();
                            // The system id and name come from the group's first entry, copied
                            // once while they are still unset; the first entry's parent is taken
                            // as the whole group's system.
                            if (systemWithTopics.getSystemId() == 0 || systemWithTopics.getSystemName() == null) {
                                systemWithTopics.setSystemId(subjectDivisionSelectionCountValues.get(0).getParentDivisionId());
                                systemWithTopics.setSystemName(subjectDivisionSelectionCountValues.get(0).getParentDivisionName());
                            }
                        }
                    }
                    systemWithTopics.setTotalQuestionCount(totalQuestionCount);
                    systemWithTopics.setTopicSelectionCountList(subjectDivisionSelectionCountValues);
                }
                if (systemWithTopics != null) {
                    if (systemWithTopics.getSystemId() == MISCELLANEOUS_SYSTEM_ID) {
                        systemWithTopicViewmodel.indexOfMiscellaneousSystem = index;
                    } else if (systemWithTopics.getSystemName() != null && systemWithTopics.getSystemName().contains(GENERAL_PRINCICPLE)) {
                        systemWithTopicViewmodel.indexOfLastGeneralPrincipleSystem = index;
                    }
                    systemWithTopicViewmodel.systemWithTopicsList.add(systemWithTopics);
                }
                index++;
            }
        }
    }


    private void gotoCreateTestSubjects(View v) {
        if (createTestCriteria != null) {
            // Clearing the system-level selections and ids keeps choices from this screen out of
            // the criteria when the user goes back to change subjects.
            createTestCriteria.setSystemWithTopicSelectionCountMap(null);
            createTestCriteria.setSubDivSeletedIds(null);
        }
        // The view model lives with the activity, so its state would outlive this fragment; it is
        // reset here before leaving.
        systemWithTopicViewmodel.resetViewmodeData();
        RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
        FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
        Fragment createTestSubjectsFragment = subscriptionActivity.getSupportFragmentManager().
                findFragmentByTag("Create Test - Subjects");
        if (createTestSubjectsFragment == null) {
            createTestSubjectsFragment = new CreateTestSubjectsFragment();
        }
        // The subjects screen replaces this one without a back-stack entry.
        // commitAllowingStateLoss lets this run after the activity has saved its state, where
        // commit would throw.
        fragmentManager.beginTransaction().replace(R.id.container_body, createTestSubjectsFragment, "Create Test - Subjects").commitAllowingStateLoss();
    }

    private void gotoGenerateTest(View v) {
        boolean isallchecked = false;
        List<SystemIdsWithTopicIds> listOfSelectedSystemIdsWithTopicIds = null;
        // Element 0 acts as the select-all row. When it is All_Checked, every other system's id is
        // collected and no per-system topic list is built, so that list stays null.
        if (systemWithTopicViewmodel.systemWithTopicsList.get(0).getCheck().get() == QbankEnums.SystemTopicCheckBoxEnums.All_Checked) {
            isallchecked = true;
        }
        List<String> selectedSubdivisionIds = new ArrayList<>();

        // The loop starts at 1 because element 0 is the select-all row, not a real system.
        for (int i = 1; i < systemWithTopicViewmodel.systemWithTopicsList.size(); i++) {
            SystemWithTopics systemWithTopics = systemWithTopicViewmodel.systemWithTopicsList.get(i);
            if (isallchecked) {
                selectedSubdivisionIds.add(Integer.toString(systemWithTopics.getSystemId()));
            } else if (systemWithTopics.getCheck().get() != QbankEnums.SystemTopicCheckBoxEnums.Unchecked) {
                selectedSubdivisionIds.add(Integer.toString(systemWithTopics.getSystemId()));
                if (listOfSelectedSystemIdsWithTopicIds == null) {
                    listOfSelectedSystemIdsWithTopicIds = new ArrayList<>();
                }
                // Topic ids are joined with commas and no trailing separator. For example, a
                // system with id 10 whose topics 3 and 7 are checked adds ("10", "3,7"), and its
                // id also goes into selectedSubdivisionIds.
                StringBuilder selectedTopicIds = new StringBuilder();
                for (DivisionSelectionCount divisionSelectionCount : systemWithTopics.getTopicSelectionCountList()) {
                    if (divisionSelectionCount.getChecked()) {
                        if (selectedTopicIds.length() != 0) {
                            selectedTopicIds.append(",");
                        }
                        selectedTopicIds.append(divisionSelectionCount.getId());
                    }
                }
                listOfSelectedSystemIdsWithTopicIds.add(new SystemIdsWithTopicIds(Integer.toString(systemWithTopics.getSystemId()), selectedTopicIds.toString()));
            }
        }
        // The criteria are written before the empty check, so an empty selection stores an empty
        // id string and a null topic list even when the dialog is shown.
        createTestCriteria.setSubDivSeletedIds(TextUtils.join(",", selectedSubdivisionIds));
        createTestCriteria.setSystemIdsWithTopicIdsList(listOfSelectedSystemIdsWithTopicIds);
        if (selectedSubdivisionIds.isEmpty()) {
            showDialog(NO_SUB_DIVISIONS_SELECTED);
            return;
        }
        // Navigation is skipped if the activity is finishing, so no transaction runs on a closing
        // activity.
        if (!subscriptionActivity.isFinishing()) {
            RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager()).popData();
            FragmentManager fragmentManager = subscriptionActivity.getSupportFragmentManager();
            Fragment generateTestFragment = subscriptionActivity.getSupportFragmentManager().
                    findFragmentByTag("Create Test - Generate Test");
            if (generateTestFragment == null) {
                generateTestFragment = new GenerateTestFragment();
            }
            // Same replace-without-back-stack pattern as the back path, with an existing
            // GenerateTestFragment reused by tag.
            fragmentManager.beginTransaction().replace(R.id.container_body, generateTestFragment, "Create Test - Generate Test").commitAllowingStateLoss();
        }
    }

    private void showDialog(int dialogId) {
        if (dialogId == NO_SUB_DIVISIONS_SELECTED) {
            // The title and message strings are formatted with the plural and singular "system"
            // resources.
            alertDialog = new AlertDialog.Builder(subscriptionActivity).create();
            alertDialog.setTitle(subscriptionActivity.getString(R.string.no_systems_selected_title, subscriptionActivity.getString(R.string.systems)));
            alertDialog.setMessage(subscriptionActivity.getString(R.string.no_systems_selected_message, subscriptionActivity.getString(R.string.system)));
            // Not cancelable, so the dialog can only be closed with its OK button.
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface theDialog, int id) {
                            theDialog.dismiss();
                        }
                    }
            );
            alertDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying attached to the activity window once
        // this screen leaves the foreground.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only a view tagged LOAD_QUESTION_COUNT_FRAGMENT triggers this, giving the in-layout
        // button the same effect as the toolbar Next button.
        if (v.getTag().equals("LOAD_QUESTION_COUNT_FRAGMENT")) {
            gotoGenerateTest(v);
        }
    }
}
