/*
 * Exposes the views of the create_test screen as typed final fields and holds one bindable
 * CreateTestViewModel. The concrete binding reads that view model only to drive the progress bar.
 * The radio group, tabs, check boxes and button are left for calling code to wire up through these
 * fields. inflate, with the default or a given component, returns the subclass the library builds
 * for R.layout.create_test.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.CreateTestViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the create_test layout, the start of creating a test: the test type (CPA), the
 * section tabs, the test mode, the question pools and the button that goes on to the subjects. The
 * view model's loading flag shows the progress bar.
 */
public abstract class CreateTestBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton examSimRadioButton;

  @NonNull
  public final Button loadSubjectsFragment;

  @NonNull
  public final LinearLayout practiceLayout;

  @NonNull
  public final RadioButton practiceRadioButton;

  @NonNull
  public final LinearLayout questionModeLayout;

  @NonNull
  public final TabLayout sectionTabLayout;

  @NonNull
  public final RadioGroup testTypeRadioGroup;

  @NonNull
  public final CheckBox timedCheckBox;

  @NonNull
  public final CheckBox tutorCheckBox;

  /**
   * Null until setCreateTestViewModel runs. The concrete binding treats a missing view model as
   * not loading.
   */
  @Bindable
  protected CreateTestViewModel mCreateTestViewModel;

  /**
   * Parameters are in alphabetical order of field name, not layout order. The subclass must pass
   * its mapped views in exactly this order, or views land in the wrong fields or fail their casts.
   */
  protected CreateTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton examSimRadioButton, Button loadSubjectsFragment, LinearLayout practiceLayout,
      RadioButton practiceRadioButton, LinearLayout questionModeLayout, TabLayout sectionTabLayout,
      RadioGroup testTypeRadioGroup, CheckBox timedCheckBox, CheckBox tutorCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examSimRadioButton = examSimRadioButton;
    this.loadSubjectsFragment = loadSubjectsFragment;
    this.practiceLayout = practiceLayout;
    this.practiceRadioButton = practiceRadioButton;
    this.questionModeLayout = questionModeLayout;
    this.sectionTabLayout = sectionTabLayout;
    this.testTypeRadioGroup = testTypeRadioGroup;
    this.timedCheckBox = timedCheckBox;
    this.tutorCheckBox = tutorCheckBox;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind. Assigning the field alone
   * would not update any view.
   */
  public abstract void setCreateTestViewModel(@Nullable CreateTestViewModel createTestViewModel);

  @Nullable
  public CreateTestViewModel getCreateTestViewModel() {
    return mCreateTestViewModel;
  }

  @NonNull
  public static CreateTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateTestBinding>inflateInternal(inflater, R.layout.create_test, root, attachToRoot, component);
  }
}
