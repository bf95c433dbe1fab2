/*
 * Fetches division lists and division names from the server through ApiService. Each method passes
 * its arguments on unchanged, with the base address in front. initializeApiService must be called
 * before any fetch, because the field starts out null.
 */
package com.garritec.repositories;

import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.DivisionsList;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Observable;

public class DivisionRepository {

    /**
     * Null until initializeApiService sets it.
     */
    private ApiService apiService;

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<DivisionsList> getDivisionList() {
        return apiService.getDivisionList(QbankConstants.QBANK_BASE_URL);
    }

    /**
     * A null includeCompleted is left out of the query, because Retrofit drops null query values;
     * qbankId is always sent.
     */
    public Observable<DivisionsList> getUSMLEDivisionList(int qbankId, Boolean includeCompleted) {
        return apiService.getUSMLEDivisionList(QbankConstants.QBANK_BASE_URL, qbankId, includeCompleted);
    }

    public Observable<DivisionNamesList> getDivisionNames() {
        return apiService.getDivisionNames(QbankConstants.QBANK_BASE_URL);
    }

    /**
     * A null isShelfMode leaves the flag out of the call.
     */
    public Observable<DivisionNamesList> getUSMLEDivisionNamesList(int qbankId, int formId, Boolean isShelfMode) {
        return apiService.getUSMLEDivisionNamesList(QbankConstants.QBANK_BASE_URL, qbankId, formId, isShelfMode);
    }
}
