/*
 * Declares the abstract binding for the launch_sat layout. It holds one final, non-null reference
 * for each named view in that layout, plus the binding of the included question-navigator popup,
 * and the protected constructor fixes all of them. Callers get an instance through the static
 * inflate or bind factories. Every factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.launch_sat, so a concrete subclass maps the view tree and
 * fills these fields. When no binding component is passed, the factories use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

/**
 * Abstract because a subclass such as LaunchSatBindingSw720dpImpl finds the views in the inflated
 * tree and passes them to the constructor. Code that drives the screen can depend on this type
 * alone.
 */
public abstract class LaunchSatBinding extends ViewDataBinding
{
    @NonNull
    public final FrameLayout annotateIcon;
    @NonNull
    public final LinearLayout annotateLayout;
    @NonNull
    public final CustomTextView annotateTv;
    @NonNull
    public final CustomTextView backBtn;
    @NonNull
    public final CustomTextView calculatorIcon;
    @NonNull
    public final LinearLayout calculatorLayout;
    @NonNull
    public final CustomTextView calculatorTv;
    @NonNull
    public final FrameLayout dimBackground;
    @NonNull
    public final CustomTextView directionsIcon;
    @NonNull
    public final LinearLayout directionsLayout;
    @NonNull
    public final CustomTextView directionsTv;
    @NonNull
    public final View dividerLineFooter;
    @NonNull
    public final View dividerLineHeader;
    @NonNull
    public final CustomTextView endTestBtn;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final FrameLayout flashCardCountLayout;
    @NonNull
    public final CustomTextView flashCardCountTv;
    @NonNull
    public final LinearLayout flashCardsLayout;
    @NonNull
    public final CustomTextView flashcardIcon;
    @NonNull
    public final CustomTextView flashcardsTv;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout hint;
    @NonNull
    public final CustomTextView hintIcon;
    @NonNull
    public final CustomTextView hintTv;
    @NonNull
    public final LinearLayout launchTestLayout;
    @NonNull
    public final CustomTextView moreIcon;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final CustomTextView moreTv;
    @NonNull
    public final CustomTextView nextBtn;
    @NonNull
    public final CustomTextView notebookIcon;
    @NonNull
    public final LinearLayout notebookLayout;
    @NonNull
    public final CustomTextView notebookTv;
    @NonNull
    public final LinearLayout questionNumberLayout;
    @NonNull
    public final CustomTextView questionNumberTxt;
    /**
     * Held as a plain View, so callers get only View methods here unless they cast.
     */
    @NonNull
    public final View questionsOverviewLayout;
    @NonNull
    public final CustomTextView referenceIcon;
    @NonNull
    public final CustomTextView referenceTv;
    @NonNull
    public final LinearLayout referencesLayout;
    /**
     * Not a view but the binding of the included popup layout; its own fields reach the popup's
     * views. The sw720dp subclass registers it as a contained binding, so rebinds and the
     * lifecycle owner reach it too.
     */
    @NonNull
    public final PopupQuestionsNavigatorSatBinding satQNavigatorPopUpLayout;
    @NonNull
    public final CustomTextView settingsIcon;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final CustomTextView settingsTv;
    @NonNull
    public final CustomTextView suspendTestBtn;
    @NonNull
    public final CustomTextView timerIcon;
    @NonNull
    public final RelativeLayout timerLayout;
    @NonNull
    public final CustomTextView timerTv;
    @NonNull
    public final CustomTextView timerVisibilityTv;
    @NonNull
    public final CustomTextView upArrowIcon;
    @NonNull
    public final CustomWebview16Above webview16Above;

