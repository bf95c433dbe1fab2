/*
 * Binds a Notes object to the card: the question-id label, the subject path, the note text with a
 * line limit, and an expand arrow. Two observables inside the note, isExpanded and noteForView,
 * are registered in local slots 0 and 1 during executeBindings, so toggling expansion or replacing
 * the displayed text rebinds the card without another setNote. setNote sets bit 0x4, and the next
 * pass re-reads everything and re-registers against the new note's observables. canExpanded, the
 * question index and the division names are plain reads, taken only when a pass runs.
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
 * Dirty bits: 0x1 note.isExpanded, 0x2 note.noteForView, 0x4 the note itself, 0x8 everything.
 * A collapsed note shows two lines of its text; the expand arrow shows only when the adapter
 * found the note long enough (canExpanded, set before the note is bound).
 */
public class NotesCardItemBindingImpl extends NotesCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids place view_btn in slot 5 and ellipsize_btn in slot 6; slots 0 to 4 are the root,
        // three text views and the arrow, which need no id entry.
        sViewsWithIds.put(R.id.view_btn, 5);
        sViewsWithIds.put(R.id.ellipsize_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;

    public NotesCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotesCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields for the two observables; arguments follow the base constructor's order,
        // so the arrow is slot 4, ellipsize 6 and view 5.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            );
        // Of the three public buttons only the arrow carries binding expressions, so only its tag
        // is cleared.
        this.arrowBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because the 0xf mask in executeBindings matches it
                // and every value is re-read.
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
        if (BR.note == variableId) {
            setNote((com.garritec.bean.Notes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable com.garritec.bean.Notes Note) {
        this.mNote = Note;
        synchronized(this) {
            // Registrations stay on the old note's observables until executeBindings runs; a
            // change there meanwhile still sets a bit, and the resulting pass reads the new note
            // anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 only ever holds isExpanded and slot 1 only noteForView, which is what makes these
        // casts hold.
        switch (localFieldId) {
            case 0 :
                return onChangeNoteIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNoteNoteForView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoteIsExpanded(androidx.databinding.ObservableBoolean noteIsExpanded, int fieldId) {
        // ObservableBoolean reports a set through the catch-all id; returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteNoteForView(androidx.databinding.ObservableField<java.lang.String> noteNoteForView, int fieldId) {
        // ObservableField reports set through the catch-all id too, so replacing the displayed
        // text reaches this branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        boolean noteIsExpandedGet = false;
        boolean noteCanExpanded = false;
        java.lang.String noteNoteForViewGet = null;
        java.lang.String noteQuestionIndex = null;
        java.lang.String noteDivisionNames = null;
        com.garritec.bean.Notes note = mNote;
        androidx.databinding.ObservableBoolean noteIsExpanded = null;
        androidx.databinding.ObservableField<java.lang.String> noteNoteForView = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (note != null) {
                    // read note.isExpanded, note.noteForView, note.questionIndex, note.canExpanded
                    noteIsExpanded = note.getIsExpanded();
                    noteNoteForView = note.getNoteForView();
                    // Example: a question index of 12 becomes "12" through String.valueOf and is
                    // formatted into R.string.notes_qid using the first text view's resources.
                    noteQuestionIndex = mboundView1.getResources().getString(R.string.notes_qid, java.lang.String.valueOf(note.getQuestionIndex()));
                    // When CommonUtils.isNullOrEmpty reports the sub-division name, only the
                    // super-division name is shown; otherwise both are joined, as "Medicine" and
                    // "Cardiology" giving "Medicine / Cardiology".
                    noteDivisionNames = com.garritec.util.CommonUtils.isNullOrEmpty(note.getSubDivisionName()) ? note.getSuperDivisionName() : note.getSuperDivisionName() + " / " + note.getSubDivisionName();
                    noteCanExpanded = note.getCanExpanded();
                }
                // With a null note both values are null, so these calls drop any earlier listeners
                // and the card stops reacting to the old note.
                updateRegistration(0, noteIsExpanded);
                updateRegistration(1, noteNoteForView);

                // A null observable leaves the defaults: not expanded and no text.
                if (noteIsExpanded != null) {
                    noteIsExpandedGet = noteIsExpanded.get();
                }
                if (noteNoteForView != null) {
                    noteNoteForViewGet = noteNoteForView.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, noteQuestionIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noteDivisionNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noteNoteForViewGet);
            // Expanded gives Integer.MAX_VALUE, in effect no limit; collapsed gives 2 lines.
            this.mboundView3.setMaxLines(((noteIsExpandedGet) ? (java.lang.Integer.MAX_VALUE) : (2)));
            // The arrow text follows the same flag, R.string.fa_up_arrow when expanded and
            // R.string.fa_down_arrow when collapsed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrowBtn, ((noteIsExpandedGet) ? (arrowBtn.getResources().getString(R.string.fa_up_arrow)) : (arrowBtn.getResources().getString(R.string.fa_down_arrow))));
            // canExpanded is read as a plain boolean, so changing it on a bound note shows only
            // after setNote or invalidateAll.
            this.arrowBtn.setVisibility(((noteCanExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note.isExpanded
        flag 1 (0x2L): note.noteForView
        flag 2 (0x4L): note
        flag 3 (0x8L): null
    flag mapping end*/
}
