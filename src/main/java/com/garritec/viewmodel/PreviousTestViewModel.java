/*
 * Loads a user's previous tests and exams for a question bank, groups them by section id, and
 * exposes them, along with loading and error state, through data-binding observables and
 * single-shot events. Each public Rx method sets loading, runs a repository call on the io
 * scheduler and handles the results on the main thread. It then either fires a success event or
 * turns the failure into a CustomException on exception. Test records and exam records are merged
 * into the shared allTestRecordMap, and once either list has been fetched successfully, later
 * calls skip it because of the fetchTestRecords and fetchExams flags. The single disposable field
 * holds whichever subscription started most recently.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.TestRecord;
import com.garritec.bean.TestRecordsResult;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.DivisionRepository;
import com.garritec.repositories.GetTestRepository;
import com.garritec.repositories.PreviousTestRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.GetTestUtil;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviousTestViewModel extends BaseViewModel {
    private PreviousTestRepository previousTestRepository;
    private GetTestRepository getTestRepository;
    private DivisionRepository divisionRepository;
    /**
     * True while a request is running; each request sets it at the start, and the callbacks that
     * end a request (the offline check, onError, onComplete) clear it.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Receives the ExceptionHandler-processed error from any request in this class, including the
     * offline check done at subscription time.
     */
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public SingleLiveEvent<String> editTestNameSuccessfulEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getRecordSuccessfulEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> getTestSuccessfulEvent = new SingleLiveEvent<>();
    public ObservableField<TestRecord> testRecord = new ObservableField<>();
    public SingleLiveEvent<Void> getExamSuccessfulEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getDivisionNamesSuccessfulevent = new SingleLiveEvent<>();
    public boolean isSim;
    public GenerateExam generateExams;
    public Map<String, Boolean> questionModeMap = new LinkedHashMap<>();
    /**
     * Maps a section id to that section's records, merged from getTestRecordsResultRx and
     * getExamsRx; it stays null until the first onNext of either call creates it.
     */
    public Map<Integer, List<TestRecord>> allTestRecordMap;
    public ObservableList<TestRecord> allTestRecordList = new ObservableArrayList<>();
    public ObservableBoolean isSearchApplied = new ObservableBoolean();
    public ObservableInt numOfTest = new ObservableInt();
    public String searchQuery;
    public ObservableBoolean isFilterApplied = new ObservableBoolean(false);
    public ObservableList<TestRecord> filteredTestRecordList;
    public int selectedPosition = -1;
    public boolean showSystems = false;
    public int[] sortBySelectedPositions;
    private Context context;
    /**
     * Shared by every request; each onSubscribe overwrites it, so only the most recent
     * subscription is kept here.
     */
    private Disposable disposable;
    /**
     * Cleared only when getTestRecordsResultRx completes, after which later calls return at once;
     * an error leaves it true so the fetch can be tried again.
     */
    private boolean fetchTestRecords = true;
    /**
     * The same once-only guard for getExamsRx.
     */
    private boolean fetchExams = true;
    public DivisionNamesList divisionNamesList;
    public GeneratedTest generatedTest;

    public PreviousTestViewModel(Application application) {
        super(application);
        // The application context is kept for the connectivity checks instead of any screen-scoped
        // context.
        this.context = application.getApplicationContext();
        previousTestRepository = new PreviousTestRepository();
        getTestRepository = new GetTestRepository();
        divisionRepository = new DivisionRepository();
    }

    /**
     * Hands the same ApiService to all three repositories the Rx methods call.
     */
    public void initializeApiService(ApiService sapi) {
        previousTestRepository.initializeApiService(sapi);
        getTestRepository.initializeApiService(sapi);
        divisionRepository.initializeApiService(sapi);
    }

    /**
     * Renames one test record on the server; on completion it publishes the new name through
     * editTestNameSuccessfulEvent and does not reload the record list.
     */
    public void updateTestNameRx(final int testRecordId, final String testName) {
        loading.set(true);
        previousTestRepository.updateTestName(testRecordId,testName).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;

                        // Connectivity is checked as soon as the request is subscribed; disposing
                        // stops any later callback, so loading and the error have to be set here
                        // directly.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            CustomException customException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                            CustomException applicationException = ExceptionHandler.handleException(customException);
                            exception.setValue(applicationException);
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            // The raw error goes to validateResponse first; any Exception it
                            // throws is run through ExceptionHandler and published on exception.
                            validateResponse(e);
                        } catch (Exception CustomException) {
                            CustomException applicationException = ExceptionHandler.handleException(CustomException);
                            exception.setValue(applicationException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        editTestNameSuccessfulEvent.setValue(testName);

                    }
                });
    }

    /**
     * Fetches the test records for one qbank and test type, reshapes them by section in
     * getTestRecordResultFromList and merges them into allTestRecordMap; completion clears
     * fetchTestRecords and fires getRecordSuccessfulEvent.
     */
    public void getTestRecordsResultRx(int qbankId, int testTypeId) {
        if (fetchTestRecords) {
            loading.set(true);
            try {
                previousTestRepository.getTestRecordsResult(qbankId, testTypeId).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<List<TestRecord>>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                                if (!CommonUtils.isNetworkAvailable(context)) {
                                    CustomException customException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                                    CustomException applicationException = ExceptionHandler.handleException(customException);
                                    exception.setValue(applicationException);
                                    loading.set(false);
                                    disposable.dispose();
                                }
                            }

                            @Override
                            public void onNext(List<TestRecord> testRecords) {
                                // Created lazily, so this call and getExamsRx can fill the same
                                // map in whichever order they finish.
                                if (allTestRecordMap == null)
                                    allTestRecordMap = new LinkedHashMap<>();
                                try {
                                    TestRecordsResult testRecordsResult = getTestRecordResultFromList(testRecords);
                                    if (testRecordsResult != null) {
                                        // putAll replaces the list of any section id already in
                                        // the map, so a section id that a later response repeats
                                        // overwrites the earlier list instead of appending to it.
                                        allTestRecordMap.putAll(testRecordsResult.getTestRecordMap());
                                    }
                                } catch (Exception ex) {
                                    // An empty list or an unparsable question mode lands here; the
                                    // error is sent to onError by hand and the subscription
                                    // disposed to stop further delivery to this observer.
                                    ex.printStackTrace();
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
                                    validateResponse(e);
                                } catch (Exception CustomException) {
                                    CustomException applicationException = ExceptionHandler.handleException(CustomException);
                                    exception.setValue(applicationException);
                                }
                            }

                            @Override
                            public void onComplete() {
                                loading.set(false);
                                // Set only after success, so later calls skip the request and
                                // reuse allTestRecordMap.
                                fetchTestRecords = false;
                                getRecordSuccessfulEvent.call();
                            }
                        });
            } catch (Exception ex) {
                // Only exceptions raised while building or subscribing to the chain reach this
                // catch; request failures arrive in onError.
                System.out.print(ex.getMessage());
            }
        }
    }

    /**
     * Annotates each record in place and buckets it by section id, and the LinkedHashMap keeps the
     * order in which sections first appear. An empty list counts as an error rather than an empty
     * result, so the user gets the 'CREATE TEST' prompt through the exception event.
     */
    private TestRecordsResult getTestRecordResultFromList(List<TestRecord> testRecordsList) throws Exception {
        if (testRecordsList.size() > 0) {
            TestRecordsResult testRecordsResult = new TestRecordsResult();
            Map<Integer, List<TestRecord>> testRecordMap = new LinkedHashMap<>();
            for (int i = 0; i < testRecordsList.size(); i++) {
                TestRecord current = testRecordsList.get(i);
                current.setTestModeEnum(CommonUtils.getTestMode(current.getTestModeId()));
                if (!CommonUtils.isNullOrEmpty(current.getQuestionModes())) {
                    // A one-character mode string is parsed as a single QuestionMode id and
                    // replaced by that mode's description; any longer string is shown as
                    // "Multiple". A non-digit single character makes parseInt throw, which fails
                    // the whole list.
                    if (current.getQuestionModes().length() == 1)
                        current.setQuestionModeString(QbankEnums.QuestionMode.getByQuestionModeId(Integer.parseInt(current.getQuestionModes())).getQuestionModeDesc());
                    else
                        current.setQuestionModeString("Multiple");
                }
                // Records that come without a section id from the service are filed under section
                // 0.
                if (current.getSectionIdFromService() != null)
                    current.setSectionIdVal(current.getSectionIdFromService());//section id value
                else
                    current.setSectionIdVal(0);
                // Serial numbers count down from the list size: with three records, indexes 0, 1
                // and 2 get 3, 2 and 1, so the first record in the response has the highest
                // number.
                current.setTestSLNo(testRecordsList.size() - i);

                // The bucket for a section id is created the first time that id appears.
                if (testRecordMap.get(current.getSectionIdVal()) == null) {
                    testRecordMap.put(current.getSectionIdVal(), new ArrayList<TestRecord>());
                }
                testRecordMap.get(current.getSectionIdVal()).add(current);
            }
            testRecordsResult.setTestRecordMap(testRecordMap);
            return testRecordsResult;
        } else {
            // Thrown, not returned, so onNext hands it to onError, the user sees this message and
            // getRecordSuccessfulEvent does not fire.
            throw new CustomException("Press 'CREATE TEST' to generate a new test.", "No Test Records Found");
        }
    }

    /**
     * Same flow as getTestRecordsResultRx, but for exam records: guarded by fetchExams, merged
     * into the same allTestRecordMap and reported through the same getRecordSuccessfulEvent.
     */
    public void getExamsRx() {
        if (fetchExams) {
            loading.set(true);
            try {
                previousTestRepository.getExams().
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<List<TestRecord>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                                if (!CommonUtils.isNetworkAvailable(context)) {
                                    CustomException customException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                                    CustomException applicationException = ExceptionHandler.handleException(customException);
                                    exception.setValue(applicationException);
                                    loading.set(false);
                                    disposable.dispose();
                                }
                            }

                            @Override
                            public void onNext(List<TestRecord> testRecords) {
                                // Same lazy creation as for test records, so both kinds of record
                                // end up in one map.
                                if (CommonUtils.isNull(allTestRecordMap))
                                    allTestRecordMap = new LinkedHashMap<>();
                                try {
                                    TestRecordsResult testRecordsResult = getExamRecordResultFromList(testRecords);
                                    if (testRecordsResult != null)
                                        allTestRecordMap.putAll(testRecordsResult.getTestRecordMap());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
                                    validateResponse(e);
                                } catch (Exception CustomException) {
                                    CustomException applicationException = ExceptionHandler.handleException(CustomException);
                                    exception.setValue(applicationException);
                                }
                            }

                            @Override
                            public void onComplete() {
                                loading.set(false);
                                // Reached only on success; after an error fetchExams stays true
                                // and the next call fetches again.
                                fetchExams = false;
                                getRecordSuccessfulEvent.call();
                            }
                        });
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
            }
        }
    }

    /**
     * Puts every exam record under one key, the Exam_Sim test type id, instead of a per-record
     * section id, numbers the records with the same countdown and copies score into percentile. An
     * empty list raises the 'START EXAM' message.
     */
    private TestRecordsResult getExamRecordResultFromList(List<TestRecord> testRecordsList) throws Exception {
        if (testRecordsList.size() > 0) {
            TestRecordsResult testRecordsResult = new TestRecordsResult();
            final int EXAM_TYPE_ID = (QbankEnums.TestTypes.Exam_Sim.getTestTypeId());
            Map<Integer, List<TestRecord>> testRecordMap = new LinkedHashMap<>();
            for (int i = 0; i < testRecordsList.size(); i++) {
                TestRecord current = testRecordsList.get(i);
                // Using the exam test type id as the key keeps exams in their own bucket beside
                // the section buckets of ordinary tests; if a section id equals that value,
                // whichever fetch merges last replaces the other's list.
                current.setSectionIdVal(EXAM_TYPE_ID);//section id value
                current.setTestSLNo(testRecordsList.size() - i);
                current.setPercentile(current.getScore());
                if (testRecordMap.get(current.getSectionIdVal()) == null) {
                    testRecordMap.put(current.getSectionIdVal(), new ArrayList<TestRecord>());
                }
                testRecordMap.get(current.getSectionIdVal()).add(current);
            }
            testRecordsResult.setTestRecordMap(testRecordMap);
            return testRecordsResult;
        } else {
            throw new CustomException("Press 'START EXAM' to generate a new exam.", "No Exam Records Found");
        }
    }

    /**
     * Loads one test record with the given time type, question count and minutes, then converts it
     * with GetTestUtil.getTest using product, isLand and isView and stores the result in
     * generatedTest.
     */
    public void getTestRx(int testRecordId, QbankEnums.TopLevelProduct product, boolean isLand, boolean isView, QbankEnums.TestAllotedTimeType allotedTimeType, int questionCount, int allotedMinutes) {
        loading.set(true);
        getTestRepository.getTest(testRecordId, allotedTimeType, questionCount, allotedMinutes).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GeneratedTest>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

                if (!CommonUtils.isNetworkAvailable(context)) {
                    CustomException customException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                    CustomException applicationException = ExceptionHandler.handleException(customException);
                    exception.setValue(applicationException);
                    loading.set(false);
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(GeneratedTest result) {
                try {
                    // generatedTest is assigned before onComplete runs, so observers of
                    // getTestSuccessfulEvent can read it; the event carries the isView flag passed
                    // to this call.
                    generatedTest = GetTestUtil.getTest(result, product, isLand, isView);
                } catch (Exception ex) {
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
                    validateResponse(e);
                } catch (Exception CustomException) {
                    CustomException applicationException = ExceptionHandler.handleException(CustomException);
                    exception.setValue(applicationException);
                }
            }

            @Override
            public void onComplete() {
                loading.set(false);
                getTestSuccessfulEvent.setValue(isView);
            }
        });
    }


    /**
     * Same pattern as getTestRx for an exam: the result is parsed by GetTestUtil.parseExam into
     * generateExams, and getExamSuccessfulEvent carries no value, so observers read generateExams.
     */
    public void getExamRx(int testRecordId, QbankEnums.TopLevelProduct product, boolean isLand, boolean isView) {
        loading.set(true);
        getTestRepository.getExam(testRecordId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GenerateExam>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

                if (!CommonUtils.isNetworkAvailable(context)) {
                    CustomException customException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                    CustomException applicationException = ExceptionHandler.handleException(customException);
                    exception.setValue(applicationException);
                    loading.set(false);
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(GenerateExam result) {
                try {
                    generateExams = GetTestUtil.parseExam(result, product, isLand, isView);
                } catch (Exception ex) {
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
                    validateResponse(e);
                } catch (Exception CustomException) {
                    CustomException applicationException = ExceptionHandler.handleException(CustomException);
                    exception.setValue(applicationException);
                }
            }

            @Override
            public void onComplete() {
                loading.set(false);

                getExamSuccessfulEvent.call();

            }
        });
    }


    /**
     * For USMLE the division names are requested with qbankId, testTypeId and isSubscribe; any
     * other product uses getDivisionNames, which ignores those three arguments. The result is kept
     * in divisionNamesList and given to RetrofitUtil.updateDivisionNameMaps before
     * getDivisionNamesSuccessfulevent fires.
     */
    public void getDivisionNamesFromServerRx(QbankEnums.TopLevelProduct product, int qbankId, int testTypeId, Boolean isSubscribe) {

        loading.set(true);
        try {
            Observable<DivisionNamesList> singleDivisionName;
            if (product == QbankEnums.TopLevelProduct.USMLE) {
                singleDivisionName = divisionRepository.getUSMLEDivisionNamesList(qbankId, testTypeId,isSubscribe);
            } else {
                singleDivisionName = divisionRepository.getDivisionNames();
            }

            singleDivisionName
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DivisionNamesList>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Unlike the other requests there is no connectivity check here, so a
                            // failed request is reported only through onError.
                            disposable = d;
                        }

                        @Override
                        public void onNext(DivisionNamesList result) {
                            // Assigned before the map update, so divisionNamesList holds the new
                            // result even if updateDivisionNameMaps throws.
                            divisionNamesList = result;
                            try {
                                RetrofitUtil.updateDivisionNameMaps(divisionNamesList);
                            } catch (Exception ex) {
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
                                validateResponse(e);
                            } catch (Exception CustomException) {
                                CustomException applicationException = ExceptionHandler.handleException(CustomException);
                                exception.setValue(applicationException);
                            }
                        }

                        @Override
                        public void onComplete() {
                            loading.set(false);
                            getDivisionNamesSuccessfulevent.call();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            loading.set(false);
        }
    }

}
