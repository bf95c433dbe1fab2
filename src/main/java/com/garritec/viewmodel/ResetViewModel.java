/*
 * Sends a subscription reset through SubscriptionRepository and reports the outcome: loading is
 * true while it runs, resetSubscriptionLiveEvent fires on success and a handled CustomException is
 * posted on exception on failure. intialize must supply the ApiService before resetSubscription is
 * called, and a reset still running is disposed when the view model is cleared.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.SubscriptionRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CustomException;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetViewModel extends BaseViewModel {
    private SubscriptionRepository subscriptionRepository;
    private Disposable disposable;
    public ObservableBoolean loading = new ObservableBoolean(false);
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> resetSubscriptionLiveEvent = new SingleLiveEvent<>();

    public ResetViewModel(Application application){
        super(application);
        subscriptionRepository = new SubscriptionRepository();
    }


    /**
     * Passes the ApiService to the repository through which resetSubscription makes its request.
     */
    public void intialize(ApiService apiService){
        subscriptionRepository.initializeApiService(apiService);
    }

    public void resetSubscription(){
      loading.set(true);
        subscriptionRepository.resetSubscription().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        resetSubscriptionLiveEvent.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception CustomException) {
                            CustomException applicationException = ExceptionHandler.handleException(CustomException);
                            // Unlike the other view model, the error is queued with postValue,
                            // even though this callback already runs on the main thread because of
                            // observeOn.
                            exception.postValue(applicationException);
                        }
                    }
                });
    }



    /**
     * Disposes the last reset request if it is still running, so its callbacks do not reach a
     * cleared view model.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
