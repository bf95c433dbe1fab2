/*
 * Fills the two text views of a lecture note row from the bound LectureNotes. setLectureNotes
 * stores the object, sets dirty bit 0x1 and schedules a rebind, and the constructor calls
 * invalidateAll, which sets bit 0x2, so a first pass always runs. executeBindings takes and clears
 * the bits under the lock, reads the chapter, sub-division name and notes, then writes them into
 * the views. Nothing inside the LectureNotes is observed, so later changes to its fields show only
 * after another setLectureNotes or invalidateAll.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

/**
 * Dirty bits: 0x1 the note, 0x2 everything. The note is shown as held, decoded.
 */
public class LectureNotesListItemBindingImpl extends LectureNotesListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;

    public LectureNotesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into the array, the root row at index 0 and the two
        // text views at 1 and 2, which the private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LectureNotesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is ever registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bit is replaced by 0x2, which the 0x3 mask
                // in executeBindings still matches, so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with before the constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout; a lectureNotes value of the wrong type throws ClassCastException at the cast.
        if (BR.lectureNotes == variableId) {
            setLectureNotes((com.garritec.bean.LectureNotes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLectureNotes(@Nullable com.garritec.bean.LectureNotes LectureNotes) {
        // The field is set before the dirty bit so the scheduled pass reads the new object;
        // notifyPropertyChanged informs listeners on the binding itself.
        this.mLectureNotes = LectureNotes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lectureNotes);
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
            // Reading and clearing under the same lock means a setter running during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lectureNotesChapterNumberSubDivisionName = null;
        java.lang.String lectureNotesUserNotes = null;
        com.garritec.bean.LectureNotes lectureNotes = mLectureNotes;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null note both strings stay null and are written as such. Otherwise
                // chapter 3 with sub-division "Cardiology" gives "3 Cardiology"; a null name gives
                // "3 null" by string concatenation.
                if (lectureNotes != null) {
                    // read lectureNotes.chapterNumber, lectureNotes.subDivisionName, lectureNotes.userNotes
                    lectureNotesChapterNumberSubDivisionName = lectureNotes.getChapterNumber() + " " + lectureNotes.getSubDivisionName();
                    lectureNotesUserNotes = lectureNotes.getUserNotes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written whenever any bit was set, since bits 0x1 and 0x2 together
            // cover every change this binding knows of.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lectureNotesChapterNumberSubDivisionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lectureNotesUserNotes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lectureNotes
        flag 1 (0x2L): null
    flag mapping end*/
}
