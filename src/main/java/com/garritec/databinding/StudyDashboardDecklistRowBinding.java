/*
 * Declares a binding type for the study_dashboard_decklist_row layout. It exposes twelve views as
 * final fields and offers static inflate and bind factories that create it. Each factory without a
 * component argument passes the default component to its Object-typed overload. That overload
 * hands the layout resource to the data binding library, which builds the concrete binding for it.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Abstract, so instances come only from the inflate and bind factories, which return the concrete
 * binding for this layout.
 */
public abstract class StudyDashboardDecklistRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView checkCardBtn;

  @NonNull
  public final RelativeLayout chooseDeckMaster;

  @NonNull
  public final CustomTextView circle;

  @NonNull
  public final CustomTextView ellipsizeBtn;

  @NonNull
  public final CustomTextView headerTitle;

  @NonNull
  public final CustomTextView lastUsed;

  @NonNull
  public final CustomTextView learningData;

  @NonNull
  public final CustomTextView lockedBtn;

  @NonNull
  public final CustomTextView newCardData;

  @NonNull
  public final LinearLayout rowMaster;

  @NonNull
  public final CustomTextView settingBtn;

  @NonNull
  public final CustomTextView toReviewData;

  /**
   * Stores the views found by the subclass. _localFieldCount is passed on to ViewDataBinding as
   * the number of observables the subclass tracks.
   */
  protected StudyDashboardDecklistRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView checkCardBtn, RelativeLayout chooseDeckMaster,
      CustomTextView circle, CustomTextView ellipsizeBtn, CustomTextView headerTitle,
      CustomTextView lastUsed, CustomTextView learningData, CustomTextView lockedBtn,
      CustomTextView newCardData, LinearLayout rowMaster, CustomTextView settingBtn,
      CustomTextView toReviewData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCardBtn = checkCardBtn;
    this.chooseDeckMaster = chooseDeckMaster;
    this.circle = circle;
    this.ellipsizeBtn = ellipsizeBtn;
    this.headerTitle = headerTitle;
    this.lastUsed = lastUsed;
    this.learningData = learningData;
    this.lockedBtn = lockedBtn;
    this.newCardData = newCardData;
    this.rowMaster = rowMaster;
    this.settingBtn = settingBtn;
    this.toReviewData = toReviewData;
  }

  @NonNull
  public static StudyDashboardDecklistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyDashboardDecklistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both arguments after the layout are fixed to null and false, so this result is never
    // attached to a parent.
    return ViewDataBinding.<StudyDashboardDecklistRowBinding>inflateInternal(inflater, R.layout.study_dashboard_decklist_row, null, false, component);
  }

  @NonNull
  public static StudyDashboardDecklistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the row's root layout parameters be resolved against it. attachToRoot
    // controls whether the row is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyDashboardDecklistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id selects which binding the library builds.
    return ViewDataBinding.<StudyDashboardDecklistRowBinding>inflateInternal(inflater, R.layout.study_dashboard_decklist_row, root, attachToRoot, component);
  }

  @NonNull
  public static StudyDashboardDecklistRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyDashboardDecklistRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the library returns the binding registered for this layout.
    return (StudyDashboardDecklistRowBinding)bind(component, view, R.layout.study_dashboard_decklist_row);
  }
}
