/*
 * Sends support tickets and feedback comments through FeedbackRepository as RxJava Completables.
 * Each request runs on the IO scheduler and delivers its result on the main thread. Both send
 * paths fire the same createTicketSuccessEvent on completion and report failures through the
 * exception event, so an observer cannot tell from the success event alone which request finished.
 * init must run before either send method. The single disposable field holds only the latest
 * subscription, which onCleared disposes.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import com.garritec.bean.Comment;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.FeedbackRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackViewModel extends BaseViewModel {

    /**
     * Fired with no payload when either createTicketRx or sendFeedback completes.
     */
    public SingleLiveEvent<Void> createTicketSuccessEvent = new SingleLiveEvent<>();
    /**
     * Carries errors from failed requests, posted from the observers, and from isNetworkAvailable,
     * set directly.
     */
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    private FeedbackRepository feedbackRepository;
    /**
     * Overwritten by each subscribe call, so only the most recent request can be cancelled in
     * onCleared.
     */
    private Disposable disposable;
    public ProgressDialog progressDialog;

    public FeedbackViewModel(Application application) {
        super(application);
    }

    public void init(ApiService apiService) {
        // Until this runs feedbackRepository is null, so calling createTicketRx or sendFeedback
        // first throws a NullPointerException.
        feedbackRepository = new FeedbackRepository(apiService);
    }

    public void createTicketRx(int departmentId, String message, String subject, String email, String name, String phoneNumber, int priorities) {
        feedbackRepository.createTicket(departmentId, message, subject, email, name, phoneNumber, priorities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        FeedbackViewModel.this.disposable = disposable;
                    }

                    @Override
                    public void onComplete() {
                        createTicketSuccessEvent.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        try {
                            // validateResponse comes from the base class; only an exception it
                            // throws reaches the catch, where ExceptionHandler turns it into a
                            // CustomException for the UI.
                            validateResponse(throwable);
                        } catch (Exception e) {
                            CustomException customException = ExceptionHandler.handleException(e);
                            // postValue hands the value to the main thread, so delivery works
                            // whichever thread this callback runs on.
                            exception.postValue(customException);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as createTicketRx, and signals success through the same
     * createTicketSuccessEvent.
     */
    public void sendFeedback(Comment comment, int subTypeId) {
        feedbackRepository.sendFeedback(comment, subTypeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        FeedbackViewModel.this.disposable = disposable;
                    }

                    @Override
                    public void onComplete() {
                        createTicketSuccessEvent.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        try {
                            validateResponse(throwable);
                        } catch (Exception e) {
                            CustomException customException = ExceptionHandler.handleException(e);
                            exception.postValue(customException);
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Skips disposal when nothing was subscribed yet or the request already finished.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    public boolean isNetworkAvailable(Context context) {
        // Checks connectivity before a request. When offline it publishes a fixed connection error
        // with setValue, so it must be called on the main thread, and it returns false so the
        // caller can skip the request.
        if (!CommonUtils.isNetworkAvailable(context)) {
            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
            return false;
        }
        return true;
    }

}
