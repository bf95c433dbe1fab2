/*
 * Implements the phone variant of the test-analysis binding. It watches five booleans of the view
 * model and turns them into the visibility of the progress bar, both headers and both scroll
 * areas, plus the up or down arrow on each header. Changes flow one way: setViewModel or a change
 * notification sets bits in mDirtyFlags, and requestRebind schedules executeBindings.
 * executeBindings takes the mask, re-registers on the current booleans and writes only the views
 * whose masks overlap it. Bit i, for i from 0 to 4, belongs to flags[i] and to listener slot i, so
 * the order of the reads, the registrations and the masks must match.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.TestAnalysisViewModel;

/**
 * The phone layout of a test's analysis. The progress bar (slot 1) follows viewModel.isLoading;
 * the subjects and systems headers and grids follow the view model's visibility flags, and the
 * headers' arrows (slots 2 and 3) point up while their grid is open. This layout has no Your Score
 * or Answer Changes block.
 */
public class FragmentTestAnalysisBindingImpl extends FragmentTestAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 16 are views found by id; slots 0 to 3 are the root, the progress bar and the
        // two arrow texts, found by their binding tags.
        sViewsWithIds.put(R.id.nclexSimScoreLayout, 4);
        sViewsWithIds.put(R.id.chancesofPassing, 5);
        sViewsWithIds.put(R.id.refreshScoreIcon, 6);
        sViewsWithIds.put(R.id.lowScoreTv, 7);
        sViewsWithIds.put(R.id.borderLineScoreTv, 8);
        sViewsWithIds.put(R.id.highScoreTv, 9);
        sViewsWithIds.put(R.id.veryHighScoreTv, 10);
        sViewsWithIds.put(R.id.averagePercentageTv, 11);
        sViewsWithIds.put(R.id.pieChart, 12);
        sViewsWithIds.put(R.id.superDivisionHeader, 13);
        sViewsWithIds.put(R.id.subjectsScrollview, 14);
        sViewsWithIds.put(R.id.subDivisionHeader, 15);
        sViewsWithIds.put(R.id.systemsScrollview, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentTestAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The first and last arguments are null because this layout has neither include. The view
     * arguments must follow the base constructor's parameter order, not the slot order.
     */
    private FragmentTestAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields: isLoading, isSubjectHeaderVisible, isSystemHeaderVisible,
        // isSubjectsVisible and isSystemsVisible of the view model.
        super(bindingComponent, root, 5
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.draw.OverallPerformancePieChart) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // A full first bind: 0x40 sets every view from the view model, or, without one, hides
        // everything and shows down arrows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x40, since each has the form 0x60 plus
                // one field bit.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TestAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TestAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new view model rewrites all five visibilities and both
            // arrows and moves the listeners onto its booleans.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed flag has its own dirty bit, 1 << localFieldId.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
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
        TestAnalysisViewModel viewModel = mViewModel;
        // Entries stay null when there is no view model. updateRegistration with null removes any
        // listener left in that slot, and the value then reads as false.
        ObservableBoolean[] flags = new ObservableBoolean[5];
        if (viewModel != null) {
            // read viewModel.isLoading, .isSubjectHeaderVisible, .isSystemHeaderVisible,
            // .isSubjectsVisible and .isSystemsVisible
            flags[0] = viewModel.isLoading;
            flags[1] = viewModel.isSubjectHeaderVisible;
            flags[2] = viewModel.isSystemHeaderVisible;
            flags[3] = viewModel.isSubjectsVisible;
            flags[4] = viewModel.isSystemsVisible;
        }
        boolean[] values = new boolean[5];
        // All five slots are re-registered on every rebind whatever the dirty bits, so the
        // listeners always sit on the current view model's booleans.
        for (int i = 0; i < 5; i++) {
            updateRegistration(i, flags[i]);
            values[i] = flags[i] != null && flags[i].get();
        }
        // Each mask is 0x60 plus one flag's bit. For example, 0x61 fires when the view model is
        // set (0x20), on full invalidation (0x40) or when isLoading changes (0x1). The other four
        // masks are 0x62, 0x64, 0x68 and 0x70.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setVisibility(values[0] ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.superDivisionHeader.setVisibility(values[1] ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.subDivisionHeader.setVisibility(values[2] ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.subjectsScrollview.setVisibility(values[3] ? View.VISIBLE : View.GONE);
            // The arrow follows its grid's flag: when isSubjectsVisible is true the header shows
            // fa_up_arrow, otherwise fa_down_arrow. The string is looked up from resources on each
            // rebind.
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2.getResources().getString(values[3] ? R.string.fa_up_arrow : R.string.fa_down_arrow));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.systemsScrollview.setVisibility(values[4] ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(values[4] ? R.string.fa_up_arrow : R.string.fa_down_arrow));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isSubjectHeaderVisible
        flag 2 (0x4L): viewModel.isSystemHeaderVisible
        flag 3 (0x8L): viewModel.isSubjectsVisible
        flag 4 (0x10L): viewModel.isSystemsVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
