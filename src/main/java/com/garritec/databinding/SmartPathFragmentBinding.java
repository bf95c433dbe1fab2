/*
 * Holds the two id views of smart_path_fragment and the GetSmartpathStatsViewModel they show.
 * inflate and bind pass R.layout.smart_path_fragment to ViewDataBinding, which builds the layout's
 * concrete subclass. That subclass fills the view fields through the constructor and implements
 * setSmartpathViewModel, while getSmartpathViewModel reads the stored model back and returns null
 * before one is set.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.viewmodel.GetSmartpathStatsViewModel;

/**
 * Binding for the smart_path_fragment layout: the collapsible performance header and the list of
 * SmartPath stats, filled from the bound GetSmartpathStatsViewModel.
 */
public abstract class SmartPathFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout performanceHeaderLayout;

  @NonNull
  public final RecyclerView smartpathRecyclerView;

  @Bindable
  protected GetSmartpathStatsViewModel mSmartpathViewModel;

  /**
   * _localFieldCount counts the observables the subclass watches inside the view model;
   * SmartPathFragmentBindingImpl passes three.
   */
  protected SmartPathFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout performanceHeaderLayout, RecyclerView smartpathRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.performanceHeaderLayout = performanceHeaderLayout;
    this.smartpathRecyclerView = smartpathRecyclerView;
  }

  public abstract void setSmartpathViewModel(@Nullable GetSmartpathStatsViewModel smartpathViewModel);

  @Nullable
  public GetSmartpathStatsViewModel getSmartpathViewModel() {
    return mSmartpathViewModel;
  }

  @NonNull
  public static SmartPathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartPathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding with its views inflated; with attachToRoot false, root only gives layout
    // params.
    return ViewDataBinding.<SmartPathFragmentBinding>inflateInternal(inflater, R.layout.smart_path_fragment, root, attachToRoot, component);
  }

  public static SmartPathFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartPathFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a smart_path_fragment layout for the cast to hold.
    return (SmartPathFragmentBinding)bind(component, view, R.layout.smart_path_fragment);
  }
}
