/*
 * Declares the typed binding for lectures_list_fragment. It exposes the expandable list and the
 * empty-state text view as public final fields and holds the bound LecturesListViewModel. The
 * constructor receives both views already located by the subclass, so callers fill the list and
 * toggle the empty text directly through the fields. The view model setter is abstract, and the
 * subclass uses the view model only to drive the progress bar. Static factories inflate the layout
 * or bind an existing view, the plain overloads supplying DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.LecturesListViewModel;

/**
 * Binding for the lectures_list_fragment layout: the lectures by chapter in an expandable list, and
 * the text the downloads screen shows when no lecture is downloaded.
 */
public abstract class LecturesListFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never written by the binding, so its adapter and
   * listeners are left to the caller.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * Also never touched by the binding: its visibility and text are entirely up to the caller.
   */
  @NonNull
  public final CustomTextView noLecturesAvailable;

  /**
   * Null is accepted; executeBindings then treats loading as false and hides the progress bar.
   */
  @Bindable
  protected LecturesListViewModel mLecturesListViewModel;

  protected LecturesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandableListView,
      CustomTextView noLecturesAvailable) {
    // The local field count is the number of observable slots the subclass keeps registrations in,
    // one in this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
    this.noLecturesAvailable = noLecturesAvailable;
  }

  public abstract void setLecturesListViewModel(@Nullable LecturesListViewModel lecturesListViewModel);

  @Nullable
  public LecturesListViewModel getLecturesListViewModel() {
    return mLecturesListViewModel;
  }

  @NonNull
  public static LecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same contract as LayoutInflater.inflate for root and attachToRoot, returning the typed
    // binding for this layout.
    return ViewDataBinding.<LecturesListFragmentBinding>inflateInternal(inflater, R.layout.lectures_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    return ViewDataBinding.<LecturesListFragmentBinding>inflateInternal(inflater, R.layout.lectures_list_fragment, null, false, component);
  }

  public static LecturesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LecturesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lectures_list_fragment.
    return (LecturesListFragmentBinding)bind(component, view, R.layout.lectures_list_fragment);
  }
}
