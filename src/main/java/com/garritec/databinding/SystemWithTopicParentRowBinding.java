/*
 * Exposes the three row views that the adapter uses directly, and holds the row's SystemWithTopics
 * and display name for the subclass to bind. The setters are abstract so the subclass can mark its
 * dirty flags and schedule a rebind. The getters return the last value set, which may be null.
 * inflate builds a new row from the layout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.SystemWithTopics;

/**
 * Binding for the system_with_topic_parent_row layout: a system's three-state check box, its name
 * (or Select All), its question count and its expand arrow, with a gap above the row where the
 * adapter asks for one.
 */
public abstract class SystemWithTopicParentRowBinding extends ViewDataBinding {
  @NonNull
  public final View blankSpaceView;

  @NonNull
  public final TextView checkBoxTV;

  @NonNull
  public final TextView isExpandedTV;

  @Bindable
  protected SystemWithTopics mSystemWithTopics;

  @Bindable
  protected String mName;

  /**
   * The views arrive already found by the subclass, in the order blank space, check box, expand
   * arrow. _localFieldCount is the number of observable fields the subclass watches.
   */
  protected SystemWithTopicParentRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blankSpaceView, TextView checkBoxTV, TextView isExpandedTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankSpaceView = blankSpaceView;
    this.checkBoxTV = checkBoxTV;
    this.isExpandedTV = isExpandedTV;
  }

  public abstract void setSystemWithTopics(@Nullable SystemWithTopics systemWithTopics);

  @Nullable
  public SystemWithTopics getSystemWithTopics() {
    // This is null until setSystemWithTopics is called, and again after a null is passed.
    return mSystemWithTopics;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static SystemWithTopicParentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemWithTopicParentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root but attaches only when attachToRoot is true. With a root and false, the
    // root still supplies the new row's layout params.
    return ViewDataBinding.<SystemWithTopicParentRowBinding>inflateInternal(inflater, R.layout.system_with_topic_parent_row, root, attachToRoot, component);
  }
}
