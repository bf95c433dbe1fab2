/*
 * Declares the typed binding for notes_card_item. It exposes the arrow, ellipsize and view buttons
 * as public fields for callers to attach click handling, and holds the bound Notes. The subclass
 * fills the question id, subject path and text from the note and drives the arrow from the note's
 * expansion state. Static factories inflate the layout or bind an existing view, the plain
 * overloads supplying DataBindingUtil's default component.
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
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for the notes_card_item layout, one note of My notes: its question id, subject and
 * system, the text, and the view, menu and expand controls, bound to the Notes.
 */
public abstract class NotesCardItemBinding extends ViewDataBinding {
  /**
   * The binding rewrites this button's text and visibility on every pass, so changes a caller
   * makes to those are overwritten at the next pass.
   */
  @NonNull
  public final CustomTextView arrowBtn;

  /**
   * Never written by the binding; its text, visibility and clicks are the caller's.
   */
  @NonNull
  public final CustomTextView ellipsizeBtn;

  /**
   * Likewise never written by the binding.
   */
  @NonNull
  public final CustomTextView viewBtn;

  /**
   * Null is accepted: a pass then writes null texts, a two-line limit and a hidden arrow.
   */
  @Bindable
  protected Notes mNote;

  protected NotesCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView arrowBtn,
      CustomTextView ellipsizeBtn,
      CustomTextView viewBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBtn = arrowBtn;
    this.ellipsizeBtn = ellipsizeBtn;
    this.viewBtn = viewBtn;
  }

  public abstract void setNote(@Nullable Notes note);

  @Nullable
  public Notes getNote() {
    return mNote;
  }

  @NonNull
  public static NotesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same parent rules as LayoutInflater.inflate, returning the typed binding for
    // notes_card_item.
    return ViewDataBinding.<NotesCardItemBinding>inflateInternal(inflater, R.layout.notes_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotesCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned card is detached until the caller adds it.
    return ViewDataBinding.<NotesCardItemBinding>inflateInternal(inflater, R.layout.notes_card_item, null, false, component);
  }

  public static NotesCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from notes_card_item.
    return (NotesCardItemBinding)bind(component, view, R.layout.notes_card_item);
  }
}
