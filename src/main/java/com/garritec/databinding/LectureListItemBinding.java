/*
 * Exposes the lecture row's download control and its Lecture variable, and creates the binding by
 * inflating lecture_list_item or by binding a row already inflated. A row is filled by passing a
 * Lecture to setLecture, which the concrete binding turns into text on its next pass.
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
import com.garritec.bean.Lecture;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for the lecture_list_item layout, a lecture of the lectures list: its chapter number and
 * title, and its download control, bound to the Lecture.
 */
public abstract class LectureListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView downloadLecture;

  /**
   * Holds the Lecture last passed to setLecture; the row keeps it until the next call.
   */
  @Bindable
  protected Lecture mLecture;

  /**
   * The download control is the only view that code reaches directly; the row's other texts are
   * written only by the binding.
   */
  protected LectureListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView downloadLecture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadLecture = downloadLecture;
  }

  public abstract void setLecture(@Nullable Lecture lecture);

  @Nullable
  public Lecture getLecture() {
    return mLecture;
  }

  @NonNull
  public static LectureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a root and attachToRoot false, the row takes its layout params from root but is not
    // added to it.
    return ViewDataBinding.<LectureListItemBinding>inflateInternal(inflater, R.layout.lecture_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LectureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's layout_ attributes produce no layout params.
    return ViewDataBinding.<LectureListItemBinding>inflateInternal(inflater, R.layout.lecture_list_item, null, false, component);
  }

  public static LectureListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a lecture_list_item root, or the cast fails.
    return (LectureListItemBinding)bind(component, view, R.layout.lecture_list_item);
  }
}
