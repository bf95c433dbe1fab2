/*
 * Keeps the tablet sim_performance layout in step with loading and simPerformance. setLoading,
 * setSimPerformance and changes inside the loading ObservableBoolean set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits, then redoes only the views
 * whose mask matches: the two score texts for simPerformance and the progress bar for loading. The
 * user name, recalculate and web views are only exposed as fields.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * The tablet score report: the assessment and 3 digit scores of simPerformance, and the progress
 * bar following loading; the web page is filled by SimPerformanceFragment.
 */
public class SimPerformanceBindingSw600dpImpl extends SimPerformanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are the tagged bound views (the two score texts and the progress bar); 4 to
        // 7 are these id views, giving 8 slots with the root.
        sViewsWithIds.put(R.id.scoreReportDataLayout, 4);
        sViewsWithIds.put(R.id.scoreUserNameTextView, 5);
        sViewsWithIds.put(R.id.scoreReportRecalculateTextView, 6);
        sViewsWithIds.put(R.id.scoreReportWebView, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public SimPerformanceBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SimPerformanceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The phone-only division list, info icon, refresh icon and gauge are null here.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this class's full-invalidate bit; it is in both masks, 0x5 and 0x6, so
                // every bound view is set on the next pass.
                mDirtyFlags = 0x4L;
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
        if (BR.loading == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.simPerformance == variableId) {
            setSimPerformance((com.garritec.bean.SimPerformance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.databinding.ObservableBoolean Loading) {
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setSimPerformance(@Nullable com.garritec.bean.SimPerformance SimPerformance) {
        // The bean itself is not observed, so changes to its scores show only after this setter is
        // called again.
        this.mSimPerformance = SimPerformance;
        synchronized(this) {
            // 0x2 selects the score texts only: 0x2 & 0x6 is non-zero while 0x2 & 0x5 is zero, so
            // the progress bar is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.simPerformance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the loading observable, is ever registered in this class.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        androidx.databinding.ObservableBoolean loading = mLoading;
        // Both variables are read once into locals, so the whole pass works from the same values.
        com.garritec.bean.SimPerformance simPerformance = mSimPerformance;
        boolean loadingGet = false;
        String assessmentScoreText = null, usmleScoreText = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (loading != null) {
                    // read loading.get()
                    loadingGet = loading.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With simPerformance null, both texts stay null and the two TextViews are given
                // null text.
                if (simPerformance != null) {
                    // read @string/sim_assessment_score(simPerformance.assessmentScore) and the 3 digit score
                    assessmentScoreText = mboundView1.getResources().getString(R.string.sim_assessment_score, simPerformance.getAssessmentScore());
                    usmleScoreText = mboundView2.getResources().getString(R.string.sim_equivalent_score, simPerformance.getUsmleScore());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Both texts are written together because both depend on the same flags, 0x2 and 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, assessmentScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, usmleScoreText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, loading.set(false) sets 0x1, and 0x1 & 0x5 is non-zero, so the bar
            // becomes GONE; the texts are untouched because 0x1 & 0x6 is zero.
            this.mboundView3.setVisibility(loadingGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): simPerformance
        flag 2 (0x4L): null
    flag mapping end*/
}
