/*
 * Shows Question objects for review in one of two modes, search or a test's review. isSearch
 * decides whether the given view model is used as a SearchViewModel or a ReviewTestViewmodel. Each
 * row is filled through data binding variables. On tablets, tapping a row raises the matching view
 * model's launch event. On phones, in a layout that has questionDetailImg, a row tap toggles the
 * question's explanation and a separate button raises the launch event instead.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.databinding.ReviewTestListItemBinding;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.ReviewTestViewmodel;
import com.garritec.viewmodel.SearchViewModel;

import java.util.List;

public class ReviewTestRecyclerAdapter extends RecyclerView.Adapter<ReviewTestRecyclerAdapter.ReviewTestViewHolder> {
    /**
     * Only one of these two view models is ever set, chosen by isSearch in the constructor; the
     * other stays null.
     */
    private SearchViewModel searchViewModel;
    private ReviewTestViewmodel reviewTestViewmodel;
    private List<Question> filteredQuestionList;
    private boolean isSearch;
    private boolean isTablet;
    private Context context;
    private boolean isSystemAllowed;
    private QbankEnums.TopLevelProduct topLevelProduct;
    private boolean isCategory;

    /**
     * viewModel must be a SearchViewModel when isSearch is true and a ReviewTestViewmodel
     * otherwise, or the cast fails.
     */
    public ReviewTestRecyclerAdapter(Context context, List<Question> filteredQuestionList, boolean isSearch, AndroidViewModel viewModel, boolean isTablet, boolean isSystemAllowed, boolean isCategory) {
        this.filteredQuestionList = filteredQuestionList;
        this.isSearch = isSearch;
        if (isSearch) {
            this.searchViewModel = (SearchViewModel) viewModel;
        } else
            this.reviewTestViewmodel = (ReviewTestViewmodel) viewModel;
        this.isTablet = isTablet;
        this.context = context;
        this.isSystemAllowed = isSystemAllowed;
        this.topLevelProduct = CommonUtils.getTopLevelProduct(context);
        this.isCategory = isCategory;
    }

    @Override
    public ReviewTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReviewTestListItemBinding listItemBinding = ReviewTestListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReviewTestViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(ReviewTestViewHolder reviewTestViewHolder, int position) {
        reviewTestViewHolder.bindData(filteredQuestionList.get(position));
    }

    @Override
    public int getItemCount() {
        if (filteredQuestionList != null) {
            return filteredQuestionList.size();
        }
        return 0;
    }


    public void setData(List<Question> filteredQuestionList) {
        this.filteredQuestionList = filteredQuestionList;
        this.notifyDataSetChanged();
    }

    /**
     * Does nothing when no adapter is attached; an adapter of another class fails the cast.
     */
    public static void setData(RecyclerView recyclerView, List<Question> filteredQuestionList) {
        ReviewTestRecyclerAdapter adapter = (ReviewTestRecyclerAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setData(filteredQuestionList);
        }
    }

    public class ReviewTestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ReviewTestListItemBinding viewDataBinding;

        public ReviewTestViewHolder(ReviewTestListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            this.viewDataBinding = listItemBinding;
            // Row taps are wired only when the layout has reviewTestLayout.
            if (!CommonUtils.isNull(viewDataBinding.reviewTestLayout)) {
                viewDataBinding.reviewTestLayout.setOnClickListener(this);
            }
        }

        public void bindData(Question question) {
            // A new button listener is set on each bind, replacing the old one. It reads the
            // adapter position at click time, so a recycled holder launches the question it
            // currently shows.
            if (!isTablet) {
                if (viewDataBinding.questionDetailImg != null) {
                    viewDataBinding.questionAndExplanationBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isSearch) {
                                searchViewModel.setGoToLaunchTestEvent(getAdapterPosition());
                            } else
                                reviewTestViewmodel.setGoToLaunchTestEvent(getAdapterPosition(), reviewTestViewmodel.testRecordDetails.getTestRecordId(), topLevelProduct, isTablet);
                        }
                    });
                }

            }

            viewDataBinding.setQuestion(question);
            viewDataBinding.setIsSearchMode(isSearch);
            // The topic flag comes from a boolean resource, so it can differ by device
            // configuration.
            viewDataBinding.setIsTopicAllowed(context.getResources().getBoolean(R.bool.is_topic_allowed));
            viewDataBinding.setIsSystemAllowed(isSystemAllowed);
            viewDataBinding.setIsCategoryAllowed(isCategory);

            if (!isTablet) {
                // The explanation state is an observable on the Question, so the toggle in onClick
                // updates the bound row without a rebind.
                viewDataBinding.setIsExplanationVisible(question.isExplanationVisible());
            }
        }

        @Override
        public void onClick(View view) {
            // The review mode also passes the test record id from the view model's
            // testRecordDetails along with the product and tablet flag.
            if (isTablet) {
                if (isSearch) {
                    searchViewModel.setGoToLaunchTestEvent(getAdapterPosition());
                } else
                    reviewTestViewmodel.setGoToLaunchTestEvent(getAdapterPosition(), reviewTestViewmodel.testRecordDetails.getTestRecordId(), topLevelProduct, isTablet);
            } else {
                if (viewDataBinding.questionDetailImg != null) {
                    // Flips the explanation flag on the Question in the list, so the state stays
                    // with the question across recycling.
                    if (filteredQuestionList.get(getAdapterPosition()).isExplanationVisible().get())
                        filteredQuestionList.get(getAdapterPosition()).setExplanationVisible(false);
                    else {
                        filteredQuestionList.get(getAdapterPosition()).setExplanationVisible(true);
                    }
                }

            }
        }
    }
}
