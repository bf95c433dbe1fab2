/*
 * Declares the views of the create_test_system_with_topic layout, an ExpandableListView and a
 * Button, plus a bindable list of SystemWithTopics, and inflates that layout. A subclass fills the
 * views through the protected constructor and implements the setter that triggers a rebind. The
 * getter only returns the stored list.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.SystemWithTopics;

import java.util.ArrayList;

/**
 * Binding for the create_test_system_with_topic layout: the systems with their topics, handed to
 * the list's adapter through SystemWithTopicExpandableListAdapter.setData.
 */
public abstract class CreateTestSystemWithTopicBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final Button loadQuestionCountFragment;

  /**
   * The subclass reads this on each dirty pass and hands it to the expandable list. It may be
   * null.
   */
  @Bindable
  protected ArrayList<SystemWithTopics> mSystemWithTopics;

  /**
   * The views are stored unchanged. The subclass must pass them in the order of this signature.
   */
  protected CreateTestSystemWithTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView expandableListView,
      Button loadQuestionCountFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
    this.loadQuestionCountFragment = loadQuestionCountFragment;
  }

  /**
   * The subclass stores the list, marks it dirty and schedules a rebind.
   */
  public abstract void setSystemWithTopics(@Nullable ArrayList<SystemWithTopics> systemWithTopics);

  @Nullable
  public ArrayList<SystemWithTopics> getSystemWithTopics() {
    // Returns the same list object that was set, not a copy, so changes made through it affect the
    // stored list.
    return mSystemWithTopics;
  }

  @NonNull
  public static CreateTestSystemWithTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestSystemWithTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library maps to this layout id.
    return ViewDataBinding.<CreateTestSystemWithTopicBinding>inflateInternal(inflater, R.layout.create_test_system_with_topic, root, attachToRoot, component);
  }
}
