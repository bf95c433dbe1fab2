/*
 * Binds the sub-division screen. It locates the views, and whenever the view model is set or
 * everything is invalidated, it passes the view model's subjectDivisionSelectionCountMap to the
 * list through CommonCheckboxItemRecyclerAdapter.setData. The shared state is mDirtyFlags, touched
 * only under the object's lock. The setter and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the bits, then pushes the map. The map is read as a plain field
 * and nothing is registered for it, so changes made inside it are pushed again only by a new
 * setter call or invalidateAll.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Hands the sub-divisions with their counts (createTestSubjectsForPerformanceViewModel
 * .subjectDivisionSelectionCountMap) to the list through
 * CommonCheckboxItemRecyclerAdapter.setData (setCheckBoxListData).
 */
public class CreateTestSubjectsForPerformanceFragmentBindingImpl extends CreateTestSubjectsForPerformanceFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for views found by id. Slot 0 is the root and slot 1 the list; both are
        // found through their binding tags instead, so neither appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backLinearLayout, 2);
        sViewsWithIds.put(R.id.divisionTextView, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.systemsTextView, 5);
        sViewsWithIds.put(R.id.errorIcon, 6);
        sViewsWithIds.put(R.id.errorMessage, 7);
        sViewsWithIds.put(R.id.nextButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CreateTestSubjectsForPerformanceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the list and the seven ids below. mapBindings walks the view tree
        // and fills the array by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CreateTestSubjectsForPerformanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example closeBtn is
        // slot 4 but comes second. Changing one order without the other puts a view in the wrong
        // field or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the list were found through their tags, so those tags are cleared after
        // lookup.
        this.mboundView0.setTag(null);
        this.questionPoolListView.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first pass pushes the map, which is null until a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the flag tied to no variable. It still falls inside
                // the 0x3 mask, so executeBindings runs its one binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false and stores nothing, and a
        // value of the wrong type for this id fails the cast.
        if (BR.createTestSubjectsForPerformanceViewModel == variableId) {
            setCreateTestSubjectsForPerformanceViewModel((com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTestSubjectsForPerformanceViewModel(@Nullable com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModel CreateTestSubjectsForPerformanceViewModel) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new view model.
        this.mCreateTestSubjectsForPerformanceViewModel = CreateTestSubjectsForPerformanceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners, then schedules executeBindings.
        notifyPropertyChanged(BR.createTestSubjectsForPerformanceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in any slot, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A setter call made during
            // the pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModel viewModel = mCreateTestSubjectsForPerformanceViewModel;
        java.util.Map<java.lang.Integer, com.garritec.bean.DivisionSelectionCount> divisionSelectionCountMap = null;

        // Example: after setCreateTestSubjectsForPerformanceViewModel(vm), dirtyFlags is 0x1; 0x1
        // & 0x3 is nonzero, so the map is read from vm. With a null view model the map stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read createTestSubjectsForPerformanceViewModel.subjectDivisionSelectionCountMap
                    divisionSelectionCountMap = viewModel.subjectDivisionSelectionCountMap;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Called on every dirty pass, even when the map is the same object as before.
            com.garritec.recycleradapters.CommonCheckboxItemRecyclerAdapter.setData(this.questionPoolListView, divisionSelectionCountMap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createTestSubjectsForPerformanceViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
