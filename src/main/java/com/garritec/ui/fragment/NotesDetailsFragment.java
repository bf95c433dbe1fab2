/*
 * Shows the notes held in an activity-wide NotesViewModel as a swipeable pager and lets the user
 * edit, save or delete the note on the visible page. The view model's sortedNotesList,
 * crntViewNoteIndex, isEditMode and isDetailViewMode are shared state that the pager, toolbar
 * title, toolbar buttons and dialogs all read and write. onCreate resolves the application,
 * onActivityCreated wires the pager, observers, title and toolbar, and onStart registers this
 * fragment so the host activity forwards back presses to goBack. Back presses and toolbar clicks
 * lead to save or delete confirmation dialogs, whose results arrive through LiveData observers
 * that refresh the pager and show toasts.
 */
package com.garritec.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.garritec.R;
import com.garritec.bean.Notes;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.NotesViewFragmentBinding;
import com.garritec.listeners.GoBackInterface;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.filter.NotesDetailsPagerAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.viewmodel.NotesViewModel;
import com.garritec.viewpager.CustomViewPager;

/**
 * Implements GoBackInterface so the host activity routes back presses here while this fragment is
 * registered, between onStart and onDestroy.
 */
public class NotesDetailsFragment extends Fragment implements GoBackInterface {

    /**
     * Passed to ParentActivity.setCurrentFragment so the host knows which screen is showing.
     */
    public static String TAG = NotesDetailsFragment.class.getSimpleName();

    private QbankApplication qbankApplication;
    private NotesDetailsPagerAdapter notesDetailsPagerAdapter;

