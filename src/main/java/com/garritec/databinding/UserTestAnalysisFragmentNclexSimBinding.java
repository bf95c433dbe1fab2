/*
 * Declares the typed view fields and the view-model variable of the
 * user_test_analysis_fragment_nclex_sim layout, and the static ways to get an instance. Each
 * inflate overload ends in inflateInternal with this layout's id, and both bind overloads wrap a
 * view that is already inflated. A concrete subclass supplies the views through the constructor
 * and implements setViewModel. The view fields are final and assigned only once, in the
 * constructor.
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
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.PerformancePieChart;
import com.garritec.viewmodel.UserTestAnalysisViewModel;

/**
 * Binding for the user_test_analysis_fragment_nclex_sim layout, a block of an NCLEX simulation:
 * the chance of passing band (low, border line, high, very high) with its marks, the percentile,
 * the correct / incorrect / omitted pie with its counts, and the subjects and systems rows. The
 * view model's flags open the lists and show the progress bar.
 */
public abstract class UserTestAnalysisFragmentNclexSimBinding extends ViewDataBinding {
  /**
   * The nineteen view fields are declared non-null and are filled only by the constructor, from
   * the views the subclass passes in.
   */
  @NonNull
  public final CustomTextView averagePercentageTv;

  @NonNull
  public final ImageView borderLineScoreImgView;

  @NonNull
  public final CustomTextView borderLineScoreTv;

  @NonNull
  public final CustomTextView chancesofPassing;

  @NonNull
  public final ImageView highScoreImgView;

  @NonNull
  public final CustomTextView highScoreTv;

  @NonNull
  public final ImageView lowScoreImgView;

  @NonNull
  public final CustomTextView lowScoreTv;

  @NonNull
  public final LinearLayout nclexSimScoreLayout;

  @NonNull
  public final PerformancePieChart pieChartView;

  @NonNull
  public final LinearLayout subDivisionHeader;

  @NonNull
  public final LinearLayout superDivLayout;

  @NonNull
  public final LinearLayout superDivisionHeader;

  @NonNull
  public final LinearLayout systemDivLayout;

  @NonNull
  public final CustomTextView txtCorrectQuestions;

  @NonNull
  public final CustomTextView txtIncorrectQuestions;

  @NonNull
  public final CustomTextView txtOmmittedQuestions;

  @NonNull
  public final ImageView veryHighScoreImgView;

  @NonNull
  public final CustomTextView veryHighScoreTv;

  @Bindable
  protected UserTestAnalysisViewModel mViewModel;

  /**
   * Several parameters share a type, such as the five LinearLayouts and the CustomTextViews.
   * Passing two of them in the wrong order still compiles but binds the wrong views, so the
   * subclass's argument order must follow this list exactly.
   */
  protected UserTestAnalysisFragmentNclexSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView averagePercentageTv,
      ImageView borderLineScoreImgView,
      CustomTextView borderLineScoreTv,
      CustomTextView chancesofPassing,
      ImageView highScoreImgView,
      CustomTextView highScoreTv,
      ImageView lowScoreImgView,
      CustomTextView lowScoreTv,
      LinearLayout nclexSimScoreLayout,
      PerformancePieChart pieChartView,
      LinearLayout subDivisionHeader,
      LinearLayout superDivLayout,
      LinearLayout superDivisionHeader,
      LinearLayout systemDivLayout,
      CustomTextView txtCorrectQuestions,
      CustomTextView txtIncorrectQuestions,
      CustomTextView txtOmmittedQuestions,
      ImageView veryHighScoreImgView,
      CustomTextView veryHighScoreTv) {
    // _localFieldCount is the number of observed-field slots the base class keeps for
    // updateRegistration. The subclass passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.averagePercentageTv = averagePercentageTv;
    this.borderLineScoreImgView = borderLineScoreImgView;
    this.borderLineScoreTv = borderLineScoreTv;
    this.chancesofPassing = chancesofPassing;
    this.highScoreImgView = highScoreImgView;
    this.highScoreTv = highScoreTv;
    this.lowScoreImgView = lowScoreImgView;
    this.lowScoreTv = lowScoreTv;
    this.nclexSimScoreLayout = nclexSimScoreLayout;
    this.pieChartView = pieChartView;
    this.subDivisionHeader = subDivisionHeader;
    this.superDivLayout = superDivLayout;
    this.superDivisionHeader = superDivisionHeader;
    this.systemDivLayout = systemDivLayout;
    this.txtCorrectQuestions = txtCorrectQuestions;
    this.txtIncorrectQuestions = txtIncorrectQuestions;
    this.txtOmmittedQuestions = txtOmmittedQuestions;
    this.veryHighScoreImgView = veryHighScoreImgView;
    this.veryHighScoreTv = veryHighScoreTv;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. The views change on
   * the next bind, not during this call.
   */
  public abstract void setViewModel(@Nullable UserTestAnalysisViewModel viewModel);

  @Nullable
  public UserTestAnalysisViewModel getViewModel() {
    // Returns the model last given to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static UserTestAnalysisFragmentNclexSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTestAnalysisFragmentNclexSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root straight away; root may be
    // null.
    return ViewDataBinding.<UserTestAnalysisFragmentNclexSimBinding>inflateInternal(inflater, R.layout.user_test_analysis_fragment_nclex_sim, root, attachToRoot, component);
  }

  @NonNull
  public static UserTestAnalysisFragmentNclexSimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTestAnalysisFragmentNclexSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave adding the view to a parent to the caller.
    return ViewDataBinding.<UserTestAnalysisFragmentNclexSimBinding>inflateInternal(inflater, R.layout.user_test_analysis_fragment_nclex_sim, null, false, component);
  }

  public static UserTestAnalysisFragmentNclexSimBinding bind(@NonNull View view) {
    // view must be the root of this layout for the binding to be built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserTestAnalysisFragmentNclexSimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding being built for user_test_analysis_fragment_nclex_sim, the
    // layout id passed here.
    return (UserTestAnalysisFragmentNclexSimBinding)bind(component, view, R.layout.user_test_analysis_fragment_nclex_sim);
  }
}
