/*
 * Finds the views of create_test_systems by id and binds nothing. There are no variables,
 * setVariable declines every id, and executeBindings only clears the dirty bit. The constructor's
 * invalidateAll still sets bit 0x1, so hasPendingBindings reports true until the first pass has
 * run.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Nothing is bound: the views are found by their ids (slot 0 is the root).
 */
public class CreateTestSystemsBindingImpl extends CreateTestSystemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both views are found by id, in slots 1 and 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.subDivLayout, 1);
        sViewsWithIds.put(R.id.loadQuestionCountFragment, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CreateTestSystemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, subDivLayout and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CreateTestSystemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button, in slot 2, comes first because it is first in the superclass signature.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit. It marks a pass as needed without naming any variable.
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
        // No variable exists, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, and it ends the pending state.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
