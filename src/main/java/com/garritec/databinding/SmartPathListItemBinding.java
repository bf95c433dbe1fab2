/*
 * Holds typed references to the views of one smart_path_list_item row and the SmartpathStats shown
 * in it. The binding is created either by inflating the layout or by wrapping a view that is
 * already inflated. The inflate and bind paths both pass the layout id to the library, which then
 * builds the concrete subclass. That subclass fills the view fields through the constructor and
 * turns a set SmartpathStats into text.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.SmartpathStats;
import com.garritec.customcontrol.draw.SmartPathPerformanceBarDrawable;

/**
 * Binding for the smart_path_list_item layout: one SmartPath row with its status icon,
 * recommendation and the score and questions bars.
 */
public abstract class SmartPathListItemBinding extends ViewDataBinding {
  @NonNull
  public final SmartPathPerformanceBarDrawable qtsperformanceBarImg;

  @NonNull
  public final TextView recommendationTv;

  @NonNull
  public final SmartPathPerformanceBarDrawable scoreperformanceBarImg;

  @NonNull
  public final RelativeLayout smartpathRelativeLayout;

  @NonNull
  public final ImageView statusIv;

  /**
   * Written only by the subclass's setter, so the getter returns whatever was last set, and null
   * before the first set.
   */
  @Bindable
  protected SmartpathStats mSmartpathstats;

  /**
   * The view arguments arrive already cast from their mapped slots. The fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected SmartPathListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartPathPerformanceBarDrawable qtsperformanceBarImg, TextView recommendationTv,
      SmartPathPerformanceBarDrawable scoreperformanceBarImg, RelativeLayout smartpathRelativeLayout,
      ImageView statusIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qtsperformanceBarImg = qtsperformanceBarImg;
    this.recommendationTv = recommendationTv;
    this.scoreperformanceBarImg = scoreperformanceBarImg;
    this.smartpathRelativeLayout = smartpathRelativeLayout;
    this.statusIv = statusIv;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. Null is accepted
   * and clears the bound texts.
   */
  public abstract void setSmartpathstats(@Nullable SmartpathStats smartpathstats);

  @Nullable
  public SmartpathStats getSmartpathstats() {
    return mSmartpathstats;
  }

  @NonNull
  public static SmartPathListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads inflate the same layout the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartPathListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartPathListItemBinding>inflateInternal(inflater, R.layout.smart_path_list_item, root, attachToRoot, component);
  }

  public static SmartPathListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartPathListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartPathListItemBinding)bind(component, view, R.layout.smart_path_list_item);
  }
}
