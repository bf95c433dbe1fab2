package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Binds SearchViewModel's generatedTest, loading and searchQuery onto the phone search layout,
 * which has the views of the sw720dp variant in the same binding slots.
 */
public class SearchBindingImpl extends SearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView3.setTag(null);
        this.searchEditText.setTag(null);
        this.searchLayout.setTag(null);
        this.searchQuestionRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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


        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    searchViewmodelGeneratedTest = null;
                if (searchViewmodel != null) {
                    searchViewmodelGeneratedTest = searchViewmodel.generatedTest;
                }
                updateRegistration(0, searchViewmodelGeneratedTest);


                if (searchViewmodelGeneratedTest != null) {
                    searchViewmodelGeneratedTestGet = searchViewmodelGeneratedTest.get();
                }


                if (searchViewmodelGeneratedTestGet != null) {
                    searchViewmodelGeneratedTestFilteredQuestionList = searchViewmodelGeneratedTestGet.getFilteredQuestionList();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    searchViewmodelLoading = null;
                if (searchViewmodel != null) {
                    searchViewmodelLoading = searchViewmodel.loading;
                }
                updateRegistration(1, searchViewmodelLoading);


                if (searchViewmodelLoading != null) {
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


                    searchViewmodelLoadingGetBooleanViewVISIBLEViewGONE = ((searchViewmodelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    searchViewmodelLoadingGetBooleanViewGONEViewVISIBLE = ((searchViewmodelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    searchViewmodelSearchQuery = null;
                if (searchViewmodel != null) {
                    searchViewmodelSearchQuery = searchViewmodel.searchQuery;
                }
                updateRegistration(2, searchViewmodelSearchQuery);


                if (searchViewmodelSearchQuery != null) {
                    searchViewmodelSearchQueryGet = searchViewmodelSearchQuery.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(searchViewmodelLoadingGetBooleanViewVISIBLEViewGONE);
            this.searchQuestionRecyclerView.setVisibility(searchViewmodelLoadingGetBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, searchViewmodelSearchQueryGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.garritec.recycleradapters.ReviewTestRecyclerAdapter.setData(this.searchQuestionRecyclerView, searchViewmodelGeneratedTestFilteredQuestionList);
        }
    }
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
