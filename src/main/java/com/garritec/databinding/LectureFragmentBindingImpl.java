/*
 * Keeps the lecture page's views in step with a LectureViewModel and its five observables.
 * setViewModel, or a change reported through onFieldChange, sets a bit in mDirtyFlags and
 * schedules a pass. executeBindings then takes and clears the bits, moves the listeners to the
 * current model's observables, reads their values, and writes the header text, the search result
 * count and the visibility of the progress bar and three sections. Any set bit refreshes every
 * bound view, so one observable change rewrites all six. mDirtyFlags is read and changed only
 * under the binding's own lock, because changes can be reported on a thread other than the one
 * running the pass.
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
 * Dirty bits: 0x1 viewModel.loading, 0x2 viewModel.isVideoInFullScreen, 0x4
 * viewModel.isHtmlAvailable, 0x8 viewModel.numberOfSearchResults, 0x10 viewModel.lecture, 0x20 the
 * view model, 0x40 everything. The video in full screen hides the document and the notes; the
 * document and its search show when the lecture has a document.
 */
public class LectureFragmentBindingImpl extends LectureFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views 7 to 11 are found by id and no expression writes them; indexes 0 to 6 are the
        // views found by their layout tags.
        sViewsWithIds.put(R.id.fullScreenButton, 7);
        sViewsWithIds.put(R.id.notesEditText, 8);
        sViewsWithIds.put(R.id.saveNotesButton, 9);
        sViewsWithIds.put(R.id.searchView, 10);
        sViewsWithIds.put(R.id.videoView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the header, mboundView2 is the progress bar, mboundView3 the section
     * hidden in full screen, mboundView4 the search section, and mboundView5 the search result
     * count; only executeBindings writes them.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView5;

    public LectureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, five tagged views, the tagged web view and five views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LectureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field per watched observable: 0 loading, 1 isVideoInFullScreen, 2
        // isHtmlAvailable, 3 numberOfSearchResults and 4 lecture. These ids must match both
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.webkit.WebView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[10]
            , (android.widget.VideoView) bindings[11]
            );
        // Clears the layout's marker tags once the views are placed, so each view's tag is left
        // free for other code.
        this.documentWebView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views start from the model's state, or from the
        // null-model defaults if no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the everything bit covers all the others and
                // earlier bits need not be kept.
                mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is known; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.LectureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garritec.viewmodel.LectureViewModel ViewModel) {
        // The reference is stored before the bit is set under the lock, so a pass that sees 0x20
        // also sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on the binding itself that viewModel changed, before the pass is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration was given, and each case casts to the
        // observable type stored in that slot. An unknown slot returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsVideoInFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsHtmlAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelNumberOfSearchResults((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLecture((androidx.databinding.ObservableField<com.garritec.bean.Lecture>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean viewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableBoolean.set reports, marks loading
        // dirty; returning true makes the library schedule a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideoInFullScreen(androidx.databinding.ObservableBoolean viewModelIsVideoInFullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHtmlAvailable(androidx.databinding.ObservableBoolean viewModelIsHtmlAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfSearchResults(androidx.databinding.ObservableField<java.lang.String> viewModelNumberOfSearchResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLecture(androidx.databinding.ObservableField<com.garritec.bean.Lecture> viewModelLecture, int fieldId) {
        // ObservableField.set reports BR._all only when the new value differs, so putting a
        // different Lecture marks the header dirty. Setting the same object again, or changing
        // fields inside it, reports nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change during the rest
            // of the pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        boolean viewModelIsVideoInFullScreenGet = false;
        boolean viewModelIsHtmlAvailableGet = false;
        java.lang.String viewModelNumberOfSearchResultsGet = null;
        java.lang.String viewModelLectureChapterNumberTitle = null;
        com.garritec.viewmodel.LectureViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelIsVideoInFullScreen = null;
        androidx.databinding.ObservableBoolean viewModelIsHtmlAvailable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumberOfSearchResults = null;
        androidx.databinding.ObservableField<com.garritec.bean.Lecture> viewModelLecture = null;

        // 0x7f covers all seven bits, so any pending change rereads every value; the defaults
        // above (false and null) stand when the model is null.
        if ((dirtyFlags & 0x7fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading, .isVideoInFullScreen, .isHtmlAvailable, .numberOfSearchResults, .lecture
                    viewModelLoading = viewModel.loading;
                    viewModelIsVideoInFullScreen = viewModel.isVideoInFullScreen;
                    viewModelIsHtmlAvailable = viewModel.isHtmlAvailable;
                    viewModelNumberOfSearchResults = viewModel.numberOfSearchResults;
                    viewModelLecture = viewModel.lecture;
                }
                // Registering each slot, even with null, moves the listener from the old model's
                // observable to the new one; with a null model all five listeners are dropped.
                updateRegistration(0, viewModelLoading);
                updateRegistration(1, viewModelIsVideoInFullScreen);
                updateRegistration(2, viewModelIsHtmlAvailable);
                updateRegistration(3, viewModelNumberOfSearchResults);
                updateRegistration(4, viewModelLecture);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if (viewModelIsVideoInFullScreen != null) {
                    viewModelIsVideoInFullScreenGet = viewModelIsVideoInFullScreen.get();
                }
                if (viewModelIsHtmlAvailable != null) {
                    viewModelIsHtmlAvailableGet = viewModelIsHtmlAvailable.get();
                }
                if (viewModelNumberOfSearchResults != null) {
                    viewModelNumberOfSearchResultsGet = viewModelNumberOfSearchResults.get();
                }
                // Example: chapter number "3" and title "Cardiology" give the header "3
                // Cardiology". With no lecture the header is set to null, which shows no text.
                if (viewModelLecture != null && viewModelLecture.get() != null) {
                    // read viewModel.lecture.get().chapterNumber + " " + viewModel.lecture.get().title
                    viewModelLectureChapterNumberTitle = viewModelLecture.get().getChapterNumber() + " " + viewModelLecture.get().getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLectureChapterNumberTitle);
            // Example: loading true shows the progress bar; false gives GONE, so the bar also
            // takes no layout space.
            this.mboundView2.setVisibility(((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // With a null model full screen reads false, so this section shows.
            this.mboundView3.setVisibility(((viewModelIsVideoInFullScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // The search section and the web view below test the same flag, so they always show or
            // hide together.
            this.mboundView4.setVisibility(((viewModelIsHtmlAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNumberOfSearchResultsGet);
            this.documentWebView.setVisibility(((viewModelIsHtmlAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.isVideoInFullScreen
        flag 2 (0x4L): viewModel.isHtmlAvailable
        flag 3 (0x8L): viewModel.numberOfSearchResults
        flag 4 (0x10L): viewModel.lecture
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
