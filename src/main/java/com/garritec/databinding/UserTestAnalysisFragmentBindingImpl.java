/*
 * Binds the test analysis screen to a UserTestAnalysisViewModel and a CumPerformanceResult. It
 * shows the two percentages as text, switches between the loading and content panels, and expands
 * or collapses the subject and system sections with arrow glyphs. The constructor maps the
 * inflated layout into a 27-slot array, hands the slots to the parent binding and calls
 * invalidateAll, so the first pass sets every view. Setters and observable callbacks OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. The included tab row binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garritec.BR;
import com.garritec.R;

/**
 * DataBinding implementation for the user test analysis fragment layout.
 */

public class UserTestAnalysisFragmentBindingImpl extends UserTestAnalysisFragmentBinding  {

    /**
     * Describes the single included layout: the tab_layout include sits inside the view at slot 1,
     * and its binding is stored at slot 11 of the 27-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 12 through 26, so mapBindings
     * can place those views in the array by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The array size 27 is the highest slot used here (26) plus one; adding a view needs a new
        // slot and a matching size.
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout"},
            new int[] {11},
            new int[] {R.layout.tab_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.testAnalysisNotAvailableLayout, 12);
        sViewsWithIds.put(R.id.testAnalysisnotAvailableTV, 13);
        sViewsWithIds.put(R.id.testAnalysisLayout, 14);
        sViewsWithIds.put(R.id.yourScoreMaster, 15);
        sViewsWithIds.put(R.id.avgScoreMaster, 16);
        sViewsWithIds.put(R.id.correctPerformanceCircle, 17);
        sViewsWithIds.put(R.id.txtCorrectQuestions, 18);
        sViewsWithIds.put(R.id.incorrectPerformanceCircle, 19);
        sViewsWithIds.put(R.id.txtIncorrectQuestions, 20);
        sViewsWithIds.put(R.id.omittedPerformanceCircle, 21);
        sViewsWithIds.put(R.id.txtOmmittedQuestions, 22);
        sViewsWithIds.put(R.id.superDivisionHeader, 23);
        sViewsWithIds.put(R.id.nameTV, 24);
        sViewsWithIds.put(R.id.subDivisionHeader, 25);
        sViewsWithIds.put(R.id.systemTV, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentRootLayout;
    /**
     * Slot 1: the panel that holds the analysis content and the tab row include; it is hidden
     * while loading.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Slot 10: the panel shown only while the view model reports loading.
     */
    @NonNull
    private final android.widget.LinearLayout loadingLayout;

