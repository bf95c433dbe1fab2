/*
 * Shows a list of news items for one navigation entry. onCreate resolves the application,
 * onActivityCreated binds NewsUpdatesFragmentViewmodel, observes its result and error events and
 * then starts the fetch, and showNews rebuilds the rows from the view model's newsAndPromotion.
 * The loading flag is bound straight into the layout. Errors use the same dialog as the other
 * screens.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.NewsAndPromotion;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.NewsUpdatesBinding;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.viewmodel.NewsUpdatesFragmentViewmodel;

/**
 * Lists the news and promotions of one navigation item (argument NAVIGATION_ID), newest first,
 * as NewsUpdatesFragmentViewmodel fetches them.
 */
public class NewsUpdatesFragment extends Fragment {
    public static final String TAG = "NewsUpdatesFragment";
    /**
     * Argument key, written by arguments() and read when the fetch starts.
     */
    public static final String NAVIGATION_ID = "navigationId";
    private QbankApplication qbankApplication;
    private NewsUpdatesBinding binding;
    private NewsUpdatesFragmentViewmodel newsUpdatesViewModel;

    /**
     * The arguments of the screen of one navigation item.
     */
    public static Bundle arguments(int navigationId) {
        Bundle arguments = new Bundle();
        arguments.putInt(NAVIGATION_ID, navigationId);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment and the null check happen together. When it is null, the user is sent to
        // login, and onActivityCreated then does nothing.
        if ((qbankApplication = CommonUtils.getApplicationContext(getActivity())) == null) {
            CommonUtils.returnToLoginActivity(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NewsUpdatesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stops when there is no application, which also covers the case where onCreate has
        // already redirected to login.
        if (qbankApplication == null || getActivity().isFinishing()) {
            return;
        }
        ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        CommonUtils.hideAllToolbarOptions(getActivity());
        newsUpdatesViewModel = ViewModelProviders.of(this).get(NewsUpdatesFragmentViewmodel.class);
        newsUpdatesViewModel.initializeApiService(qbankApplication.getApiService());
        // The layout gets the view model's loading observable itself, so the progress display
        // follows the fetch without any code here.
        binding.setLoading(newsUpdatesViewModel.loading);
        // The event carries no value; the data is read from the view model's field when the event
        // fires.
        newsUpdatesViewModel.newsAndPromotionSingleLiveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                showNews(newsUpdatesViewModel.newsAndPromotion);
            }
        });
        newsUpdatesViewModel.exceptionEvent.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                // An error shows only when no custom dialog is already up. A technical error gets
                // the generic dialog; any other gets its title (if present), its message and OK.
                if (exception != null && !CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    CustomDialogFragment dialogFragment = new CustomDialogFragment();
                    if (exception.isTechnicalError()) {
                        dialogFragment.setShowTechnicalErrorDialog(true);
                    } else {
                        dialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(exception.getTitle())) {
                            dialogFragment.setTitle(exception.getTitle());
                        }
                        dialogFragment.setMessage(exception.getMessage());
                        dialogFragment.setDisplayNegativeButton(false);
                    }
                    dialogFragment.show(getActivity());
                }
            }
        });
        // Started last, after both observers are registered.
        newsUpdatesViewModel.getNewsAndPromotions(getArguments().getInt(NAVIGATION_ID));
    }

    /**
     * One row per item: title, date and text, with the link after the text.
     */
    private void showNews(NewsAndPromotion newsAndPromotion) {
        // Old rows are removed first, so a repeated event replaces the list instead of adding to
        // it.
        binding.newsListLayout.removeAllViews();
        // A null result and an empty list both show only the empty-list text.
        boolean hasNews = newsAndPromotion != null && !CommonUtils.isNullOrEmpty(newsAndPromotion.getNewsList());
        CommonUtils.showHideGone(binding.noNewsTv, !hasNews);
        if (!hasNews) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        for (NewsAndPromotion.News news : newsAndPromotion.getNewsList()) {
            // Inflated against the list so the row takes its layout parameters, but not attached,
            // because addView attaches it below.
            View row = inflater.inflate(R.layout.news_updates_item, binding.newsListLayout, false);
            ((TextView) row.findViewById(R.id.newsTitleTv)).setText(news.getTitle());
            ((TextView) row.findViewById(R.id.newsDateTv)).setText(news.getDateCreated());
            ((TextView) row.findViewById(R.id.newsTextTv)).setText(CommonUtils.isNullOrEmpty(news.getUrl())
                    ? news.getText() : news.getText() + "\n" + news.getUrl());
            binding.newsListLayout.addView(row);
        }
    }
}
