/*
 * Creates a practice test from a CreateTestCriteria in two chained requests. generateNewTestRx
 * asks CreateTestRepository to create the test and stores the emitted GeneratedTest. On
 * completion, getTestRx loads that test by id with the standard time type and the current qbankId
 * and formId, then converts it with GetTestUtil. The success event fires only after both steps
 * finish; failures from either step are titled "Error in creating test" and sent through
 * exceptionEvent. initializeApiService must run before generating, and
 * computeQuestionCountAndCreateTest separately snaps totalQuestions to the nearest allowed value
 * and copies the typed count into the criteria.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.PerformanceDiv;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.CreateTestRepository;
import com.garritec.repositories.GetTestRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.GetTestUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GenerateTestForPerformanceViewModel extends BaseViewModel {

    public SingleLiveEvent<CustomException> exceptionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> generateNewTestSuccessfulEvent = new SingleLiveEvent<>();
    public CreateTestCriteria createTestCriteria;
    public GeneratedTest generatedTest;
    public PerformanceDiv performanceDiv;
    public QbankEnums.TopLevelProduct topLevelProduct;
    public QbankEnums.Section section;
    /**
     * qbankId and formId are read by getTestRx, so they must be set before generateNewTestRx is
     * called.
     */
    public int qbankId, formId, divCategory, availableCounts, totalQuestions;
    public boolean isTablet;
    public int maxCounts = 0;
    /**
     * Typed question count; the default empty string would make computeQuestionCountAndCreateTest
     * throw a NumberFormatException.
     */
    public String editTextCount = "";
    public boolean isFirstTimeLoad = true;
    private Context context;
    /**
     * Holds the latest subscription of either step; getTestRx replaces the one from the create
     * step.
     */
    private Disposable disposable;
    private CreateTestRepository createTestRepository;
    private GetTestRepository getTestRepository;


    public GenerateTestForPerformanceViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        // The repositories are created here but cannot make calls until initializeApiService
        // supplies the ApiService.
        createTestRepository = new CreateTestRepository();
        getTestRepository = new GetTestRepository();
    }

    public void initializeApiService(ApiService apiService) {
        createTestRepository.initializeApiService(apiService);
        getTestRepository.initializeApiService(apiService);
    }


    /**
     * generates test using RxJava
     *
     * @param createTestCriteria create tests criteria
     * @param topLevelProduct    top level product
     * @param isTablet           whether device is tablet or not
     */
    public void generateNewTestRx(CreateTestCriteria createTestCriteria, QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet) {
        isLoading.set(true);
        // The create call always receives true as its third argument; isTablet is passed on only
        // to getTestRx.
        createTestRepository.generateNewTest(createTestCriteria, topLevelProduct, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneratedTest>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // If offline, the request is disposed right away, so neither onComplete
                        // nor the getTestRx step runs.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(GeneratedTest test) {
                        generatedTest = test;
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        // Reads the test id from the GeneratedTest stored in onNext; starting the
                        // second step here keeps the two requests in order.
                        getTestRx(generatedTest.getTestId(), topLevelProduct, isTablet);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customException = ExceptionHandler.handleException(exception);
                            customException.setTitle("Error in creating test");
                            exceptionEvent.setValue(customException);
                        }
                    }
                });
    }

    /**
     * gets test using RxJava
     *
     * @param testId          test id to generate the test
     * @param topLevelProduct top level product
     * @param isTablet        whether device is tablet or not
     */
    private void getTestRx(final int testId, final QbankEnums.TopLevelProduct topLevelProduct, final boolean isTablet) {
        isLoading.set(true);
        // Loads the freshly created test with the standard allotted time type and the current
        // qbankId and formId.
        getTestRepository.getTest(testId, QbankEnums.TestAllotedTimeType.STANDARD, qbankId, formId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneratedTest>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(GeneratedTest test) {
                        try {
                            // The result prepared by GetTestUtil replaces the raw response stored
                            // by the create step.
                            generatedTest = GetTestUtil.getTest(test, topLevelProduct, isTablet, false);
                        } catch (Exception e) {
                            // A conversion failure is routed to this observer's own onError for
                            // reporting. The subscription is then disposed, so onComplete, and
                            // with it the success event, does not follow.
                            onError(e);
                            if (disposable != null)
                                disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        // Fired only once the converted test is stored in generatedTest.
                        generateNewTestSuccessfulEvent.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customException = ExceptionHandler.handleException(exception);
                            customException.setTitle("Error in creating test");
                            exceptionEvent.setValue(customException);
                        }
                    }
                });
    }

    /**
     * Finds the number closest to total questions from arrayList,
     * then sets the question count of the criteria from the entered count
     */
    public void computeQuestionCountAndCreateTest(ArrayList<Integer> floorValues) {
        // The value -1 marks that nothing has been seen yet, so the first list element always
        // becomes the starting candidate.
        int difference = -1;
        int questionCount = totalQuestions;

        // Picks the value nearest totalQuestions; on a tie the earlier one wins because the
        // comparison is strict. Example: totalQuestions 27 with [10, 20, 40] gives distances 17, 7
        // and 13, so totalQuestions becomes 20. An empty list leaves totalQuestions unchanged.
        for (Integer integer : floorValues) {
            if (difference == -1) {
                questionCount = integer;
                difference = Math.abs(totalQuestions - integer);
            } else if (Math.abs(totalQuestions - integer) < difference) {
                difference = Math.abs(totalQuestions - integer);
                questionCount = integer;
            }
        }
        totalQuestions = questionCount;

        // Overwrites the criteria's count with the typed value, and sends no request itself.
        // createTestCriteria must be set and editTextCount must hold digits, otherwise parseInt
        // throws.
        if (editTextCount != null) {
            createTestCriteria.setNoOfQuestions(Integer.parseInt(editTextCount));
        }
    }
}
