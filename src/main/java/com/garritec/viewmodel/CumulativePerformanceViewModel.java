/*
 * Loads cumulative performance results for a chosen section, along with the division names used to
 * label them, and exposes visibility flags and events for the performance screen.
 * initializeFieldsAndStart must run first: it stores the product, device and qbank settings and
 * creates both repositories. Each fetch runs on an IO thread, delivers on the main thread, toggles
 * isLoadingVisible, and routes failures through validateResponse and ExceptionHandler into the
 * exception event. Results are kept in cumPerformanceResultMap by section id, and the chosen
 * section id can be saved to and read from private shared preferences.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.DivisionNamesList;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.DivisionRepository;
import com.garritec.repositories.PerformanceRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnums.TopLevelProduct;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CumulativePerformanceViewModel extends BaseViewModel {
    /**
     * Returned by getPrefSectionId when no activity is given or no section id has been saved.
     */
    public static final int SECTION_EMPTY = -1;
    private static final String SHARED_PREFERENCE_NAME = "SECTION_CREATION_VALUES";
    /**
     * Keyed by section id. Entries are overwritten per section and not cleared between fetches, so
     * sections from an earlier fetch remain unless a later one returns them again.
     */
    public Map<Integer, CumPerformanceResult> cumPerformanceResultMap;

    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> onFetchPerformanceComplete = new SingleLiveEvent<>();
    /**
     * Carries the name list itself, published after RetrofitUtil has updated its name maps.
     */
    public SingleLiveEvent<DivisionNamesList> onFetchDivisionNameListComplete = new SingleLiveEvent<>();

    public ObservableField<QbankEnums.Section> selectedSection = new ObservableField<>();

    public ObservableBoolean isLoadingVisible = new ObservableBoolean(false);
    public SingleLiveEvent<CumPerformanceResult> selectedCumulativePerformance = new SingleLiveEvent<>();

    public ObservableBoolean isPerformanceViewVisible = new ObservableBoolean(false);
    public ObservableBoolean isAnswerLayoutVisible = new ObservableBoolean(true);
    public ObservableBoolean isSubjectsLayoutVisible = new ObservableBoolean(true);
    public ObservableBoolean isSystemsLayoutVisible = new ObservableBoolean(true);
    public ObservableBoolean isAnswerChangesLayoutVisible = new ObservableBoolean(false);
    public ObservableBoolean isMobileAvgTimeSpentLayoutVisible = new ObservableBoolean(false);
    public ObservableBoolean isNoDataLayoutVisible = new ObservableBoolean(false);
    public ObservableBoolean isWebViewVisible = new ObservableBoolean(false);

    public TopLevelProduct topLevelProduct;
    public boolean isTablet;
    public boolean isSim;
    /**
     * Turned false only after the first successful performance fetch.
     */
    public boolean isFirstTimeLoad = true;
    public int qbankId;

    /**
     * Holds whichever subscription started last; onCleared disposes only that one.
     */
    private Disposable disposable;

    private DivisionRepository divisionRepository;
    private PerformanceRepository performanceRepository;

    /**
     * The repositories stay null until initializeFieldsAndStart runs, so calling either fetch
     * before it throws.
     */
    public CumulativePerformanceViewModel(Application application) {
        super(application);
        cumPerformanceResultMap = new ArrayMap<>();
    }

    public void initializeFieldsAndStart(TopLevelProduct topLevelProduct, boolean isTablet, boolean isSim, int qbankId,  ApiService apiService) {
        this.topLevelProduct = topLevelProduct;
        this.isTablet = isTablet;
        this.isSim = isSim;
        this.qbankId = qbankId;
        performanceRepository = new PerformanceRepository(apiService);
        divisionRepository = new DivisionRepository();
        divisionRepository.initializeApiService(apiService);
    }

    public void fetchDivisionNamesFromServer(int sectionId, Boolean finalizeAnalytics) {
        // sectionId is used as a filter only for USMLE
        this.isLoadingVisible.set(true);
        (topLevelProduct == TopLevelProduct.USMLE ?
                divisionRepository.getUSMLEDivisionNamesList(qbankId, sectionId, finalizeAnalytics).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) :
                divisionRepository.getDivisionNames().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new Observer<DivisionNamesList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DivisionNamesList list) {
                        try {
                            // The maps are updated before the list is published, so observers of
                            // the event see them already filled.
                            RetrofitUtil.updateDivisionNameMaps(list);
                            onFetchDivisionNameListComplete.setValue(list);
                        } catch (Exception e) {
                            onError(e);

                            if (disposable != null)
                                disposable.dispose();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadingVisible.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception customException) {
                            // The original throwable is handed to ExceptionHandler here, not the
                            // exception thrown by validateResponse.
                            CustomException ex = ExceptionHandler.handleException(e);
                            exception.setValue(ex);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden only here or in onError, not after onNext.
                        isLoadingVisible.set(false);
                    }
                });
    }

    public void fetchPerformanceDataFromServer(int sectionId, Boolean finalizeAnalytics) {
        this.isLoadingVisible.set(true);
        this.performanceRepository.getCumulativePerformance(qbankId, sectionId, finalizeAnalytics, topLevelProduct).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CumPerformanceResult>>() {
            // This observer keeps its own handle because the shared disposable field may be
            // replaced by a division-name fetch started in the meantime.
            private Disposable performanceDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                performanceDisposable = d;
            }

            @Override
            public void onNext(List<CumPerformanceResult> cumPerformanceResults) {
                    if (cumPerformanceResults.isEmpty()) {
                        // An empty list is treated as an error with code 5, not as success.
                        // Disposing afterwards keeps onComplete, and so
                        // onFetchPerformanceComplete, from following.
                        onError(new CustomException(5, "No Test Records Found", getErrorMessageByisSim()));

                        if (performanceDisposable != null) {
                            performanceDisposable.dispose();
                        }
                    } else {
                        for (CumPerformanceResult result : cumPerformanceResults) {
                            RetrofitUtil.parseCumPerformanceResult(result, topLevelProduct);

                            // Save the value in Map. This Map will be used to display the data.
                            cumPerformanceResultMap.put(result.getSectionId(), result);
                        }
                    }
            }

            @Override
            public void onError(Throwable e) {
                isLoadingVisible.set(false);
                isPerformanceViewVisible.set(false);
                try {
                    validateResponse(e);
                } catch (Exception e1) {
                    CustomException customException = ExceptionHandler.handleException(e1);

                    // Code 5 is rebuilt with the fixed title and a message that depends on isSim;
                    // for example, a sim qbank tells the user that all blocks must be completed.
                    if (customException.getErrorCode() == 5)
                        // No records: show a static message
                        exception.postValue(ExceptionHandler.handleException(new CustomException(5, "No Test Records Found", getErrorMessageByisSim())));
                    else
                        exception.postValue(customException);
                }
            }

            @Override
            public void onComplete() {
                isLoadingVisible.set(false);
                isFirstTimeLoad = false;
                onFetchPerformanceComplete.call();
            }

            private String getErrorMessageByisSim() {
                return isSim ? "All blocks must be completed to view the performance/score report" : "Press 'CREATE TEST' to generate a new test and 'End' to submit for scoring.";
            }
        });
    }

    /**
     * Neither fetch method checks the network itself, so this is the only offline check in this
     * class. On false, the error is published and the loading indicator hidden.
     */
    public boolean isNetworkAvailable(Context context) {
        if (!CommonUtils.isNetworkAvailable(context)) {
            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
            isLoadingVisible.set(false);

            return false;
        }

        return true;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Disposes only the latest subscription, and only if it is still active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Written with apply, so the value is saved asynchronously; a null activity leaves the
     * preference unchanged.
     */
    public static void setPrefSectionId(int sectionId, SubscriptionActivity activity) {
        if (activity != null) {
            activity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                    .putInt("SECTION_ID", sectionId)
                    .apply();
        }
    }

    /**
     * Reads the same file and key that setPrefSectionId writes, falling back to SECTION_EMPTY.
     */
    public static int getPrefSectionId(SubscriptionActivity activity) {
        if (activity != null) {
            return activity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                    .getInt("SECTION_ID", SECTION_EMPTY);
        }

        return SECTION_EMPTY;
    }
}
