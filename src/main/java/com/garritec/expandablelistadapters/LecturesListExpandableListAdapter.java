/*
 * Turns an observable list of LectureSuperDivision into an expandable list, with one group per
 * division and one child per Lecture in that division's getLectureList(). The constructor
 * registers a list callback, so any later insert, remove, move or change to the list redraws every
 * row. The list holds that callback, and through it this adapter, until release() is called. Every
 * group and child row is inflated and bound again on each request. Child rows read lectureId and
 * clickListener when they are built or tapped, so setClickListener can come after the adapter is
 * attached.
 */
package com.garritec.expandablelistadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.garritec.bean.Lecture;
import com.garritec.bean.LectureSuperDivision;
import com.garritec.databinding.LectureListItemBinding;
import com.garritec.databinding.LectureSuperDivisionListItemBinding;
import com.garritec.listeners.ClickListener;

/**
 * The lectures by chapter: each group is a LectureSuperDivision and its children its lectures. The
 * list follows the view model's list as it is filled. A tap on a lecture's download control goes to
 * the click listener with the group and child position; a locked lecture has none. The lecture
 * given by id (a lecture SmartPath points to) shows as selected.
 */
public class LecturesListExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ObservableArrayList<LectureSuperDivision> lectureSuperDivisionsList;
    /**
     * A child row whose lecture has this id is marked selected; the value is fixed when the
     * adapter is built.
     */
    private int lectureId;
    private ClickListener clickListener;
    /**
     * Kept in a field because release() must remove the same instance that was added.
     */
    private ObservableList.OnListChangedCallback<ObservableList<LectureSuperDivision>> listChangedCallback;

    public LecturesListExpandableListAdapter(Context context, ObservableArrayList<LectureSuperDivision> lectureSuperDivisionsList, int lectureId) {
        this.mContext = context;
        this.lectureSuperDivisionsList = lectureSuperDivisionsList;
        this.lectureId = lectureId;
        // Each callback ignores its positions and counts and refreshes the whole list, so one
        // inserted division costs the same as clearing the list.
        listChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<LectureSuperDivision>>() {
            @Override
            public void onChanged(ObservableList<LectureSuperDivision> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<LectureSuperDivision> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<LectureSuperDivision> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<LectureSuperDivision> sender, int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<LectureSuperDivision> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        };
        // Registered last, once the fields the callback uses are set.
        lectureSuperDivisionsList.addOnListChangedCallback(listChangedCallback);
    }

    /**
     * Stops following the list, which outlives the screen that shows it.
     */
    public void release() {
        lectureSuperDivisionsList.removeOnListChangedCallback(listChangedCallback);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getGroupCount() {
        return lectureSuperDivisionsList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks the division up in the live list, so a groupPosition at or past getGroupCount()
        // throws rather than returning zero.
        return lectureSuperDivisionsList.get(groupPosition).getLectureList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return lectureSuperDivisionsList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lectureSuperDivisionsList.get(groupPosition).getLectureList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the division's sequence id, not its position.
        return lectureSuperDivisionsList.get(groupPosition).getSuperDivisionSequenceId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Reuses getChild, so the child id is the lecture's own id; the cast holds because each
        // child comes from a lecture list.
        return ((Lecture) getChild(groupPosition, childPosition)).getLectureId();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not declared stable, so after a refresh the list matches rows by position rather
        // than by these ids.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call builds a new row from the layout.
        LectureSuperDivisionListItemBinding groupBinding = LectureSuperDivisionListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        groupBinding.setLectureSuperDivision(lectureSuperDivisionsList.get(groupPosition));
        // Binds right away so the returned view already shows the division's values.
        groupBinding.executePendingBindings();
        return groupBinding.getRoot();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Lecture lecture = (Lecture) getChild(groupPosition, childPosition);
        LectureListItemBinding itemBinding = LectureListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        itemBinding.setLecture(lecture);
        // For example, with lectureId 42 only the row whose lecture id is 42 is selected; every
        // other row is explicitly cleared.
        itemBinding.getRoot().setSelected(lecture.getLectureId() == lectureId);
        // A locked lecture's download control gets no listener, so tapping it does nothing here.
        if (!lecture.isLocked()) {
            itemBinding.downloadLecture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time; taps before setClickListener are dropped.
                    if (clickListener != null) {
                        clickListener.onClick(view, groupPosition, childPosition);
                    }
                }
            });
        }
        itemBinding.executePendingBindings();
        return itemBinding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows accept taps, so the list's child-click listener fires.
        return true;
    }
}
