/*
 * Declares the views of the fragment_create_test_max_question_count layout and inflates that
 * layout. The views include the EditText selectNumberOfQuestionEditText and createTestButton.
 * There is also one bindable GenerateTestForPerformanceViewModel slot named viewmodel. A subclass
 * passes the views it found through the protected constructor and implements setViewmodel, which
 * rebinds the views that depend on the model.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.GenerateTestForPerformanceViewModel;

/**
 * Binding for fragment_create_test_max_question_count: the division, the maximum and available
 * question counts, the number of questions, Create Test, Back and Close.
 */
public abstract class FragmentCreateTestMaxQuestionCountBinding extends ViewDataBinding {

    @NonNull
    public final TextView DivisionTextView;
    @NonNull
    public final LinearLayout backLinearLayout;
    @NonNull
    public final TextView closeBtn;
    @NonNull
    public final Button createTestButton;
    @NonNull
    public final TextView maxQuestionTextView;
    /**
     * Free text input. Nothing in this binding reads its value or limits it.
     */
    @NonNull
    public final EditText selectNumberOfQuestionEditText;

    // variables
    @Bindable
    protected GenerateTestForPerformanceViewModel mViewmodel;

    /**
     * The views are stored as given and in this order. Three are TextViews, so a swapped argument
     * would still compile. _localFieldCount is the number of observable slots the base class
     * tracks.
     */
    protected FragmentCreateTestMaxQuestionCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView DivisionTextView
        , LinearLayout backLinearLayout
        , TextView closeBtn
        , Button createTestButton
        , TextView maxQuestionTextView
        , EditText selectNumberOfQuestionEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DivisionTextView = DivisionTextView;
        this.backLinearLayout = backLinearLayout;
        this.closeBtn = closeBtn;
        this.createTestButton = createTestButton;
        this.maxQuestionTextView = maxQuestionTextView;
        this.selectNumberOfQuestionEditText = selectNumberOfQuestionEditText;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind. Null is allowed.
     */
    public abstract void setViewmodel(@Nullable GenerateTestForPerformanceViewModel viewmodel);

    @NonNull
    public static FragmentCreateTestMaxQuestionCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCreateTestMaxQuestionCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds as long as this layout id maps to this binding class.
        return (FragmentCreateTestMaxQuestionCountBinding)inflateInternal(inflater, R.layout.fragment_create_test_max_question_count, root, attachToRoot, bindingComponent);
    }
}
