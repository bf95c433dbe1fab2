/*
 * Keeps a note details page in step with a Notes bean and a NotesViewModel. Setters and observed
 * fields set dirty bits, requestRebind schedules a pass, and executeBindings reads both objects
 * and updates the subject line, the read-only text and the editor. Three observable fields are
 * watched through slots 0 to 2 and re-registered on every pass, so a new note or view model moves
 * the listeners to its own fields. Edit mode swaps the read-only text for the editor, which writes
 * back through a text watcher attached on full invalidation.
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
 * Dirty bits: 0x1 note.noteForView, 0x2 note.noteForEdit, 0x4 viewmodel.isEditMode, 0x8 the
 * note, 0x10 the view model, 0x20 everything. The editor is bound both ways: what the user types
 * goes into note.noteForEdit, which the view model saves.
 */
public class NotesViewDetailsBindingImpl extends NotesViewDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all four views by the tags the layout gives them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomEditText mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit in the editor. When the note or its noteForEdit is null, the typed
        // text is dropped. Otherwise, setting the field notifies slot 1, which schedules a pass
        // that writes the same text back, and TextViewBindingAdapter.setText leaves an unchanged
        // text alone.
        @Override
        public void onChange() {
            // Inverse of note.noteForEdit.get()
            //         is note.noteForEdit.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.garritec.bean.Notes note = mNote;
            if (note != null && note.getNoteForEdit() != null) {
                note.getNoteForEdit().set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public NotesViewDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotesViewDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots (0 noteForView, 1 noteForEdit, 2 isEditMode) match the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x20 alone. Every pass tests 0x3f, so this redraws everything and also
                // re-attaches the editor's text watcher.
                mDirtyFlags = 0x20L;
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
        // Lets callers set a variable by its BR id; an unknown id leaves everything unchanged and
        // returns false.
        if (BR.note == variableId) {
            setNote((com.garritec.bean.Notes) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable com.garritec.bean.Notes Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its note changed, then schedules a pass, which
        // re-reads the note and moves the slot registrations to its fields.
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable com.garritec.viewmodel.NotesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoteNoteForView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNoteNoteForEdit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoteNoteForView(androidx.databinding.ObservableField<java.lang.String> noteNoteForView, int fieldId) {
        // ObservableField reports its own value change with BR._all. Any other id is ignored and
        // returns false, so no pass is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteNoteForEdit(androidx.databinding.ObservableField<java.lang.String> noteNoteForEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsEditMode(androidx.databinding.ObservableBoolean viewmodelIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String noteNoteForViewGet = null;
        java.lang.String noteNoteForEditGet = null;
        java.lang.String noteDivisionNames = null;
        boolean viewmodelIsEditModeGet = false;
        com.garritec.bean.Notes note = mNote;
        com.garritec.viewmodel.NotesViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> noteNoteForView = null;
        androidx.databinding.ObservableField<java.lang.String> noteNoteForEdit = null;
        androidx.databinding.ObservableBoolean viewmodelIsEditMode = null;

        // The mask 0x3f covers all six bits, so any change, even to isEditMode alone, recomputes
        // every view.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (note != null) {
                    // read note.noteForView, note.noteForEdit, note.superDivisionName, note.subDivisionName
                    noteNoteForView = note.getNoteForView();
                    noteNoteForEdit = note.getNoteForEdit();
                    // Joins the division names with a slash: super "A" and sub "B" give "A / B",
                    // while a sub that CommonUtils.isNullOrEmpty rejects gives just "A".
                    noteDivisionNames = com.garritec.util.CommonUtils.isNullOrEmpty(note.getSubDivisionName()) ? note.getSuperDivisionName() : note.getSuperDivisionName() + " / " + note.getSubDivisionName();
                }
                if (viewmodel != null) {
                    // read viewmodel.isEditMode
                    viewmodelIsEditMode = viewmodel.isEditMode;
                }
                // A null argument drops the slot's old listener, so when the note or view model
                // goes away, its old fields stop driving passes.
                updateRegistration(0, noteNoteForView);
                updateRegistration(1, noteNoteForEdit);
                updateRegistration(2, viewmodelIsEditMode);

                if (noteNoteForView != null) {
                    noteNoteForViewGet = noteNoteForView.get();
                }
                if (noteNoteForEdit != null) {
                    noteNoteForEditGet = noteNoteForEdit.get();
                }
                if (viewmodelIsEditMode != null) {
                    viewmodelIsEditModeGet = viewmodelIsEditMode.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, noteDivisionNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noteNoteForViewGet);
            // Edit mode shows the editor and hides the read-only text, and the reverse otherwise.
            // With no view model the flag stays false, so the page is read-only.
            this.mboundView2.setVisibility(((viewmodelIsEditModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noteNoteForEditGet);
            this.mboundView3.setVisibility(((viewmodelIsEditModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Only a full invalidation sets 0x20, so the watcher is attached once per invalidateAll
        // rather than on every note change.
        if ((dirtyFlags & 0x20L) != 0) {

            // The three text callbacks are null; only the inverse listener runs, feeding edits
            // into note.noteForEdit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note.noteForView
        flag 1 (0x2L): note.noteForEdit
        flag 2 (0x4L): viewmodel.isEditMode
        flag 3 (0x8L): note
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
