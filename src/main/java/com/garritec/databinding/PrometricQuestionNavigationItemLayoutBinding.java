/*
 * Abstract binding for the question-navigation item layout. It exposes the mark text view, the
 * row's LinearLayout and the question-number text, and holds two bindable variables, a Question
 * and a QbankEnums.ColorMode. Instances come from the inflate overloads or from bind on an
 * existing view. Callers then set the question and the color mode through abstract setters
 * implemented in the subclass, which refreshes the views for each variable independently.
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

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

public abstract class PrometricQuestionNavigationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView markImgTV;

  @NonNull
  public final LinearLayout prometricNavigationQuestionButtonLayout;

  @NonNull
  public final CustomTextView questionNumberTxt;

  @Bindable
  protected Question mQuestion;

  @Bindable
  protected QbankEnums.ColorMode mColorMode;

  /**
   * Stores the three view references handed over by the subclass. _localFieldCount goes to the
   * base class, which sizes its observable-listener table from it.
   */
  protected PrometricQuestionNavigationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView markImgTV, LinearLayout prometricNavigationQuestionButtonLayout,
      CustomTextView questionNumberTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markImgTV = markImgTV;
    this.prometricNavigationQuestionButtonLayout = prometricNavigationQuestionButtonLayout;
    this.questionNumberTxt = questionNumberTxt;
  }

  /**
   * Implementations store the question and schedule a rebind of the number text and the mark's
   * visibility.
   */
  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  /**
   * Implementations store the color mode and schedule a rebind of both text colors; a null mode is
   * allowed.
   */
  public abstract void setColorMode(@Nullable QbankEnums.ColorMode colorMode);

  @Nullable
  public QbankEnums.ColorMode getColorMode() {
    return mColorMode;
  }

  @NonNull
  public static PrometricQuestionNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricQuestionNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates prometric_question_navigation_item_layout. root supplies layout parameters and,
    // when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<PrometricQuestionNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.prometric_question_navigation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrometricQuestionNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricQuestionNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent and must be
    // added by the caller.
    return ViewDataBinding.<PrometricQuestionNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.prometric_question_navigation_item_layout, null, false, component);
  }

  public static PrometricQuestionNavigationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrometricQuestionNavigationItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout; the cast relies on that
    // layout id.
    return (PrometricQuestionNavigationItemLayoutBinding)bind(component, view, R.layout.prometric_question_navigation_item_layout);
  }
}
