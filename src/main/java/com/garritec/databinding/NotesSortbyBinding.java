/*
 * Gives typed access to three views of the notes_sortby layout: the Done button, the radio group
 * of sort orders and the system option. An instance comes from an inflate overload, which builds
 * the tree from R.layout.notes_sortby, or from bind on a view already inflated from it, all
 * through ViewDataBinding. The class keeps no state beyond the final view fields set in its
 * constructor and has no variables to bind.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the notes_sortby layout, the sort sheet of My notes: the Done button and the radio
 * group of the sort orders (question id, subject, system). The layout binds no variables.
 */
public abstract class NotesSortbyBinding extends ViewDataBinding {
  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * No other radio button gets a field, so any other option has to be reached through radioGroup,
   * for example by its checked id.
   */
  @NonNull
  public final AppCompatRadioButton radioSystem;

  protected NotesSortbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doneBtn,
      RadioGroup radioGroup,
      AppCompatRadioButton radioSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.radioGroup = radioGroup;
    this.radioSystem = radioSystem;
  }

  @NonNull
  public static NotesSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need not supply one to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesSortbyBinding>inflateInternal(inflater, R.layout.notes_sortby, root, attachToRoot, component);
  }

  @NonNull
  public static NotesSortbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached to any container.
    return ViewDataBinding.<NotesSortbyBinding>inflateInternal(inflater, R.layout.notes_sortby, null, false, component);
  }

  public static NotesSortbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesSortbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from notes_sortby, because the lookup is keyed by
    // that layout id.
    return (NotesSortbyBinding)bind(component, view, R.layout.notes_sortby);
  }
}
