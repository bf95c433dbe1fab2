/*
 * Declares typed handles for every id-bearing view in one previous_test_grid row, plus the inflate
 * entry points. Nothing here binds data: the fields are final and set once in the constructor from
 * views the subclass has located, so a row holder writes text to them directly. Both inflate
 * overloads end in inflateInternal with R.layout.previous_test_grid and cast the result to this
 * type.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for previous_test_grid, one row of the test list. The question type and division
 * texts exist in tablet layouts only and are null here.
 */
public abstract class PreviousTestGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView modeTV;
    @NonNull
    public final TextView noOfQuestions;
    @NonNull
    public final LinearLayout prevTestScorePerLayout;
    @NonNull
    public final TextView previousTestResume;
    @NonNull
    public final TextView previousTestScorePer;
    @Nullable
    public final TextView questionTypeTxt;
    @Nullable
    public final TextView subDivTxt;
    @Nullable
    public final TextView superDivTxt;
    @NonNull
    public final TextView testDate;
    @NonNull
    public final TextView testIndex;
    @NonNull
    public final TextView testModeTxt;

    /**
     * The parameters follow the alphabetical order of the field names, not the order of the views
     * in the layout, so positional arguments must be matched by name when editing.
     */
    protected PreviousTestGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView modeTV
        , TextView noOfQuestions
        , LinearLayout prevTestScorePerLayout
        , TextView previousTestResume
        , TextView previousTestScorePer
        , TextView questionTypeTxt
        , TextView subDivTxt
        , TextView superDivTxt
        , TextView testDate
        , TextView testIndex
        , TextView testModeTxt
    ) {
        // _localFieldCount sizes the table of observed fields; this row has none, and its subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.modeTV = modeTV;
        this.noOfQuestions = noOfQuestions;
        this.prevTestScorePerLayout = prevTestScorePerLayout;
        this.previousTestResume = previousTestResume;
        this.previousTestScorePer = previousTestScorePer;
        this.questionTypeTxt = questionTypeTxt;
        this.subDivTxt = subDivTxt;
        this.superDivTxt = superDivTxt;
        this.testDate = testDate;
        this.testIndex = testIndex;
        this.testModeTxt = testModeTxt;
    }

    @NonNull
    public static PreviousTestGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the deprecated overload below takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviousTestGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is unchecked at compile time; it holds because this layout id maps to this
        // binding class.
        return (PreviousTestGridBinding)inflateInternal(inflater, R.layout.previous_test_grid, root, attachToRoot, bindingComponent);
    }
}
