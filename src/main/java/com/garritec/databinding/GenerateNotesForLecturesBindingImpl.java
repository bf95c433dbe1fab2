/*
 * Shows or hides the lecture-notes progress bar from the view model's loading flag, and passes
 * invalidation, pending-binding checks, the lifecycle owner and execution on to the included tab
 * row's binding. Setting the view model, or a change to loading, sets a dirty bit and schedules a
 * rebind. executeBindings then takes and clears the bits, re-registers on the current loading
 * flag, writes the bar, and finally runs the tab row's pending bindings.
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
 * Dirty bits: 0x1 the view model's loading flag, 0x2 the view model, 0x4 everything; the
 * progress bar shows while the notes load. The tab row is the included tab_layout.
 */
public class GenerateNotesForLecturesBindingImpl extends GenerateNotesForLecturesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 is the slot count. The root, at index 0, includes tab_layout, whose binding lands in
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"tab_layout"},
            new int[] {4},
            new int[] {R.layout.tab_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id; slots 0 and 1, the root and the progress bar, are found
        // by their binding tags.
        sViewsWithIds.put(R.id.generateNotesList, 2);
        sViewsWithIds.put(R.id.noNotesAvailable, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public GenerateNotesForLecturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GenerateNotesForLecturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single watched observable is the view model's loading flag, held in listener slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ExpandableListView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.databinding.TabLayoutBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Must follow super, where tabLayoutMaster is assigned; it makes the tab row a child
        // binding of this one.
        setContainedBinding(this.tabLayoutMaster);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own lies inside the 0x7 mask, so the bar's visibility is rewritten.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the tab row, so a full rebind here rewrites the included views too.
        tabLayoutMaster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tab row counts as pending here, so a caller waiting on this binding
        // also waits for the include.
        if (tabLayoutMaster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the tab row, so anything it observes follows the same
        // lifecycle.
        tabLayoutMaster.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.generateNotesForLecturesViewModel == variableId) {
            setGenerateNotesForLecturesViewModel((com.garritec.viewmodel.GenerateNotesForLecturesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGenerateNotesForLecturesViewModel(@Nullable com.garritec.viewmodel.GenerateNotesForLecturesViewModel GenerateNotesForLecturesViewModel) {
        this.mGenerateNotesForLecturesViewModel = GenerateNotesForLecturesViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so a new view model moves the listener onto its
            // loading flag and rewrites the bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.generateNotesForLecturesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is watched; any other slot returns false and schedules nothing.
                return onChangeGenerateNotesForLecturesViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenerateNotesForLecturesViewModelLoading(androidx.databinding.ObservableBoolean generateNotesForLecturesViewModelLoading, int fieldId) {
        // Only whole-object changes count, which is how ObservableBoolean reports a set.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean generateNotesForLecturesViewModelLoadingGet = false;
        com.garritec.viewmodel.GenerateNotesForLecturesViewModel generateNotesForLecturesViewModel = mGenerateNotesForLecturesViewModel;
        androidx.databinding.ObservableBoolean generateNotesForLecturesViewModelLoading = null;

        // All three dirty bits lead here, so any change re-reads the flag. A null view model or a
        // null flag leaves the value false and hides the bar.
        if ((dirtyFlags & 0x7L) != 0) {
                if (generateNotesForLecturesViewModel != null) {
                    // read generateNotesForLecturesViewModel.loading
                    generateNotesForLecturesViewModelLoading = generateNotesForLecturesViewModel.loading;
                }
                // Moves the listener onto the current view model's flag, dropping the one on the
                // previous flag, or removes it when there is no flag.
                updateRegistration(0, generateNotesForLecturesViewModelLoading);

                if (generateNotesForLecturesViewModelLoading != null) {
                    generateNotesForLecturesViewModelLoadingGet = generateNotesForLecturesViewModelLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(((generateNotesForLecturesViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Runs last, so the tab row's pending bindings execute in the same pass even when none of
        // this binding's own bits was set.
        executeBindingsOn(tabLayoutMaster);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): generateNotesForLecturesViewModel.loading
        flag 1 (0x2L): generateNotesForLecturesViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
