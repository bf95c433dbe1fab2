/*
 * Concrete row binding that copies one DownloadableFile into the checkbox and four text views of a
 * download list item. setFile, or setVariable with BR.file, stores the file, sets dirty bit 0x1
 * and requests a rebind. executeBindings later reads selection, title, size and type id from the
 * file and pushes them to the views. The type id also drives the icon and the type label through
 * CustomPopupWindowFragment's static setters.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class StudyGuideDownloadDocFileCheckboxItemBindingImpl extends StudyGuideDownloadDocFileCheckboxItemBinding
{
    /**
     * No includes and no id table; mapBindings places the row's six views without them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyGuideDownloadDocFileCheckboxItemBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 6 is the array size: slot 0 is the root, and slots 1 to 5 are the row's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StudyGuideDownloadDocFileCheckboxItemBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means the file is a plain variable, not an observed one. Changes made
        // inside a DownloadableFile after setFile show only when setFile or invalidateAll runs
        // again.
        super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[1],
            (com.garritec.customcontrol.customviews.CustomTextView) bindings[2],
            (com.garritec.customcontrol.customviews.CustomTextView) bindings[5],
            (com.garritec.customcontrol.customviews.CustomTextView) bindings[3],
            (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]);
        this.fileCheckbox.setTag(null);
        this.fileIcon.setTag(null);
        this.fileSize.setTag(null);
        this.fileTitle.setTag(null);
        this.fileType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag; executeBindings treats it the same as a
                // file change.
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
        // Returns false for any other variable id, telling the caller that the variable does not
        // belong to this layout.
        if (BR.file == variableId) {
            setFile((com.garritec.bean.DownloadableFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(@Nullable com.garritec.bean.DownloadableFile File) {
        // Stores the value before setting bit 0x1, so the next executeBindings reads the new file.
        // notifyPropertyChanged then tells this binding's listeners that BR.file changed.
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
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
            // Takes a snapshot and clears under the lock. A setFile arriving during this pass sets
            // a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileTitleInputStringFile = null;
        int fileTypeId = 0;
        boolean fileIsSelectedFile = false;
        java.lang.String fileSizeInputStringFile = null;
        com.garritec.bean.DownloadableFile file = mFile;

        // Mask 0x3 covers both the file bit and the invalidate bit. After setFile the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the row is refreshed; after invalidateAll they are 0x2,
        // giving 2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null file the defaults stay: the checkbox is unchecked, title and size
                // text are null, and type id 0 goes to the icon and type setters.
                if (file != null) {
                    // read file.isSelected
                    fileIsSelectedFile = file.isSelected();
                    // read file.title
                    fileTitleInputStringFile = file.getTitle();
                    // read file.size
                    fileSizeInputStringFile = file.getSize();
                    // read file.typeId
                    fileTypeId = file.getTypeId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fileCheckbox, fileIsSelectedFile);
            // Both static setters receive the same type id, so the icon and the type label come
            // from one value.
            com.garritec.ui.customdialogs.CustomPopupWindowFragment.setFileTypeIcon(this.fileIcon, fileTypeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSize, fileSizeInputStringFile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileTitle, fileTitleInputStringFile);
            com.garritec.ui.customdialogs.CustomPopupWindowFragment.setFileType(this.fileType, fileTypeId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
        flag mapping end*/
}
