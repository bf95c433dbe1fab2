/*
 * Drives the phone layout of the overall performance screen from four ObservableBoolean flags on
 * the view model. Each pass re-registers listeners on the flags, reads them, and sets the
 * visibility of the root content, the tab strip, the data block, the no-data message and the
 * progress bar. A flag change or a new view model sets a dirty bit and schedules a pass, and views
 * the phone layout lacks are passed to the base class as null. The pie chart, selector and list
 * are only found by id and are never set here.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * The phone overall performance: the screen shows while viewmodel.showRootLayout holds, the tabs
 * while isShowTabLayout holds, the no-data message in place of the data while isShowNoData holds,
 * and the progress bar while isLoading holds.
 */
public class OverallPerformanceBindingImpl extends OverallPerformanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 8 come from ids, slots 1 to 5 are views the layout tags for binding, and slot
        // 0 is the root, so mapBindings needs 9.
        sViewsWithIds.put(R.id.overallTypeSelector, 6);
        sViewsWithIds.put(R.id.pieChartPhone, 7);
        sViewsWithIds.put(R.id.expandableListView, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public OverallPerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OverallPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: 0 showRootLayout, 1 isShowTabLayout, 2 isShowNoData, 3 isLoading.
        super(bindingComponent, root, 4
            , null
            , (android.widget.ExpandableListView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , null
            , (com.garritec.customcontrol.draw.OverallPerformancePieChart) bindings[7]
            , null
            , null
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // sectionTabLayout, in slot 2, is set by a binding expression, so its lookup tag is
        // cleared like those of the other bound views.
        this.sectionTabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x20 alone; since every pass tests 0x3f, this redoes all visibilities.
                mDirtyFlags = 0x20L;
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
        // Only viewmodel is known; any other id returns false and changes nothing.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.OverallPerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.OverallPerformanceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field marks its own bit; every bit redoes the visibilities.
        if (localFieldId >= 0 && localFieldId <= 3 && fieldId == BR._all) {
            synchronized(this) {
                    // Slot n sets bit 1 << n; for example, isShowNoData in slot 2 sets 0x4, so the
                    // bit numbers match the flag mapping below.
                    mDirtyFlags |= 1L << localFieldId;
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
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.OverallPerformanceViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelShowRootLayout = null;
        androidx.databinding.ObservableBoolean viewmodelIsShowTabLayout = null;
        androidx.databinding.ObservableBoolean viewmodelIsShowNoData = null;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean showRootLayout = false, isShowTabLayout = false, isShowNoData = false, isLoading = false;

        // The mask 0x3f covers all six bits, so one changed flag still recomputes all five
        // visibilities.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewmodel != null) {
                    viewmodelShowRootLayout = viewmodel.showRootLayout;
                    viewmodelIsShowTabLayout = viewmodel.isShowTabLayout;
                    viewmodelIsShowNoData = viewmodel.isShowNoData;
                    viewmodelIsLoading = viewmodel.isLoading;
                }
                // The slot order must match the bit shift in onFieldChange. Passing null when
                // there is no view model drops the old listeners.
                updateRegistration(0, viewmodelShowRootLayout);
                updateRegistration(1, viewmodelIsShowTabLayout);
                updateRegistration(2, viewmodelIsShowNoData);
                updateRegistration(3, viewmodelIsLoading);
                // With no view model, all four values stay false.
                if (viewmodel != null) {
                    // read viewmodel.showRootLayout.get() etc.
                    showRootLayout = viewmodelShowRootLayout.get();
                    isShowTabLayout = viewmodelIsShowTabLayout.get();
                    isShowNoData = viewmodelIsShowNoData.get();
                    isLoading = viewmodelIsLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {
            // With all flags false, the content and tabs are hidden, the data block shows, and the
            // message and progress bar are hidden.
            this.mboundView1.setVisibility(showRootLayout ? View.VISIBLE : View.GONE);
            this.sectionTabLayout.setVisibility(isShowTabLayout ? View.VISIBLE : View.GONE);
            // The data block and the no-data message exclude each other: for any value of
            // isShowNoData, exactly one of the two is visible.
            this.mboundView3.setVisibility(isShowNoData ? View.GONE : View.VISIBLE);
            this.mboundView4.setVisibility(isShowNoData ? View.VISIBLE : View.GONE);
            // The progress bar does not depend on the other flags, so it can show together with
            // either the data block or the message.
            this.mboundView5.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showRootLayout
        flag 1 (0x2L): viewmodel.isShowTabLayout
        flag 2 (0x4L): viewmodel.isShowNoData
        flag 3 (0x8L): viewmodel.isLoading
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
