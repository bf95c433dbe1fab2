/*
 * Holds typed references to the eight named views of one subject_system_performance_list_view row.
 * The binding is created by inflating that layout or by wrapping a view that was already inflated.
 * Since no variables are declared, the row is filled by code that writes to these fields directly,
 * and the binding adds only view lookup. Every entry point ends at a library call that takes the
 * layout id, so all overloads produce the same concrete binding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for the subject_system_performance_list_view layout, one subject or system row of a test's
 * analysis: its name, its score bar and its counts. The layout binds no variables.
 */
public abstract class SubjectSystemPerformanceListViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView correctHeadingTv;

  @NonNull
  public final CustomTextView divTrayUpDownText;

  @NonNull
  public final CustomTextView divisionHeadingTv;

  @NonNull
  public final CustomTextView incorrectHeadingTv;

  @NonNull
  public final CustomTextView omittedHeadingTv;

  @NonNull
  public final CustomTextView percentileHeadingTv;

  @NonNull
  public final ImageView performanceBarImg;

  @NonNull
  public final LinearLayout performanceBarLayout;

  /**
   * The views arrive already cast from their slots in the subclass, whose call fixes the order of
   * the parameters here.
   */
  protected SubjectSystemPerformanceListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView correctHeadingTv,
      CustomTextView divTrayUpDownText,
      CustomTextView divisionHeadingTv,
      CustomTextView incorrectHeadingTv,
      CustomTextView omittedHeadingTv,
      CustomTextView percentileHeadingTv,
      ImageView performanceBarImg,
      LinearLayout performanceBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correctHeadingTv = correctHeadingTv;
    this.divTrayUpDownText = divTrayUpDownText;
    this.divisionHeadingTv = divisionHeadingTv;
    this.incorrectHeadingTv = incorrectHeadingTv;
    this.omittedHeadingTv = omittedHeadingTv;
    this.percentileHeadingTv = percentileHeadingTv;
    this.performanceBarImg = performanceBarImg;
    this.performanceBarLayout = performanceBarLayout;
  }

  @NonNull
  public static SubjectSystemPerformanceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectSystemPerformanceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubjectSystemPerformanceListViewBinding>inflateInternal(inflater, R.layout.subject_system_performance_list_view, root, attachToRoot, component);
  }

  /**
   * For callers with no parent: the layout is inflated without one and returned unattached.
   */
  @NonNull
  public static SubjectSystemPerformanceListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectSystemPerformanceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent generates the root's layout parameters.
    // A caller that adds the row to a container later supplies them.
    return ViewDataBinding.<SubjectSystemPerformanceListViewBinding>inflateInternal(inflater, R.layout.subject_system_performance_list_view, null, false, component);
  }

  public static SubjectSystemPerformanceListViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectSystemPerformanceListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubjectSystemPerformanceListViewBinding)bind(component, view, R.layout.subject_system_performance_list_view);
  }
}
