/*
 * Declares the typed view references and the bindable isFoundResults flag for the
 * review_test_list_header layout, plus static factories that inflate or bind that layout and cast
 * the result to this type. Subclasses fill the fields through the constructor and implement the
 * setter that writes the flag and queues a rebind. The overloads without a component use
 * DataBindingUtil's default component.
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

import com.garritec.R;

public abstract class ReviewTestListHeaderBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected boolean mIsFoundResults;

    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView correctHeading;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView mq;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView noResultsFoundTV;
    @NonNull
    public final android.view.View reviewTestHeader;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView subjectSystemHeading;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView timeSpentHeading;

    /**
     * Views arrive already mapped by the subclass, which may pass null for a view it has no slot
     * for, as the list header implementation does for subjectSystemHeading.
     */
    protected ReviewTestListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garritec.customcontrol.customviews.CustomTextView correctHeading
        , com.garritec.customcontrol.customviews.CustomTextView mq
        , com.garritec.customcontrol.customviews.CustomTextView noResultsFoundTV
        , android.view.View reviewTestHeader
        , com.garritec.customcontrol.customviews.CustomTextView subjectSystemHeading
        , com.garritec.customcontrol.customviews.CustomTextView timeSpentHeading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctHeading = correctHeading;
        this.mq = mq;
        this.noResultsFoundTV = noResultsFoundTV;
        this.reviewTestHeader = reviewTestHeader;
        this.subjectSystemHeading = subjectSystemHeading;
        this.timeSpentHeading = timeSpentHeading;
    }

    public abstract void setIsFoundResults(boolean isFoundResults);
    public boolean getIsFoundResults() {
        return mIsFoundResults;
    }

    @NonNull
    public static ReviewTestListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReviewTestListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for review_test_list_header is of this type; root
        // and attachToRoot behave as in LayoutInflater.inflate.
        return (ReviewTestListHeaderBinding)inflateInternal(inflater, R.layout.review_test_list_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReviewTestListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReviewTestListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (ReviewTestListHeaderBinding)inflateInternal(inflater, R.layout.review_test_list_header, null, false, component);
    }
    @NonNull
    public static ReviewTestListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReviewTestListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an already inflated review_test_list_header layout.
        return (ReviewTestListHeaderBinding)bind(component, view, R.layout.review_test_list_header);
    }
}
