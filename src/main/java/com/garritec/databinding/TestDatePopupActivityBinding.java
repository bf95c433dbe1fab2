/*
 * Exposes the four popup views that the screen drives directly, and holds four variables. Two are
 * observable booleans for the error line, and two are plain booleans for the submit label and the
 * tablet flag. The setters are abstract so the subclass can register the observables and schedule
 * a rebind; the getters return the last value set. inflate builds a new view tree, while bind
 * wraps a view that already holds this layout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the test_date_popup_activity layout: the header, the calendar, the error message
 * and the Later and Submit buttons of the exam date popup.
 */
public abstract class TestDatePopupActivityBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button laterBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView testDateHeaderTv;

  /**
   * This is null until set. The subclass reads null as false and hides the error line.
   */
  @Bindable
  protected ObservableBoolean mShowErrorMessage;

  /**
   * This is null until set. The subclass reads null as false and shows the not-saved message.
   */
  @Bindable
  protected ObservableBoolean mIsDateError;

  /**
   * This is a primitive and cannot be watched, so a new value takes effect only through
   * setIsDateSet.
   */
  @Bindable
  protected boolean mIsDateSet;

  @Bindable
  protected boolean mIsTablet;

  /**
   * The views arrive already found by the subclass, in the order calendar, Later button, Submit
   * button, header.
   */
  protected TestDatePopupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, Button laterBtn, Button submitBtn, TextView testDateHeaderTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.laterBtn = laterBtn;
    this.submitBtn = submitBtn;
    this.testDateHeaderTv = testDateHeaderTv;
  }

  public abstract void setShowErrorMessage(@Nullable ObservableBoolean showErrorMessage);

  @Nullable
  public ObservableBoolean getShowErrorMessage() {
    return mShowErrorMessage;
  }

  public abstract void setIsDateError(@Nullable ObservableBoolean isDateError);

  @Nullable
  public ObservableBoolean getIsDateError() {
    return mIsDateError;
  }

  public abstract void setIsDateSet(boolean isDateSet);

  public boolean getIsDateSet() {
    return mIsDateSet;
  }

  public abstract void setIsTablet(boolean isTablet);

  public boolean getIsTablet() {
    return mIsTablet;
  }

  @NonNull
  public static TestDatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestDatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestDatePopupActivityBinding>inflateInternal(inflater, R.layout.test_date_popup_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated test_date_popup_activity, and the result is cast to
   * this type.
   */
  public static TestDatePopupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestDatePopupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestDatePopupActivityBinding)bind(component, view, R.layout.test_date_popup_activity);
  }
}
