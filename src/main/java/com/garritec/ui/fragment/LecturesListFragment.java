/*
 * Shows lecture groups and their lectures in an expandable list, backed by two view models scoped
 * to the host activity. onCreateView sets the action bar title from the arguments and inflates
 * either the list binding when online or an offline layout whose button opens the downloads
 * screen. onActivityCreated wires the view models, adapter and listeners only in the online case.
 * A lecture tap opens LectureFragment or, if locked, a notice, while the adapter's download icon
 * reaches onClick with group and child positions to download or delete, using a shared loading
 * flag to block overlapping actions and a counter to enforce the download limit.
 */
package com.garritec.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.LecturesListFragmentBinding;
import com.garritec.expandablelistadapters.LecturesListExpandableListAdapter;
import com.garritec.listeners.ClickListener;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DownloadLectureViewModel;
import com.garritec.viewmodel.LecturesListViewModel;

/**
 * LecturesListFragment class that shows the list of super divisions and lectures list.
 */
public class LecturesListFragment extends Fragment implements ClickListener {

    public static final String TAG = "LecturesListFragment";

    private LecturesListExpandableListAdapter lecturesListExpandableListAdapter;
    private ExpandableListView expandableListView;
    private LecturesListViewModel lecturesListViewModel;
    private DownloadLectureViewModel downloadLectureViewModel;
    private LecturesListFragmentBinding binding;

    private QbankApplication qbankApplication;
    private FragmentDrawer drawerFragment;

    /**
     * Lecture type id from the arguments, left at 0 when absent, and passed to the list view model
     * to choose what it loads.
     */
    private int lectureOrCramCourse;
    /**
     * Optional lecture id from the arguments, passed to the adapter; 0 when absent.
     */
    private int lectureId;
    /**
     * Fixed at view creation; when true, onActivityCreated skips all list setup because the
     * binding was never inflated.
     */
    private boolean isOffline;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        qbankApplication = CommonUtils.getApplicationContext(getActivity());
        if (getArguments() != null) {
            if (getArguments().containsKey("LECTURE_OR_CRAM_COURSE")) {
                // Only the regular type gets the Lectures title; any other value is titled as cram
                // courses.
                if (getArguments().getInt("LECTURE_OR_CRAM_COURSE") == QbankEnums.LectureType.REGULAR.getLectureypeId())
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Lectures");
                else
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Cram Courses");

                //Lecture type
                lectureOrCramCourse = getArguments().getInt("LECTURE_OR_CRAM_COURSE");
            }
            // Checked after the type, so a specific lecture id resets the title to Lectures even
            // for a cram course argument.
            if (getArguments().containsKey("SP_LECTURE_ID")) {
                lectureId = getArguments().getInt("SP_LECTURE_ID");
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Lectures");
            }
        }
        // Network is checked once, when the view is created; later connectivity changes don't
        // switch layouts.
        if(CommonUtils.isNetworkAvailable(getActivity())) {
            binding = LecturesListFragmentBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }else{
            isOffline = true;
            View view = inflater.inflate(R.layout.navigate_to_downloads, container, false);
            view.findViewById(R.id.goToDownloads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reuses a downloads fragment already known by tag, and replaces the main
                    // container without adding to the back stack.
                    Fragment downloadLectureFragment =
                            getActivity().getSupportFragmentManager().findFragmentByTag("DownloadLectureFragment");
                    if (downloadLectureFragment == null) {
                        downloadLectureFragment = new DownloadLectureFragment();
                    }
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_body, downloadLectureFragment,
                            "DownloadLectureFragment").commitAllowingStateLoss();
                }
            });
            return view;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips setup when the fragment is detached or the activity is closing.
        if (getActivity() == null || getActivity().isFinishing()) return;

        //Setting this fragment tag to parent activity
        ((ParentActivity) getActivity()).setCurrentFragment("LecturesListFragment");
        CommonUtils.hideAllToolbarOptions(getActivity());

        // The drawer is updated only when neither title is already the selected item, so a
        // selection made elsewhere is not repeated.
        if (!qbankApplication.getSelectedNavDrawerItem().equals("Lectures") && !qbankApplication.getSelectedNavDrawerItem().equals("Cram Courses")) {
            //Set Lectures, Cram course navigation selected.
            drawerFragment = (FragmentDrawer) getFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.updateNavigator("Lectures");//For updating navigation drawer item selection.
        }

        if (!isOffline) {

            // Both view models are scoped to the activity and keyed by class name, so they are
            // shared with other fragments there and outlive this fragment's view.
            downloadLectureViewModel = ViewModelProviders.of(getActivity()).get(DownloadLectureViewModel.class.getCanonicalName(), DownloadLectureViewModel.class);

            // The subscription id is set before the download view model is handed to the list view
            // model's initialize.
            downloadLectureViewModel.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());

            lecturesListViewModel = ViewModelProviders.of(getActivity()).get(LecturesListViewModel.class.getCanonicalName(), LecturesListViewModel.class);
            lecturesListViewModel.initialize(lectureOrCramCourse, downloadLectureViewModel, qbankApplication.getSubscription().getName());
            lecturesListViewModel.initializeApiService(qbankApplication.getApiService());

            binding.setLecturesListViewModel(lecturesListViewModel);

            expandableListView = binding.expandableListView;

            // The adapter is given the view model's own list, so item changes appear after
            // notifyDataSetChanged.
            lecturesListExpandableListAdapter = new LecturesListExpandableListAdapter(getContext(), lecturesListViewModel.lectureSuperDivisionsList, lectureId);
            expandableListView.setAdapter(lecturesListExpandableListAdapter);