    /**
     * _localFieldCount is the number of observed local fields; the sw720dp subclass passes 1, for
     * the popup binding. The other arguments are stored in the same order as the fields, so a
     * subclass must pass them in exactly this parameter order or views land in the wrong field.
     * Since the fields are final, this is the only place they are set.
     */
    protected LaunchSatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout annotateIcon, LinearLayout annotateLayout, CustomTextView annotateTv,
        CustomTextView backBtn, CustomTextView calculatorIcon, LinearLayout calculatorLayout,
        CustomTextView calculatorTv, FrameLayout dimBackground, CustomTextView directionsIcon,
        LinearLayout directionsLayout, CustomTextView directionsTv, View dividerLineFooter,
        View dividerLineHeader, CustomTextView endTestBtn, FloatingActionButton fab,
        FrameLayout flashCardCountLayout, CustomTextView flashCardCountTv,
        LinearLayout flashCardsLayout, CustomTextView flashcardIcon, CustomTextView flashcardsTv,
        RelativeLayout footerLayout, RelativeLayout headerLayout, LinearLayout hint,
        CustomTextView hintIcon, CustomTextView hintTv, LinearLayout launchTestLayout,
        CustomTextView moreIcon, LinearLayout moreLayout, CustomTextView moreTv,
        CustomTextView nextBtn, CustomTextView notebookIcon, LinearLayout notebookLayout,
        CustomTextView notebookTv, LinearLayout questionNumberLayout,
        CustomTextView questionNumberTxt, View questionsOverviewLayout,
        CustomTextView referenceIcon, CustomTextView referenceTv, LinearLayout referencesLayout,
        PopupQuestionsNavigatorSatBinding satQNavigatorPopUpLayout, CustomTextView settingsIcon,
        LinearLayout settingsLayout, CustomTextView settingsTv, CustomTextView suspendTestBtn,
        CustomTextView timerIcon, RelativeLayout timerLayout, CustomTextView timerTv,
        CustomTextView timerVisibilityTv, CustomTextView upArrowIcon,
        CustomWebview16Above webview16Above) {
        // Hands the binding component, root view and field count to ViewDataBinding, which sizes
        // its table of observed fields from the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.annotateIcon = annotateIcon;
        this.annotateLayout = annotateLayout;
        this.annotateTv = annotateTv;
        this.backBtn = backBtn;
        this.calculatorIcon = calculatorIcon;
        this.calculatorLayout = calculatorLayout;
        this.calculatorTv = calculatorTv;
        this.dimBackground = dimBackground;
        this.directionsIcon = directionsIcon;
        this.directionsLayout = directionsLayout;
        this.directionsTv = directionsTv;
        this.dividerLineFooter = dividerLineFooter;
        this.dividerLineHeader = dividerLineHeader;
        this.endTestBtn = endTestBtn;
        this.fab = fab;
        this.flashCardCountLayout = flashCardCountLayout;
        this.flashCardCountTv = flashCardCountTv;
        this.flashCardsLayout = flashCardsLayout;
        this.flashcardIcon = flashcardIcon;
        this.flashcardsTv = flashcardsTv;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.hint = hint;
        this.hintIcon = hintIcon;
        this.hintTv = hintTv;
        this.launchTestLayout = launchTestLayout;
        this.moreIcon = moreIcon;
        this.moreLayout = moreLayout;
        this.moreTv = moreTv;
        this.nextBtn = nextBtn;
        this.notebookIcon = notebookIcon;
        this.notebookLayout = notebookLayout;
        this.notebookTv = notebookTv;
        this.questionNumberLayout = questionNumberLayout;
        this.questionNumberTxt = questionNumberTxt;
        this.questionsOverviewLayout = questionsOverviewLayout;
        this.referenceIcon = referenceIcon;
        this.referenceTv = referenceTv;
        this.referencesLayout = referencesLayout;
        this.satQNavigatorPopUpLayout = satQNavigatorPopUpLayout;
        this.settingsIcon = settingsIcon;
        this.settingsLayout = settingsLayout;
        this.settingsTv = settingsTv;
        this.suspendTestBtn = suspendTestBtn;
        this.timerIcon = timerIcon;
        this.timerLayout = timerLayout;
        this.timerTv = timerTv;
        this.timerVisibilityTv = timerVisibilityTv;
        this.upArrowIcon = upArrowIcon;
        this.webview16Above = webview16Above;
    }

    /**
     * Inflates launch_sat with no parent and attachToRoot false, using the default binding
     * component. With a null parent, the root's layout parameters from the XML are not applied, so
     * use the three-argument form when the view will sit in a ViewGroup.
     */
    @NonNull
    public static LaunchSatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root supplies layout parameters, and attachToRoot decides whether the inflated view is
     * also added to it; delegates with the default component.
     */
    @NonNull
    public static LaunchSatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the two-argument variant below. inflateInternal
     * inflates R.layout.launch_sat and returns the binding made for it, typed through the type
     * argument.
     */
    @Deprecated
    @NonNull
    public static LaunchSatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LaunchSatBinding>inflateInternal(inflater, R.layout.launch_sat,
            root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static LaunchSatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LaunchSatBinding>inflateInternal(inflater, R.layout.launch_sat,
            null, false, component);
    }

    /**
     * Expects the root of a view tree already inflated from launch_sat, and wraps it using the
     * default component.
     */
    @NonNull
    public static LaunchSatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LaunchSatBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base binding type for the given layout id; the cast
        // narrows it to this class.
        return (LaunchSatBinding)bind(component, view, R.layout.launch_sat);
    }
}
