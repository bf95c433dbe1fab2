/*
 * Keeps the loading swap and the two collapsible sections of the NCLEX simulation analysis in step
 * with three ObservableBoolean fields of the view model. The constructor maps 24 slots, hands 19
 * named views to the base class, keeps five unnamed ones, and calls invalidateAll to schedule a
 * first bind. A flag change ORs its own bit into mDirtyFlags through onFieldChange, and a new
 * model ORs 0x8. executeBindings then takes and clears the mask under lock, reads all three flags
 * again, and repaints only the groups whose mask contains a changed bit.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.UserTestAnalysisViewModel;

/**
 * The analysis of an NCLEX simulation block. viewModel.loading switches the content (slot 1) and
 * the progress (slot 2); viewModel.isSubjectsVisible and isSystemsVisible open the subjects and
 * systems rows, and the headers' arrows (slots 3 and 4) point up while their rows are open.
 */
public class UserTestAnalysisFragmentNclexSimBindingImpl extends UserTestAnalysisFragmentNclexSimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 5 to 23. Slots 0 to 4 have no id and are kept by the constructor as
        // mboundView0 to mboundView4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nclexSimScoreLayout, 5);
        sViewsWithIds.put(R.id.chancesofPassing, 6);
        sViewsWithIds.put(R.id.lowScoreTv, 7);
        sViewsWithIds.put(R.id.lowScoreImgView, 8);
        sViewsWithIds.put(R.id.borderLineScoreTv, 9);
        sViewsWithIds.put(R.id.borderLineScoreImgView, 10);
        sViewsWithIds.put(R.id.highScoreTv, 11);
        sViewsWithIds.put(R.id.highScoreImgView, 12);
        sViewsWithIds.put(R.id.veryHighScoreTv, 13);
        sViewsWithIds.put(R.id.veryHighScoreImgView, 14);
        sViewsWithIds.put(R.id.averagePercentageTv, 15);
        sViewsWithIds.put(R.id.pieChartView, 16);
        sViewsWithIds.put(R.id.txtCorrectQuestions, 17);
        sViewsWithIds.put(R.id.txtIncorrectQuestions, 18);
        sViewsWithIds.put(R.id.txtOmmittedQuestions, 19);
        sViewsWithIds.put(R.id.superDivisionHeader, 20);
        sViewsWithIds.put(R.id.superDivLayout, 21);
        sViewsWithIds.put(R.id.subDivisionHeader, 22);
        sViewsWithIds.put(R.id.systemDivLayout, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public UserTestAnalysisFragmentNclexSimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, indices 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order. For example,
     * bindings[15] comes first because averagePercentageTv is the first view parameter.
     */
    private UserTestAnalysisFragmentNclexSimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: viewModel.isSubjectsVisible, isSystemsVisible and loading.
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.draw.PerformancePieChart) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            );
        // Slot 0 is the root, 1 the scroll view hidden while loading, 2 the layout shown while
        // loading, and 3 and 4 the arrows for subjects and systems.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask that executeBindings tests, so this one bit
                // repaints all three groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted. Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((UserTestAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserTestAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also contained in all three masks (0x19, 0x1a, 0x1c), so a new model repaints
            // everything.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id doubles as the bit number. For example, isSystemsVisible.set(true) arrives
        // as local id 1 with BR._all and sets 1L << 1 = 0x2. Ids outside 0 to 2, or a fieldId
        // other than BR._all, are ignored.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under one lock keeps a change that arrives mid-bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserTestAnalysisViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsSubjectsVisible = null;
        ObservableBoolean viewModelIsSystemsVisible = null;
        ObservableBoolean viewModelLoading = null;
        // With no model, all three flags stay null.
        if (viewModel != null) {
            // read viewModel.isSubjectsVisible, viewModel.isSystemsVisible, viewModel.loading
            viewModelIsSubjectsVisible = viewModel.isSubjectsVisible;
            viewModelIsSystemsVisible = viewModel.isSystemsVisible;
            viewModelLoading = viewModel.loading;
        }
        // The registrations run on every pass, and their slot numbers must match the bit mapping
        // in onFieldChange. A null unregisters the slot's previous flag.
        updateRegistration(0, viewModelIsSubjectsVisible);
        updateRegistration(1, viewModelIsSystemsVisible);
        updateRegistration(2, viewModelLoading);
        // A missing flag reads as false, so with no model both sections stay closed and the
        // content shows.
        boolean subjectsVisible = viewModelIsSubjectsVisible != null && viewModelIsSubjectsVisible.get();
        boolean systemsVisible = viewModelIsSystemsVisible != null && viewModelIsSystemsVisible.get();
        boolean loading = viewModelLoading != null && viewModelLoading.get();
        // 0x19 is 0x1, 0x8 and 0x10. For example, when only loading changes the mask is 0x4, 0x19
        // & 0x4 is 0, and the subjects section is left as it is.
        if ((dirtyFlags & 0x19L) != 0) {
            this.superDivLayout.setVisibility(subjectsVisible ? View.VISIBLE : View.GONE);
            // The arrow text is looked up from resources on each repaint: up while the subjects
            // rows are open, down while they are closed.
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(subjectsVisible ? R.string.fa_up_arrow : R.string.fa_down_arrow));
        }
        // 0x1a is 0x2, 0x8 and 0x10: a systems change, a new model, or a full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.systemDivLayout.setVisibility(systemsVisible ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4.getResources().getString(systemsVisible ? R.string.fa_up_arrow : R.string.fa_down_arrow));
        }
        // 0x1c is 0x4, 0x8 and 0x10: a loading change, a new model, or a full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {
            // The two views take opposite states, so exactly one of the content and the progress
            // layout is visible. With loading true, slot 1 is GONE and slot 2 is VISIBLE.
            this.mboundView1.setVisibility(loading ? View.GONE : View.VISIBLE);
            this.mboundView2.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubjectsVisible
        flag 1 (0x2L): viewModel.isSystemsVisible
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
