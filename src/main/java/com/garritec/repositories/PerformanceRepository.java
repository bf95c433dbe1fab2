/*
 * Fetches performance results from the API service. It uses USMLE-specific endpoints when the
 * top-level product is USMLE and generic ones otherwise. The cumulative and overall queries take a
 * nullable Boolean that selects between two overloads, while the per-test calls take only a test
 * record ID.
 */
package com.garritec.repositories;

import com.garritec.bean.CumPerformanceResult;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;

import io.reactivex.Observable;

import java.util.List;

public class PerformanceRepository {

    private ApiService apiService;

    public PerformanceRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<CumPerformanceResult>> getCumulativePerformance(int productId, int subscriptionId, Boolean includeDownloadedTotal, QbankEnums.TopLevelProduct topLevelProduct) {
        // A null includeDownloadedTotal calls the overload without the flag instead of sending
        // false. For non-USMLE products the flag is dropped entirely, whatever its value.
        if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
            return includeDownloadedTotal == null ? apiService.getUSMLECumulativePerformance(QbankConstants.QBANK_BASE_URL, productId, subscriptionId) :
                    apiService.getUSMLECumulativePerformance(QbankConstants.QBANK_BASE_URL, productId, subscriptionId, includeDownloadedTotal);
        }

        return apiService.getCumulativePerformance(QbankConstants.QBANK_BASE_URL, productId, subscriptionId);
    }

    public Observable<List<CumPerformanceResult>> getOverallPerformance(int productId, int subscriptionId, Boolean includeGoldenUnknowns, QbankEnums.TopLevelProduct topLevelProduct) {
        // This follows the same pattern as above: a null includeGoldenUnknowns picks the overload
        // without the flag, and every other product ignores it.
        if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
            return includeGoldenUnknowns == null ? apiService.GetUSMLEOverallPerformance(QbankConstants.QBANK_BASE_URL, productId, subscriptionId) :
                    apiService.GetUSMLEOverallPerformance(QbankConstants.QBANK_BASE_URL, productId, subscriptionId, includeGoldenUnknowns);
        }

        return apiService.GetOverallPerformance(QbankConstants.QBANK_BASE_URL, productId, subscriptionId);
    }

    /**
     * Returns a single result for one test, whereas getExamPerformance below returns a list for
     * the same kind of ID.
     */
    public Observable<CumPerformanceResult> getPerformanceByTest(int testRecordId) {
        return apiService.getPerformanceByTest(QbankConstants.QBANK_BASE_URL, testRecordId);
    }

    public Observable<List<CumPerformanceResult>> getExamPerformance(int testRecordId) {
        return apiService.getExamPerformance(QbankConstants.QBANK_BASE_URL, testRecordId);
    }
}
