/*
 * Builds and updates the views that several screens share: tabs, create-test division rows,
 * performance grid cells and answer marks. populateViewsForDivisionList draws one row per map
 * entry and stores the entry's key in the row's divisionKey tag. The two click helpers read that
 * key back, flip the checked flag in the same map and repaint through showChecked. The map passed
 * to a click helper must therefore be the one the rows were drawn from. The class holds no state.
 */
package com.garritec.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.Question;
import com.garritec.bean.Section;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

/**
 * Views the screens build the same way: tabs, the division rows of the create-test screens, the
 * cells of the performance grids, and a few labels.
 */
public class CommonViewUtils {

    /**
     * One tab per label; a tab's tag is its label, which the screens' tab listeners switch on.
     */
    public static void buildTabs(TabLayout tabLayout, String[] tabs) {
        // Old tabs are removed first, so repeated calls do not duplicate them; tabs are added
        // unselected, so no selection event fires for each add.
        tabLayout.removeAllTabs();
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab).setTag(tab), false);
        }
    }

    /**
     * One tab per section, labelled with its name, and selects the tab of the given section id,
     * or the first tab when no section has it. Returns the position selected.
     */
    public static int buildSectionTabAndReturnSelectedPosition(TabLayout tabLayout, ArrayList<Section> sections, int selectedSectionId) {
        tabLayout.removeAllTabs();
        // Stays 0 when no id matches, so the first tab is selected; an empty list selects nothing
        // and returns 0.
        int selectedPosition = 0;
        for (int i = 0; i < sections.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(sections.get(i).getName()).setTag(sections.get(i).getId()), false);
            // There is no break, so a repeated section id selects its last position.
            if (sections.get(i).getId() == selectedSectionId) {
                selectedPosition = i;
            }
        }
        // Guards the empty case, where getTabAt(0) returns null.
        if (tabLayout.getTabCount() > 0) {
            // Selecting here, after every tab is added, fires the layout's tab listeners once for
            // the chosen tab.
            tabLayout.getTabAt(selectedPosition).select();
        }
        return selectedPosition;
    }

    /**
     * The icon of a SmartPath status (QbankEnums.CpaStatusTypes id).
     */
    public static int getCpaStatusTypeImg(int statusTypeId) {
        QbankEnums.CpaStatusTypes statusType = QbankEnums.CpaStatusTypes.getStatusType(statusTypeId);
        // An unknown id gets the same icon as the default branch.
        if (statusType == null) return R.drawable.status_all;
        switch (statusType) {
            case NOT_STARTED:
                return R.drawable.status_not_started;
            case BELOW_TARGET:
                return R.drawable.status_below_target;
            case ON_TARGET:
                return R.drawable.status_on_target;
            default:
                return R.drawable.status_all;
        }
    }

    /**
     * One row per division, in the map's order: a check box or radio button, the name and the
     * question count (left out for shelf examinations). Each row is tagged "division", with
     * "checkbox" or "radio" as content description, and goes to the click listener; a row
     * without questions cannot be chosen.
     */
    public static void populateViewsForDivisionList(LayoutInflater inflater, Map<Integer, DivisionSelectionCount> selectionCountMap, ViewGroup divisionLayout,
                                                    boolean isCheckboxType, View.OnClickListener clickListener, Resources resources, boolean isShelfExamination) {
        // Old rows are cleared, so calling again after the counts change redraws the list.
        divisionLayout.removeAllViews();
        for (Map.Entry<Integer, DivisionSelectionCount> entry : selectionCountMap.entrySet()) {
            DivisionSelectionCount division = entry.getValue();
            // The parent supplies the layout parameters, but attachToRoot is false, so the row is
            // added below by addView.
            View row = inflater.inflate(isCheckboxType ? R.layout.division_checkbox_row : R.layout.division_radio_row, divisionLayout, false);
            // The plain tag and the keyed tag are separate slots, so both "division" and the map
            // key stay on the row.
            row.setTag("division");
            row.setTag(R.id.divisionKey, entry.getKey());
            row.setContentDescription(isCheckboxType ? "checkbox" : "radio");
            ((TextView) row.findViewById(R.id.divisionName)).setText(division.getName());
            TextView countView = row.findViewById(R.id.divisionQuestionCount);
            countView.setText(String.valueOf(division.getQuestionCount()));
            CommonUtils.showHideGone(countView, !isShelfExamination);
            // A disabled view does not fire its click listener, so a row without questions cannot
            // change the map.
            row.setEnabled(division.getQuestionCount() > 0);
            row.setOnClickListener(clickListener);
            // The initial state comes from the model, such as the first row with questions on a
            // radio screen.
            showChecked(row, division.getChecked(), resources);
            divisionLayout.addView(row);
        }
    }

    public static void performClickForCheckBoxOnDivision(View row, Map<Integer, DivisionSelectionCount> selectionCountMap, Resources resources) {
        // The row must carry the divisionKey tag set in populateViewsForDivisionList; otherwise no
        // entry is found and the next line fails on null.
        DivisionSelectionCount division = selectionCountMap.get((Integer) row.getTag(R.id.divisionKey));
        division.setChecked(!division.getChecked());
        showChecked(row, division.getChecked(), resources);
    }

    /**
     * Chooses the row's division and no other.
     */
    public static void performClickForRadioOnDivision(View row, Map<Integer, DivisionSelectionCount> selectionCountMap, Resources resources) {
        Integer clickedKey = (Integer) row.getTag(R.id.divisionKey);
        for (Map.Entry<Integer, DivisionSelectionCount> entry : selectionCountMap.entrySet()) {
            // Every entry is rewritten, true only for the clicked key; equals compares Integer
            // values, where == could fail for keys above 127.
            entry.getValue().setChecked(entry.getKey().equals(clickedKey));
        }
        // The rows must all be siblings in one parent layout, as populateViewsForDivisionList
        // places them.
        ViewGroup divisionLayout = (ViewGroup) row.getParent();
        for (int i = 0; i < divisionLayout.getChildCount(); i++) {
            View sibling = divisionLayout.getChildAt(i);
            // Children without a divisionKey tag, which are no division rows, are skipped.
            if (sibling.getTag(R.id.divisionKey) != null) {
                showChecked(sibling, sibling == row, resources);
            }
        }
    }

    /**
     * Sets the button state and the name colour together, so the two always match.
     */
    private static void showChecked(View row, boolean checked, Resources resources) {
        ((CompoundButton) row.findViewById(R.id.divisionSelection)).setChecked(checked);
        ((TextView) row.findViewById(R.id.divisionName)).setTextColor(resources.getColor(checked ? R.color.division_checked_text : R.color.division_text));
    }

    /**
     * A cell of a performance grid row. The action cell holds the create-test icon, tagged
     * "actionView" and the row position.
     */
    public static View getFirstItemMainView(LayoutInflater inflater, String text, boolean isActionView, int rowPosition) {
        if (isActionView) {
            // Inflated without a parent, so the layout's root parameters are dropped and the
            // container the cell is added to supplies them; text is not used for the action cell.
            View actionCell = inflater.inflate(R.layout.performance_grid_action_cell, null);
            ImageView actionView = actionCell.findViewById(R.id.actionView);
            // The tag joins the word and the position, "actionView3" for row 3, so one listener
            // can tell the rows apart.
            actionView.setTag("actionView" + rowPosition);
            return actionCell;
        }
        // The layout's root must be a TextView for this cast to hold.
        TextView cell = (TextView) inflater.inflate(R.layout.performance_grid_cell, null);
        cell.setText(text);
        return cell;
    }

    /**
     * A cell of a sub-row; the name cell (isNameColumn) is wide and left aligned.
     */
    public static View getFirstSubListItem(LayoutInflater inflater, String text, boolean isNameColumn) {
        // Same as getFirstItemMainView's text cell; the root of both layouts must be a TextView.
        TextView cell = (TextView) inflater.inflate(isNameColumn ? R.layout.performance_grid_name_cell : R.layout.performance_grid_cell, null);
        cell.setText(text);
        return cell;
    }

    /**
     * A column header tagged with its category id. The column sorted ascending (sortAscending
     * true) shows an up arrow.
     */
    public static View getHeaderView(LayoutInflater inflater, String title, Boolean sortAscending, int headerCategoryId, Context context) {
        TextView header = (TextView) inflater.inflate(R.layout.performance_grid_header_cell, null);
        // Null and false both show the plain title; only true formats the title into the arrow
        // string.
        header.setText(Boolean.TRUE.equals(sortAscending) ? context.getString(R.string.sorted_ascending_header, title) : title);
        // Tagged with the category id, so one header click listener can tell which column was
        // tapped.
        header.setTag(headerCategoryId);
        return header;
    }

    /**
     * The colours are colour values, not resource ids; the same view is returned so that calls can
     * be chained.
     */
    public static View setDialogHeader(TextView header, int backgroundColor, String text, int textColor) {
        header.setText(text);
        header.setBackgroundColor(backgroundColor);
        header.setTextColor(textColor);
        header.setGravity(Gravity.CENTER);
        return header;
    }

    public static void setListLabelTextColor(View row) {
        TextView label = row.findViewById(R.id.label);
        if (label != null) {
            // Rows without an R.id.label view are left unchanged.
            label.setTextColor(row.getResources().getColor(R.color.list_label_text));
        }
    }

    /**
     * The mark of the user's answer in review: a tick if correct, a dash if omitted, else a
     * cross, in the outcome's colour. A given typeface is the icon font.
     */
    public static void setTextAndIconForUserAnswer(Resources resources, Question question, Typeface iconTypeface, TextView textView) {
        // A null typeface keeps the view's current typeface.
        if (iconTypeface != null) textView.setTypeface(iconTypeface);
        // Correctness is tested first, so a correct answer shows the tick whatever its omit flag;
        // only an omit flag of exactly 1 gives the dash.
        if (CommonUtils.isBooleanNum(question.getIsCorrect())) {
            textView.setText(R.string.user_answer_correct);
            textView.setTextColor(resources.getColor(R.color.correct));
        } else if (question.getOmitted() == 1) {
            textView.setText(R.string.user_answer_omitted);
            textView.setTextColor(resources.getColor(R.color.performance_bar_omitted_color));
        } else {
            textView.setText(R.string.user_answer_incorrect);
            textView.setTextColor(resources.getColor(R.color.incorrect));
        }
    }

    public static void setTextInTextView(TextView textView, String text) {
        // Null-tolerant, so callers can pass views that a layout may not contain.
        if (textView != null) textView.setText(text);
    }
}