    /**
     * Builds the 27-slot view array from the root using the include and id tables, then passes it
     * to the private constructor, which casts each slot to its view type.
     */
    public UserTestAnalysisFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private UserTestAnalysisFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching onFieldChange cases 0 to 3. Each
        // argument is the typed view from its slot, and the null entries leave those parent fields
        // empty for this layout.
        super(bindingComponent, root, 4
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , null
            , (android.widget.LinearLayout) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , null
            , null
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[17]
            , null
            , null
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , null
            , null
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , null
            , null
            , (android.widget.LinearLayout) bindings[25]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , null
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.databinding.TabLayoutBinding) bindings[11]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the tags on the bound views. The two tray arrows and the two division layouts
        // instead get fixed tags, "show" for the arrows and "hide" for the division layouts.
        this.averagePercentageTv.setTag(null);
        this.avgScoreTv.setTag(null);
        this.contentRootLayout = (android.widget.LinearLayout) bindings[0];
        this.contentRootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loadingLayout = (android.widget.LinearLayout) bindings[10];
        this.loadingLayout.setTag(null);
        this.overAllPercentageTv.setTag(null);
        this.subjectTrayUpDownImg.setTag("show");
        this.superDivLayout.setTag("hide");
        this.systemDivLayout.setTag("hide");
        this.systemTrayUpDownImg.setTag("show");
        this.yourScoreConstantTv.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing because bit 0x40 alone is enough: every mask tested in
        // executeBindings (0x50, 0x67, 0x61, 0x64, 0x62, 0x40) includes 0x40, so all expressions
        // are recomputed.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included tab row is invalidated too, so its views refresh in the same cycle.
        testTabRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or the included tab row still has work. The
        // read is locked because setters and change callbacks write the flags under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (testTabRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id. Any id other than cumPerformance or viewModel returns false,
        // telling the caller that this layout has no such variable, and nothing is stored.
        boolean variableSet = true;
        if (BR.cumPerformance == variableId) {
            setCumPerformance((com.garritec.bean.CumPerformanceResult) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.UserTestAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCumPerformance(@Nullable com.garritec.bean.CumPerformanceResult CumPerformance) {
        this.mCumPerformance = CumPerformance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cumPerformance);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.UserTestAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.testTabRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the subjects flag, 1 the
        // systems flag and 2 the loading flag, while 3 is the tab row. An unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubjectsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSystemsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTestTabRow((com.garritec.databinding.TabLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id ObservableBoolean sends when its value is set. It records the
     * slot's dirty bit and returns true so a rebind is scheduled. For example, a change to
     * isSubjectsVisible sets 0x1, which mask 0x61 in executeBindings picks up.
     */
    private boolean onChangeViewModelIsSubjectsVisible(androidx.databinding.ObservableBoolean ViewModelIsSubjectsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSystemsVisible(androidx.databinding.ObservableBoolean ViewModelIsSystemsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records bit 0x8 when the included tab row binding reports a whole-object change, and returns
     * true so a rebind follows.
     */
    private boolean onChangeTestTabRow(com.garritec.databinding.TabLayoutBinding TestTabRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsSystemsVisibleViewVISIBLEViewGONE = 0;
        int cumPerformanceAveragePer = 0;
        int cumPerformanceCorrectPer = 0;
        java.lang.String viewModelIsSubjectsVisibleTextViewAndroidStringFa_upArrowTextViewAndroidStringFa_downArrow = null;
        java.lang.String cumPerformanceAveragePercentage = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsSubjectsVisibleObservable = null;
        boolean viewModelIsSubjectsVisible = false;
        java.lang.String viewModelIsSystemsVisibleTextViewAndroidStringFa_upArrowTextViewAndroidStringFa_downArrow = null;
        androidx.databinding.ObservableBoolean viewModelLoadingObservable = null;
        boolean viewModelLoading = false;
        // Both variables are read once into locals, so the whole pass uses one snapshot even if a
        // setter replaces them meanwhile.
        com.garritec.bean.CumPerformanceResult cumPerformance = mCumPerformance;
        java.lang.String cumPerformanceCorrectPercentage = null;
        int viewModelIsSubjectsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsSystemsVisibleObservable = null;
        boolean viewModelIsSystemsVisible = false;
        com.garritec.viewmodel.UserTestAnalysisViewModel viewModel = mViewModel;

        // Mask 0x50 is the cumPerformance bit (0x10) or full invalidation (0x40). With a null
        // result both percentages stay 0 and show "0%"; an average of 73 shows "73%".
        if ((dirtyFlags & 0x50L) != 0) {

                if (cumPerformance != null) {
                    // read cumPerformance.averagePercentage
                    cumPerformanceAveragePer = cumPerformance.getAveragePercentage();
                    // read cumPerformance.correctPercent
                    cumPerformanceCorrectPer = cumPerformance.getCorrectPercent();
                }

                cumPerformanceAveragePercentage = cumPerformanceAveragePer + "%";
                cumPerformanceCorrectPercentage = cumPerformanceCorrectPer + "%";
        }
        // Mask 0x67 covers the three observable bits, the view model bit 0x20 and the full bit
        // 0x40, so this block is skipped when only cumPerformance changed.
        if ((dirtyFlags & 0x67L) != 0) {

            // Example: setting isSubjectsVisible to true gives bit 0x1, and 0x1 & 0x61 is
            // non-zero, so the subject arrow becomes fa_up_arrow and the super division becomes
            // VISIBLE.
            if((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSubjectsVisible
                    viewModelIsSubjectsVisibleObservable = viewModel.isSubjectsVisible;
                }
                // Registers slot 0 on the current observable, or drops its listener when the
                // observable is null, so later set calls reach onFieldChange. A null view model
                // leaves the value false, which gives the down arrow and GONE.
                updateRegistration(0, viewModelIsSubjectsVisibleObservable);
                if (viewModelIsSubjectsVisibleObservable != null) {
                    viewModelIsSubjectsVisible = viewModelIsSubjectsVisibleObservable.get();
                }
                if(viewModelIsSubjectsVisible) {
                        // These extra bits go only into the local copy and never into mDirtyFlags.
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                // read viewModelIsSubjectsVisible ? @string/fa_up_arrow : @string/fa_down_arrow
                viewModelIsSubjectsVisibleTextViewAndroidStringFa_upArrowTextViewAndroidStringFa_downArrow = ((viewModelIsSubjectsVisible) ? (subjectTrayUpDownImg.getResources().getString(R.string.fa_up_arrow)) : (subjectTrayUpDownImg.getResources().getString(R.string.fa_down_arrow)));
                // read viewModelIsSubjectsVisible ? View.VISIBLE : View.GONE
                viewModelIsSubjectsVisibleViewVISIBLEViewGONE = ((viewModelIsSubjectsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Loading drives two opposite visibilities: true shows the loading layout and hides
            // the content, false does the reverse, so exactly one of the two panels is visible.
            if((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingObservable = viewModel.loading;
                }
                // Slot 2 follows the loading observable the same way, so setting loading triggers
                // onChangeViewModelLoading and a rebind of both panels.
                updateRegistration(2, viewModelLoadingObservable);
                if (viewModelLoadingObservable != null) {
                    viewModelLoading = viewModelLoadingObservable.get();
                }
                if(viewModelLoading) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                // read viewModelLoading ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelLoading ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSystemsVisible
                    viewModelIsSystemsVisibleObservable = viewModel.isSystemsVisible;
                }
                // Slot 1 follows isSystemsVisible the same way slot 0 follows the subject flag,
                // driving the system arrow glyph and the system division visibility.
                updateRegistration(1, viewModelIsSystemsVisibleObservable);
                if (viewModelIsSystemsVisibleObservable != null) {
                    viewModelIsSystemsVisible = viewModelIsSystemsVisibleObservable.get();
                }
                if(viewModelIsSystemsVisible) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                // read viewModelIsSystemsVisible ? @string/fa_up_arrow : @string/fa_down_arrow
                viewModelIsSystemsVisibleTextViewAndroidStringFa_upArrowTextViewAndroidStringFa_downArrow = ((viewModelIsSystemsVisible) ? (systemTrayUpDownImg.getResources().getString(R.string.fa_up_arrow)) : (systemTrayUpDownImg.getResources().getString(R.string.fa_down_arrow)));
                // read viewModelIsSystemsVisible ? View.VISIBLE : View.GONE
                viewModelIsSystemsVisibleViewVISIBLEViewGONE = ((viewModelIsSystemsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after every value is computed, each group guarded by the same
        // mask that produced its values.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averagePercentageTv, cumPerformanceAveragePercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overAllPercentageTv, cumPerformanceCorrectPercentage);
        }
        // The two score labels are forced to all caps only on full invalidation, because no
        // variable affects them.
        if ((dirtyFlags & 0x40L) != 0) {
            // setAllCaps is only available from API 14
            if (getBuildSdkInt() >= 14) {

                    this.avgScoreTv.setAllCaps(true);
                    this.yourScoreConstantTv.setAllCaps(true);
            }
        }
        // Applies the pair of loading visibilities computed above to the content and loading
        // panels.
        if ((dirtyFlags & 0x64L) != 0) {
            this.contentLayout.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.loadingLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // The subject tray arrow text and the super division visibility change together, so the
        // arrow always matches the section state.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTrayUpDownImg, viewModelIsSubjectsVisibleTextViewAndroidStringFa_upArrowTextViewAndroidStringFa_downArrow);
            this.superDivLayout.setVisibility(viewModelIsSubjectsVisibleViewVISIBLEViewGONE);
        }
        // The system division visibility and its tray arrow text are likewise written together
        // from the same flag.
        if ((dirtyFlags & 0x62L) != 0) {
            this.systemDivLayout.setVisibility(viewModelIsSystemsVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemTrayUpDownImg, viewModelIsSystemsVisibleTextViewAndroidStringFa_upArrowTextViewAndroidStringFa_downArrow);
        }
        // Flushes the included tab row's pending bindings at the end of this pass, so both
        // bindings update in the same frame.
        executeBindingsOn(testTabRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubjectsVisible
        flag 1 (0x2L): viewModel.isSystemsVisible
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): testTabRow
        flag 4 (0x10L): cumPerformance
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
