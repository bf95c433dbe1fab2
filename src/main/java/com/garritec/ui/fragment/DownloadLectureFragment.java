/*
 * Lists the lectures that DownloadLectureViewModel reports as downloaded for the current
 * subscription. The list, the adapter and all click handling are set up in onActivityCreated, and
 * only after a subscription is confirmed. The adapter shows the view model's downloadedLectures
 * list, and a load by subscription name fills it. A child tap opens LectureFragment with that
 * lecture. The adapter's three-argument click asks before calling deleteLecture. The view model's
 * eventCompleted then reloads the list. onDestroyView detaches the adapter from that list.
 */
package com.garritec.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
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
import com.garritec.viewmodel.DownloadLectureViewModel;

/**
 * Downloads: the lectures downloaded on this device for the subscription, by chapter; they play
 * without a network. A tap opens the lecture; its Downloaded control removes the download after
 * asking. The lectures list leads here when there is no network.
 */
public class DownloadLectureFragment extends Fragment implements ClickListener {

    public static final String TAG = "DownloadLectureFragment";

    private LecturesListFragmentBinding binding;
    private DownloadLectureViewModel downloadLectureViewModel;
    private QbankApplication qbankApplication;
    private LecturesListExpandableListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LecturesListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips all setup when the fragment has no live activity, so nothing below touches a null
        // or closing activity.
        if (getActivity() == null || getActivity().isFinishing()) return;
        qbankApplication = CommonUtils.getApplicationContext(getActivity());
        // Without an application or subscription the user goes back to login, and the return stops
        // the code below from reading a null subscription.
        if (qbankApplication == null || qbankApplication.getSubscription() == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return;
        }
        ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        CommonUtils.hideAllToolbarOptions(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Downloads");

        // Scoped to the activity and keyed by class name, so the same view model and its list are
        // returned when this view is built again.
        downloadLectureViewModel = ViewModelProviders.of(getActivity()).get(DownloadLectureViewModel.class.getCanonicalName(), DownloadLectureViewModel.class);
        // Set before any load is requested below.
        downloadLectureViewModel.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());

        // Passes 0 as the id of the lecture to show selected.
        adapter = new LecturesListExpandableListAdapter(getContext(), downloadLectureViewModel.downloadedLectures, 0);
        adapter.setClickListener(this);
        binding.expandableListView.setAdapter(adapter);
        // noLecturesAvailable shows while the adapter reports zero groups.
        binding.expandableListView.setEmptyView(binding.noLecturesAvailable);
        binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Bundle bundle = new Bundle();
                // Reads the lecture from the view model's list at tap time, the same list the
                // adapter draws, so the positions line up.
                bundle.putParcelable("LECTURE", downloadLectureViewModel.downloadedLectures.get(groupPosition).getLectureList().get(childPosition));
                LectureFragment lectureFragment = new LectureFragment();
                lectureFragment.setArguments(bundle);
                // Replaces the content container and adds the change to the back stack, so Back
                // returns here; committing allowing state loss avoids an exception after state is
                // saved.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_body, lectureFragment, LectureFragment.TAG)
                        .addToBackStack(null).commitAllowingStateLoss();
                // Returning true marks the tap as handled.
                return true;
            }
        });
        // A removed download leaves the list.
        downloadLectureViewModel.eventCompleted.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Reloads after each completed event, so a removed download leaves the list.
                downloadLectureViewModel.getDownloadedLectures(qbankApplication.getSubscription().getName());
            }
        });
        // First load; the adapter refreshes on its own as the list fills.
        downloadLectureViewModel.getDownloadedLectures(qbankApplication.getSubscription().getName());
    }

    @Override
    public void onDestroyView() {
        // The view model's list outlives this view, so it stops notifying the view's adapter.
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroyView();
    }

    /**
     * The one- and two-argument ClickListener callbacks need no action here.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClick(View view, int position) {
    }

    /**
     * The Downloaded control of a lecture: removes the download after asking.
     */
    @Override
    public void onClick(View view, int groupPosition, int childPosition) {
        // Captured as final when the control is tapped, so the dialog later removes that lecture.
        final Lecture lecture = downloadLectureViewModel.downloadedLectures.get(groupPosition).getLectureList().get(childPosition);
        CustomDialogFragment dialogFragment = new CustomDialogFragment();
        dialogFragment.setMessage(getString(R.string.cpa_delete_download_alert));
        dialogFragment.setPositiveButtonText("Remove Download");
        dialogFragment.setNegativeButtonText("Cancel");
        dialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only on the positive button; Cancel leaves the download in place.
                downloadLectureViewModel.deleteLecture(lecture);
            }
        });
        dialogFragment.show(getActivity());
    }
}
