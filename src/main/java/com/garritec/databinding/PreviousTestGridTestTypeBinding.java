/*
 * Holds the testRecord variable of previous_test_grid_test_type and the inflate entry points. The
 * row has no id-bearing views, so callers reach it only through setTestRecord, which a subclass
 * implements to store the record and schedule a rebind.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.TestRecord;

/**
 * Binding for previous_test_grid_test_type, one exam simulation row, drawn from its testRecord.
 */
public abstract class PreviousTestGridTestTypeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TestRecord mTestRecord;

    protected PreviousTestGridTestTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null record leaves all of the row's texts set to null on the next pass.
     */
    public abstract void setTestRecord(@Nullable TestRecord testRecord);

    @NonNull
    public static PreviousTestGridTestTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviousTestGridTestTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the binding that inflateInternal builds for this layout id.
        return (PreviousTestGridTestTypeBinding)inflateInternal(inflater, R.layout.previous_test_grid_test_type, root, attachToRoot, bindingComponent);
    }
}
