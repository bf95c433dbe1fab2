/*
 * Declares typed handles for the toolbar's icons, its search field and its search layout, plus two
 * bindable variables: an ObservableInt count and the PreviousTestViewModel. A subclass implements
 * the setters, registering numOfTest for changes and storing viewmodel so it can read its search
 * flag.
 */
package com.garritec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.viewmodel.PreviousTestViewModel;

/**
 * Binding for previous_test_toolbar: the number of tests with the search and sort buttons, and
 * the search field that replaces them while a search is applied.
 */
public abstract class PreviousTestToolbarBinding extends ViewDataBinding {

    @NonNull
    public final TextView closeSearchIcon;
    @NonNull
    public final TextView searchIcon;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final LinearLayout searchViewLayout;
    @NonNull
    public final TextView sortIcon;

    // variables
    @Bindable
    protected ObservableInt mNumOfTest;
    @Bindable
    protected PreviousTestViewModel mViewmodel;

    protected PreviousTestToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closeSearchIcon
        , TextView searchIcon
        , SearchView searchView
        , LinearLayout searchViewLayout
        , TextView sortIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeSearchIcon = closeSearchIcon;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
        this.searchViewLayout = searchViewLayout;
        this.sortIcon = sortIcon;
    }

    /**
     * The subclass observes this value, so later set() calls on it update the count text without
     * calling the setter again.
     */
    public abstract void setNumOfTest(@Nullable ObservableInt numOfTest);

    /**
     * Only the view model's isSearchApplied flag is read, to switch between the title row and the
     * search layout.
     */
    public abstract void setViewmodel(@Nullable PreviousTestViewModel viewmodel);
}
