/*
 * Copies the map's values into a list that backs every position lookup, and rebuilds that copy on
 * each notify so that getView binds the current map. getView rebinds a recycled row completely,
 * setting every tag, text and check state.
 */
package com.garritec.ui.filter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.NarrowBy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The options of a narrow-by list, in the map's order, each shown with its description and
 * checked when its NarrowBy is. The label's tag is the option's id as text. The check mark is a
 * text mark (checkBoxTV, tagged "check" or "uncheck") or a check box; with the multiple choice
 * mode it is a box, with the single choice mode a radio mark. Each row is tagged with the list's
 * name. The map is read again on notifyDataSetChanged, so the screen changes the map and then
 * notifies, or hands over another map through updateMap.
 */
public class ListAdapter<T> extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private final String listName;
    private final boolean isTablet;
    private final int choiceMode;
    private final boolean isTextCheckMark;
    private Map<T, NarrowBy> narrowByMap;
    private List<NarrowBy> options;

    public ListAdapter(Context context, Map<T, NarrowBy> narrowByMap, String listName, boolean isTablet, Integer choiceMode, boolean isTextCheckMark) {
        this.layoutInflater = LayoutInflater.from(context);
        this.listName = listName;
        this.isTablet = isTablet;
        // A null choice mode means multiple choice, which shows box marks.
        this.choiceMode = choiceMode == null ? AbsListView.CHOICE_MODE_MULTIPLE : choiceMode;
        this.isTextCheckMark = isTextCheckMark;
        this.narrowByMap = narrowByMap;
        // The list keeps the map's iteration order; changes to the map appear only after
        // notifyDataSetChanged.
        this.options = new ArrayList<>(narrowByMap.values());
    }

    public void updateMap(Map<T, NarrowBy> narrowByMap) {
        this.narrowByMap = narrowByMap;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilt before super so that views requested right afterwards read the new list.
        options = new ArrayList<>(narrowByMap.values());
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public NarrowBy getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the option's own id, not its position.
        return options.get(position).getNarrowById();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : layoutInflater.inflate(R.layout.test_records_filter_item, parent, false);
        // Set on every bind, like the tags below, so a recycled row never keeps a previous
        // option's values.
        row.setTag(listName);
        NarrowBy narrowBy = options.get(position);
        TextView label = row.findViewById(R.id.label);
        label.setText(narrowBy.getNarrowByDesc());
        label.setTag(String.valueOf(narrowBy.getNarrowById()));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, isTablet ? 18 : 14);
        TextView checkMark = row.findViewById(R.id.checkBoxTV);
        CheckBox checkBox = row.findViewById(R.id.listViewCheckBox);
        // Only one of the two marks is visible, but both still receive the check state, so either
        // view can be read for it.
        checkMark.setVisibility(isTextCheckMark ? View.VISIBLE : View.GONE);
        checkBox.setVisibility(isTextCheckMark ? View.GONE : View.VISIBLE);
        checkMark.setTag(narrowBy.isChecked() ? "check" : "uncheck");
        checkBox.setChecked(narrowBy.isChecked());
        // Single choice shows radio marks; any other mode, including multiple, shows box marks.
        if (choiceMode == AbsListView.CHOICE_MODE_SINGLE) {
            checkMark.setText(narrowBy.isChecked() ? R.string.radio_checked_mark : R.string.radio_unchecked_mark);
        } else {
            checkMark.setText(narrowBy.isChecked() ? R.string.box_checked_mark : R.string.box_unchecked_mark);
        }
        return row;
    }
}
