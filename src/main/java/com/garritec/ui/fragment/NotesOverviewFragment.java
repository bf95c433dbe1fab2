/*
 * Shows the user's notes as a list with search, sort and expand/collapse controls, all driven by a
 * NotesViewModel scoped to the host activity. onCreate resolves the application object and the
 * tablet flag. onCreateView inflates the binding and picks up the toolbar's delete and edit views.
 * onActivityCreated either fetches the notes or re-fires the completion event for an already
 * loaded list, then registers observers. The adapter, click listeners, search box and sort bottom
 * sheet are only built when getNotesListCompleted fires. View-model fields such as isFilterOpened,
 * selectedFilterOptionId and searchQuery carry the dialog and search state across fragment
 * re-creation.
 */
package com.garritec.ui.fragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.NotesFragmentBinding;
import com.garritec.databinding.NotesSortbyBinding;
import com.garritec.recycleradapters.NotesOverviewRecyclerAdapter;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.viewmodel.NotesViewModel;

/**
 * One onClick method dispatches clicks from the header buttons, the two toolbar views, the bottom
 * sheet's done button and the sort radio buttons, telling them apart by view id and tag.
 */
public class NotesOverviewFragment extends Fragment implements View.OnClickListener {

	public static final String TAG = "NotesOverviewFragment";
	private BottomSheetDialog filterBottomSheetDialog;
	private NotesViewModel notesViewModel;
	/**
	 * Taken from the activity toolbar in buildHeader; their click listeners are attached only once
	 * the notes list has loaded.
	 */
	private View deleteNotesView,editNotesView;
	private boolean isTablet;
	private NotesFragmentBinding notesBinding;
	private NotesOverviewRecyclerAdapter notesAdapter;
	private QbankApplication qbankApplication;
	private NotesSortbyBinding sortbyBinding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an activity, qbankApplication and isTablet keep their defaults, and
		// onActivityCreated returns early on the same check.
		if (getActivity() == null) return;

		qbankApplication = CommonUtils.getApplicationContext(getActivity());
		if (qbankApplication == null) {
			CommonUtils.returnToLoginActivity(getActivity());
			return;
		}

		isTablet = CommonUtils.isTablet(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		notesBinding = NotesFragmentBinding.inflate(inflater, container, false);

		// buildHeader casts the activity to SubscriptionActivity and expects its toolbar to
		// contain the deleteNotes and editNotes views.
		buildHeader();
		return notesBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() == null || getActivity().isFinishing()) return;
		
		((ParentActivity) getActivity()).setCurrentFragment(TAG);
		
		// Scoping to the activity keeps the loaded list, search text and sort choice alive when
		// this fragment is recreated, for example after rotation or on return from the details
		// screen.
		notesViewModel = ViewModelProviders.of(getActivity()).get(NotesViewModel.class);
		notesViewModel.initialize(qbankApplication.getApiService());

		// An empty list triggers a fetch; otherwise the completion event is re-fired so the UI is
		// rebuilt from cached data without another request. If the account has no notes, the list
		// stays empty and a fetch happens on every creation.
		if (notesViewModel.notesList.isEmpty())
			notesViewModel.getUserNotesList();
		else
			notesViewModel.getNotesListCompleted.call();

		notesBinding.setViewmodel(notesViewModel);

