/*
 * Declares the two views of the create_test_systems layout, a Button and the LinearLayout
 * subDivLayout, and inflates that layout. No variables are bound, so a subclass only passes the
 * views it found through the protected constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the create_test_systems layout: the system rows go into subDivLayout.
 */
public abstract class CreateTestSystemsBinding extends ViewDataBinding {
  @NonNull
  public final Button loadQuestionCountFragment;

  /**
   * A plain container with no binding expression. Nothing in this class adds rows to it.
   */
  @NonNull
  public final LinearLayout subDivLayout;

  /**
   * The views are stored unchanged. In this signature the button comes before the layout.
   */
  protected CreateTestSystemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loadQuestionCountFragment, LinearLayout subDivLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadQuestionCountFragment = loadQuestionCountFragment;
    this.subDivLayout = subDivLayout;
  }

  @NonNull
  public static CreateTestSystemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestSystemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library maps to this layout id.
    return ViewDataBinding.<CreateTestSystemsBinding>inflateInternal(inflater, R.layout.create_test_systems, root, attachToRoot, component);
  }
}
