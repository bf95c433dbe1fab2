/*
 * Returns SimPerformance results from three API service calls, each sent with the shared base URL.
 * The score lookup and recalculation both take an exam ID, while getSimPerformance covers only the
 * subscription and product.
 */
package com.garritec.repositories;

import com.garritec.bean.SimPerformance;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Observable;

public class SimRepository {

    private ApiService apiService;

    public SimRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<SimPerformance> getSimExamScore(int subscriptionId, int productId, int examId) {
        return apiService.getSimExamScore(QbankConstants.QBANK_BASE_URL, subscriptionId, productId, examId);
    }

    public Observable<SimPerformance> getSimPerformance(int subscriptionId, int productId) {
        return apiService.getSimPerformance(QbankConstants.QBANK_BASE_URL, subscriptionId, productId);
    }

    /**
     * Takes the same arguments as getSimExamScore and returns the same type, but calls a separate
     * endpoint.
     */
    public Observable<SimPerformance> recalculateSimScore(int subscriptionId, int productId, int examId) {
        return apiService.recalculateSimScore(QbankConstants.QBANK_BASE_URL, subscriptionId, productId, examId);
    }

}
