/*
 * Binds a search layout to a SearchViewModel. The constructor finds thirteen views and hands them
 * to the SearchBinding base. After that, setSearchViewmodel or a change in one of the model's
 * observables sets a bit in mDirtyFlags and asks for a rebind. Later, executeBindings takes and
 * clears those bits under the instance lock. It re-reads only the model fields whose bits are set,
 * moves its listeners onto them, and pushes the values to the views. Local observable ids 0 to 2,
 * the bits set in onFieldChange and the masks in executeBindings all refer to one another, so they
 * must change together.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class SearchBindingSw600dpPortImpl extends SearchBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 12 of the bindings array. Slots 0 to 3 are not listed here; they
     * are filled from the views' binding tags, which is why the constructor clears the tags on
     * exactly those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterPopupLayout, 4);
        sViewsWithIds.put(R.id.searchTestLayout, 5);
        sViewsWithIds.put(R.id.searchImgView, 6);
        sViewsWithIds.put(R.id.searchQuestionHeader, 7);
        sViewsWithIds.put(R.id.mq, 8);
        sViewsWithIds.put(R.id.correctHeading, 9);
        sViewsWithIds.put(R.id.timeSpentHeading, 10);
        sViewsWithIds.put(R.id.topicHeading, 11);
        sViewsWithIds.put(R.id.subjectSystemHeading, 12);
    }
    /**
     * The LinearLayout at slot 3, which has no field in the base class. executeBindings shows it
     * while loading and hides it otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the root's view tree once and fills a 13-slot array indexed by the tag and
     * id numbering above. A slot whose view is not in the tree stays null.
     */
    public SearchBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of local observable ids that onFieldChange handles. Each argument is a
     * cast of one slot, so a view of a different type at that slot fails here with
     * ClassCastException. The three null arguments leave those base fields null for this layout,
     * so code using the shared base type has to allow for them.
     */
    private SearchBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.view.View) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , null
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , null
            , (android.widget.LinearLayout) bindings[5]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            );
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        // Clears the binding tags that mapBindings used to find these views, so the tags are not
        // read as user data later.
        this.mboundView3.setTag(null);
        this.searchEditText.setTag(null);
        this.searchLayout.setTag(null);
        this.searchQuestionRecyclerView.setTag(null);
        // Stores this binding on the root view, so a later lookup of a binding from the root
        // returns this instance instead of creating another.
        setRootTag(root);
        // Schedules the first full binding pass, so the views show model state even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x10. Every group mask in executeBindings includes
                // 0x10, so the next pass recomputes all three groups. For example, 0x10 & 0x19,
                // 0x10 & 0x1a and 0x10 & 0x1c are all nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true whenever any bit is set. That includes the initial all-ones value, which
        // stays until invalidateAll runs at the end of the constructor.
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
        if (BR.searchViewmodel == variableId) {
            setSearchViewmodel((com.garritec.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewmodel(@Nullable com.garritec.viewmodel.SearchViewModel SearchViewmodel) {
        this.mSearchViewmodel = SearchViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchViewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewmodelGeneratedTest((androidx.databinding.ObservableField<com.garritec.bean.GeneratedTest>) object, fieldId);
            case 1 :
                return onChangeSearchViewmodelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSearchViewmodelSearchQuery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewmodelGeneratedTest(androidx.databinding.ObservableField<com.garritec.bean.GeneratedTest> SearchViewmodelGeneratedTest, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit. ObservableField and
        // ObservableBoolean send that id from set(), so value changes arrive here and any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewmodelLoading(androidx.databinding.ObservableBoolean SearchViewmodelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewmodelSearchQuery(androidx.databinding.ObservableField<java.lang.String> SearchViewmodelSearchQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass then sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.garritec.bean.GeneratedTest> searchViewmodelGeneratedTest = null;
        java.util.List<com.garritec.bean.Question> searchViewmodelGeneratedTestFilteredQuestionList = null;
        com.garritec.bean.GeneratedTest searchViewmodelGeneratedTestGet = null;
        com.garritec.viewmodel.SearchViewModel searchViewmodel = mSearchViewmodel;
        int searchViewmodelLoadingGetBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean searchViewmodelLoading = null;
        java.lang.String searchViewmodelSearchQueryGet = null;
        boolean searchViewmodelLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> searchViewmodelSearchQuery = null;
        int searchViewmodelLoadingGetBooleanViewGONEViewVISIBLE = 0;


        // 0x1f covers all five meaningful bits. If none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is generatedTest (0x1), model (0x8) and full refresh (0x10). A change to
            // loading alone (0x2) skips this group and leaves the list untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read searchViewmodel.generatedTest
                    searchViewmodelGeneratedTest = null;
                if (searchViewmodel != null) {
                    searchViewmodelGeneratedTest = searchViewmodel.generatedTest;
                }
                // Registers a listener on the current observable under local id 0 and drops any
                // earlier one, and null just drops it. This must happen on every read so that
                // later changes come back through onFieldChange as bit 0x1.
                updateRegistration(0, searchViewmodelGeneratedTest);


                if (searchViewmodelGeneratedTest != null) {
                    // read searchViewmodel.generatedTest.get()
                    searchViewmodelGeneratedTestGet = searchViewmodelGeneratedTest.get();
                }


                    // read searchViewmodel.generatedTest.get().getFilteredQuestionList()
                if (searchViewmodelGeneratedTestGet != null) {
                    // A null model, observable or test leaves the list null. That null is still
                    // passed to setData below.
                    searchViewmodelGeneratedTestFilteredQuestionList = searchViewmodelGeneratedTestGet.getFilteredQuestionList();
                }
            }
            // 0x1a is loading (0x2), model (0x8) and full refresh (0x10). Both visibility values
            // are computed together from one read.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read searchViewmodel.loading
                    searchViewmodelLoading = null;
                if (searchViewmodel != null) {
                    searchViewmodelLoading = searchViewmodel.loading;
                }
                // Listens to loading under local id 1, which onFieldChange maps to bit 0x2.
                updateRegistration(1, searchViewmodelLoading);


                if (searchViewmodelLoading != null) {
                    // read searchViewmodel.loading.get()
                    searchViewmodelLoadingGet = searchViewmodelLoading.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(searchViewmodelLoadingGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read searchViewmodel.loading.get() ? View.VISIBLE : View.GONE
                    searchViewmodelLoadingGetBooleanViewVISIBLEViewGONE = ((searchViewmodelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read searchViewmodel.loading.get() ? View.GONE : View.VISIBLE
                    searchViewmodelLoadingGetBooleanViewGONEViewVISIBLE = ((searchViewmodelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c is searchQuery (0x4), model (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read searchViewmodel.searchQuery
                    searchViewmodelSearchQuery = null;
                if (searchViewmodel != null) {
                    searchViewmodelSearchQuery = searchViewmodel.searchQuery;
                }
                // Listens to searchQuery under local id 2, which onFieldChange maps to bit 0x4.
                updateRegistration(2, searchViewmodelSearchQuery);


                if (searchViewmodelSearchQuery != null) {
                    // read searchViewmodel.searchQuery.get()
                    searchViewmodelSearchQueryGet = searchViewmodelSearchQuery.get();
                }
            }
        }
        // The write uses the same mask as the read. Outside this case the local visibility ints
        // keep their default 0, which equals View.VISIBLE, and writing them would show both views.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The two views are opposites. If loading is true, mboundView3 is VISIBLE and the list
            // is GONE. If loading is false or the model is null, the loading get defaults to
            // false, so mboundView3 is GONE and the list is VISIBLE.
            this.mboundView3.setVisibility(searchViewmodelLoadingGetBooleanViewVISIBLEViewGONE);
            this.searchQuestionRecyclerView.setVisibility(searchViewmodelLoadingGetBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Null is written when the model or its query is missing. The library adapter leaves
            // the EditText alone when the text is unchanged, so the binding does not disturb what
            // the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, searchViewmodelSearchQueryGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the filtered question list, or null when there is no model or test.
            com.garritec.recycleradapters.ReviewTestRecyclerAdapter.setData(this.searchQuestionRecyclerView, searchViewmodelGeneratedTestFilteredQuestionList);
        }
    }
    /**
     * Guarded by the instance lock. Starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x10. The bit meanings are listed in the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewmodel.generatedTest
        flag 1 (0x2L): searchViewmodel.loading
        flag 2 (0x4L): searchViewmodel.searchQuery
        flag 3 (0x8L): searchViewmodel
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of searchViewmodel.loading.get()
    flag mapping end*/
}
