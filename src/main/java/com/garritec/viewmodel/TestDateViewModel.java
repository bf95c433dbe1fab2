/*
 * Submits a test date through DateRepository and reports the outcome to the view as one of two
 * events. initialize must be called before submitTestDate, since the repository is created there.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garritec.repositories.DateRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CustomException;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TestDateViewModel extends BaseViewModel {

    public SingleLiveEvent<CustomException> exception;
    public ObservableField<String> testDate;
    public SingleLiveEvent<Void> submitTestDateOnSuccessEvent, submitTestDateOnErrorEvent;
    public ObservableBoolean showErrorMessage;
    public ObservableBoolean isDateError;

    private DateRepository dateRepository;
    private Disposable disposable;

    public TestDateViewModel(@NonNull Application application) {
        super(application);
        this.exception = new SingleLiveEvent<>();
        this.testDate = new ObservableField<>();
        this.submitTestDateOnSuccessEvent = new SingleLiveEvent<>();
        this.submitTestDateOnErrorEvent = new SingleLiveEvent<>();
        this.showErrorMessage = new ObservableBoolean(false);
        this.isDateError = new ObservableBoolean(false);
    }

    public void initialize(ApiService apiService) {
        dateRepository = new DateRepository(apiService);
    }

    /**
     * Sends the given string, not the testDate field, on the io scheduler and signals on the main
     * thread; no loading flag is touched.
     */
    public void submitTestDate(String testDate) {
        dateRepository.submitTestDate(testDate)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompletableObserver() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onComplete() {
                // Completion carries no value, so success is signalled by a bare event.
                submitTestDateOnSuccessEvent.call();
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged and reported through submitTestDateOnErrorEvent;
                // exception is not set here.
                e.printStackTrace();
                submitTestDateOnErrorEvent.call();
            }
        });
    }
}
