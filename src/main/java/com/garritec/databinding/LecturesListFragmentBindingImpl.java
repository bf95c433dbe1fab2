/*
 * Shows or hides the progress bar from the view model's loading ObservableBoolean. Two things
 * start a pass: setLecturesListViewModel sets bit 0x2, and a change in the observed loading flag
 * sets bit 0x1 through onFieldChange. Each executeBindings reads loading from the current view
 * model and re-registers local slot 0 to it, so the binding follows whichever ObservableBoolean
 * the view model holds at that time. The list and empty-text views are only located by id and get
 * no expressions.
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
 * progress bar shows while the list loads or a download runs.
 */
public class LecturesListFragmentBindingImpl extends LecturesListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list and the empty text are located by id into slots 2 and 3; slots 0 and 1, the
        // root and the progress bar, need no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandableListView, 2);
        sViewsWithIds.put(R.id.noLecturesAvailable, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public LecturesListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root FrameLayout, 1 the progress bar, 2 the list and 3 the empty text,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LecturesListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the registration on the view model's loading flag.
        super(bindingComponent, root, 1
            , (android.widget.ExpandableListView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because the 0x7 mask in executeBindings matches it
                // and re-reads everything.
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
        if (BR.lecturesListViewModel == variableId) {
            setLecturesListViewModel((com.garritec.viewmodel.LecturesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLecturesListViewModel(@Nullable com.garritec.viewmodel.LecturesListViewModel LecturesListViewModel) {
        this.mLecturesListViewModel = LecturesListViewModel;
        synchronized(this) {
            // No registration happens here; it moves to the new view model's loading flag only
            // when executeBindings runs, so until then the old flag's changes can still schedule a
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lecturesListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false, meaning no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLecturesListViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLecturesListViewModelLoading(androidx.databinding.ObservableBoolean lecturesListViewModelLoading, int fieldId) {
        // ObservableBoolean reports a set through the catch-all id, so this branch is the one
        // taken when loading changes; returning true makes the base class schedule a rebind.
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
        boolean lecturesListViewModelLoadingGet = false;
        com.garritec.viewmodel.LecturesListViewModel lecturesListViewModel = mLecturesListViewModel;
        androidx.databinding.ObservableBoolean lecturesListViewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (lecturesListViewModel != null) {
                    // read lecturesListViewModel.loading
                    lecturesListViewModelLoading = lecturesListViewModel.loading;
                }
                // Registering null, when the view model or its flag is null, drops the old
                // listener so a replaced flag no longer triggers passes.
                updateRegistration(0, lecturesListViewModelLoading);

                // Example: with a null view model, loading stays null, the read value stays false,
                // and the bar below is set to GONE.
                if (lecturesListViewModelLoading != null) {
                    lecturesListViewModelLoadingGet = lecturesListViewModelLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE rather than INVISIBLE, so the bar takes no space in the FrameLayout while
            // hidden.
            this.mboundView1.setVisibility(((lecturesListViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lecturesListViewModel.loading
        flag 1 (0x2L): lecturesListViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
