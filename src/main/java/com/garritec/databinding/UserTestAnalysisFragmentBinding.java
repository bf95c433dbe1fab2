/*
 * Holds references to the views of the user_test_analysis_fragment layout. Among them are three
 * PerformanceCircle views, count and percentage text views, header and container layouts, and an
 * included tab row. It also holds two bindable variables, a UserTestAnalysisViewModel and a
 * CumPerformanceResult. The constructor stores views that a concrete subclass has located and
 * links the tab row's own binding to this one. The variable setters are abstract and left to that
 * subclass, while the getters only return the stored fields. The static inflate and bind methods
 * create or attach the binding for R.layout.user_test_analysis_fragment, and the non-deprecated
 * ones use DataBindingUtil's default component.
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
import com.garritec.bean.CumPerformanceResult;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.PerformanceCircle;
import com.garritec.viewmodel.UserTestAnalysisViewModel;

/**
 * Each public view field is final and assigned once in the constructor, so it points at the same
 * view for the binding's whole lifetime.
 */
public abstract class UserTestAnalysisFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView averagePercentageTv;

  @NonNull
  public final CustomTextView avgScoreConstantTv;

  @NonNull
  public final LinearLayout avgScoreMaster;

  @NonNull
  public final CustomTextView avgScoreTv;

  @NonNull
  public final CustomTextView correctCountTextView;

  @NonNull
  public final CustomTextView correctCountTv;

  @NonNull
  public final PerformanceCircle correctPerformanceCircle;

  @NonNull
  public final CustomTextView incorrectCountTextView;

  @NonNull
  public final CustomTextView incorrectCountTv;

  @NonNull
  public final PerformanceCircle incorrectPerformanceCircle;

  @NonNull
  public final CustomTextView nameTV;

  @NonNull
  public final CustomTextView omittedCountTextView;

  @NonNull
  public final CustomTextView omittedCountTv;

  @NonNull
  public final PerformanceCircle omittedPerformanceCircle;

  @NonNull
  public final CustomTextView overAllPercentageTv;

  @NonNull
  public final CustomTextView percentileTextView;

  @NonNull
  public final CustomTextView percentileTv;

  @NonNull
  public final LinearLayout subDivisionHeader;

  @NonNull
  public final CustomTextView subjectTrayUpDownImg;

  @NonNull
  public final LinearLayout superDivLayout;

  @NonNull
  public final LinearLayout superDivisionHeader;

  @NonNull
  public final LinearLayout systemDivLayout;

  @NonNull
  public final CustomTextView systemTV;

  @NonNull
  public final CustomTextView systemTrayUpDownImg;

  @NonNull
  public final LinearLayout testAnalysisLayout;

  @NonNull
  public final LinearLayout testAnalysisLayout1;

  @NonNull
  public final LinearLayout testAnalysisNotAvailableLayout;

  @NonNull
  public final CustomTextView testAnalysisnotAvailableTV;

  /**
   * Not a view but the binding of an included layout; the included views are reached through that
   * object's own fields.
   */
  @NonNull
  public final TabLayoutBinding testTabRow;

  @NonNull
  public final CustomTextView textView14;

  @NonNull
  public final CustomTextView textView15;

  @NonNull
  public final CustomTextView txtCorrectQuestions;

  @NonNull
  public final CustomTextView txtIncorrectQuestions;

  @NonNull
  public final CustomTextView txtOmmittedQuestions;

  @NonNull
  public final CustomTextView yourScoreConstantTv;

  @NonNull
  public final LinearLayout yourScoreMaster;

  /**
   * Null until setViewModel is called; read back unchanged by getViewModel.
   */
  @Bindable
  protected UserTestAnalysisViewModel mViewModel;

  /**
   * Null until setCumPerformance is called; read back unchanged by getCumPerformance.
   */
  @Bindable
  protected CumPerformanceResult mCumPerformance;

  /**
   * Assigns parameters to fields by position, so the subclass must pass views in exactly this
   * order. _localFieldCount sets how many observable slots the base class reserves for fields it
   * watches.
   */
  protected UserTestAnalysisFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView averagePercentageTv, CustomTextView avgScoreConstantTv,
      LinearLayout avgScoreMaster, CustomTextView avgScoreTv, CustomTextView correctCountTextView,
      CustomTextView correctCountTv, PerformanceCircle correctPerformanceCircle,
      CustomTextView incorrectCountTextView, CustomTextView incorrectCountTv,
      PerformanceCircle incorrectPerformanceCircle, CustomTextView nameTV,
      CustomTextView omittedCountTextView, CustomTextView omittedCountTv,
      PerformanceCircle omittedPerformanceCircle, CustomTextView overAllPercentageTv,
      CustomTextView percentileTextView, CustomTextView percentileTv,
      LinearLayout subDivisionHeader, CustomTextView subjectTrayUpDownImg,
      LinearLayout superDivLayout, LinearLayout superDivisionHeader, LinearLayout systemDivLayout,
      CustomTextView systemTV, CustomTextView systemTrayUpDownImg, LinearLayout testAnalysisLayout,
      LinearLayout testAnalysisLayout1, LinearLayout testAnalysisNotAvailableLayout,
      CustomTextView testAnalysisnotAvailableTV, TabLayoutBinding testTabRow,
      CustomTextView textView14, CustomTextView textView15, CustomTextView txtCorrectQuestions,
      CustomTextView txtIncorrectQuestions, CustomTextView txtOmmittedQuestions,
      CustomTextView yourScoreConstantTv, LinearLayout yourScoreMaster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averagePercentageTv = averagePercentageTv;
    this.avgScoreConstantTv = avgScoreConstantTv;
    this.avgScoreMaster = avgScoreMaster;
    this.avgScoreTv = avgScoreTv;
    this.correctCountTextView = correctCountTextView;
    this.correctCountTv = correctCountTv;
    this.correctPerformanceCircle = correctPerformanceCircle;
    this.incorrectCountTextView = incorrectCountTextView;
    this.incorrectCountTv = incorrectCountTv;
    this.incorrectPerformanceCircle = incorrectPerformanceCircle;
    this.nameTV = nameTV;
    this.omittedCountTextView = omittedCountTextView;
    this.omittedCountTv = omittedCountTv;
    this.omittedPerformanceCircle = omittedPerformanceCircle;
    this.overAllPercentageTv = overAllPercentageTv;
    this.percentileTextView = percentileTextView;
    this.percentileTv = percentileTv;
    this.subDivisionHeader = subDivisionHeader;
    this.subjectTrayUpDownImg = subjectTrayUpDownImg;
    this.superDivLayout = superDivLayout;
    this.superDivisionHeader = superDivisionHeader;
    this.systemDivLayout = systemDivLayout;
    this.systemTV = systemTV;
    this.systemTrayUpDownImg = systemTrayUpDownImg;
    this.testAnalysisLayout = testAnalysisLayout;
    this.testAnalysisLayout1 = testAnalysisLayout1;
    this.testAnalysisNotAvailableLayout = testAnalysisNotAvailableLayout;
    this.testAnalysisnotAvailableTV = testAnalysisnotAvailableTV;
    this.testTabRow = testTabRow;
    // Must follow the assignment above, since it reads testTabRow. It registers the included
    // binding under this one, so the child's pending bindings run when this binding executes and
    // its rebind requests are routed through this binding.
    setContainedBinding(this.testTabRow);
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.txtCorrectQuestions = txtCorrectQuestions;
    this.txtIncorrectQuestions = txtIncorrectQuestions;
    this.txtOmmittedQuestions = txtOmmittedQuestions;
    this.yourScoreConstantTv = yourScoreConstantTv;
    this.yourScoreMaster = yourScoreMaster;
  }

  /**
   * Abstract: the subclass stores the value and decides which views to refresh from it.
   */
  public abstract void setViewModel(@Nullable UserTestAnalysisViewModel viewModel);

  @Nullable
  public UserTestAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; getCumPerformance returns whatever the implementation last stored.
   */
  public abstract void setCumPerformance(@Nullable CumPerformanceResult cumPerformance);

  @Nullable
  public CumPerformanceResult getCumPerformance() {
    return mCumPerformance;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static UserTestAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserTestAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding mapped to that id,
    // typed as this class.
    return ViewDataBinding.<UserTestAnalysisFragmentBinding>inflateInternal(inflater, R.layout.user_test_analysis_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserTestAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserTestAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserTestAnalysisFragmentBinding>inflateInternal(inflater, R.layout.user_test_analysis_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static UserTestAnalysisFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserTestAnalysisFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the layout id and narrows the returned ViewDataBinding to this type.
    return (UserTestAnalysisFragmentBinding)bind(component, view, R.layout.user_test_analysis_fragment);
  }
}
