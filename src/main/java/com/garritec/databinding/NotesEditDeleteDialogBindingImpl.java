/*
 * Concrete binding for the note-card menu. It collects the layout's views into an array once,
 * keeps the root and the title view privately, and turns qId into the title text. setQId and
 * invalidateAll only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits and writes the text only when a bit is set.
 * The constructor ends by invalidating everything, so the first pass always fills the title.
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
 * Dirty bits: 0x1 qId, 0x2 everything; the title reads "QID <qId>".
 */
public class NotesEditDeleteDialogBindingImpl extends NotesEditDeleteDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the three exposed views to slots 2 to 4 of the bindings array. Slots 0
        // and 1, the root and the title, are not looked up by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editNote, 2);
        sViewsWithIds.put(R.id.deleteNote, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public NotesEditDeleteDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, one per view index this binding uses, before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotesEditDeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, since qId is a plain String with no change callbacks. The
        // TextViews come from slots 4, 3 and 2, in the superclass order cancel, deleteNote,
        // editNote.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the all bit and schedules the first pass, so the title is written even if setQId is
        // never called. With qId still null, that pass sets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already forces every expression here, so
                // earlier bits need not be kept.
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
        // With no child bindings, only this binding's own flags decide the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets a caller set the variable by its BR id. Any other id returns false and changes
        // nothing.
        if (BR.qId == variableId) {
            setQId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQId(@Nullable java.lang.String QId) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new value. notifyPropertyChanged informs listeners of the Bindable property.
        this.mQId = QId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for change callbacks, so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one synchronized block means a setQId arriving
            // during this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qId = mQId;
        java.lang.String qIdTitle = null;

        // 0x3 covers both the qId bit and the all bit. Example: qId "1234" formats
        // R.string.notes_qid with "1234" as its argument. A null qId leaves qIdTitle null, and the
        // title is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (qId != null) {
                    // read @string/notes_qid(qId)
                    qIdTitle = mboundView1.getResources().getString(R.string.notes_qid, qId);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the read above, so qIdTitle is never written unless it was
            // just computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, qIdTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qId
        flag 1 (0x2L): null
    flag mapping end*/
}
