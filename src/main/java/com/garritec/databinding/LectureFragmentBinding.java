/*
 * Exposes the lecture page's directly used views and its view model variable, and creates the
 * binding by inflating lecture_fragment or by attaching to a root already inflated from it.
 * Passing a model to setViewModel drives the bound views. The view fields let calling code wire
 * listeners and content that the layout's expressions do not set.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.viewmodel.LectureViewModel;

/**
 * Binding for the lecture_fragment layout, a lecture: its header, the video, the document with its
 * search, and the user's notes, bound to the LectureViewModel.
 */
public abstract class LectureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView documentWebView;

  @NonNull
  public final Button fullScreenButton;

  @NonNull
  public final CustomEditText notesEditText;

  @NonNull
  public final Button saveNotesButton;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the last model passed to setViewModel, null until then; getViewModel reads it without
   * starting a pass.
   */
  @Bindable
  protected LectureViewModel mViewModel;

  /**
   * The five local fields are the view model observables the concrete binding watches; the six
   * views come already found in the inflated tree.
   */
  protected LectureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView documentWebView,
      Button fullScreenButton,
      CustomEditText notesEditText,
      Button saveNotesButton,
      SearchView searchView,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentWebView = documentWebView;
    this.fullScreenButton = fullScreenButton;
    this.notesEditText = notesEditText;
    this.saveNotesButton = saveNotesButton;
    this.searchView = searchView;
    this.videoView = videoView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a pass, so the views change on a
   * later frame and not during this call.
   */
  public abstract void setViewModel(@Nullable LectureViewModel viewModel);

  @Nullable
  public LectureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LectureFragmentBinding>inflateInternal(inflater, R.layout.lecture_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LectureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so LayoutInflater builds no layout params for the
    // root from its layout_ attributes; the caller adds the root itself.
    return ViewDataBinding.<LectureFragmentBinding>inflateInternal(inflater, R.layout.lecture_fragment, null, false, component);
  }

  public static LectureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a lecture_fragment root; the cast depends on the layout id matching.
    return (LectureFragmentBinding)bind(component, view, R.layout.lecture_fragment);
  }
}
