/*
 * Loads an existing test, or a whole exam by its parent record, from the server through ApiService
 * with the base address. initializeApiService must be called before either load.
 */
package com.garritec.repositories;

import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;

import io.reactivex.Observable;

public class GetTestRepository {

    private ApiService apiService;

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The whole test for taking, resuming or reviewing it; formId > 0 for a block of a
     * simulation form.
     */
    public Observable<GeneratedTest> getTest(int testRecordId, QbankEnums.TestAllotedTimeType allottedTimeType, int qbankId, int formId) {
        // The enum goes to the server as its numeric id. A null allottedTimeType throws here, when
        // the method is called, before any observable exists.
        return apiService.getTest(QbankConstants.QBANK_BASE_URL, testRecordId, allottedTimeType.getAllotedTimeTypeId(), qbankId, formId);
    }

    /**
     * Keyed by the exam's parentTestRecordId rather than by a single test's record.
     */
    public Observable<GenerateExam> getExam(int parentTestRecordId) {
        return apiService.getExam(QbankConstants.QBANK_BASE_URL, parentTestRecordId);
    }
}
