/*
 * Shows a DivisionSelectionCount as a topic row and keeps its check glyph in step with the item's
 * ObservableBoolean. Three dirty bits are used: setting the item raises one, a change of the
 * observed boolean raises another, and invalidateAll raises a third. executeBindings takes the
 * bits and refreshes only what they cover. Each pass re-registers the listener on the current
 * item's boolean, so a row given a new item stops following the old one.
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
import com.garritec.bean.DivisionSelectionCount;

/**
 * Slot 1 is the check box glyph, drawn from the topic's observed check state, so that the row
 * redraws when its system or Select All checks it. Slot 2 is the name and slot 3 the count.
 */
public class SystemWithTopicChildRowBindingImpl extends SystemWithTopicChildRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids map, every view is found through its layout tag, in slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SystemWithTopicChildRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SystemWithTopicChildRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0: divisionSelectionCount.isChecked.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed. The 0x4 bit falls inside both masks in
                // executeBindings, so the glyph, name and count are all rewritten.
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
        // A value of another type fails the cast with ClassCastException, and unknown ids return
        // false.
        if (BR.divisionSelectionCount == variableId) {
            setDivisionSelectionCount((DivisionSelectionCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDivisionSelectionCount(@Nullable DivisionSelectionCount DivisionSelectionCount) {
        this.mDivisionSelectionCount = DivisionSelectionCount;
        synchronized(this) {
            // 0x2 marks a new item. It is in both the 0x7 and 0x6 masks, so every text is
            // rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.divisionSelectionCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so other ids are ignored and return false.
                return onChangeDivisionSelectionCountIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivisionSelectionCountIsChecked(ObservableBoolean DivisionSelectionCountIsChecked, int fieldId) {
        // ObservableBoolean reports a change with BR._all, and returning true asks the base class
        // to schedule a rebind.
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
            // Copying and clearing under the lock means a toggle that arrives during this pass
            // sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        DivisionSelectionCount divisionSelectionCount = mDivisionSelectionCount;
        ObservableBoolean divisionSelectionCountIsChecked = null;
        boolean divisionSelectionCountIsCheckedGet = false;
        String divisionSelectionCountName = null;
        String divisionSelectionCountQuestionCount = null;

        // The boolean is read whenever any bit is set. With a null item or a null boolean, the
        // glyph falls back to unchecked.
        if ((dirtyFlags & 0x7L) != 0) {

                if (divisionSelectionCount != null) {
                    // read divisionSelectionCount.isChecked
                    divisionSelectionCountIsChecked = divisionSelectionCount.getIsChecked();
                }
                // Registration runs on every pass. With the same object nothing changes, with a
                // new one the old listener is removed, and with null the row stops listening.
                updateRegistration(0, divisionSelectionCountIsChecked);

                if (divisionSelectionCountIsChecked != null) {
                    // read divisionSelectionCount.isChecked.get()
                    divisionSelectionCountIsCheckedGet = divisionSelectionCountIsChecked.get();
                }
        }
        // Name and count depend only on the item, so a pure check toggle skips them: flags of 0x1
        // give 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (divisionSelectionCount != null) {
                    // read divisionSelectionCount.name
                    divisionSelectionCountName = divisionSelectionCount.getName();
                    // read String.valueOf(divisionSelectionCount.questionCount)
                    divisionSelectionCountQuestionCount = String.valueOf(divisionSelectionCount.getQuestionCount());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // read divisionSelectionCount.isChecked.get() ? @string/topic_check_all : @string/topic_check_none
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1.getResources().getString(divisionSelectionCountIsCheckedGet
                    ? R.string.topic_check_all : R.string.topic_check_none));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item both texts are set to null, which clears what a reused row showed
            // before.
            TextViewBindingAdapter.setText(this.mboundView2, divisionSelectionCountName);
            TextViewBindingAdapter.setText(this.mboundView3, divisionSelectionCountQuestionCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divisionSelectionCount.isChecked
        flag 1 (0x2L): divisionSelectionCount
        flag 2 (0x4L): null
    flag mapping end*/
}
