/*
 * Fills one lecture row from a Lecture: its chapter number, its title and the download control's
 * label. setLecture sets the lecture bit and schedules a pass, and executeBindings takes the bits
 * under the lock and rewrites all three texts. The Lecture's own fields are not observed, so the
 * row changes only after setLecture or invalidateAll.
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
 * Dirty bits: 0x1 the lecture, 0x2 everything. The download control reads Locked for a locked
 * lecture, else Downloaded or Download.
 */
public class LectureListItemBindingImpl extends LectureListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: all four views, the download control included, are found by their layout
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;

    public LectureListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LectureListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        // Clears the marker tags once the views are placed, so no view in the row keeps a layout
        // tag.
        this.downloadLecture.setTag(null);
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
                // The everything bit makes the first pass write all three texts even before any
                // lecture is set.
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
        // Any other variable id returns false and is ignored.
        if (BR.lecture == variableId) {
            setLecture((com.garritec.bean.Lecture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing the same object again still sets the bit and rewrites the row.
     */
    public void setLecture(@Nullable com.garritec.bean.Lecture Lecture) {
        this.mLecture = Lecture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lecture);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so the library never reports a field change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lectureChapterNumber = null;
        java.lang.String lectureTitle = null;
        java.lang.String lectureLockedOrDownloaded = null;
        com.garritec.bean.Lecture lecture = mLecture;

        // Either bit refreshes the whole row; with a null lecture all three texts are set to null,
        // which blanks a row that showed an earlier lecture.
        if ((dirtyFlags & 0x3L) != 0) {
                if (lecture != null) {
                    // read lecture.chapterNumber, lecture.title, lecture.locked, lecture.downLoaded
                    lectureChapterNumber = lecture.getChapterNumber();
                    lectureTitle = lecture.getTitle();
                    // Locked is tested first, so a lecture that is both locked and downloaded
                    // reads lecture_locked. An unlocked, downloaded lecture gives
                    // lecture_downloaded, and an unlocked one not downloaded gives
                    // lecture_download. The string comes from the control's own resources, so it
                    // follows that view's configuration.
                    lectureLockedOrDownloaded = downloadLecture.getResources().getString(((lecture.isLocked()) ? (R.string.lecture_locked) : ((lecture.isDownLoaded()) ? (R.string.lecture_downloaded) : (R.string.lecture_download))));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lectureChapterNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lectureTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadLecture, lectureLockedOrDownloaded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lecture
        flag 1 (0x2L): null
    flag mapping end*/
}
