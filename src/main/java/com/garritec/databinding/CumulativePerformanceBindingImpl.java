/*
 * Shows or hides the sections of a cumulative-performance layout and sets its arrow text, driven
 * by a CumulativePerformanceViewModel and a shared header click listener. The constructor finds
 * the layout's views once through mapBindings, fills a 42-slot array, passes most of those views
 * to the base class, tags them and calls invalidateAll to schedule a first pass. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits, reads the view model's ObservableBoolean
 * fields and writes visibility and arrow text only to the views whose bits are set. A nested
 * tab-layout binding is invalidated, polled and executed together with this one, and it receives
 * the same lifecycle owner.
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
 * Keeps one view reference of its own, the progress bar, alongside those held by the base class.
 * All pending work is tracked in the single long mDirtyFlags, which is guarded by the instance
 * lock.
 */
public class CumulativePerformanceBindingImpl extends CumulativePerformanceBinding  {

    /**
     * Describes the one included layout: the view in binding slot 1 contains an include of
     * R.layout.tab_layout, and that include's binding is stored in slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 42 here must match the slot count given to mapBindings. Slots run from 0 to 41: 0 to
        // 17 are views found by binding tag, 18 is the included binding and 19 to 41 come from
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout"},
            new int[] {18},
            new int[] {com.garritec.R.layout.tab_layout});
        // Maps 23 layout ids to slots 19 through 41, for views that are located by id rather than
        // by binding tag. None of these views has its tag reset in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overAllPercentileLayout, 19);
        sViewsWithIds.put(R.id.yourScoreLayout, 20);
        sViewsWithIds.put(R.id.scoreTv, 21);
        sViewsWithIds.put(R.id.overallPercentileLayout, 22);
        sViewsWithIds.put(R.id.overAllPercentileTV, 23);
        sViewsWithIds.put(R.id.overallCorrectLayout, 24);
        sViewsWithIds.put(R.id.correctPerformanceCircle, 25);
        sViewsWithIds.put(R.id.txtCorrectQuestions, 26);
        sViewsWithIds.put(R.id.correctQ, 27);
        sViewsWithIds.put(R.id.overallIncorrectLayout, 28);
        sViewsWithIds.put(R.id.incorrectPerformanceCircle, 29);
        sViewsWithIds.put(R.id.txtIncorrectQuestions, 30);
        sViewsWithIds.put(R.id.inCorrectQ, 31);
        sViewsWithIds.put(R.id.overallOmittedLayout, 32);
        sViewsWithIds.put(R.id.omittedPerformanceCircle, 33);
        sViewsWithIds.put(R.id.txtOmmittedQuestions, 34);
        sViewsWithIds.put(R.id.omittedQ, 35);
        sViewsWithIds.put(R.id.subjectSystemLayout, 36);
        sViewsWithIds.put(R.id.testModeTV, 37);
        sViewsWithIds.put(R.id.avgTimeSpentTV, 38);
        sViewsWithIds.put(R.id.nameTV, 39);
        sViewsWithIds.put(R.id.systemTV, 40);
        sViewsWithIds.put(R.id.noDataTextView, 41);
    }
    /**
     * Held here because slot 17 is not handed to the base constructor. Its visibility follows
     * viewModel.isLoadingVisible, through flag 7.
     */
    @NonNull
    private final android.widget.ProgressBar loadingProgressBar;

