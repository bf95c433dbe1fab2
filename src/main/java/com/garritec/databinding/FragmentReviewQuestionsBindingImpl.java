/*
 * Fills the review-questions views from the view model and keeps them current. The constructor
 * maps the inflated views by slot, then a bitmask in mDirtyFlags records what changed. Setting the
 * view model, or a change to one of its two watched booleans, sets a bit and schedules
 * executeBindings through requestRebind. executeBindings takes the mask and clears it under the
 * lock, moves the listeners onto the current booleans and rewrites only the views whose masks
 * overlap the taken bits. The division name is read on each rebind but is not watched, so it
 * refreshes only when the view model is set again or everything is invalidated.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.ReviewQuestionsViewModel;

/**
 * Binds the division's name (slot 1) to viewModel.performanceDiv, the message that no pool is
 * chosen (slot 2) to viewModel.showErrorMessage and the progress bar (slot 3) to
 * viewModel.isLoading.
 */
public class FragmentReviewQuestionsBindingImpl extends FragmentReviewQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the views the base class exposes to slots 4 to 7 of the array that
        // mapBindings fills; slots 0 to 3 hold the root and the three bound views, which are found
        // by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.questionModeInfoIcon, 5);
        sViewsWithIds.put(R.id.questionPoolLayout, 6);
        sViewsWithIds.put(R.id.reviewButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentReviewQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReviewQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: viewModel.showErrorMessage and viewModel.isLoading.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // A full first bind, so the views show the view model's state, or the empty defaults when
        // there is none, before any change is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 on its own overlaps all three masks in
                // executeBindings (0xc, 0xd and 0xe), so every bound view is rewritten.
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
        if (BR.viewModel == variableId) {
            setViewModel((ReviewQuestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReviewQuestionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, so a new view model rewrites the name and both
            // visibilities and moves the listeners onto its booleans.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // Field 0 sets 0x1 and field 1 sets 0x2. Returning true makes the base
                            // class schedule a rebind. A change reported with any field id other
                            // than BR._all is ignored, and ObservableBoolean reports its sets as
                            // BR._all.
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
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
        ReviewQuestionsViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShowErrorMessage = null;
        ObservableBoolean viewModelIsLoading = null;
        String viewModelPerformanceDivDivName = null;

        if (viewModel != null) {
            // read viewModel.showErrorMessage, viewModel.isLoading
            viewModelShowErrorMessage = viewModel.showErrorMessage;
            viewModelIsLoading = viewModel.isLoading;
            if (viewModel.performanceDiv != null) {
                // read viewModel.performanceDiv.divName
                viewModelPerformanceDivDivName = viewModel.performanceDiv.getDivName();
            }
        }
        // These calls run on every rebind, even with a null view model. Each drops the listener
        // from the previous boolean and attaches it to the current one, so a replaced view model
        // stops driving these views.
        updateRegistration(0, viewModelShowErrorMessage);
        updateRegistration(1, viewModelIsLoading);
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPerformanceDivDivName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xd is 0x1 + 0x4 + 0x8, so the error text is redone when showErrorMessage
            // changes, when the view model is set, or on full invalidation. A null view model or a
            // null flag hides the text.
            this.mboundView2.setVisibility(viewModelShowErrorMessage != null && viewModelShowErrorMessage.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(viewModelIsLoading != null && viewModelIsLoading.get() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showErrorMessage
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
