/*
 * Binds a second variant of the review-test layout to a ReviewTestViewmodel, using the same
 * 23-slot mapping and dirty-bit scheme as ReviewTestBindingSw600dpPortImpl. Construction maps the
 * view tree, hands the named views to ReviewTestBinding, keeps the slot-4 LinearLayout and queues
 * a full first pass. Setters and change callbacks set bits in mDirtyFlags under the object's
 * monitor. executeBindings takes the bits and loads the question list and record map into the two
 * adapters when the view model changed. It then sets the recycler and slot-4 visibilities from the
 * loading flag and runs the included tab layout binding, which also shares invalidation, pending
 * checks and the lifecycle owner.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class ReviewTestBindingSw720dpImpl extends ReviewTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 contains an include of tab_layout whose binding is stored in slot 6; the table
        // holds 23 entries, the same count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
                new String[] {"tab_layout"},
                new int[] {6},
                new int[] { R.layout.tab_layout});
        // Expression-free views with ids are pinned to slots 5 and 7 to 22, while slots 0 to 4
        // come from the binding tags of views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterPopupLayout, 5);
        sViewsWithIds.put(R.id.examSimScoreLayout, 7);
        sViewsWithIds.put(R.id.yourScoreLayout, 8);
        sViewsWithIds.put(R.id.yourScorePercentageTV, 9);
        sViewsWithIds.put(R.id.yourScoreTextTV, 10);
        sViewsWithIds.put(R.id.averageScoreLayout, 11);
        sViewsWithIds.put(R.id.averageScorePercentageTV, 12);
        sViewsWithIds.put(R.id.averageScoreTextTV, 13);
        sViewsWithIds.put(R.id.testHeaderLayout, 14);
        sViewsWithIds.put(R.id.reviewtestIndex, 15);
        sViewsWithIds.put(R.id.scoreTV, 16);
        sViewsWithIds.put(R.id.reviewTestHeader, 17);
        sViewsWithIds.put(R.id.mq, 18);
        sViewsWithIds.put(R.id.correctHeading, 19);
        sViewsWithIds.put(R.id.timeSpentHeading, 20);
        sViewsWithIds.put(R.id.topicHeading, 21);
        sViewsWithIds.put(R.id.subjectSystemHeading, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // runtime
    private long mDirtyFlags = -1L;

    public ReviewTestBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ReviewTestBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields are declared: index 0 for the tab layout binding and index 1 for the
        // loading flag, the two cases handled by onFieldChange. Slot 4 has no superclass field and
        // is held in mboundView4.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ExpandableListView) bindings[2]
            , (android.view.View) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.databinding.TabLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            );
        // Drops the tags that mapBindings relied on to locate these views.
        this.expandableListView.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.reviewTesRecyclerView.setTag(null);
        this.reviewTestFrameLayout.setTag(null);
        this.reviewTestLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 initial flags with the full-refresh bit and schedules the first
        // binding pass, so the views take default state even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies both masks used by executeBindings (0x8 & 0xe and 0x8 & 0xc are
                // nonzero), triggering the complete rebind; plain assignment is enough because
                // that pass includes whatever earlier bits asked for.
                mDirtyFlags = 0x8L;
        }
        // The tab layout is fully invalidated as well, since it is rebound at the end of every
        // pass.
        tabLayoutMaster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also makes this binding pending.
        if (tabLayoutMaster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids yield false without side effects; an object that is not a
        // ReviewTestViewmodel throws ClassCastException on the cast.
        if (BR.reviewTestViewmodel == variableId) {
            setReviewTestViewmodel((com.garritec.viewmodel.ReviewTestViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewTestViewmodel(@Nullable com.garritec.viewmodel.ReviewTestViewmodel ReviewTestViewmodel) {
        // May be null, in which case adapters get null data and loading reads as false. 0x4 & 0xc
        // = 0x4, so replacing the view model reloads both adapters as well as the visibilities.
        this.mReviewTestViewmodel = ReviewTestViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.reviewTestViewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabLayoutMaster.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a dirty bit was set, which leads to a rebind; other slot ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayoutMaster((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 1 :
                return onChangeReviewTestViewmodelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayoutMaster(com.garritec.databinding.TabLayoutBinding TabLayoutMaster, int fieldId) {
        // A change is recorded only when the whole object is reported (BR._all).
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This bit falls outside 0xe and 0xc, so no view in this class reacts; the
                    // included binding rebinds through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewTestViewmodelLoading(androidx.databinding.ObservableBoolean ReviewTestViewmodelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 passes 0xe but not 0xc, so toggling loading changes only visibilities
                    // and leaves the adapters alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and reset atomically, so an update landing mid-pass sets new bits and
        // schedules another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List reviewTestViewmodelTestRecordDetailsFilteredQuestionList = null;
        com.garritec.bean.TestRecordDetails reviewTestViewmodelTestRecordDetails = null;
        com.garritec.viewmodel.ReviewTestViewmodel reviewTestViewmodel = mReviewTestViewmodel;
        boolean reviewTestViewmodelLoadingGet = false;
        java.util.Map reviewTestViewmodelExamDetailsTestRecordDetailsListMap = null;
        int mboundView4Visibility = 0;
        androidx.databinding.ObservableBoolean reviewTestViewmodelLoading = null;
        int reviewTesRecyclerViewVisibility = 0;
        com.garritec.bean.ExamDetails reviewTestViewmodelExamDetails = null;

        // Entered for bits 1, 2 or 3: loading toggled, view model set, or full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {


            // Data references are re-read only for bits 2 and 3, never for a loading toggle alone.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (reviewTestViewmodel != null) {
                        // read reviewTestViewmodel.testRecordDetails
                        reviewTestViewmodelTestRecordDetails = reviewTestViewmodel.testRecordDetails;
                        // read reviewTestViewmodel.examDetails
                        reviewTestViewmodelExamDetails = reviewTestViewmodel.examDetails;
                    }


                    // Null test record or exam details produce a null list or map rather than a
                    // failure.
                    if (reviewTestViewmodelTestRecordDetails != null) {
                        // read reviewTestViewmodel.testRecordDetails.getFilteredQuestionList()
                        reviewTestViewmodelTestRecordDetailsFilteredQuestionList = reviewTestViewmodelTestRecordDetails.getFilteredQuestionList();
                    }
                    if (reviewTestViewmodelExamDetails != null) {
                        // read reviewTestViewmodel.examDetails.getTestRecordDetailsListMap()
                        reviewTestViewmodelExamDetailsTestRecordDetailsListMap = reviewTestViewmodelExamDetails.getTestRecordDetailsListMap();
                    }
            }
            if (reviewTestViewmodel != null) {
                // read reviewTestViewmodel.loading
                reviewTestViewmodelLoading = reviewTestViewmodel.loading;
            }
            // Moves observation slot 1 onto the loading object of the current view model so the
            // old one stops triggering rebinds; a null value unregisters the slot.
            updateRegistration(1, reviewTestViewmodelLoading);


            // Missing view model or loading object keeps the flag false, so the recycler shows and
            // slot 4 hides.
            if (reviewTestViewmodelLoading != null) {
                // read reviewTestViewmodel.loading.get()
                reviewTestViewmodelLoadingGet = reviewTestViewmodelLoading.get();
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(reviewTestViewmodelLoadingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read reviewTestViewmodel.loading.get() ? View.GONE : View.VISIBLE
                reviewTesRecyclerViewVisibility = ((reviewTestViewmodelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
                mboundView4Visibility = ((reviewTestViewmodelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapters get the list and map exactly as read, possibly null.
            com.garritec.expandablelistadapters.ExamSimExampandableListAdapter.setData(this.expandableListView, reviewTestViewmodelExamDetailsTestRecordDetailsListMap);
            com.garritec.recycleradapters.ReviewTestRecyclerAdapter.setData(this.reviewTesRecyclerView, reviewTestViewmodelTestRecordDetailsFilteredQuestionList);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The two views swap: loading true means slot 4 VISIBLE and recycler GONE, and false
            // means the opposite.
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.reviewTesRecyclerView.setVisibility(reviewTesRecyclerViewVisibility);
        }
        // Always executed, whatever the dirty bits, once this binding's own views are updated.
        executeBindingsOn(tabLayoutMaster);
    }
    /* flag mapping
        flag 0 (0x1L): tabLayoutMaster
        flag 1 (0x2L): reviewTestViewmodel.loading
        flag 2 (0x4L): reviewTestViewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): reviewTestViewmodel.loading.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): reviewTestViewmodel.loading.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
