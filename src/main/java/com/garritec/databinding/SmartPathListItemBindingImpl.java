/*
 * Turns the SmartpathStats set on a row into three texts: the title, a formatted score line and a
 * formatted questions line. Setting the variable raises a dirty bit and schedules a rebind.
 * executeBindings later takes the bits and clears them under the lock, and writes the texts only
 * when a relevant bit is set. There are no observed fields, so a change inside the same
 * SmartpathStats object does not show until it is set again or the binding is invalidated.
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
 * Binds one SmartpathStats onto smart_path_list_item: the lecture title, the score against its
 * target and the questions answered against their target and total. The adapter sets the icon,
 * the recommendation and the bars itself.
 */
public class SmartPathListItemBindingImpl extends SmartPathListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root and the three tagged text views.
        sViewsWithIds = new SparseIntArray();
        // Ids map the untagged views to slots 4 to 7. These numbers must match the bindings[4] to
        // bindings[7] casts in the private constructor.
        sViewsWithIds.put(R.id.statusIv, 4);
        sViewsWithIds.put(R.id.recommendationTv, 5);
        sViewsWithIds.put(R.id.scoreperformanceBarImg, 6);
        sViewsWithIds.put(R.id.qtsperformanceBarImg, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SmartPathListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an eight-element array indexed by slot, which
        // feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SmartPathListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.draw.SmartPathPerformanceBarDrawable) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.garritec.customcontrol.draw.SmartPathPerformanceBarDrawable) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.smartpathRelativeLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, so a pending 0x1 bit is replaced by the catch-all
                // 0x2. executeBindings treats both the same through its 0x3 mask.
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
        if (BR.smartpathstats == variableId) {
            // A value of another type for this id fails the cast with ClassCastException.
            setSmartpathstats((com.garritec.bean.SmartpathStats) variable);
        }
        else {
            // Unknown ids return false, so a caller setting variables generically can tell that
            // this layout lacks them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartpathstats(@Nullable com.garritec.bean.SmartpathStats Smartpathstats) {
        this.mSmartpathstats = Smartpathstats;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smartpathstats);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, and the views are written outside it. A
            // setter that runs meanwhile sets a fresh bit, which the next pass handles instead of
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smartpathstatsTitle = null;
        java.lang.String smartpathstatsScoreText = null;
        java.lang.String smartpathstatsQuestionsText = null;
        com.garritec.bean.SmartpathStats smartpathstats = mSmartpathstats;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null SmartpathStats all three strings stay null, so the texts are cleared
                // rather than left showing the previous item.
                if (smartpathstats != null) {
                    // read smartpathstats.title
                    smartpathstatsTitle = smartpathstats.getTitle();
                    // read @string/smartpath_score
                    smartpathstatsScoreText = mboundView2.getResources().getString(R.string.smartpath_score, smartpathstats.getUserScore(), smartpathstats.getTargetScore());
                    // read @string/smartpath_questions
                    smartpathstatsQuestionsText = mboundView3.getResources().getString(R.string.smartpath_questions, smartpathstats.getQuestionsAttempted(), smartpathstats.getTotalQuestions(), smartpathstats.getTargetQuestions());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setSmartpathstats the flags are 0x1, and 0x1 & 0x3 is non-zero,
            // so all three texts are rewritten together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, smartpathstatsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, smartpathstatsScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, smartpathstatsQuestionsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartpathstats
        flag 1 (0x2L): null
    flag mapping end*/
}
