/*
 * Shared base for the app's view models. Subclasses set isLoading around their calls, post
 * failures to exception, and keep their running call in disposable so they can dispose it when
 * cleared. validateResponse always ends by throwing, so callers such as
 * LaunchTestViewModel.onError wrap it in a try and turn the caught exception into the error event.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;

import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Base of the screens' view models: the loading flag, the error event the screen shows, and the
 * subscription of the running call.
 */
public class BaseViewModel extends AndroidViewModel {

    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    /**
     * Holds a single subscription; the subclasses that assign it dispose it in their own
     * onCleared.
     */
    protected Disposable disposable;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Hands a failed call on to the caller, which shows it through ExceptionHandler. An expired
     * sign-in also sends the user back to login.
     */
    public void validateResponse(Throwable throwable) throws Exception {
        // The redirect to login happens before the rethrow, so the caller still receives the
        // exception and shows it as well.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == ExceptionHandler.SIGN_IN_EXPIRED) {
            CommonUtils.returnToLoginActivity(getApplication());
        }
        // Anything that is not an Exception, such as an Error, is wrapped below, so the method
        // only ever throws Exception and never returns normally.
        if (throwable instanceof Exception) {
            throw (Exception) throwable;
        }
        throw new Exception(throwable);
    }
}
