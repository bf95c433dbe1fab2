/*
 * Concrete reports-screen binding. It maps fifteen view slots, watches five observable flags of
 * the bound view model and turns them into visibilities on each rebind. Setting the model, any
 * change in a flag, or invalidateAll raises bits in one dirty mask. executeBindings copies and
 * clears that mask under the lock, re-registers the flag observers, reads their values and applies
 * all seven visibilities. It then runs the included tab bar's bindings.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Shows the parts of the reports screen from ReportsViewModel's flags: the whole screen once the
 * performance is loaded (isDisplayView), the search field (showSearch), the no-data message
 * (isShowNoData) or the grid, the web score report in place of the grid and its bar
 * (isWebViewVisible), and the progress bar (isLoadingVisible).
 */
public class ReportsFragmentBindingImpl extends ReportsFragmentBinding  {

    /**
     * Slots 0 to 7 are tagged views, slot 8 the included tab bar and slots 9 to 14 views found
     * only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The content (slot 1) includes the section tabs in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"tab_layout"},
            new int[] {8},
            new int[] {R.layout.tab_layout});
        // These views carry ids but no bound expressions, so mapBindings places them by id into
        // slots 9 to 14 for the fragment to use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reportTypeSelectorCapsuleLayout, 9);
        sViewsWithIds.put(R.id.searchButton, 10);
        sViewsWithIds.put(R.id.filterBtn, 11);
        sViewsWithIds.put(R.id.searchView, 12);
        sViewsWithIds.put(R.id.closeSearchButton, 13);
        sViewsWithIds.put(R.id.filterPopupView, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Content container, shown only when isDisplayView is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Grid area, hidden while the web report is shown.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * No-data message.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Progress bar driven by isLoadingVisible.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    public ReportsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array and builds the included tab binding in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReportsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields: 0 isDisplayView, 1 showSearch, 2 isWebViewVisible, 3 isShowNoData,
        // 4 isLoadingVisible.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[13]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.SearchView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garritec.databinding.TabLayoutBinding) bindings[8]
            );
        // Clears the tags used during mapping so each bound view's tag is free.
        this.cumPerformanceWebView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.performanceReportsScrollview.setTag(null);
        this.searchViewLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every visibility is set from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 stands for everything and falls within the 0x7f mask, so the next pass
                // recomputes all visibilities. The tab binding keeps its own flags, so it is
                // invalidated too.
                mDirtyFlags = 0x40L;
        }
        sectionTabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included tab binding counts.
        return sectionTabLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.ReportsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.ReportsViewModel ViewModel) {
        // The model is stored before bit 5 is raised, so the scheduled pass reads the new model.
        // Listeners on this binding are then told that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The tab binding gets the same lifecycle owner, so lifecycle-aware observers in it follow
        // the same owner.
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field marks its own bit; every bit redoes the visibilities.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: a change to isShowNoData, field 3, sets 1 << 3 = 0x8.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask together under the lock means a change arriving during this
        // pass marks a new pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.ReportsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsDisplayView = null;
        androidx.databinding.ObservableBoolean viewModelShowSearch = null;
        androidx.databinding.ObservableBoolean viewModelIsWebViewVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsShowNoData = null;
        androidx.databinding.ObservableBoolean viewModelIsLoadingVisible = null;
        boolean isDisplayView = false, showSearch = false, isWebViewVisible = false, isShowNoData = false, isLoadingVisible = false;

        // 0x7f covers bits 0 to 6, every flag this binding uses, so any dirty bit leads to the
        // full read.
        if ((dirtyFlags & 0x7fL) != 0) {
                // With no view model, every observable stays null.
                if (viewModel != null) {
                    viewModelIsDisplayView = viewModel.isDisplayView;
                    viewModelShowSearch = viewModel.showSearch;
                    viewModelIsWebViewVisible = viewModel.isWebViewVisible;
                    viewModelIsShowNoData = viewModel.isShowNoData;
                    viewModelIsLoadingVisible = viewModel.isLoadingVisible;
                }
                // Re-registering by slot drops the observer on the old observable and attaches one
                // to the current one; passing null only unregisters.
                updateRegistration(0, viewModelIsDisplayView);
                updateRegistration(1, viewModelShowSearch);
                updateRegistration(2, viewModelIsWebViewVisible);
                updateRegistration(3, viewModelIsShowNoData);
                updateRegistration(4, viewModelIsLoadingVisible);
                // With a null model all five booleans stay false: the content is GONE, the grid
                // shows, and the search field, message, web view and progress bar stay hidden.
                if (viewModel != null) {
                    // read viewModel.isDisplayView.get() etc.; a null Boolean reads as false
                    isDisplayView = java.lang.Boolean.TRUE.equals(viewModelIsDisplayView.get());
                    showSearch = viewModelShowSearch.get();
                    isWebViewVisible = viewModelIsWebViewVisible.get();
                    isShowNoData = viewModelIsShowNoData.get();
                    isLoadingVisible = viewModelIsLoadingVisible.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: isShowNoData true with isWebViewVisible false shows the message and hides
            // the scroll grid. With isWebViewVisible true, the message, grid area, scroll grid and
            // search field are all hidden and the web view shows.
            this.mboundView1.setVisibility(isDisplayView ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(isWebViewVisible ? View.GONE : View.VISIBLE);
            // The web view takes priority, so the search field stays hidden while it shows, even
            // if showSearch is true.
            this.searchViewLayout.setVisibility(showSearch && !isWebViewVisible ? View.VISIBLE : View.GONE);
            this.mboundView4.setVisibility(isShowNoData && !isWebViewVisible ? View.VISIBLE : View.GONE);
            this.performanceReportsScrollview.setVisibility(isShowNoData || isWebViewVisible ? View.GONE : View.VISIBLE);
            this.cumPerformanceWebView.setVisibility(isWebViewVisible ? View.VISIBLE : View.GONE);
            this.mboundView7.setVisibility(isLoadingVisible ? View.VISIBLE : View.GONE);
        }
        // The tab binding is contained, so its pending bindings run here, after this layout's
        // views are updated.
        executeBindingsOn(sectionTabLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDisplayView
        flag 1 (0x2L): viewModel.showSearch
        flag 2 (0x4L): viewModel.isWebViewVisible
        flag 3 (0x8L): viewModel.isShowNoData
        flag 4 (0x10L): viewModel.isLoadingVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
