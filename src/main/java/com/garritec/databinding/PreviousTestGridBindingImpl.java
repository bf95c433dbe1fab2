/*
 * Locates the row's views and hands them to the parent constructor, keeping no state beyond a
 * dirty mask that only records whether a pass is owed. Views with ids land in slots 1 to 8 through
 * sViewsWithIds, and the root fills slot 0. Binding passes only clear the mask, so any text shown
 * comes from code writing to the public fields.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.R;

/**
 * previous_test_grid has no expressions; PreviousTestRecyclerAdapter fills its views.
 */
public class PreviousTestGridBindingImpl extends PreviousTestGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot its view takes in the array that mapBindings returns. The
        // constructor reads those slots by number, so any slot change here must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.testIndex, 1);
        sViewsWithIds.put(R.id.noOfQuestions, 2);
        sViewsWithIds.put(R.id.testModeTxt, 3);
        sViewsWithIds.put(R.id.modeTV, 4);
        sViewsWithIds.put(R.id.testDate, 5);
        sViewsWithIds.put(R.id.previousTestResume, 6);
        sViewsWithIds.put(R.id.prevTestScorePerLayout, 7);
        sViewsWithIds.put(R.id.previousTestScorePer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PreviousTestGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PreviousTestGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameter order; for example, slot 4 (modeTV)
        // comes first and slot 1 (testIndex) comes tenth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pass as owed; executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, which keeps hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