		initializeObservables();
	}

	private void buildHeader() {
		((SubscriptionActivity) getActivity()).getSupportActionBar().setTitle("Notes");

		CommonUtils.hideAllToolbarOptions(getActivity());

		Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
		deleteNotesView = toolbar.findViewById(R.id.deleteNotes);
		editNotesView = toolbar.findViewById(R.id.editNotes);
	}

    private void initializeAdapter() {
        // The adapter is handed the view model's sortedNotesList itself. Later sort and search
        // calls only call notifyDataSetChanged, so new rows appear only if the view model changes
        // that list in place.
        notesAdapter = new NotesOverviewRecyclerAdapter(notesViewModel.sortedNotesList, notesViewModel, isTablet, getContext());

        RecyclerView listView = notesBinding.listView;
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(notesAdapter);
    }

    private void initializeClickListener() {
        notesBinding.expandAll.setOnClickListener(this);
        notesBinding.plusMinusIcon.setOnClickListener(this);
        notesBinding.sortingBtn.setOnClickListener(this);
        notesBinding.closeSearchButton.setOnClickListener(this);
		deleteNotesView.setOnClickListener(this);
		editNotesView.setOnClickListener(this);
    }

    private void initializeSearch() {
        final SearchView searchView = (SearchView) notesBinding.searchView;
        ImageView searchMagIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        if (searchMagIcon != null) {
            // These sizes are raw pixels, not dp: 55 px on tablets and 75 px otherwise. If the
            // appcompat icon id is not found, the icon keeps its default look and tapping it does
            // nothing, but submitting text still searches.
            searchMagIcon.setPadding(10, 10, 10, 10);

            if (isTablet) { // Set search icon size for tablet
                searchMagIcon.getLayoutParams().height = 55;
                searchMagIcon.getLayoutParams().width = 55;
            } else {
                searchMagIcon.getLayoutParams().height = 75;
                searchMagIcon.getLayoutParams().width = 75;
            }
            searchMagIcon.requestLayout();
            searchMagIcon.setImageResource(R.drawable.searchview_custom_search_icon);

			searchMagIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping the magnifier runs the same steps as submitting the query, using
					// whatever text is currently typed.
					notesViewModel.searchQuery.set(searchView.getQuery().toString());
					notesViewModel.doSearch();
					notesAdapter.notifyDataSetChanged();
					searchView.clearFocus();
				}
			});
        }

		searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus && getActivity() != null) {
					CommonUtils.showKeyboard(getActivity());
				}
			}
		});

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                notesViewModel.searchQuery.set(newText);
                notesViewModel.doSearch();
                notesAdapter.notifyDataSetChanged();
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not search live; only an emptied query is acted on here. Clearing
                // resets the query and the search flag, hides the keyboard and re-runs the search,
                // which restores the full list.
                if (newText.isEmpty()) { // When clicked on clear icon of SearchView
                    notesViewModel.searchQuery.set("");
                    CommonUtils.closeKeyBoard(getActivity());
                    notesBinding.searchView.clearFocus();// Clear focus to hide keyboard
                    notesViewModel.isSearchApplied = false;
                    notesViewModel.doSearch();
                    notesAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

	private void initializeObservables() {
		// Reuses a details fragment already registered under its tag, or creates one. replace with
		// addToBackStack lets Back return to this list. commitAllowingStateLoss lets the
		// transaction go through even after the activity has saved its state.
		notesViewModel.viewNotesEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
			@Override
			public void onChanged(Void unused) {
				if (getActivity() == null || getActivity().isFinishing()) return;

				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

				NotesDetailsFragment notesDetailsFragment = (NotesDetailsFragment) fragmentManager.findFragmentByTag(NotesDetailsFragment.TAG);
				if (notesDetailsFragment == null) {
					notesDetailsFragment = new NotesDetailsFragment();
				}

				fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out,
						R.anim.fade_in, R.anim.slide_out_left).replace(R.id.container_body, notesDetailsFragment,
						NotesDetailsFragment.TAG).addToBackStack(null).commitAllowingStateLoss();
			}
		});

		notesViewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
			@Override
			public void onChanged(CustomException exception) {
				// Returns if a custom dialog is already showing, so repeated errors do not stack
				// dialogs, and ignores null. Non-technical errors show their own title and message
				// with only an OK button; technical ones use the generic technical-error dialog.
				if (CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) || exception == null) return;

				CustomDialogFragment customDialogFragment = new CustomDialogFragment();
				if (!exception.isTechnicalError()) {
					customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
					if (!CommonUtils.isNullOrEmpty(exception.getTitle()))
						customDialogFragment.setTitle(exception.getTitle());
					customDialogFragment.setMessage(exception.getMessage());
					customDialogFragment.setDisplayNegativeButton(false);
				} else {
					customDialogFragment.setShowTechnicalErrorDialog(true);
				}
				customDialogFragment.show(getActivity());
			}
		});

		// The order matters: the adapter must exist before sortNotes and doSearch, since both end
		// with notesAdapter.notifyDataSetChanged. initializeFilter runs before sorting so the
		// saved radio choice is restored first. Each time this event fires, all of these are
		// rebuilt, including a new bottom sheet dialog.
		notesViewModel.getNotesListCompleted.observe(getViewLifecycleOwner(), new Observer<Void>() {
			@Override
			public void onChanged(Void unused) {
				initializeAdapter();
				initializeClickListener();
				initializeSearch();
				initializeFilter();
				sortNotes();
				notesViewModel.doSearch();
			}
		});

		notesViewModel.deleteCompleted.observe(getViewLifecycleOwner(), new Observer<Void>() {
			@Override
			public void onChanged(Void unused) {
				notesAdapter.notifyDataSetChanged();
				Toast.makeText(getContext(), getString(R.string.notes_delete_success), Toast.LENGTH_SHORT).show();
			}
		});

		notesViewModel.deleteNotesExceptionEvent.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
			@Override
			public void onChanged(CustomException unused) {
				Toast.makeText(getContext(), getString(R.string.notes_delete_fail), Toast.LENGTH_SHORT).show();
			}
		});

		notesViewModel.updateCompleted.observe(getViewLifecycleOwner(), new Observer<Void>() {
			@Override
			public void onChanged(Void unused) {
				Toast.makeText(getContext(), getString(R.string.notes_update_success), Toast.LENGTH_SHORT).show();
			}
		});

		notesViewModel.updateNotesExceptionEvent.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
			@Override
			public void onChanged(CustomException unused) {
				Toast.makeText(getContext(), getString(R.string.notes_update_fail), Toast.LENGTH_SHORT).show();
			}
		});
	}

    private void initializeFilter() {
        // Inflated with no parent because the view becomes the bottom sheet's content. The system
        // sort option is hidden when the first note has no subdivision name; only that first note
        // is checked.
        sortbyBinding = (NotesSortbyBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.notes_sortby, null, false);

        sortbyBinding.doneBtn.setOnClickListener(this);
        if (!notesViewModel.notesList.isEmpty())
            sortbyBinding.radioSystem.setVisibility(CommonUtils.isNullOrEmpty(notesViewModel.notesList.get(0).getSubDivisionName()) ? View.GONE : View.VISIBLE);

        // Dialog customization
		filterBottomSheetDialog = new BottomSheetDialog(getActivity());
        filterBottomSheetDialog.setContentView(sortbyBinding.getRoot());
        filterBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                notesViewModel.isFilterOpened = true;
				// Setting the peek height to the full screen height and forcing STATE_EXPANDED
				// opens the sheet fully instead of half way.
				FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
				if (bottomSheet != null) {
					BottomSheetBehavior propertyBehavior = BottomSheetBehavior.from(bottomSheet);
                    propertyBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
					propertyBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        //Reflect other changes within views(Ex: isFilterOpened) after dismissing Bottom Sheet Dialog
        filterBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs however the sheet closes (done button, swipe or outside tap), so the flag
                // always matches the dialog.
                notesViewModel.isFilterOpened = false;
            }
        });

        // Set listener to every radio button
        RadioGroup radioGroup = sortbyBinding.radioGroup;
        for (int childIndex = 0; childIndex < radioGroup.getChildCount(); childIndex++) {
            if (radioGroup.getChildAt(childIndex) instanceof AppCompatRadioButton)
                radioGroup.getChildAt(childIndex).setOnClickListener(this);
        }

        // Rotation: ensure filterView state reflects across rotation
        if (notesViewModel.isFilterOpened)
            showOrHideFilterView(false);

        // Rotation: restore the checked state of the selected sort option
        for (int childIndex = 0; childIndex < sortbyBinding.radioGroup.getChildCount(); childIndex++) {
            // Every button is unchecked first, then only the one whose id equals
            // selectedFilterOptionId is checked. If no id matches, as before any sort is chosen,
            // all stay unchecked.
            AppCompatRadioButton radioButton = (AppCompatRadioButton) sortbyBinding.radioGroup.getChildAt(childIndex);
            radioButton.setChecked(false);
            if (radioButton.getId() == notesViewModel.selectedFilterOptionId)
                radioButton.setChecked(true);
        }
    }

	@Override
	public void onClick(View view) {
		// Despite its name, this holds the id of whatever view was clicked, not only radio
		// buttons.
		int selectedRadioBtnId = view.getId();
		if (selectedRadioBtnId == notesBinding.expandAll.getId() || selectedRadioBtnId == notesBinding.plusMinusIcon.getId()) {
			notesViewModel.expandOrCollapseAllNotes();
		} else if (selectedRadioBtnId == notesBinding.sortingBtn.getId()) {
			// The sort and done buttons toggle on the flag: false opens the sheet, while true
			// closes it if it is showing.
			showOrHideFilterView(notesViewModel.isFilterOpened);
		} else if (selectedRadioBtnId == R.id.done_btn) {
			showOrHideFilterView(notesViewModel.isFilterOpened);
		} else if (selectedRadioBtnId == notesBinding.closeSearchButton.getId()) {
			notesViewModel.searchQuery.set("");
			notesViewModel.isSearchApplied = false;
			notesBinding.searchView.clearFocus();
			notesBinding.searchView.setQuery("", false);
			notesViewModel.doSearch();
			notesAdapter.notifyDataSetChanged();
		}

		// This check is separate from the chain above, so a sort radio button both updates the
		// choice and re-sorts at once; the done button only closes the sheet. Sort options are
		// recognised by their SORT_BY tag, and their view id is stored as the chosen option.
		if (view.getTag() != null && "SORT_BY".equals(view.getTag().toString())) {
			notesViewModel.isFilterApplied.set(true);
			notesViewModel.selectedFilterOptionId = selectedRadioBtnId;
			sortNotes();
		}
	}

	private void sortNotes() {
		// The view model reorders its list first, then the adapter is told to redraw.
		notesViewModel.sortNotes();
		notesAdapter.notifyDataSetChanged();
	}

	private void showOrHideFilterView(boolean isOpened) {
        // The keyboard is closed first so it does not sit over the sheet. If isOpened is true but
        // the dialog is not showing, nothing else happens.
        CommonUtils.closeKeyBoard(getActivity());
        if (!isOpened) {
            filterBottomSheetDialog.show();
        } else if (filterBottomSheetDialog.isShowing()) {
            filterBottomSheetDialog.dismiss();
        }
    }
}
