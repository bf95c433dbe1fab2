/*
 * Binds a SystemWithTopics and a name onto the row, and watches the row's observable check field
 * so that a change to it redraws only the check glyph. Setters and field changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The check field is registered on every
 * pass through the check branch, so replacing the row object moves the listener to the new
 * object's field.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.SystemWithTopics;
import com.garritec.util.QbankEnums;

/**
 * Slot 1 is the check box glyph, drawn from the row's observed check state, so that a click on a
 * topic or on Select All redraws every system row it changes. Slot 2 is the name, slot 3 the
 * question count (left empty for Select All, which has none) and slot 4 the expand arrow.
 */
public class SystemWithTopicParentRowBindingImpl extends SystemWithTopicParentRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the blank space view is looked up by id. The bound views are found by their binding
        // tags in slots 0 to 4, which is why mapBindings sizes the array to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blankSpaceView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SystemWithTopicParentRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills slot i with the view for index i, so
        // each cast below relies on that slot layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SystemWithTopicParentRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0: systemWithTopics.check.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding markers that mapBindings read, leaving the views' tags free for other
        // use. setRootTag then ties the root back to this binding.
        this.checkBoxTV.setTag(null);
        this.isExpandedTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate so the first pass fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Bit 0x8 alone is enough, because every mask in
                // executeBindings (0xb, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids this layout does not declare, so a caller can tell the value was
        // ignored. A value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.systemWithTopics == variableId) {
            setSystemWithTopics((SystemWithTopics) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSystemWithTopics(@Nullable SystemWithTopics SystemWithTopics) {
        // The new row's check field is not registered here. Flag 0x2 forces executeBindings into
        // the check branch (mask 0xb), where registration happens.
        this.mSystemWithTopics = SystemWithTopics;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.systemWithTopics);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        // Flag 0x4 reaches only the name branch (mask 0xc), so a new name leaves the glyph, count
        // and arrow untouched.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched field, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSystemWithTopicsCheck((ObservableField<QbankEnums.SystemTopicCheckBoxEnums>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemWithTopicsCheck(ObservableField<QbankEnums.SystemTopicCheckBoxEnums> SystemWithTopicsCheck, int fieldId) {
        // Reacts only to whole-object notices, which is what ObservableField.set sends. Returning
        // true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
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
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemWithTopics systemWithTopics = mSystemWithTopics;
        String name = mName;
        ObservableField<QbankEnums.SystemTopicCheckBoxEnums> systemWithTopicsCheck = null;
        QbankEnums.SystemTopicCheckBoxEnums systemWithTopicsCheckGet = null;
        String systemWithTopicsCheckGlyph = null;
        String systemWithTopicsTotalQuestionCount = null;
        String systemWithTopicsExpandedArrow = null;

        // Mask 0xb means the check field changed, the row object changed, or a full invalidate.
        // For example, a check change alone gives 0x1, which passes this test but fails 0xa and
        // 0xc, so only the glyph is rewritten.
        if ((dirtyFlags & 0xbL) != 0) {

                if (systemWithTopics != null) {
                    // read systemWithTopics.check
                    systemWithTopicsCheck = systemWithTopics.getCheck();
                }
                // Registering null when the row or its field is null drops the listener on
                // whichever field was watched before.
                updateRegistration(0, systemWithTopicsCheck);

                // With a null row or a null state, neither comparison below matches, so the glyph
                // falls back to the unchecked string.
                if (systemWithTopicsCheck != null) {
                    // read systemWithTopics.check.get()
                    systemWithTopicsCheckGet = systemWithTopicsCheck.get();
                }
                // read systemWithTopics.check.get() == All_Checked ? @string/topic_check_all : (== Partially_Checked ? @string/topic_check_partial : @string/topic_check_none)
                systemWithTopicsCheckGlyph = checkBoxTV.getResources().getString(systemWithTopicsCheckGet == QbankEnums.SystemTopicCheckBoxEnums.All_Checked ? R.string.topic_check_all
                        : systemWithTopicsCheckGet == QbankEnums.SystemTopicCheckBoxEnums.Partially_Checked ? R.string.topic_check_partial : R.string.topic_check_none);
        }
        // Mask 0xa covers the count and the arrow, which depend on the row object and not on its
        // check state, so a check change skips them.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null row leaves the count null, which setText shows as empty text, and the
                // arrow shows the collapsed string. A count of zero or less also shows as empty.
                if (systemWithTopics != null) {
                    // read systemWithTopics.totalQuestionCount > 0 ? String.valueOf(systemWithTopics.totalQuestionCount) : ""
                    systemWithTopicsTotalQuestionCount = systemWithTopics.getTotalQuestionCount() > 0 ? String.valueOf(systemWithTopics.getTotalQuestionCount()) : "";
                }
                // read systemWithTopics.expanded ? @string/topic_group_expanded : @string/topic_group_collapsed
                systemWithTopicsExpandedArrow = isExpandedTV.getResources().getString(systemWithTopics != null && systemWithTopics.isExpanded()
                        ? R.string.topic_group_expanded : R.string.topic_group_collapsed);
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Views are written only after every value is computed, each one under the same mask
            // as the value it shows.
            TextViewBindingAdapter.setText(this.checkBoxTV, systemWithTopicsCheckGlyph);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.isExpandedTV, systemWithTopicsExpandedArrow);
            TextViewBindingAdapter.setText(this.mboundView3, systemWithTopicsTotalQuestionCount);
        }
        // Mask 0xc means the name changed or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemWithTopics.check
        flag 1 (0x2L): systemWithTopics
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
