/*
 * Gives typed access to the popup_questions_navigator_sat layout. The inflate overloads build a
 * new view tree, and the bind overloads wrap one that is already inflated. Each pair funnels into
 * one call that passes this layout's id to ViewDataBinding, together with a binding component (the
 * default one when none is given).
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

/**
 * Binding for the popup_questions_navigator_sat layout, the question navigator included in the
 * tablet launch_sat layout (LaunchSatBinding.satQNavigatorPopUpLayout). No code reaches its views,
 * and the layout binds no variables.
 */
public abstract class PopupQuestionsNavigatorSatBinding extends ViewDataBinding {
  protected PopupQuestionsNavigatorSatBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupQuestionsNavigatorSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupQuestionsNavigatorSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupQuestionsNavigatorSatBinding>inflateInternal(inflater, R.layout.popup_questions_navigator_sat, root, attachToRoot, component);
  }

  public static PopupQuestionsNavigatorSatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupQuestionsNavigatorSatBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class for this layout, which is what
    // makes the downcast hold; a view from another layout would not yield this type.
    return (PopupQuestionsNavigatorSatBinding)bind(component, view, R.layout.popup_questions_navigator_sat);
  }
}
