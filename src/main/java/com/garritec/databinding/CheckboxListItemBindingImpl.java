/*
 * Turns the four row values into view state on the next rebind. Each setter stores its value, ORs
 * one bit into mDirtyFlags under the object's lock, notifies listeners of the property and asks
 * for a rebind. Later, executeBindings takes and clears the flags in one locked step. It then
 * updates only the views whose own bit, or the 0x10 invalidate-all bit, is set.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;

/**
 * Binds mainText to the name (slot 1), number to dataText and isChecked to the check box; with
 * isSmallTextSizeAndSpacing the name is 14sp and the row tighter, else 16sp.
 */
public class CheckboxListItemBindingImpl extends CheckboxListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // checkbox maps to slot 2 and dataText to slot 3. Slots 0 and 1, the root and the name
        // text, have no id entry here but are still filled in by mapBindings.
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.dataText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public CheckboxListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckboxListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x10 is part of every mask
                // in executeBindings, so the next pass rewrites all four views.
                mDirtyFlags = 0x10L;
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
        if (BR.isChecked == variableId) {
            // Unboxing throws if variable is null or not a Boolean, while the String cases below
            // accept null.
            setIsChecked((Boolean) variable);
        }
        else if (BR.isSmallTextSizeAndSpacing == variableId) {
            setIsSmallTextSizeAndSpacing((Boolean) variable);
        }
        else if (BR.mainText == variableId) {
            setMainText((String) variable);
        }
        else if (BR.number == variableId) {
            setNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            // 0x1 pairs with mask 0x11, so only the check box is updated on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    public void setIsSmallTextSizeAndSpacing(boolean IsSmallTextSizeAndSpacing) {
        this.mIsSmallTextSizeAndSpacing = IsSmallTextSizeAndSpacing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSmallTextSizeAndSpacing);
        // The property is notified before the rebind, so observers of this binding read the new
        // value through the getter.
        super.requestRebind();
    }

    @Override
    public void setMainText(@Nullable String MainText) {
        this.mMainText = MainText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainText);
        super.requestRebind();
    }

    @Override
    public void setNumber(@Nullable String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked block. A setter that runs during the
            // rest of this method therefore sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 0x10 and all four masks match. After only
        // setMainText, it is 0x4 and only the 0x14 branch runs.
        if ((dirtyFlags & 0x11L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, mIsChecked);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read isSmallTextSizeAndSpacing ? 14 : 16
            this.mboundView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, mIsSmallTextSizeAndSpacing ? 14 : 16);
            // Text size and padding both follow the same flag. The padding is a dimension resource
            // in pixels and is applied to all four sides of the root.
            int padding = mboundView0.getResources().getDimensionPixelSize(mIsSmallTextSizeAndSpacing ? R.dimen.checkbox_list_item_small_padding : R.dimen.checkbox_list_item_padding);
            this.mboundView0.setPadding(padding, padding, padding, padding);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mMainText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.dataText, mNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isChecked
        flag 1 (0x2L): isSmallTextSizeAndSpacing
        flag 2 (0x4L): mainText
        flag 3 (0x8L): number
        flag 4 (0x10L): null
    flag mapping end*/
}
