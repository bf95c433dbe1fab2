/*
 * Loads performance analysis for either one test or every block of an exam, plus simulation
 * scores, and exposes the results to the UI through observable flags, public fields and one-shot
 * events. fetchPerformance raises the loading flag and picks the test or exam request. Each
 * request runs on an IO thread and delivers on the main thread, then fills cumPerformanceMap
 * before signalling fetchPerformanceByTestCompleted. init must run first, because the repositories
 * are built there. All three requests share one disposable field, and clearData resets the cached
 * results and tab state.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;

import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.SimPerformance;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.PerformanceRepository;
import com.garritec.repositories.SimRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserTestAnalysisViewModel extends BaseViewModel {

    private SimRepository simRepository;
    private PerformanceRepository performanceRepository;
    private Context context;
    /**
     * Holds the handle of the latest subscription from any of the three requests; each onSubscribe
     * overwrites the previous one.
     */
    private Disposable disposable;
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Stays true until a test or exam request completes; clearData sets it back to true.
     */
    public boolean isFirstTimeInitialized = true;
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> fetchPerformanceByTestCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> nclexSimPerformanceFetched = new SingleLiveEvent<>();
    /**
     * For an exam, keyed by block id; a single-test result is stored under key 0. A new map is
     * built on each onNext, and clearData sets it to null.
     */
    public SparseArray<CumPerformanceResult> cumPerformanceMap;
    public CumPerformanceResult cumPerformance;
    public SimPerformance nclexSimPerformance;
    public ObservableBoolean isSubjectsVisible = new ObservableBoolean(true);
    public ObservableBoolean isSystemsVisible = new ObservableBoolean(true);
    /**
     * -1 means no tab has been chosen yet; clearData restores this value.
     */
    public int tabSelectedPosition = -1;
    /**
     * Passed as the form argument of the simulation score request, so it must be set before
     * getNclexSimScores is called.
     */
    public int formId;

    public UserTestAnalysisViewModel(Application application) {
        super(application);
        // The application context is kept for the network checks made in each onSubscribe.
        context = application.getApplicationContext();
    }

    /**
     * Must be called before fetchPerformance or getNclexSimScores; until then both repositories
     * are null and those calls fail with a NullPointerException.
     */
    public void init(ApiService apiService) {
        this.performanceRepository = new PerformanceRepository(apiService);
        this.simRepository = new SimRepository(apiService);
    }

    public void fetchPerformance(boolean isExam, int id) {
        // Cleared again in onComplete or onError, or when the offline check in onSubscribe cancels
        // the request.
        loading.set(true);
        if (isExam) {
            getExamPerformance(id);
        } else {
            getPerformanceByTest(id);
        }

    }

    private void getPerformanceByTest(int testId) {
        performanceRepository.getPerformanceByTest(testId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CumPerformanceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // Connectivity is checked when the subscription starts. If it fails, the
                        // error is published, loading is cleared and the subscription is disposed,
                        // so no result or completion callback follows.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException networkException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver");
                            exception.setValue(ExceptionHandler.handleException(networkException));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(CumPerformanceResult cumPerformanceResult) {
                        // A fresh map for each result, so data left from an earlier test or exam
                        // fetch is replaced rather than merged.
                        cumPerformanceMap = new SparseArray<>();
                        RetrofitUtil.parsePerformResult(cumPerformanceResult);
                        // A single test has no blocks, so its result goes under key 0.
                        cumPerformanceMap.append(0, cumPerformanceResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            // Any exception that validateResponse throws is passed through
                            // ExceptionHandler and published on the exception event for the UI.
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customException = ExceptionHandler.handleException(exception);
                            UserTestAnalysisViewModel.this.exception.setValue(ExceptionHandler.handleException(customException));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        isFirstTimeInitialized = false;
                        // The exam request fires this same event, so observers read
                        // cumPerformanceMap without knowing which request filled it.
                        fetchPerformanceByTestCompleted.call();
                    }
                });
    }


    private void getExamPerformance(int examId) {
        performanceRepository.getExamPerformance(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CumPerformanceResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException networkException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver");
                            exception.setValue(ExceptionHandler.handleException(networkException));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<CumPerformanceResult> cumPerformanceResults) {
                        // An empty list still leaves an empty map in place, not null.
                        cumPerformanceMap = new SparseArray<>();
                        for (CumPerformanceResult cumPerformanceResult : cumPerformanceResults) {
                            RetrofitUtil.parsePerformResult(cumPerformanceResult);
                            // Blocks with ids 1 and 2 land under keys 1 and 2. If two results
                            // share a block id, SparseArray keeps the one that comes later in the
                            // list.
                            cumPerformanceMap.append(cumPerformanceResult.getBlockId(), cumPerformanceResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customException = ExceptionHandler.handleException(exception);
                            UserTestAnalysisViewModel.this.exception.setValue(ExceptionHandler.handleException(customException));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        isFirstTimeInitialized = false;
                        // Shares the completion event with the single-test request.
                        fetchPerformanceByTestCompleted.call();
                    }
                });
    }

    /**
     * Reads the formId field. Unlike the performance requests, this one never changes the loading
     * flag, even when the offline check cancels it.
     */
    public void getNclexSimScores(int examId, int simId) {
        simRepository.getSimExamScore(examId, simId, formId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimPerformance>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException networkException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver");
                            exception.setValue(ExceptionHandler.handleException(networkException));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(SimPerformance simPerformance) {
                        nclexSimPerformance = new SimPerformance();
                        // nclexSimPerformance ends up referring to the object received from the
                        // repository.
                        nclexSimPerformance = simPerformance;
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customException = ExceptionHandler.handleException(exception);
                            // Uses postValue where the other two requests use setValue, so the
                            // event is queued to the main thread instead of set directly.
                            UserTestAnalysisViewModel.this.exception.postValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Observers read nclexSimPerformance once this event fires.
                        nclexSimPerformanceFetched.call();
                    }
                });
    }

    /**
     * Resets the cached results and tab selection; formId, loading and the visibility flags keep
     * their current values.
     */
    public void clearData() {
        isFirstTimeInitialized = true;
        tabSelectedPosition = -1;
        cumPerformance = null;
        cumPerformanceMap = null;
        nclexSimPerformance = null;
    }
}
