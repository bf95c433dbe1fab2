/*
 * Gives the fragment typed access to the review tab row and offers three ways to get a binding for
 * this layout. The overloads without a component use the app's default binding component. The
 * overloads given only an inflater inflate with no parent and do not attach, so the caller adds
 * the root itself. bind wraps a view tree already inflated from this layout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the test_result_and_analysis_fragment layout: the Test Results / Test Analysis tabs
 * above the container that shows the chosen tab's screen. The layout binds no variables.
 */
public abstract class TestResultAndAnalysisFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout reviewTestTab;

  /**
   * The tab row comes in already found by the subclass.
   */
  protected TestResultAndAnalysisFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout reviewTestTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewTestTab = reviewTestTab;
  }

  @NonNull
  public static TestResultAndAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultAndAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root but attaches only when attachToRoot is true. With a root and false, the
    // root still supplies the layout params.
    return ViewDataBinding.<TestResultAndAnalysisFragmentBinding>inflateInternal(inflater, R.layout.test_result_and_analysis_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TestResultAndAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultAndAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout params from a container until it is added to
    // one.
    return ViewDataBinding.<TestResultAndAnalysisFragmentBinding>inflateInternal(inflater, R.layout.test_result_and_analysis_fragment, null, false, component);
  }

  public static TestResultAndAnalysisFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestResultAndAnalysisFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (TestResultAndAnalysisFragmentBinding)bind(component, view, R.layout.test_result_and_analysis_fragment);
  }
}
