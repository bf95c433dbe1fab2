/*
 * Declares the typed holder for the reports screen layout. It offers public fields for the views
 * the fragment drives directly, the included tab bar's own binding, and the ReportsViewModel
 * variable. Construction stores the views handed in by the subclass and links the tab binding as a
 * child of this one. Callers inflate through the static methods and then supply a view model
 * through the setter.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.viewmodel.ReportsViewModel;

/**
 * Binding for reports_fragment: section tabs, the report type capsules with search and filter,
 * the division grid, the phone filter panel and the web score report of a simulation.
 */
public abstract class ReportsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView closeSearchButton;
    /**
     * Web view that replaces the grid while the view model's isWebViewVisible is true.
     */
    @NonNull
    public final CustomWebview16Above cumPerformanceWebView;
    @NonNull
    public final TextView filterBtn;
    /**
     * Container for the phone filter panel; it has an id but no bound expression, so only code
     * that finds it changes it.
     */
    @NonNull
    public final FrameLayout filterPopupView;
    /**
     * Grid area hidden when there is no data or when the web view is shown.
     */
    @NonNull
    public final LinearLayout performanceReportsScrollview;
    @NonNull
    public final LinearLayout reportTypeSelectorCapsuleLayout;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final SearchView searchView;
    /**
     * Holds the search field; visible only while showSearch is true and the web view is hidden.
     */
    @NonNull
    public final LinearLayout searchViewLayout;
    /**
     * Binding of the included tab_layout, with its own variables and dirty flags.
     */
    @NonNull
    public final TabLayoutBinding sectionTabLayout;

    // variables
    @Bindable
    protected ReportsViewModel mViewModel;

    protected ReportsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closeSearchButton
        , CustomWebview16Above cumPerformanceWebView
        , TextView filterBtn
        , FrameLayout filterPopupView
        , LinearLayout performanceReportsScrollview
        , LinearLayout reportTypeSelectorCapsuleLayout
        , TextView searchButton
        , SearchView searchView
        , LinearLayout searchViewLayout
        , TabLayoutBinding sectionTabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeSearchButton = closeSearchButton;
        this.cumPerformanceWebView = cumPerformanceWebView;
        this.filterBtn = filterBtn;
        this.filterPopupView = filterPopupView;
        this.performanceReportsScrollview = performanceReportsScrollview;
        this.reportTypeSelectorCapsuleLayout = reportTypeSelectorCapsuleLayout;
        this.searchButton = searchButton;
        this.searchView = searchView;
        this.searchViewLayout = searchViewLayout;
        this.sectionTabLayout = sectionTabLayout;
        // Makes this binding the container of the tab binding, so the tab binding's rebind
        // requests go through this binding instead of being scheduled on their own.
        setContainedBinding(this.sectionTabLayout);
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ReportsViewModel viewModel);

    @NonNull
    public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout params.
        return (ReportsFragmentBinding)inflateInternal(inflater, R.layout.reports_fragment, root, attachToRoot, bindingComponent);
    }
}
