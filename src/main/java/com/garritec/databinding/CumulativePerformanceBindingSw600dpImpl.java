/*
 * Binds the large-screen cumulative performance layout to a CumulativePerformanceViewModel and a
 * header click listener. It turns eight ObservableBoolean fields of the view model into
 * View.VISIBLE or View.GONE and into up- or down-arrow strings on three arrow views. The
 * constructor locates all 69 views once through mapBindings and hands them to the base class. The
 * setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later consumes those bits, re-reads and re-registers only the observables they
 * cover, and writes only the affected views. The included tab layout binding is carried along: its
 * invalidation, pending state, lifecycle owner and binding pass follow this one's.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.CumulativePerformanceViewModel;

/**
 * Each bit of mDirtyFlags stands for one source of change, and every update in executeBindings is
 * guarded by a mask of the bits it depends on. For example, mask 0xc01 is bit 0
 * (isPerformanceViewVisible changed), bit 10 (view model replaced) and bit 11 (invalidate all), so
 * performanceDataLayout is refreshed on any of those three events and on nothing else.
 */
public class CumulativePerformanceBindingSw600dpImpl extends CumulativePerformanceBinding  {

    /**
     * Describes the single include in this layout; it is passed to mapBindings so the included
     * layout gets its own binding object instead of raw views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array so mapBindings can place views that are located
     * by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 69 must match the count passed to mapBindings in the public constructor
        // and exceed the highest slot used, 68; raising one without the other breaks the index
        // mapping.
        sIncludes = new ViewDataBinding.IncludedLayouts(69);
        // The view in slot 1 holds the tab_layout include, and that include's binding is stored in
        // slot 15, which the private constructor casts to TabLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout"},
            new int[] {15},
            new int[] {R.layout.tab_layout});
        // Slots 16 to 68 are each assigned to exactly one id, with no gaps or repeats. A new
        // id-bearing view therefore needs the next free slot and a larger total count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answerChangesTV, 16);
        sViewsWithIds.put(R.id.performanceLayout, 17);
        sViewsWithIds.put(R.id.overAllPercentileLayout, 18);
        sViewsWithIds.put(R.id.yourScoreLayout, 19);
        sViewsWithIds.put(R.id.scoreTv, 20);
        sViewsWithIds.put(R.id.overallPercentileLayout, 21);
        sViewsWithIds.put(R.id.overAllPercentileTV, 22);
        sViewsWithIds.put(R.id.percentileGraphsAndAnswerChangesLayoutSp, 23);
        sViewsWithIds.put(R.id.performanceCircleLayout, 24);
        sViewsWithIds.put(R.id.overallCorrectLayout, 25);
        sViewsWithIds.put(R.id.correctPerformanceCircle, 26);
        sViewsWithIds.put(R.id.txtCorrectQuestions, 27);
        sViewsWithIds.put(R.id.correctQ, 28);
        sViewsWithIds.put(R.id.overallIncorrectLayout, 29);
        sViewsWithIds.put(R.id.incorrectPerformanceCircle, 30);
        sViewsWithIds.put(R.id.txtIncorrectQuestions, 31);
        sViewsWithIds.put(R.id.inCorrectQ, 32);
        sViewsWithIds.put(R.id.overallOmittedLayout, 33);
        sViewsWithIds.put(R.id.omittedPerformanceCircle, 34);
        sViewsWithIds.put(R.id.txtOmmittedQuestions, 35);
        sViewsWithIds.put(R.id.omittedQ, 36);
        sViewsWithIds.put(R.id.answerChangesLayoutSp, 37);
        sViewsWithIds.put(R.id.textViewSp, 38);
        sViewsWithIds.put(R.id.corrToIncTvSp, 39);
        sViewsWithIds.put(R.id.incToCorrTvSp, 40);
        sViewsWithIds.put(R.id.incToIncTvSp, 41);
        sViewsWithIds.put(R.id.answerChangeandTimeSpentLayout, 42);
        sViewsWithIds.put(R.id.textView8, 43);
        sViewsWithIds.put(R.id.corrToIncTv, 44);
        sViewsWithIds.put(R.id.incToCorrTv, 45);
        sViewsWithIds.put(R.id.incToIncTv, 46);
        sViewsWithIds.put(R.id.averageTimeSpentTable, 47);
        sViewsWithIds.put(R.id.overallRow, 48);
        sViewsWithIds.put(R.id.textView4, 49);
        sViewsWithIds.put(R.id.overallTv, 50);
        sViewsWithIds.put(R.id.overallOthersTv, 51);
        sViewsWithIds.put(R.id.withCalcRow, 52);
        sViewsWithIds.put(R.id.withCalcTv, 53);
        sViewsWithIds.put(R.id.withCalcOthersTv, 54);
        sViewsWithIds.put(R.id.withoutCalcRow, 55);
        sViewsWithIds.put(R.id.withoutCalTv, 56);
        sViewsWithIds.put(R.id.withoutCalOthersTv, 57);
        sViewsWithIds.put(R.id.subjectSystemLayout, 58);
        sViewsWithIds.put(R.id.nameTV, 59);
        sViewsWithIds.put(R.id.percentileTv, 60);
        sViewsWithIds.put(R.id.correctCountTv, 61);
        sViewsWithIds.put(R.id.incorrectCountTv, 62);
        sViewsWithIds.put(R.id.omittedCountTv, 63);
        sViewsWithIds.put(R.id.systemTV, 64);
        sViewsWithIds.put(R.id.percentileTextView, 65);
        sViewsWithIds.put(R.id.correctCountTextView, 66);
        sViewsWithIds.put(R.id.incorrectCountTextView, 67);
        sViewsWithIds.put(R.id.omittedCountTextView, 68);
    }
    /**
     * The progress bar in slot 14 is held here rather than passed to the base class. Its
     * visibility follows viewModel.isLoadingVisible in executeBindings.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView14;

    /**
     * mapBindings walks the view tree under root once and returns a 69-element array in which each
     * found view sits at its fixed slot. The private constructor then reads views from that array
     * by index.
     */
    public CumulativePerformanceBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to the base class is the number of observable slots, matching local field ids 0
     * to 8 in onFieldChange and in updateRegistration. Each null argument is a base-class view
     * field that this layout has no view for, so that field stays null in this binding. Each cast
     * must match the view type the layout declares at that slot, or construction throws
     * ClassCastException.
     */
    private CumulativePerformanceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , null
            , (android.widget.LinearLayout) bindings[42]
            , null
            , (android.widget.TableLayout) bindings[5]
            , (android.widget.TableLayout) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , null
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.TableLayout) bindings[47]
            , null
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[44]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[66]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[61]
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[45]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[46]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[41]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[67]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[62]
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[59]
            , (android.widget.LinearLayout) bindings[13]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[68]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[63]
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[34]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[51]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TableRow) bindings[48]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[65]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[60]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ScrollView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.databinding.TabLayoutBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[58]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[64]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[49]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[43]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[54]
            , (android.widget.TableRow) bindings[52]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[53]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[57]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[56]
            , (android.widget.TableRow) bindings[55]
            , (android.widget.LinearLayout) bindings[19]
            );
        // mapBindings located these views through marker tags. Each tag is now set back to what
        // the layout itself declares: null where it declares none, or a fixed string such as
        // "show", "hide" or a header name.
        this.answerChangesLayout.setTag(null);
        // These string tags are restored rather than cleared, so anything that reads getTag on
        // these views sees the layout's values, not the marker.
        this.answerHeader.setTag("ANSWER_CHANGES_HEADER");
        this.answerHeaderUpDownArrow.setTag("show");
        this.cumPerformMasterLayout.setTag(null);
        this.cumPerformanceWebView.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.noDataLayout.setTag(null);
        this.performanceDataLayout.setTag(null);
        this.performanceMasterLayout.setTag(null);
        this.subDivisionHeader.setTag("SYSTEM_DIVISION_HEADER");
        this.subjectTrayUpDownArrow.setTag("show");
        this.superDivLayout.setTag("hide");
        this.superDivisionHeader.setTag("NAME_DIVISION_HEADER");
        this.systemDivLayout.setTag("hide");
        this.systemTrayUpDownArrow.setTag("show");
        // Associates this binding with the root view, so looking up the binding of root returns
        // this object.
        setRootTag(root);
        // Schedules the first full binding pass. Until it runs, the visibility and arrow text
        // still have the layout's static values.
        invalidateAll();
    }

    /**
     * Assigns 0x800 instead of OR-ing it in. Earlier pending bits are not lost, because every mask
     * in executeBindings includes bit 11, so a full pass covers them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately to be
        // fully rebound too.
        sectionTabLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the included tab layout binding
     * has unexecuted changes of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter and returns false for any id this
     * layout does not declare. The value is cast without a check, so passing the wrong type for a
     * known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headerOnClickListener == variableId) {
            setHeaderOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CumulativePerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and marks bit 9. The listener reaches the three header views only in the
     * next executeBindings, under mask 0xa00 (bit 9 or full invalidation). Passing null clears the
     * click listener on those headers at that point.
     */
    public void setHeaderOnClickListener(@Nullable android.view.View.OnClickListener HeaderOnClickListener) {
        this.mHeaderOnClickListener = HeaderOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.headerOnClickListener);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks bit 10. Every view-model mask includes that bit, so the next
     * pass re-reads all eight observables from the new object and moves each registration from the
     * old observable to the new one.
     */
    public void setViewModel(@Nullable CumulativePerformanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner, so both bindings are active over the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback by the local field id used when the observable was registered.
     * Returning true marks the binding dirty and leads to a rebind; unknown ids return false and
     * are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPerformanceViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsAnswerChangesLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsNoDataLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsSystemsLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsSubjectsLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsWebViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSectionTabLayout((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsAnswerLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with BR._all, so only that field id marks bit 0. Any other
     * field id is ignored and returns false, which requests no rebind. The seven handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelIsPerformanceViewVisible(androidx.databinding.ObservableBoolean ViewModelIsPerformanceViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnswerChangesLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsAnswerChangesLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoDataLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsNoDataLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSystemsLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsSystemsLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubjectsLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsSubjectsLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWebViewVisible(androidx.databinding.ObservableBoolean ViewModelIsWebViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for the included tab layout. That bit is in none of the masks tested in
     * executeBindings, so a pass it triggers updates no view here and only reaches
     * executeBindingsOn for the include.
     */
    private boolean onChangeSectionTabLayout(com.garritec.databinding.TabLayoutBinding SectionTabLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingVisible(androidx.databinding.ObservableBoolean ViewModelIsLoadingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnswerLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsAnswerLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding pass scheduled by requestRebind. It first computes the values of every
     * source whose bits are dirty, then writes them into the views, and finally runs the include's
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock the setters use. A change that
        // arrives while the views are being written sets fresh bits and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what a view receives when the view model or an
        // observable is null. A missing view model therefore leaves every driven layout at
        // View.GONE, because the visibility values are then computed from false.
        int viewModelIsPerformanceViewVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener headerOnClickListener = mHeaderOnClickListener;
        boolean viewModelIsAnswerChangesLayoutVisible = false;
        int viewModelIsAnswerChangesLayoutVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsNoDataLayoutVisibleViewVISIBLEViewGONE = 0;
        com.garritec.viewmodel.CumulativePerformanceViewModel viewModel = mViewModel;
        int viewModelIsSystemsLayoutVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsSubjectsLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsPerformanceViewVisible = false;
        boolean viewModelIsSubjectsLayoutVisible = false;
        boolean viewModelIsWebViewVisible = false;
        java.lang.String viewModelSubjectTrayUpDownArrowJavaLangObjectArrowSubjectTrayUpDownArrowAndroidStringFaDownArrowViewModelSubjectTrayUpDownArrowAndroidStringFaUpArrow = null;
        java.lang.String viewModelAnswerHeaderUpDownArrowJavaLangObjectArrowAnswerHeaderUpDownArrowAndroidStringFaUpArrowViewModelAnswerHeaderUpDownArrowAndroidStringFaDownArrow = null;
        int viewModelIsWebViewVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsAnswerLayoutVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSystemTrayUpDownArrowJavaLangObjectArrowSystemTrayUpDownArrowAndroidStringFaDownArrowViewModelSystemTrayUpDownArrowAndroidStringFaUpArrow = null;
        boolean viewModelIsSystemsLayoutVisible = false;
        boolean viewModelIsLoadingVisible = false;
        boolean viewModelIsNoDataLayoutVisible = false;
        boolean viewModelIsAnswerLayoutVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsPerformanceViewVisibleObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsAnswerChangesLayoutVisibleObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsNoDataLayoutVisibleObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsSystemsLayoutVisibleObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsSubjectsLayoutVisibleObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsWebViewVisibleObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsLoadingVisibleObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsAnswerLayoutVisibleObservable = null;

        // Mask 0xdbf is bits 0–5, 7, 8, 10 and 11: every view-model source plus full invalidation.
        // It excludes bit 6 (the include) and bit 9 (the listener), because neither needs the view
        // model to be read.
        if ((dirtyFlags & 0xdbfL) != 0) {


            // Mask 0xc01 covers bit 0, a view-model replacement and full invalidation. For
            // example, after setViewModel the flags are 0x400, 0x400 & 0xc01 is non-zero, and this
            // block re-reads isPerformanceViewVisible.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPerformanceViewVisible
                        viewModelIsPerformanceViewVisibleObservable = viewModel.isPerformanceViewVisible;
                    }
                    // Re-registers local field 0 on the current observable so its changes call
                    // onFieldChange with id 0. Passing null when the view model is absent drops
                    // the earlier registration.
                    updateRegistration(0, viewModelIsPerformanceViewVisibleObservable);

                    // If the observable is missing, the value stays false, which hides
                    // performanceDataLayout.
                    if (viewModelIsPerformanceViewVisibleObservable != null) {
                        viewModelIsPerformanceViewVisible = viewModelIsPerformanceViewVisibleObservable.get();
                    }
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(viewModelIsPerformanceViewVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read viewModel.isPerformanceViewVisible ? View.VISIBLE : View.GONE
                    viewModelIsPerformanceViewVisibleViewVISIBLEViewGONE = ((viewModelIsPerformanceViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc02 drives the visibility of answerChangesLayout from
            // isAnswerChangesLayoutVisible, registered as local field 1.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAnswerChangesLayoutVisible
                        viewModelIsAnswerChangesLayoutVisibleObservable = viewModel.isAnswerChangesLayoutVisible;
                    }
                    updateRegistration(1, viewModelIsAnswerChangesLayoutVisibleObservable);

                    if (viewModelIsAnswerChangesLayoutVisibleObservable != null) {
                        viewModelIsAnswerChangesLayoutVisible = viewModelIsAnswerChangesLayoutVisibleObservable.get();
                    }
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(viewModelIsAnswerChangesLayoutVisible) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                    // read viewModel.isAnswerChangesLayoutVisible ? View.VISIBLE : View.GONE
                    viewModelIsAnswerChangesLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsAnswerChangesLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc04 drives the visibility of noDataLayout from isNoDataLayoutVisible,
            // registered as local field 2.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoDataLayoutVisible
                        viewModelIsNoDataLayoutVisibleObservable = viewModel.isNoDataLayoutVisible;
                    }
                    updateRegistration(2, viewModelIsNoDataLayoutVisibleObservable);

                    if (viewModelIsNoDataLayoutVisibleObservable != null) {
                        viewModelIsNoDataLayoutVisible = viewModelIsNoDataLayoutVisibleObservable.get();
                    }
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelIsNoDataLayoutVisible) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read viewModel.isNoDataLayoutVisible ? View.VISIBLE : View.GONE
                    viewModelIsNoDataLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsNoDataLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc08 uses isSystemsLayoutVisible, registered as local field 3, for two
            // outputs: the visibility of systemDivLayout and the text of systemTrayUpDownArrow.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSystemsLayoutVisible
                        viewModelIsSystemsLayoutVisibleObservable = viewModel.isSystemsLayoutVisible;
                    }
                    updateRegistration(3, viewModelIsSystemsLayoutVisibleObservable);

                    if (viewModelIsSystemsLayoutVisibleObservable != null) {
                        viewModelIsSystemsLayoutVisible = viewModelIsSystemsLayoutVisibleObservable.get();
                    }
                    if((dirtyFlags & 0xc08L) != 0) {
                        if(viewModelIsSystemsLayoutVisible) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModel.isSystemsLayoutVisible ? View.VISIBLE : View.GONE
                    viewModelIsSystemsLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsSystemsLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSystemsLayoutVisible ? @string/fa_up_arrow : @string/fa_down_arrow
                    viewModelSystemTrayUpDownArrowJavaLangObjectArrowSystemTrayUpDownArrowAndroidStringFaDownArrowViewModelSystemTrayUpDownArrowAndroidStringFaUpArrow = ((viewModelIsSystemsLayoutVisible) ? (systemTrayUpDownArrow.getResources().getString(R.string.fa_up_arrow)) : (systemTrayUpDownArrow.getResources().getString(R.string.fa_down_arrow)));
            }
            // Mask 0xc10 uses isSubjectsLayoutVisible, registered as local field 4, for the
            // visibility of superDivLayout and the text of subjectTrayUpDownArrow.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubjectsLayoutVisible
                        viewModelIsSubjectsLayoutVisibleObservable = viewModel.isSubjectsLayoutVisible;
                    }
                    updateRegistration(4, viewModelIsSubjectsLayoutVisibleObservable);

                    if (viewModelIsSubjectsLayoutVisibleObservable != null) {
                        viewModelIsSubjectsLayoutVisible = viewModelIsSubjectsLayoutVisibleObservable.get();
                    }
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(viewModelIsSubjectsLayoutVisible) {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read viewModel.isSubjectsLayoutVisible ? View.VISIBLE : View.GONE
                    viewModelIsSubjectsLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsSubjectsLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSubjectsLayoutVisible ? @string/fa_up_arrow : @string/fa_down_arrow
                    viewModelSubjectTrayUpDownArrowJavaLangObjectArrowSubjectTrayUpDownArrowAndroidStringFaDownArrowViewModelSubjectTrayUpDownArrowAndroidStringFaUpArrow = ((viewModelIsSubjectsLayoutVisible) ? (subjectTrayUpDownArrow.getResources().getString(R.string.fa_up_arrow)) : (subjectTrayUpDownArrow.getResources().getString(R.string.fa_down_arrow)));
            }
            // Mask 0xc20 drives the visibility of cumPerformanceWebView from isWebViewVisible,
            // registered as local field 5.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWebViewVisible
                        viewModelIsWebViewVisibleObservable = viewModel.isWebViewVisible;
                    }
                    updateRegistration(5, viewModelIsWebViewVisibleObservable);

                    if (viewModelIsWebViewVisibleObservable != null) {
                        viewModelIsWebViewVisible = viewModelIsWebViewVisibleObservable.get();
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelIsWebViewVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.isWebViewVisible ? View.VISIBLE : View.GONE
                    viewModelIsWebViewVisibleViewVISIBLEViewGONE = ((viewModelIsWebViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc80 drives the progress bar from isLoadingVisible, registered as local field
            // 7. For example, isLoadingVisible.set(true) marks only 0x80; 0x80 & 0xc80 is non-zero
            // while every other mask gives zero, so only the progress bar becomes VISIBLE.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingVisible
                        viewModelIsLoadingVisibleObservable = viewModel.isLoadingVisible;
                    }
                    updateRegistration(7, viewModelIsLoadingVisibleObservable);

                    if (viewModelIsLoadingVisibleObservable != null) {
                        viewModelIsLoadingVisible = viewModelIsLoadingVisibleObservable.get();
                    }
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewModelIsLoadingVisible) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read viewModel.isLoadingVisible ? View.VISIBLE : View.GONE
                    viewModelIsLoadingVisibleViewVISIBLEViewGONE = ((viewModelIsLoadingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd00 uses isAnswerLayoutVisible, registered as local field 8, for both the
            // answerHeaderUpDownArrow text and the visibility of performanceMasterLayout.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAnswerLayoutVisible
                        viewModelIsAnswerLayoutVisibleObservable = viewModel.isAnswerLayoutVisible;
                    }
                    updateRegistration(8, viewModelIsAnswerLayoutVisibleObservable);

                    if (viewModelIsAnswerLayoutVisibleObservable != null) {
                        viewModelIsAnswerLayoutVisible = viewModelIsAnswerLayoutVisibleObservable.get();
                    }
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(viewModelIsAnswerLayoutVisible) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read viewModel.isAnswerLayoutVisible ? @string/fa_up_arrow : @string/fa_down_arrow
                    viewModelAnswerHeaderUpDownArrowJavaLangObjectArrowAnswerHeaderUpDownArrowAndroidStringFaUpArrowViewModelAnswerHeaderUpDownArrowAndroidStringFaDownArrow = ((viewModelIsAnswerLayoutVisible) ? (answerHeaderUpDownArrow.getResources().getString(R.string.fa_up_arrow)) : (answerHeaderUpDownArrow.getResources().getString(R.string.fa_down_arrow)));
                    // read viewModel.isAnswerLayoutVisible ? View.VISIBLE : View.GONE
                    viewModelIsAnswerLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsAnswerLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // From here the computed values are written to the views. Each write is guarded by the
        // same mask as the computation that produced it, so a view is never given a default value
        // that was not recomputed in this pass.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.answerChangesLayout.setVisibility(viewModelIsAnswerChangesLayoutVisibleViewVISIBLEViewGONE);
        }
        // Mask 0xa00 is bit 9 or full invalidation. The same listener is set on all three headers,
        // so it has to tell them apart itself, for instance by their string tags.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.answerHeader.setOnClickListener(headerOnClickListener);
            this.subDivisionHeader.setOnClickListener(headerOnClickListener);
            this.superDivisionHeader.setOnClickListener(headerOnClickListener);
        }
        // Both outputs of isAnswerLayoutVisible are written together, so the arrow text and the
        // layout's visibility stay in step.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerHeaderUpDownArrow, viewModelAnswerHeaderUpDownArrowJavaLangObjectArrowAnswerHeaderUpDownArrowAndroidStringFaUpArrowViewModelAnswerHeaderUpDownArrowAndroidStringFaDownArrow);
            this.performanceMasterLayout.setVisibility(viewModelIsAnswerLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.cumPerformanceWebView.setVisibility(viewModelIsWebViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.mboundView14.setVisibility(viewModelIsLoadingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.noDataLayout.setVisibility(viewModelIsNoDataLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.performanceDataLayout.setVisibility(viewModelIsPerformanceViewVisibleViewVISIBLEViewGONE);
        }
        // The subjects arrow and the visibility of superDivLayout come from the same boolean, so
        // they cannot disagree after a pass.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTrayUpDownArrow, viewModelSubjectTrayUpDownArrowJavaLangObjectArrowSubjectTrayUpDownArrowAndroidStringFaDownArrowViewModelSubjectTrayUpDownArrowAndroidStringFaUpArrow);
            this.superDivLayout.setVisibility(viewModelIsSubjectsLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.systemDivLayout.setVisibility(viewModelIsSystemsLayoutVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemTrayUpDownArrow, viewModelSystemTrayUpDownArrowJavaLangObjectArrowSystemTrayUpDownArrowAndroidStringFaDownArrowViewModelSystemTrayUpDownArrowAndroidStringFaUpArrow);
        }
        // Runs on every pass, whatever the dirty bits are. Any pending changes in the included tab
        // layout binding are applied here, after this binding's own views.
        executeBindingsOn(sectionTabLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x800.
     * Bits 0 to 11 are the only ones set outside executeBindings, and all reads and writes of this
     * field happen under the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPerformanceViewVisible
        flag 1 (0x2L): viewModel.isAnswerChangesLayoutVisible
        flag 2 (0x4L): viewModel.isNoDataLayoutVisible
        flag 3 (0x8L): viewModel.isSystemsLayoutVisible
        flag 4 (0x10L): viewModel.isSubjectsLayoutVisible
        flag 5 (0x20L): viewModel.isWebViewVisible
        flag 6 (0x40L): sectionTabLayout
        flag 7 (0x80L): viewModel.isLoadingVisible
        flag 8 (0x100L): viewModel.isAnswerLayoutVisible
        flag 9 (0x200L): headerOnClickListener
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
