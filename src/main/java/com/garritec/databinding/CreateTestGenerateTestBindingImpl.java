/*
 * Uses the same scheme as the create_test binding. The view model variable and its loading flag
 * share one dirty-flag word: 0x2 for a new view model, 0x1 for a change in loading and 0x4 for
 * invalidate-all. Whichever bit is set, executeBindings runs the same path: read loading from the
 * view model, register it in observed slot 0, and map its value to the progress bar's visibility.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.CreateTestViewModel;

/**
 * The progress bar (slot 1) shows while the view model creates the test; the other views are
 * found by their ids.
 */
public class CreateTestGenerateTestBindingImpl extends CreateTestGenerateTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maxQuestionTextView, 2);
        sViewsWithIds.put(R.id.numberOfQuestionsEditText, 3);
        sViewsWithIds.put(R.id.examStructureTextView, 4);
        // Slots 2 to 5 come from ids. The LinearLayout root (0) and the progress bar (1) are
        // mapped without one, which gives six slots in all.
        sViewsWithIds.put(R.id.generateTestButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public CreateTestGenerateTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 must equal the highest slot plus one, or reading bindings[5] would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreateTestGenerateTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0: the view model's loading flag.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs in the constructor so a first pass always happens, which hides the bar when no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.createTestViewModel == variableId) {
            // Passing null clears the view model. The next pass then unregisters the old flag and
            // hides the bar.
            setCreateTestViewModel((CreateTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreateTestViewModel(@Nullable CreateTestViewModel CreateTestViewModel) {
        this.mCreateTestViewModel = CreateTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.createTestViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreateTestViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateTestViewModelLoading(ObservableBoolean CreateTestViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Setting this bit and returning true makes the library schedule the rebind.
                    // Returning false would leave the bar's visibility unchanged.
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
            // The flags are taken and cleared together, so a loading change during this pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        CreateTestViewModel createTestViewModel = mCreateTestViewModel;
        ObservableBoolean createTestViewModelLoading = null;
        boolean createTestViewModelLoadingGet = false;
        int createTestViewModelLoadingViewVISIBLEViewGONE = 0;

        // 0x7 covers all three bits, so any one of them causes a full re-read. With a single bound
        // view, there is nothing to gain from splitting the cases.
        if ((dirtyFlags & 0x7L) != 0) {

                if (createTestViewModel != null) {
                    // read createTestViewModel.loading
                    createTestViewModelLoading = createTestViewModel.loading;
                }
                // Slot 0 matches the observed-field count of 1 passed to the superclass. A null
                // flag here removes the listener.
                updateRegistration(0, createTestViewModelLoading);

                if (createTestViewModelLoading != null) {
                    // read createTestViewModel.loading.get()
                    createTestViewModelLoadingGet = createTestViewModelLoading.get();
                }
                // read createTestViewModel.loading.get() ? View.VISIBLE : View.GONE
                createTestViewModelLoadingViewVISIBLEViewGONE = ((createTestViewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loading.get() false gives View.GONE and true gives View.VISIBLE. With no
            // view model the value stays false, so the bar is GONE.
            this.mboundView1.setVisibility(createTestViewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createTestViewModel.loading
        flag 1 (0x2L): createTestViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
