/*
 * Backs a performance report screen. It loads cumulative performance results and division names
 * through two repositories with RxJava, doing the work on the io scheduler and handling results on
 * the Android main thread. Results are cached in cumPerformanceResultMap, keyed by section id, and
 * the UI is driven through observable fields and single events. From that cache it picks the rows
 * for the selected tab and section, sorts rows and their child lists by the clicked column,
 * filters them by a search query, and compares saved and unsaved filter flags.
 * initializeFieldsAndStart must run before either fetch method, because the performance repository
 * only exists after it and the division repository gets its API service there.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garritec.R;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.Section;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.DivisionRepository;
import com.garritec.repositories.PerformanceRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Almost all state is held in public mutable fields that the UI layer reads and writes directly.
 * Each pair such as isScoreSelected/isScoreSelectedUnsaved keeps the applied filter choice next to
 * the pending one, and isFilterUpdateRequired compares the two.
 */
public class ReportsViewModel extends BaseViewModel {

    /**
     * Cleared only in onComplete of getPerformanceRx, so it stays true after a failed, empty or
     * offline first load.
     */
    public boolean isFirstTimeLoad = true;
    public boolean isUpdateClickedOnTablet;
    /**
     * Both fetch methods overwrite this in onSubscribe, so it holds whichever subscription started
     * last. getDivisionNamesRx disposes through this field, while getPerformanceRx keeps its own
     * copy of its subscription.
     */
    private Disposable disposable; //NOSONAR
    private Context context;
    public ObservableField<String> searchQuery = new ObservableField<>();
    public ObservableBoolean showSearch = new ObservableBoolean(false);
    public ObservableField<Boolean> isDisplayView = new ObservableField<>(false);
    /**
     * The section id of this value is the key used for every cumPerformanceResultMap lookup in
     * setCapsulesList, search and getPerformanceDiv.
     */
    public ObservableField<QbankEnums.Section> selectedSection = new ObservableField<>(QbankEnums.Section.ALL);
    /**
     * Errors from both fetch methods are published here. The onSubscribe paths use setValue; the
     * onError of getPerformanceRx uses postValue.
     */
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onFetchPerformanceComplete = new SingleLiveEvent<>();//NOSONAR
    public SingleLiveEvent<DivisionNamesList> onFetchDivisionNameListComplete = new SingleLiveEvent<>();
    /**
     * Filled by getPerformanceRx and never cleared here, so sections from earlier loads stay until
     * the same section id is put again. ArrayMap orders its keys by hash, which for Integer keys
     * is the value, so showPrank reads the entry with the smallest section id.
     */
    public Map<Integer, CumPerformanceResult> cumPerformanceResultMap = new ArrayMap<>();
    public ObservableBoolean isLoadingVisible = new ObservableBoolean(false);
    public int selectedReportsTypeId;
    /**
     * Selects which list getPerformanceDiv returns, how getSubListForSelectedCategory finds child
     * rows, and which columns setPerformanceReportHeaderMap builds.
     */
    public int selectedDivisionCategoryTab = QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId();
    /**
     * The rows currently shown. applySorting reorders it in place and applySearchOnDivisionList
     * replaces its contents.
     */
    public List<PerformanceDiv> divisionList = new ArrayList<>();
    /**
     * Insertion order is the column order. A value of true marks the sorted column, and the
     * boolean is passed to applySorting as the direction, where true means ascending.
     */
    public LinkedHashMap<QbankEnums.PerformanceReportHeaderCategory, Boolean> performanceReportHeaderMap = new LinkedHashMap<>();
    public Map<Integer, Section> sectionMap = new LinkedHashMap<>();
    private PerformanceRepository performanceRepository;
    private DivisionRepository divisionRepository;
    /**
     * Changed only when a clicked header is already present in performanceReportHeaderMap;
     * applySortingForSubjectSystemsCapsuleSelection uses it to re-run the last sort.
     */
    public QbankEnums.PerformanceReportHeaderCategory sortedBy = QbankEnums.PerformanceReportHeaderCategory.DEFAULT;
    public boolean isDefaultFilterSelection = true;
    public boolean isScoreSelected;
    public boolean isScoreSelectedUnsaved;
    /**
     * Applied and pending score bar choices. isFilterUpdateRequired calls equals on the pending
     * map whenever isScoreSelected is true, so that map must be set before then.
     */
    public Map<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> scoreBarDisplaySelectionMap;
    public Map<QbankEnums.ReportsScoreBarDisplaySelectionEnums, Boolean> scoreBarDisplaySelectionMapUnsaved;
    public boolean isResetClicked = false;
    public boolean isSubjectViewOn = false;
    public boolean isSubjectViewOnUnsaved = false;
    public boolean isTablet;
    public boolean isSearchAppliedAndChangedTheDivisionList;
    public boolean isSim;
    public int qbankId;
    public CreateTestCriteria createTestCriteria;
    /**
     * Tab labels, rebuilt from string resources by setCapsulesList.
     */
    public List<String> capsulesList = new ArrayList<>();
    public boolean isFilterViewOpened;
    public PerformanceDiv lastClickedRowPerformDivData = null;
    public boolean isCreateTestDialogOpened = false;
    public ObservableBoolean isWebViewVisible = new ObservableBoolean(false);
    public ObservableBoolean isShowNoData = new ObservableBoolean(false);
    public QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Cached result of the last showPrank() call.
     */
    public boolean showPrank;

