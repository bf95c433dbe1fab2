/*
 * Declares the typed binding for the overall performance screen across its phone and tablet
 * layouts. One constructor takes every view and included binding that either variant can have,
 * stores them in public fields, and links each included binding to this one. The bindable view
 * model's setter is left to each variant's implementation. Two inflate entry points resolve the
 * overall_performance layout, so the variant chosen by the resources decides which fields are
 * non-null.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.customcontrol.draw.OverallPerformancePercentileGraph;
import com.garritec.customcontrol.draw.OverallPerformancePieChart;
import com.garritec.viewmodel.OverallPerformanceViewModel;

/**
 * Binding for overall_performance: on phones (layout) the capsule selector, one donut and the
 * expandable data blocks; on tablets (layout-sw600dp) both donuts with their data blocks and the
 * percentile section. Views a variant lacks are null.
 */
public abstract class OverallPerformanceBinding extends ViewDataBinding {

    /**
     * This is an included layout with its own binding; the phone implementation passes null here,
     * as it does for the other includes and the percentile rows.
     */
    @Nullable
    public final OverallPerformanceStandardDataBlockBinding answerChangesInclude;
    /**
     * Filled by the phone implementation from its id map.
     */
    @Nullable
    public final ExpandableListView expandableListView;
    @Nullable
    public final LinearLayout overallTypeSelector;
    @Nullable
    public final OverallPerformancePercentileGraph percentileGraph;
    @Nullable
    public final OverallPerformanceDataBlockRowBinding percentileMedianScore;
    @Nullable
    public final OverallPerformanceDataBlockRowBinding percentileOthersAvgTimeSpent;
    /**
     * The phone implementation passes null, so code that touches this field must check for null or
     * know that the tablet layout is in use.
     */
    @Nullable
    public final LinearLayout percentileSection;
    @Nullable
    public final OverallPerformanceDataBlockRowBinding percentileYourAvgTimeSpent;
    @Nullable
    public final OverallPerformanceDataBlockRowBinding percentileYourScore;
    @Nullable
    public final OverallPerformancePieChart pieChartPhone;
    @Nullable
    public final OverallPerformancePieChart pieChartTabletStat;
    @Nullable
    public final OverallPerformancePieChart pieChartTabletUsage;
    @Nullable
    public final OverallPerformanceStandardDataBlockBinding qbankUsageInclude;
    /**
     * The only view marked NonNull, so both variants must provide it; the phone implementation
     * takes it from slot 2.
     */
    @NonNull
    public final TabLayout sectionTabLayout;
    @Nullable
    public final LinearLayout statSection2;
    @Nullable
    public final OverallPerformanceStandardDataBlockBinding testCountInclude;
    @Nullable
    public final OverallPerformanceStandardDataBlockBinding yourScoreInclude;

    // variables
    @Bindable
    protected OverallPerformanceViewModel mViewmodel;

    protected OverallPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OverallPerformanceStandardDataBlockBinding answerChangesInclude
        , ExpandableListView expandableListView
        , LinearLayout overallTypeSelector
        , OverallPerformancePercentileGraph percentileGraph
        , OverallPerformanceDataBlockRowBinding percentileMedianScore
        , OverallPerformanceDataBlockRowBinding percentileOthersAvgTimeSpent
        , LinearLayout percentileSection
        , OverallPerformanceDataBlockRowBinding percentileYourAvgTimeSpent
        , OverallPerformanceDataBlockRowBinding percentileYourScore
        , OverallPerformancePieChart pieChartPhone
        , OverallPerformancePieChart pieChartTabletStat
        , OverallPerformancePieChart pieChartTabletUsage
        , OverallPerformanceStandardDataBlockBinding qbankUsageInclude
        , TabLayout sectionTabLayout
        , LinearLayout statSection2
        , OverallPerformanceStandardDataBlockBinding testCountInclude
        , OverallPerformanceStandardDataBlockBinding yourScoreInclude
    ) {
        // The local field count is the number of observable slots the implementation registers;
        // the phone variant uses 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.answerChangesInclude = answerChangesInclude;
        this.expandableListView = expandableListView;
        this.overallTypeSelector = overallTypeSelector;
        this.percentileGraph = percentileGraph;
        this.percentileMedianScore = percentileMedianScore;
        this.percentileOthersAvgTimeSpent = percentileOthersAvgTimeSpent;
        this.percentileSection = percentileSection;
        this.percentileYourAvgTimeSpent = percentileYourAvgTimeSpent;
        this.percentileYourScore = percentileYourScore;
        this.pieChartPhone = pieChartPhone;
        this.pieChartTabletStat = pieChartTabletStat;
        this.pieChartTabletUsage = pieChartTabletUsage;
        this.qbankUsageInclude = qbankUsageInclude;
        this.sectionTabLayout = sectionTabLayout;
        this.statSection2 = statSection2;
        this.testCountInclude = testCountInclude;
        this.yourScoreInclude = yourScoreInclude;
        // Links each included binding to this one, so a rebind requested by an include is routed
        // through this binding. The phone variant passes null for all of them.
        setContainedBinding(this.answerChangesInclude);
        setContainedBinding(this.percentileMedianScore);
        setContainedBinding(this.percentileOthersAvgTimeSpent);
        setContainedBinding(this.percentileYourAvgTimeSpent);
        setContainedBinding(this.percentileYourScore);
        setContainedBinding(this.qbankUsageInclude);
        setContainedBinding(this.testCountInclude);
        setContainedBinding(this.yourScoreInclude);
    }

    /**
     * Abstract because each layout variant has its own implementation; the phone one marks bit
     * 0x10 and re-reads the view model's flags.
     */
    public abstract void setViewmodel(@Nullable OverallPerformanceViewModel viewmodel);

    @NonNull
    public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast picks up whichever implementation the library maps to the inflated variant.
        return (OverallPerformanceBinding)inflateInternal(inflater, R.layout.overall_performance, root, attachToRoot, bindingComponent);
    }
}