//        Set click listener on download lecture image
            lecturesListExpandableListAdapter.setClickListener(this);

            // Expand and collapse state is written back into the group items held by the view
            // model.
            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    lecturesListViewModel.lectureSuperDivisionsList.get(groupPosition).setExpanded(true);
                }
            });

            expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    lecturesListViewModel.lectureSuperDivisionsList.get(groupPosition).setExpanded(false);
                }
            });

            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // The child is cast to Lecture because it comes from each group's lecture
                    // list.
                    final Lecture lecture = (Lecture) lecturesListViewModel.lectureSuperDivisionsList.get(groupPosition).getLectureList().get(childPosition);

                    // Locked lectures only show an upgrade notice and never navigate.
                    if (lecture.isLocked()) {
                        CustomDialogFragment dialogFragment = new CustomDialogFragment();
                        dialogFragment.setPositiveButtonText("OK");
                        dialogFragment.setDisplayNegativeButton(false);
                        dialogFragment.setTitle("Notice");
                        dialogFragment.setMessage(getString(R.string.upgrade_subscription_message_single_item, getString(R.string.lecture)));
                        dialogFragment.setDismissOnKeyCodeBack(false);
                        dialogFragment.show(getActivity());
                    } else {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        // Reuses a LectureFragment already known by tag and gives it new arguments
                        // for the chosen lecture.
                        LectureFragment lectureFragment = (LectureFragment) fragmentManager.findFragmentByTag(LectureFragment.TAG);
                        if (lectureFragment == null) {
                            lectureFragment = new LectureFragment();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("LECTURE", lecture);
                        // Forwards the product id only when this fragment received one.
                        if (getArguments().containsKey("TOP_LEVEL_PRODUCT"))
                            bundle.putInt("TOP_LEVEL_PRODUCT", getArguments().getInt("TOP_LEVEL_PRODUCT"));

                        lectureFragment.setArguments(bundle);

                        // Added to the back stack so Back returns to this list.
                        fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out, R.anim.fade_in,
                                R.anim.slide_out_left).replace(R.id.container_body, lectureFragment, LectureFragment.TAG).addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                    return true;
                }
            });
            // Observers are bound to the view lifecycle; this one clears the loading flag set in
            // onClick and refreshes the list once a download or delete event completes.
            downloadLectureViewModel.eventCompleted.observe(getViewLifecycleOwner(), new Observer<Void>() {
                @Override
                public void onChanged(@Nullable Void aVoid) {
                    lecturesListViewModel.loading.set(false);
                    lecturesListExpandableListAdapter.notifyDataSetChanged();
                }
            });
            // The download count goes up here and down on delete, and onClick compares it against
            // the download limit.
            downloadLectureViewModel.downloadCompleted.observe(getViewLifecycleOwner(), new Observer<Void>() {
                @Override
                public void onChanged(@Nullable Void aVoid) {
                    lecturesListViewModel.numberOfDownloads++;
                }
            });
            downloadLectureViewModel.deleteCompleted.observe(getViewLifecycleOwner(), new Observer<Void>() {
                @Override
                public void onChanged(@Nullable Void aVoid) {
                    lecturesListViewModel.numberOfDownloads--;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The view model's list outlives this view, so it stops notifying the view's adapter.
        if (lecturesListExpandableListAdapter != null) {
            // The view model's list outlives this view, so the adapter is released before the view
            // goes away.
            lecturesListExpandableListAdapter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Not used by this fragment.
    }

    @Override
    public void onClick(View view, final int groupPosition, final int childPosition) {
        // Called from the adapter's download icon with the tapped group and child positions.
        final Lecture selectedLecture = (Lecture) lecturesListViewModel.lectureSuperDivisionsList.get(groupPosition).getLectureList().get(childPosition);
        // Only one download or delete may run at a time; while loading is set, every tap just
        // shows an alert.
        if (!lecturesListViewModel.loading.get()) {
            // A downloaded lecture asks for confirmation, and loading is set only when the user
            // confirms removal.
            if (selectedLecture.isDownLoaded()) {
                CustomDialogFragment dialogFragment = new CustomDialogFragment();
                dialogFragment.setMessage(getString(R.string.cpa_delete_download_alert));
                dialogFragment.setPositiveButtonText("Remove Download");
                dialogFragment.setNegativeButtonText("Cancel");
                dialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lecturesListViewModel.loading.set(true);
                        downloadLectureViewModel.deleteLecture(selectedLecture);
                    }
                });
                dialogFragment.show(getActivity());
            } else if (CommonUtils.isNetworkAvailable(getActivity())) {
                // With a limit of 3, counts 0 to 2 start a download and a count of 3 shows the
                // limit alert instead.
                if (lecturesListViewModel.numberOfDownloads < getResources().getInteger(R.integer.max_downloads_allowed)) {
                    lecturesListViewModel.loading.set(true);
                    downloadLectureViewModel.downloadLecture(selectedLecture);
                } else {
                    CustomDialogFragment dialogFragment = new CustomDialogFragment();
                    dialogFragment.setMessage(getString(R.string.cpa_download_limit_alert, String.valueOf(getResources().getInteger(R.integer.max_downloads_allowed))));
                    dialogFragment.setPositiveButtonText("OK");
                    dialogFragment.setDisplayNegativeButton(false);
                    dialogFragment.show(getActivity());
                }
            }
        } else {
            CustomDialogFragment dialogFragment = new CustomDialogFragment();
            dialogFragment.setMessage(getString(R.string.cpa_download_alert));
            dialogFragment.setPositiveButtonText("OK");
            dialogFragment.setDisplayNegativeButton(false);
            dialogFragment.show(getActivity());
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Not used by this fragment.
    }
}
