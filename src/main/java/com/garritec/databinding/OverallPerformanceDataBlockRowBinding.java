/*
 * Abstract binding for the data block row layout. It exposes two views as public fields and keeps
 * text and number as bindable values with getters. Its static inflate and bind helpers fall back
 * to the default binding component.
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
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for the overall_performance_data_block_row layout, one row of a data block: a text and its
 * number, with the percentile rank mark some blocks show.
 */
public abstract class OverallPerformanceDataBlockRowBinding extends ViewDataBinding {
  /**
   * Neither this view nor percentileRankCircle is set by a bound variable; callers reach them
   * through these fields.
   */
  @NonNull
  public final View bottomSpacing;

  @NonNull
  public final CustomTextView percentileRankCircle;

  @Bindable
  protected String mNumber;

  @Bindable
  protected String mText;

  protected OverallPerformanceDataBlockRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpacing,
      CustomTextView percentileRankCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacing = bottomSpacing;
    this.percentileRankCircle = percentileRankCircle;
  }

  public abstract void setNumber(@Nullable String number);

  /**
   * Returns the value last passed to setNumber, which reaches the view only after the next
   * executeBindings.
   */
  @Nullable
  public String getNumber() {
    return mNumber;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
   */
  @NonNull
  public static OverallPerformanceDataBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceDataBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverallPerformanceDataBlockRowBinding>inflateInternal(inflater, R.layout.overall_performance_data_block_row, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static OverallPerformanceDataBlockRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceDataBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverallPerformanceDataBlockRowBinding>inflateInternal(inflater, R.layout.overall_performance_data_block_row, null, false, component);
  }

  /**
   * Expects a view already inflated from overall_performance_data_block_row.
   */
  public static OverallPerformanceDataBlockRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverallPerformanceDataBlockRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverallPerformanceDataBlockRowBinding)bind(component, view, R.layout.overall_performance_data_block_row);
  }
}
