/*
 * Wraps the chosen test date in a JSON body under the key testDate and passes it, with the shared
 * base URL, to the API service, returning its Completable.
 */
package com.garritec.repositories;

import com.google.gson.JsonObject;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Completable;

public class DateRepository {

    private ApiService apiService;

    public DateRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Completable submitTestDate(String selectedDate) {
        JsonObject params = new JsonObject();
        params.addProperty("testDate", selectedDate);

        return apiService.submitTestDate(QbankConstants.QBANK_BASE_URL, params);
    }
}
