/*
 * Keeps the My notes screen in step with its NotesViewModel by watching four observables read from
 * the model. setViewmodel, invalidateAll and the onChange handlers only set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears the bits,
 * rereads the model's observables and moves its listeners onto them through updateRegistration. It
 * then writes text and visibility to five views. Because each pass rereads and rewrites
 * everything, the individual bits decide only whether a pass runs, not what it shows.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

/**
 * Dirty bits: 0x1 viewmodel.isLoading, 0x2 viewmodel.isAllExpanded, 0x4 viewmodel.sortedNotesList,
 * 0x8 viewmodel.searchQuery, 0x10 the view model itself, 0x20 everything. Any of them rereads all
 * four values: the expand-all labels, the clear-search button (shown while a query is set), the
 * empty text (no note left and nothing loading) and the progress bar.
 */
public class NotesFragmentBindingImpl extends NotesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 8 are the views that are only exposed and are found by id. Slots 0 to 5 are
        // the root and the views driven by expressions, which are not looked up by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.sortingBtn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public NotesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, one per view this binding refers to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, matching registration indexes 0 to 3 for isLoading,
        // isAllExpanded, sortedNotesList and searchQuery. The views are passed in the superclass
        // order closeSearchButton, expandAll, listView, plusMinusIcon, searchView, sortingBtn.
        super(bindingComponent, root, 4
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            );
        this.closeSearchButton.setTag(null);
        this.expandAll.setTag(null);
        this.plusMinusIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The all bit makes the first pass run even without a model. It then shows the plus icon
        // and the expand-all label, and hides the clear button, the empty text and the progress
        // bar, since a missing list does not count as empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the all bit alone, which already forces every
                // expression to be recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            // The cast throws ClassCastException if the value given for BR.viewmodel is not a
            // NotesViewModel.
            setViewmodel((com.garritec.viewmodel.NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garritec.viewmodel.NotesViewModel Viewmodel) {
        // Only the field and a bit change here. Listeners stay on the previous model's observables
        // until the next executeBindings moves them, so until then the old model can still mark
        // this binding dirty.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so cases 0 to 3 must stay in step
        // with the calls in executeBindings. An unknown index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsAllExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelSortedNotesList((androidx.databinding.ObservableList<com.garritec.bean.Notes>) object, fieldId);
            case 3 :
                return onChangeViewmodelSearchQuery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean viewmodelIsLoading, int fieldId) {
        // A whole-value change of the observable arrives as BR._all and sets the bit. Any other id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAllExpanded(androidx.databinding.ObservableBoolean viewmodelIsAllExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSortedNotesList(androidx.databinding.ObservableList<com.garritec.bean.Notes> viewmodelSortedNotesList, int fieldId) {
        // List listeners report with BR._all, so an insertion, removal or change in the notes list
        // sets 0x4 and the empty text is reevaluated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchQuery(androidx.databinding.ObservableField<java.lang.String> viewmodelSearchQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change arriving
            // mid-pass sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsLoadingGet = false;
        boolean viewmodelIsAllExpandedGet = false;
        boolean viewmodelSortedNotesListIsEmpty = false;
        java.lang.String viewmodelSearchQueryGet = null;
        com.garritec.viewmodel.NotesViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        androidx.databinding.ObservableBoolean viewmodelIsAllExpanded = null;
        androidx.databinding.ObservableList<com.garritec.bean.Notes> viewmodelSortedNotesList = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSearchQuery = null;

        // 0x3f covers all six bits, so any single change rereads all four observables.
        if ((dirtyFlags & 0x3fL) != 0) {
                // With a null model the four locals stay null, and the registrations below then
                // drop any listeners left on an earlier model's observables.
                if (viewmodel != null) {
                    // read viewmodel.isLoading, viewmodel.isAllExpanded, viewmodel.sortedNotesList, viewmodel.searchQuery
                    viewmodelIsLoading = viewmodel.isLoading;
                    viewmodelIsAllExpanded = viewmodel.isAllExpanded;
                    viewmodelSortedNotesList = viewmodel.sortedNotesList;
                    viewmodelSearchQuery = viewmodel.searchQuery;
                }
                // Must run on every pass, even without a model, because it moves each listener
                // from the old observable to the new one, or removes it when given null.
                updateRegistration(0, viewmodelIsLoading);
                updateRegistration(1, viewmodelIsAllExpanded);
                updateRegistration(2, viewmodelSortedNotesList);
                updateRegistration(3, viewmodelSearchQuery);

                // Defaults when an observable is missing are false for both booleans, false for
                // the emptiness test and null for the query.
                if (viewmodelIsLoading != null) {
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
                if (viewmodelIsAllExpanded != null) {
                    viewmodelIsAllExpandedGet = viewmodelIsAllExpanded.get();
                }
                if (viewmodelSortedNotesList != null) {
                    viewmodelSortedNotesListIsEmpty = viewmodelSortedNotesList.isEmpty();
                }
                if (viewmodelSearchQuery != null) {
                    viewmodelSearchQueryGet = viewmodelSearchQuery.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusMinusIcon, ((viewmodelIsAllExpandedGet) ? (plusMinusIcon.getResources().getString(R.string.fa_minus)) : (plusMinusIcon.getResources().getString(R.string.fa_plus))));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandAll, ((viewmodelIsAllExpandedGet) ? (expandAll.getResources().getString(R.string.notes_collapse_all)) : (expandAll.getResources().getString(R.string.notes_expand_all))));
            // Example: a query of null or "" hides the clear button, and "abc" shows it.
            this.closeSearchButton.setVisibility(((viewmodelSearchQueryGet == null || viewmodelSearchQueryGet.isEmpty()) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // The empty text needs both conditions. With isLoading true and an empty list it stays
            // hidden while the progress bar shows; with isLoading false and an empty list it
            // appears. A missing list counts as not empty.
            this.mboundView4.setVisibility(((!viewmodelIsLoadingGet && viewmodelSortedNotesListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView5.setVisibility(((viewmodelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel.isAllExpanded
        flag 2 (0x4L): viewmodel.sortedNotesList
        flag 3 (0x8L): viewmodel.searchQuery
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
