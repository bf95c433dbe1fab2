/*
 * Binds the error line and the submit label of the date popup. The two ObservableBoolean variables
 * are registered as watched fields 0 and 1 when set, so flipping either one later redraws its view
 * without calling the setter again. isDateSet is a plain value that takes effect only through its
 * setter. Each setter or field change ORs a flag into mDirtyFlags and requests a rebind, and
 * executeBindings takes and clears the flags, then updates only the views whose masks match.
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
 * Shows the error message while showErrorMessage is true: a missing date when isDateError is
 * true, a failed submission otherwise. The submit button reads Update once a date is set.
 */
public class TestDatePopupActivityBindingImpl extends TestDatePopupActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root and the two tagged bound views.
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. submitBtn is bound by its tag at slot 2, so it does not
        // appear here.
        sViewsWithIds.put(R.id.testDateHeaderTv, 3);
        sViewsWithIds.put(R.id.calendarView, 4);
        sViewsWithIds.put(R.id.laterBtn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public TestDatePopupActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root, the error line, the submit button, the header, the calendar
        // and the Later button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TestDatePopupActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 showErrorMessage, 1 isDateError.
        super(bindingComponent, root, 2
            , (android.widget.CalendarView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // submitBtn is a bound view, so its binding tag is cleared like the tags of the other
        // bound views.
        this.submitBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14), so this one
                // bit refreshes all three view updates.
                mDirtyFlags = 0x10L;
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
        if (BR.showErrorMessage == variableId) {
            setShowErrorMessage((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isDateError == variableId) {
            setIsDateError((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isDateSet == variableId) {
            // isDateSet and isTablet arrive boxed and are unboxed into the setters' primitive
            // parameters, so the value must be a non-null Boolean.
            setIsDateSet((java.lang.Boolean) variable);
        }
        else if (BR.isTablet == variableId) {
            setIsTablet((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowErrorMessage(@Nullable androidx.databinding.ObservableBoolean ShowErrorMessage) {
        // Registering before storing moves the listener off the previous observable. A null
        // argument only drops the old listener.
        updateRegistration(0, ShowErrorMessage);
        this.mShowErrorMessage = ShowErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showErrorMessage);
        super.requestRebind();
    }

    @Override
    public void setIsDateError(@Nullable androidx.databinding.ObservableBoolean IsDateError) {
        // Follows the same order as setShowErrorMessage, on watched slot 1.
        updateRegistration(1, IsDateError);
        this.mIsDateError = IsDateError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDateError);
        super.requestRebind();
    }

    @Override
    public void setIsDateSet(boolean IsDateSet) {
        // Flag 0x4 reaches only the submit label (mask 0x14).
        this.mIsDateSet = IsDateSet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDateSet);
        super.requestRebind();
    }

    @Override
    public void setIsTablet(boolean IsTablet) {
        // The layout has no tablet variant, so nothing is bound to it.
        this.mIsTablet = IsTablet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsDateError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Counts only whole-object notices, which is what ObservableBoolean.set sends. Flag 0x1
     * redraws the visibility alone (mask 0x11).
     */
    private boolean onChangeShowErrorMessage(androidx.databinding.ObservableBoolean ShowErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 redraws only the message text (mask 0x12), so the visibility is left as it was.
     */
    private boolean onChangeIsDateError(androidx.databinding.ObservableBoolean IsDateError, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean showErrorMessage = mShowErrorMessage;
        androidx.databinding.ObservableBoolean isDateError = mIsDateError;
        boolean isDateSet = mIsDateSet;
        boolean showErrorMessageGet = false;
        boolean isDateErrorGet = false;
        java.lang.String isDateErrorMessage = null;
        java.lang.String isDateSetSubmitText = null;

        // 0x11 = showErrorMessage 0x1 | full invalidate 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
                // A null observable reads as false, so the error line is hidden.
                if (showErrorMessage != null) {
                    // read showErrorMessage.get()
                    showErrorMessageGet = showErrorMessage.get();
                }
        }
        // 0x12 = isDateError 0x2 | full invalidate 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
                // A null observable reads as false and selects the not-saved message. For example,
                // isDateError.set(true) gives dirty 0x2, so only this branch and the setText under
                // 0x12 run, and the text becomes the missing-date string.
                if (isDateError != null) {
                    // read isDateError.get()
                    isDateErrorGet = isDateError.get();
                }
                // read isDateError.get() ? @string/exam_date_missing : @string/exam_date_not_saved
                isDateErrorMessage = mboundView1.getResources().getString(isDateErrorGet ? R.string.exam_date_missing : R.string.exam_date_not_saved);
        }
        // 0x14 = isDateSet 0x4 | full invalidate 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
                // read isDateSet ? @string/exam_date_update : @string/exam_date_submit
                isDateSetSubmitText = submitBtn.getResources().getString(isDateSet ? R.string.exam_date_update : R.string.exam_date_submit);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // GONE rather than INVISIBLE, so the hidden error line takes no space in the layout.
            this.mboundView1.setVisibility(showErrorMessageGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isDateErrorMessage);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // For example, setIsDateSet(true) gives 0x4, so only this branch runs and the button
            // reads the update string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitBtn, isDateSetSubmitText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showErrorMessage
        flag 1 (0x2L): isDateError
        flag 2 (0x4L): isDateSet
        flag 3 (0x8L): isTablet
        flag 4 (0x10L): null
    flag mapping end*/
}
