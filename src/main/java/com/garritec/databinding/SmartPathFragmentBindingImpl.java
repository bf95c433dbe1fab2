/*
 * Keeps smart_path_fragment in step with a GetSmartpathStatsViewModel and three observables inside
 * it. Setting the view model marks flag 0x8, which reruns all three groups in executeBindings.
 * Each group re-reads its observable from the current model, moves its listener slot to that
 * observable and updates one view. A later change inside one observable marks only its own flag,
 * so only its view is redone.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

/**
 * Binds GetSmartpathStatsViewModel onto smart_path_fragment: the stats list goes to the
 * recycler's adapter, isPerformanceHeaderExpanded shows the header details and loading the
 * progress bar.
 */
public class SmartPathFragmentBindingImpl extends SmartPathFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root and the three tagged bound views.
        sViewsWithIds = new SparseIntArray();
        // The header is not bound, so it gets slot 4 by id, for 5 slots in all.
        sViewsWithIds.put(R.id.performanceHeaderLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public SmartPathFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SmartPathFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: 0 the stats list, 1 isPerformanceHeaderExpanded, 2 loading.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // The recycler is a bound view too, so its tag is cleared like the others.
        this.smartpathRecyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial mDirtyFlags with 0x10 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every group mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Only smartpathViewModel belongs to this layout; any other id returns false, and a value
        // of another type fails the cast.
        if (BR.smartpathViewModel == variableId) {
            setSmartpathViewModel((com.garritec.viewmodel.GetSmartpathStatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartpathViewModel(@Nullable com.garritec.viewmodel.GetSmartpathStatsViewModel SmartpathViewModel) {
        // Flag 0x8 alone is enough because it is in all three group masks, so the next pass
        // re-reads every observable from the new model and re-registers the listeners.
        this.mSmartpathViewModel = SmartpathViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.smartpathViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, which tells
        // each case the object's type; an id outside 0 to 2 yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeSmartpathViewModelSmartpathStatsList((androidx.databinding.ObservableList<com.garritec.bean.SmartpathStats>) object, fieldId);
            case 1 :
                return onChangeSmartpathViewModelIsPerformanceHeaderExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSmartpathViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmartpathViewModelSmartpathStatsList(androidx.databinding.ObservableList<com.garritec.bean.SmartpathStats> SmartpathViewModelSmartpathStatsList, int fieldId) {
        // Adds, removes and other list changes all arrive as BR._all; returning true makes the
        // base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartpathViewModelIsPerformanceHeaderExpanded(androidx.databinding.ObservableBoolean SmartpathViewModelIsPerformanceHeaderExpanded, int fieldId) {
        // ObservableBoolean.set arrives here as BR._all, and flag 0x2 matches only mask 0x1a, so
        // just the header text's visibility is redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartpathViewModelLoading(androidx.databinding.ObservableBoolean SmartpathViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock before reading keeps any change that arrives mid-pass for a
            // later pass.
            mDirtyFlags = 0;
        }
        // Every observable starts as null and every value as false, so a missing view model leaves
        // the text and progress bar GONE.
        androidx.databinding.ObservableList<com.garritec.bean.SmartpathStats> smartpathViewModelSmartpathStatsList = null;
        androidx.databinding.ObservableBoolean smartpathViewModelIsPerformanceHeaderExpanded = null;
        boolean smartpathViewModelIsPerformanceHeaderExpandedGet = false;
        androidx.databinding.ObservableBoolean smartpathViewModelLoading = null;
        boolean smartpathViewModelLoadingGet = false;
        com.garritec.viewmodel.GetSmartpathStatsViewModel smartpathViewModel = mSmartpathViewModel;

        // 0x19 = stats list 0x1 | view model 0x8 | full invalidate 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
                if (smartpathViewModel != null) {
                    // read smartpathViewModel.smartpathStatsList
                    smartpathViewModelSmartpathStatsList = smartpathViewModel.smartpathStatsList;
                }
                // Registering the value just read, null included, moves slot 0 off any list of a
                // previous view model, so that list no longer triggers rebinds.
                updateRegistration(0, smartpathViewModelSmartpathStatsList);
        }
        // 0x1a = isPerformanceHeaderExpanded 0x2 | view model 0x8 | full invalidate 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (smartpathViewModel != null) {
                    // read smartpathViewModel.isPerformanceHeaderExpanded
                    smartpathViewModelIsPerformanceHeaderExpanded = smartpathViewModel.isPerformanceHeaderExpanded;
                }
                updateRegistration(1, smartpathViewModelIsPerformanceHeaderExpanded);
                // A null observable inside the view model leaves the value false, which hides the
                // header text.
                if (smartpathViewModelIsPerformanceHeaderExpanded != null) {
                    smartpathViewModelIsPerformanceHeaderExpandedGet = smartpathViewModelIsPerformanceHeaderExpanded.get();
                }
        }
        // 0x1c = loading 0x4 | view model 0x8 | full invalidate 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (smartpathViewModel != null) {
                    // read smartpathViewModel.loading
                    smartpathViewModelLoading = smartpathViewModel.loading;
                }
                updateRegistration(2, smartpathViewModelLoading);
                if (smartpathViewModelLoading != null) {
                    smartpathViewModelLoadingGet = smartpathViewModelLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // For example, isPerformanceHeaderExpanded.set(true) sets 0x2; 0x2 & 0x1a is non-zero
            // but 0x2 & 0x19 and 0x2 & 0x1c are zero, so only this view turns VISIBLE and the list
            // is not handed to the adapter again.
            this.mboundView1.setVisibility(smartpathViewModelIsPerformanceHeaderExpandedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(smartpathViewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // No adapter yet, or no view model, leaves the list as it is.
            if (smartpathViewModelSmartpathStatsList != null) {
                // Each matching pass hands the whole list, together with the recycler, to the
                // static setData, even when only one item changed.
                com.garritec.recycleradapters.SmartPathStatsRecyclerAdapter.setData(this.smartpathRecyclerView, smartpathViewModelSmartpathStatsList);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartpathViewModel.smartpathStatsList
        flag 1 (0x2L): smartpathViewModel.isPerformanceHeaderExpanded
        flag 2 (0x4L): smartpathViewModel.loading
        flag 3 (0x8L): smartpathViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
