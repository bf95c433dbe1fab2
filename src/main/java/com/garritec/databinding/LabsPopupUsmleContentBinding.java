/*
 * Gives typed access to the two views of the lab values page and builds the binding either by
 * inflating the layout or by attaching to a view already inflated from it. Every static factory
 * ends in the data binding library, which inflates or walks labs_popup_usmle_content and returns
 * an instance of this type.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.webview.CustomWebview16Above;

/**
 * Binding for the labs_popup_usmle_content layout, the page of LabValuesFragment: the frame whose
 * colour follows the colour mode and the web view with the lab values. The layout binds no
 * variables.
 */
public abstract class LabsPopupUsmleContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout labsPopupUsmleMaster;

  @NonNull
  public final CustomWebview16Above labsWebView;

  /**
   * The local field count is the number of observables the concrete binding can watch; the two
   * views arrive already found in the inflated tree.
   */
  protected LabsPopupUsmleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout labsPopupUsmleMaster, CustomWebview16Above labsWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labsPopupUsmleMaster = labsPopupUsmleMaster;
    this.labsWebView = labsWebView;
  }

  @NonNull
  public static LabsPopupUsmleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabsPopupUsmleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated frame is added to root, but the result is still the
    // binding, not root.
    return ViewDataBinding.<LabsPopupUsmleContentBinding>inflateInternal(inflater, R.layout.labs_popup_usmle_content, root, attachToRoot, component);
  }

  public static LabsPopupUsmleContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabsPopupUsmleContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a labs_popup_usmle_content layout, because bind looks the
    // binding up by that layout id and the cast relies on the match.
    return (LabsPopupUsmleContentBinding)bind(component, view, R.layout.labs_popup_usmle_content);
  }
}
