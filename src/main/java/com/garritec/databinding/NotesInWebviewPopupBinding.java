/*
 * Gives typed access to the note editor's views: the CustomEditText holding the note and the Save
 * and Cancel buttons. The inflate overloads build the tree from R.layout.notes_in_webview_popup,
 * and bind wraps a view already inflated from it, all through ViewDataBinding. Since the layout
 * declares no variables, the class has no setters and keeps no state beyond the three final view
 * fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;

/**
 * Binding for the notes_in_webview_popup layout, the note editor window: the note, Save and
 * Cancel. The layout binds no variables.
 */
public abstract class NotesInWebviewPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * The only input view. The binding never sets or reads its text, so the holder of the binding
   * does that through this field.
   */
  @NonNull
  public final CustomEditText notesEditText;

  @NonNull
  public final Button saveButton;

  protected NotesInWebviewPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton,
      CustomEditText notesEditText,
      Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.notesEditText = notesEditText;
    this.saveButton = saveButton;
  }

  @NonNull
  public static NotesInWebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, the same one the one-argument bind uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesInWebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesInWebviewPopupBinding>inflateInternal(inflater, R.layout.notes_in_webview_popup, root, attachToRoot, component);
  }

  @NonNull
  public static NotesInWebviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesInWebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root comes back unattached and the layout params of its root
    // element are not applied.
    return ViewDataBinding.<NotesInWebviewPopupBinding>inflateInternal(inflater, R.layout.notes_in_webview_popup, null, false, component);
  }

  public static NotesInWebviewPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesInWebviewPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from notes_in_webview_popup.
    return (NotesInWebviewPopupBinding)bind(component, view, R.layout.notes_in_webview_popup);
  }
}
