/*
 * Binds one variant of the review-test screen layout to a ReviewTestViewmodel. The constructor
 * maps the inflated view tree into 23 slots, passes the named views to ReviewTestBinding, keeps
 * the slot-4 LinearLayout for itself and schedules a first full binding. Setters and observable
 * callbacks OR bits into mDirtyFlags under the object's monitor. executeBindings takes and clears
 * those bits, reads the view model's test records, exam details and loading flag, and feeds the
 * two list adapters. It then swaps visibility between the recycler view and the slot-4 container
 * and finally runs the included tab layout binding, to which invalidation, pending checks and the
 * lifecycle owner are also forwarded.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class ReviewTestBindingSw600dpPortImpl extends ReviewTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layouts table says the view in slot 1 holds an include of tab_layout whose
        // binding lands in slot 6; its size, 23, must equal the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
                new String[] {"tab_layout"},
                new int[] {6},
                new int[] { R.layout.tab_layout});
        // Views with ids but no expressions get fixed slots 5 and 7 to 22; slots 0 to 4 are
        // located through the binding tags on views that have expressions.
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

    public ReviewTestBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ReviewTestBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the included tab layout binding
        // and slot 1 for the loading ObservableBoolean, matching onFieldChange. Slot 4 is not
        // passed up and is kept only in mboundView4.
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
        // Removes the tags mapBindings used to find the bound views.
        this.expandableListView.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.reviewTesRecyclerView.setTag(null);
        this.reviewTestFrameLayout.setTag(null);
        this.reviewTestLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and queues the first
        // executeBindings, so the views reflect the defaults even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 passes both tests in executeBindings (0x8 & 0xe = 0x8, 0x8 & 0xc = 0x8),
                // so adapters and visibilities are all rebound; assigning rather than OR-ing loses
                // nothing because that pass covers every other bit.
                mDirtyFlags = 0x8L;
        }
        // Invalidated too, so the executeBindingsOn call that ends each pass rebinds it in full.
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
        // Work pending only in the included binding also counts, since executeBindings flushes it.
        if (tabLayoutMaster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of the wrong type fails the cast
        // with ClassCastException.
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
        // Null is accepted: executeBindings then gives both adapters null and treats loading as
        // false. Bit 0x4 passes both masks, so a new view model reloads the lists, re-registers
        // loading and resets the visibilities.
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
        // True means the change was recorded in mDirtyFlags and a rebind follows; unknown slots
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
        // Only whole-object changes (BR._all) are recorded; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 & 0xe = 0, so this bit updates no view here; the tab layout is refreshed
                    // through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewTestViewmodelLoading(androidx.databinding.ObservableBoolean ReviewTestViewmodelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 & 0xc = 0, so a loading toggle only flips visibilities and never reloads
                    // the adapters.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change made while views are being set raises
        // fresh bits and another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int reviewTesRecyclerViewVisibility = 0;
        java.util.List reviewTestViewmodelTestRecordDetailsFilteredQuestionList = null;
        java.util.Map reviewTestViewmodelExamDetailsTestRecordDetailsListMap = null;
        com.garritec.bean.TestRecordDetails reviewTestViewmodelTestRecordDetails = null;
        boolean reviewTestViewmodelLoadingGet = false;
        com.garritec.viewmodel.ReviewTestViewmodel reviewTestViewmodel = mReviewTestViewmodel;
        int mboundView4Visibility = 0;
        androidx.databinding.ObservableBoolean reviewTestViewmodelLoading = null;
        com.garritec.bean.ExamDetails reviewTestViewmodelExamDetails = null;

        // 0xe is bits 1 to 3: loading changed, view model replaced, or full refresh.
        if ((dirtyFlags & 0xeL) != 0) {


            // 0xc is bits 2 and 3 only, so the data objects are re-read just when the view model
            // was replaced or everything was invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (reviewTestViewmodel != null) {
                        // read reviewTestViewmodel.testRecordDetails
                        reviewTestViewmodelTestRecordDetails = reviewTestViewmodel.testRecordDetails;
                        // read reviewTestViewmodel.examDetails
                        reviewTestViewmodelExamDetails = reviewTestViewmodel.examDetails;
                    }


                    // Each level is null-checked, so missing test record or exam details give a
                    // null list or map, not an exception.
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
            // Points observation slot 1 at the current loading object, dropping the previous view
            // model's one; null leaves the slot unobserved.
            updateRegistration(1, reviewTestViewmodelLoading);


            // With no view model or no loading object the flag stays false: recycler visible,
            // slot-4 container gone.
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

            // Both adapters receive exactly what was read above, possibly null.
            com.garritec.expandablelistadapters.ExamSimExampandableListAdapter.setData(this.expandableListView, reviewTestViewmodelExamDetailsTestRecordDetailsListMap);
            com.garritec.recycleradapters.ReviewTestRecyclerAdapter.setData(this.reviewTesRecyclerView, reviewTestViewmodelTestRecordDetailsFilteredQuestionList);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Always opposite: loading true shows slot 4 and hides the recycler; false does the
            // reverse.
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.reviewTesRecyclerView.setVisibility(reviewTesRecyclerViewVisibility);
        }
        // Runs on every pass regardless of dirty bits, after this binding's own views are set.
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
