/*
 * Abstract binding for the review_test layout. It collects typed references to the score panels,
 * column headings, the expandable list, the recycler view, the frame container and an included tab
 * layout, plus one bindable ReviewTestViewmodel. The constructor receives every view already
 * resolved and registers the included tab binding as contained in this one. Callers create the
 * binding through inflate or bind, then supply the view model through the abstract setter.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.ReviewTestViewmodel;

public abstract class ReviewTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout averageScoreLayout;

  @NonNull
  public final CustomTextView averageScorePercentageTV;

  @NonNull
  public final CustomTextView averageScoreTextTV;

  @NonNull
  public final CustomTextView correctHeading;

  @NonNull
  public final LinearLayout examSimScoreLayout;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * Typed as a plain View, so anything beyond the View API needs a cast.
   */
  @NonNull
  public final View filterPopupLayout;

  @NonNull
  public final CustomTextView mq;

  @NonNull
  public final RecyclerView reviewTesRecyclerView;

  @NonNull
  public final FrameLayout reviewTestFrameLayout;

  /**
   * Also a plain View; only generic View operations such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View reviewTestHeader;

  @NonNull
  public final LinearLayout reviewTestLayout;

  @NonNull
  public final CustomTextView reviewtestIndex;

  @NonNull
  public final CustomTextView scoreTV;

  @NonNull
  public final CustomTextView subjectSystemHeading;

  /**
   * A nested binding for the included tab layout rather than a single view; its own views are
   * reached through its fields.
   */
  @NonNull
  public final TabLayoutBinding tabLayoutMaster;

  @NonNull
  public final LinearLayout testHeaderLayout;

  @NonNull
  public final CustomTextView timeSpentHeading;

  @NonNull
  public final CustomTextView topicHeading;

  @NonNull
  public final LinearLayout yourScoreLayout;

  @NonNull
  public final CustomTextView yourScorePercentageTV;

  @NonNull
  public final CustomTextView yourScoreTextTV;

  @Bindable
  protected ReviewTestViewmodel mReviewTestViewmodel;

  /**
   * Each view argument is stored unchanged in the public final field of the same name.
   * _localFieldCount goes to the base class for observable tracking.
   */
  protected ReviewTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout averageScoreLayout, CustomTextView averageScorePercentageTV,
      CustomTextView averageScoreTextTV, CustomTextView correctHeading,
      LinearLayout examSimScoreLayout, ExpandableListView expandableListView,
      View filterPopupLayout, CustomTextView mq, RecyclerView reviewTesRecyclerView,
      FrameLayout reviewTestFrameLayout, View reviewTestHeader, LinearLayout reviewTestLayout,
      CustomTextView reviewtestIndex, CustomTextView scoreTV, CustomTextView subjectSystemHeading,
      TabLayoutBinding tabLayoutMaster, LinearLayout testHeaderLayout, CustomTextView timeSpentHeading,
      CustomTextView topicHeading, LinearLayout yourScoreLayout, CustomTextView yourScorePercentageTV,
      CustomTextView yourScoreTextTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageScoreLayout = averageScoreLayout;
    this.averageScorePercentageTV = averageScorePercentageTV;
    this.averageScoreTextTV = averageScoreTextTV;
    this.correctHeading = correctHeading;
    this.examSimScoreLayout = examSimScoreLayout;
    this.expandableListView = expandableListView;
    this.filterPopupLayout = filterPopupLayout;
    this.mq = mq;
    this.reviewTesRecyclerView = reviewTesRecyclerView;
    this.reviewTestFrameLayout = reviewTestFrameLayout;
    this.reviewTestHeader = reviewTestHeader;
    this.reviewTestLayout = reviewTestLayout;
    this.reviewtestIndex = reviewtestIndex;
    this.scoreTV = scoreTV;
    this.subjectSystemHeading = subjectSystemHeading;
    this.tabLayoutMaster = tabLayoutMaster;
    // Registers the tab binding as contained in this one, so the base class treats this binding as
    // the tab binding's parent when pending bindings run.
    setContainedBinding(this.tabLayoutMaster);
    this.testHeaderLayout = testHeaderLayout;
    this.timeSpentHeading = timeSpentHeading;
    this.topicHeading = topicHeading;
    this.yourScoreLayout = yourScoreLayout;
    this.yourScorePercentageTV = yourScorePercentageTV;
    this.yourScoreTextTV = yourScoreTextTV;
  }

  /**
   * The concrete subclass stores the view model and updates the bound views; null is allowed.
   */
  public abstract void setReviewTestViewmodel(@Nullable ReviewTestViewmodel reviewTestViewmodel);

  @Nullable
  public ReviewTestViewmodel getReviewTestViewmodel() {
    return mReviewTestViewmodel;
  }

  @NonNull
  public static ReviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.review_test and returns its binding. attachToRoot decides whether root
    // becomes the parent or only provides layout parameters.
    return ViewDataBinding.<ReviewTestBinding>inflateInternal(inflater, R.layout.review_test, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<ReviewTestBinding>inflateInternal(inflater, R.layout.review_test, null, false, component);
  }

  public static ReviewTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from review_test; the cast depends on the
    // view coming from that layout.
    return (ReviewTestBinding)bind(component, view, R.layout.review_test);
  }
}
