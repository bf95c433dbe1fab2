/*
 * Binds the systems screen. setSystemWithTopics stores the list, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then hands the list to SystemWithTopicExpandableListAdapter.setData
 * for the expandable list in slot 1. invalidateAll sets bit 0x2, so the same hand-off also happens
 * on the first pass. Nothing observes the list's contents, so a change inside it is pushed only by
 * a new setter call or invalidateAll.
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
import com.garritec.bean.SystemWithTopics;
import com.garritec.expandablelistadapters.SystemWithTopicExpandableListAdapter;

import java.util.ArrayList;

/**
 * The systems list (slot 1) gets the systemWithTopics rows through its adapter's setData, which
 * keeps the expanded groups open.
 */
public class CreateTestSystemWithTopicBindingImpl extends CreateTestSystemWithTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is found by id. The expandable list in slot 1 is found through its
        // binding tag.
        sViewsWithIds.put(R.id.loadQuestionCountFragment, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CreateTestSystemWithTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the expandable list and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CreateTestSystemWithTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list comes from slot 1 and the button from slot 2, matching the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.expandableListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass pushes the list, which is null until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so an invalidation alone reaches setData.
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
        if (BR.systemWithTopics == variableId) {
            // The cast is unchecked: any ArrayList passes whatever its element type, while a
            // non-list value fails with ClassCastException.
            setSystemWithTopics((ArrayList<SystemWithTopics>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSystemWithTopics(@Nullable ArrayList<SystemWithTopics> SystemWithTopics) {
        // The list is stored before the bit is set, so the next pass reads the new list.
        this.mSystemWithTopics = SystemWithTopics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemWithTopics);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock. A set that happens during
            // the pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single list.
        ArrayList<SystemWithTopics> systemWithTopics = mSystemWithTopics;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either bit is set. Example: after setSystemWithTopics(list) the bits are
            // 0x1 and setData gets list; after setSystemWithTopics(null) it gets null.
            SystemWithTopicExpandableListAdapter.setData(this.expandableListView, systemWithTopics);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemWithTopics
        flag 1 (0x2L): null
    flag mapping end*/
}
