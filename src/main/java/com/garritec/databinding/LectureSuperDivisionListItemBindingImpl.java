/*
 * Concrete binding for the lecture super-division row: a pending-change mask decides which views
 * executeBindings rewrites. The mask bits are 0x1 for an isExpanded change, 0x2 for a new division
 * and 0x4 for a full invalidation. The setter and invalidateAll set their bit and request a
 * rebind. executeBindings snapshots and clears the mask under the object lock and re-registers the
 * listener on the current isExpanded observable. It then writes the division's name into
 * chapterNameTV and an up- or down-arrow string into arrowUpDownTV, touching only the views whose
 * bits are set.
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
import com.garritec.bean.LectureSuperDivision;

public class LectureSuperDivisionListItemBindingImpl extends LectureSuperDivisionListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so both lookup tables stay
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LectureSuperDivisionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array with the tagged views: index 0 is the root
        // LinearLayout, 1 the chapter name and 2 the arrow, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LectureSuperDivisionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the isExpanded observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        // initialize fields
        this.arrowUpDownTV.setTag(null);
        this.chapterNameTV.setTag(null);
        // The binding tags on the views are cleared once the views are captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind. With the initial null division, the name is cleared and the
        // arrow shows fa_down_arrow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of OR-ing into it. 0x4 alone passes both the 0x7 and
                // 0x6 tests, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id this layout does not declare returns false and is ignored.
        if (BR.lectureSuperDivision == variableId) {
            setLectureSuperDivision((com.garritec.bean.LectureSuperDivision) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLectureSuperDivision(@Nullable LectureSuperDivision LectureSuperDivision) {
        this.mLectureSuperDivision = LectureSuperDivision;
        synchronized(this) {
            // Bit 0x2 falls inside both the 0x7 and 0x6 masks, so the arrow and the name are both
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lectureSuperDivision);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLectureSuperDivisionIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureSuperDivisionIsExpanded(androidx.databinding.ObservableBoolean LectureSuperDivisionIsExpanded, int fieldId) {
        // Only BR._all, the id an ObservableBoolean reports when its value changes, marks the
        // arrow dirty. Bit 0x1 is in the 0x7 mask but not in 0x6, so the name text is left alone.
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
            // Reading and clearing the mask in one locked step means changes that arrive during
            // the bind set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lectureSuperDivisionSuperDivisionName = null;
        java.lang.String lectureSuperDivisionIsExpandedGetFaUpArrowFaDownArrow = null;
        boolean lectureSuperDivisionIsExpandedGet = false;
        com.garritec.bean.LectureSuperDivision lectureSuperDivision = mLectureSuperDivision;
        androidx.databinding.ObservableBoolean lectureSuperDivisionIsExpanded = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (lectureSuperDivision != null) {
                    // read lectureSuperDivision.isExpanded
                    lectureSuperDivisionIsExpanded = lectureSuperDivision.getIsExpanded();
                }
                // Moves the change listener to the current isExpanded observable. Passing null
                // drops the old registration, so the previous division's toggles no longer trigger
                // rebinds.
                updateRegistration(0, lectureSuperDivisionIsExpanded);


                // A null division or a null observable leaves the flag false, which selects the
                // down arrow.
                if (lectureSuperDivisionIsExpanded != null) {
                    // read lectureSuperDivision.isExpanded.get()
                    lectureSuperDivisionIsExpandedGet = lectureSuperDivisionIsExpanded.get();
                }
            // Bits 0x10 and 0x8 record whether the up or down arrow branch was chosen, matching
            // the flag mapping below.
            if((dirtyFlags & 0x7L) != 0) {
                if(lectureSuperDivisionIsExpandedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read lectureSuperDivision.isExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
                lectureSuperDivisionIsExpandedGetFaUpArrowFaDownArrow = ((lectureSuperDivisionIsExpandedGet) ? (arrowUpDownTV.getResources().getString(R.string.fa_up_arrow)) : (arrowUpDownTV.getResources().getString(R.string.fa_down_arrow)));
        }
        // Only a new division or a full invalidation (0x2 or 0x4) can change the name; an
        // isExpanded toggle alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {


                if (lectureSuperDivision != null) {
                    // read lectureSuperDivision.superDivisionName
                    lectureSuperDivisionSuperDivisionName = lectureSuperDivision.getSuperDivisionName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: toggling isExpanded from false to true yields mask 0x1, so only this
            // setText runs and the arrow switches to fa_up_arrow.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrowUpDownTV, lectureSuperDivisionIsExpandedGetFaUpArrowFaDownArrow);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterNameTV, lectureSuperDivisionSuperDivisionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lectureSuperDivision.isExpanded
        flag 1 (0x2L): lectureSuperDivision
        flag 2 (0x4L): null
        flag 3 (0x8L): lectureSuperDivision.isExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
        flag 4 (0x10L): lectureSuperDivision.isExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
    flag mapping end*/
}
