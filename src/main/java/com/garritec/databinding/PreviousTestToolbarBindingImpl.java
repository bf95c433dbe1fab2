/*
 * Drives the toolbar from a four-bit dirty mask: 0x1 numOfTest, 0x2 the isSearchApplied flag, 0x4
 * the view model and 0x8 a full invalidate. Setters and field-change callbacks set bits.
 * executeBindings snapshots and clears the mask, then runs two independent steps selected by the
 * masks 0x9 and 0xe, so a count change never touches visibility and a search toggle never
 * reformats the count. The flag is registered during the pass rather than in setViewmodel, so a
 * new view model's flag is observed only after a pass has run.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Shows numOfTest as "N Tests", and the search field instead of the title row while
 * viewmodel.isSearchApplied is set.
 */
public class PreviousTestToolbarBindingImpl extends PreviousTestToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the title row, 2 the count and 3 the search layout, all bound by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The icons and the search view are found by id into slots 4 to 7; the constructor passes
        // them to the parent in its own parameter order.
        sViewsWithIds.put(R.id.searchIcon, 4);
        sViewsWithIds.put(R.id.sortIcon, 5);
        sViewsWithIds.put(R.id.searchView, 6);
        sViewsWithIds.put(R.id.closeSearchIcon, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PreviousTestToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three tagged bound views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, so slot 7, the close icon, comes first.
     */
    private PreviousTestToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is numOfTest, 1 is viewmodel.isSearchApplied.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // searchViewLayout carries a binding, so its tag is cleared like those of the other bound
        // views.
        this.searchViewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both step masks, so the first pass both formats the count and
                // sets visibility.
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
        boolean variableSet = true;
        if (BR.numOfTest == variableId) {
            setNumOfTest((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.PreviousTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumOfTest(@Nullable androidx.databinding.ObservableInt NumOfTest) {
        // Registering before storing moves the slot-0 listener to the new ObservableInt, or drops
        // it when the argument is null.
        updateRegistration(0, NumOfTest);
        this.mNumOfTest = NumOfTest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.numOfTest);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.PreviousTestViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets bit 0x4 only; the new view model's flag is registered in the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 comes from setNumOfTest and 1 from
        // the pass.
        switch (localFieldId) {
            case 0 :
                return onChangeNumOfTest((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSearchApplied((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumOfTest(androidx.databinding.ObservableInt NumOfTest, int fieldId) {
        // Only whole-object notifications count; ObservableInt and ObservableBoolean send BR._all
        // when set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSearchApplied(androidx.databinding.ObservableBoolean ViewmodelIsSearchApplied, int fieldId) {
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
        // Copying and zeroing the mask under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt numOfTest = mNumOfTest;
        com.garritec.viewmodel.PreviousTestViewModel viewmodel = mViewmodel;
        String numOfTestText = null;
        androidx.databinding.ObservableBoolean viewmodelIsSearchApplied = null;
        boolean viewmodelIsSearchAppliedGet = false;

        // Runs on bit 0x1 or 0x8. With no numOfTest the count is formatted as 0; with a count of
        // 5, the num_of_tests string receives 5.
        if ((dirtyFlags & 0x9L) != 0) {
                // read numOfTest.get()
                numOfTestText = getRoot().getResources().getString(R.string.num_of_tests, numOfTest != null ? numOfTest.get() : 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isSearchApplied
                    viewmodelIsSearchApplied = viewmodel.isSearchApplied;
                }
                // Registering here, or registering null when no view model is set, keeps slot 1 on
                // the current view model's flag.
                updateRegistration(1, viewmodelIsSearchApplied);
                // A missing view model or flag counts as false, which shows the title row.
                if (viewmodelIsSearchApplied != null) {
                    viewmodelIsSearchAppliedGet = viewmodelIsSearchApplied.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setText(numOfTestText);
        }
        // Bits 0x2, 0x4 and 0x8 select this step; afterwards exactly one of the two rows is
        // visible.
        if ((dirtyFlags & 0xeL) != 0) {
            // viewmodel.isSearchApplied ? View.GONE : View.VISIBLE, and the reverse
            this.mboundView1.setVisibility(viewmodelIsSearchAppliedGet ? View.GONE : View.VISIBLE);
            this.searchViewLayout.setVisibility(viewmodelIsSearchAppliedGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numOfTest
        flag 1 (0x2L): viewmodel.isSearchApplied
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
