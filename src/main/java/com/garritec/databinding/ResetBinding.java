/*
 * Declares the typed holder for the reset layout, with a single ResetViewModel variable and
 * inflate and bind entry points. Storing the model and scheduling rebinds are left to the
 * subclass.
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
import com.garritec.viewmodel.ResetViewModel;

/**
 * Binding for the reset layout: the reset message and button, with a progress bar while the
 * bound ResetViewModel resets the subscription.
 */
public abstract class ResetBinding extends ViewDataBinding {
  @Bindable
  protected ResetViewModel mResetViewModel;

  /**
   * No views are exposed as fields; the subclass keeps its bound views private.
   */
  protected ResetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setResetViewModel(@Nullable ResetViewModel resetViewModel);

  @Nullable
  public ResetViewModel getResetViewModel() {
    // Returns the last model set, or null before any model is set.
    return mResetViewModel;
  }

  @NonNull
  public static ResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the reset layout; attachToRoot decides whether the root is added to root.
    return ViewDataBinding.<ResetBinding>inflateInternal(inflater, R.layout.reset, root, attachToRoot, component);
  }

  public static ResetBinding bind(@NonNull View view) {
    // Binds a view already inflated from the reset layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResetBinding)bind(component, view, R.layout.reset);
  }
}
