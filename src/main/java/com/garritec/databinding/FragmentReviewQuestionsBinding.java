/*
 * Declares the typed handle to the review-questions screen: the close and info buttons, the pool
 * container, the Review button and the bound view model. Callers get an instance from inflate,
 * which inflates R.layout.fragment_review_questions, or from bind, which wraps a view already
 * inflated from that layout. Either way the object returned is the Impl subclass, which implements
 * setViewModel and copies the view model's state into the views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.ReviewQuestionsViewModel;

/**
 * Binding for the fragment_review_questions layout: the question pools of one division with their
 * counts (questionPoolLayout), the info icon, Review and close. The view model's showErrorMessage
 * shows the message that no pool is chosen.
 */
public abstract class FragmentReviewQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton questionModeInfoIcon;

  @NonNull
  public final LinearLayout questionPoolLayout;

  @NonNull
  public final Button reviewButton;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it is null until a view model is set.
   */
  @Bindable
  protected ReviewQuestionsViewModel mViewModel;

  protected FragmentReviewQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeBtn,
      ImageButton questionModeInfoIcon,
      LinearLayout questionPoolLayout,
      Button reviewButton) {
    // The local field count is the number of observables the subclass watches, and the base class
    // sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.questionModeInfoIcon = questionModeInfoIcon;
    this.questionPoolLayout = questionPoolLayout;
    this.reviewButton = reviewButton;
  }

  public abstract void setViewModel(@Nullable ReviewQuestionsViewModel viewModel);

  @Nullable
  public ReviewQuestionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReviewQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, so binding adapters declared on a
    // component apply without the caller supplying one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewQuestionsBinding>inflateInternal(inflater, R.layout.fragment_review_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a container itself.
    return ViewDataBinding.<FragmentReviewQuestionsBinding>inflateInternal(inflater, R.layout.fragment_review_questions, null, false, component);
  }

  public static FragmentReviewQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_review_questions layout.
    return (FragmentReviewQuestionsBinding)bind(component, view, R.layout.fragment_review_questions);
  }
}
