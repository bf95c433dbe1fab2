/*
 * Exposes the score views and the results table of the test result screen, and holds the
 * ReviewTestViewmodel that the layout reads. setReviewTestViewmodel is abstract so the subclass
 * can mark the binding dirty and schedule a rebind. getReviewTestViewmodel returns the last value
 * set, which is null before the first call. inflate builds a new tree, with or without a parent,
 * and bind wraps one already inflated from this layout.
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
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.ReviewTestViewmodel;

/**
 * Binding for the test_result_fragment layout: the test's score beside the average score, and the
 * results table (testResultScrollview) with its fixed first column. The view model's loading flag
 * switches the progress bar.
 */
public abstract class TestResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView averageScorePercentageTV;

  @NonNull
  public final LinearLayout examSimScoreLayout;

  /**
   * This is typed as a plain View, so its concrete class is not fixed by this type.
   */
  @NonNull
  public final View testResultScrollview;

  @NonNull
  public final CustomTextView yourScorePercentageTV;

  @Bindable
  protected ReviewTestViewmodel mReviewTestViewmodel;

  /**
   * The views arrive already found by the subclass, in the order average score, exam score layout,
   * results table, your score.
   */
  protected TestResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView averageScorePercentageTV,
      LinearLayout examSimScoreLayout,
      View testResultScrollview,
      CustomTextView yourScorePercentageTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageScorePercentageTV = averageScorePercentageTV;
    this.examSimScoreLayout = examSimScoreLayout;
    this.testResultScrollview = testResultScrollview;
    this.yourScorePercentageTV = yourScorePercentageTV;
  }

  public abstract void setReviewTestViewmodel(@Nullable ReviewTestViewmodel reviewTestViewmodel);

  @Nullable
  public ReviewTestViewmodel getReviewTestViewmodel() {
    return mReviewTestViewmodel;
  }

  @NonNull
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root but attaches only when attachToRoot is true. With a root and false, the
    // root still supplies the layout params.
    return ViewDataBinding.<TestResultFragmentBinding>inflateInternal(inflater, R.layout.test_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root, for
    // instance as a fragment's view.
    return ViewDataBinding.<TestResultFragmentBinding>inflateInternal(inflater, R.layout.test_result_fragment, null, false, component);
  }

  public static TestResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated test_result_fragment, and the result is cast to
    // this type.
    return (TestResultFragmentBinding)bind(component, view, R.layout.test_result_fragment);
  }
}
