/*
 * Shows division entries as checkbox rows, each with a name and a question count, and reports
 * every check change to the view model's selectCheckboxClick along with the entry's index. Rows
 * are read from the map by using the adapter position as the key, so the map is expected to hold
 * the keys 0 to size-1. The whole map is replaced through setData, either directly or through the
 * data binding attribute "setCheckBoxListData".
 */
package com.garritec.recycleradapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.bean.DivisionSelectionCount;
import com.garritec.databinding.CheckboxListItemBinding;
import com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModel;

import java.util.Map;

public class CommonCheckboxItemRecyclerAdapter extends RecyclerView.Adapter<CommonCheckboxItemRecyclerAdapter.ViewHolder> {
    /**
     * Keyed by row position. A key missing in that range yields null for the row.
     */
    private Map<Integer, DivisionSelectionCount> divisionMap;
    private CreateTestSubjectsForPerformanceViewModel createTestSubjectsForPerformanceViewModel;

    public CommonCheckboxItemRecyclerAdapter(Map<Integer, DivisionSelectionCount> divisionMap, CreateTestSubjectsForPerformanceViewModel createTestSubjectsForPerformanceViewModel) {
        this.divisionMap = divisionMap;
        this.createTestSubjectsForPerformanceViewModel = createTestSubjectsForPerformanceViewModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        CheckboxListItemBinding checkboxItemBinding = CheckboxListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(checkboxItemBinding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The position is boxed and used as the map key, not as an index into an ordered list.
        holder.bindData(divisionMap.get(position));
    }

    @Override
    public int getItemCount() {
        return divisionMap.size();
    }

    /**
     * Swaps the entire map and redraws every row, since no finer change is reported.
     */
    public void setData(Map<Integer, DivisionSelectionCount> divisionMap) {
        this.divisionMap = divisionMap;
        notifyDataSetChanged();
    }

    /**
     * Runs when the bound map changes. It does nothing while the RecyclerView has no adapter, so
     * the adapter must be set before the binding fires.
     */
    @BindingAdapter("setCheckBoxListData")
    public static void setData(RecyclerView recyclerView, Map<Integer, DivisionSelectionCount> divisionSelectionMap) {
        CommonCheckboxItemRecyclerAdapter commonCheckboxItemRecyclerAdapter = (CommonCheckboxItemRecyclerAdapter) recyclerView.getAdapter();
        if (commonCheckboxItemRecyclerAdapter != null) {
            commonCheckboxItemRecyclerAdapter.setData(divisionSelectionMap);
        }
    }

    /**
     * Takes the entry's own id, or 0 when the position has no entry. For example, keys {0, 1} with
     * position 2 gives 0.
     */
    @Override
    public long getItemId(int position) {
        if (divisionMap.get(position) != null) {
            return divisionMap.get(position).getId();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckboxListItemBinding binding;

        public ViewHolder(CheckboxListItemBinding checkboxItemBinding) {
            super(checkboxItemBinding.getRoot());
            this.binding = checkboxItemBinding;
        }

        /**
         * Pushes the name, the count as text and the stored checked flag into the binding. The
         * layout then applies them.
         */
        public void bindData(final DivisionSelectionCount divisionSelectionCount) {
            binding.setMainText(divisionSelectionCount.getName());
            binding.setNumber(String.valueOf(divisionSelectionCount.getQuestionCount()));
            binding.setIsChecked(divisionSelectionCount.getChecked());

            // Removes any checked-change listener. State changes reach the view model only through
            // the two click listeners below.
            binding.checkbox.setOnCheckedChangeListener(null);

            binding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click on the box itself has already toggled it, so isChecked() returns the
                    // new state.
                    createTestSubjectsForPerformanceViewModel.selectCheckboxClick(divisionSelectionCount.getIndex(), ((CheckBox) view).isChecked());
                }
            });

            // A tap elsewhere on the row inverts the entry's stored flag, not the view's state.
            // For example, a stored true unchecks the box and reports false.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (divisionSelectionCount.getChecked()) {
                        binding.checkbox.setChecked(false);
                        createTestSubjectsForPerformanceViewModel.selectCheckboxClick(divisionSelectionCount.getIndex(), false);
                    } else {
                        binding.checkbox.setChecked(true);
                        createTestSubjectsForPerformanceViewModel.selectCheckboxClick(divisionSelectionCount.getIndex(), true);
                    }
                }
            });
        }
    }

}
