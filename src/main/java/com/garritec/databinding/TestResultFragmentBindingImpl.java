/*
 * Keeps a progress bar's visibility in step with the loading flag of a ReviewTestViewmodel, while
 * the other views are only located and handed to the base class. The constructor maps six view
 * slots, keeps the root and the progress bar, and calls invalidateAll to schedule a first bind.
 * Setting the view model, or a change in its loading flag, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the same lock and applies the
 * visibility. Every read or write of mDirtyFlags is synchronized on this.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.ReviewTestViewmodel;

/**
 * Binds the progress bar (slot 1) to reviewTestViewmodel.loading; the score views and the table
 * are found by their ids.
 */
public class TestResultFragmentBindingImpl extends TestResultFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill binding slots 2 to 5. Slots 0 and 1, the root and the progress bar, have no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.examSimScoreLayout, 2);
        sViewsWithIds.put(R.id.yourScorePercentageTV, 3);
        sViewsWithIds.put(R.id.averageScorePercentageTV, 4);
        sViewsWithIds.put(R.id.testResultScrollview, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public TestResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, which is one more than the highest slot given in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TestResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: reviewTestViewmodel.loading.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are dropped. Nothing is lost,
                // because executeBindings treats all three bits alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true whenever any bit is set, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only reviewTestViewmodel is accepted. Any other id returns false, so the caller learns
        // that the variable is not part of this layout.
        if (BR.reviewTestViewmodel == variableId) {
            setReviewTestViewmodel((ReviewTestViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewTestViewmodel(@Nullable ReviewTestViewmodel ReviewTestViewmodel) {
        this.mReviewTestViewmodel = ReviewTestViewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next bind read loading from the new model and move the
            // registration onto its flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reviewTestViewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the loading flag registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeReviewTestViewmodelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewTestViewmodelLoading(ObservableBoolean ReviewTestViewmodelLoading, int fieldId) {
        // Only a whole-object change counts. For example, loading.set(true) arrives here as
        // BR._all, sets bit 0x1, and returns true so that the base class schedules a rebind.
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
            // Taking and clearing the bits under one lock means that a change arriving during the
            // bind sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewTestViewmodel reviewTestViewmodel = mReviewTestViewmodel;
        ObservableBoolean reviewTestViewmodelLoading = null;
        boolean reviewTestViewmodelLoadingGet = false;

        // 0x7 covers all three flags, so any of them repaints the bar.
        if ((dirtyFlags & 0x7L) != 0) {
                if (reviewTestViewmodel != null) {
                    // read reviewTestViewmodel.loading
                    reviewTestViewmodelLoading = reviewTestViewmodel.loading;
                }
                // This runs on every pass with the current flag. When there is no model it passes
                // null, which drops the listener on the previous flag.
                updateRegistration(0, reviewTestViewmodelLoading);

                if (reviewTestViewmodelLoading != null) {
                    // read reviewTestViewmodel.loading.get()
                    reviewTestViewmodelLoadingGet = reviewTestViewmodelLoading.get();
                }
            // read reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
            this.mboundView1.setVisibility(reviewTestViewmodelLoadingGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewTestViewmodel.loading
        flag 1 (0x2L): reviewTestViewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
