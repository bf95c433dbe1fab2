/*
 * Sends news-and-promotion fetches and the subscription reset to ApiService with the server's base
 * address. initializeApiService must be called first.
 */
package com.garritec.repositories;

import com.garritec.bean.NewsAndPromotion;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class SubscriptionRepository {

    private ApiService apiService;

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<NewsAndPromotion> getNewsAndPromotion(int navigationId) {
        // navigationId is always sent as a query value, including 0.
        return apiService.getNewsAndPromotion(QbankConstants.QBANK_BASE_URL, navigationId);
    }

    /**
     * Clears the open subscription's tests, notes and performance at the server.
     */
    public Completable resetSubscription() {
        // Returns no data: the caller learns only whether the reset succeeded.
        return apiService.resetSubscription(QbankConstants.QBANK_BASE_URL);
    }
}
