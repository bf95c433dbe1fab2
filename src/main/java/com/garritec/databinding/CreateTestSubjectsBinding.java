/*
 * Holds five views of create_test_subjects as final fields, set once in the constructor in the
 * order the subclass passes them. There are no variables or bindable fields, so the concrete
 * binding never writes to these views. Reading and changing them is up to the code that holds the
 * binding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the create_test_subjects layout: the subject rows go into mainDivLayout.
 */
public abstract class CreateTestSubjectsBinding extends ViewDataBinding {
  /**
   * This is the root view itself, so adding it to a parent adds the whole layout.
   */
  @NonNull
  public final LinearLayout createTestSubjects;

  @NonNull
  public final Button loadSystemsFragment;

  @NonNull
  public final LinearLayout mainDivLayout;

  @NonNull
  public final TextView subDivisionTV;

  @NonNull
  public final ImageButton subjectsInfo;

  /**
   * Parameter order must match the slots the subclass passes: the root first, then the button, the
   * row container, the text and the image button.
   */
  protected CreateTestSubjectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createTestSubjects, Button loadSystemsFragment, LinearLayout mainDivLayout,
      TextView subDivisionTV, ImageButton subjectsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTestSubjects = createTestSubjects;
    this.loadSystemsFragment = loadSystemsFragment;
    this.mainDivLayout = mainDivLayout;
    this.subDivisionTV = subDivisionTV;
    this.subjectsInfo = subjectsInfo;
  }

  @NonNull
  public static CreateTestSubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestSubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateTestSubjectsBinding>inflateInternal(inflater, R.layout.create_test_subjects, root, attachToRoot, component);
  }
}
