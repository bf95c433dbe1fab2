/*
 * Drives one view from the view model: the ProgressBar in slot 1 is VISIBLE while
 * viewmodel.isLoading holds true and GONE otherwise. Three paths lead to a pass. setViewmodel sets
 * bit 0x2, a change of the registered ObservableBoolean reaches onFieldChange and sets bit 0x1,
 * and invalidateAll sets 0x4. Each pass reads isLoading afresh, registers it in observable slot 0
 * and sets the visibility. As a result, a replaced isLoading object is followed from the next pass
 * on.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * The progress bar follows viewmodel.isLoading while the test is created and fetched.
 */
public class FragmentCreateTestMaxQuestionCountBindingImpl extends FragmentCreateTestMaxQuestionCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0, the FrameLayout root, and slot 1, the progress bar, are found through their
        // binding tags. The other six views are found by id, in slots 2 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backLinearLayout, 2);
        sViewsWithIds.put(R.id.DivisionTextView, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.maxQuestionTextView, 5);
        sViewsWithIds.put(R.id.selectNumberOfQuestionEditText, 6);
        sViewsWithIds.put(R.id.createTestButton, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentCreateTestMaxQuestionCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the progress bar and the six ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateTestMaxQuestionCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for viewmodel.isLoading. The view casts follow
        // the superclass signature, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // The root and the progress bar were found through their tags, so those tags are cleared
        // after lookup.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit tied to no variable. It lies inside the 0x7 mask, so the first
                // pass sets the visibility, which is GONE while no view model is set.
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
        // Only the viewmodel id is accepted. A value of the wrong type fails the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.GenerateTestForPerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.GenerateTestForPerformanceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself, and the next pass reads its isLoading anew.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isLoading observable. Only a whole-object notification, id BR._all,
        // counts here, and that is how ObservableBoolean reports a set. Returning true makes the
        // base class schedule a rebind.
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
            // The bits are copied and cleared under the lock. A change during the pass sets new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.GenerateTestForPerformanceViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean viewmodelIsLoadingGet = false;

        // Any of the three bits triggers the read: a new view model, a change of isLoading, or an
        // invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.isLoading;
                }
                // Registering on every pass moves the listener to the current isLoading object.
                // Passing null, when there is no view model, drops the registration.
                updateRegistration(0, viewmodelIsLoading);
                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isLoading.set(true) sets bit 0x1, and the pass reads true and shows the
            // bar. set(false) leads to GONE. A null view model or a null isLoading also gives
            // GONE, because viewmodelIsLoadingGet stays false.
            this.mboundView1.setVisibility(viewmodelIsLoadingGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
