/*
 * Shows systems that expand into their topics, each with a three-state checkbox. List entry 0 is a
 * "Select All" group with no children. A click on a system's checkbox or on a topic row flips
 * check flags and then updates two sets of counters: each system's checked-topic count, and, on
 * entry 0, how many systems are fully checked and how many partially checked. These counters
 * decide the tri-state value of each system and of Select All, so every click path adjusts them
 * before calling the validate helpers. setData swaps in a new list and re-expands the groups
 * flagged as expanded.
 */
package com.garritec.expandablelistadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.SystemWithTopics;
import com.garritec.databinding.SystemWithTopicChildRowBinding;
import com.garritec.databinding.SystemWithTopicParentRowBinding;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;

public class SystemWithTopicExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Entry 0 stands for Select All and entries 1 onward are real systems. Select All's
     * checkedChildCount and partiallyCheckedChildCount count systems, not topics.
     */
    private ArrayList<SystemWithTopics> systemWithTopicsList;
    private Context mContext;
    /**
     * Positions of the last general-principles system and of the miscellaneous system. The group
     * right after each one shows its blank space view, and a value of 0 or below turns that off.
     */
    private int indexOfLastGeneralPrincipleSystem;
    private int indexOfMiscellaneousSystem;

    public SystemWithTopicExpandableListAdapter(Context context, ArrayList<SystemWithTopics> list, int indexOfLastGeneralPrincipleSystem, int indexOfMiscellaneousSystem) {
        this.mContext = context;
        this.systemWithTopicsList = list;
        this.indexOfLastGeneralPrincipleSystem = indexOfLastGeneralPrincipleSystem;
        this.indexOfMiscellaneousSystem = indexOfMiscellaneousSystem;
    }

    @Override
    public int getGroupCount() {
        return this.systemWithTopicsList.size();
    }

    /**
     * Select All never expands, so it reports zero children whatever its topic list holds.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return (groupPosition == 0) ? 0 : this.systemWithTopicsList.get(groupPosition).getTopicSelectionCountList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.systemWithTopicsList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (groupPosition == 0) ? null : this.systemWithTopicsList.get(groupPosition).getTopicSelectionCountList().get(childPosition);
    }

    /**
     * Group ids come from the system id rather than from the position.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return systemWithTopicsList.get(groupPosition).getSystemId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return systemWithTopicsList.get(groupPosition).getTopicSelectionCountList().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final SystemWithTopics systemWithTopics = systemWithTopicsList.get(groupPosition);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        SystemWithTopicParentRowBinding parentRowBinding = SystemWithTopicParentRowBinding.inflate(inflater, parent, false);
        parentRowBinding.setSystemWithTopics(systemWithTopics);

        // The first row is "Select All" and has no expand indicator
        if(groupPosition == 0) {
            parentRowBinding.isExpandedTV.setVisibility(View.GONE);
            parentRowBinding.setName("Select All");
        } else {
            parentRowBinding.isExpandedTV.setVisibility(View.VISIBLE);
            parentRowBinding.setName(systemWithTopics.getSystemName());
        }

        // To Show or hide blank space view after general principles and miscellaneous systems
        if(indexOfLastGeneralPrincipleSystem > 0 && groupPosition == (indexOfLastGeneralPrincipleSystem+1)) {
            // Example: with indexOfLastGeneralPrincipleSystem 4, group 5 shows the spacer.
            parentRowBinding.blankSpaceView.setVisibility(View.VISIBLE);
        } else if(indexOfMiscellaneousSystem > 0 && groupPosition == (indexOfMiscellaneousSystem+1)) {
            parentRowBinding.blankSpaceView.setVisibility(View.VISIBLE);
        } else {
            parentRowBinding.blankSpaceView.setVisibility(View.GONE);
        }
        
        // An unchecked box becomes all checked. A checked or partially checked box becomes
        // unchecked, so a partial system is cleared rather than completed.
        parentRowBinding.checkBoxTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select All's counters are updated whichever row was clicked.
                SystemWithTopics selectAllSystemsObj = systemWithTopicsList.get(0);

                if(systemWithTopics.getCheck().get() == QbankEnums.SystemTopicCheckBoxEnums.Unchecked) {
                    systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.All_Checked);

                    if (groupPosition == 0) { // Select All
                        // Checking Select All checks every system and recounts the checked-system
                        // total from scratch.
                        checkAllSystemsAndTopics(systemWithTopics);
                    } else { // System
                        checkAllTopics(systemWithTopics);
                        // The system was unchecked before, so it was in neither of Select All's
                        // counters, and only the checked count rises.
                        selectAllSystemsObj.setCheckedChildCount(selectAllSystemsObj.getCheckedChildCount() + 1);
                        validateAllCheckedOrPartiallyChecked(selectAllSystemsObj, systemWithTopicsList);
                    }
                } else { // Checked or partially checked
                    if (groupPosition == 0) { // Select All
                        systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Unchecked);
                        // Both Select All counters go back to 0: the partial count here, and the
                        // checked count inside uncheckAllSystemsAndTopics.
                        selectAllSystemsObj.setPartiallyCheckedChildCount(0);
                        uncheckAllSystemsAndTopics(systemWithTopics);
                    } else { // System
                        // Removes the system from whichever Select All counter holds it. This must
                        // read the old state before the setCheck below overwrites it.
                        if(systemWithTopics.getCheck().get() == QbankEnums.SystemTopicCheckBoxEnums.Partially_Checked) {
                            selectAllSystemsObj.setPartiallyCheckedChildCount(selectAllSystemsObj.getPartiallyCheckedChildCount() - 1);
                        } else {
                            selectAllSystemsObj.setCheckedChildCount(selectAllSystemsObj.getCheckedChildCount() - 1);
                        }

                        systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Unchecked);
                        uncheckAllTopics(systemWithTopics);
                        validateAllUncheckedOrPartiallyUnchecked(selectAllSystemsObj);
                    }
                }
            }
        });

        return parentRowBinding.getRoot();
    }

    /**
     * Runs after a system has lost its checks. Select All becomes unchecked only when no system is
     * fully or partly checked, and partial otherwise; it never sets All_Checked.
     */
    private void validateAllUncheckedOrPartiallyUnchecked(SystemWithTopics selectAllSystemsObj) {
        if(selectAllSystemsObj.getCheckedChildCount() == 0 && selectAllSystemsObj.getPartiallyCheckedChildCount() == 0) {
            selectAllSystemsObj.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Unchecked);
        } else {
            selectAllSystemsObj.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Partially_Checked);
        }
    }

    /**
     * Select All becomes all checked when every real system is fully checked, and the size minus
     * one excludes entry 0. Example: with 8 entries there are 7 systems, so a count of 7 gives
     * All_Checked and 6 gives Partially_Checked.
     */
    private void validateAllCheckedOrPartiallyChecked(SystemWithTopics selectAllSystemsObj, ArrayList<SystemWithTopics> systemWithTopicsList) {
        if(selectAllSystemsObj.getCheckedChildCount() == systemWithTopicsList.size() - 1 ) {
            selectAllSystemsObj.setCheck(QbankEnums.SystemTopicCheckBoxEnums.All_Checked);
        } else {
            selectAllSystemsObj.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Partially_Checked);
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Select All has no topic rows, and getChildrenCount reports 0 for it.
        if(groupPosition == 0) {
            return null;
        }
        final DivisionSelectionCount divisionSelectionCount = systemWithTopicsList.get(groupPosition).getTopicSelectionCountList().get(childPosition);
        // A null topic entry gets no view; the check-all helpers skip such entries too.
        if(divisionSelectionCount == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        SystemWithTopicChildRowBinding childRowBinding = SystemWithTopicChildRowBinding.inflate(inflater, parent, false);
        childRowBinding.setDivisionSelectionCount(divisionSelectionCount);

        // A click on the whole row toggles the topic. The handler then updates the system's
        // checked-topic count and moves the system between Select All's checked and partial
        // counters, depending on the system's old and new states.
        childRowBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemWithTopics systemWithTopics = systemWithTopicsList.get(groupPosition);
                SystemWithTopics selectAllSystemsObj = systemWithTopicsList.get(0);
                // The flag is toggled first: the branches below act on its new value, while the
                // system's getCheck still holds the old state.
                divisionSelectionCount.setChecked(!divisionSelectionCount.getChecked());

                if (divisionSelectionCount.getChecked()) { // Checked
                    systemWithTopics.setCheckedChildCount(systemWithTopics.getCheckedChildCount() + 1);
                    // Example: a system with 4 topics and 3 already checked reaches 4 here and
                    // becomes all checked.
                    if (systemWithTopics.getCheckedChildCount() == systemWithTopics.getTopicSelectionCountList().size()) {
                        // All topics are checked
                        if (systemWithTopics.getCheck().get() != QbankEnums.SystemTopicCheckBoxEnums.Unchecked) {
                            // A system that was partial leaves the partial count before it joins
                            // the checked count.
                            selectAllSystemsObj.setPartiallyCheckedChildCount(selectAllSystemsObj.getPartiallyCheckedChildCount() - 1);
                        }

                        systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.All_Checked);
                        selectAllSystemsObj.setCheckedChildCount(selectAllSystemsObj.getCheckedChildCount() + 1);
                        validateAllCheckedOrPartiallyChecked(selectAllSystemsObj, systemWithTopicsList);
                    } else {
                        // Incrementing the partially checked child count for Select All if system is in unchecked state
                        if (systemWithTopics.getCheck().get() == QbankEnums.SystemTopicCheckBoxEnums.Unchecked) {
                            selectAllSystemsObj.setPartiallyCheckedChildCount(selectAllSystemsObj.getPartiallyCheckedChildCount() + 1);
                        }

                        // Partially checked
                        systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Partially_Checked);
                        // Select All can only be partial here, since this system is not fully
                        // checked.
                        selectAllSystemsObj.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Partially_Checked);
                    }
                } else { // Unchecked
                    systemWithTopics.setCheckedChildCount(systemWithTopics.getCheckedChildCount() - 1);
                    // Example: unchecking the only checked topic drops the count to 0, and the
                    // system becomes unchecked.
                    if (systemWithTopics.getCheckedChildCount() == 0) {
                        // All topics are unchecked
                        if(systemWithTopics.getCheck().get() == QbankEnums.SystemTopicCheckBoxEnums.All_Checked) {
                            // The system is removed from the counter that matches its old state:
                            // fully checked systems are in the checked count and partial ones in
                            // the partial count.
                            selectAllSystemsObj.setCheckedChildCount(selectAllSystemsObj.getCheckedChildCount() -1);
                        } else {
                            selectAllSystemsObj.setPartiallyCheckedChildCount(selectAllSystemsObj.getPartiallyCheckedChildCount() - 1);
                        }
                        systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Unchecked);
                        validateAllUncheckedOrPartiallyUnchecked(selectAllSystemsObj);
                    } else {
                        // Moving the system from the checked to the partially checked count of Select All if it was all checked
                        if (systemWithTopics.getCheck().get() == QbankEnums.SystemTopicCheckBoxEnums.All_Checked) {
                            // A system with some topics still checked stays counted, but it moves
                            // from the checked count to the partial count.
                            selectAllSystemsObj.setCheckedChildCount(selectAllSystemsObj.getCheckedChildCount() - 1);
                            selectAllSystemsObj.setPartiallyCheckedChildCount(selectAllSystemsObj.getPartiallyCheckedChildCount() + 1);
                        }

                        // Partially checked
                        systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Partially_Checked);
                        selectAllSystemsObj.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Partially_Checked);
                    }
                }
            }
        });

        return childRowBinding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only the list reference is replaced. The Select All counters on entry 0 of the new list must
     * already match its systems, since nothing here recounts them.
     */
    public void setData(ArrayList<SystemWithTopics> list) {
        this.systemWithTopicsList = list;
        notifyDataSetChanged();
    }

    public static void setData(ExpandableListView expandableListView, ArrayList<SystemWithTopics> list) {
        // The cast throws if the list's adapter is of another class, and a list with no adapter is
        // left unchanged.
        SystemWithTopicExpandableListAdapter adapter = (SystemWithTopicExpandableListAdapter) expandableListView.getExpandableListAdapter();
        if (adapter != null) {
            adapter.setData(list);
            // Keep groups marked as expanded in the expanded state
            for (int i = 0; i < list.size(); i++) {
                // Expansion is applied by position after the new list is installed, so entry i of
                // the list is expanded as group i.
                if (list.get(i).isExpanded()) {
                    // Groups are re-expanded after the data change so their flagged state shows
                    // again.
                    expandableListView.expandGroup(i);
                }
            }
        }
    }

    /**
     * Checks every non-null system and all of its topics, skipping systems that are already all
     * checked. Every non-null system is counted, so the total equals the number of real systems.
     * That total overwrites Select All's checked count rather than adding to it.
     */
    private void checkAllSystemsAndTopics(SystemWithTopics selectAllSystemTopics) {
        int checkedChildCount = 0;
        for (int i = 1; i < systemWithTopicsList.size(); i++) {
            SystemWithTopics systemWithTopics = systemWithTopicsList.get(i);

            if(systemWithTopics != null) {
                if(systemWithTopics.getCheck().get() != QbankEnums.SystemTopicCheckBoxEnums.All_Checked) {
                    // Select All Systems
                    systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.All_Checked);
                    // Select All Topics
                    checkAllTopics(systemWithTopics);
                }
                // Counted outside the inner condition so that systems already all checked are
                // included.
                checkedChildCount++;
            }
        }

        selectAllSystemTopics.setCheckedChildCount(checkedChildCount);
    }

    /**
     * Clears every system that is not already unchecked, together with its topics, and then zeroes
     * Select All's checked count.
     */
    private void uncheckAllSystemsAndTopics(SystemWithTopics selectAllSystemTopics) {
        for (int i = 1; i < systemWithTopicsList.size(); i++) {
            SystemWithTopics systemWithTopics = systemWithTopicsList.get(i);

            if(systemWithTopics != null) {
                if(systemWithTopics.getCheck().get() != QbankEnums.SystemTopicCheckBoxEnums.Unchecked) {
                    // Unselect All Systems
                    systemWithTopics.setCheck(QbankEnums.SystemTopicCheckBoxEnums.Unchecked);
                    // Unselect All Topics
                    uncheckAllTopics(systemWithTopics);
                }
            }
        }

        selectAllSystemTopics.setCheckedChildCount(0);
    }

    private void checkAllTopics(final SystemWithTopics systemWithTopics) {
        int checkedChildCount = 0;

        // Reset first, so the count reflects only the loop below: 5 non-null topics give 5 even if
        // 2 were already checked.
        systemWithTopics.setCheckedChildCount(0);

        for (DivisionSelectionCount divisionSelectionCount: systemWithTopics.getTopicSelectionCountList()) {
            if(divisionSelectionCount != null) {
                divisionSelectionCount.setChecked(true);
                checkedChildCount++;
            }
        }

        systemWithTopics.setCheckedChildCount(checkedChildCount);
    }

    /**
     * Clears every non-null topic flag and zeroes the system's checked-topic count.
     */
    private void uncheckAllTopics(final SystemWithTopics systemWithTopics) {
        for (DivisionSelectionCount divisionSelectionCount: systemWithTopics.getTopicSelectionCountList()) {
            if(divisionSelectionCount != null) {
                divisionSelectionCount.setChecked(false);
            }
        }

        systemWithTopics.setCheckedChildCount(0);
    }
}
