/*
 * Declares the ten views of the fragment_create_test_for_performance layout, among them two
 * SwitchCompat toggles and the LinearLayout questionPoolList, plus one bindable
 * CreateTestForPerformanceViewModel slot, and inflates that layout. A subclass passes the views it
 * found through the protected constructor and implements the view model setter. The static inflate
 * methods return the object the library builds for this layout id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.CreateTestForPerformanceViewModel;

/**
 * Binding for fragment_create_test_for_performance: the division, its question pools, the tutor
 * and timed switches, the error shown when no pool is chosen, Next and Close.
 */
public abstract class FragmentCreateTestForPerformanceBinding extends ViewDataBinding {

    @NonNull
    public final TextView DivisionTextView;
    @NonNull
    public final TextView closeBtn;
    @NonNull
    public final TextView errorIcon;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView questionPoolIcon;
    /**
     * A plain container with no binding expression. Nothing in this class fills it.
     */
    @NonNull
    public final LinearLayout questionPoolList;
    @NonNull
    public final TextView testModeInfoIcon;
    /**
     * In the constructor, timedSwitchButton is listed before tutorSwitchButton, the reverse of
     * their slot order in the subclass.
     */
    @NonNull
    public final SwitchCompat timedSwitchButton;
    @NonNull
    public final SwitchCompat tutorSwitchButton;

    // variables
    @Bindable
    protected CreateTestForPerformanceViewModel mCreateTestForPerformanceViewModel;

    /**
     * Every view is stored as given. The subclass must pass them in exactly this order, because
     * several share the type TextView and a swap would still compile.
     */
    protected FragmentCreateTestForPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView DivisionTextView
        , TextView closeBtn
        , TextView errorIcon
        , TextView errorMessage
        , Button nextButton
        , TextView questionPoolIcon
        , LinearLayout questionPoolList
        , TextView testModeInfoIcon
        , SwitchCompat timedSwitchButton
        , SwitchCompat tutorSwitchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DivisionTextView = DivisionTextView;
        this.closeBtn = closeBtn;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.nextButton = nextButton;
        this.questionPoolIcon = questionPoolIcon;
        this.questionPoolList = questionPoolList;
        this.testModeInfoIcon = testModeInfoIcon;
        this.timedSwitchButton = timedSwitchButton;
        this.tutorSwitchButton = tutorSwitchButton;
    }

    /**
     * The subclass stores the value without setting a dirty bit or requesting a rebind.
     */
    public abstract void setCreateTestForPerformanceViewModel(@Nullable CreateTestForPerformanceViewModel createTestForPerformanceViewModel);

    @NonNull
    public static FragmentCreateTestForPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCreateTestForPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds as long as this layout id maps to this binding class.
        return (FragmentCreateTestForPerformanceBinding)inflateInternal(inflater, R.layout.fragment_create_test_for_performance, root, attachToRoot, bindingComponent);
    }
}
