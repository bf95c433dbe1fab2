/*
 * Fetches details of a reviewed test or exam by test record ID, and tells the server that the
 * rating prompt was shown. As with PreviousTestRepository, initializeApiService must be called
 * before any request method.
 */
package com.garritec.repositories;

import com.google.gson.JsonObject;
import com.garritec.bean.ExamDetails;
import com.garritec.bean.TestRecordDetails;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class ReviewTestRepository {

    private ApiService apiService;

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<TestRecordDetails> getTestRecordDetails(int testRecordId) {
        return apiService.getTestRecordDetails(QbankConstants.QBANK_BASE_URL, testRecordId);
    }

    public Observable<ExamDetails> getExamDetails(int testRecordId) {
        return apiService.getExamDetails(QbankConstants.QBANK_BASE_URL, testRecordId);
    }

    /**
     * The body holds only the Android device type ID from QbankEnums. No user or test identifiers
     * are sent.
     */
    public Completable markUserRatingAsShown() {

        JsonObject params = new JsonObject();
        params.addProperty("deviceTypeId", QbankEnums.DeviceType.ANDROID.getDeviceTypeId());

        return apiService.markUserRatingAsShown(QbankConstants.QBANK_BASE_URL, params);
    }
}
