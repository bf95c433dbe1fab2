/*
 * Abstract data-binding class for the lecture_super_division_list_item layout: it holds typed
 * references to the arrow and chapter-name text views and the bindable LectureSuperDivision
 * variable. Callers get an instance from an inflate overload, which inflates the layout and
 * returns its binding, or from bind, which attaches to a view already inflated from it. They then
 * call setLectureSuperDivision, which the concrete subclass implements to store the value and
 * refresh both views.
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
import com.garritec.bean.LectureSuperDivision;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LectureSuperDivisionListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView arrowUpDownTV;

  @NonNull
  public final CustomTextView chapterNameTV;

  @Bindable
  protected LectureSuperDivision mLectureSuperDivision;

  /**
   * The subclass supplies both view references after mapping the inflated hierarchy.
   * _localFieldCount is passed to the base class, which sizes its table of observable listeners
   * from it.
   */
  protected LectureSuperDivisionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView arrowUpDownTV, CustomTextView chapterNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUpDownTV = arrowUpDownTV;
    this.chapterNameTV = chapterNameTV;
  }

  /**
   * Implementations store the division, mark it changed and schedule a rebind. A null division is
   * allowed and clears the bound values.
   */
  public abstract void setLectureSuperDivision(@Nullable LectureSuperDivision lectureSuperDivision);

  @Nullable
  public LectureSuperDivision getLectureSuperDivision() {
    return mLectureSuperDivision;
  }

  @NonNull
  public static LectureSuperDivisionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves DataBindingUtil's default binding component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureSuperDivisionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding tied to it. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<LectureSuperDivisionListItemBinding>inflateInternal(inflater, R.layout.lecture_super_division_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LectureSuperDivisionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureSuperDivisionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root has no container layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<LectureSuperDivisionListItemBinding>inflateInternal(inflater, R.layout.lecture_super_division_list_item, null, false, component);
  }

  public static LectureSuperDivisionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureSuperDivisionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout; the cast relies on that
    // layout id.
    return (LectureSuperDivisionListItemBinding)bind(component, view, R.layout.lecture_super_division_list_item);
  }
}
