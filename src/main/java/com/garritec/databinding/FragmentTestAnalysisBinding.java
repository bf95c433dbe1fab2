/*
 * Declares the typed handle to the test-analysis screen, with typed fields for the score texts,
 * pie chart, chance-of-passing block, the subject and system headers with their scroll areas, and
 * the two included data blocks. inflate and bind return the Impl class that matches the layout
 * variant in use. That subclass passes this constructor the views its layout has and null for the
 * ones it lacks. The same subclass implements setViewModel and turns the view model's flags into
 * visibility.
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
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.OverallPerformancePieChart;
import com.garritec.viewmodel.TestAnalysisViewModel;

/**
 * Binding for the fragment_test_analysis layout: the correct / incorrect / omitted pie, the NCLEX
 * simulation's chance of passing with its refresh, and the subjects and systems grids under their
 * headers. The tablet variants add the Your Score and Answer Changes blocks; on a phone those
 * fields and refreshScoreIcon may be null. The view model's flags show the grids and the progress
 * bar.
 */
public abstract class FragmentTestAnalysisBinding extends ViewDataBinding {
  @Nullable
  public final OverallPerformanceStandardDataBlockBinding answerChangesInclude;

  @NonNull
  public final CustomTextView averagePercentageTv;

  @NonNull
  public final CustomTextView borderLineScoreTv;

  @NonNull
  public final CustomTextView chancesofPassing;

  @NonNull
  public final CustomTextView highScoreTv;

  @NonNull
  public final CustomTextView lowScoreTv;

  @NonNull
  public final LinearLayout nclexSimScoreLayout;

  @NonNull
  public final OverallPerformancePieChart pieChart;

  /**
   * The phone variant supplies this view from its slot 6.
   */
  @Nullable
  public final View refreshScoreIcon;

  @NonNull
  public final LinearLayout subDivisionHeader;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View subjectsScrollview;

  @NonNull
  public final LinearLayout superDivisionHeader;

  @NonNull
  public final View systemsScrollview;

  @NonNull
  public final CustomTextView veryHighScoreTv;

  @Nullable
  public final OverallPerformanceStandardDataBlockBinding yourScoreInclude;

  /**
   * Written only by the subclass's setViewModel, and null until a view model is set.
   */
  @Bindable
  protected TestAnalysisViewModel mViewModel;

  protected FragmentTestAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OverallPerformanceStandardDataBlockBinding answerChangesInclude,
      CustomTextView averagePercentageTv,
      CustomTextView borderLineScoreTv,
      CustomTextView chancesofPassing,
      CustomTextView highScoreTv,
      CustomTextView lowScoreTv,
      LinearLayout nclexSimScoreLayout,
      OverallPerformancePieChart pieChart,
      View refreshScoreIcon,
      LinearLayout subDivisionHeader,
      View subjectsScrollview,
      LinearLayout superDivisionHeader,
      View systemsScrollview,
      CustomTextView veryHighScoreTv,
      OverallPerformanceStandardDataBlockBinding yourScoreInclude) {
    // The local field count tells the base class how many observables the subclass watches; the
    // phone variant passes 5.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerChangesInclude = answerChangesInclude;
    // Links the included block to this binding as its container. In the phone variant both
    // includes arrive as null.
    setContainedBinding(this.answerChangesInclude);
    this.averagePercentageTv = averagePercentageTv;
    this.borderLineScoreTv = borderLineScoreTv;
    this.chancesofPassing = chancesofPassing;
    this.highScoreTv = highScoreTv;
    this.lowScoreTv = lowScoreTv;
    this.nclexSimScoreLayout = nclexSimScoreLayout;
    this.pieChart = pieChart;
    this.refreshScoreIcon = refreshScoreIcon;
    this.subDivisionHeader = subDivisionHeader;
    this.subjectsScrollview = subjectsScrollview;
    this.superDivisionHeader = superDivisionHeader;
    this.systemsScrollview = systemsScrollview;
    this.veryHighScoreTv = veryHighScoreTv;
    this.yourScoreInclude = yourScoreInclude;
    // Comes after the field is assigned, so the block being linked is the one passed in.
    setContainedBinding(this.yourScoreInclude);
  }

  public abstract void setViewModel(@Nullable TestAnalysisViewModel viewModel);

  @Nullable
  public TestAnalysisViewModel getViewModel() {
    // Returns the view model as stored, without copying it.
    return mViewModel;
  }

  @NonNull
  public static FragmentTestAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so the caller does not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource chooses the variant, and the returned binding is whichever Impl matches
    // it.
    return ViewDataBinding.<FragmentTestAnalysisBinding>inflateInternal(inflater, R.layout.fragment_test_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the caller must attach the returned root to a container.
    return ViewDataBinding.<FragmentTestAnalysisBinding>inflateInternal(inflater, R.layout.fragment_test_analysis, null, false, component);
  }

  public static FragmentTestAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_test_analysis layout.
    return (FragmentTestAnalysisBinding)bind(component, view, R.layout.fragment_test_analysis);
  }
}
