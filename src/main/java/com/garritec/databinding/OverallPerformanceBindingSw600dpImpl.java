/*
 * Binds the large-screen overall performance layout, where four observable flags of the view model
 * set the visibility of five views. Eight included bindings for the data blocks and percentile
 * rows are invalidated, checked and executed along with this one. mapBindings uses the static
 * tables to collect tagged views, id-mapped views and included bindings into one array, and the
 * constructor hands them to the parent class. setViewmodel and onFieldChange only set dirty bits
 * and request a rebind. executeBindings later reads and clears those bits under the lock and
 * applies every visibility in one pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * The tablet overall performance, with the phone's visibilities (showRootLayout, isShowTabLayout,
 * isShowNoData, isLoading); its data blocks are included layouts.
 */
public class OverallPerformanceBindingSw600dpImpl extends OverallPerformanceBinding  {

    /**
     * mapBindings reads this table to put each included layout's binding object in its slot, so
     * bindings[11] to bindings[18] hold bindings, not views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The statistics blocks (slot 4), the usage blocks (slot 5) and the percentile rows (slot 6)
        // are included layouts, in slots 11 to 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Both blocks under slot 4 use the same layout, so only their slot numbers, 11 and 12,
        // tell them apart when the constructor casts them.
        sIncludes.setIncludes(4,
            new String[] {"overall_performance_standard_data_block", "overall_performance_standard_data_block"},
            new int[] {11, 12},
            new int[] {R.layout.overall_performance_standard_data_block, R.layout.overall_performance_standard_data_block});
        sIncludes.setIncludes(5,
            new String[] {"overall_performance_standard_data_block", "overall_performance_standard_data_block"},
            new int[] {13, 14},
            new int[] {R.layout.overall_performance_standard_data_block, R.layout.overall_performance_standard_data_block});
        // The four rows take slots 15 to 18 in the order listed, and the constructor hands them to
        // the parent in a different order, so changing these numbers changes which parent field
        // gets which row.
        sIncludes.setIncludes(6,
            new String[] {"overall_performance_data_block_row", "overall_performance_data_block_row", "overall_performance_data_block_row", "overall_performance_data_block_row"},
            new int[] {15, 16, 17, 18},
            new int[] {R.layout.overall_performance_data_block_row, R.layout.overall_performance_data_block_row, R.layout.overall_performance_data_block_row, R.layout.overall_performance_data_block_row});
        // Views with an id but no binding expression get fixed slots: the two pie charts at 9 and
        // 10, section layouts at 19 and 20, and the percentile graph at 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pieChartTabletStat, 9);
        sViewsWithIds.put(R.id.pieChartTabletUsage, 10);
        sViewsWithIds.put(R.id.statSection2, 19);
        sViewsWithIds.put(R.id.percentileSection, 20);
        sViewsWithIds.put(R.id.percentileGraph, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    /**
     * mapBindings walks the inflated tree once and fills a 22-slot array, which the private
     * constructor then unpacks.
     */
    public OverallPerformanceBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 8 are tagged views, 9, 10 and 19 to 21 are views found by id, and 11 to 18 are
     * included bindings; each cast must match the layout, or construction throws
     * ClassCastException.
     */
    private OverallPerformanceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: 0 showRootLayout, 1 isShowTabLayout, 2 isShowNoData, 3 isLoading.
        super(bindingComponent, root, 4
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[12]
            , null
            , null
            , (com.garritec.customcontrol.draw.OverallPerformancePercentileGraph) bindings[21]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[16]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[17]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[15]
            , null
            , (com.garritec.customcontrol.draw.OverallPerformancePieChart) bindings[9]
            , (com.garritec.customcontrol.draw.OverallPerformancePieChart) bindings[10]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[14]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[11]
            );
        // Each tagged view's tag is set back to null once the view is stored, and the same is done
        // below for the parent's tab layout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.sectionTabLayout.setTag(null);
        // invalidateAll marks everything dirty, so the first pass sets all visibilities even
        // before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 5 alone lies inside the 0x3f mask and forces a full pass, and every included binding is
     * invalidated so each redoes its own views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        yourScoreInclude.invalidateAll();
        answerChangesInclude.invalidateAll();
        qbankUsageInclude.invalidateAll();
        testCountInclude.invalidateAll();
        percentileYourScore.invalidateAll();
        percentileMedianScore.invalidateAll();
        percentileYourAvgTimeSpent.invalidateAll();
        percentileOthersAvgTimeSpent.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has dirty bits or any of the eight included bindings still has work;
     * the lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return yourScoreInclude.hasPendingBindings() || answerChangesInclude.hasPendingBindings()
                || qbankUsageInclude.hasPendingBindings() || testCountInclude.hasPendingBindings()
                || percentileYourScore.hasPendingBindings() || percentileMedianScore.hasPendingBindings()
                || percentileYourAvgTimeSpent.hasPendingBindings() || percentileOthersAvgTimeSpent.hasPendingBindings();
    }

    /**
     * Only BR.viewmodel is accepted; any other id returns false and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.OverallPerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before flag 4 is set, and its observables are registered only later, in
     * executeBindings.
     */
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
            // Example: a change to isShowNoData arrives as localFieldId 2 and sets 1L << 2 = 0x4;
            // returning true makes the caller request a rebind.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
     * bits for another pass instead of being lost.
     */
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

        // 0x3f covers all six flags, so a change to any one observable re-reads all four values
        // and resets all five visibilities.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewmodel != null) {
                    viewmodelShowRootLayout = viewmodel.showRootLayout;
                    viewmodelIsShowTabLayout = viewmodel.isShowTabLayout;
                    viewmodelIsShowNoData = viewmodel.isShowNoData;
                    viewmodelIsLoading = viewmodel.isLoading;
                }
                // Registration also runs with a null model: null drops the slot's listener, and a
                // new observable moves the listener to it, so only the current model's fields
                // reach onFieldChange.
                updateRegistration(0, viewmodelShowRootLayout);
                updateRegistration(1, viewmodelIsShowTabLayout);
                updateRegistration(2, viewmodelIsShowNoData);
                updateRegistration(3, viewmodelIsLoading);
                // With no model all four values stay false, so only the scroll view ends up
                // VISIBLE.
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
            this.mboundView1.setVisibility(showRootLayout ? View.VISIBLE : View.GONE);
            this.sectionTabLayout.setVisibility(isShowTabLayout ? View.VISIBLE : View.GONE);
            // Example: isShowNoData true hides the scroll view and shows the no-data text, and
            // false does the reverse; the two are never both visible.
            this.mboundView3.setVisibility(isShowNoData ? View.GONE : View.VISIBLE);
            this.mboundView7.setVisibility(isShowNoData ? View.VISIBLE : View.GONE);
            this.mboundView8.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        // The included bindings run their own pending work on every pass, after the visibilities,
        // whatever this binding's flags were.
        executeBindingsOn(yourScoreInclude);
        executeBindingsOn(answerChangesInclude);
        executeBindingsOn(qbankUsageInclude);
        executeBindingsOn(testCountInclude);
        executeBindingsOn(percentileYourScore);
        executeBindingsOn(percentileMedianScore);
        executeBindingsOn(percentileYourAvgTimeSpent);
        executeBindingsOn(percentileOthersAvgTimeSpent);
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
