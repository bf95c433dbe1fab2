/*
 * Feeds simulation performance divisions into a list that mixes three row kinds: division rows
 * with a performance bar, section heading rows and range-tag rows. Callers append with addItem or
 * addSectionHeaderItem and clear with resetListView. The adapter records the positions of headers
 * and range tags in side lists. getItemViewType looks a position up in those lists so that getView
 * can inflate and bind the matching layout.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.SimPerformanceDiv;
import com.garritec.customcontrol.draw.PerformanceGraphDrawable;

import java.util.ArrayList;
import java.util.Collections;

public class SimPerformanceAdapter extends BaseAdapter {

    /**
     * Type ids must stay within 0 to getViewTypeCount() minus 1, since the list keeps a separate
     * pool of recycled rows for each type.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private static final int TYPE_RANGE_TAG = 2;

    private ArrayList<SimPerformanceDiv> simPerformanceDivList = new ArrayList<>();
    /**
     * Positions of header and range-tag rows, kept in step with the main list so that they equal
     * adapter positions.
     */
    private ArrayList<Integer> sectionHeader = new ArrayList<>();
    private ArrayList<Integer> rangeTagIndex = new ArrayList<>();
    private Context context;

    public SimPerformanceAdapter(Context context) {
        this.context = context;
    }

    public void addItem(final SimPerformanceDiv item) {
        // The index is taken before the add, so it equals the new item's position; with 4 items
        // already present, the tag is recorded at 4.
        if (item.isSectionRangeTag()){
            rangeTagIndex.add(simPerformanceDivList.size());
        }
        simPerformanceDivList.add(item);
        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(final SimPerformanceDiv item) {
        simPerformanceDivList.add(item);
        sectionHeader.add(simPerformanceDivList.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * The index lists are cleared as well, so old positions cannot mark new rows as headers or
     * tags.
     */
    public void resetListView() {
        simPerformanceDivList.clear();
        sectionHeader.clear();
        rangeTagIndex.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are checked first, so a position found in both lists renders as a separator.
        if (sectionHeader.contains(position)){
            return TYPE_SEPARATOR;
        }
        if (rangeTagIndex.contains(position)){
            return TYPE_RANGE_TAG;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct TYPE_ constants used by getItemViewType.
        return 3;
    }

    @Override
    public int getCount() {
        return simPerformanceDivList.size();
    }

    @Override
    public SimPerformanceDiv getItem(int position) {
        return simPerformanceDivList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        int type = getItemViewType(position);
        SimPerformanceDiv simPerformanceDiv = simPerformanceDivList.get(position);
        // A recycled convertView comes from the pool of the same view type, so its tag holds the
        // holder for this layout.
        if (rowView == null) {
            SimPerformanceDivListHolder viewHolder = new SimPerformanceDivListHolder();
            switch (type) {
                case TYPE_ITEM:
                    rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.sim_division_list_grid, parent, false);
                    viewHolder.divisionNameTv = rowView.findViewById(R.id.divisionNameTv);
                    viewHolder.performanceBarImg = rowView.findViewById(R.id.performanceBarImg);
                    break;
                case TYPE_SEPARATOR:
                    rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.sim_division_list_section_heading, parent, false);
                    viewHolder.divisionHeadingTv = rowView.findViewById(R.id.divisionHeadingTv);
                    viewHolder.divisionNameTv = rowView.findViewById(R.id.divisionNameTv);
                    viewHolder.divTrayUpDownImg = rowView.findViewById(R.id.divTrayUpDownImg);
                    break;
                case TYPE_RANGE_TAG:
                    rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.sim_performance_section_range_tags, parent, false);
                    viewHolder.tagType = simPerformanceDiv.getDivName();
                    viewHolder.isSectionRangeTag = true;
                    break;
            }
            rowView.setTag(viewHolder);
        }

        SimPerformanceDivListHolder divListHolder = (SimPerformanceDivListHolder) rowView.getTag();

        // Range-tag rows have only fixed content and are returned without binding.
        if (divListHolder.isSectionRangeTag){
            return rowView;
        }

        // The null checks let one binding path serve both item and header holders, which fill
        // different views.
        if (divListHolder.divisionNameTv != null)
            divListHolder.divisionNameTv.setText(simPerformanceDiv.getDivName());
        if (divListHolder.divisionHeadingTv != null){
            divListHolder.divisionHeadingTv.setText(simPerformanceDiv.getDivName());
        }

        // The bar is built from the highest and lowest score and the image view's current width. A
        // non-null scores list must hold at least one entry, because Collections.max and min throw
        // on an empty collection.
        if (divListHolder.performanceBarImg != null && simPerformanceDiv.getScores() != null) {
            PerformanceGraphDrawable performanceGraphDrawable = new PerformanceGraphDrawable(context, divListHolder.performanceBarImg.getWidth(), Collections.max(simPerformanceDiv.getScores()), Collections.min(simPerformanceDiv.getScores()));
            divListHolder.performanceBarImg.setImageDrawable(performanceGraphDrawable);
            divListHolder.performanceBarImg.setVisibility(View.VISIBLE);
        }
        return rowView;
    }

    /**
     * tagType and isSectionRangeTag are set only for range-tag rows, and each view field stays
     * null when its row's layout does not have that view.
     */
    static class SimPerformanceDivListHolder {
        TextView divisionNameTv;
        ImageView performanceBarImg;
        TextView divisionHeadingTv;
        ImageView divTrayUpDownImg;
        String tagType;
        boolean isSectionRangeTag = false;
    }

}
