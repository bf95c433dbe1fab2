/*
 * Keeps the phone sim_performance layout in step with its variables through a dirty-flag cycle.
 * Setters and observable changes set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only views whose mask matches. Only
 * loading reaches a view here, as the progress bar's visibility.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * The phone score report: the progress bar follows loading; the gauge and the list are filled by
 * SimPerformanceFragment.
 */
public class SimPerformanceBindingImpl extends SimPerformanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the array mapBindings returns: 0 is the root, 1 the bound progress
        // bar, and 2 to 6 these id views, for 7 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scoreReportDataLayout, 2);
        sViewsWithIds.put(R.id.headerRefreshIcon, 3);
        sViewsWithIds.put(R.id.headerInfoIcon, 4);
        sViewsWithIds.put(R.id.performanceArc, 5);
        sViewsWithIds.put(R.id.divisionListView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public SimPerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SimPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, for loading; the last three nulls are the recalculate,
        // web and user name views the phone layout lacks.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.garritec.customcontrol.draw.PerformanceArc) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // setTag(null) removes the tag by which mapBindings found the bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial mDirtyFlags with 0x8 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell the variable is not in this layout; a
        // value of the wrong type fails the cast.
        if (BR.loading == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.simPerformance == variableId) {
            setSimPerformance((com.garritec.bean.SimPerformance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.databinding.ObservableBoolean Loading) {
        // Moves slot 0 to the new ObservableBoolean, so its set calls reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setSimPerformance(@Nullable com.garritec.bean.SimPerformance SimPerformance) {
        // The phone layout shows no score text; the gauge is drawn by the fragment.
        this.mSimPerformance = SimPerformance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes to the observed ObservableBoolean arrive as BR._all and mark 0x1; returning true
        // asks the base class for a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes arriving during the pass
            // set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loading = mLoading;
        boolean loadingGet = false;

        // For example, loading.set(true) sets 0x1, and 0x1 & 0x9 is non-zero, so the bar becomes
        // VISIBLE; a null loading keeps loadingGet false and hides it.
        if ((dirtyFlags & 0x9L) != 0) {
                if (loading != null) {
                    // read loading.get()
                    loadingGet = loading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(loadingGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): simPerformance
        flag 3 (0x8L): null
    flag mapping end*/
}
