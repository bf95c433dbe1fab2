/*
 * Keeps the reset layout's progress bar in step with the model's loading flag. Setting the model
 * raises bit 1, a change in the observed loading flag raises bit 0, and invalidateAll raises bit
 * 2. Any of these makes executeBindings re-register the observer on the current flag, read its
 * value and set the progress bar's visibility.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

/**
 * Shows the progress bar of the reset layout while resetViewModel.loading is true.
 */
public class ResetBindingImpl extends ResetBinding  {

    /**
     * No includes and no id-only views; both bound views are found by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: 0 is resetViewModel.loading.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass so the progress bar starts with the right visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside the 0x7 mask checked by executeBindings, so a full invalidate
                // recomputes the visibility.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any id other than resetViewModel returns false.
        if (BR.resetViewModel == variableId) {
            setResetViewModel((com.garritec.viewmodel.ResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetViewModel(@Nullable com.garritec.viewmodel.ResetViewModel ResetViewModel) {
        // The observer moves to the new model's loading flag during the next executeBindings,
        // which also reads its current value.
        this.mResetViewModel = ResetViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resetViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeResetViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetViewModelLoading(androidx.databinding.ObservableBoolean ResetViewModelLoading, int fieldId) {
        // Only a whole-object change, BR._all, marks the binding dirty; an ObservableBoolean sends
        // that id when its value is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps changes that arrive during
        // the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean resetViewModelLoading = null;
        boolean resetViewModelLoadingGet = false;
        com.garritec.viewmodel.ResetViewModel resetViewModel = mResetViewModel;

        // 0x7 covers all three bits, so every cause leads to the same full recompute.
        if ((dirtyFlags & 0x7L) != 0) {
                if (resetViewModel != null) {
                    // read resetViewModel.loading
                    resetViewModelLoading = resetViewModel.loading;
                }
                // Runs even when the model is null, so the observer on a previous model's flag is
                // dropped.
                updateRegistration(0, resetViewModelLoading);
                // With no model or no flag, the value stays false and the bar stays hidden.
                if (resetViewModelLoading != null) {
                    resetViewModelLoadingGet = resetViewModelLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: loading set to true raises bit 0, the next pass reads true and the bar
            // becomes VISIBLE; false makes it GONE, so it takes no space.
            this.mboundView1.setVisibility(resetViewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetViewModel.loading
        flag 1 (0x2L): resetViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
