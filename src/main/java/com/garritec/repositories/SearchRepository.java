/*
 * Sends a keyword search to the API service. initializeApiService must be called first.
 */
package com.garritec.repositories;

import com.google.gson.JsonObject;
import com.garritec.bean.GeneratedTest;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Observable;

public class SearchRepository {

    private ApiService apiService;

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<GeneratedTest> searchQuestions(String searchRequest) {
        // Every double quote is stripped before sending, so the input "renal" cyst becomes renal
        // cyst. A null searchRequest throws here.
        String keyword = searchRequest.replace("\"", "");

        JsonObject params = new JsonObject();
        params.addProperty("keyword", keyword);

        return apiService.searchQuestions(QbankConstants.QBANK_BASE_URL, params);
    }
}
