/*
 * Shows the keys of a shared name-to-Boolean map as a list of rows, each with a label and a check
 * mark that reflects the key's value. The key list is a snapshot of the map's keys, taken at
 * construction and again on every notifyDataSetChanged. The map itself is read live in getView, so
 * a changed value shows on the next redraw.
 */
package com.garritec.ui.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garritec.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The entries of a narrow-by list, in the map's order, each checked when its value is true. The
 * map is read again on notifyDataSetChanged, so the screen changes the map and then notifies.
 * The label's tag is the entry's key. The check mark is a text mark (checkBoxTV, tagged "check"
 * or "uncheck"), or a check box (listViewCheckBox, tagged "check-" or "uncheck-" and the key).
 */
public class TestRecordsFilterAdapter extends BaseAdapter {

    private static final String CHECKED_MARK = "\u2611";
    private static final String UNCHECKED_MARK = "\u2610";

    private final LayoutInflater layoutInflater;
    private final Map<String, Boolean> filterMap;
    private final boolean isTextCheckMark;
    /**
     * Snapshot of the map's keys in the map's iteration order; positions in the list index into
     * it.
     */
    private List<String> keys;

    public TestRecordsFilterAdapter(Context context, Map<String, Boolean> filterMap) {
        this(context, filterMap, false);
    }

    public TestRecordsFilterAdapter(Context context, Map<String, Boolean> filterMap, boolean isTextCheckMark) {
        this.layoutInflater = LayoutInflater.from(context);
        this.filterMap = filterMap;
        this.isTextCheckMark = isTextCheckMark;
        this.keys = new ArrayList<>(filterMap.keySet());
    }

    @Override
    public void notifyDataSetChanged() {
        // The snapshot must be rebuilt before the superclass tells the list to redraw, or added
        // keys would not appear and getCount would still include removed keys.
        keys = new ArrayList<>(filterMap.keySet());
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public String getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when keys are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so every label, mark, tag and visibility below is set again
        // for the new key.
        View row = convertView != null ? convertView : layoutInflater.inflate(R.layout.test_records_filter_item, parent, false);
        String key = keys.get(position);
        // A missing key or a null value both show as unchecked.
        boolean checked = Boolean.TRUE.equals(filterMap.get(key));
        TextView label = row.findViewById(R.id.label);
        label.setText(key);
        label.setTag(key);
        TextView checkMark = row.findViewById(R.id.checkBoxTV);
        CheckBox checkBox = row.findViewById(R.id.listViewCheckBox);
        checkMark.setVisibility(isTextCheckMark ? View.VISIBLE : View.GONE);
        checkBox.setVisibility(isTextCheckMark ? View.GONE : View.VISIBLE);
        if (isTextCheckMark) {
            checkMark.setText(checked ? CHECKED_MARK : UNCHECKED_MARK);
            checkMark.setTag(checked ? "check" : "uncheck");
        } else {
            checkBox.setChecked(checked);
            // The tag carries the key as well, e.g. an unchecked key "A" gives "uncheck-A", so a
            // handler holding only the box knows both the entry and its state.
            checkBox.setTag((checked ? "check-" : "uncheck-") + key);
        }
        return row;
    }
}
