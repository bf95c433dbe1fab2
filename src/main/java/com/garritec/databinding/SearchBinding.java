/*
 * Holds typed references to the views of the search layout and the SearchViewModel they show.
 * Instances come from the static inflate and bind methods, which pass R.layout.search to
 * ViewDataBinding so that the class for the current layout variant is built. That class fills the
 * final view fields through the constructor and implements setSearchViewmodel, while
 * getSearchViewmodel reads mSearchViewmodel back.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.SearchViewModel;

/**
 * Binding for the search layout: the search box, the result list with its column headers and the
 * sort and narrow-by popup, bound to a SearchViewModel.
 */
public abstract class SearchBinding extends ViewDataBinding {
  /**
   * Non-null fields are views that every variant of the layout has, so callers can use them
   * without a check.
   */
  @NonNull
  public final CustomTextView correctHeading;

  @NonNull
  public final View filterPopupLayout;

  @NonNull
  public final CustomTextView mq;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImgView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final LinearLayout searchQuestionHeader;

  @NonNull
  public final RecyclerView searchQuestionRecyclerView;

  @NonNull
  public final LinearLayout searchTestLayout;

  /**
   * Nullable because a variant of the layout may lack this heading, so check for null before use;
   * topicHeading follows the same rule.
   */
  @Nullable
  public final CustomTextView subjectSystemHeading;

  @NonNull
  public final CustomTextView timeSpentHeading;

  @Nullable
  public final CustomTextView topicHeading;

  @Bindable
  protected SearchViewModel mSearchViewmodel;

  /**
   * The three View parameters after searchLayout, searchQuestionRecyclerView and searchTestLayout
   * take views of layout variants that are not here; every variant passes null.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView correctHeading, View filterPopupLayout, CustomTextView mq,
      EditText searchEditText, ImageView searchImgView, FrameLayout searchLayout, View variantView1,
      LinearLayout searchQuestionHeader, RecyclerView searchQuestionRecyclerView, View variantView2,
      LinearLayout searchTestLayout, View variantView3, CustomTextView subjectSystemHeading,
      CustomTextView timeSpentHeading, CustomTextView topicHeading) {
    // _localFieldCount is how many observable objects the subclass watches; the base class sizes
    // its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.correctHeading = correctHeading;
    this.filterPopupLayout = filterPopupLayout;
    this.mq = mq;
    this.searchEditText = searchEditText;
    this.searchImgView = searchImgView;
    this.searchLayout = searchLayout;
    this.searchQuestionHeader = searchQuestionHeader;
    this.searchQuestionRecyclerView = searchQuestionRecyclerView;
    this.searchTestLayout = searchTestLayout;
    this.subjectSystemHeading = subjectSystemHeading;
    this.timeSpentHeading = timeSpentHeading;
    this.topicHeading = topicHeading;
  }

  public abstract void setSearchViewmodel(@Nullable SearchViewModel searchViewmodel);

  @Nullable
  public SearchViewModel getSearchViewmodel() {
    return mSearchViewmodel;
  }

  /**
   * Uses the library's default binding component, so binding adapters set through DataBindingUtil
   * still apply.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search and returns the binding for the resource variant
    // the configuration picked; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from R.layout.search rather than inflating a new one.
   */
  public static SearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the library build a SearchBinding subclass, so
    // view must be the root of that layout.
    return (SearchBinding)bind(component, view, R.layout.search);
  }
}
