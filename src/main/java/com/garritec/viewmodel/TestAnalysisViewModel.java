/*
 * Loads cumulative performance results for one test or for every block of an exam, and Sim scores,
 * then serves sorted subject and system rows and score-bar filter choices to the report screen.
 * Each fetch runs its repository call on an io thread, delivers results on the main thread, stores
 * them in cumPerformanceMap or nclexSimPerformance, and signals completion through a
 * SingleLiveEvent; missing network and errors rejected by validateResponse go to the inherited
 * exception holder. init must run before any fetch so the repositories exist. Grid queries and
 * sorting read cumPerformanceMap at selectedTab, and a header map must be filled before a header
 * click can sort. Score-bar choices are edited in an unsaved map, then copied to or restored from
 * a saved map.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;

import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.SimPerformance;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.PerformanceRepository;
import com.garritec.repositories.SimRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares isLoading, disposable, exception and validateResponse with BaseViewModel; every request
 * callback below writes to these inherited members.
 */
public class TestAnalysisViewModel extends BaseViewModel {

    /**
     * Application context, used only for the network checks in each onSubscribe.
     */
    private Context context;
    public String assessmentName;
    public CumPerformanceResult cumPerformance = new CumPerformanceResult();
    public SimPerformance nclexSimPerformance;
    public QbankEnums.TestTypes selectedTestType = null;
    public boolean isFromAssessmentScreen;
    public boolean isTablet;
    public boolean isSortingApplied;
    public boolean isShowingFilterContentListLayout;
    public boolean isFilterViewOpened;
    public boolean isDoneButtonClicked;
    public boolean isCreateTestDialogOpened;
    /**
     * formId is sent with every Sim request, so it must be set before getNclexSimScores or
     * recalculateSimScoreRX is called.
     */
    public int testId, formId;
    /**
     * Key for every cumPerformanceMap lookup; nothing in this class assigns it, so it keeps Java's
     * default 0, the slot the per-test fetch fills.
     */
    private int selectedTab;
    public boolean isSimAndNclex;
    /**
     * Column-to-flag maps for the two grids; a true value means that column is currently sorted
     * ascending. They stay empty until setSubjectHeaderMap or setSystemHeaderMap runs, and while
     * empty a header click does not sort.
     */
    public LinkedHashMap<QbankEnums.PerformanceReportHeaderCategory, Boolean> subjectHeaderMap = new LinkedHashMap<>();
    public LinkedHashMap<QbankEnums.PerformanceReportHeaderCategory, Boolean> systemHeaderMap = new LinkedHashMap<>();
    /**
     * Applied score-bar choices; only applyFilterOptions and initializeScoreBarMap write it, and
     * setScoreBarMapToPreviousSelection reads it to undo edits.
     */
    public Map<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> scoreBarDisplaySelectionMapSaved = new LinkedHashMap<>();
    /**
     * Draft score-bar choices changed by setScoreBarSet; its insertion order (Correct, Incorrect,
     * Omitted) is the order getScoreSelectionText walks.
     */
    public LinkedHashMap<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> scoreBarMapUnsaved = new LinkedHashMap<>();
    /**
     * Results keyed by 0 for a single test or by block id for an exam; null until the first result
     * arrives, and replaced wholesale on each delivery.
     */
    private SparseArray<CumPerformanceResult> cumPerformanceMap;
    public ObservableBoolean isSubjectHeaderVisible = new ObservableBoolean(false);
    public ObservableBoolean isSystemHeaderVisible = new ObservableBoolean(false);
    public ObservableBoolean isSubjectsVisible = new ObservableBoolean(false);
    public ObservableBoolean isSystemsVisible = new ObservableBoolean(false);
    public ObservableBoolean displayView = new ObservableBoolean(false);
    /**
     * Fired by both the test and exam fetches once their stream completes, so observers cannot
     * tell which path finished.
     */
    public SingleLiveEvent<Void> fetchPerformanceByTestCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> displaySystemsGridEvent = new SingleLiveEvent<>();
    /**
     * Fired by both getNclexSimScores and recalculateSimScoreRX after nclexSimPerformance is
     * replaced.
     */
    public SingleLiveEvent<Void> nclexSimPerformanceFetched = new SingleLiveEvent<>();
    public PerformanceDiv lastClickedRowPerformDivData = null;
    public QbankEnums.DivisionTypeEnums selectedDivisionType = QbankEnums.DivisionTypeEnums.SUBJECTS;
    private PerformanceRepository performanceRepository;
    private SimRepository simRepository;

