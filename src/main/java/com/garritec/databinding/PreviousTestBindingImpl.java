/*
 * Tracks PreviousTestViewModel with a five-bit dirty mask: three bits for observed fields, one for
 * the view model and one for a full invalidate. Setting the view model, or any change in an
 * observed field, sets its bit and requests a rebind. executeBindings then snapshots and clears
 * the mask under the lock, re-registers listeners on the two flags and on the chosen list, and
 * passes that list to the adapter. The nested tab rows and the toolbar are invalidated, queried,
 * given the lifecycle owner and executed together with this binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Hands the list of tests to the RecyclerView through PreviousTestRecyclerAdapter.setData:
 * previousTestViewModel.filteredTestRecordList while a narrow-by, sort or search is applied,
 * otherwise previousTestViewModel.allTestRecordList, redone whenever that list changes.
 */
public class PreviousTestBindingImpl extends PreviousTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the two tab rows and the toolbar in slots 1 to 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"tab_layout", "tab_layout", "previous_test_toolbar"},
            new int[] {1, 2, 3},
            new int[] {R.layout.tab_layout, R.layout.tab_layout, R.layout.previous_test_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is found by id; slot 5, the list, is found by its tag because it carries a
        // binding expression.
        sViewsWithIds.put(R.id.previousTestMainLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PreviousTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PreviousTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 isFilterApplied, 1 isSearchApplied, 2 the list shown.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.garritec.databinding.TabLayoutBinding) bindings[2]
            , null
            , (com.garritec.databinding.TabLayoutBinding) bindings[1]
            , null
            , (com.garritec.databinding.PreviousTestToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previousTestRecylerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone is enough, because every step below tests the mask 0x1f, so any
                // single bit reruns the whole list step.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated as well, so the tab rows and the toolbar also rebind
        // on the next pass.
        testTabRow.invalidateAll();
        sectionTabLayout.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts, even when this binding's own mask is zero.
        return testTabRow.hasPendingBindings() || sectionTabLayout.hasPendingBindings() || toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.previousTestViewModel == variableId) {
            setPreviousTestViewModel((com.garritec.viewmodel.PreviousTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviousTestViewModel(@Nullable com.garritec.viewmodel.PreviousTestViewModel PreviousTestViewModel) {
        this.mPreviousTestViewModel = PreviousTestViewModel;
        synchronized(this) {
            // Bit 3 makes the next pass reread both flags and the list from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.previousTestViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        testTabRow.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field marks its own bit; every bit redoes the list.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == BR._all) {
            synchronized(this) {
                    // Shifting by the field id maps fields 0, 1 and 2 to bits 0x1, 0x2 and 0x4;
                    // for example, a change to isSearchApplied (field 1) sets 0x2.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the caller a rebind is needed; a notification with any other
            // field id is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means that changes arriving during the pass
        // set fresh bits and cause another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.PreviousTestViewModel previousTestViewModel = mPreviousTestViewModel;
        androidx.databinding.ObservableBoolean previousTestViewModelIsFilterApplied = null;
        androidx.databinding.ObservableBoolean previousTestViewModelIsSearchApplied = null;
        androidx.databinding.ObservableList<com.garritec.bean.TestRecord> testRecordList = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                if (previousTestViewModel != null) {
                    previousTestViewModelIsFilterApplied = previousTestViewModel.isFilterApplied;
                    previousTestViewModelIsSearchApplied = previousTestViewModel.isSearchApplied;
                }
                // Registering null for a slot drops the listener left on the previous flag object,
                // so the flags of an old view model stop triggering passes.
                updateRegistration(0, previousTestViewModelIsFilterApplied);
                updateRegistration(1, previousTestViewModelIsSearchApplied);
                // If either flag is set, the filtered list is chosen; with both false,
                // allTestRecordList is shown.
                if (previousTestViewModel != null) {
                    // read isFilterApplied.get() || isSearchApplied.get() ? filteredTestRecordList : allTestRecordList
                    testRecordList = (previousTestViewModelIsFilterApplied.get() || previousTestViewModelIsSearchApplied.get())
                            ? previousTestViewModel.filteredTestRecordList : previousTestViewModel.allTestRecordList;
                }
                // Slot 2 follows whichever list was chosen. Switching between the filtered and
                // full lists moves the listener, and edits to the list on screen trigger a rebind.
                updateRegistration(2, testRecordList);
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            // Runs on every pass with any bit set, and hands null when no view model is set.
            com.garritec.recycleradapters.PreviousTestRecyclerAdapter.setData(this.previousTestRecylerView, testRecordList);
        }
        executeBindingsOn(testTabRow);
        executeBindingsOn(sectionTabLayout);
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): previousTestViewModel.isFilterApplied
        flag 1 (0x2L): previousTestViewModel.isSearchApplied
        flag 2 (0x4L): the list shown
        flag 3 (0x8L): previousTestViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
