/*
 * Declares the typed binding for a note details page. It holds the note and the view model as
 * bindable fields, leaves their setters to the implementation, and offers static inflate and bind
 * entry points that all end in the same layout id. The short overloads add the default
 * DataBindingComponent, while the deprecated ones take a component directly.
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
import com.garritec.bean.Notes;
import com.garritec.viewmodel.NotesViewModel;

/**
 * Binding for the notes_view_details layout, one page of NotesDetailsFragment: the subject and
 * system of the note, its text, and in edit mode its editor.
 */
public abstract class NotesViewDetailsBinding extends ViewDataBinding {
  /**
   * The implementation's setNote writes this field and schedules a rebind; getNote only reads it.
   */
  @Bindable
  protected Notes mNote;

  @Bindable
  protected NotesViewModel mViewmodel;

  protected NotesViewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNote(@Nullable Notes note);

  @Nullable
  public Notes getNote() {
    return mNote;
  }

  public abstract void setViewmodel(@Nullable NotesViewModel viewmodel);

  @Nullable
  public NotesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NotesViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesViewDetailsBinding>inflateInternal(inflater, R.layout.notes_view_details, root, attachToRoot, component);
  }

  @NonNull
  public static NotesViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so its root's layout params are not
    // resolved against a container.
    return ViewDataBinding.<NotesViewDetailsBinding>inflateInternal(inflater, R.layout.notes_view_details, null, false, component);
  }

  public static NotesViewDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesViewDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a notes_view_details layout; the cast accepts whatever binding
    // the library maps for that view.
    return (NotesViewDetailsBinding)bind(component, view, R.layout.notes_view_details);
  }
}
