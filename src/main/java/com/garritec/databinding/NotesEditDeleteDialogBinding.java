/*
 * Gives typed access to the views of the notes_edit_delete_dialog layout and to a string variable
 * qId that feeds its title. An instance comes from an inflate overload, which builds the tree from
 * R.layout.notes_edit_delete_dialog, or from bind, which wraps a view already inflated from it.
 * All of these go through ViewDataBinding. The concrete subclass finds the views and writes qId
 * into the title once a rebind runs.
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

/**
 * Binding for the notes_edit_delete_dialog layout, the menu of a note card: the question id of
 * the note and the Edit, Delete and Cancel choices.
 */
public abstract class NotesEditDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deleteNote;

  @NonNull
  public final TextView editNote;

  /**
   * Holds the last value passed to setQId. getQId returns it directly, so it can change before the
   * title on screen has been redrawn.
   */
  @Bindable
  protected String mQId;

  protected NotesEditDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView deleteNote,
      TextView editNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deleteNote = deleteNote;
    this.editNote = editNote;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. They do not set the text
   * during this call.
   */
  public abstract void setQId(@Nullable String qId);

  @Nullable
  public String getQId() {
    return mQId;
  }

  @NonNull
  public static NotesEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this overload differs from the deprecated
    // one only by not taking a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesEditDeleteDialogBinding>inflateInternal(inflater, R.layout.notes_edit_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NotesEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached and layout params from a parent
    // are not applied.
    return ViewDataBinding.<NotesEditDeleteDialogBinding>inflateInternal(inflater, R.layout.notes_edit_delete_dialog, null, false, component);
  }

  public static NotesEditDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesEditDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from notes_edit_delete_dialog, because the
    // lookup is keyed by that layout id.
    return (NotesEditDeleteDialogBinding)bind(component, view, R.layout.notes_edit_delete_dialog);
  }
}
