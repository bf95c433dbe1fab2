/*
 * Concrete binding for nav_drawer_item_new. The constructor gathers the root LinearLayout and the
 * two text views, hands the text views to the base class and marks itself dirty. Because no
 * variable or observable exists, setVariable rejects every id, onFieldChange ignores every change,
 * and executeBindings only clears the dirty flags. hasPendingBindings is therefore true only
 * between construction and the first pass.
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
 * The layout binds no expressions: the two text views are found by their ids, and a binding pass
 * changes nothing.
 */
public class NavDrawerItemNewBindingImpl extends NavDrawerItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Topic goes to slot 1 and the arrow to slot 2; the private constructor relies on this
        // when it passes bindings[2] before bindings[1].
        sViewsWithIds.put(R.id.topic, 1);
        sViewsWithIds.put(R.id.mainTopicArrow, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NavDrawerItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root row, 1 the topic name and 2 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavDrawerItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, arrow first and topic second, which is
        // why the slot indexes appear reversed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks the binding as pending; no pass reads it.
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
        // Every id is rejected, so setting a variable through the generic path never has an effect
        // on this row.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: no expression exists, so no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
