/*
 * Gives typed access to the views of the test-generation step and carries the same
 * CreateTestViewModel variable as the create_test binding. The concrete binding uses it only to
 * drive the progress bar. Reading the question count, filling the maximum and structure texts, and
 * handling the button are left to code that uses these fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.CreateTestViewModel;

/**
 * Binding for the create_test_generate_test layout: the number of questions with its maximum, or
 * the structure of an exam simulation, and the button that generates the test. The view model's
 * loading flag shows the progress bar.
 */
public abstract class CreateTestGenerateTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView examStructureTextView;

  @NonNull
  public final Button generateTestButton;

  @NonNull
  public final TextView maxQuestionTextView;

  @NonNull
  public final EditText numberOfQuestionsEditText;

  /**
   * Null until set. A null view model leaves the progress bar hidden in the concrete binding.
   */
  @Bindable
  protected CreateTestViewModel mCreateTestViewModel;

  /**
   * Views come in alphabetical order of field name and must match the order in which the subclass
   * passes its mapped slots.
   */
  protected CreateTestGenerateTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView examStructureTextView, Button generateTestButton,
      TextView maxQuestionTextView, EditText numberOfQuestionsEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examStructureTextView = examStructureTextView;
    this.generateTestButton = generateTestButton;
    this.maxQuestionTextView = maxQuestionTextView;
    this.numberOfQuestionsEditText = numberOfQuestionsEditText;
  }

  public abstract void setCreateTestViewModel(@Nullable CreateTestViewModel createTestViewModel);

  @Nullable
  public CreateTestViewModel getCreateTestViewModel() {
    return mCreateTestViewModel;
  }

  @NonNull
  public static CreateTestGenerateTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestGenerateTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateTestGenerateTestBinding>inflateInternal(inflater, R.layout.create_test_generate_test, root, attachToRoot, component);
  }
}
