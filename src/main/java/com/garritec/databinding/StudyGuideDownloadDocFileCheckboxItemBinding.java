/*
 * Abstract binding for the study_guide_download_doc_file_checkbox_item layout. It holds the
 * checkbox and four text views of one downloadable-file row, plus the DownloadableFile variable
 * that fills them. A subclass implements setFile to store the variable and schedule a rebind, and
 * getFile reads the stored value back. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default binding component
 * when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.DownloadableFile;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyGuideDownloadDocFileCheckboxItemBinding extends ViewDataBinding
{
    @NonNull
    public final CheckBox fileCheckbox;
    @NonNull
    public final CustomTextView fileIcon;
    @NonNull
    public final CustomTextView fileSize;
    @NonNull
    public final CustomTextView fileTitle;
    @NonNull
    public final CustomTextView fileType;
    /**
     * Bindable variable written by setFile; it is null until set, so readers must handle null.
     */
    @Bindable
    protected DownloadableFile mFile;

    protected StudyGuideDownloadDocFileCheckboxItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox fileCheckbox, CustomTextView fileIcon,
        CustomTextView fileSize, CustomTextView fileTitle, CustomTextView fileType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileCheckbox = fileCheckbox;
        this.fileIcon = fileIcon;
        this.fileSize = fileSize;
        this.fileTitle = fileTitle;
        this.fileType = fileType;
    }

    /**
     * Implementations must store the value in mFile and request a rebind, so the row's views
     * follow the new file.
     */
    public abstract void setFile(@Nullable DownloadableFile File);

    @Nullable
    public DownloadableFile getFile() {
        return mFile;
    }

    /**
     * Inflates with no parent and without attaching, using the default component. In a list
     * adapter, the three-argument form with the parent and false keeps the row's layout
     * parameters.
     */
    @NonNull
    public static StudyGuideDownloadDocFileCheckboxItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyGuideDownloadDocFileCheckboxItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StudyGuideDownloadDocFileCheckboxItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<StudyGuideDownloadDocFileCheckboxItemBinding>inflateInternal(inflater, R.layout.study_guide_download_doc_file_checkbox_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StudyGuideDownloadDocFileCheckboxItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StudyGuideDownloadDocFileCheckboxItemBinding>inflateInternal(inflater, R.layout.study_guide_download_doc_file_checkbox_item, null, false, component);
    }

    @NonNull
    public static StudyGuideDownloadDocFileCheckboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StudyGuideDownloadDocFileCheckboxItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the base binding created for the row layout to this type.
        return (StudyGuideDownloadDocFileCheckboxItemBinding)bind(component, view, R.layout.study_guide_download_doc_file_checkbox_item);
    }
}
