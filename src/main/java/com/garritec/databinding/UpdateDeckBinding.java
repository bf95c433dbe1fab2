/*
 * Holds references to the views of the update_deck layout and its two bindable variables: a deck
 * and a click-listener object. The views include a text field, ten image views, two buttons and a
 * color indicator. The static inflate and bind methods are the entry points, and each resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.update_deck; the non-deprecated ones
 * supply DataBindingUtil's default component. The variable setters are abstract, so the concrete
 * subclass that the library returns decides whether setting a value redraws anything.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.UpdateDeckClickListeners;
import com.garritec.viewmodel.Deck;

public abstract class UpdateDeckBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelUpdateButton;

  @NonNull
  public final CustomTextView closeDialogButton;

  @NonNull
  public final ImageView createDeckIV01;

  @NonNull
  public final ImageView createDeckIV02;

  @NonNull
  public final ImageView createDeckIV03;

  @NonNull
  public final ImageView createDeckIV04;

  @NonNull
  public final ImageView createDeckIV05;

  @NonNull
  public final ImageView createDeckIV06;

  @NonNull
  public final ImageView createDeckIV07;

  @NonNull
  public final ImageView createDeckIV08;

  @NonNull
  public final ImageView createDeckIV09;

  @NonNull
  public final ImageView createDeckIV10;

  @NonNull
  public final CustomTextView deckColorIndicator;

  @NonNull
  public final LinearLayout dialogHeader;

  @NonNull
  public final LinearLayout editDeckContainer;

  @NonNull
  public final CustomEditText editDeckNameET;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final Button updateDeckButton;

  @NonNull
  public final LinearLayout updateDeckLayout;

  /**
   * Stored listener object; null until setUpdateColorListener is called, and returned as is by the
   * getter.
   */
  @Bindable
  protected UpdateDeckClickListeners mUpdateColorListener;

  /**
   * Deck whose data the layout shows; null until setDeck runs.
   */
  @Bindable
  protected Deck mDeck;

  /**
   * Receives views that the subclass has already located and stores every parameter unchanged, so
   * the argument order in the subclass call must match this list exactly or views land in the
   * wrong fields. _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected UpdateDeckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelUpdateButton, CustomTextView closeDialogButton, ImageView createDeckIV01,
      ImageView createDeckIV02, ImageView createDeckIV03, ImageView createDeckIV04,
      ImageView createDeckIV05, ImageView createDeckIV06, ImageView createDeckIV07,
      ImageView createDeckIV08, ImageView createDeckIV09, ImageView createDeckIV10,
      CustomTextView deckColorIndicator, LinearLayout dialogHeader, LinearLayout editDeckContainer,
      CustomEditText editDeckNameET, TextView headerTv, Button updateDeckButton,
      LinearLayout updateDeckLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelUpdateButton = cancelUpdateButton;
    this.closeDialogButton = closeDialogButton;
    this.createDeckIV01 = createDeckIV01;
    this.createDeckIV02 = createDeckIV02;
    this.createDeckIV03 = createDeckIV03;
    this.createDeckIV04 = createDeckIV04;
    this.createDeckIV05 = createDeckIV05;
    this.createDeckIV06 = createDeckIV06;
    this.createDeckIV07 = createDeckIV07;
    this.createDeckIV08 = createDeckIV08;
    this.createDeckIV09 = createDeckIV09;
    this.createDeckIV10 = createDeckIV10;
    this.deckColorIndicator = deckColorIndicator;
    this.dialogHeader = dialogHeader;
    this.editDeckContainer = editDeckContainer;
    this.editDeckNameET = editDeckNameET;
    this.headerTv = headerTv;
    this.updateDeckButton = updateDeckButton;
    this.updateDeckLayout = updateDeckLayout;
  }

  /**
   * Implemented by the subclass; the getter below only reads the field that the implementation
   * writes.
   */
  public abstract void setUpdateColorListener(@Nullable UpdateDeckClickListeners updateColorListener);

  @Nullable
  public UpdateDeckClickListeners getUpdateColorListener() {
    return mUpdateColorListener;
  }

  public abstract void setDeck(@Nullable Deck deck);

  @Nullable
  public Deck getDeck() {
    return mDeck;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static UpdateDeckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateDeckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.update_deck and returns the binding mapped to that layout,
    // typed as this class.
    return ViewDataBinding.<UpdateDeckBinding>inflateInternal(inflater, R.layout.update_deck, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateDeckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateDeckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the tree is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<UpdateDeckBinding>inflateInternal(inflater, R.layout.update_deck, null, false, component);
  }

  /**
   * Wraps a view already inflated from update_deck instead of inflating a new one.
   */
  public static UpdateDeckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateDeckBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateDeckBinding)bind(component, view, R.layout.update_deck);
  }
}
