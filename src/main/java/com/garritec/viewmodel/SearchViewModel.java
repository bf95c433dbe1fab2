/*
 * Runs a question search, converts the result into a test, and exposes it to the view through an
 * observable field plus a completion event. setApiService must be called before searchQuestionRx,
 * since the repository has no ApiService until then. Errors, including the offline check, reach
 * the view through exception, and loading tracks the request. setGoToLaunchTestEvent separately
 * hands a chosen id to the view.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garritec.bean.GeneratedTest;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.SearchRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.GetTestUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchViewModel extends BaseViewModel {

    public ObservableField<GeneratedTest> generatedTest;
    public ObservableField<String> searchQuery;
    public SingleLiveEvent<CustomException> exception;
    public ObservableBoolean loading;
    public SingleLiveEvent<Void> searchCompletedEvent;
    public SingleLiveEvent<Integer> goToLaunchTestEvent;

    private Disposable disposable;
    private Context context;
    private SearchRepository searchRepository;

    public SearchViewModel(@NonNull Application application) {
        super(application);
        this.generatedTest = new ObservableField<>();
        this.searchQuery = new ObservableField<>();
        this.exception = new SingleLiveEvent<>();
        this.loading = new ObservableBoolean(false);
        this.searchCompletedEvent = new SingleLiveEvent<>();
        this.goToLaunchTestEvent = new SingleLiveEvent<>();
        this.context = application.getApplicationContext();
        this.searchRepository = new SearchRepository();
    }

    public void setApiService(ApiService apiService) {
        searchRepository.initializeApiService(apiService);
    }

    /**
     * Searches on the io scheduler and handles results on the main thread. topLevelProduct and
     * isTablet are used only to convert the response in onNext.
     */
    public void searchQuestionRx(String query, QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet) {
        loading.set(true);
        searchRepository.searchQuestions(query)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GeneratedTest>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                // Being offline is caught at subscribe time: the error is published, loading is
                // cleared, and the subscription is disposed to cancel the search.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                    loading.set(false);
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(GeneratedTest generatedTest) {
                try {
                    GeneratedTest test = GetTestUtil.getTest(generatedTest, topLevelProduct, isTablet, true);
                    // Setting the observable field notifies bound views of the new result.
                    SearchViewModel.this.generatedTest.set(test);
                } catch (Exception ex) {
                    // A conversion failure goes through the same error path, then the subscription
                    // is disposed.
                    onError(ex);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.set(false);
                try {
                    // Anything validateResponse throws becomes a CustomException published on
                    // exception.
                    validateResponse(e);
                } catch (Exception ex) {
                    CustomException customException = ExceptionHandler.handleException(ex);
                    exception.setValue(customException);
                }
            }

            @Override
            public void onComplete() {
                loading.set(false);
                // Fires only after a normal end, so generatedTest already holds the converted
                // result when observers react.
                searchCompletedEvent.call();
            }
        });
    }

    /**
     * Hands the id to observers of goToLaunchTestEvent.
     */
    public void setGoToLaunchTestEvent(int id) {
        goToLaunchTestEvent.setValue(id);
    }
}
