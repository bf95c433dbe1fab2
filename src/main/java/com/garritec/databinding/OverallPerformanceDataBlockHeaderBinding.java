/*
 * Abstract binding for the data block header layout, with a header string and an isExpanded flag
 * that a subclass renders; it is only inflated detached from any parent.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for overall_performance_data_block_header: a group's name and an arrow that tells
 * whether it is open.
 */
public abstract class OverallPerformanceDataBlockHeaderBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mHeader;
    @Bindable
    protected boolean mIsExpanded;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the implementation
     * passes zero.
     */
    protected OverallPerformanceDataBlockHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeader(@Nullable String header);

    public abstract void setIsExpanded(boolean isExpanded);

    @NonNull
    public static OverallPerformanceDataBlockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    @Deprecated
    public static OverallPerformanceDataBlockHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (OverallPerformanceDataBlockHeaderBinding)inflateInternal(inflater, R.layout.overall_performance_data_block_header, null, false, bindingComponent);
    }
}
