/*
 * Shows the user's lecture notes in an expandable list of groups and lets them pick one note to
 * edit or delete through two toolbar buttons. When the subscription is eligible for the cram
 * course feature, a tab bar splits the view into two lists. Tab 0 shows the regular notes and tab
 * 1 shows the cram course notes. An activity-scoped view model holds the lists, the selected tab
 * (selectedTabPostion) and the selected note (selectedNote), and the tab listener, list listeners,
 * observers and edit/delete paths all read that shared state. onActivityCreated must run
 * setViewModel before the observers and buildViews, because all of them dereference the view
 * model; results of loads, updates and deletes come back only through LiveData observers.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.LectureNotes;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.databinding.GenerateNotesForLecturesBinding;
import com.garritec.expandablelistadapters.LectureNotesExpandableListAdapter;
import com.garritec.listeners.ClickListener;
import com.garritec.ui.activity.NotesInWebviewWindowActivity;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.GenerateNotesForLecturesViewModel;

/**
 * Implements ClickListener so both the toolbar buttons and the list adapter can call back here;
 * only the single-View onClick overload does anything.
 */
public class GenerateNotesForLecturesFragment extends Fragment implements ClickListener {
    private QbankApplication qbankApplication;
    private GenerateNotesForLecturesBinding binding;
    /**
     * Request code passed to startActivityForResult in editCurrentNotes and matched again in
     * onActivityResult.
     */
    public final int NOTES_WINDOW_ACTIVITY = 25;
    /**
     * Only written to and read back from the saved state bundle under "SHOW_SYSTEM".
     */
    private boolean showSystems = false;
    private SubscriptionActivity subscriptionActivity;
    private ExpandableListView expandableListView;
    private LectureNotesExpandableListAdapter userNotesExpandableListAdapter;
    private GenerateNotesForLecturesViewModel generateNotesForLecturesViewModel;
    private View deleteNotes, editNotes;
    private boolean isTablet;
    /**
     * Mirrors whether the toolbar edit/delete buttons are visible; initializeNotesOptions keeps it
     * in step and onSaveInstanceState persists it so the buttons come back after recreation.
     */
    private boolean showEditDelete = false;
    private CustomTextView noNotesAvailableTextView;
    private TabLayout tabLayout;
    /**
     * Reported to ParentActivity as the name of the current fragment.
     */
    public static final String TAG = "GenerateNotesForLecturesFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host activity is a SubscriptionActivity; any other host throws
        // ClassCastException here, before buildHeader uses the field.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before buildHeader, which takes the empty-state text view from
        // it.
        binding = GenerateNotesForLecturesBinding.inflate(inflater, container, false);
        buildHeader();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        setSavedInstanceStateData(savedInstanceState);
        setViewModel();
        setLiveDataObservers();
        buildViews();
    }

    private void buildHeader() {
        subscriptionActivity.getSupportActionBar().setTitle("Lecture Notes");
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        // The edit and delete buttons live in the activity's toolbar, not in this fragment's
        // layout, so they are looked up through the activity.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        deleteNotes = toolbar.findViewById(R.id.deleteNotes);
        editNotes = toolbar.findViewById(R.id.editNotes);
        deleteNotes.setOnClickListener(this);
        editNotes.setOnClickListener(this);
        noNotesAvailableTextView = binding.noNotesAvailable;
        isTablet = CommonUtils.isTablet(subscriptionActivity);
    }

    private void buildViews() {
        // With both lists null or empty only the empty-state text is updated and no adapter or
        // listeners are set up; buildViews runs again when getNotesListCompleted fires after the
        // load.
        if (CommonUtils.isNullOrEmpty(generateNotesForLecturesViewModel.sortedNotesList) && CommonUtils.isNullOrEmpty(generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList)) {
            displayDefaultNotAvailableText();
        } else {
            // Without cram course eligibility no tab bar is built, and the list simply follows the
            // tab position already stored in the view model.
            if (CommonUtils.isFeatureTitleAndEligible(subscriptionActivity.getSubscription(), QbankEnums.FeaturesMapping.CRAM_COURSE)) {
                buildTabLayout();
                // getTabAt returns null for a position past the last tab, so a stored position
                // with no matching tab selects nothing.
                if (tabLayout != null && tabLayout.getTabAt(generateNotesForLecturesViewModel.selectedTabPostion) != null) {
                    tabLayout.getTabAt(generateNotesForLecturesViewModel.selectedTabPostion).select();
                }
            }
            // The list starts on the tab held in the view model.
            setExpandableViewAdapter(generateNotesForLecturesViewModel.selectedTabPostion);
            // Reapplies the stored button visibility, for example true after a rotation while a
            // note was selected.
            initializeNotesOptions(showEditDelete);
            setExpandableListViewListeners();
        }
    }

    private void setViewModel() {
        // Keyed by the class's canonical name and scoped to the activity, so the lists, selected
        // tab and selected note outlive a recreation of this fragment.
        generateNotesForLecturesViewModel = ViewModelProviders.of(getActivity())
                .get(GenerateNotesForLecturesViewModel.class.getCanonicalName(),
                        GenerateNotesForLecturesViewModel.class);
        generateNotesForLecturesViewModel.initialize(qbankApplication.getApiService());
        // Starts the load; the outcome arrives later through getNotesListCompleted,
        // noLectureNotesAvailable or exception.
        generateNotesForLecturesViewModel.getLectureNotesList(qbankApplication.getSubscription());
        binding.setGenerateNotesForLecturesViewModel(generateNotesForLecturesViewModel);
    }

    private void buildTabLayout() {
        tabLayout = binding.tabLayoutMaster.tabLayout;
        if (tabLayout == null) {
            return;
        }
        // buildViews can run more than once, after the initial call and after each completed load,
        // so old tabs are cleared before the titles are rebuilt.
        tabLayout.removeAllTabs();
        tabLayout.setVisibility(View.VISIBLE);
        // Tab order must match setExpandableViewAdapter: index 0 is the regular notes list and
        // index 1 is the cram course list.
        CommonViewUtils.buildTabs(tabLayout, getResources().getStringArray(R.array.cpa_lecture_notes_tabs));
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before rebuilding because displayDefaultNotAvailableText and the group
                // and child listeners read the position from the view model, not from the tab.
                generateNotesForLecturesViewModel.selectedTabPostion = tab.getPosition();
                setExpandableViewAdapter(tab.getPosition());

                // A freshly set adapter shows its groups collapsed, so every group is expanded
                // after switching tabs.
                if (userNotesExpandableListAdapter != null) {
                    for (int i = 0; i < userNotesExpandableListAdapter.getGroupCount(); i++) {
                        expandableListView.expandGroup(i);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Rebuilds the list for one tab. Example: on tab 1 with an empty cram list, the list becomes
     * INVISIBLE and the empty text shows; on tab 0 with notes, a new adapter over sortedNotesList
     * is installed. The empty-state check reads the stored tab position, which callers set before
     * calling this.
     */
    private void setExpandableViewAdapter(int activeTabPosition) {
        displayDefaultNotAvailableText();
        expandableListView = binding.generateNotesList;
        if (activeTabPosition == 0 && !CommonUtils.isNullOrEmpty(generateNotesForLecturesViewModel.sortedNotesList)) {
            expandableListView.setVisibility(View.VISIBLE);
            // Each switch creates a new adapter, passing the view model's isSubjectSortFilter
            // flag, and registers this fragment as its click listener.
            userNotesExpandableListAdapter = new LectureNotesExpandableListAdapter(getContext(),
                    generateNotesForLecturesViewModel.sortedNotesList, isTablet, generateNotesForLecturesViewModel.isSubjectSortFilter);
            userNotesExpandableListAdapter.setClickListener(this);
            expandableListView.setAdapter(userNotesExpandableListAdapter);
        } else if (activeTabPosition == 1 && !CommonUtils.isNullOrEmpty(generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList)) {
            expandableListView.setVisibility(View.VISIBLE);
            userNotesExpandableListAdapter = new LectureNotesExpandableListAdapter(getContext(),
                    generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList, isTablet, generateNotesForLecturesViewModel.isSubjectSortFilter);
            userNotesExpandableListAdapter.setClickListener(this);
            expandableListView.setAdapter(userNotesExpandableListAdapter);
        } else {
            // INVISIBLE keeps the list's layout space; any position other than 0 or 1 also ends
            // here.
            expandableListView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Decides from the stored tab alone. Example: tab 0 has notes and tab 1 is empty, so the text
     * is hidden on tab 0 and visible on tab 1; positions other than 0 or 1 always hide it.
     */
    private void displayDefaultNotAvailableText() {
        if (generateNotesForLecturesViewModel.selectedTabPostion == 0 && CommonUtils.isNullOrEmpty(generateNotesForLecturesViewModel.sortedNotesList)) {
            noNotesAvailableTextView.setVisibility(View.VISIBLE);
        } else if (generateNotesForLecturesViewModel.selectedTabPostion == 1 && CommonUtils.isNullOrEmpty(generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList)) {
            noNotesAvailableTextView.setVisibility(View.VISIBLE);
        } else {
            noNotesAvailableTextView.setVisibility(View.GONE);
        }
    }

    private void setSavedInstanceStateData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Missing keys default to false, so a fresh start shows no edit/delete buttons.
            showSystems = savedInstanceState.getBoolean("SHOW_SYSTEM", false);
            showEditDelete = savedInstanceState.getBoolean("SHOW_EDIT_DELETE", false);
        }
    }

    private void setExpandableListViewListeners() {
        // Writes the expanded flag into the group object of the current tab's list at the same
        // position, which assumes adapter group positions match the list's order.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (generateNotesForLecturesViewModel.selectedTabPostion == 1) {
                    if (!CommonUtils.isNullOrEmpty(generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList)) {
                        generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList.get(groupPosition).setExpanded(true);
                    }
                } else {
                    if (!CommonUtils.isNullOrEmpty(generateNotesForLecturesViewModel.sortedNotesList)) {
                        generateNotesForLecturesViewModel.sortedNotesList.get(groupPosition).setExpanded(true);
                    }
                }
            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                if (generateNotesForLecturesViewModel.selectedTabPostion == 1) {
                    generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList.get(groupPosition).setExpanded(false);
                } else {
                    generateNotesForLecturesViewModel.sortedNotesList.get(groupPosition).setExpanded(false);
                }
            }
        });

        // Resolves the tapped note by group and child position from whichever list belongs to the
        // stored tab.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View item, int groupPosition, int childPosition, long id) {
                LectureNotes lectureNotes = null;
                if (generateNotesForLecturesViewModel.selectedTabPostion == 1) {
                    lectureNotes = generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList.get(groupPosition).getLectureNotesList()
                            .get(childPosition);
                } else {
                    lectureNotes = generateNotesForLecturesViewModel.sortedNotesList.get(groupPosition).getLectureNotesList()
                            .get(childPosition);
                }
                // Tapping the already selected note (same lecture id) deselects it.
                // makeNoteSelection runs before selectedNote is cleared because it dereferences
                // selectedNote.
                if (generateNotesForLecturesViewModel.selectedNote != null && generateNotesForLecturesViewModel.selectedNote.getLectureId() == lectureNotes.getLectureId()) {
                    makeNoteSelection(true);
                    generateNotesForLecturesViewModel.selectedNote = null;
                } else {
                    // Tapping a different note restores the previous note's flag to true and makes
                    // the new note selected. makeNoteSelection(false) then sets its flag to false
                    // and shows the buttons. Example: with A selected, tapping B leaves A true and
                    // B false, with the buttons visible.
                    if (generateNotesForLecturesViewModel.selectedNote != null)
                        generateNotesForLecturesViewModel.selectedNote.setIsQuestionIdVisible(true);
                    if (lectureNotes != null)
                        generateNotesForLecturesViewModel.selectedNote = lectureNotes;
                    makeNoteSelection(false);
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

    private void setLiveDataObservers() {
        // Each observer is bound to this fragment's lifecycle, so it stops receiving events once
        // the fragment is destroyed.
        generateNotesForLecturesViewModel.deleteCompleted.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Toast.makeText(getContext(), "Notes Deleted Successfully", Toast.LENGTH_SHORT).show();
                clearSelection();

            }
        });

        generateNotesForLecturesViewModel.deleteExceptionEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Toast.makeText(getContext(), "Notes Deletion Failed", Toast.LENGTH_SHORT).show();
            }
        });

        generateNotesForLecturesViewModel.updateCompleted.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Assumes selectedNote is still set when the update finishes; its flag is restored
                // before clearSelection refreshes the adapter.
                generateNotesForLecturesViewModel.selectedNote.setIsQuestionIdVisible(true);
                Toast.makeText(getContext(), " Notes updated successfully", Toast.LENGTH_SHORT).show();
                clearSelection();
            }
        });

        generateNotesForLecturesViewModel.updateExceptionEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Toast.makeText(getContext(), "Notes update failed", Toast.LENGTH_SHORT).show();
            }
        });

        generateNotesForLecturesViewModel.getNotesListCompleted.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Rebuilds tabs and adapter from the loaded lists, then expands every group of the
                // adapter that is now showing.
                buildViews();

                if (userNotesExpandableListAdapter != null) {
                    for (int i = 0; i < userNotesExpandableListAdapter.getGroupCount(); i++) {
                        expandableListView.expandGroup(i);
                    }
                }
            }
        });

        generateNotesForLecturesViewModel.noLectureNotesAvailable.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                displayDefaultNotAvailableText();
            }
        });

        generateNotesForLecturesViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                // A dialog is shown only when no custom dialog is already visible. A non-technical
                // error shows its own title and message with a single OK button; a technical error
                // uses the generic technical-error dialog.
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && customException != null) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    if (!customException.isTechnicalError()) {
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(customException.getTitle())) {
                            customDialogFragment.setTitle(customException.getTitle());
                        }
                        customDialogFragment.setMessage(customException.getMessage());
                        customDialogFragment.setDisplayNegativeButton(false);
                    } else {
                        customDialogFragment.setShowTechnicalErrorDialog(true);
                    }

                    customDialogFragment.show(getActivity());
                    displayDefaultNotAvailableText();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The two toolbar buttons are told apart by their view tag strings, not by their ids.
        if (view.getTag().equals("Delete_Notes")) {
            deleteNotes("Are you sure you want to delete the note?", null);
        } else if (view.getTag().equals("Edit_Notes")) {
            editCurrentNotes();
        }
    }

    @Override
    public void onClick(View view, int position) {
    }

    @Override
    public void onClick(View referenceView, int groupPosition, int childPosition) {

    }

    private void hideSoftInputKeypad(EditText editText) {
        if (editText != null) {
            InputMethodManager inputManager = (InputMethodManager) subscriptionActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * val true means deselecting: the note's flag becomes true and the buttons are hidden. val
     * false means selecting: the flag becomes false and the buttons are shown.
     */
    private void makeNoteSelection(boolean val) {
        generateNotesForLecturesViewModel.selectedNote.setIsQuestionIdVisible(val);
        initializeNotesOptions(!val);
    }

    /**
     * The parameter shadows the field of the same name; the assignment keeps the saved state in
     * step with the buttons.
     */
    private void initializeNotesOptions(boolean showEditDelete) {
        this.showEditDelete = showEditDelete;
        CommonUtils.showHideGone(deleteNotes, showEditDelete);
        CommonUtils.showHideGone(editNotes, showEditDelete);
    }

    /**
     * Hides the buttons and refreshes the current adapter so changed flags are redrawn. Hides the
     * tab bar once both lists are empty, then updates the empty text; it relies on an adapter
     * having been created.
     */
    private void clearSelection() {
        initializeNotesOptions(false);
        userNotesExpandableListAdapter.notifyDataSetChanged();
        if (generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList.isEmpty() && generateNotesForLecturesViewModel.sortedNotesList.isEmpty()) {
            if (tabLayout != null) {
                tabLayout.setVisibility(View.GONE);
            }
        }
        displayDefaultNotAvailableText();
    }

    /**
     * Asks for confirmation; the same listener serves both buttons, but only the positive button
     * deletes selectedNote. The popup is null on the toolbar path, so the dialog is shown on this
     * fragment's activity and nothing is dismissed.
     */
    private void deleteNotes(String alertMsg, final CustomPopupWindowFragment customPopupWindowFragment) {
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        try {
                            // Success or failure is reported through deleteCompleted or
                            // deleteExceptionEvent; only exceptions thrown synchronously by the
                            // call are caught here.
                            generateNotesForLecturesViewModel.deleteLectureNotes(generateNotesForLecturesViewModel.selectedNote);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            CommonUtils.logExceptionInCrashlytics(ex);
                        }
                        if (customPopupWindowFragment != null) {
                            customPopupWindowFragment.dismiss();
                        }
                    }
                }
            };
            CustomDialogFragment customDeleteDialogFragment = new CustomDialogFragment();
            customDeleteDialogFragment.setTitle("Delete Note?");
            customDeleteDialogFragment.setMessage(alertMsg);
            customDeleteDialogFragment.setPositiveButtonClick(clickListener);
            customDeleteDialogFragment.setNegativeButtonClick(clickListener);
            if (customPopupWindowFragment != null) {
                customDeleteDialogFragment.show(customPopupWindowFragment.getActivity());
            } else {
                customDeleteDialogFragment.show(getActivity());
            }
        }
    }

    private void editCurrentNotes() {
        // Opens the editor pre-filled with the selected note's text and the lecture content type;
        // the edited text returns through onActivityResult.
        Intent noteWindowIntent = new Intent(getActivity(), NotesInWebviewWindowActivity.class);
        noteWindowIntent.putExtra("existingValue", generateNotesForLecturesViewModel.selectedNote.getUserNotes());
        noteWindowIntent.putExtra("courseContentTypeId", QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId());
        startActivityForResult(noteWindowIntent, NOTES_WINDOW_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on RESULT_OK with "updateToQuestion" true. An empty "result" text deletes the
        // selected note; any other text replaces the note's text and sends an update.
        if (requestCode == NOTES_WINDOW_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isBodyValid = data.getBooleanExtra("updateToQuestion", false);
                if (isBodyValid) {
                    String body = data.getStringExtra("result");
                    if (body.isEmpty()) {
                        try {
                            generateNotesForLecturesViewModel.deleteLectureNotes(generateNotesForLecturesViewModel.selectedNote);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            CommonUtils.logExceptionInCrashlytics(ex);
                        }
                    } else {
                        generateNotesForLecturesViewModel.selectedNote.setUserNotes(body);
                        generateNotesForLecturesViewModel.updateLectureNotes(generateNotesForLecturesViewModel.selectedNote);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The dialog is shown first and its button text and handlers are set afterwards. Save stores
     * notesTXT on the selected note and sends an update. "Do not save" only closes the popup,
     * restores the note's flag and clears the selection.
     */
    private void showCancelNotesAlert(CustomPopupWindowFragment customPopupWindowFragment, final String notesTXT, final EditText editText) {
        CustomDialogFragment customDiscardDialogFragment = new CustomDialogFragment();
        customDiscardDialogFragment.setMessage("Do you wish to save changes before cancelling?");
        customDiscardDialogFragment.setTitle("Discard changes?");
        customDiscardDialogFragment.show(customPopupWindowFragment.getActivity());
        customDiscardDialogFragment.setPositiveButtonText("Save");
        customDiscardDialogFragment.setNegativeButtonText("Do not save");
        customDiscardDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                generateNotesForLecturesViewModel.selectedNote.setUserNotes(notesTXT);
                generateNotesForLecturesViewModel.updateLectureNotes(generateNotesForLecturesViewModel.selectedNote);
                hideSoftInputKeypad(editText);
                customPopupWindowFragment.dismiss();
            }
        });

        customDiscardDialogFragment.setNegativeButtonClick(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideSoftInputKeypad(editText);
                customPopupWindowFragment.dismiss();
                generateNotesForLecturesViewModel.selectedNote.setIsQuestionIdVisible(true);
                clearSelection();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that setSavedInstanceStateData reads back.
        outState.putBoolean("SHOW_SYSTEM", showSystems);
        outState.putBoolean("SHOW_EDIT_DELETE", showEditDelete);
    }
}
