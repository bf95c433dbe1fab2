/*
 * Loads past test records and exams and renames a test through the API service. The service is set
 * by initializeApiService rather than by a constructor. That method must run before any other, or
 * apiService is still null.
 */
package com.garritec.repositories;

import com.google.gson.JsonObject;
import com.garritec.bean.TestRecord;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class PreviousTestRepository {

    private ApiService apiService;

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<TestRecord>> getTestRecordsResult(int subscriptionId, int productId) {
        return apiService.getTestRecords(QbankConstants.QBANK_BASE_URL, subscriptionId, productId);
    }

    public Observable<List<TestRecord>> getExams() {
        return apiService.getExams(QbankConstants.QBANK_BASE_URL);
    }

    /**
     * The new name is sent exactly as given, with no trimming and no empty check.
     */
    public Completable updateTestName(int testRecordId, String testName) {
        JsonObject params = new JsonObject();
        params.addProperty("testRecordId", testRecordId);
        params.addProperty("testName", testName);

        return apiService.updateTestName(QbankConstants.QBANK_BASE_URL, params);
    }
}