    /**
     * @param application Application Class
     */
    public ReportsViewModel(Application application) {
        // The application context is kept for resources and network checks, so the view model does
        // not hold on to an activity.
        super(application);
        this.context = application.getApplicationContext();
        // Created without an API service; initializeFieldsAndStart supplies it.
        this.divisionRepository = new DivisionRepository();
    }

    // Perform dependency injection
    public void initializeFieldsAndStart(QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet,
                                         boolean isSim, int qbankId, ApiService apiService) {
        // These values feed later decisions: isSim and qbankId choose capsules, sub-lists, columns
        // and error messages, and the repositories built below are needed by both fetch methods.
        this.topLevelProduct = topLevelProduct;
        this.isTablet = isTablet;
        this.isSim = isSim;
        this.qbankId = qbankId;
        performanceRepository = new PerformanceRepository(apiService);
        divisionRepository.initializeApiService(apiService);
    }

    /**
     * Builds the tab labels. Step 1 outside simulation always gets three labels. Otherwise labels
     * appear only once results are loaded. The selected section gets Subjects and Systems when its
     * divList is non-empty, and Subjects alone when it is empty. A section id missing from the map
     * also gets Subjects and Systems. For example, a non-Step 1 bank with an empty map ends with
     * no labels.
     */
    public void setCapsulesList() {
        // Clearing first makes repeated calls replace the labels instead of appending duplicates.
        if (!CommonUtils.isNullOrEmpty(capsulesList)) {
            capsulesList.clear();
        }
        if (!isSim && qbankId == QbankEnums.QBANK_ID.STEP1.getQbankId()) {
            capsulesList.addAll(Arrays.asList(context.getResources().getString(R.string.subjects),
                    context.getResources().getString(R.string.systems), context.getResources().getString(R.string.topics)));
        } else if (!cumPerformanceResultMap.isEmpty()) {
            if (cumPerformanceResultMap.containsKey(selectedSection.get().getSectionId())) {
                if (!CommonUtils.isNullOrEmpty(cumPerformanceResultMap.get(selectedSection.get().getSectionId()).getDivList())) {
                    capsulesList.addAll(Arrays.asList(context.getResources().getString(R.string.subjects),
                            context.getResources().getString(R.string.systems)));
                } else {
                    capsulesList.add(context.getResources().getString(R.string.subjects));
                }
            } else {
                capsulesList.addAll(Arrays.asList(context.getResources().getString(R.string.subjects),
                        context.getResources().getString(R.string.systems)));
            }
        }
    }

