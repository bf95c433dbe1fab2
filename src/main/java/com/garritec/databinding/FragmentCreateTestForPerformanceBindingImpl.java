/*
 * Finds the views of fragment_create_test_for_performance by id and binds nothing; executeBindings
 * only clears the dirty bits. The view model setter writes mCreateTestForPerformanceViewModel and
 * does nothing else: it sets no dirty bit, sends no property change and requests no rebind. The
 * constructor's invalidateAll marks one pass, after which hasPendingBindings is false until
 * invalidateAll is called again.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * fragment_create_test_for_performance has no expressions: CreateTestForPerformanceFragment fills
 * the pools and shows the error itself.
 */
public class FragmentCreateTestForPerformanceBindingImpl extends FragmentCreateTestForPerformanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root is found by id, in slots 1 to 10.
        sViewsWithIds.put(R.id.DivisionTextView, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.questionPoolIcon, 3);
        sViewsWithIds.put(R.id.questionPoolList, 4);
        sViewsWithIds.put(R.id.testModeInfoIcon, 5);
        sViewsWithIds.put(R.id.tutorSwitchButton, 6);
        sViewsWithIds.put(R.id.timedSwitchButton, 7);
        sViewsWithIds.put(R.id.errorIcon, 8);
        sViewsWithIds.put(R.id.errorMessage, 9);
        sViewsWithIds.put(R.id.nextButton, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateTestForPerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCreateTestForPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass signature, so timedSwitchButton takes slot 7 and
        // tutorSwitchButton slot 6. Because many views share TextView, a wrong slot here would
        // still compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was found through a binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit tied to no variable. The pass it triggers does nothing but clear
                // it.
                mDirtyFlags = 0x2L;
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
        // Only the view model id is accepted. A value of the wrong type fails the cast.
        if (BR.createTestForPerformanceViewModel == variableId) {
            setCreateTestForPerformanceViewModel((com.garritec.viewmodel.CreateTestForPerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTestForPerformanceViewModel(@Nullable com.garritec.viewmodel.CreateTestForPerformanceViewModel CreateTestForPerformanceViewModel) {
        // The value is only stored. No bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mCreateTestForPerformanceViewModel = CreateTestForPerformanceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in any slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createTestForPerformanceViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
