/*
 * Abstract binding for the standard data block layout. It holds the master LinearLayout as a
 * public field and a bindable header string with a getter. Its inflate and bind helpers default to
 * DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the overall_performance_standard_data_block layout: a header over three
 * overall_performance_data_block_row rows, which sit at the odd child positions of master.
 */
public abstract class OverallPerformanceStandardDataBlockBinding extends ViewDataBinding {
  /**
   * Holds the included rows; the implementation takes it from slot 1 of its bindings array.
   */
  @NonNull
  public final LinearLayout master;

  @Bindable
  protected String mHeader;

  protected OverallPerformanceStandardDataBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout master) {
    super(_bindingComponent, _root, _localFieldCount);
    this.master = master;
  }

  public abstract void setHeader(@Nullable String header);

  /**
   * Returns the last value given to setHeader, which reaches the header view only after the next
   * executeBindings.
   */
  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static OverallPerformanceStandardDataBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static OverallPerformanceStandardDataBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverallPerformanceStandardDataBlockBinding>inflateInternal(inflater, R.layout.overall_performance_standard_data_block, root, attachToRoot, component);
  }

  @NonNull
  public static OverallPerformanceStandardDataBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceStandardDataBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverallPerformanceStandardDataBlockBinding>inflateInternal(inflater, R.layout.overall_performance_standard_data_block, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from overall_performance_standard_data_block,
   * using the default component.
   */
  public static OverallPerformanceStandardDataBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverallPerformanceStandardDataBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverallPerformanceStandardDataBlockBinding)bind(component, view, R.layout.overall_performance_standard_data_block);
  }
}
