/*
 * Declares the typed binding for news_updates. It exposes the news list container and the no-news
 * text view, and holds an ObservableBoolean that the subclass watches to drive the progress bar.
 * Callers fill newsListLayout and toggle noNewsTv themselves, since only the loading flag is
 * bound. Unlike the other layouts here, it offers no inflate overload without a parent, only the
 * parent-taking ones and bind.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the news_updates layout: the list of news and promotions, the text shown when there
 * are none, and a progress bar while loading.
 */
public abstract class NewsUpdatesBinding extends ViewDataBinding {
  /**
   * The binding never writes to this container; callers add the news rows to it.
   */
  @NonNull
  public final LinearLayout newsListLayout;

  /**
   * Never written by the binding; showing it when the list is empty is left to the caller.
   */
  @NonNull
  public final TextView noNewsTv;

  /**
   * The observable object itself is kept, so callers show or hide the bar by calling set on it
   * rather than calling setLoading again.
   */
  @Bindable
  protected ObservableBoolean mLoading;

  protected NewsUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout newsListLayout, TextView noNewsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsListLayout = newsListLayout;
    this.noNewsTv = noNewsTv;
  }

  public abstract void setLoading(@Nullable ObservableBoolean loading);

  @Nullable
  public ObservableBoolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static NewsUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same parent rules as LayoutInflater.inflate, returning the typed binding for news_updates.
    return ViewDataBinding.<NewsUpdatesBinding>inflateInternal(inflater, R.layout.news_updates, root, attachToRoot, component);
  }

  public static NewsUpdatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsUpdatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from news_updates.
    return (NewsUpdatesBinding)bind(component, view, R.layout.news_updates);
  }
}
