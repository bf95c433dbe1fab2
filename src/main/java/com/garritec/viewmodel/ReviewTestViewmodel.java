/*
 * Backs a test-review screen. It fetches a test record or a multi-block exam, normalises each
 * question's flags, builds the sortable header map and sorts the question list; it also fetches
 * simulation scores, files feedback tickets and loads a test or exam for relaunch. Every request
 * sets loading, runs on the io scheduler and delivers on the main thread. It aborts in onSubscribe
 * when offline, then ends by clearing loading and either firing a SingleLiveEvent or publishing to
 * exception. initializeApiService and init must run before any request, and testRecordDetails
 * should be loaded before setTestResultHeaderMap reads its show flags.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garritec.bean.ExamDetails;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.NarrowBy;
import com.garritec.bean.Question;
import com.garritec.bean.SimPerformance;
import com.garritec.bean.TestRecordDetails;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.FeedbackRepository;
import com.garritec.repositories.GetTestRepository;
import com.garritec.repositories.ReviewTestRepository;
import com.garritec.repositories.SimRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.GetTestUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewTestViewmodel extends BaseViewModel {
    /**
     * Application context, used only for the connectivity check in each onSubscribe.
     */
    private Context context;
    /**
     * Shared by every request: each onSubscribe overwrites it, so it refers only to the most
     * recently started subscription.
     */
    private Disposable disposable;
    private ReviewTestRepository reviewTestRepository;
    private GetTestRepository getTestRepository;
    private SimRepository simRepository;
    private FeedbackRepository feedbackRepository;
    /**
     * Filled by getNclexSimScoresRx's onNext; as an ObservableField it notifies bound views as
     * soon as it is set.
     */
    public ObservableField<SimPerformance> nclexSimPerformance = new ObservableField<>();
    /**
     * Set from the record-details response and normalised in place by checkIfShowSystem; its show
     * flags decide which optional headers setTestResultHeaderMap adds.
     */
    public TestRecordDetails testRecordDetails;
    /**
     * Set from the exam response; updateExamDetailsMap then fills its block map and adds to its
     * question total.
     */
    public ExamDetails examDetails;
    /**
     * Result of getExamRx after GetTestUtil.parseExam; clearData resets it to null.
     */
    public GenerateExam generateExams;
    /**
     * Result of getTestRx after GetTestUtil.getTest; clearData resets it to null.
     */
    public GeneratedTest generatedTest;
    public int selectedTabPosition;
    /**
     * Sorted in place by applySorting, so it must be non-null before a header sort is applied.
     */
    public List<Question> filteredQuestionList;
    /**
     * Neither narrow-by map is built in this class; clearTestResultsData resets both to null.
     */
    public Map<QbankEnums.QuestionMode, NarrowBy> userSelectedNarrowByMap;
    public Map<QbankEnums.QuestionMode, NarrowBy> tempSelectedNarrowByMap;
    /**
     * Sent with qbankId and formId to the simulation score request.
     */
    public int nclexBlockId;
    /**
     * Also sent with qbankId to getTest when a test is launched.
     */
    public int formId;
    /**
     * Used by setGoToLaunchTestEvent as the exam id in the exam branch and as the test id in the
     * test branch.
     */
    public int parentTestRecordId;
    public int qbankId;
    public QbankEnums.TestResultHeaderCategory selectedSortByHeader;
    public boolean isSelectedHeaderInAscendingOrder;
    /**
     * Receives every failure: the offline check in each onSubscribe and anything validateResponse
     * throws, after ExceptionHandler processes it.
     */
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Each of these data-less events fires once per request that completes successfully.
     */
    public SingleLiveEvent<Void> markUserRatingRxSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> nclexSimScoreRxSuccessEvent = new SingleLiveEvent<>();
    /**
     * Fired by both getTestRecordDetailsRx and getExamDetailsRx on completion, so an observer must
     * check testRecordDetails or examDetails to know which was loaded.
     */
    public SingleLiveEvent<Void> getTestRecordDetailSuccessEvent = new SingleLiveEvent<>();
    /**
     * Carries {testId, testRecordId}, taken from getExamRx's arguments, once the exam has been
     * parsed.
     */
    public SingleLiveEvent<int[]> getExamSuccessfulEvent = new SingleLiveEvent<>();
    /**
     * Carries the testRecordId argument that was passed to getTestRx.
     */
    public SingleLiveEvent<Integer> getTestSuccessfulEvent = new SingleLiveEvent<>();

    /**
     * Changed only by getTestRecordDetailsRx: true on completion, false when offline or on error.
     */
    public ObservableBoolean showViews = new ObservableBoolean(false);
    /**
     * Chooses between getExamRx and getTestRx in setGoToLaunchTestEvent.
     */
    public boolean isCpaExamSim;
    public boolean isCategoryAllowed=false;

    /**
     * Creates only the two repositories that initializeApiService later configures; the simulation
     * and feedback repositories are created by init.
     */
    public ReviewTestViewmodel(Application application) {
        super(application);
        context = application.getApplicationContext();
        this.reviewTestRepository = new ReviewTestRepository();
        this.getTestRepository = new GetTestRepository();
    }

    /**
     * Must run before markUserRatingStatusRx, getTestRecordDetailsRx, getExamDetailsRx or a
     * launch, since those all go through these two repositories.
     */
    public void initializeApiService(ApiService apiService) {
        this.reviewTestRepository.initializeApiService(apiService);
        this.getTestRepository.initializeApiService(apiService);
    }

    /**
     * Must run before getNclexSimScoresRx or createTicketRx, because until then simRepository and
     * feedbackRepository are null; calling it again replaces both.
     */
    public void init(ApiService apiService) {
        simRepository = new SimRepository(apiService);
        this.feedbackRepository = new FeedbackRepository(apiService);
    }

    /**
     * Requests simulation performance for nclexBlockId, qbankId and formId, so those fields must
     * be set first; nclexSimScoreRxSuccessEvent fires only after the stream completes.
     */
    public void getNclexSimScoresRx() {
        loading.set(true);
        simRepository.getSimExamScore(nclexBlockId, qbankId, formId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimPerformance>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored first so the offline branch below can cancel this very
                        // subscription.
                        disposable = d;
                        // The check runs before the request is sent. Disposing here cancels the
                        // upstream, so no onNext, onError or onComplete follows, which is why
                        // loading is cleared by hand.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException customException = ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver"));
                            exception.setValue((customException));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(SimPerformance simPerformance) {
                        // Bound views see the score now, before onComplete fires the success
                        // event.
                        nclexSimPerformance.set(simPerformance);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            // Only an exception thrown by validateResponse reaches the exception
                            // event; if it returns without throwing, this error is not published
                            // anywhere.
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.postValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        nclexSimScoreRxSuccessEvent.call();
                    }
                });
    }

    /**
     * Sends the repository's markUserRatingAsShown completable; markUserRatingRxSuccessEvent fires
     * only after it completes, so a failure leaves observers with just the exception event.
     */
    public void markUserRatingStatusRx() {
        loading.set(true);
        this.reviewTestRepository.markUserRatingAsShown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException customException = ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver"));
                            exception.setValue((customException));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue((customException));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        markUserRatingRxSuccessEvent.call();
                    }
                });
    }

    /**
     * Passes every argument straight through to feedbackRepository.createTicket. Success only
     * clears loading and fires no event, so callers learn of a failure only through exception.
     */
    public void createTicketRx(int categoryId, String subject, String message, String userEmail, String firstName, String lastName, int complianceQuestion) {
        loading.set(true);
        this.feedbackRepository.createTicket(categoryId, subject, message, userEmail, firstName, lastName, complianceQuestion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException customException = ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver"));
                            exception.setValue((customException));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.postValue(customException);
                        }
                    }
                });
    }

    /**
     * Loads one test record. onNext stores and normalises it, and onComplete shows the views and
     * fires getTestRecordDetailSuccessEvent, so observers always see the normalised data.
     */
    public void getTestRecordDetailsRx(int testRecordId) {
        loading.set(true);
        this.reviewTestRepository.getTestRecordDetails(testRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TestRecordDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException customException = ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver"));
                            exception.setValue((customException));
                            loading.set(false);
                            // Unlike the other requests, going offline here also hides the review
                            // views.
                            showViews.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(TestRecordDetails testRecordDetails) {
                        // Stored before normalising because checkIfShowSystem reads this field
                        // rather than taking a parameter.
                        ReviewTestViewmodel.this.testRecordDetails = testRecordDetails;
                        checkIfShowSystem();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        showViews.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue((customException));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        // showViews becomes true only after the normalised record is in place.
                        showViews.set(true);
                        callGetTestOrExamRecordDetailSuccessEvent();
                    }
                });
    }

    /**
     * Normalises testRecordDetails in place. It resolves the test type from its id, switches
     * showSystems on when any question has a non-empty sub-division name and showCategory on when
     * any has a non-empty topic attribute, and derives each question's flags. The show flags are
     * only switched on here, never off.
     */
    private void checkIfShowSystem() {

        if (testRecordDetails != null) {
            testRecordDetails.setTestType(QbankEnums.CpaTestType.getTestType(testRecordDetails.getTestTypeId()));

            if (testRecordDetails.getQuestionList() != null) {
                for (int i = 0; i < testRecordDetails.getQuestionList().size(); i++) {
                    Question question = testRecordDetails.getQuestionList().get(i);

                    if (question != null) {
                        // Example: with three questions whose sub-division names are empty, "X"
                        // and empty, showSystems turns true at the second question and this check
                        // is skipped for the third.
                        if (!testRecordDetails.isShowSystems() && !CommonUtils.isNullOrEmpty(question.getSubDivisionName())) {
                            testRecordDetails.setShowSystems(true);
                        }

                        if(!testRecordDetails.isShowCategory() && !CommonUtils.isNullOrEmpty(question.getTopicAttribute())){
                            testRecordDetails.setShowCategory(true);
                        }

                        // Each question's four boolean flags come from the matching raw value
                        // through CommonUtils.isBooleanNum.
                        question.setCorrect(CommonUtils.isBooleanNum(question.getIsCorrect()));
                        question.setIncorrect(CommonUtils.isBooleanNum(question.getIsIncorrect()));
                        question.setOmitted(CommonUtils.isBooleanNum(question.getIsOmitted()));
                        question.setMark(CommonUtils.isBooleanNum(question.getIsMarked()));
                    }
                }
            }
        }
    }

    /**
     * Loads a whole exam. Its blocks are normalised in onNext, and on completion it fires
     * getTestRecordDetailSuccessEvent, the same event a single record uses.
     */
    public void getExamDetailsRx(int examId) {
        loading.set(true);
        this.reviewTestRepository.getExamDetails(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExamDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException customException = ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver"));
                            exception.setValue((customException));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(ExamDetails examDetails) {
                        ReviewTestViewmodel.this.examDetails = examDetails;
                        updateExamDetailsMap();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue((customException));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        callGetTestOrExamRecordDetailSuccessEvent();
                    }
                });
    }

    /**
     * For each non-null block record it resolves the test type, switches showSystems on from
     * question sub-division names and sets the question flags. It then indexes the record by block
     * id and adds its question count to the exam total. Unlike checkIfShowSystem, it never sets
     * showCategory.
     */
    private void updateExamDetailsMap() {
        // LinkedHashMap keeps blocks in list order; a repeated block id replaces the earlier
        // record but keeps the first key position.
        Map<Integer, TestRecordDetails> testRecordDetailsMap = new LinkedHashMap<>();

        if (examDetails != null && examDetails.getTestRecordDetailsList() != null) {

            for (int i = 0; i < examDetails.getTestRecordDetailsList().size(); i++) {

                TestRecordDetails testRecordDetails = examDetails.getTestRecordDetailsList().get(i);

                if (testRecordDetails != null) {
                    testRecordDetails.setTestType(QbankEnums.CpaTestType.getTestType(testRecordDetails.getTestTypeId()));
                    for (int j = 0; j < testRecordDetails.getQuestionList().size(); j++) {
                        Question question = testRecordDetails.getQuestionList().get(j);

                        if (question != null) {
                            if (!testRecordDetails.isShowSystems() && !CommonUtils.isNullOrEmpty(question.getSubDivisionName())) {
                                testRecordDetails.setShowSystems(true);
                            }

                            question.setCorrect(CommonUtils.isBooleanNum(question.getIsCorrect()));
                            question.setIncorrect(CommonUtils.isBooleanNum(question.getIsIncorrect()));
                            question.setOmitted(CommonUtils.isBooleanNum(question.getIsOmitted()));
                            question.setMark(CommonUtils.isBooleanNum(question.getIsMarked()));
                        }
                    }

                    // Blocks with a block id of zero or less stay out of the map, yet their
                    // questions still count toward the total below.
                    if (testRecordDetails != null && testRecordDetails.getBlockId() > 0) {
                        testRecordDetailsMap.put(testRecordDetails.getBlockId(), testRecordDetails);
                    }
                    // Adds to the total the exam already carries rather than resetting it.
                    // Example: a starting total of 0 and blocks of 20 and 25 questions give 45,
                    // and running the method again on the same object gives 90.
                    examDetails.setTotalQuestionsCount(examDetails.getTotalQuestionsCount() + testRecordDetails.getQuestionList().size());
                }
            }
            // The exam's map is replaced only when a list is present; with no list, the existing
            // map is left untouched.
            examDetails.setTestRecordDetailsListMap(testRecordDetailsMap);
        }
    }

    /**
     * Public, so other callers can fire the detail-loaded event without a new request.
     */
    public void callGetTestOrExamRecordDetailSuccessEvent() {
        getTestRecordDetailSuccessEvent.call();
    }

    /**
     * Fetches a test with the given allotted-time type, qbankId and formId, and turns it into
     * generatedTest through GetTestUtil.getTest. On completion it publishes testRecordId on
     * getTestSuccessfulEvent. homeGroup and taporPause reach only GetTestUtil.
     */
    private void getTestRx(int testId, int testRecordId, QbankEnums.TopLevelProduct topLevelProduct, boolean homeGroup, boolean taporPause, QbankEnums.TestAllotedTimeType testAllotedTimeType) {
        loading.set(true);

        try {
            this.getTestRepository.getTest(testId, testAllotedTimeType, qbankId, formId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GeneratedTest>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            if (!CommonUtils.isNetworkAvailable(context)) {
                                CustomException customException = ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver"));
                                exception.setValue((customException));
                                loading.set(false);
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onNext(GeneratedTest test) {

                            try {
                                generatedTest = GetTestUtil.getTest(test, topLevelProduct, homeGroup, taporPause);
                            } catch (Exception e) {
                                // Handle exception
                                onError(e);
                                // The direct onError call publishes the parse failure. Disposing
                                // then cancels the stream, so onComplete does not follow and no
                                // success event is fired for a test that could not be parsed.
                                if (disposable != null) {
                                    disposable.dispose(); // Dispose the disposable to stop the chain
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loading.set(false);
                            try {
                                validateResponse(e);
                            } catch (Exception ex) {
                                CustomException customException = ExceptionHandler.handleException(ex);
                                exception.setValue((customException));
                            }
                        }

                        @Override
                        public void onComplete() {
                            loading.set(false);
                            getTestSuccessfulEvent.setValue(testRecordId);

                        }
                    });
        } catch (Exception ex) {
            // Catches only exceptions thrown while the chain is built or subscribed; these are
            // printed to standard output and not published on exception.
            System.out.print(ex.getMessage());
        }
    }

    /**
     * Same flow as getTestRx for an exam: fetched by examId and parsed by GetTestUtil.parseExam
     * into generateExams. testId and testRecordId are never sent to the server; they only ride
     * along to getExamSuccessfulEvent.
     */
    private void getExamRx(int testId, int testRecordId, int examId, QbankEnums.TopLevelProduct topLevelProduct, boolean homeGroup, boolean taporPause) {
        loading.set(true);
        this.getTestRepository.getExam(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GenerateExam>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException customException = ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver"));
                            exception.setValue((customException));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(GenerateExam exam) {
                        try {
                            generateExams = GetTestUtil.parseExam(exam, topLevelProduct, homeGroup, taporPause);
                        } catch (Exception e) {
                            // Handle the exception
                            onError(e);
                            // As in getTestRx, disposing after the manual onError stops the chain,
                            // so no success event follows a parse failure.
                            if (disposable != null) {
                                disposable.dispose(); // Dispose the disposable to stop the chain
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);

                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(e);
                            exception.setValue((customException));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        // Observers receive testId at index 0 and testRecordId at index 1.
                        getExamSuccessfulEvent.setValue(new int[]{testId, testRecordId});
                    }
                });
    }


    /**
     * Picks the request by isCpaExamSim. An exam sim loads the exam whose id is
     * parentTestRecordId. Otherwise it loads the test whose id is parentTestRecordId with the
     * standard time type, and testId is passed as the record id that the success event carries.
     * Both branches pass true for taporPause.
     */
    public void setGoToLaunchTestEvent(int testId, int testRecordId, QbankEnums.TopLevelProduct topLevelProduct, boolean homeGroup) {
        if (isCpaExamSim) {
            getExamRx(testId, testRecordId, parentTestRecordId, topLevelProduct, homeGroup, true);
        } else {
            getTestRx(parentTestRecordId, testId, topLevelProduct, homeGroup, true, QbankEnums.TestAllotedTimeType.STANDARD);
        }
    }

    /**
     * Resets the loaded test and exam data and the tab position; sort and narrow-by state survive,
     * and clearTestResultsData clears those too.
     */
    public void clearData() {
        generatedTest = null;
        generateExams = null;
        selectedTabPosition = 0;
        testRecordDetails = null;
        examDetails = null;
    }

    public void clearTestResultsData() {
        clearData();
        selectedSortByHeader = null;
        isSelectedHeaderInAscendingOrder = false;
        userSelectedNarrowByMap = null;
        tempSelectedNarrowByMap = null;
        // After this the header map is null; setTestResultHeaderMap recreates it, so call that
        // before updateHeaderCategoryMapValue, which reads the map directly.
        testResultHeaderMap = null;
    }

    /**
     * Handles a header tap. When isCategoryChanged is true and the header is in the map, it
     * rebuilds the map so only that header carries the given order, then sorts by the order the
     * map holds for that header. With isCategoryChanged false, isHeaderInAscendingOrder is ignored
     * and the stored order is reused.
     */
    public void updateHeaderCategoryMapValue(int headerCategoryId, boolean isCategoryChanged, boolean isHeaderInAscendingOrder) {
        if (isCategoryChanged) {
            QbankEnums.TestResultHeaderCategory testResultHeaderCategory = QbankEnums.TestResultHeaderCategory.getHeaderCategory(headerCategoryId);

            // A header id absent from the map, such as SYSTEM while showSystems is off, leaves the
            // map unchanged; the lookup below then yields null and applySorting does nothing.
            if (testResultHeaderCategory != null && testResultHeaderMap.containsKey(testResultHeaderCategory)) {
                testResultHeaderMap.clear();
                setTestResultHeaderMap(testResultHeaderCategory, isHeaderInAscendingOrder);
            }
        }
        applySorting(headerCategoryId, testResultHeaderMap.get(QbankEnums.TestResultHeaderCategory.getHeaderCategory(headerCategoryId)));
    }

    // this method creates a map of headers of by default following order: MQ, Correct, Time, Subject, System, category,Topic
    // System Header will appear if showSystem flag is true.

    // value means true for ascending otherwise descending order
    public LinkedHashMap<QbankEnums.TestResultHeaderCategory, Boolean> testResultHeaderMap = new LinkedHashMap<>();

    /**
     * Rebuilds the map in display order MQ, CORRECT, TIME, SUBJECT, optional SYSTEM, optional
     * CATEGORY, TOPIC, all false, then stores isAscendingOrder for the selected header if present.
     * Example: showSystems false, showCategory true, TIME ascending gives MQ false, CORRECT false,
     * TIME true, SUBJECT false, CATEGORY false, TOPIC false.
     */
    public void setTestResultHeaderMap(QbankEnums.TestResultHeaderCategory selectedHeaderCategory, boolean isAscendingOrder) {

        // Clearing reuses the same map object, so any held reference sees the new contents; a new
        // map is created only after clearTestResultsData has nulled it.
        if (testResultHeaderMap != null) {
            testResultHeaderMap.clear();
        } else {
            testResultHeaderMap = new LinkedHashMap<>();
        }

        testResultHeaderMap.put(QbankEnums.TestResultHeaderCategory.MQ, false);
        testResultHeaderMap.put(QbankEnums.TestResultHeaderCategory.CORRECT, false);
        testResultHeaderMap.put(QbankEnums.TestResultHeaderCategory.TIME, false);
        testResultHeaderMap.put(QbankEnums.TestResultHeaderCategory.SUBJECT, false);

        // SYSTEM and CATEGORY depend on flags set when the record was loaded, so this must run
        // after testRecordDetails is in place; with no record, both are left out.
        if (testRecordDetails != null && testRecordDetails.isShowSystems()) {
            testResultHeaderMap.put(QbankEnums.TestResultHeaderCategory.SYSTEM, false);
        }

        if(testRecordDetails != null && testRecordDetails.isShowCategory()){
            testResultHeaderMap.put(QbankEnums.TestResultHeaderCategory.CATEGORY, false);
        }

        testResultHeaderMap.put(QbankEnums.TestResultHeaderCategory.TOPIC, false);

        // The check stops a hidden header from being appended out of order at the end; selecting a
        // hidden header leaves every value false.
        if (testResultHeaderMap.containsKey(selectedHeaderCategory)) {
            testResultHeaderMap.put(selectedHeaderCategory, isAscendingOrder);
        }
    }

    /**
     * Sorts filteredQuestionList in place with the comparator pair matching the header id: the
     * plain comparator for true, the Descending one for false. A null order means the header was
     * not in the map, so nothing is sorted; an id matching no header also leaves the list as it
     * is.
     */
    private void applySorting(int headerCategoryId, Boolean orderType) {

        if (orderType == null) {
            return;
        }

        if (headerCategoryId == QbankEnums.TestResultHeaderCategory.MQ.getHeaderCategoryId()) {
            if (orderType) {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.QuestionSequenceComparator());
            } else {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.QuestionSequenceComparatorDescending());
            }
        } else if (headerCategoryId == QbankEnums.TestResultHeaderCategory.CORRECT.getHeaderCategoryId()) {
            if (orderType) {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.CorrectaAvgComparator());
            } else {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.CorrectaAvgComparatorDescending());
            }
        } else if (headerCategoryId == QbankEnums.TestResultHeaderCategory.TIME.getHeaderCategoryId()) {
            if (orderType) {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.TimeSpentComparator());
            } else {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.TimeSpentComparatorDescending());
            }
        } else if (headerCategoryId == QbankEnums.TestResultHeaderCategory.SUBJECT.getHeaderCategoryId()) {
            if (orderType) {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.MainDivisionComparator());
            } else {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.MainDivisionComparatorDescending());
            }
        } else if (headerCategoryId == QbankEnums.TestResultHeaderCategory.SYSTEM.getHeaderCategoryId()) {
            if (orderType) {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.SubDivisionComparator());
            } else {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.SubDivisionComparatorDescending());
            }
        }else if (headerCategoryId == QbankEnums.TestResultHeaderCategory.CATEGORY.getHeaderCategoryId()) {
            if (orderType) {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.CategoryComparator());
            } else {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.CategoryComparatorDescending());
            }
        } else if (headerCategoryId == QbankEnums.TestResultHeaderCategory.TOPIC.getHeaderCategoryId()) {
            if (orderType) {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.TitleComparator());
            } else {
                Collections.sort(filteredQuestionList, new ReviewSortByComparators.TitleComparatorDescending());
            }
        }
    }

    /**
     * Returns true for a null or empty map. An entry whose narrow-by id equals the ALL mode id is
     * skipped, and any other unchecked option makes the result false. Example: ALL unchecked with
     * two checked options gives true; one unchecked option gives false.
     */
    public boolean isAllNarrowByOptionsSelected(Map<QbankEnums.QuestionMode, NarrowBy> questionModeNarrowByMap) {

        if(questionModeNarrowByMap!=null){

            for (Map.Entry<QbankEnums.QuestionMode, NarrowBy> entry : questionModeNarrowByMap.entrySet()) {

                NarrowBy narrowBy = entry.getValue();

                // The test compares the value's own narrow-by id with ALL's question mode id, not
                // the map key.
                if (narrowBy.getNarrowById() != QbankEnums.QuestionMode.ALL.getQuestionModeId() && !narrowBy.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }
}
