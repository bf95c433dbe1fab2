/*
 * Declares the views of the create_test_subjects_for_performance_fragment layout as final fields,
 * plus one bindable view model slot, and inflates that layout. A subclass passes the views it
 * found through the protected constructor and implements the view model setter. Callers use the
 * static inflate methods, which return the object the data binding library builds for this layout
 * id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModel;

/**
 * Binding for create_test_subjects_for_performance_fragment: the division, the label and list of
 * its sub-divisions, the error shown when none is chosen, Back, Next and Close.
 */
public abstract class CreateTestSubjectsForPerformanceFragmentBinding extends ViewDataBinding {

    /**
     * Back control. It is a LinearLayout rather than a Button, and no click handling is set up in
     * this class.
     */
    @NonNull
    public final LinearLayout backLinearLayout;
    @NonNull
    public final TextView closeBtn;
    @NonNull
    public final TextView divisionTextView;
    @NonNull
    public final TextView errorIcon;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final Button nextButton;
    /**
     * The list that receives the sub-division map. On every dirty pass the subclass pushes data
     * into it through CommonCheckboxItemRecyclerAdapter.setData.
     */
    @NonNull
    public final RecyclerView questionPoolListView;
    @NonNull
    public final TextView systemsTextView;

    // variables
    @Bindable
    protected CreateTestSubjectsForPerformanceViewModel mCreateTestSubjectsForPerformanceViewModel;

    /**
     * Every view argument is stored unchanged in a final field. Several share the type TextView,
     * so passing two of them in swapped order would still compile but put views in the wrong
     * fields. _localFieldCount tells the base class how many observable slots to track.
     */
    protected CreateTestSubjectsForPerformanceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backLinearLayout
        , TextView closeBtn
        , TextView divisionTextView
        , TextView errorIcon
        , TextView errorMessage
        , Button nextButton
        , RecyclerView questionPoolListView
        , TextView systemsTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLinearLayout = backLinearLayout;
        this.closeBtn = closeBtn;
        this.divisionTextView = divisionTextView;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.nextButton = nextButton;
        this.questionPoolListView = questionPoolListView;
        this.systemsTextView = systemsTextView;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind. Null is accepted, and
     * the list then receives a null map.
     */
    public abstract void setCreateTestSubjectsForPerformanceViewModel(@Nullable CreateTestSubjectsForPerformanceViewModel createTestSubjectsForPerformanceViewModel);

    @NonNull
    public static CreateTestSubjectsForPerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreateTestSubjectsForPerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding the library maps to this layout id. The cast holds
        // as long as that layout maps to this class.
        return (CreateTestSubjectsForPerformanceFragmentBinding)inflateInternal(inflater, R.layout.create_test_subjects_for_performance_fragment, root, attachToRoot, bindingComponent);
    }
}
