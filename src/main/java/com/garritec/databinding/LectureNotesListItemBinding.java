/*
 * Declares the typed binding for the lecture_notes_list_item layout. It holds the bound
 * LectureNotes and offers static factories that either inflate the layout or attach to a view
 * already inflated from it. The setter is abstract, so the concrete subclass decides how a new
 * value marks the views for a rebind, while getLectureNotes only reads the stored field. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the real work.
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

/**
 * Binding for the lecture_notes_list_item layout, one lecture's note: the lecture's chapter number
 * and section, and the note, bound to the LectureNotes.
 */
public abstract class LectureNotesListItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and read at each binding pass; null is accepted and leaves
   * both row texts null.
   */
  @Bindable
  protected LectureNotes mLectureNotes;

  protected LectureNotesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLectureNotes(@Nullable LectureNotes lectureNotes);

  @Nullable
  public LectureNotes getLectureNotes() {
    return mLectureNotes;
  }

  @NonNull
  public static LectureNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments carry the same meaning as in LayoutInflater.inflate; the
    // layout id fixes which binding class comes back.
    return ViewDataBinding.<LectureNotesListItemBinding>inflateInternal(inflater, R.layout.lecture_notes_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LectureNotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to anything and the caller
    // must add it to a container.
    return ViewDataBinding.<LectureNotesListItemBinding>inflateInternal(inflater, R.layout.lecture_notes_list_item, null, false, component);
  }

  public static LectureNotesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureNotesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast
    // assumes the view really came from lecture_notes_list_item.
    return (LectureNotesListItemBinding)bind(component, view, R.layout.lecture_notes_list_item);
  }
}
