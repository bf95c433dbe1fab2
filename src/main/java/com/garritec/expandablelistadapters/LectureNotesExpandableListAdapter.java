/*
 * Shows lecture notes grouped by chapter. Each group is an element of the given ObservableList,
 * and its children come from that element's getLectureNotesList. The list is read live on every
 * call, but no change callback is registered on it, so a change appears only when
 * notifyDataSetChanged is called on this adapter. Every row is inflated fresh.
 */
package com.garritec.expandablelistadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.garritec.R;
import com.garritec.bean.LectureNotes;
import com.garritec.databinding.LectureNotesHeadingListItemBinding;
import com.garritec.databinding.LectureNotesListItemBinding;
import com.garritec.listeners.ClickListener;

/**
 * The user's lecture notes by chapter: each group is a chapter row of the view model (its
 * superDivisionName) and its children are the notes in its lectureNotesList. A tap on a note is
 * handed to the list's child click listener, which selects it.
 */
public class LectureNotesExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The list is held by reference, not copied, so its contents are read at the time of each
     * call.
     */
    private ObservableList<LectureNotes> lectureNotesList;
    private ClickListener clickListener;

    public LectureNotesExpandableListAdapter(Context context, ObservableList<LectureNotes> lectureNotesList, boolean isTablet, ObservableBoolean isSubjectSortFilter) {
        this.mContext = context;
        this.lectureNotesList = lectureNotesList;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getGroupCount() {
        return lectureNotesList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's notes list must be non-null, or counting its children fails.
        return lectureNotesList.get(groupPosition).getLectureNotesList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return lectureNotesList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lectureNotesList.get(groupPosition).getLectureNotesList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from getNotesId and child ids from getLectureId. They are not reported as
        // stable.
        return lectureNotesList.get(groupPosition).getNotesId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return lectureNotesList.get(groupPosition).getLectureNotesList().get(childPosition).getLectureId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new heading and nothing carries over
        // from an earlier row.
        LectureNotesHeadingListItemBinding headingBinding = LectureNotesHeadingListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        headingBinding.setLectureNotes(lectureNotesList.get(groupPosition));
        // The arrow points up while the chapter is open and down while it is closed.
        headingBinding.arrowUpDownTV.setText(isExpanded ? R.string.fa_up_arrow : R.string.fa_down_arrow);
        headingBinding.executePendingBindings();
        return headingBinding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // This also inflates a new row every time, bound to the single note at that position.
        LectureNotesListItemBinding itemBinding = LectureNotesListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        itemBinding.setLectureNotes((LectureNotes) getChild(groupPosition, childPosition));
        itemBinding.executePendingBindings();
        return itemBinding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves selectable, so the list's child click handling receives taps
        // on notes.
        return true;
    }
}
