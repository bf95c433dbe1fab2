/*
 * Declares the typed handle to the lecture-notes screen: the expandable notes list, the text for
 * the empty state, the included tab row's own binding, and the bound view model. inflate creates
 * the views from R.layout.generate_notes_for_lectures, and bind wraps a view already inflated from
 * that layout. The Impl subclass implements setGenerateNotesForLecturesViewModel and does the
 * rebinding.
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
import com.garritec.viewmodel.GenerateNotesForLecturesViewModel;

/**
 * Binding for the generate_notes_for_lectures layout (lecture notes): the included tab row, the
 * expandable list of the notes by chapter and the text shown when there are none.
 */
public abstract class GenerateNotesForLecturesBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView generateNotesList;

  @NonNull
  public final CustomTextView noNotesAvailable;

  /**
   * This is the nested binding of the included tab_layout, not a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final TabLayoutBinding tabLayoutMaster;

  /**
   * Set only through setGenerateNotesForLecturesViewModel, and null until then.
   */
  @Bindable
  protected GenerateNotesForLecturesViewModel mGenerateNotesForLecturesViewModel;

  protected GenerateNotesForLecturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView generateNotesList,
      CustomTextView noNotesAvailable,
      TabLayoutBinding tabLayoutMaster) {
    // This constructor does not call setContainedBinding for the tab row; the subclass does that
    // after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.generateNotesList = generateNotesList;
    this.noNotesAvailable = noNotesAvailable;
    this.tabLayoutMaster = tabLayoutMaster;
  }

  public abstract void setGenerateNotesForLecturesViewModel(@Nullable GenerateNotesForLecturesViewModel generateNotesForLecturesViewModel);

  @Nullable
  public GenerateNotesForLecturesViewModel getGenerateNotesForLecturesViewModel() {
    return mGenerateNotesForLecturesViewModel;
  }

  @NonNull
  public static GenerateNotesForLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenerateNotesForLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<GenerateNotesForLecturesBinding>inflateInternal(inflater, R.layout.generate_notes_for_lectures, root, attachToRoot, component);
  }

  @NonNull
  public static GenerateNotesForLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenerateNotesForLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's parameters are not resolved against a container, and the
    // caller must attach the root itself.
    return ViewDataBinding.<GenerateNotesForLecturesBinding>inflateInternal(inflater, R.layout.generate_notes_for_lectures, null, false, component);
  }

  public static GenerateNotesForLecturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenerateNotesForLecturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a generate_notes_for_lectures layout.
    return (GenerateNotesForLecturesBinding)bind(component, view, R.layout.generate_notes_for_lectures);
  }
}
