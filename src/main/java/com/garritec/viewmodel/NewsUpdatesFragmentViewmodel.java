/*
 * Fetches the news and promotions content for a navigation id through SubscriptionRepository and
 * hands it to the screen. The reply is stored in the public newsAndPromotion field, and
 * newsAndPromotionSingleLiveEvent fires once the request completes, so observers read the field
 * when the event arrives. initializeApiService must run before getNewsAndPromotions. Failures,
 * including a missing network found at subscription, are posted once through exceptionEvent.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.garritec.bean.NewsAndPromotion;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.SubscriptionRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewsUpdatesFragmentViewmodel extends BaseViewModel {

    /**
     * Plain field, not observable; screens learn of a new value only through
     * newsAndPromotionSingleLiveEvent.
     */
    public NewsAndPromotion newsAndPromotion;
    public ObservableBoolean loading = new ObservableBoolean(false);
    public SingleLiveEvent<CustomException> exceptionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> newsAndPromotionSingleLiveEvent = new SingleLiveEvent<>();
    /**
     * Set in onSubscribe to the latest request's subscription, and used there to cancel the
     * request when offline.
     */
    private Disposable disposable;
    private Context context;
    private SubscriptionRepository subscriptionRepository;

    public NewsUpdatesFragmentViewmodel(Application application) {
        super(application);
        context = application.getApplicationContext();
        subscriptionRepository = new SubscriptionRepository();
    }

    public void initializeApiService(ApiService apiService){subscriptionRepository.initializeApiService (apiService);}

    public void getNewsAndPromotions(int navigationId) {
        loading.set(true);
        subscriptionRepository.getNewsAndPromotion(navigationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsAndPromotion>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // Offline, the request is cancelled before it starts, so neither onNext
                        // nor onComplete runs and the event does not fire; loading is cleared here
                        // instead.
                        if(!CommonUtils.isNetworkAvailable (context)) {
                            loading.set (false);
                            CustomException e = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                            exceptionEvent.setValue(ExceptionHandler.handleException(e));
                            disposable.dispose ();
                        }
                    }

                    @Override
                    public void onNext(NewsAndPromotion newsAndPromotion) {
                        // Each reply overwrites the previous value; with no reply the old value
                        // stays.
                        NewsUpdatesFragmentViewmodel.this.newsAndPromotion = newsAndPromotion;
                    }

                    @Override
                    public void onError(Throwable error) {
                        loading.set(false);
                        try {
                            // Anything validateResponse throws is converted by ExceptionHandler
                            // and posted through exceptionEvent.
                            validateResponse(error);
                        } catch (Exception e) {
                            CustomException ce = ExceptionHandler.handleException(e);
                            exceptionEvent.setValue(ce);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        // Fires after loading is cleared and only on completion, so it arrives
                        // after onNext has stored the value.
                        newsAndPromotionSingleLiveEvent.call();
                    }
                });
    }
}
