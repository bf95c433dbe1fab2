/*
 * Declares the typed view holder for the tablet reports filter popup layout. It keeps the root
 * LinearLayout as a public field and inflates the layout with no parent, so the caller can hand
 * the bare view to its window.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for reports_filter_popup_layout_tablet, the reports filter that tablets show in a
 * PopupWindow.
 */
public abstract class ReportsFilterPopupLayoutTabletBinding extends ViewDataBinding {

    /**
     * Root of the inflated layout; the subclass passes binding slot 0 here.
     */
    @NonNull
    public final LinearLayout reportsFilterPopupLayout;

    protected ReportsFilterPopupLayoutTabletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout reportsFilterPopupLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportsFilterPopupLayout = reportsFilterPopupLayout;
    }

    @NonNull
    public static ReportsFilterPopupLayoutTabletBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportsFilterPopupLayoutTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the returned root is unattached and its layout
        // params are not resolved against any parent.
        return (ReportsFilterPopupLayoutTabletBinding)inflateInternal(inflater, R.layout.reports_filter_popup_layout_tablet, null, false, bindingComponent);
    }
}
