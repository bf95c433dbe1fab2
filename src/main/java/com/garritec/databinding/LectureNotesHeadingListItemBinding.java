/*
 * Exposes the notes chapter row's arrow view and its LectureNotes variable, and creates the
 * binding by inflating lecture_notes_heading_list_item or by binding a row already inflated.
 * Passing a row to setLectureNotes updates the chapter name on the concrete binding's next pass.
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
import com.garritec.bean.LectureNotes;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for the lecture_notes_heading_list_item layout, a chapter of the lecture notes: its name,
 * bound to the chapter's LectureNotes row, and the expand arrow the adapter sets.
 */
public abstract class LectureNotesHeadingListItemBinding extends ViewDataBinding {
  /**
   * No binding expression writes the arrow, so its content is whatever calling code last set.
   */
  @NonNull
  public final CustomTextView arrowUpDownTV;

  /**
   * Holds the row last passed to setLectureNotes; getLectureNotes reads it back without starting a
   * pass.
   */
  @Bindable
  protected LectureNotes mLectureNotes;

  protected LectureNotesHeadingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView arrowUpDownTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUpDownTV = arrowUpDownTV;
  }

  /**
   * Implementations keep the row and schedule a pass, so the name changes on a later frame and not
   * during this call.
   */
  public abstract void setLectureNotes(@Nullable LectureNotes lectureNotes);

  @Nullable
  public LectureNotes getLectureNotes() {
    return mLectureNotes;
  }

  @NonNull
  public static LectureNotesHeadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureNotesHeadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row takes its layout params from root but is not added to it.
    return ViewDataBinding.<LectureNotesHeadingListItemBinding>inflateInternal(inflater, R.layout.lecture_notes_heading_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LectureNotesHeadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureNotesHeadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LectureNotesHeadingListItemBinding>inflateInternal(inflater, R.layout.lecture_notes_heading_list_item, null, false, component);
  }

  public static LectureNotesHeadingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureNotesHeadingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a lecture_notes_heading_list_item root, because the cast relies on that.
    return (LectureNotesHeadingListItemBinding)bind(component, view, R.layout.lecture_notes_heading_list_item);
  }
}
