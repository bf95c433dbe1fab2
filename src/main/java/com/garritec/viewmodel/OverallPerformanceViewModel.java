/*
 * Loads division names and overall performance results for one qbank and reports them to the
 * screen through live events. initializeField must run first, because it stores the query values
 * and creates both repositories. The division request uses the USMLE query or the generic one,
 * depending on the product. Each performance result is parsed for the product and stored by
 * section id, and an empty result is reported as a "No Test Records Found" error. Errors clear the
 * loading flag and hide the root layout, and onCleared disposes the most recently started
 * subscription.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.DivisionNamesList;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.DivisionRepository;
import com.garritec.repositories.PerformanceRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OverallPerformanceViewModel extends BaseViewModel {
    public static final String TAG = OverallPerformanceViewModel.class.getSimpleName();
    /**
     * isFirstTimeLoad is cleared only when a performance fetch completes.
     */
    public boolean isFirstTimeLoad = true, isSim, isFromAssessmentScreen;
    /**
     * Keyed by section id, so a later result for the same section replaces the earlier one; the
     * map is never cleared between fetches.
     */
    public Map<Integer, CumPerformanceResult> overallPerformanceDataMap = new ArrayMap<>();
    public int qbankId, formId = 0, selectedCapsuleIndex = 0;
    /**
     * May be null; it is passed to both repositories unchanged.
     */
    public Boolean isShelfMode = null;
    public QbankEnums.TopLevelProduct topLevelProduct;
    public ObservableInt selectedTabId = new ObservableInt(0);
    public ObservableBoolean isLoading = new ObservableBoolean(true), showRootLayout = new ObservableBoolean(true), isShowTabLayout = new ObservableBoolean(false), isShowNoData = new ObservableBoolean(false);
    public boolean isTablet;
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onFetchPerformanceDataComplete = new SingleLiveEvent<>();
    public SingleLiveEvent<DivisionNamesList> onFetchDivisionNameListComplete = new SingleLiveEvent<>();
    private PerformanceRepository performanceRepository;
    private DivisionRepository divisionRepository;
    /**
     * Holds only the subscription started last by either fetch, so onCleared can dispose just that
     * one.
     */
    private Disposable disposable;
    public List<String> capsulesList = new ArrayList<>();

    public OverallPerformanceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run before getDivisionNamesRx or fetchPerformanceDataFromServer, since both
     * repositories are created here.
     */
    public void initializeField(int qbankId, boolean isSim, QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet, int formId, boolean isFromAssessmentScreen, Boolean isShelfMode, ApiService apiService) {
        this.qbankId = qbankId;
        this.isSim = isSim;
        this.topLevelProduct = topLevelProduct;
        this.isTablet = isTablet;
        this.formId = formId;
        this.isFromAssessmentScreen = isFromAssessmentScreen;
        this.isShelfMode = isShelfMode;
        this.performanceRepository = new PerformanceRepository(apiService);
        this.divisionRepository = new DivisionRepository();
        this.divisionRepository.initializeApiService(apiService);
    }

    /**
     * On a tablet the list becomes empty if it held anything and is otherwise left as it was. On a
     * phone it is replaced by a fixed-size list, so calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public void setCapsulesList() {
        if (!CommonUtils.isNullOrEmpty(capsulesList)) {
            capsulesList = new ArrayList<>();
        }
        if (!isTablet) {
            capsulesList = Arrays.asList("Statistics", "Usage");
        }
    }

    public void getDivisionNamesRx() {
        isLoading.set(true);
        // Only the USMLE query takes the qbank, form and shelf-mode values; other products fetch
        // division names without parameters.
        Observable<DivisionNamesList> divisionNamesObservable = topLevelProduct == QbankEnums.TopLevelProduct.USMLE ? divisionRepository.getUSMLEDivisionNamesList(qbankId, formId, this.isShelfMode) : divisionRepository.getDivisionNames();
        divisionNamesObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DivisionNamesList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull DivisionNamesList divisionNamesList) {
                        try {
                            // The shared name maps are updated before observers hear of the
                            // result, so they can read the new names.
                            RetrofitUtil.updateDivisionNameMaps(divisionNamesList);
                            onFetchDivisionNameListComplete.setValue(divisionNamesList);
                        } catch (Exception e) {
                            // A failure while handling the list goes through this observer's own
                            // error path, and the subscription is then disposed so no further
                            // items arrive.
                            onError(e);
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        isLoading.set(false);
                        // An error hides the root layout, whereas onComplete only clears the
                        // loading flag.
                        showRootLayout.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            // The exception event is built from the original throwable e, not from
                            // what validateResponse threw.
                            CustomException exception = ExceptionHandler.handleException(e);
                            OverallPerformanceViewModel.this.exception.setValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                    }
                });
    }

    public void fetchPerformanceDataFromServer() {
        isLoading.set(true);
        performanceRepository.getOverallPerformance(qbankId, formId, isShelfMode, topLevelProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CumPerformanceResult>>() {
                    // Kept per observer so this stream can dispose its own subscription even if
                    // another fetch has since replaced the shared field.
                    private Disposable performanceDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        performanceDisposable = d;
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<CumPerformanceResult> results) {
                        // An empty list is treated as an error with code 5, whose message depends
                        // on isSim; the subscription is then disposed, so its completion is not
                        // delivered.
                        if (results.isEmpty()) {
                            onError(new CustomException(5, "No Test Records Found",
                                    getErrorMessageByisSim()));
                            if (performanceDisposable != null) {
                                performanceDisposable.dispose();
                            }
                        } else {
                            for (CumPerformanceResult result : results) {
                                RetrofitUtil.parseCumPerformanceResult(result, topLevelProduct);
                                // Each result is parsed for the product before it is stored, so
                                // the map holds only parsed entries.
                                overallPerformanceDataMap.put(result.getSectionId(), result);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            // Code 5 is posted again as a fresh "No Test Records Found" error
                            // carrying the isSim message.
                            if (exception.getErrorCode() == 5) {
                                OverallPerformanceViewModel.this.exception.postValue(ExceptionHandler.handleException(new CustomException(5, "No Test Records Found", getErrorMessageByisSim())));
                            } else {
                                OverallPerformanceViewModel.this.exception.postValue(exception);
                            }
                        }
                        showRootLayout.set(false);
                    }

                    @Override
                    public void onComplete() {
                        isFirstTimeLoad = false;
                        // postValue delivers the completion event on the main thread after
                        // isFirstTimeLoad has been cleared.
                        onFetchPerformanceDataComplete.postValue(null);
                    }

                    private String getErrorMessageByisSim() {
                        return isSim ? "All blocks must be completed to view the performance/score report" : "Press 'CREATE TEST' to generate a new test and 'End' to submit for scoring.";
                    }
                });
    }

    /**
     * Meant to be checked before a fetch: when offline it posts the connection error, clears
     * loading, hides the root layout and returns false.
     */
    public boolean isNetworkAvailable(Context context) {
        if (!CommonUtils.isNetworkAvailable(context)) {
            exception.postValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
            isLoading.set(false);
            showRootLayout.set(false);
            return false;
        }
        return true;
    }

    /**
     * Disposes only the subscription currently stored in the shared field.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
