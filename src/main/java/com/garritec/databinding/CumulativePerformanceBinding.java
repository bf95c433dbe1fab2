/*
 * Holds typed references to the views of the cumulative_performance layout and two bindable
 * variables, a view model and a header click listener, so callers reach those views without
 * looking them up. Instances come only from the static inflate and bind factories, which hand
 * R.layout.cumulative_performance and a binding component to ViewDataBinding. When no component is
 * given, the factories use DataBindingUtil's default. The constructor receives every view already
 * resolved, stores each in a final field, and attaches the nested tab layout binding as a
 * contained binding. The two variable setters are abstract, while their getters just return the
 * protected fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.PerformanceCircle;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.viewmodel.CumulativePerformanceViewModel;

/**
 * Abstract, so callers never construct it directly. They get an instance from the inflate or bind
 * factories at the bottom of the class and work with it through this type.
 */
public abstract class CumulativePerformanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerChangeLayout;

  @NonNull
  public final LinearLayout answerChangeandTimeSpentLayout;

  @NonNull
  public final LinearLayout answerChangesHeader;

  @NonNull
  public final TableLayout answerChangesLayout;

  @NonNull
  public final TableLayout answerChangesLayoutSp;

  @NonNull
  public final CustomTextView answerChangesTV;

  @NonNull
  public final CustomTextView answerChangesUpDownArrow;

  @NonNull
  public final LinearLayout answerHeader;

  @NonNull
  public final CustomTextView answerHeaderUpDownArrow;

  @NonNull
  public final TableLayout averageTimeSpentTable;

  @NonNull
  public final LinearLayout avgTimeSpentHeader;

  @NonNull
  public final LinearLayout avgTimeSpentLayout;

  @NonNull
  public final CustomTextView avgTimeSpentTV;

  @NonNull
  public final CustomTextView avgTimeSpentUpDownArrow;

  @NonNull
  public final CustomTextView corrToIncTv;

  @NonNull
  public final CustomTextView corrToIncTvSp;

  @NonNull
  public final CustomTextView correctCountTextView;

  @NonNull
  public final CustomTextView correctCountTv;

  @NonNull
  public final PerformanceCircle correctPerformanceCircle;

  @NonNull
  public final CustomTextView correctQ;

  @NonNull
  public final LinearLayout cumPerformMasterLayout;

  /**
   * Typed as the project's CustomWebview16Above rather than a plain WebView, so callers can use
   * that class's own methods without a cast.
   */
  @NonNull
  public final CustomWebview16Above cumPerformanceWebView;

  @NonNull
  public final CustomTextView inCorrectQ;

  @NonNull
  public final CustomTextView incToCorrTv;

  @NonNull
  public final CustomTextView incToCorrTvSp;

  @NonNull
  public final CustomTextView incToIncTv;

  @NonNull
  public final CustomTextView incToIncTvSp;

  @NonNull
  public final CustomTextView incorrectCountTextView;

  @NonNull
  public final CustomTextView incorrectCountTv;

  @NonNull
  public final PerformanceCircle incorrectPerformanceCircle;

  @NonNull
  public final CustomTextView nameTV;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final CustomTextView noDataTextView;

  @NonNull
  public final CustomTextView omittedCountTextView;

  @NonNull
  public final CustomTextView omittedCountTv;

  @NonNull
  public final PerformanceCircle omittedPerformanceCircle;

  @NonNull
  public final CustomTextView omittedQ;

  @NonNull
  public final LinearLayout overAllPercentileLayout;

  @NonNull
  public final CustomTextView overAllPercentileTV;

  @NonNull
  public final LinearLayout overallCorrectLayout;

  @NonNull
  public final LinearLayout overallIncorrectLayout;

  @NonNull
  public final LinearLayout overallOmittedLayout;

  @NonNull
  public final CustomTextView overallOthersTv;

  @NonNull
  public final LinearLayout overallPercentileLayout;

  @NonNull
  public final TableRow overallRow;

  @NonNull
  public final CustomTextView overallTv;

  @NonNull
  public final LinearLayout percentileGraphsAndAnswerChangesLayoutSp;

  @NonNull
  public final CustomTextView percentileTextView;

  @NonNull
  public final CustomTextView percentileTv;

  @NonNull
  public final LinearLayout performanceCircleLayout;

  @NonNull
  public final LinearLayout performanceDataLayout;

  @NonNull
  public final LinearLayout performanceLayout;

  /**
   * The scrolling container, typed as ScrollView so callers can scroll it without casting.
   */
  @NonNull
  public final ScrollView performanceMasterLayout;

  @NonNull
  public final CustomTextView scoreTv;

  /**
   * Unlike the other fields this holds a nested binding, not a view. Its views are reached through
   * its own fields, and the constructor registers it as contained in this binding.
   */
  @NonNull
  public final TabLayoutBinding sectionTabLayout;

  @NonNull
  public final LinearLayout subDivisionHeader;

  /**
   * Typed only as View, so code that needs a particular widget or layout class here must cast it.
   */
  @NonNull
  public final View subjectSystemLayout;

  @NonNull
  public final CustomTextView subjectTrayUpDownArrow;

  @NonNull
  public final LinearLayout superDivLayout;

  @NonNull
  public final LinearLayout superDivisionHeader;

  @NonNull
  public final LinearLayout systemDivLayout;

  @NonNull
  public final CustomTextView systemTV;

  @NonNull
  public final CustomTextView systemTrayUpDownArrow;

  @NonNull
  public final CustomTextView testModeTV;

  @NonNull
  public final CustomTextView textView4;

  @NonNull
  public final CustomTextView textView8;

  @NonNull
  public final CustomTextView textViewSp;

  @NonNull
  public final CustomTextView txtCorrectQuestions;

  @NonNull
  public final CustomTextView txtIncorrectQuestions;

  @NonNull
  public final CustomTextView txtOmmittedQuestions;

  @NonNull
  public final CustomTextView withCalcOthersTv;

  @NonNull
  public final TableRow withCalcRow;

  @NonNull
  public final CustomTextView withCalcTv;

  @NonNull
  public final CustomTextView withoutCalOthersTv;

  @NonNull
  public final CustomTextView withoutCalTv;

  @NonNull
  public final TableRow withoutCalcRow;

  @NonNull
  public final LinearLayout yourScoreLayout;

  /**
   * The bindable view model. It is protected so the concrete setter can write it, and it stays
   * null until setViewModel is called.
   */
  @Bindable
  protected CumulativePerformanceViewModel mViewModel;

  /**
   * The bindable click listener for the section headers. It is null until setHeaderOnClickListener
   * is called.
   */
  @Bindable
  protected View.OnClickListener mHeaderOnClickListener;

  /**
   * The parameters are positional and many share a type, for example LinearLayout or
   * CustomTextView. Swapping two of the same type still compiles but wires the wrong view to a
   * field, so their order must match the order the caller passes them in. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields this binding tracks.
   */
  protected CumulativePerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerChangeLayout, LinearLayout answerChangeandTimeSpentLayout,
      LinearLayout answerChangesHeader, TableLayout answerChangesLayout,
      TableLayout answerChangesLayoutSp, CustomTextView answerChangesTV,
      CustomTextView answerChangesUpDownArrow, LinearLayout answerHeader,
      CustomTextView answerHeaderUpDownArrow, TableLayout averageTimeSpentTable,
      LinearLayout avgTimeSpentHeader, LinearLayout avgTimeSpentLayout, CustomTextView avgTimeSpentTV,
      CustomTextView avgTimeSpentUpDownArrow, CustomTextView corrToIncTv,
      CustomTextView corrToIncTvSp, CustomTextView correctCountTextView,
      CustomTextView correctCountTv, PerformanceCircle correctPerformanceCircle,
      CustomTextView correctQ, LinearLayout cumPerformMasterLayout,
      CustomWebview16Above cumPerformanceWebView, CustomTextView inCorrectQ, CustomTextView incToCorrTv,
      CustomTextView incToCorrTvSp, CustomTextView incToIncTv, CustomTextView incToIncTvSp,
      CustomTextView incorrectCountTextView, CustomTextView incorrectCountTv,
      PerformanceCircle incorrectPerformanceCircle, CustomTextView nameTV,
      LinearLayout noDataLayout, CustomTextView noDataTextView, CustomTextView omittedCountTextView,
      CustomTextView omittedCountTv, PerformanceCircle omittedPerformanceCircle,
      CustomTextView omittedQ, LinearLayout overAllPercentileLayout,
      CustomTextView overAllPercentileTV, LinearLayout overallCorrectLayout,
      LinearLayout overallIncorrectLayout, LinearLayout overallOmittedLayout,
      CustomTextView overallOthersTv, LinearLayout overallPercentileLayout, TableRow overallRow,
      CustomTextView overallTv, LinearLayout percentileGraphsAndAnswerChangesLayoutSp,
      CustomTextView percentileTextView, CustomTextView percentileTv,
      LinearLayout performanceCircleLayout, LinearLayout performanceDataLayout,
      LinearLayout performanceLayout, ScrollView performanceMasterLayout, CustomTextView scoreTv,
      TabLayoutBinding sectionTabLayout, LinearLayout subDivisionHeader, View subjectSystemLayout,
      CustomTextView subjectTrayUpDownArrow, LinearLayout superDivLayout,
      LinearLayout superDivisionHeader, LinearLayout systemDivLayout, CustomTextView systemTV,
      CustomTextView systemTrayUpDownArrow, CustomTextView testModeTV, CustomTextView textView4,
      CustomTextView textView8, CustomTextView textViewSp, CustomTextView txtCorrectQuestions,
      CustomTextView txtIncorrectQuestions, CustomTextView txtOmmittedQuestions,
      CustomTextView withCalcOthersTv, TableRow withCalcRow, CustomTextView withCalcTv,
      CustomTextView withoutCalOthersTv, CustomTextView withoutCalTv, TableRow withoutCalcRow,
      LinearLayout yourScoreLayout) {
    // Java requires the superclass call first. It hands the component, root view and field count
    // to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerChangeLayout = answerChangeLayout;
    this.answerChangeandTimeSpentLayout = answerChangeandTimeSpentLayout;
    this.answerChangesHeader = answerChangesHeader;
    this.answerChangesLayout = answerChangesLayout;
    this.answerChangesLayoutSp = answerChangesLayoutSp;
    this.answerChangesTV = answerChangesTV;
    this.answerChangesUpDownArrow = answerChangesUpDownArrow;
    this.answerHeader = answerHeader;
    this.answerHeaderUpDownArrow = answerHeaderUpDownArrow;
    this.averageTimeSpentTable = averageTimeSpentTable;
    this.avgTimeSpentHeader = avgTimeSpentHeader;
    this.avgTimeSpentLayout = avgTimeSpentLayout;
    this.avgTimeSpentTV = avgTimeSpentTV;
    this.avgTimeSpentUpDownArrow = avgTimeSpentUpDownArrow;
    this.corrToIncTv = corrToIncTv;
    this.corrToIncTvSp = corrToIncTvSp;
    this.correctCountTextView = correctCountTextView;
    this.correctCountTv = correctCountTv;
    this.correctPerformanceCircle = correctPerformanceCircle;
    this.correctQ = correctQ;
    this.cumPerformMasterLayout = cumPerformMasterLayout;
    this.cumPerformanceWebView = cumPerformanceWebView;
    this.inCorrectQ = inCorrectQ;
    this.incToCorrTv = incToCorrTv;
    this.incToCorrTvSp = incToCorrTvSp;
    this.incToIncTv = incToIncTv;
    this.incToIncTvSp = incToIncTvSp;
    this.incorrectCountTextView = incorrectCountTextView;
    this.incorrectCountTv = incorrectCountTv;
    this.incorrectPerformanceCircle = incorrectPerformanceCircle;
    this.nameTV = nameTV;
    this.noDataLayout = noDataLayout;
    this.noDataTextView = noDataTextView;
    this.omittedCountTextView = omittedCountTextView;
    this.omittedCountTv = omittedCountTv;
    this.omittedPerformanceCircle = omittedPerformanceCircle;
    this.omittedQ = omittedQ;
    this.overAllPercentileLayout = overAllPercentileLayout;
    this.overAllPercentileTV = overAllPercentileTV;
    this.overallCorrectLayout = overallCorrectLayout;
    this.overallIncorrectLayout = overallIncorrectLayout;
    this.overallOmittedLayout = overallOmittedLayout;
    this.overallOthersTv = overallOthersTv;
    this.overallPercentileLayout = overallPercentileLayout;
    this.overallRow = overallRow;
    this.overallTv = overallTv;
    this.percentileGraphsAndAnswerChangesLayoutSp = percentileGraphsAndAnswerChangesLayoutSp;
    this.percentileTextView = percentileTextView;
    this.percentileTv = percentileTv;
    this.performanceCircleLayout = performanceCircleLayout;
    this.performanceDataLayout = performanceDataLayout;
    this.performanceLayout = performanceLayout;
    this.performanceMasterLayout = performanceMasterLayout;
    this.scoreTv = scoreTv;
    this.sectionTabLayout = sectionTabLayout;
    // This must follow the assignment above, because it reads this.sectionTabLayout. Called any
    // earlier, it would receive null. Registering the nested binding makes this binding its
    // container.
    setContainedBinding(this.sectionTabLayout);
    this.subDivisionHeader = subDivisionHeader;
    this.subjectSystemLayout = subjectSystemLayout;
    this.subjectTrayUpDownArrow = subjectTrayUpDownArrow;
    this.superDivLayout = superDivLayout;
    this.superDivisionHeader = superDivisionHeader;
    this.systemDivLayout = systemDivLayout;
    this.systemTV = systemTV;
    this.systemTrayUpDownArrow = systemTrayUpDownArrow;
    this.testModeTV = testModeTV;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.textViewSp = textViewSp;
    this.txtCorrectQuestions = txtCorrectQuestions;
    this.txtIncorrectQuestions = txtIncorrectQuestions;
    this.txtOmmittedQuestions = txtOmmittedQuestions;
    this.withCalcOthersTv = withCalcOthersTv;
    this.withCalcRow = withCalcRow;
    this.withCalcTv = withCalcTv;
    this.withoutCalOthersTv = withoutCalOthersTv;
    this.withoutCalTv = withoutCalTv;
    this.withoutCalcRow = withoutCalcRow;
    this.yourScoreLayout = yourScoreLayout;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored. Passing null is allowed by
   * the annotation.
   */
  public abstract void setViewModel(@Nullable CumulativePerformanceViewModel viewModel);

  @Nullable
  public CumulativePerformanceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, like setViewModel. A null listener is allowed by the annotation.
   */
  public abstract void setHeaderOnClickListener(@Nullable View.OnClickListener headerOnClickListener);

  @Nullable
  public View.OnClickListener getHeaderOnClickListener() {
    // Returns the current listener field directly, or null if none has been set.
    return mHeaderOnClickListener;
  }

  /**
   * The usual entry point when a parent is known. root supplies the layout parameters, and
   * attachToRoot decides whether the inflated view is also added to root.
   */
  @NonNull
  public static CumulativePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one. It delegates to the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component. The non-deprecated overload above calls it with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static CumulativePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cumulative_performance and returns the binding typed as this class. The
    // explicit type argument avoids an unchecked cast at the call site.
    return ViewDataBinding.<CumulativePerformanceBinding>inflateInternal(inflater, R.layout.cumulative_performance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. Callers must add the returned root view to a
   * parent themselves.
   */
  @NonNull
  public static CumulativePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, in the same way as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CumulativePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means LayoutInflater has no parent. So it builds no
    // parent-derived layout parameters for the root view.
    return ViewDataBinding.<CumulativePerformanceBinding>inflateInternal(inflater, R.layout.cumulative_performance, null, false, component);
  }

  /**
   * For a view already inflated from this layout elsewhere. It binds that view instead of
   * inflating a new one, using the default component.
   */
  public static CumulativePerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CumulativePerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the view is bound as cumulative_performance. The ViewDataBinding
    // result is then cast down to this type.
    return (CumulativePerformanceBinding)bind(component, view, R.layout.cumulative_performance);
  }
}
