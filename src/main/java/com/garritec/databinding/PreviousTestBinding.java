/*
 * Declares the typed view handles and the one bindable variable for previous_test, and leaves the
 * binding logic to a subclass. The constructor stores each view it is handed and registers the two
 * tab rows and the toolbar as contained bindings, so that invalidation, the lifecycle owner and
 * binding passes can reach them. inflate resolves the layout by its id and casts the result to
 * this type.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.viewmodel.PreviousTestViewModel;

/**
 * Binding for previous_test: the test type and section tabs, the toolbar with search and sort,
 * and the list of tests. The two column headers exist in tablet layouts only and are null here.
 */
public abstract class PreviousTestBinding extends ViewDataBinding {

    @NonNull
    public final View previousTestMainLayout;
    /**
     * Target of the list data that the subclass sets during each binding pass.
     */
    @NonNull
    public final RecyclerView previousTestRecylerView;
    @NonNull
    public final TabLayoutBinding sectionTabLayout;
    @Nullable
    public final ViewDataBinding sectionTypeHeaderMaster;
    @NonNull
    public final TabLayoutBinding testTabRow;
    @Nullable
    public final ViewDataBinding testTypeHeaderMaster;
    @NonNull
    public final PreviousTestToolbarBinding toolbar;

    // variables
    @Bindable
    protected PreviousTestViewModel mPreviousTestViewModel;

    protected PreviousTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View previousTestMainLayout
        , RecyclerView previousTestRecylerView
        , TabLayoutBinding sectionTabLayout
        , ViewDataBinding sectionTypeHeaderMaster
        , TabLayoutBinding testTabRow
        , ViewDataBinding testTypeHeaderMaster
        , PreviousTestToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousTestMainLayout = previousTestMainLayout;
        this.previousTestRecylerView = previousTestRecylerView;
        this.sectionTabLayout = sectionTabLayout;
        // Marks the included tab row as a child of this binding; the same is done for the other
        // tab row and for the toolbar below.
        setContainedBinding(this.sectionTabLayout);
        this.sectionTypeHeaderMaster = sectionTypeHeaderMaster;
        this.testTabRow = testTabRow;
        setContainedBinding(this.testTabRow);
        this.testTypeHeaderMaster = testTypeHeaderMaster;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    /**
     * Implemented to store the view model, mark it dirty and schedule a rebind; with null, the
     * next pass hands a null list to the adapter.
     */
    public abstract void setPreviousTestViewModel(@Nullable PreviousTestViewModel previousTestViewModel);

    @NonNull
    public static PreviousTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the deprecated overload below takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviousTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PreviousTestBinding)inflateInternal(inflater, R.layout.previous_test, root, attachToRoot, bindingComponent);
    }
}
