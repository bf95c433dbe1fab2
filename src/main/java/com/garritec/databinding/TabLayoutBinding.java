/*
 * Holds the TabLayout of the tab_layout row, handed in already found by the subclass, so the
 * screen that includes the row can set it up and show it.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the tab_layout row that screens include; its TabLayout starts hidden.
 */
public abstract class TabLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    protected TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
}
