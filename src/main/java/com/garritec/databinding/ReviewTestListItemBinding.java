/*
 * Declares the typed holder for one review list row, shared by every variant of the layout. Views
 * that every variant has are non-null fields, while the three detail views are nullable because
 * only one variant has them. Six variables drive the row: the question, search mode, three
 * permissions for topic, system and category, and an observable flag that opens the details.
 * Subclasses implement each setter; the getters return what was last set.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for the review_test_list_item layout, one question of a review list: its mark and
 * outcome, sequence and [question id], % correct of others, time, subject, system, category and
 * topic. The phone layout adds the question's details, opened by tapping the row
 * (isExplanationVisible), with the button that opens the question and its explanation; the tablet
 * layouts have none of these three views.
 */
public abstract class ReviewTestListItemBinding extends ViewDataBinding {
  /**
   * Shows whether the question was omitted, incorrect or correct.
   */
  @NonNull
  public final ImageView answerStatusIcon;

  @NonNull
  public final CustomTextView categoryText;

  /**
   * Filled from the question's correctPercentile with a percent sign.
   */
  @NonNull
  public final CustomTextView corrAvgTxt;

  /**
   * Filled from the question's super division name.
   */
  @NonNull
  public final CustomTextView mainDivTxt;

  /**
   * Visible only outside search mode when the question's mark is non-zero.
   */
  @NonNull
  public final ImageView markIcon;

  /**
   * Question index placed between bracket strings.
   */
  @NonNull
  public final CustomTextView mqIdTxt;

  /**
   * Sequence number, blank when the sequence is 0.
   */
  @NonNull
  public final CustomTextView mqTxt;

  /**
   * Null on layouts without the details button; check before use.
   */
  @Nullable
  public final View questionAndExplanationBtn;

  /**
   * Null on layouts without it; rotated to show whether the details are open.
   */
  @Nullable
  public final ImageView questionDetailImg;

  /**
   * Holds the details; null on layouts without them, and shown only while isExplanationVisible is
   * true.
   */
  @Nullable
  public final LinearLayout questionExplanationLayout;

  @NonNull
  public final LinearLayout reviewTestLayout;

  /**
   * Filled from the sub-division name, or the not-applicable text when that name is empty.
   */
  @NonNull
  public final CustomTextView subDivTxt;

  @NonNull
  public final LinearLayout subjectSystemLayout;

  /**
   * Time spent, or the not-applicable text in search mode.
   */
  @NonNull
  public final CustomTextView timeSpentTxt;

  /**
   * Topic title, shown only when topics are allowed.
   */
  @NonNull
  public final CustomTextView titleTxt;

  /**
   * The boxed flags may be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsCategoryAllowed;

  /**
   * Passed as an observable: the subclass observes it, so calling set on it rebinds the row
   * without calling the setter again.
   */
  @Bindable
  protected ObservableBoolean mIsExplanationVisible;

  @Bindable
  protected Boolean mIsSearchMode;

  @Bindable
  protected Boolean mIsSystemAllowed;

  @Bindable
  protected Boolean mIsTopicAllowed;

  /**
   * Source of every text and icon in the row.
   */
  @Bindable
  protected Question mQuestion;

  /**
   * A subclass whose layout lacks the three detail views passes null for them.
   */
  protected ReviewTestListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView answerStatusIcon,
      CustomTextView categoryText,
      CustomTextView corrAvgTxt,
      CustomTextView mainDivTxt,
      ImageView markIcon,
      CustomTextView mqIdTxt,
      CustomTextView mqTxt,
      View questionAndExplanationBtn,
      ImageView questionDetailImg,
      LinearLayout questionExplanationLayout,
      LinearLayout reviewTestLayout,
      CustomTextView subDivTxt,
      LinearLayout subjectSystemLayout,
      CustomTextView timeSpentTxt,
      CustomTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerStatusIcon = answerStatusIcon;
    this.categoryText = categoryText;
    this.corrAvgTxt = corrAvgTxt;
    this.mainDivTxt = mainDivTxt;
    this.markIcon = markIcon;
    this.mqIdTxt = mqIdTxt;
    this.mqTxt = mqTxt;
    this.questionAndExplanationBtn = questionAndExplanationBtn;
    this.questionDetailImg = questionDetailImg;
    this.questionExplanationLayout = questionExplanationLayout;
    this.reviewTestLayout = reviewTestLayout;
    this.subDivTxt = subDivTxt;
    this.subjectSystemLayout = subjectSystemLayout;
    this.timeSpentTxt = timeSpentTxt;
    this.titleTxt = titleTxt;
  }

  /**
   * Each setter is implemented by the layout-specific subclass, which raises a dirty bit and
   * schedules a rebind.
   */
  public abstract void setIsCategoryAllowed(@Nullable Boolean isCategoryAllowed);

  @Nullable
  public Boolean getIsCategoryAllowed() {
    return mIsCategoryAllowed;
  }

  public abstract void setIsExplanationVisible(@Nullable ObservableBoolean isExplanationVisible);

  @Nullable
  public ObservableBoolean getIsExplanationVisible() {
    return mIsExplanationVisible;
  }

  public abstract void setIsSearchMode(@Nullable Boolean isSearchMode);

  @Nullable
  public Boolean getIsSearchMode() {
    return mIsSearchMode;
  }

  public abstract void setIsSystemAllowed(@Nullable Boolean isSystemAllowed);

  @Nullable
  public Boolean getIsSystemAllowed() {
    return mIsSystemAllowed;
  }

  public abstract void setIsTopicAllowed(@Nullable Boolean isTopicAllowed);

  @Nullable
  public Boolean getIsTopicAllowed() {
    return mIsTopicAllowed;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static ReviewTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the variant of review_test_list_item that the current configuration selects.
    return ViewDataBinding.<ReviewTestListItemBinding>inflateInternal(inflater, R.layout.review_test_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewTestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ReviewTestListItemBinding>inflateInternal(inflater, R.layout.review_test_list_item, null, false, component);
  }

  public static ReviewTestListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewTestListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating one.
    return (ReviewTestListItemBinding)bind(component, view, R.layout.review_test_list_item);
  }
}
