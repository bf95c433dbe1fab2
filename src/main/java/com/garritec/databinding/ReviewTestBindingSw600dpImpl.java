/*
 * Binds a second layout variant of the review-test screen to a ReviewTestViewmodel, using the same
 * flow as ReviewTestBindingImpl. It maps 23 view slots, so two more text views found by id, in
 * slots 21 and 22, reach ReviewTestBinding where the other variant passes null. Dirty bits in
 * mDirtyFlags record a new view model (0x4), a loading change (0x2), a tab binding change (0x1) or
 * a full refresh (0x8). executeBindings consumes those bits to refill the expandable list and
 * recycler adapters, flip visibility between the slot 4 panel and the recycler, and finally run
 * the tab binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class ReviewTestBindingSw600dpImpl extends ReviewTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 23 must equal the slot count given to mapBindings below. The tab_layout include sits
        // inside the slot 1 view, and its binding object lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout"},
            new int[] {6},
            new int[] {com.garritec.R.layout.tab_layout});
        // Id-based slots are 5, 7 to 20, and here also 21 and 22. Slots 0 to 4 come from tagged
        // views, whose tags the constructor resets afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.filterPopupLayout, 5);
        sViewsWithIds.put(com.garritec.R.id.examSimScoreLayout, 7);
        sViewsWithIds.put(com.garritec.R.id.yourScoreLayout, 8);
        sViewsWithIds.put(com.garritec.R.id.yourScorePercentageTV, 9);
        sViewsWithIds.put(com.garritec.R.id.yourScoreTextTV, 10);
        sViewsWithIds.put(com.garritec.R.id.averageScoreLayout, 11);
        sViewsWithIds.put(com.garritec.R.id.averageScorePercentageTV, 12);
        sViewsWithIds.put(com.garritec.R.id.averageScoreTextTV, 13);
        sViewsWithIds.put(com.garritec.R.id.testHeaderLayout, 14);
        sViewsWithIds.put(com.garritec.R.id.reviewtestIndex, 15);
        sViewsWithIds.put(com.garritec.R.id.scoreTV, 16);
        sViewsWithIds.put(com.garritec.R.id.reviewTestHeader, 17);
        sViewsWithIds.put(com.garritec.R.id.mq, 18);
        sViewsWithIds.put(com.garritec.R.id.correctHeading, 19);
        sViewsWithIds.put(com.garritec.R.id.timeSpentHeading, 20);
        // These two extra ids are the only difference from the other variant's table. They fill
        // the base-class slots that stay null there.
        sViewsWithIds.put(com.garritec.R.id.topicHeading, 21);
        sViewsWithIds.put(com.garritec.R.id.subjectSystemHeading, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * mapBindings scans the view tree once and returns the 23-slot array that the private
     * constructor unpacks.
     */
    public ReviewTestBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ReviewTestBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two local observable ids, used as 0 for the tab binding and 1 for the
        // loading flag. Slots 22 and 21 are passed in the places where the other variant passes
        // null.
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
        // The tags on slots 0 to 4 were needed only during mapBindings. mboundView4 holds slot 4
        // because the base class has no field for it.
        this.expandableListView.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.reviewTesRecyclerView.setTag(null);
        this.reviewTestFrameLayout.setTag(null);
        this.reviewTestLayout.setTag(null);
        setRootTag(root);
        // This overrides the all-ones initial value of mDirtyFlags with 0x8, a bit that every mask
        // in executeBindings selects, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces all bits with 0x8 and also invalidates the nested tab
                // binding, whose work is executed from this binding's pass.
                mDirtyFlags = 0x8L;
        }
        tabLayoutMaster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any local bit is set, or else if the tab binding still has work. The lock covers
        // only the mDirtyFlags read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabLayoutMaster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.reviewTestViewmodel. A null value is stored, and a value of the
        // wrong class throws ClassCastException at the cast.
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
        // The view model is stored first and 0x4 is raised after, so the next executeBindings
        // reads the new reference. Both the data branch and the visibility branch fire for it.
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
        // Keeps the included tab binding on the same lifecycle owner.
        tabLayoutMaster.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the tab binding and case 1 the loading flag; an unknown local id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayoutMaster((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 1 :
                return onChangeReviewTestViewmodelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayoutMaster(com.garritec.databinding.TabLayoutBinding TabLayoutMaster, int fieldId) {
        // Only BR._all sets 0x1. No view update in this binding tests that bit, so its effect is
        // the unconditional executeBindingsOn call.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewTestViewmodelLoading(androidx.databinding.ObservableBoolean ReviewTestViewmodelLoading, int fieldId) {
        // Example: loading goes from false to true, giving flags 0x2. 0x2 & 0xc is 0, so the
        // adapter lists are not reset; 0x2 & 0xe is 2, so slot 4 becomes visible and the recycler
        // becomes gone.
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
            // Taking and zeroing the flags in one locked step makes any change that lands during
            // the pass schedule a new pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.ReviewTestViewmodel reviewTestViewmodel = mReviewTestViewmodel;
        java.util.List reviewTestViewmodelTestRecordDetailsFilteredQuestionList = null;
        int reviewTestViewmodelLoadingViewVISIBLEViewGONE = 0;
        boolean reviewTestViewmodelLoadingGet = false;
        com.garritec.bean.TestRecordDetails reviewTestViewmodelTestRecordDetails = null;
        java.util.Map reviewTestViewmodelExamDetailsTestRecordDetailsListMap = null;
        int reviewTestViewmodelLoadingViewVISIBLEViewGONE1 = 0;
        androidx.databinding.ObservableBoolean reviewTestViewmodelLoading = null;
        com.garritec.bean.ExamDetails reviewTestViewmodelExamDetails = null;

        // 0xe means loading, view model or full refresh; the nested 0xc test drops loading, so the
        // adapter data is refetched only for a new view model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {


            // Null checks at each step let a missing view model or nested bean yield a null list
            // or map, which is still forwarded to setData.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (reviewTestViewmodel != null) {
                        // read reviewTestViewmodel.testRecordDetails
                        reviewTestViewmodelTestRecordDetails = reviewTestViewmodel.testRecordDetails;
                        // read reviewTestViewmodel.examDetails
                        reviewTestViewmodelExamDetails = reviewTestViewmodel.examDetails;
                    }


                    if (reviewTestViewmodelTestRecordDetails != null) {
                        // read reviewTestViewmodel.testRecordDetails.filteredQuestionList
                        reviewTestViewmodelTestRecordDetailsFilteredQuestionList = reviewTestViewmodelTestRecordDetails.getFilteredQuestionList();
                    }
                    if (reviewTestViewmodelExamDetails != null) {
                        // read reviewTestViewmodel.examDetails.testRecordDetailsListMap
                        reviewTestViewmodelExamDetailsTestRecordDetailsListMap = reviewTestViewmodelExamDetails.getTestRecordDetailsListMap();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (reviewTestViewmodel != null) {
                        // read reviewTestViewmodel.loading
                        reviewTestViewmodelLoading = reviewTestViewmodel.loading;
                    }
                    // Observes the current view model's loading flag under local id 1. Repeating
                    // this on each 0xe pass moves the observation to the new flag after the view
                    // model is replaced.
                    updateRegistration(1, reviewTestViewmodelLoading);


                    // A null flag leaves reviewTestViewmodelLoadingGet false, which resolves to
                    // the not-loading visibilities.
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


                // read reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
                reviewTestViewmodelLoadingViewVISIBLEViewGONE = ((reviewTestViewmodelLoadingGet) ? (View.VISIBLE) : (View.GONE));
                // read !reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
                reviewTestViewmodelLoadingViewVISIBLEViewGONE1 = ((!reviewTestViewmodelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Static setData helpers push the map into the expandable list and the filtered
            // question list into the recycler, both only under mask 0xc.
            com.garritec.expandablelistadapters.ExamSimExampandableListAdapter.setData(this.expandableListView, reviewTestViewmodelExamDetailsTestRecordDetailsListMap);
            com.garritec.recycleradapters.ReviewTestRecyclerAdapter.setData(this.reviewTesRecyclerView, reviewTestViewmodelTestRecordDetailsFilteredQuestionList);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Slot 4 is visible exactly while loading is true, and the recycler exactly while it
            // is false, so the two are never shown together.
            this.mboundView4.setVisibility(reviewTestViewmodelLoadingViewVISIBLEViewGONE);
            this.reviewTesRecyclerView.setVisibility(reviewTestViewmodelLoadingViewVISIBLEViewGONE1);
        }
        // Executed on every pass so the included tab binding catches up, including after a change
        // that set only bit 0x1.
        executeBindingsOn(tabLayoutMaster);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabLayoutMaster
        flag 1 (0x2L): reviewTestViewmodel.loading
        flag 2 (0x4L): reviewTestViewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !reviewTestViewmodel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