    /**
     * Shows the loader, then subscribes to the repository call. onNext parses and caches each
     * section result, onComplete hides the loader and fires onFetchPerformanceComplete, and any
     * error ends in the exception event.
     */
    public void getPerformanceRx(QbankEnums.TopLevelProduct topLevelProduct,
                                 int qbankId, int sectionId, Boolean clearCache) {
        isLoadingVisible.set(true);
        performanceRepository.getCumulativePerformance(qbankId, sectionId, clearCache, topLevelProduct)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CumPerformanceResult>>() {
                    // A per-subscription copy, so that disposing on an empty result targets this
                    // request even if the shared disposable field has since been replaced.
                    private Disposable performanceDisposable;

                    @Override
                    public void onSubscribe(Disposable disposable1) {
                        disposable = disposable1;
                        performanceDisposable = disposable1;
                        // When there is no network, the error is published and the loader hidden
                        // at subscribe time, and the subscription is disposed. onComplete then
                        // never runs, so isDisplayView and isFirstTimeLoad stay unchanged.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(
                                    new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                            "Unable to reach webserver")));
                            isLoadingVisible.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<CumPerformanceResult> cumPerformanceResultList) {
                        // An empty list is treated as an error with code 5 and a message chosen by
                        // isSim. onError is called directly, and then the subscription is
                        // disposed. With observeOn, the disposal drops the pending completion, so
                        // the report is not marked as loaded.
                        if (cumPerformanceResultList.isEmpty()) {
                            onError(new CustomException(
                                    5, "No Test Records Found",
                                    getErrorMessageByisSim()));
                            if (performanceDisposable != null) {
                                performanceDisposable.dispose();
                            }
                        } else {
                            // Each result is parsed for the product, then stored under its section
                            // id. A duplicate id in the same list keeps the later entry.
                            for (CumPerformanceResult cumPerformanceResult : cumPerformanceResultList) {
                                RetrofitUtil.parseCumPerformanceResult(cumPerformanceResult, topLevelProduct);
                                cumPerformanceResultMap.put(cumPerformanceResult.getSectionId(), cumPerformanceResult);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        isLoadingVisible.set(false);
                        try {
                            // validateResponse comes from the base class. Only when it throws does
                            // anything reach the exception event; if it returns normally, this
                            // handler just hides the loader.
                            validateResponse(error);
                        } catch (Exception exception1) {
                            CustomException customException = ExceptionHandler.handleException(exception1);
                            // Code 5 is replaced by a fresh exception with the isSim-dependent
                            // message, so every no-records error shows the same text whatever its
                            // source. Other codes are posted as the handler mapped them.
                            if (customException.getErrorCode() == 5) {
                                exception.postValue(ExceptionHandler.handleException(
                                        new CustomException(5,
                                                "No Test Records Found", getErrorMessageByisSim())));
                            }else{
                                exception.postValue(customException);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after a non-empty list, since the empty case disposes first.
                        // It reveals the report and tells observers the cache is ready.
                        isLoadingVisible.set(false);
                        isFirstTimeLoad = false;
                        isDisplayView.set(true);
                        onFetchPerformanceComplete.call();
                    }

                    // Simulation users are told to finish all blocks; others are told how to
                    // create and submit a test.
                    private String getErrorMessageByisSim() {
                        return isSim ? "All blocks must be completed to view the performance/score report" :
                                "Press 'CREATE TEST' to generate a new test and 'End' to submit for scoring.";
                    }
                });
    }

    /**
     * USMLE loads names with the qbankId field, the given section id and the cache flag. Every
     * other product calls the argument-free variant, so sectionId and clearCache have no effect
     * there.
     */
    public void getDivisionNamesRx(QbankEnums.TopLevelProduct topLevelProduct, int sectionId,
                                   Boolean clearCache) {
        isLoadingVisible.set(true);
        Observable<DivisionNamesList> observable = null;
        if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
            observable = divisionRepository.getUSMLEDivisionNamesList(qbankId, sectionId, clearCache);
        } else {
            observable = divisionRepository.getDivisionNames();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DivisionNamesList>() {
                    @Override
                    public void onSubscribe(Disposable disposable1) {
                        // Only this shared field is kept for this request, and onNext disposes
                        // through it.
                        disposable = disposable1;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(
                                    new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                            "Unable to reach webserver")));
                            isLoadingVisible.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(DivisionNamesList divisionNames) {
                        try {
                            // Name maps are updated before the event fires, so observers see the
                            // new maps when they receive the list. A failure in either step is
                            // routed to onError and the subscription is disposed.
                            RetrofitUtil.updateDivisionNameMaps(divisionNames);
                            onFetchDivisionNameListComplete.setValue(divisionNames);
                        } catch (Exception exception) {
                            onError(exception);
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        isLoadingVisible.set(false);
                        //Force expire is handled globally here
                        try {
                            validateResponse(t);
                        } catch (Exception ex) {
                            // The exception is built from the original throwable t, not from
                            // whatever validateResponse threw.
                            CustomException customException = ExceptionHandler.handleException(t);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loader only. Delivery of the data is signalled by
                        // onFetchDivisionNameListComplete in onNext.
                        isLoadingVisible.set(false);
                    }
                });
    }

    /**
     * Maps the tab to a list of the cached result for the section: SUBJECTS gives superDivList,
     * SYSTEMS gives divList and TOPICS gives topicsList. A non-empty list is returned as the
     * cached instance itself, so sorting it changes the cache. A missing section, an unknown tab
     * id or an empty list yields a new empty list. For example, tab SYSTEMS and section 3 return
     * result(3).getDivList().
     */
    public List<PerformanceDiv> getPerformanceDiv(int selectedTabId, int selectedSectionId) {
        if(!CommonUtils.isNull(cumPerformanceResultMap) && cumPerformanceResultMap.get(selectedSectionId)!= null){
            if (selectedTabId == QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId()) {
                if (!CommonUtils.isNullOrEmpty(cumPerformanceResultMap.get(selectedSectionId).getSuperDivList())) {
                    return cumPerformanceResultMap.get(selectedSectionId).getSuperDivList();
                } else {
                    return new ArrayList<>();
                }
            } else if (selectedTabId == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
                if (!CommonUtils.isNullOrEmpty(cumPerformanceResultMap.get(selectedSectionId).getDivList())) {
                    return cumPerformanceResultMap.get(selectedSectionId).getDivList();
                } else {
                    return new ArrayList<>();
                }
            } else if (selectedTabId == QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
                if (!CommonUtils.isNullOrEmpty(cumPerformanceResultMap.get(selectedSectionId).getTopicsList())) {
                    return cumPerformanceResultMap.get(selectedSectionId).getTopicsList();
                } else {
                    return new ArrayList<>();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Performs check to get sublist of the selected categories(Subjects/ Systems/ Topics)
     *
     * @param selectedTabId - id of selected category e.g: subject/systems/topics
     * @param performDivData - division row whose sub list is requested
     * @return - sub list of subjects/systems/topics
     */
    public List<PerformanceDiv> getSubListForSelectedCategory(int selectedTabId,PerformanceDiv performDivData) {
        // Finds the child rows under one row. Under SUBJECTS the children are its divList. Under
        // SYSTEMS they are its topics for Step 1 outside simulation with subject view off, and its
        // superDivList otherwise. The TOPICS tab, unknown tabs, a null row and empty lists all
        // give a new empty list. Non-empty results are the row's own lists, so applySorting
        // reorders children in place.
        List<PerformanceDiv> subCategoryList = null;
        //If selected Category is subjects
        if (selectedTabId == QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId()) {
            if (!CommonUtils.isNull(performDivData) && !CommonUtils.isNullOrEmpty(performDivData.getDivList())) {
                subCategoryList = performDivData.getDivList();
            } else {
                subCategoryList = new ArrayList<>();
            }
        } else if (selectedTabId == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) {
            if (!CommonUtils.isNull(performDivData)) {
                if (qbankId == QbankEnums.QBANK_ID.STEP1.getQbankId() && !isSim && !isSubjectViewOn) {
                    if (!CommonUtils.isNullOrEmpty(performDivData.getTopics())) {
                        subCategoryList = performDivData.getTopics();
                    } else {
                        subCategoryList = new ArrayList<>();
                    }
                } else {
                    if (!CommonUtils.isNullOrEmpty(performDivData.getSuperDivList())) {
                        subCategoryList = performDivData.getSuperDivList();
                    } else {
                        subCategoryList = new ArrayList<>();
                    }
                }
            } else {
                subCategoryList = new ArrayList<>();
            }
        } else {
            subCategoryList = new ArrayList<>();
        }
        return subCategoryList;
    }

    /**
     * Performs Sorting on Column headers
     * @param headerCategoryId - PerformanceReportHeaderCategory id's
     * @param isAscending - true for ascending, false for descending, null when no sorting is applied
     */
    public void applySorting(int headerCategoryId, Boolean isAscending) {
        // A null direction means the column is unsorted, as when the clicked header is not in
        // performanceReportHeaderMap.
        if(isAscending == null)
            return;

        // Each column branch sorts divisionList with the chosen comparator, then sorts each row's
        // child list with the same comparator, so parents and children follow one order. Header
        // ids with no branch here, such as ACTION, leave the lists as they are.
        if (headerCategoryId == QbankEnums.PerformanceReportHeaderCategory.NAME.getHeaderCategoryId()) {//Name is clicked
            if (isAscending) {
                Collections.sort(divisionList, new ReviewSortByComparators.DivisionNameComparator());
                for (int j = 0; j < divisionList.size(); j++) {
                    // The returned list is the row's own child list when it has children, so this
                    // sort persists; the empty fallback list is discarded.
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.DivisionNameComparator());
                }
            } else {
                Collections.sort(divisionList, new ReviewSortByComparators.DivisionNameComparatorDesc());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.DivisionNameComparatorDesc());
                }
            }
        } else if (headerCategoryId == QbankEnums.PerformanceReportHeaderCategory.USAGE.getHeaderCategoryId()) {// Usage is clicked
            if (isAscending) {
                Collections.sort(divisionList, new ReviewSortByComparators.UsageComparator());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.UsageComparator());
                }
            } else {
                Collections.sort(divisionList, new ReviewSortByComparators.UsageComparatorDesc());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.UsageComparatorDesc());
                }
            }
        } else if (headerCategoryId == QbankEnums.PerformanceReportHeaderCategory.CORRECT.getHeaderCategoryId()) {//Correct is clicked
            if (isAscending) {
                Collections.sort(divisionList, new ReviewSortByComparators.CorrectCountComparator());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.CorrectCountComparator());
                }
            } else {
                Collections.sort(divisionList, new ReviewSortByComparators.CorrectCountComparatorDesc());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.CorrectCountComparatorDesc());
                }
            }
        } else if (headerCategoryId == QbankEnums.PerformanceReportHeaderCategory.INCORRECT.getHeaderCategoryId()) {//InCorrect is clicked
            if (isAscending) {
                Collections.sort(divisionList, new ReviewSortByComparators.InCorrectCountComparator());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.InCorrectCountComparator());
                }
            } else {
                Collections.sort(divisionList, new ReviewSortByComparators.InCorrectCountComparatorDesc());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.InCorrectCountComparatorDesc());
                }
            }
        } else if (headerCategoryId == QbankEnums.PerformanceReportHeaderCategory.OMITTED.getHeaderCategoryId()) {//Omitted is clicked
            if (isAscending) {
                Collections.sort(divisionList, new ReviewSortByComparators.OmittedCountComparator());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.OmittedCountComparator());
                }
            } else {
                Collections.sort(divisionList, new ReviewSortByComparators.OmittedCountComparatorDesc());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.OmittedCountComparatorDesc());
                }
            }
        } else if (headerCategoryId == QbankEnums.PerformanceReportHeaderCategory.PRANK.getHeaderCategoryId()) {// PRank is clicked
            if (isAscending) {
                Collections.sort(divisionList, new ReviewSortByComparators.PRankComparator());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.PRankComparator());
                }
            } else {
                Collections.sort(divisionList, new ReviewSortByComparators.PRankComparatorDesc());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.PRankComparatorDesc());
                }
            }
        } else if (headerCategoryId == QbankEnums.PerformanceReportHeaderCategory.USED_QUESTION.getHeaderCategoryId()) {// USED is clicked
            if (isAscending) {
                Collections.sort(divisionList, new ReviewSortByComparators.UsedQuestionComparator());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.UsedQuestionComparator());
                }
            } else {
                Collections.sort(divisionList, new ReviewSortByComparators.UsedQuestionComparatorDesc());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.UsedQuestionComparatorDesc());
                }
            }
        } else if (headerCategoryId == QbankEnums.PerformanceReportHeaderCategory.TOTAL_QUESTION.getHeaderCategoryId()) {// Total is clicked
            if (isAscending) {
                Collections.sort(divisionList, new ReviewSortByComparators.TotalQuestionComparator());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.TotalQuestionComparator());
                }
            } else {
                Collections.sort(divisionList, new ReviewSortByComparators.TotalQuestionComparatorDesc());
                for (int j = 0; j < divisionList.size(); j++) {//NOSONAR
                    Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, divisionList.get(j)), //NOSONAR
                            new ReviewSortByComparators.TotalQuestionComparatorDesc());
                }
            }
        }
    }

    /**
     * This will update performanceReportHeaderMap(LinkedHashMap). <br>
     * performanceReportHeaderMap will have the value for what sort is applied to which category.<br>
     *
     * Categories and their representation in Sorting is as follows:<br>
     *
     * Category Value: this is interpreted to understand which column it is<br>
     * booleanValue: this if set to true will give us the information what(information like Asd or Dsc) sorting is set to that category as well as tells us that that header is sorted <br>
     *
     * @param  categoryId - header category which was clicked
     */
    public void updateHeaderCategoryMapValue(int categoryId) {
        //getting header category value from categoryId
        QbankEnums.PerformanceReportHeaderCategory clickedHeaderCategory = QbankEnums.PerformanceReportHeaderCategory.getHeaderCategory(categoryId);

        //if reportHeaderCategoryMap contains the category information. Because we replace the value we
        //need to create a new map with changed values like Asd or Dsc. rest of the values will be false
        if (performanceReportHeaderMap.containsKey(clickedHeaderCategory)) {
            //this will have a value of current Asd or Dsc mapped to the currently clicked header
            boolean currentCategoryMapValue = performanceReportHeaderMap.get(clickedHeaderCategory);
            //clearing reportHeaderCategoryMap
            performanceReportHeaderMap.clear();
            // The map was just cleared, so the rebuild finds no true entry and lays out every
            // column as false. The put below then sets only the clicked column. A first click
            // turns false into true, which sorts ascending; a second click turns true into false,
            // which sorts descending.
            setPerformanceReportHeaderMap();
            //Updating currently clickedCategory value opposite to the currentCategoryMapValue
            performanceReportHeaderMap.put(clickedHeaderCategory, !currentCategoryMapValue);
            // Recorded so applySortingForSubjectSystemsCapsuleSelection can repeat this sort after
            // the visible list changes.
            sortedBy = clickedHeaderCategory;
        }

        // If the clicked category was never in the map, the map and sortedBy are left unchanged,
        // get returns null, and applySorting does nothing.
        applySorting(categoryId, performanceReportHeaderMap.get(QbankEnums.PerformanceReportHeaderCategory.getHeaderCategory(categoryId)));
    }

    /**
     * Re-applies the last sort to the current divisionList, with the direction stored for
     * sortedBy. Nothing happens when sortedBy is not a key, for example while it is still DEFAULT.
     */
    public void applySortingForSubjectSystemsCapsuleSelection() {
        for (Map.Entry<QbankEnums.PerformanceReportHeaderCategory, Boolean> entry : performanceReportHeaderMap.entrySet()) {
            if (sortedBy.equals(entry.getKey())) {
                applySorting(entry.getKey().getHeaderCategoryId(), entry.getValue());
                break;
            }
        }
    }

    /**
     * This will initialize the reportHeaderCategoryMap and set values to false,
     * keeping the previously sorted category set to true
     */
    public void setPerformanceReportHeaderMap() {
        // The first column holding true is remembered before the map is rebuilt for the current
        // tab. TOPICS gets USED_QUESTION, TOTAL_QUESTION, NAME, CORRECT, INCORRECT and OMITTED.
        // Other tabs get NAME, USAGE, CORRECT, INCORRECT and OMITTED, plus PRANK when showPrank()
        // allows it and ACTION outside simulation.
        QbankEnums.PerformanceReportHeaderCategory sortedHeaderCategory = QbankEnums.PerformanceReportHeaderCategory.DEFAULT;
        for (QbankEnums.PerformanceReportHeaderCategory headerCategory : performanceReportHeaderMap.keySet()) {
            // Values are only ever put as true or false, so unboxing here does not meet a null.
            if (performanceReportHeaderMap.get(headerCategory)) {
                sortedHeaderCategory = headerCategory;
                break;
            }
        }
        performanceReportHeaderMap.clear();

        if (selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
            performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.USED_QUESTION, false);
            performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.TOTAL_QUESTION, false);
        }
        performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.NAME, false);

        if (selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
            performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.USAGE, false);
        }
        performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.CORRECT, false);
        performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.INCORRECT, false);
        performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.OMITTED, false);
        if(showPrank()) {
            performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.PRANK, false);
        }
        if(selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId() && !isSim) {
            performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.ACTION, false);
        }
        // Restores the remembered sort marker. Used or total question columns exist only on
        // TOPICS, so when they were sorted and the new tab is not TOPICS, the marker moves to
        // USAGE. A remembered descending sort was stored as false and so is not restored.
        if (sortedHeaderCategory != QbankEnums.PerformanceReportHeaderCategory.DEFAULT) {
            if(selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId() && (
                    sortedHeaderCategory == QbankEnums.PerformanceReportHeaderCategory.USED_QUESTION
                    || sortedHeaderCategory == QbankEnums.PerformanceReportHeaderCategory.TOTAL_QUESTION)){
                performanceReportHeaderMap.put(QbankEnums.PerformanceReportHeaderCategory.USAGE, true);
            }
            else {
                performanceReportHeaderMap.put(sortedHeaderCategory, true);
            }
        }
    }

    /**
     * The rank column is hidden on TOPICS. On other tabs it is shown when the first cached result
     * has a percentile rank with non-empty rankTrailingLetters; an empty cache hides it. The
     * outcome is also stored in the showPrank field.
     */
    public boolean showPrank() {
        showPrank = false;
        if(selectedDivisionCategoryTab ==  QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
            showPrank = false;
        }
        else if(!CommonUtils.isNullOrEmpty(cumPerformanceResultMap)) {
            CumPerformanceResult result = cumPerformanceResultMap.entrySet().iterator().next().getValue();
            showPrank = result.getUserPercentileRank() != null && !CommonUtils.isNullOrEmpty(result.getUserPercentileRank().rankTrailingLetters);
        }
        return showPrank;
    }

    /**
     * divisionList is not touched here, so rows filtered by an earlier search stay until the list
     * is repopulated.
     */
    public void resetSearch(boolean show) {
        searchQuery.set(null);
        showSearch.set(show);
        isSearchAppliedAndChangedTheDivisionList = false;
    }

    /**
     * The query is trimmed before use. A trimmed query equal to the current one is ignored, so "
     * card " after "card" does not filter again. A null or blank query resets the search instead.
     */
    public void searchList(String query, boolean show) {
        if (query != null && !query.trim().isEmpty()) {
            if (!query.trim().equals(searchQuery.get())) {
                searchQuery.set(query.trim());
                applySearchOnDivisionList(searchQuery.get());
            }
        } else {
            resetSearch(show);
        }
    }

    /**
     * Rebuilds from the full list for the tab and section, not from divisionList, so the result
     * keeps cache order rather than any applied sort. Matching is a case-insensitive substring
     * test: "Card" matches a row named "Cardiology".
     */
    private void applySearchOnDivisionList(String searchQuery) {
        List<PerformanceDiv> filteredDivisionList = new ArrayList<>();
        if (!CommonUtils.isNull(selectedSection.get().getSectionId())) {
            for (PerformanceDiv performDivData : getPerformanceDiv(selectedDivisionCategoryTab, selectedSection.get().getSectionId())) {
                if (performDivData.getDivName().toLowerCase().contains(searchQuery.toLowerCase())) {//NOSONAR
                    filteredDivisionList.add(performDivData);
                }else {
                    // When the row's own name does not match, its children are checked: divList if
                    // present, else superDivList. One matching child adds the whole row with all
                    // its children, and break stops the row from being added twice.
                    List<PerformanceDiv> performanceDivList = null;
                    if(performDivData.getDivList() != null){
                        performanceDivList = performDivData.getDivList();
                    }else if(performDivData.getSuperDivList() != null){
                        performanceDivList = performDivData.getSuperDivList();
                    }
                    if(performanceDivList != null){
                        for(PerformanceDiv subPerformDivData : performanceDivList){
                            if(subPerformDivData.getDivName().toLowerCase().contains(searchQuery.toLowerCase())){//NOSONAR
                                filteredDivisionList.add(performDivData);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The flag is set before divisionList is replaced. Clearing and re-adding keeps the same
        // list instance, so holders of divisionList see the filtered rows.
        isSearchAppliedAndChangedTheDivisionList = true;
        divisionList.clear();
        divisionList.addAll(filteredDivisionList);
    }

    /**
     * It searched for the main division (subjects, systems, topics)
     *
     * @param divisionName - value for performdiv
     * @return - PerformDiv
     */
    public PerformanceDiv searchMainDivision(String divisionName) {
        // Returns the first row whose name equals divisionName ignoring case. When nothing
        // matches, a new empty PerformanceDiv is returned instead of null, so callers should check
        // its fields rather than test for null.
        if (!CommonUtils.isNull(selectedSection.get().getSectionId())) {
            for (PerformanceDiv performDivData : getPerformanceDiv(selectedDivisionCategoryTab, selectedSection.get().getSectionId())) {
                if (performDivData.getDivName().toLowerCase().equals(divisionName.toLowerCase())) {//NOSONAR
                    return performDivData;
                }
            }
        }
        return new PerformanceDiv();
    }

    /**
     * Checks whether the filter selection (reset, score, subject view or score bar selection)
     * was changed and the report needs to be updated.
     *
     * @return true/false
     */
    public boolean isFilterUpdateRequired(){
        // An update is needed after a reset or a change of the score toggle. A subject view change
        // counts only while the SYSTEMS tab is selected, since getSubListForSelectedCategory reads
        // isSubjectViewOn only there. Score bar maps are compared by content only while score is
        // selected.
        return isResetClicked || (isScoreSelected != isScoreSelectedUnsaved) || (isSubjectViewOn != isSubjectViewOnUnsaved &&
                selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId())
        || (isScoreSelected && !scoreBarDisplaySelectionMapUnsaved.equals(scoreBarDisplaySelectionMap));
    }

    /**
     * If default filter option is selected,<br>
     * Default filter options are:
     * <ol>
     * <li>Percentage score</li>
     * <li>Correct percentage score bar</li>
     * <li>Subject view off</li>
     * </ol>
     *
     * @return - true or false
     */
    public boolean isDefaultFilterSelection() {
        // Requires score selected, subject view off and exactly three bar entries: Correct true,
        // Incorrect false and Omitted false. For example, {Correct=true, Incorrect=false,
        // Omitted=true} returns false, and so does a map with a fourth key.
        return isScoreSelected && !isSubjectViewOn && !CommonUtils.isNullOrEmpty(scoreBarDisplaySelectionMap)
                && scoreBarDisplaySelectionMap.size() == 3
                && scoreBarDisplaySelectionMap.containsKey(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct) && scoreBarDisplaySelectionMap.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Correct) &&
                scoreBarDisplaySelectionMap.containsKey(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect) && !scoreBarDisplaySelectionMap.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Incorrect) &&
                scoreBarDisplaySelectionMap.containsKey(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted) && !scoreBarDisplaySelectionMap.get(QbankEnums.ReportsScoreBarDisplaySelectionEnums.Omitted);
    }

}
