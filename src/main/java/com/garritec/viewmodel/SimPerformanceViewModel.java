/*
 * Loads and recalculates simulation performance for given ids, stores each result in its own
 * public field, and announces success through a matching event. init must run first, because
 * simRepository is created only there. Both requests share the single disposable field and the
 * exception event, and each request gives its errors a title naming which one failed. Neither
 * request checks connectivity; isNetworkAvailable does that separately and reports being offline
 * through exception.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.garritec.bean.SimPerformance;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.SimRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SimPerformanceViewModel extends BaseViewModel {

    public SingleLiveEvent<Void> simPerformanceSuccessEvent, recalculateSimPerformSuccessEvent;
    public SingleLiveEvent<CustomException> exception;
    public ObservableBoolean loading;

    private SimRepository simRepository;
    private Disposable disposable;
    /**
     * Each field is filled by onNext of its request before that request's success event fires, so
     * observers should read it after the event.
     */
    public SimPerformance simPerformanceData, recalculateSimPerformanceData;

    public SimPerformanceViewModel(@NonNull Application application) {
        super(application);
        this.simPerformanceSuccessEvent = new SingleLiveEvent<>();
        this.recalculateSimPerformSuccessEvent = new SingleLiveEvent<>();
        this.exception = new SingleLiveEvent<>();
        this.loading = new ObservableBoolean(false);
    }

    public void init(ApiService apiService) {
        simRepository = new SimRepository(apiService);
    }

    /**
     * The request runs on the io scheduler and callbacks arrive on the main thread; loading is
     * cleared on both error and completion.
     */
    public void getSimPerformance(int boneId, int qBankId) {
        loading.set(true);
        simRepository.getSimPerformance(boneId, qBankId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SimPerformance>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(SimPerformance simPerformance) {
                simPerformanceData = simPerformance;
            }

            @Override
            public void onError(Throwable e) {
                loading.set(false);
                try {
                    validateResponse(e);
                } catch (Exception ex) {
                    CustomException customException = ExceptionHandler.handleException(ex);
                    // Replaces the handler's title with a fixed one for this request.
                    customException.setTitle("No Test Records Found");
                    exception.postValue(customException);
                }
            }

            @Override
            public void onComplete() {
                loading.set(false);
                simPerformanceSuccessEvent.call();
            }
        });
    }

    public void recalculateSimScore(int boneId, int qBankId, int formId) {
        loading.set(true);
        // subscribeOn affects the source wherever it sits in the chain, so despite this order the
        // request still runs on io and callbacks arrive on the main thread.
        simRepository.recalculateSimScore(boneId, qBankId, formId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<SimPerformance>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Overwrites the shared field, so only the most recently started request is held
                // for onCleared.
                disposable = d;
            }

            @Override
            public void onNext(SimPerformance simPerformance) {
                recalculateSimPerformanceData = simPerformance;
            }

            @Override
            public void onError(Throwable e) {
                loading.set(false);
                try {
                    validateResponse(e);
                } catch (Exception ex) {
                    CustomException customException = ExceptionHandler.handleException(ex);
                    customException.setTitle(" Error in recalculation of sim performance");
                    exception.postValue(customException);
                }
            }

            @Override
            public void onComplete() {
                loading.set(false);
                recalculateSimPerformSuccessEvent.call();
            }
        });
    }

    /**
     * Disposes the held subscription, if it is still active, when the ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Returns false and publishes a connection error when offline, so callers can check before
     * starting a request. The given context is only passed to the connectivity check.
     */
    public boolean isNetworkAvailable(Context context) {
        if (!CommonUtils.isNetworkAvailable(context)) {
            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
            return false;
        }
        return true;
    }
}
