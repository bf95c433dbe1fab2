/*
 * Concrete binding for a launch_sat layout whose root is a CoordinatorLayout, with
 * popup_questions_navigator_sat included as a child binding. The public constructor walks the view
 * tree once with mapBindings into a 51-slot array, using sViewsWithIds to place views by resource
 * id and sIncludes to place the included binding. The private constructor then casts each slot and
 * hands it to LaunchSatBinding. The class sets no view from data of its own: its dirty flags only
 * track invalidation and changes reported by the child. Rebinds, invalidation, pending-binding
 * checks and lifecycle-owner changes are all forwarded to that child.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LaunchSatBindingSw720dpImpl extends LaunchSatBinding
{
    /**
     * Describes the included layouts. The table has 51 binding slots, with one include placed
     * under slot 0 (the root); its binding goes to slot 3 and uses layout
     * popup_questions_navigator_sat.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array. Slots 2 and 4 to 50 appear here;
     * slots 0, 1 and 3 are not in this map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // This 51 must equal the size passed to mapBindings in the constructor, so every slot
        // index used below fits the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            51);
        sIncludes.setIncludes(0, new String[] {"popup_questions_navigator_sat"},
            new int[] {3},
            new int[] {R.layout.popup_questions_navigator_sat});
        sViewsWithIds = new SparseIntArray();
        // Each value is the array index that the private constructor reads back. Changing one here
        // means changing the matching bindings[n] cast: for example, fab is stored at 4 and read
        // as bindings[4].
        sViewsWithIds.put(R.id.questionsOverviewLayout, 2);
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.directionsLayout, 6);
        sViewsWithIds.put(R.id.directionsIcon, 7);
        sViewsWithIds.put(R.id.directionsTv, 8);
        sViewsWithIds.put(R.id.flashCardsLayout, 9);
        sViewsWithIds.put(R.id.flashCardCountLayout, 10);
        sViewsWithIds.put(R.id.flashcardIcon, 11);
        sViewsWithIds.put(R.id.flashCardCountTv, 12);
        sViewsWithIds.put(R.id.flashcardsTv, 13);
        sViewsWithIds.put(R.id.notebookLayout, 14);
        sViewsWithIds.put(R.id.notebookIcon, 15);
        sViewsWithIds.put(R.id.notebookTv, 16);
        sViewsWithIds.put(R.id.hint, 17);
        sViewsWithIds.put(R.id.hintIcon, 18);
        sViewsWithIds.put(R.id.hintTv, 19);
        sViewsWithIds.put(R.id.timerLayout, 20);
        sViewsWithIds.put(R.id.timerTv, 21);
        sViewsWithIds.put(R.id.timerIcon, 22);
        sViewsWithIds.put(R.id.timerVisibilityTv, 23);
        sViewsWithIds.put(R.id.calculatorLayout, 24);
        sViewsWithIds.put(R.id.calculatorIcon, 25);
        sViewsWithIds.put(R.id.calculatorTv, 26);
        sViewsWithIds.put(R.id.referencesLayout, 27);
        sViewsWithIds.put(R.id.referenceIcon, 28);
        sViewsWithIds.put(R.id.referenceTv, 29);
        sViewsWithIds.put(R.id.annotateLayout, 30);
        sViewsWithIds.put(R.id.annotateIcon, 31);
        sViewsWithIds.put(R.id.annotateTv, 32);
        sViewsWithIds.put(R.id.settingsLayout, 33);
        sViewsWithIds.put(R.id.settingsIcon, 34);
        sViewsWithIds.put(R.id.settingsTv, 35);
        sViewsWithIds.put(R.id.moreLayout, 36);
        sViewsWithIds.put(R.id.moreIcon, 37);
        sViewsWithIds.put(R.id.moreTv, 38);
        sViewsWithIds.put(R.id.dividerLineHeader, 39);
        sViewsWithIds.put(R.id.webview16Above, 40);
        sViewsWithIds.put(R.id.dividerLineFooter, 41);
        sViewsWithIds.put(R.id.footerLayout, 42);
        sViewsWithIds.put(R.id.endTestBtn, 43);
        sViewsWithIds.put(R.id.suspendTestBtn, 44);
        sViewsWithIds.put(R.id.questionNumberLayout, 45);
        sViewsWithIds.put(R.id.questionNumberTxt, 46);
        sViewsWithIds.put(R.id.upArrowIcon, 47);
        sViewsWithIds.put(R.id.backBtn, 48);
        sViewsWithIds.put(R.id.nextBtn, 49);
        sViewsWithIds.put(R.id.dimBackground, 50);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Walks the hierarchy under root once. mapBindings returns an Object[] of length 51 whose
     * entries are views, except slot 3, which holds the included binding.
     */
    public LaunchSatBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match both the widget in the layout and the parameter order of
     * LaunchSatBinding's constructor; a mismatch fails with a ClassCastException when the layout
     * is bound. The 1 is the local field count and reserves local field id 0 for the popup
     * binding, as handled in onFieldChange.
     */
    private LaunchSatBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[48]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (android.widget.FrameLayout) bindings[50]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[39]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[43]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[49]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[45]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[46]
            , (android.view.View) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (com.garritec.databinding.PopupQuestionsNavigatorSatBinding) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[44]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[47]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[40]
            );

        // Leaves launchTestLayout's tag null once mapBindings has placed it in slot 1.
        this.launchTestLayout.setTag(null);

        // The root sits in slot 0 but has no field in LaunchSatBinding, so this class keeps its
        // own reference.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Marks the popup binding as contained by this one, so a rebind the popup requests is
        // routed through this binding.
        setContainedBinding(this.satQNavigatorPopUpLayout);
        // Stores this binding as the root view's tag; a later lookup of the binding from the same
        // root finds it there.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind. This must come last, after every
        // field, including mboundView0, has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        satQNavigatorPopUpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (satQNavigatorPopUpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        satQNavigatorPopUpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSatQNavigatorPopUpLayout((com.garritec.databinding.PopupQuestionsNavigatorSatBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0x1 and returns true, which makes the base
     * class schedule a rebind. Any other field id returns false.
     */
    private boolean onChangeSatQNavigatorPopUpLayout(PopupQuestionsNavigatorSatBinding SatQNavigatorPopUpLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(satQNavigatorPopUpLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): satQNavigatorPopUpLayout
        flag 1 (0x2L): null
        flag mapping end*/
}
