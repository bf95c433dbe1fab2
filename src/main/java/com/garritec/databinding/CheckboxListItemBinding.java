/*
 * Declares the typed view fields and the four bindable values of a checkbox list row. The setters
 * are abstract so the concrete binding can mark the matching dirty flag and schedule a rebind.
 * Getters return the last value set, which is not necessarily what is on screen yet. A row is made
 * by inflate, with or without a parent, or by bind on a view already inflated from
 * checkbox_list_item. Each path ends in the library's inflateInternal or bind with this layout id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the checkbox_list_item layout: a check box, a name and a count (dataText). The
 * variables set the name, the count, the checked state and the smaller text of a filter list.
 */
public abstract class CheckboxListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dataText;

  /**
   * Written only through setIsChecked. It is false until then, because a boolean field starts
   * false.
   */
  @Bindable
  protected boolean mIsChecked;

  @Bindable
  protected boolean mIsSmallTextSizeAndSpacing;

  /**
   * May be null. The concrete binding passes it straight to the name TextView.
   */
  @Bindable
  protected String mMainText;

  @Bindable
  protected String mNumber;

  protected CheckboxListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      TextView dataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.dataText = dataText;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setIsSmallTextSizeAndSpacing(boolean isSmallTextSizeAndSpacing);

  public boolean getIsSmallTextSizeAndSpacing() {
    return mIsSmallTextSizeAndSpacing;
  }

  public abstract void setMainText(@Nullable String mainText);

  @Nullable
  public String getMainText() {
    return mMainText;
  }

  public abstract void setNumber(@Nullable String number);

  @Nullable
  public String getNumber() {
    return mNumber;
  }

  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckboxListItemBinding>inflateInternal(inflater, R.layout.checkbox_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from one, so the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckboxListItemBinding>inflateInternal(inflater, R.layout.checkbox_list_item, null, false, component);
  }

  public static CheckboxListItemBinding bind(@NonNull View view) {
    // Expects a view inflated from checkbox_list_item, because the cast in the two-argument form
    // assumes the returned binding is this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckboxListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckboxListItemBinding)bind(component, view, R.layout.checkbox_list_item);
  }
}
