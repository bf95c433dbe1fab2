/*
 * Declares the binding for a topic row and holds the DivisionSelectionCount it shows, from which
 * the subclass evaluates the row. Only inflate entry points exist, and both pass the layout id to
 * the library so that the concrete subclass is chosen.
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
import com.garritec.bean.DivisionSelectionCount;

/**
 * Binding for the system_with_topic_child_row layout: a topic's check box, name and question count.
 */
public abstract class SystemWithTopicChildRowBinding extends ViewDataBinding {
  /**
   * Null until set, and getDivisionSelectionCount returns it unchanged.
   */
  @Bindable
  protected DivisionSelectionCount mDivisionSelectionCount;

  /**
   * No view fields are exposed. The local field count tells the base class how many observed
   * fields the subclass tracks.
   */
  protected SystemWithTopicChildRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDivisionSelectionCount(@Nullable DivisionSelectionCount divisionSelectionCount);

  @Nullable
  public DivisionSelectionCount getDivisionSelectionCount() {
    return mDivisionSelectionCount;
  }

  @NonNull
  public static SystemWithTopicChildRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemWithTopicChildRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemWithTopicChildRowBinding>inflateInternal(inflater, R.layout.system_with_topic_child_row, root, attachToRoot, component);
  }
}
