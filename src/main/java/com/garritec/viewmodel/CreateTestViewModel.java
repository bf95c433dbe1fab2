/*
 * Drives the create-test screen. Each public method starts a Retrofit request through one of three
 * repositories on an IO thread, receives the result on the main thread, stores it in a public
 * field and announces completion through a single-shot event that the screen observes. Creating a
 * test takes two requests in sequence: the id returned by generateNewTestRx feeds getTestRx, which
 * loads the questions, and generateExamRx hands off to getExamRx in the same way.
 * initializeApiService must run before any request, and every failure becomes a CustomException
 * published on exceptionEvent, including an offline check made at subscription time.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.ExamStructure;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.CreateTestRepository;
import com.garritec.repositories.DivisionRepository;
import com.garritec.repositories.GetTestRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnums.TopLevelProduct;
import com.garritec.util.retrofit.GetTestUtil;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreateTestViewModel extends BaseViewModel {

    /**
     * Holds the result of the generate request, and after getTestRx the parsed test from
     * GetTestUtil, which replaces the bare record from generateNewTestRx.
     */
    public GeneratedTest generatedTest;
    /**
     * Assigned in onNext, so it is ready when fetchCompleted fires.
     */
    public List<ExamStructure> examStructureList;
    /**
     * Assigned before the parse helpers run on it, so it is set even when parsing fails.
     */
    public DivisionsList divisionsList;
    /**
     * Set from the parsed exam in getExamRx before generateExamCompleted fires.
     */
    public GenerateExam generateExams;
    private CreateTestRepository createTestRepository;
    private GetTestRepository getTestRepository;
    private DivisionRepository divisionRepository;
    /**
     * Holds only the most recent subscription: each request's onSubscribe overwrites it, so a
     * second request replaces the handle to the first.
     */
    private Disposable disposable;
    private Context mContext;

    /**
     * In the test chain it is cleared and then set again at once by getTestRx; in the exam chain
     * it stays set across the hand-off to getExamRx.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Carries every error shown to the user, whether from the network check, the server or local
     * parsing.
     */
    public SingleLiveEvent<CustomException> exceptionEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> getDivisionListSuccessfulEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> generateNewTestSuccessfulEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> fetchCompleted = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> generateExamCompleted = new SingleLiveEvent<>();



    /**
     * The repositories created here have no ApiService until initializeApiService is called.
     */
    public CreateTestViewModel(Application application) {
        super(application);
        mContext = application.getApplicationContext();
        createTestRepository = new CreateTestRepository();
        getTestRepository = new GetTestRepository();
        divisionRepository = new DivisionRepository();
    }

    /**
     * Must run before any of the Rx methods; all three repositories share the same ApiService.
     */
    public void initializeApiService(ApiService apiService) {
        createTestRepository.initializeApiService(apiService);
        getTestRepository.initializeApiService(apiService);
        divisionRepository.initializeApiService(apiService);
    }

    // Using RxJava -> Retrofit
    // will call division list api in background thread
    public void getDivisionsListRx(int qbankId, TopLevelProduct topLevelProduct, Boolean includeCompleted) {

        loading.set(true);

        // USMLE uses the qbank-specific endpoint with includeCompleted forwarded; other products
        // fetch the general list, where qbankId only decides whether topics are parsed.
        try {
            (topLevelProduct == TopLevelProduct.USMLE
                    ? divisionRepository.getUSMLEDivisionList(qbankId, includeCompleted) : divisionRepository.getDivisionList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DivisionsList>() {
                        // The network check runs at subscription time. When offline, the error is
                        // published and the subscription is disposed at once, so the request is
                        // abandoned and no success event follows.
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            if (!CommonUtils.isNetworkAvailable(mContext)) {
                                exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                                loading.set(false);
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onNext(DivisionsList divisionsList) {
                            CreateTestViewModel.this.divisionsList = divisionsList;
                            try {
                                parseSubjectMapAndUpdateDivisionList(divisionsList);
                                parseSectionMapAndUpdateDivisionList(divisionsList);
                                parseSystemMapAndUpdateDivisionList(divisionsList);
                                // Topics are parsed for Step 1 only
                                if (qbankId == QbankEnums.QBANK_ID.STEP1.getQbankId())
                                    parseTopicMapAndUpdateDivisionList(divisionsList);
                            } catch (Exception e) {
                                // A parsing failure takes the same error path as a server failure.
                                // Disposing afterwards stops the stream, so onComplete and
                                // getDivisionListSuccessfulEvent do not follow.
                                onError(e);

                                if (disposable != null)
                                    disposable.dispose();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loading.set(false);
                            try {
                                // validateResponse is inherited; any exception it throws is
                                // converted by ExceptionHandler and published for the screen.
                                validateResponse(e);
                            } catch (Exception exception) {
                                CustomException customError = ExceptionHandler.handleException(exception);
                                exceptionEvent.setValue(customError);
                            }
                        }

                        @Override
                        public void onComplete() {
                            loading.set(false);
                            // Fires only after all parse steps in onNext have succeeded.
                            getDivisionListSuccessfulEvent.call();
                        }
                    });
        }catch (Exception e) {
            // Catches only failures thrown while building or subscribing the request; these are
            // printed, not published on exceptionEvent.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Each parse helper delegates to RetrofitUtil on the same list object; onNext calls them in
     * the order subject, section, system, then topic.
     */
    private void parseSystemMapAndUpdateDivisionList(DivisionsList divisionsList) {
      RetrofitUtil.parseSystemMap(divisionsList);
    }


    // any parsing error will be returned from this method (method declared throws for parsing error from mapping json into model class)
    private void parseSubjectMapAndUpdateDivisionList(DivisionsList divisionsList) throws Exception {
       RetrofitUtil.parseSubjectMap(divisionsList);
    }
    
    private void parseSectionMapAndUpdateDivisionList(DivisionsList divisionsList) {
        RetrofitUtil.parseSectionMap(divisionsList);
    }

    private void parseTopicMapAndUpdateDivisionList(DivisionsList divisionsList) {
        RetrofitUtil.parseTopicMap(divisionsList);
    }

    // will call create test structure api in background thread
    public void getExamStructureRx() {
        loading.set(true);
        createTestRepository.getExamStructure()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ExamStructure>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(mContext)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException
                                    (new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<ExamStructure> list) {
                        // No parsing is applied; the list is stored as received.
                        examStructureList = list;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customError = ExceptionHandler.handleException(exception);
                            exceptionEvent.setValue(customError);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        // Fires only on success; examStructureList is the value to read at that
                        // point.
                        fetchCompleted.call();
                    }
                });
    }


    // will call generate test api in background thread
    public void generateNewTestRx(CreateTestCriteria createTestCriteria,
                                  TopLevelProduct topLevelProduct, boolean isTablet,
                                  final int qbankId, final int formId) {
        loading.set(true);
        // qbankId and formId are not sent with this request; they are carried, with isTablet, into
        // getTestRx.
        createTestRepository.generateNewTest(createTestCriteria, topLevelProduct, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneratedTest>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(mContext)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException
                                    (new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(GeneratedTest test) {
                        generatedTest = test;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customError = ExceptionHandler.handleException(exception);
                            // Overrides the title from ExceptionHandler so that both halves of the
                            // test chain report under the same heading.
                            customError.setTitle("Error in creating test");
                            exceptionEvent.setValue(customError);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);

                        // A positive id means a record was created and its questions must be
                        // loaded next. For example, id 42 starts getTestRx(42, ...) and the
                        // success event waits for that call. An id of 0 or less fires
                        // generateNewTestSuccessfulEvent at once with the bare record.
                        if (generatedTest.getTestId() > 0) {
                            getTestRx(generatedTest.getTestId(), topLevelProduct, isTablet, qbankId, formId);
                        } else
                            generateNewTestSuccessfulEvent.call();
                    }
                });
    }


    // will call get test api in background thread (after creating new test record we need to fetch all questions for that test record)
    private void getTestRx(int testRecordId, TopLevelProduct topLevelProduct, boolean isTablet, int qbankId, int formId) {
        loading.set(true);
        // Always requests the STANDARD allotted-time variant of the test.
        getTestRepository.getTest(testRecordId, QbankEnums.TestAllotedTimeType.STANDARD, qbankId, formId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneratedTest>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(mContext)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException
                                    (new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(GeneratedTest test) {
                        try {
                            // Replaces the record from generateNewTestRx with the parsed test, so
                            // observers of generateNewTestSuccessfulEvent read the full questions
                            // from generatedTest.
                            generatedTest = GetTestUtil.getTest(test, topLevelProduct, isTablet, false);
                        } catch (Exception e) {
                            // Parse failures are reported like server errors; the dispose stops
                            // onComplete, so no success event fires for a test that could not be
                            // parsed.
                            onError(e);

                            if (disposable != null)
                                disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customError = ExceptionHandler.handleException(exception);
                            customError.setTitle("Error in creating test");
                            exceptionEvent.setValue(customError);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        // Last step of the test chain, reached only after generatedTest holds the
                        // parsed test.
                        generateNewTestSuccessfulEvent.call();
                    }
                });
    }

    /**
     * generateExamCompleted fires only from getExamRx, so a response without a positive parent id
     * ends with loading cleared and no success event.
     */
    public void generateExamRx(TopLevelProduct topLevelProduct, boolean isTablet, boolean isReviewAnswersMode) {
        loading.set(true);
        createTestRepository.generateExam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GenerateExam>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(mContext)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException
                                    (new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    // A per-request flag recording whether onNext handed off to getExamRx;
                    // onComplete reads it to decide which request clears loading.
                    private boolean examRequested;

                    @Override
                    public void onNext(GenerateExam generateExam) {
                        if (generateExam.getParentTestRecordId() > 0) {
                            examRequested = true;
                            getExamRx(generateExam.getParentTestRecordId(), topLevelProduct, isTablet, isReviewAnswersMode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customError = ExceptionHandler.handleException(exception);
                            // Both halves of the exam chain share this title, so the user sees one
                            // heading whichever request failed.
                            customError.setTitle("Error in generating exam");
                            exceptionEvent.setValue(customError);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // When getExamRx was started, that request clears the flag itself.
                        if (!examRequested)
                            loading.set(false);
                    }
                });

    }

    private void getExamRx(int parentTestRecordId, TopLevelProduct topLevelProduct, boolean isTablet, boolean isReviewAnswersMode) {
        loading.set(true);
        getTestRepository.getExam(parentTestRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GenerateExam>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(mContext)) {
                            loading.set(false);
                            exceptionEvent.setValue(ExceptionHandler.handleException
                                    (new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(GenerateExam generateExam) {
                        try {
                            // Parsed for the caller's device type and review-answers mode; the
                            // result becomes generateExams.
                            generateExams = GetTestUtil.parseExam(generateExam, topLevelProduct, isTablet, isReviewAnswersMode);
                        } catch (Exception e) {
                            // As in the other chained requests, disposing after the error keeps
                            // generateExamCompleted from firing for an exam that failed to parse.
                            onError(e);

                            if (disposable != null)
                                disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception) {
                            CustomException customError = ExceptionHandler.handleException(exception);
                            customError.setTitle("Error in generating exam");
                            exceptionEvent.setValue(customError);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        // Final step of the exam chain; generateExams is set by the time this
                        // fires.
                        generateExamCompleted.call();
                    }
                });
    }
}