    /**
     * mapBindings walks the root view once and fills an Object[42] with the views, the included
     * tab binding and the id-located views. The private constructor only casts and stores these
     * entries.
     */
    public CumulativePerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private CumulativePerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable ids this binding can register, 0 through 9,
        // which matches the cases in onFieldChange. Each slot is cast to the view type its base
        // field expects, and a null leaves that base field empty.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[5]
            , null
            , (android.widget.LinearLayout) bindings[3]
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , null
            , null
            , null
            , null
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[25]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , null
            , null
            , null
            , null
            , null
            , null
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[41]
            , null
            , null
            , (com.garritec.customcontrol.draw.PerformanceCircle) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , null
            , (android.widget.LinearLayout) bindings[22]
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.databinding.TabLayoutBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[20]
            );
        // Views found by binding tag have that tag cleared to null. The four headers, the four
        // arrows and the two division layouts get fixed string tags instead, and nothing else in
        // this class changes those tags later.
        this.answerChangeLayout.setTag(null);
        // Each of the four headers that later share headerOnClickListener gets a distinct string
        // tag. That gives the single listener instance a way to tell the headers apart through
        // View.getTag.
        this.answerChangesHeader.setTag("ANSWER_CHANGES");
        // All four arrow views start tagged show. Their text is still rewritten on every pass from
        // the matching visibility flag.
        this.answerChangesUpDownArrow.setTag("show");
        this.avgTimeSpentHeader.setTag("AVG_TIME_SPENT");
        this.avgTimeSpentLayout.setTag(null);
        this.avgTimeSpentUpDownArrow.setTag("show");
        this.cumPerformMasterLayout.setTag(null);
        this.cumPerformanceWebView.setTag(null);
        // The final field is assigned here, between the tag calls, because the base constructor
        // never receives slot 17.
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[17];
        this.loadingProgressBar.setTag(null);
        this.noDataLayout.setTag(null);
        this.performanceDataLayout.setTag(null);
        this.performanceLayout.setTag(null);
        this.subDivisionHeader.setTag("SYSTEM_DIVISION_HEADER");
        this.subjectTrayUpDownArrow.setTag("show");
        // superDivLayout and systemDivLayout are tagged hide, but their actual visibility is set
        // on every pass from isSubjectsLayoutVisible and isSystemsLayoutVisible respectively.
        this.superDivLayout.setTag("hide");
        this.superDivisionHeader.setTag("NAME_DIVISION_HEADER");
        this.systemDivLayout.setTag("hide");
        this.systemTrayUpDownArrow.setTag("show");
        // Associates this binding with the root view, so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1000 and schedules the first
        // executeBindings. Because every mask tested there contains 0x1000, that first pass runs
        // every block.
        invalidateAll();
    }

    /**
     * Flag 12 (0x1000) belongs to no single source, and every mask in executeBindings includes it,
     * so setting it alone forces a full pass. Plain assignment drops any other pending bits, which
     * 0x1000 already stands in for in every mask that is tested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The nested tab binding keeps its own dirty state, so it has to be invalidated separately
        // before the rebind is requested.
        sectionTabLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when the nested tab binding
     * reports pending work of its own. The lock covers only the read of mDirtyFlags, not the
     * nested call.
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
     * Dispatches on the BR id and returns false, ignoring the value, for any other id. A non-null
     * value of the wrong type for a known id fails its cast with ClassCastException, while null is
     * accepted for both ids.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.garritec.BR.headerOnClickListener == variableId) {
            setHeaderOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.garritec.BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.CumulativePerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and then raises flag 10 (0x400). Example: with no other pending bits,
     * 0x400 & 0x1400 is nonzero, so the next pass reattaches the listener to all four headers.
     * 0x400 & 0x1bbf is zero, so that pass reads nothing from the view model.
     */
    @Override
    public void setHeaderOnClickListener(@Nullable android.view.View.OnClickListener HeaderOnClickListener) {
        this.mHeaderOnClickListener = HeaderOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding's own properties about the change. The rebind is
        // requested separately, after the flag is already set.
        notifyPropertyChanged(com.garritec.BR.headerOnClickListener);
        super.requestRebind();
    }
    /**
     * Flag 11 (0x800) is in every per-observable mask, from 0x1801 through 0x1a00. A new view
     * model therefore rereads and re-registers all nine ObservableBoolean fields, while the
     * listener block, masked by 0x1400, is not run. With a null view model every get stays false,
     * so each bound view becomes GONE and each arrow gets fa_down_arrow.
     */
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.CumulativePerformanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.garritec.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the nested tab binding as well, so both bindings use the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives changes from observables registered through updateRegistration, keyed by the local
     * id given there. Ids 0 to 9 each go to one handler, and any other id returns false. A true
     * result means a dirty bit was set and a rebind should follow.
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
            case 9 :
                return onChangeViewModelIsMobileAvgTimeSpentLayoutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is how ObservableBoolean reports a set, marks
     * flag 0 (0x1L). Any other field id is ignored and returns false. This flag drives
     * performanceDataLayout through the 0x1801 mask.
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
    /**
     * Flag 1 (0x2L) drives both answerChangeLayout visibility and the answerChangesUpDownArrow
     * text, through the 0x1802 mask.
     */
    private boolean onChangeViewModelIsAnswerChangesLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsAnswerChangesLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4L) drives noDataLayout visibility, through the 0x1804 mask.
     */
    private boolean onChangeViewModelIsNoDataLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsNoDataLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8L) drives systemDivLayout visibility and the systemTrayUpDownArrow text, through
     * the 0x1808 mask.
     */
    private boolean onChangeViewModelIsSystemsLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsSystemsLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10L) drives superDivLayout visibility and the subjectTrayUpDownArrow text, through
     * the 0x1810 mask.
     */
    private boolean onChangeViewModelIsSubjectsLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsSubjectsLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20L) drives cumPerformanceWebView visibility, through the 0x1820 mask.
     */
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
     * Flag 6 (0x40L) is not in any mask tested in executeBindings. The tab layout's own bindings
     * run through executeBindingsOn at the end of each pass.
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
    /**
     * Flag 7 (0x80L) drives loadingProgressBar visibility, through the 0x1880 mask.
     */
    private boolean onChangeViewModelIsLoadingVisible(androidx.databinding.ObservableBoolean ViewModelIsLoadingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 (0x100L) drives performanceLayout visibility, through the 0x1900 mask.
     */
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
     * Flag 9 (0x200L) drives avgTimeSpentLayout visibility and the avgTimeSpentUpDownArrow text,
     * through the 0x1a00 mask.
     */
    private boolean onChangeViewModelIsMobileAvgTimeSpentLayoutVisible(androidx.databinding.ObservableBoolean ViewModelIsMobileAvgTimeSpentLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then works from the copy outside it. A setter
     * or observable change that arrives mid-pass therefore sets fresh bits and leads to another
     * pass instead of being lost. Each observable goes through the same steps: read its field from
     * the view model, register it, read its value, and map that value to a visibility and, for
     * four of them, an arrow string.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener and view model fields are each read once here, so the whole pass works with
        // the values seen at this point.
        android.view.View.OnClickListener headerOnClickListener = mHeaderOnClickListener;
        // The int locals start at 0, which equals View.VISIBLE. Each one is only written to a view
        // under the same mask that computed it, so this default is never applied.
        int viewModelIsAnswerChangesLayoutVisibleViewVISIBLEViewGONE = 0;
        com.garritec.viewmodel.CumulativePerformanceViewModel viewModel = mViewModel;
        int viewModelIsSystemsLayoutVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIsSystemsLayoutVisibleViewDownArrowStringViewUpArrowString = null;
        int viewModelIsLoadingVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsAnswerChangesLayoutVisible = null;
        java.lang.String viewModelIsSubjectsLayoutVisibleViewUpArrowStringViewDownArrowString = null;
        androidx.databinding.ObservableBoolean viewModelIsSystemsLayoutVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsPerformanceViewVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsMobileAvgTimeSpentLayoutVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsSubjectsLayoutVisible = null;
        java.lang.String viewModelIsAnswerChangesLayoutVisibleViewUpArrowStringViewDownArrowString = null;
        java.lang.String viewModelIsMobileAvgTimeSpentLayoutVisibleViewDownArrowStringViewUpArrowString = null;
        androidx.databinding.ObservableBoolean viewModelIsLoadingVisible = null;
        int viewModelIsNoDataLayoutVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsWebViewVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsNoDataLayoutVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsAnswerLayoutVisible = null;
        int viewModelIsMobileAvgTimeSpentLayoutVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsPerformanceViewVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsSubjectsLayoutVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsWebViewVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsAnswerLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsPerformanceViewVisibleGet = false;
        boolean viewModelIsAnswerChangesLayoutVisibleGet = false;
        boolean viewModelIsNoDataLayoutVisibleGet = false;
        boolean viewModelIsSystemsLayoutVisibleGet = false;
        boolean viewModelIsSubjectsLayoutVisibleGet = false;
        boolean viewModelIsWebViewVisibleGet = false;
        boolean viewModelIsLoadingVisibleGet = false;
        boolean viewModelIsAnswerLayoutVisibleGet = false;
        boolean viewModelIsMobileAvgTimeSpentLayoutVisibleGet = false;

        // 0x1bbf covers every bit that can require reading the view model: flags 0 to 5, 7, 8, 9,
        // 11 and 12. It leaves out flag 6 and the listener's flag 10, so a pass caused only by
        // setHeaderOnClickListener skips all view-model reads.
        if ((dirtyFlags & 0x1bbfL) != 0) {


            // Runs when isPerformanceViewVisible changed (0x1), a new view model was set (0x800)
            // or everything was invalidated (0x1000).
            if ((dirtyFlags & 0x1801L) != 0) {

                    // With a null view model the observable stays null, so its get is skipped and
                    // the computed visibility falls to GONE.
                    if (viewModel != null) {
                        // read viewModel.isPerformanceViewVisible
                        viewModelIsPerformanceViewVisible = viewModel.isPerformanceViewVisible;
                    }
                    // Points local id 0 at the observable just read, so later set calls on it come
                    // back through onFieldChange case 0. The registration for this id is dropped
                    // when the observable is null.
                    updateRegistration(0, viewModelIsPerformanceViewVisible);


                    if (viewModelIsPerformanceViewVisible != null) {
                        // read viewModel.isPerformanceViewVisible.get()
                        viewModelIsPerformanceViewVisibleGet = viewModelIsPerformanceViewVisible.get();
                    }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelIsPerformanceViewVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.isPerformanceViewVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsPerformanceViewVisibleViewVISIBLEViewGONE = ((viewModelIsPerformanceViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: an isAnswerChangesLayoutVisible change sets 0x2. Since 0x2 & 0x1802 is
            // nonzero, only this block and the matching write-back block run, and every other view
            // is left untouched.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAnswerChangesLayoutVisible
                        viewModelIsAnswerChangesLayoutVisible = viewModel.isAnswerChangesLayoutVisible;
                    }
                    updateRegistration(1, viewModelIsAnswerChangesLayoutVisible);


                    if (viewModelIsAnswerChangesLayoutVisible != null) {
                        // read viewModel.isAnswerChangesLayoutVisible.get()
                        viewModelIsAnswerChangesLayoutVisibleGet = viewModelIsAnswerChangesLayoutVisible.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelIsAnswerChangesLayoutVisibleGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewModel.isAnswerChangesLayoutVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsAnswerChangesLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsAnswerChangesLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.isAnswerChangesLayoutVisible.get() ? "@string/fa_up_arrow" : "@string/fa_down_arrow"
                    viewModelIsAnswerChangesLayoutVisibleViewUpArrowStringViewDownArrowString = ((viewModelIsAnswerChangesLayoutVisibleGet) ? (answerChangesUpDownArrow.getResources().getString(R.string.fa_up_arrow)) : (answerChangesUpDownArrow.getResources().getString(R.string.fa_down_arrow)));
            }
            // Covers the no-data layout. Its value only toggles noDataLayout between VISIBLE and
            // GONE and sets no arrow text.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoDataLayoutVisible
                        viewModelIsNoDataLayoutVisible = viewModel.isNoDataLayoutVisible;
                    }
                    // Registers under local id 2, which onFieldChange routes to the no-data
                    // handler.
                    updateRegistration(2, viewModelIsNoDataLayoutVisible);


                    if (viewModelIsNoDataLayoutVisible != null) {
                        // read viewModel.isNoDataLayoutVisible.get()
                        viewModelIsNoDataLayoutVisibleGet = viewModelIsNoDataLayoutVisible.get();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelIsNoDataLayoutVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.isNoDataLayoutVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsNoDataLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsNoDataLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Systems block: true yields VISIBLE plus the fa_up_arrow string, read through
            // systemTrayUpDownArrow's Resources; false yields GONE plus fa_down_arrow.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSystemsLayoutVisible
                        viewModelIsSystemsLayoutVisible = viewModel.isSystemsLayoutVisible;
                    }
                    // Registers under local id 3, which matches flag 0x8 in the systems handler.
                    updateRegistration(3, viewModelIsSystemsLayoutVisible);


                    if (viewModelIsSystemsLayoutVisible != null) {
                        // read viewModel.isSystemsLayoutVisible.get()
                        viewModelIsSystemsLayoutVisibleGet = viewModelIsSystemsLayoutVisible.get();
                    }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelIsSystemsLayoutVisibleGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.isSystemsLayoutVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsSystemsLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsSystemsLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.isSystemsLayoutVisible.get() ? "@string/fa_up_arrow" : "@string/fa_down_arrow"
                    viewModelIsSystemsLayoutVisibleViewDownArrowStringViewUpArrowString = ((viewModelIsSystemsLayoutVisibleGet) ? (systemTrayUpDownArrow.getResources().getString(R.string.fa_up_arrow)) : (systemTrayUpDownArrow.getResources().getString(R.string.fa_down_arrow)));
            }
            // Subjects block: true yields VISIBLE and fa_up_arrow, false yields GONE and
            // fa_down_arrow. These go to superDivLayout and subjectTrayUpDownArrow.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubjectsLayoutVisible
                        viewModelIsSubjectsLayoutVisible = viewModel.isSubjectsLayoutVisible;
                    }
                    // Registers under local id 4, which matches flag 0x10 in the subjects handler.
                    updateRegistration(4, viewModelIsSubjectsLayoutVisible);


                    if (viewModelIsSubjectsLayoutVisible != null) {
                        // read viewModel.isSubjectsLayoutVisible.get()
                        viewModelIsSubjectsLayoutVisibleGet = viewModelIsSubjectsLayoutVisible.get();
                    }
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelIsSubjectsLayoutVisibleGet) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.isSubjectsLayoutVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsSubjectsLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsSubjectsLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.isSubjectsLayoutVisible.get() ? "@string/fa_up_arrow" : "@string/fa_down_arrow"
                    viewModelIsSubjectsLayoutVisibleViewUpArrowStringViewDownArrowString = (viewModelIsSubjectsLayoutVisibleGet) ? subjectTrayUpDownArrow.getResources().getString(R.string.fa_up_arrow) : subjectTrayUpDownArrow.getResources().getString(R.string.fa_down_arrow);
            }
            // Web view block: only a visibility is computed, with no arrow text.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWebViewVisible
                        viewModelIsWebViewVisible = viewModel.isWebViewVisible;
                    }
                    // Registers under local id 5, which matches flag 0x20.
                    updateRegistration(5, viewModelIsWebViewVisible);


                    if (viewModelIsWebViewVisible != null) {
                        // read viewModel.isWebViewVisible.get()
                        viewModelIsWebViewVisibleGet = viewModelIsWebViewVisible.get();
                    }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelIsWebViewVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isWebViewVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsWebViewVisibleViewVISIBLEViewGONE = ((viewModelIsWebViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Loading block. It uses local id 7 and skips 6, because onFieldChange routes id 6 to
            // the tab-layout handler.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingVisible
                        viewModelIsLoadingVisible = viewModel.isLoadingVisible;
                    }
                    // Registers under local id 7, which matches flag 0x80.
                    updateRegistration(7, viewModelIsLoadingVisible);


                    if (viewModelIsLoadingVisible != null) {
                        // read viewModel.isLoadingVisible.get()
                        viewModelIsLoadingVisibleGet = viewModelIsLoadingVisible.get();
                    }
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelIsLoadingVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isLoadingVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingVisibleViewVISIBLEViewGONE = ((viewModelIsLoadingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Answer layout block. Its visibility goes to performanceLayout, not to
            // answerChangeLayout.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAnswerLayoutVisible
                        viewModelIsAnswerLayoutVisible = viewModel.isAnswerLayoutVisible;
                    }
                    // Registers under local id 8, which matches flag 0x100.
                    updateRegistration(8, viewModelIsAnswerLayoutVisible);


                    if (viewModelIsAnswerLayoutVisible != null) {
                        // read viewModel.isAnswerLayoutVisible.get()
                        viewModelIsAnswerLayoutVisibleGet = viewModelIsAnswerLayoutVisible.get();
                    }
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelIsAnswerLayoutVisibleGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.isAnswerLayoutVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsAnswerLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsAnswerLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Average-time block: true yields VISIBLE and fa_up_arrow, false yields GONE and
            // fa_down_arrow, both read through avgTimeSpentUpDownArrow's Resources.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMobileAvgTimeSpentLayoutVisible
                        viewModelIsMobileAvgTimeSpentLayoutVisible = viewModel.isMobileAvgTimeSpentLayoutVisible;
                    }
                    // Registers under local id 9, which matches flag 0x200.
                    updateRegistration(9, viewModelIsMobileAvgTimeSpentLayoutVisible);


                    if (viewModelIsMobileAvgTimeSpentLayoutVisible != null) {
                        // read viewModel.isMobileAvgTimeSpentLayoutVisible.get()
                        viewModelIsMobileAvgTimeSpentLayoutVisibleGet = viewModelIsMobileAvgTimeSpentLayoutVisible.get();
                    }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelIsMobileAvgTimeSpentLayoutVisibleGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.isMobileAvgTimeSpentLayoutVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsMobileAvgTimeSpentLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsMobileAvgTimeSpentLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.isMobileAvgTimeSpentLayoutVisible.get() ? "@string/fa_up_arrow" : "@string/fa_down_arrow"
                    viewModelIsMobileAvgTimeSpentLayoutVisibleViewDownArrowStringViewUpArrowString = ((viewModelIsMobileAvgTimeSpentLayoutVisibleGet) ? (avgTimeSpentUpDownArrow.getResources().getString(R.string.fa_up_arrow)) : (avgTimeSpentUpDownArrow.getResources().getString(R.string.fa_down_arrow)));
            }
        }
        // Each write-back uses the same mask that computed its values, so null strings and default
        // ints from skipped blocks never reach a view.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.answerChangeLayout.setVisibility(viewModelIsAnswerChangesLayoutVisibleViewVISIBLEViewGONE);
            // Text goes through TextViewBindingAdapter.setText, which skips the update when the
            // view already shows equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerChangesUpDownArrow, viewModelIsAnswerChangesLayoutVisibleViewUpArrowStringViewDownArrowString);
        }
        // 0x1400 is the listener flag plus the full-invalidate flag. A new view model alone does
        // not reattach the listener.
        if ((dirtyFlags & 0x1400L) != 0) {

            // All four headers receive the same listener instance, and passing null detaches it
            // from every one of them.
            this.answerChangesHeader.setOnClickListener(headerOnClickListener);
            this.avgTimeSpentHeader.setOnClickListener(headerOnClickListener);
            this.subDivisionHeader.setOnClickListener(headerOnClickListener);
            this.superDivisionHeader.setOnClickListener(headerOnClickListener);
        }
        // Applies the average-time visibility and arrow text computed under the same 0x1a00 mask.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.avgTimeSpentLayout.setVisibility(viewModelIsMobileAvgTimeSpentLayoutVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgTimeSpentUpDownArrow, viewModelIsMobileAvgTimeSpentLayoutVisibleViewDownArrowStringViewUpArrowString);
        }
        // Applies the web view visibility from isWebViewVisible.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.cumPerformanceWebView.setVisibility(viewModelIsWebViewVisibleViewVISIBLEViewGONE);
        }
        // Applies the progress bar visibility from isLoadingVisible.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.loadingProgressBar.setVisibility(viewModelIsLoadingVisibleViewVISIBLEViewGONE);
        }
        // Applies the no-data visibility from isNoDataLayoutVisible.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.noDataLayout.setVisibility(viewModelIsNoDataLayoutVisibleViewVISIBLEViewGONE);
        }
        // Applies the performance data visibility from isPerformanceViewVisible.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.performanceDataLayout.setVisibility(viewModelIsPerformanceViewVisibleViewVISIBLEViewGONE);
        }
        // performanceLayout follows isAnswerLayoutVisible, through flag 8.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.performanceLayout.setVisibility(viewModelIsAnswerLayoutVisibleViewVISIBLEViewGONE);
        }
        // Applies the subjects arrow text and visibility computed under 0x1810.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTrayUpDownArrow, viewModelIsSubjectsLayoutVisibleViewUpArrowStringViewDownArrowString);
            // superDivLayout follows isSubjectsLayoutVisible, not any systems flag.
            this.superDivLayout.setVisibility(viewModelIsSubjectsLayoutVisibleViewVISIBLEViewGONE);
        }
        // Applies the systems visibility and arrow text computed under 0x1808.
        if ((dirtyFlags & 0x1808L) != 0) {

            // systemDivLayout follows isSystemsLayoutVisible.
            this.systemDivLayout.setVisibility(viewModelIsSystemsLayoutVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemTrayUpDownArrow, viewModelIsSystemsLayoutVisibleViewDownArrowStringViewUpArrowString);
        }
        // Runs the nested tab binding's pending work after this binding's own writes, on every
        // pass, whether or not any of this binding's flags were set.
        executeBindingsOn(sectionTabLayout);
    }
    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll call overwrites it with
     * 0x1000 before any pass reads it. Every later read and write happens inside
     * synchronized(this).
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
        flag 9 (0x200L): viewModel.isMobileAvgTimeSpentLayoutVisible
        flag 10 (0x400L): headerOnClickListener
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
