/*
 * Concrete binding for the list header: it maps six view slots, passes them to
 * ReviewTestListHeaderBinding and shows noResultsFoundTV only while isFoundResults is false.
 * setIsFoundResults marks a dirty bit and queues a rebind, and executeBindings clears the bits and
 * applies the visibility. No observable fields are registered, so only the setter or invalidateAll
 * cause rebinding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class ReviewTestListHeaderBindingImpl extends ReviewTestListHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are plain id-bearing views; slot 0, the root LinearLayout, and slot 1,
        // noResultsFoundTV, are found through their binding tags, which is why only those two get
        // setTag(null) later. subjectSystemHeading has no slot and is passed as null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reviewTestHeader, 2);
        sViewsWithIds.put(R.id.mq, 3);
        sViewsWithIds.put(R.id.correctHeading, 4);
        sViewsWithIds.put(R.id.timeSpentHeading, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public ReviewTestListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReviewTestListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noResultsFoundTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks full invalidation and passes the 0x3 test in executeBindings, just
                // like the value bit 0x1.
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
        if (BR.isFoundResults == variableId) {
            // Unboxes the Boolean; a null variable throws NullPointerException here.
            setIsFoundResults((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFoundResults(boolean IsFoundResults) {
        // Setting the same value again still marks the binding dirty and rebinds.
        this.mIsFoundResults = IsFoundResults;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFoundResults);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFoundResults = mIsFoundResults;
        int noResultsFoundTVIsFoundResultsViewGONEViewVISIBLE = 0;

        // Example: isFoundResults true gives GONE and false gives VISIBLE, so the no-results text
        // appears only when nothing was found.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isFoundResults) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isFoundResults ? View.GONE : View.VISIBLE
                noResultsFoundTVIsFoundResultsViewGONEViewVISIBLE = ((isFoundResults) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.noResultsFoundTV.setVisibility(noResultsFoundTVIsFoundResultsViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isFoundResults
        flag 1 (0x2L): null
        flag 2 (0x4L): isFoundResults ? View.GONE : View.VISIBLE
        flag 3 (0x8L): isFoundResults ? View.GONE : View.VISIBLE
    flag mapping end*/
}
