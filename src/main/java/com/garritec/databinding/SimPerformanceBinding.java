/*
 * Holds the views and variables shared by the phone and tablet score report layouts of
 * sim_performance. inflate passes R.layout.sim_performance to ViewDataBinding, which builds the
 * subclass for the variant the configuration picked. SimPerformanceBindingImpl and
 * SimPerformanceBindingSw600dpImpl each pass their own views to the constructor and null for the
 * rest, and each implements setLoading and setSimPerformance.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.SimPerformance;
import com.garritec.customcontrol.draw.PerformanceArc;

/**
 * Binding for sim_performance: on phones the score gauge and the division list with the refresh
 * and info icons, on tablets (layout-sw600dp) the user's name, the scores, recalculate and the web
 * score report. Views a variant lacks are null.
 */
public abstract class SimPerformanceBinding extends ViewDataBinding {

    @Nullable
    public final ListView divisionListView;
    @Nullable
    public final TextView headerInfoIcon;
    @Nullable
    public final TextView headerRefreshIcon;
    @Nullable
    public final PerformanceArc performanceArc;
    /**
     * scoreReportDataLayout is the only view both variants pass in, hence the only non-null one.
     */
    @NonNull
    public final LinearLayout scoreReportDataLayout;
    @Nullable
    public final TextView scoreReportRecalculateTextView;
    @Nullable
    public final WebView scoreReportWebView;
    @Nullable
    public final TextView scoreUserNameTextView;

    // variables
    @Bindable
    protected ObservableBoolean mLoading;
    /**
     * The two variables are watched differently: mLoading is an ObservableBoolean held in local
     * field slot 0, so calling set on it updates the progress bar without another setLoading.
     * mSimPerformance is a plain bean, so a changed score shows only after setSimPerformance is
     * called again.
     */
    @Bindable
    protected SimPerformance mSimPerformance;

    /**
     * Argument order matches the field order; the subclasses pass local field count 1, for the one
     * observed ObservableBoolean.
     */
    protected SimPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView divisionListView
        , TextView headerInfoIcon
        , TextView headerRefreshIcon
        , PerformanceArc performanceArc
        , LinearLayout scoreReportDataLayout
        , TextView scoreReportRecalculateTextView
        , WebView scoreReportWebView
        , TextView scoreUserNameTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divisionListView = divisionListView;
        this.headerInfoIcon = headerInfoIcon;
        this.headerRefreshIcon = headerRefreshIcon;
        this.performanceArc = performanceArc;
        this.scoreReportDataLayout = scoreReportDataLayout;
        this.scoreReportRecalculateTextView = scoreReportRecalculateTextView;
        this.scoreReportWebView = scoreReportWebView;
        this.scoreUserNameTextView = scoreUserNameTextView;
    }

    /**
     * Implementations watch the given ObservableBoolean, so later set calls on it also rebind.
     */
    public abstract void setLoading(@Nullable ObservableBoolean loading);

    public abstract void setSimPerformance(@Nullable SimPerformance simPerformance);

    @NonNull
    public static SimPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SimPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is needed because this inflateInternal call has no type argument; with
        // attachToRoot false, root only gives layout params.
        return (SimPerformanceBinding)inflateInternal(inflater, R.layout.sim_performance, root, attachToRoot, bindingComponent);
    }
}