    // UI Related variable
    private SubscriptionActivity subscriptionActivity;
    private Toolbar toolbar;
    private CustomViewPager notesViewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    private NotesViewFragmentBinding binding;
    private NotesViewModel notesViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SubscriptionActivity, or this cast throws ClassCastException.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        // Without the application object the screen cannot reach the API service or the
        // subscription, so the user is sent back to login.
        if (qbankApplication == null) CommonUtils.returnToLoginActivity(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NotesViewFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Skips all wiring if the activity is gone or closing, so no toolbar lookup or view model
        // setup runs against a dying host.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            CommonUtils.hideAllToolbarOptions(getActivity());
            toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

            // Scoped to the activity, so other fragments of the same activity get this same
            // instance, with the same list and index.
            notesViewModel = ViewModelProviders.of(getActivity()).get(NotesViewModel.class);
            notesViewModel.initialize(qbankApplication.getApiService());

            binding.setNotesViewModel(notesViewModel);

            // Order matters: the pager and adapter exist before the observers that call
            // notifyDataSetChanged, and the toolbar is looked up before the title, header and
            // listeners use it.
            initializeViewPager();
            initializeObservers();
            setToolbarTitle();      //setting toolbar title for current displayed notes
            buildHeader(toolbar);
            initializeToolbarButtonListeners();
        }
    }

    private void setToolbarTitle() {
        // Requires a non-empty list and an index within it. For example, if the note at the
        // current index returns question index 17, the title becomes "QID 17".
        int qidNo = notesViewModel.sortedNotesList.get(notesViewModel.crntViewNoteIndex.get()).getQuestionIndex();

        if (toolbar != null) {
            toolbar.setTitle("QID " + qidNo);
        }
    }

    /**
     * All three buttons share one listener that tells them apart by view tag. Unlike buildHeader,
     * this method does not check toolbar for null.
     */
    private void initializeToolbarButtonListeners() {
        OnNotesButtonClickListener onNotesButtonClickListener = new OnNotesButtonClickListener();
        toolbar.findViewById(R.id.deleteNotes).setOnClickListener(onNotesButtonClickListener);
        toolbar.findViewById(R.id.editNotes).setOnClickListener(onNotesButtonClickListener);
        toolbar.findViewById(R.id.save_btn).setOnClickListener(onNotesButtonClickListener);
    }

    /**
     * Edit mode shows only Save, and view mode shows only Edit and Delete. Each button is
     * null-checked because the toolbar in use may not contain it.
     */
    private void buildHeader(Toolbar toolbar) {
        if (toolbar == null) return;

        View save_btn = toolbar.findViewById(R.id.save_btn);
        View edit = toolbar.findViewById(R.id.editNotes);
        View delete = toolbar.findViewById(R.id.deleteNotes);

        if (notesViewModel.isEditMode.get()) {
            if (save_btn != null) {
                save_btn.setVisibility(View.VISIBLE);
            }
            if (delete != null) {
                delete.setVisibility(View.GONE);
            }
            if (edit != null) {
                edit.setVisibility(View.GONE);
            }
        } else {
            if (save_btn != null) {
                save_btn.setVisibility(View.GONE);
            }
            if (delete != null) {
                delete.setVisibility(View.VISIBLE);
            }
            if (edit != null) {
                edit.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initializeViewPager() {
        notesViewPager = binding.notesViewPager;
        notesDetailsPagerAdapter = new NotesDetailsPagerAdapter(notesViewModel);
        notesViewPager.setAdapter(notesDetailsPagerAdapter);
        // Set before the listener is attached, so this initial jump does not trigger
        // onPageSelected. setToolbarTitle is therefore called separately from onActivityCreated.
        notesViewPager.setCurrentItem(notesViewModel.crntViewNoteIndex.get());

        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared index equal to the visible page, so title, edit, save and
                // delete all act on the note the user sees.
                notesViewModel.crntViewNoteIndex.set(position);
                setToolbarTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        notesViewPager.addOnPageChangeListener(onPageChangeListener);
        // Paging starts enabled only in detail view mode. Editing turns it off, and saving or
        // leaving edit mode turns it back on.
        notesViewPager.setPagingEnabled(notesViewModel.isDetailViewMode);
    }

    private void initializeObservers() {
        // After a delete the pager is refreshed. If the list is now empty there is nothing left to
        // show, so the fragment pops itself. Otherwise the title is recomputed for whichever note
        // now sits at the current index.
        notesViewModel.deleteCompleted.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                notesDetailsPagerAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), getString(R.string.notes_delete_success), Toast.LENGTH_SHORT).show();
                if (notesViewModel.sortedNotesList.isEmpty()) {
                    if (getFragmentManager() != null)
                        getFragmentManager().popBackStack();
                } else {
                    setToolbarTitle();
                }
            }
        });

        notesViewModel.updateCompleted.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                notesDetailsPagerAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), getString(R.string.notes_update_success), Toast.LENGTH_SHORT).show();
            }
        });

        // The exception is not inspected; every failed update shows the same toast.
        notesViewModel.updateNotesExceptionEvent.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(@Nullable CustomException exception) {
                Toast.makeText(getContext(), getString(R.string.notes_update_fail), Toast.LENGTH_SHORT).show();
            }
        });

        notesViewModel.deleteNotesExceptionEvent.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(@Nullable CustomException exception) {
                Toast.makeText(getContext(), getString(R.string.notes_delete_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and cleared in onDestroy, so back presses reach goBack only during
        // that span.
        if (subscriptionActivity != null) {
            subscriptionActivity.setGoBackInterface(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down what onActivityCreated and onStart set up: the keyboard is closed, the page
        // listener removed, the back handler unregistered and the update observers detached.
        CommonUtils.closeKeyBoard(getActivity());
        if (null != notesViewPager && null != onPageChangeListener)
            notesViewPager.removeOnPageChangeListener(onPageChangeListener);
        if (null != subscriptionActivity)
            subscriptionActivity.setGoBackInterface(null);
        if (null != notesViewModel) {
            notesViewModel.updateCompleted.removeObservers(this);
            notesViewModel.updateNotesExceptionEvent.removeObservers(this);
        }
    }

    @Override
    public void goBack() {
        if (subscriptionActivity == null)
            return;
        if (notesViewModel.isEditMode.get()) {
            Notes notes = notesViewModel.sortedNotesList.get(notesViewModel.crntViewNoteIndex.get());
            // If the edit text is null this test fails. Then noteText below is null too, so a null
            // edit goes to saveCurrentNotes(true).
            if (notes.getNoteForEdit().get() != null && notes.getNotes().equals(notes.getNoteForEdit().get().trim())) { // Data is unchanged
                notesViewModel.isEditMode.set(false);
                notesViewPager.setPagingEnabled(true);
                // In detail view mode the user stays on the pager with the view buttons restored;
                // otherwise back also closes the screen.
                if (notesViewModel.isDetailViewMode)
                    buildHeader(toolbar);
                else
                    subscriptionActivity.backOrClose();
            } else {
                String noteText = notesViewModel.sortedNotesList.get(notesViewModel.crntViewNoteIndex.get()).getNoteForEdit().get();
                if (noteText != null && noteText.trim().isEmpty()) { // Data is changed and empty
                    deleteNotes(true);
                } else { // Data is changed and non-empty
                    saveCurrentNotes(true);
                }
            }
        } else {
            subscriptionActivity.backOrClose();
        }
    }

    private class OnNotesButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tags "Delete_Notes", "Edit_Notes" and "SAVE" must match the tags set on the
            // toolbar buttons, or the click does nothing.
            if (v.getTag().equals("Delete_Notes")) {
                deleteNotes(false);
            } else if (v.getTag().equals("Edit_Notes")) {
                editCurrentNotes();
            } else if (v.getTag().equals("SAVE")) {
                String noteText = notesViewModel.sortedNotesList.get(notesViewModel.crntViewNoteIndex.get()).getNoteForEdit().get();
                // Saving whitespace-only text is treated as a delete, and isDataAltered=true
                // selects the delete-on-empty message.
                if (noteText != null && noteText.trim().isEmpty()) { // Data is empty
                    deleteNotes(true);
                } else { // Data is not empty
                    saveCurrentNotes(false);
                }
            }
        }
    }

    private void deleteNotes(final boolean isDataAltered) {
        // Returns early if a custom dialog is already up, so repeated taps cannot stack dialogs.
        if (CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()))
            return;
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                switch (id) {
                    case DialogInterface.BUTTON_POSITIVE:
                        try {
                            // Deletes the note at the current index, then leaves edit mode,
                            // re-enables paging and rebuilds the header using the dialog's
                            // activity toolbar. Any exception is printed and logged to
                            // Crashlytics, not rethrown.
                            notesViewModel.deleteNote(notesViewModel.sortedNotesList.get(notesViewModel.crntViewNoteIndex.get()));
                            notesViewModel.isEditMode.set(false);
                            notesViewPager.setPagingEnabled(true);
                            buildHeader((Toolbar) customDialogFragment.getActivity().findViewById(R.id.toolbar));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            CommonUtils.logExceptionInCrashlytics(exception);
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // If the user blanked the text and then declined deletion outside detail
                        // view mode, the edit text is reset from the stored note before the screen
                        // closes.
                        if (isDataAltered && !notesViewModel.isDetailViewMode) {
                            Notes notes = notesViewModel.sortedNotesList.get(notesViewModel.crntViewNoteIndex.get());
                            notes.setNoteForEdit(notes.getNotes());
                        }
                        break;
                }
                // Outside detail view mode, either button closes the screen after its case is
                // handled.
                if (!notesViewModel.isDetailViewMode)
                    ((ParentActivity) customDialogFragment.getActivity()).backOrClose();
            }
        };
        // The title is the same in both branches; only the message differs between a blanked note
        // and a plain delete.
        if (isDataAltered) {
            customDialogFragment.setTitle(getString(R.string.delete_note));
            customDialogFragment.setMessage(getString(R.string.delete_note_on_empty_message));
        } else {
            customDialogFragment.setTitle(getString(R.string.delete_note));
            customDialogFragment.setMessage(getString(R.string.delete_note_message));
        }
        customDialogFragment.setPositiveButtonClick(listener);
        customDialogFragment.setNegativeButtonClick(listener);
        customDialogFragment.show(getActivity());
    }

    private void editCurrentNotes() {
        if (CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()))
            return;
        // Locking paging while editing keeps crntViewNoteIndex fixed, so the save or delete that
        // follows targets the note being edited.
        notesViewModel.isEditMode.set(true);
        notesViewPager.setPagingEnabled(false);
        buildHeader(toolbar);
    }

    private void saveCurrentNotes(boolean showDialog) {
        if (CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()))
            return;

        // The Save button passes false and updates at once, while goBack passes true to ask first.
        if (!showDialog) {
            updateNote();
            if (!notesViewModel.isDetailViewMode)
                subscriptionActivity.backOrClose();
        } else {
            final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Re-reads the toolbar from the dialog's activity, and buildHeader in the
                    // negative case uses it.
                    toolbar = (Toolbar) customDialogFragment.getActivity().findViewById(R.id.toolbar);
                    switch (id) {
                        case DialogInterface.BUTTON_POSITIVE:
                            updateNote();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            // Declining discards the edit: edit mode ends, paging is re-enabled
                            // and the edit text is reset to the displayed text.
                            notesViewModel.isEditMode.set(false);
                            notesViewPager.setPagingEnabled(true);
                            Notes notes = notesViewModel.sortedNotesList.get(notesViewModel.crntViewNoteIndex.get());
                            notes.setNoteForEdit(notes.getNoteForView().get());
                            buildHeader(toolbar);
                            break;
                    }
                    if (!notesViewModel.isDetailViewMode)
                        ((ParentActivity) customDialogFragment.getActivity()).backOrClose();
                }
            };
            customDialogFragment.setTitle(getString(R.string.save_note));
            customDialogFragment.setMessage(getString(R.string.save_note_message));
            customDialogFragment.setPositiveButtonClick(listener);
            customDialogFragment.setNegativeButtonClick(listener);
            customDialogFragment.show(getActivity());
        }
    }

    private void updateNote() {
        // Sends the update under the current subscription's id; its result arrives through
        // updateCompleted or updateNotesExceptionEvent.
        notesViewModel.updateNote(qbankApplication.getSubscription().getSubscriptionId());
        notesViewPager.setPagingEnabled(true);
        // buildHeader reads isEditMode again, so the buttons shown depend on the state the view
        // model's updateNote leaves.
        buildHeader(toolbar);
    }
}