    /**
     * Keeps the application context rather than any screen context, so the view model holds
     * nothing tied to a single Activity.
     */
    public TestAnalysisViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    /**
     * Must be called before fetchPerformance or either Sim method, otherwise the repository fields
     * are still null when those methods call them.
     */
    public void init(ApiService apiService) {
        performanceRepository = new PerformanceRepository(apiService);
        simRepository = new SimRepository(apiService);
    }

    /**
     * Chooses the exam path (all blocks, keyed by block id) or the single-test path (one result
     * under key 0); both share the same loading and error handling.
     */
    public void fetchPerformance(boolean isExam, int id) {

        // Set before subscribing; each callback that ends the request (network failure, onError,
        // onComplete) clears it again.
        isLoading.set(true);
        if (isExam) {
            getExamPerformance(id);
        } else {
            getPerformanceByTest(id);
        }
    }

    /**
     * Get per test mode performance
     *
     * @param testId testId
     */
    private void getPerformanceByTest(int testId) {

        // The request runs on an io thread and every callback runs on the main thread, so the
        // state writes below happen on the UI thread.
        performanceRepository.getPerformanceByTest(testId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CumPerformanceResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored in the inherited field so it can be disposed later; each new request
                // overwrites the reference from the one before it.
                disposable = d;

                //checking network connectivity
                if (!CommonUtils.isNetworkAvailable(context)) {
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                            "Unable to reach webserver")));
                    isLoading.set(false);
                    // Disposing here stops the stream, so onNext, onError and onComplete will not
                    // run; that is why isLoading is cleared in this branch as well.
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(CumPerformanceResult cumPerformanceList) {
                // A fresh map per result means any earlier exam blocks are dropped and only key 0
                // remains.
                cumPerformanceMap = new SparseArray<>();
                RetrofitUtil.parsePerformResult(cumPerformanceList);
                // Key 0 matches the default selectedTab, so the grid queries find this result.
                cumPerformanceMap.append(0, cumPerformanceList);
                // Only this per-test path updates cumPerformance; the exam path leaves it
                // unchanged.
                cumPerformance = cumPerformanceList;
            }


            @Override
            public void onError(Throwable e) {
                isLoading.set(false);
                try {
                    // If validateResponse returns normally nothing is reported; if it throws, the
                    // exception is passed through ExceptionHandler and published on the exception
                    // holder.
                    validateResponse(e);
                } catch (Exception exception) {
                    CustomException ce = ExceptionHandler.handleException(exception);
                    TestAnalysisViewModel.this.exception.setValue(ExceptionHandler.handleException(ce));
                }
            }

