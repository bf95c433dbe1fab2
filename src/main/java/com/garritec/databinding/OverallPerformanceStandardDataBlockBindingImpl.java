/*
 * Implements the standard data block binding. The header text is bound directly. The three
 * included row bindings are kept in mboundRows and carried along in invalidation, pending checks,
 * the lifecycle owner and execution. Nothing here sets the rows' text or number.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;

/**
 * Binds header (slot 2). master (slot 1) includes the three overall_performance_data_block_row
 * rows (slots 3 to 5), which the screens bind through DataBindingUtil.getBinding.
 */
public class OverallPerformanceStandardDataBlockBindingImpl extends OverallPerformanceStandardDataBlockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the master layout, holds three row layouts whose bindings land in slots 3, 4 and
        // 5 of a 6-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"overall_performance_data_block_row", "overall_performance_data_block_row", "overall_performance_data_block_row"},
            new int[] {3, 4, 5},
            new int[] {R.layout.overall_performance_data_block_row, R.layout.overall_performance_data_block_row, R.layout.overall_performance_data_block_row});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Fixed at three entries in slot order 3, 4, 5, and every loop below walks it in that order.
     */
    @NonNull
    private final OverallPerformanceDataBlockRowBinding[] mboundRows;

    public OverallPerformanceStandardDataBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OverallPerformanceStandardDataBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        // master is both a public field and a tagged view, so its tag is cleared like those of the
        // private views.
        this.master.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundRows = new OverallPerformanceDataBlockRowBinding[] {(OverallPerformanceDataBlockRowBinding) bindings[3], (OverallPerformanceDataBlockRowBinding) bindings[4], (OverallPerformanceDataBlockRowBinding) bindings[5]};
        // setContainedBinding registers this binding as each row's container, so a row's rebind
        // request goes through this binding.
        for (OverallPerformanceDataBlockRowBinding row : mboundRows) {
            setContainedBinding(row);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 1 lies inside the 0x3 mask, and every row is invalidated too, so one call rewrites the
     * header and all six row texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        for (OverallPerformanceDataBlockRowBinding row : mboundRows) {
            row.invalidateAll();
        }
        requestRebind();
    }

    /**
     * The first row with pending work is enough to answer true; the remaining rows are not asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        for (OverallPerformanceDataBlockRowBinding row : mboundRows) {
            if (row.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.header == variableId) {
            setHeader((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    /**
     * Each row gets the same owner right after it is set here, so all rows share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (OverallPerformanceDataBlockRowBinding row : mboundRows) {
            row.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header is rewritten for flag 0 from setHeader or flag 1 from invalidateAll; 0x3
        // covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mHeader);
        }
        // Rows run on every pass, after the header, whether or not this binding's own bits were
        // set.
        for (OverallPerformanceDataBlockRowBinding row : mboundRows) {
            executeBindingsOn(row);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
