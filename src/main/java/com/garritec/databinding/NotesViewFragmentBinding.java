/*
 * Declares the typed binding for the notes pager screen. It exposes the pager view found in the
 * layout and holds a bindable NotesViewModel whose setter the implementation supplies. Its static
 * inflate and bind entry points all resolve the notes_view_fragment layout, the short ones adding
 * the default DataBindingComponent.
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
import com.garritec.viewmodel.NotesViewModel;
import com.garritec.viewpager.CustomViewPager;

/**
 * Binding for the notes_view_fragment layout (NotesDetailsFragment): the pager of the notes. The
 * view model is held for the pages, which bind it themselves.
 */
public abstract class NotesViewFragmentBinding extends ViewDataBinding {
  /**
   * Found by id when the layout is mapped and never null, so callers can use it right after
   * inflation without a null check.
   */
  @NonNull
  public final CustomViewPager notesViewPager;

  /**
   * Only stored by the setter; no view in this layout reads it during a binding pass.
   */
  @Bindable
  protected NotesViewModel mNotesViewModel;

  protected NotesViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager notesViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesViewPager = notesViewPager;
  }

  public abstract void setNotesViewModel(@Nullable NotesViewModel notesViewModel);

  @Nullable
  public NotesViewModel getNotesViewModel() {
    return mNotesViewModel;
  }

  @NonNull
  public static NotesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the detached variant below, with the layout id fixed.
    return ViewDataBinding.<NotesViewFragmentBinding>inflateInternal(inflater, R.layout.notes_view_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotesViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotesViewFragmentBinding>inflateInternal(inflater, R.layout.notes_view_fragment, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view already inflated from notes_view_fragment, using
   * the default component.
   */
  public static NotesViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotesViewFragmentBinding)bind(component, view, R.layout.notes_view_fragment);
  }
}
