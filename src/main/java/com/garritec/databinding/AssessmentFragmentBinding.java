/*
 * Gives callers typed access to the assessment_fragment view tree. inflate reads the layout
 * through the data binding library and returns the concrete subclass, whose constructor hands over
 * the TabLayout it found in the tree. The binding holds no variables, so callers only read
 * tabLayout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;

/**
 * Binding for assessment_fragment: the tabs of an assessment over the container the tab's
 * fragment is shown in.
 */
public abstract class AssessmentFragmentBinding extends ViewDataBinding {

    /**
     * Final and set once from the constructor argument; the annotation declares it not null.
     */
    @NonNull
    public final TabLayout tabLayout;

    protected AssessmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static AssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AssessmentFragmentBinding)inflateInternal(inflater, R.layout.assessment_fragment, root, attachToRoot, bindingComponent);
    }
}
