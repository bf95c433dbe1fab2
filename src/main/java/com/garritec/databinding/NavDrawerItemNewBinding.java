/*
 * Declares the typed binding for nav_drawer_item_new, giving direct access to its two text views,
 * mainTopicArrow and topic. There is no bindable variable, so the binding acts as a typed view
 * holder: callers set text and visibility on the fields themselves after inflate or bind. Static
 * factories inflate the layout or wrap a view already inflated from it, the plain overloads
 * supplying DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the nav_drawer_item_new layout, a row of the drawer's topic tree: the topic name and
 * its arrow. The layout binds no variables.
 */
public abstract class NavDrawerItemNewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the binding never writes to it, so its text and visibility are
   * the caller's.
   */
  @NonNull
  public final TextView mainTopicArrow;

  /**
   * Also never written by the binding; callers put the topic name here themselves.
   */
  @NonNull
  public final TextView topic;

  protected NavDrawerItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainTopicArrow, TextView topic) {
    // The subclass passes zero local fields because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTopicArrow = mainTopicArrow;
    this.topic = topic;
  }

  @NonNull
  public static NavDrawerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same parent rules as LayoutInflater.inflate, returning the typed binding for
    // nav_drawer_item_new.
    return ViewDataBinding.<NavDrawerItemNewBinding>inflateInternal(inflater, R.layout.nav_drawer_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static NavDrawerItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned row is detached until the caller adds it.
    return ViewDataBinding.<NavDrawerItemNewBinding>inflateInternal(inflater, R.layout.nav_drawer_item_new, null, false, component);
  }

  public static NavDrawerItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavDrawerItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from nav_drawer_item_new.
    return (NavDrawerItemNewBinding)bind(component, view, R.layout.nav_drawer_item_new);
  }
}
