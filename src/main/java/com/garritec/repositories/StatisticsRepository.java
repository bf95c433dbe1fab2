/*
 * Fetches the list of SmartpathStats from the API service supplied to the constructor, using the
 * shared base URL. No arguments or filters are sent.
 */
package com.garritec.repositories;

import com.garritec.bean.SmartpathStats;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Observable;

import java.util.List;

public class StatisticsRepository {

    private ApiService apiService;

    public StatisticsRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<SmartpathStats>> getSmartpathStats() {
        return apiService.getSmartpathStats(QbankConstants.QBANK_BASE_URL);
    }
}
