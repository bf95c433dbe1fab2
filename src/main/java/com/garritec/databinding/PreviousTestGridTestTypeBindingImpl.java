/*
 * Binds one TestRecord to three texts using a two-bit mask: bit 0x1 is set by setTestRecord and
 * bit 0x2 by invalidateAll. The record is not observed, so only setting it again refreshes the
 * row. executeBindings snapshots and clears the mask, derives the strings from the record, and
 * writes all three texts whenever any bit was set.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

/**
 * Shows the record's number, name, date and score, or Resume while the exam has not ended.
 */
public class PreviousTestGridTestTypeBindingImpl extends PreviousTestGridTestTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PreviousTestGridTestTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three texts, all found by tag because none of them has an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PreviousTestGridTestTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so record changes reach the row only through setTestRecord.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass even before any record is set.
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
        if (BR.testRecord == variableId) {
            setTestRecord((com.garritec.bean.TestRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestRecord(@Nullable com.garritec.bean.TestRecord TestRecord) {
        this.mTestRecord = TestRecord;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild all three texts from the new record.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testRecord);
        // notifyPropertyChanged informs listeners on this binding itself; the rebind request is
        // what schedules the pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the pass works on a single record even if a setter runs in the meantime.
        com.garritec.bean.TestRecord testRecord = mTestRecord;
        String testRecordTestName = null;
        String testRecordTestDate = null;
        String testRecordPercentile = null;
        boolean testRecordEnded = false;

        // Both bits lead to the same work, since the row has only one input.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record, the locals keep their null defaults, so all three texts are
                // cleared.
                if (testRecord != null) {
                    // read testRecord.testSLNo + " - " + testRecord.testName
                    testRecordTestName = testRecord.getTestSLNo() + " - " + testRecord.getTestName();
                    // read testRecord.testDate
                    testRecordTestDate = testRecord.getTestDate();
                    // read testRecord.ended
                    testRecordEnded = testRecord.isEnded();
                    // read testRecord.ended ? testRecord.percentile + "%" : @string/resume
                    testRecordPercentile = ((testRecordEnded) ? (testRecord.getPercentile() + "%") : (mboundView3.getResources().getString(com.garritec.R.string.resume)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, testSLNo 3 and testName Mock give "3 - Mock". An ended record with
            // percentile 72 shows "72%" in the third text, and a record that has not ended shows
            // the resume string.
            this.mboundView1.setText(testRecordTestName);
            this.mboundView2.setText(testRecordTestDate);
            this.mboundView3.setText(testRecordPercentile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