            @Override
            public void onComplete() {
                isLoading.set(false);
                // Set only after all results are stored, so the view is shown with data already in
                // cumPerformanceMap.
                displayView.set(true);
                fetchPerformanceByTestCompleted.call();
            }
        });

    }


    /**
     * Get exam performance
     */
    private void getExamPerformance(int examId) {

        // Same flow as the per-test request, but the response is a list with one result per exam
        // block.
        performanceRepository.getExamPerformance(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CumPerformanceResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

                //checking network connectivity
                if (!CommonUtils.isNetworkAvailable(context)) {
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                            "Unable to reach webserver")));
                    isLoading.set(false);
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(List<CumPerformanceResult> cumPerformanceList) {

                // The map is rebuilt for each delivered list; an empty list leaves it empty, and
                // every later lookup then falls back to an empty list.
                cumPerformanceMap = new SparseArray<>();
                for(CumPerformanceResult cumPerformanceResult: cumPerformanceList) {
                    RetrofitUtil.parsePerformResult(cumPerformanceResult);
                    // Each block is parsed before it is stored under its block id. append falls
                    // back to put when the key is not larger than the last one, so a repeated
                    // block id replaces the earlier entry, e.g. ids 3, 5, 3 leave two entries.
                    cumPerformanceMap.append(cumPerformanceResult.getBlockId(), cumPerformanceResult);
                }
            }


            @Override
            public void onError(Throwable e) {
                isLoading.set(false);
                try {
                    validateResponse(e);
                } catch (Exception exception) {
                    CustomException ce = ExceptionHandler.handleException(exception);
                    TestAnalysisViewModel.this.exception.setValue(ExceptionHandler.handleException(ce));
                }
            }

            @Override
            public void onComplete() {
                isLoading.set(false);
                // Unlike the per-test path, displayView is not touched here; callers react only to
                // the completion event.
                fetchPerformanceByTestCompleted.call();
            }
        });

    }


    /**
     * Get NCLEX Sim performance
     *
     * @param userTestId
     * @param blockNo
     */
    public void getNclexSimScores(int userTestId, int blockNo) {

        // Cleared by the network-failure branch, onError or onComplete, whichever ends the
        // request.
        isLoading.set(true);

        // formId comes from the field rather than a parameter, so it must be set before this call.
        simRepository.getSimExamScore(userTestId, blockNo, formId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SimPerformance>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

                //checking network connectivity
                if (!CommonUtils.isNetworkAvailable(context)) {
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                            "Unable to reach webserver")));
                    disposable.dispose();
                    isLoading.set(false);
                }
            }

            @Override
            public void onNext(SimPerformance simPerformance) {
                nclexSimPerformance = new SimPerformance();
                // The object built on the line above is discarded at once; the delivered
                // SimPerformance is what the field keeps.
                nclexSimPerformance = simPerformance;
            }


            @Override
            public void onError(Throwable e) {
                isLoading.set(false);
                try {
                    validateResponse(e);
                } catch (Exception exception) {
                    CustomException ce = ExceptionHandler.handleException(exception);
                    // Unlike the performance fetches, the handled exception is posted as is, with
                    // no second pass through ExceptionHandler.
                    TestAnalysisViewModel.this.exception.postValue(ce);
                }
            }

            @Override
            public void onComplete() {
                isLoading.set(false);
                nclexSimPerformanceFetched.call();
            }
        });

    }


    /**
     * Recalculate Sim score
     *
     * @param userTestId
     * @param blockNo
     */
    public void recalculateSimScoreRX(int userTestId, int blockNo) {
        isLoading.set(true);

        // Shares its observer logic, including the nclexSimPerformance field and the completion
        // event, with getNclexSimScores; only the repository call differs.
        simRepository.recalculateSimScore(userTestId, blockNo, formId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SimPerformance>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

                //checking network connectivity
                if (!CommonUtils.isNetworkAvailable(context)) {
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                            "Unable to reach webserver")));
                    disposable.dispose();
                    isLoading.set(false);
                }
            }

            @Override
            public void onNext(SimPerformance simPerformance) {
                nclexSimPerformance = new SimPerformance();
                nclexSimPerformance = simPerformance;
            }


            @Override
            public void onError(Throwable e) {
                isLoading.set(false);
                try {
                    validateResponse(e);
                } catch (Exception exception) {
                    CustomException ce = ExceptionHandler.handleException(exception);
                    TestAnalysisViewModel.this.exception.postValue(ce);
                }
            }

            @Override
            public void onComplete() {
                isLoading.set(false);
                // Observers of this event read nclexSimPerformance, which now holds the
                // recalculated score.
                nclexSimPerformanceFetched.call();
            }
        });
    }

    /**
     * Has no state of its own; it only fires the event so the screen can show the systems grid.
     */
    public void displaySystemsGrid() {
        displaySystemsGridEvent.call();
    }

    /**
     * @param divisionTypeEnums Subjects or systems
     */
    public List<PerformanceDiv> getDivisionSubDivisionList(QbankEnums.DivisionTypeEnums divisionTypeEnums) {
        // Reads the result at selectedTab. If there is no map yet, no entry for that key, or an
        // empty list, a new empty list is returned, so callers never get null from this method.
        if (!CommonUtils.isNull(cumPerformanceMap) && cumPerformanceMap.get(selectedTab) != null) {
            // Types are compared by numeric id. SUBJECTS maps to the result's super-division list
            // and SYSTEMS to its division list; any other type falls through to the empty list.
            if (divisionTypeEnums.getDivisionTypeId() == QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId()) {
                if (!CommonUtils.isNullOrEmpty(cumPerformanceMap.get(selectedTab).getSuperDivList())) {
                    return cumPerformanceMap.get(selectedTab).getSuperDivList();
                }
            } else if (divisionTypeEnums.getDivisionTypeId() == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
                if (!CommonUtils.isNullOrEmpty(cumPerformanceMap.get(selectedTab).getDivList())) {
                    return cumPerformanceMap.get(selectedTab).getDivList();
                }
            }
        }
        // A fresh list, so sorting or changing it has no effect on any stored result.
        return new ArrayList<>();
    }

    public List<PerformanceDiv> getSubListForSelectedCategory(QbankEnums.DivisionTypeEnums divisionTypeEnums, PerformanceDiv performanceDiv) {
        // This is the inverse of getDivisionSubDivisionList: a subject row's children come from
        // its division list and a system row's children from its super-division list. A null row
        // or another type gives an empty list.
        if (!CommonUtils.isNull(performanceDiv)) {
            if (divisionTypeEnums.getDivisionTypeId() == QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId()) {
                return performanceDiv.getDivList();
            } else if (divisionTypeEnums.getDivisionTypeId() == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
                return performanceDiv.getSuperDivList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Resets every subject column to false in display order, which marks no column as ascending;
     * it must run before header clicks can sort.
     */
    public void setSubjectHeaderMap() {
        subjectHeaderMap.clear();
        subjectHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.NAME, false);
        subjectHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.TOTAL_QUESTION, false);
        subjectHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.CORRECT, false);
        subjectHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.INCORRECT, false);
        subjectHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.OMITTED, false);
        subjectHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.ACTION, false);
    }

    public void updateSubjectHeaderCategoryMapValue(int clickedHeaderCategory, QbankEnums.DivisionTypeEnums divisionTypeEnums) {

        QbankEnums.PerformanceReportHeaderCategory reportHeaderCategory =
                QbankEnums.PerformanceReportHeaderCategory.getHeaderCategory(clickedHeaderCategory);

        // A category missing from the map, including the case where the map was never filled,
        // skips the toggle. The get below then returns null and applySorting returns without
        // sorting.
        if (subjectHeaderMap.containsKey(reportHeaderCategory)) {
            // The clicked column's old flag is read before the reset below wipes it.
            boolean isAsc = subjectHeaderMap.get(reportHeaderCategory);
            subjectHeaderMap.clear();
            setSubjectHeaderMap();

            // Inverts the clicked column, e.g. NAME false becomes true (ascending) and the next
            // click on NAME makes it false (descending). Clicking another column resets NAME to
            // false, so a newly clicked column always starts ascending.
            if (isAsc) {
                subjectHeaderMap.put(reportHeaderCategory, false);
            } else {
                subjectHeaderMap.put(reportHeaderCategory, true);
            }
        }

        // The flag just written decides the sort direction; a null flag (unknown column) makes
        // applySorting do nothing.
        applySorting(clickedHeaderCategory, subjectHeaderMap.get(QbankEnums.PerformanceReportHeaderCategory.getHeaderCategory(clickedHeaderCategory)), divisionTypeEnums);
    }

    public void setSubjectAndSystemGridVisibility() {
        // Only ever turns flags on: a grid hidden by an earlier state is shown once its list is
        // non-empty, but an empty list never hides a grid again.
        if (!CommonUtils.isNull(cumPerformanceMap) && cumPerformanceMap.get(selectedTab) != null) {
            if (!CommonUtils.isNullOrEmpty(cumPerformanceMap.get(selectedTab).getSuperDivList())) {
                isSubjectHeaderVisible.set(true);
                isSubjectsVisible.set(true);
            }
            if (!CommonUtils.isNullOrEmpty(cumPerformanceMap.get(selectedTab).getDivList())) {
                isSystemHeaderVisible.set(true);
                isSystemsVisible.set(true);
            }
        }
    }

    /**
     * Same reset as setSubjectHeaderMap, for the system grid's separate map, so each grid keeps
     * its own sort state.
     */
    public void setSystemHeaderMap() {
        systemHeaderMap.clear();
        systemHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.NAME, false);
        systemHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.TOTAL_QUESTION, false);
        systemHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.CORRECT, false);
        systemHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.INCORRECT, false);
        systemHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.OMITTED, false);
        systemHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.ACTION, false);
    }

    public void updateSystemHeaderCategoryMapValue(int clickedHeaderCategory, QbankEnums.DivisionTypeEnums divisionTypeEnums) {

        QbankEnums.PerformanceReportHeaderCategory reportHeaderCategory =
                QbankEnums.PerformanceReportHeaderCategory.getHeaderCategory(clickedHeaderCategory);

        // Same toggle as the subject version: read the old flag, reset all columns to false, then
        // store the inverse for the clicked column.
        if (systemHeaderMap.containsKey(reportHeaderCategory)) {
            boolean isAsc = systemHeaderMap.get(reportHeaderCategory);
            systemHeaderMap.clear();
            setSystemHeaderMap();

            if (isAsc) {
                systemHeaderMap.put(reportHeaderCategory, false);
            } else {
                systemHeaderMap.put(reportHeaderCategory, true);
            }
        }

        // Sorts with the system map's flag; divisionTypeEnums decides which list is reordered.
        applySorting(clickedHeaderCategory, systemHeaderMap.get(QbankEnums.PerformanceReportHeaderCategory.getHeaderCategory(clickedHeaderCategory)), divisionTypeEnums);
    }

    private void applySorting(int clickedHeaderCategory, Boolean isAsc, QbankEnums.DivisionTypeEnums divisionTypeEnums) {
        // Null means the column was not in the header map, so no sorting happens and
        // isSortingApplied stays unchanged.
        if (isAsc == null) {
            return;
        }
        // Sorting works in place on the list this returns. When there is no data it is a new empty
        // list, so the sort has no effect.
        List<PerformanceDiv> parentList = getDivisionSubDivisionList(divisionTypeEnums);
        List<PerformanceDiv> childList;
        // Set before the column checks, so it becomes true even when the column id matches none of
        // the cases below.
        isSortingApplied = true;
        // The column id picks a comparator pair, with the Desc variant used when isAsc is false.
        // Only the top-level rows follow the chosen column and direction.
        if (clickedHeaderCategory == QbankEnums.PerformanceReportHeaderCategory.NAME.getHeaderCategoryId()) {
            if (isAsc) {
                Collections.sort(parentList, new ReviewSortByComparators.DivisionNameComparator());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    // Child rows under every parent are always sorted by PerformanceDiv's natural
                    // ordering, whatever column or direction was chosen.
                    Collections.sort(childList);
                }
            } else {
                Collections.sort(parentList, new ReviewSortByComparators.DivisionNameComparatorDesc());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            }
        } else if (clickedHeaderCategory == QbankEnums.PerformanceReportHeaderCategory.TOTAL_QUESTION.getHeaderCategoryId()) {
            if (isAsc) {
                Collections.sort(parentList, new ReviewSortByComparators.TotalQuestionComparator());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            } else {
                Collections.sort(parentList, new ReviewSortByComparators.TotalQuestionComparatorDesc());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            }
        } else if (clickedHeaderCategory == QbankEnums.PerformanceReportHeaderCategory.CORRECT.getHeaderCategoryId()) {
            if (isAsc) {
                Collections.sort(parentList, new ReviewSortByComparators.CorrectCountComparator());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            } else {
                Collections.sort(parentList, new ReviewSortByComparators.CorrectCountComparatorDesc());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            }
        } else if (clickedHeaderCategory == QbankEnums.PerformanceReportHeaderCategory.INCORRECT.getHeaderCategoryId()) {
            if (isAsc) {
                Collections.sort(parentList, new ReviewSortByComparators.InCorrectCountComparator());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            } else {
                Collections.sort(parentList, new ReviewSortByComparators.InCorrectCountComparatorDesc());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            }
        } else if (clickedHeaderCategory == QbankEnums.PerformanceReportHeaderCategory.OMITTED.getHeaderCategoryId()) {
            if (isAsc) {
                Collections.sort(parentList, new ReviewSortByComparators.OmittedCountComparator());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            } else {
                Collections.sort(parentList, new ReviewSortByComparators.OmittedCountComparatorDesc());

                //inner list sorting
                for (int q = 0; q < parentList.size(); q++) {
                    childList = getSubListForSelectedCategory(divisionTypeEnums, parentList.get(q));
                    Collections.sort(childList);
                }
            }
        }
    }

    /**
     * Initialize score bar map with default values
     */
    public void initializeScoreBarMap() {
        // Default applied state: only Correct is selected. The draft map is then reset to match,
        // so the saved and unsaved choices start out equal.
        scoreBarDisplaySelectionMapSaved.clear();
        scoreBarDisplaySelectionMapSaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct, true);
        scoreBarDisplaySelectionMapSaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect, false);
        scoreBarDisplaySelectionMapSaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted, false);
        initializeScoreBarSet();
    }

    /**
     * Initialize second score bar map with default values
     */
    private void initializeScoreBarSet() {
        // Also called from initializeScoreBarMap; until one of them runs, this map is empty and
        // setScoreBarSet changes nothing.
        scoreBarMapUnsaved.clear();
        scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct, true);
        scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect, false);
        scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted, false);
    }


    /**
     * Updates only an entry that already exists in the draft map; an unknown type id or an empty
     * map leaves everything unchanged. The saved map is not touched until applyFilterOptions runs.
     */
    public void setScoreBarSet(boolean isCheckBoxSelected, int scoreBarTypeId) {
        if (scoreBarTypeId == QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct.getScoreBarTypeId()) {
            if (scoreBarMapUnsaved.containsKey(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct)) {
                scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct,
                        isCheckBoxSelected);
            }
        } else if (scoreBarTypeId == QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect.getScoreBarTypeId()) {
            if (scoreBarMapUnsaved.containsKey(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect)) {
                scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect,
                        isCheckBoxSelected);
            }
        } else if (scoreBarTypeId == QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted.getScoreBarTypeId()) {
            if (scoreBarMapUnsaved.containsKey(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted)) {
                scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted,
                        isCheckBoxSelected);
            }
        }
    }

    public String getScoreSelectionText() {
        int selectCount = 0;
        String defaultText = "No Selection";
        // Counts the selected draft entries and remembers the description of the last selected one
        // in insertion order.
        for (Map.Entry<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> entry : scoreBarMapUnsaved.entrySet()) {
            if (entry.getValue()) {
                selectCount++;
                // With exactly one selection this text is what gets returned, e.g. Omitted alone
                // gives Omitted's description followed by " Only".
                defaultText = entry.getKey().getScoreBarDescription() + " Only";
            }
        }

        // Zero selections keep "No Selection" and one keeps the single-item text. Two selections
        // give "Multiple" and all three give "All", replacing the single-item text.
        if (selectCount == 2) {
            defaultText = "Multiple";
        } else if (selectCount == 3) {
            defaultText = "All";
        }

        return defaultText;
    }

    public void applyFilterOptions() {
        // Commits the draft by copying every draft entry into the saved map; the draft is left as
        // it is for further edits.
        scoreBarDisplaySelectionMapSaved.clear();
        for (Map.Entry<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> entry : scoreBarMapUnsaved.entrySet()) {
            scoreBarDisplaySelectionMapSaved.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Set score bar map to saved value
     */
    public void setScoreBarMapToPreviousSelection() {
        // Discards draft edits by rebuilding the draft from the saved map. Matching is by
        // score-bar type id, and keys are re-inserted in the saved map's order.
        scoreBarMapUnsaved.clear();
        for (Map.Entry<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> entry : scoreBarDisplaySelectionMapSaved.entrySet()) {
            if (entry.getKey().getScoreBarTypeId() == QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct.getScoreBarTypeId()) {
                scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct, entry.getValue());
            } else if (entry.getKey().getScoreBarTypeId() == QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect.getScoreBarTypeId()) {
                scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect, entry.getValue());
            } else if (entry.getKey().getScoreBarTypeId() == QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted.getScoreBarTypeId()) {
                scoreBarMapUnsaved.put(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted, entry.getValue());
            }
        }
    }

    public PerformanceDiv searchMainDivision(QbankEnums.DivisionTypeEnums divisionType, int divisionId) {
        PerformanceDiv mainDivision;
        List<PerformanceDiv> performanceDivList = getDivisionSubDivisionList(divisionType);

        // Linear search through the current grid's top-level rows by division id; the first match
        // is returned.
        for (int i = 0; i < performanceDivList.size(); i++) {
            mainDivision = performanceDivList.get(i);
            if (mainDivision.getDivId() == divisionId) {
                return mainDivision;
            }
        }
        // Returns an empty PerformanceDiv instead of null, so callers must tell a real match apart
        // from this default object rather than testing for null.
        return new PerformanceDiv();
    }
}
