/*
 * Gives typed access to the views of the notes_fragment layout and holds the NotesViewModel that
 * its expressions read. The inflate overloads build the tree from R.layout.notes_fragment, and
 * bind wraps a view already inflated from it; all of them go through ViewDataBinding. The concrete
 * subclass finds the views and keeps them in step with the view model's observables. The view
 * fields are final and set once in the constructor, so a binding always refers to the same views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.NotesViewModel;

/**
 * Binding for the notes_fragment layout (My notes): the search view, the clear-search, sort and
 * expand-all controls and the list of note cards, bound to the NotesViewModel.
 */
public abstract class NotesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeSearchButton;

  @NonNull
  public final CustomTextView expandAll;

  /**
   * No binding expression sets its contents or adapter. It is exposed only so the caller can
   * configure it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CustomTextView plusMinusIcon;

  /**
   * Like listView and sortingBtn, this view is only exposed; no binding expression writes to it.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CustomTextView sortingBtn;

  /**
   * Holds the model last passed to setViewmodel. While it is null, the subclass treats every value
   * as false, empty or null.
   */
  @Bindable
  protected NotesViewModel mViewmodel;

  protected NotesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView closeSearchButton,
      CustomTextView expandAll,
      RecyclerView listView,
      CustomTextView plusMinusIcon,
      SearchView searchView,
      CustomTextView sortingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSearchButton = closeSearchButton;
    this.expandAll = expandAll;
    this.listView = listView;
    this.plusMinusIcon = plusMinusIcon;
    this.searchView = searchView;
    this.sortingBtn = sortingBtn;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. The views update on the
   * next pass, not during this call.
   */
  public abstract void setViewmodel(@Nullable NotesViewModel viewmodel);

  @Nullable
  public NotesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true. root may still be passed just
    // to supply layout params.
    return ViewDataBinding.<NotesFragmentBinding>inflateInternal(inflater, R.layout.notes_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotesFragmentBinding>inflateInternal(inflater, R.layout.notes_fragment, null, false, component);
  }

  public static NotesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from notes_fragment, because the lookup is keyed by that layout id.
    return (NotesFragmentBinding)bind(component, view, R.layout.notes_fragment);
  }
}
