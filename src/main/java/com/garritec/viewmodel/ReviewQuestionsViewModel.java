/*
 * Lets the user choose which answer outcomes (correct, incorrect, omitted) of one performance
 * division to review, then loads the test and narrows its questions to that choice. The caller
 * sets performanceDiv and the other public fields, calls init, and calls initializeQuestionPoolSet
 * to seed the choices from the division's counts. Checkbox changes go through setQuestionPoolSet,
 * and enableNextButton reads the same map. getTestRx fills generatedTest and fires
 * getTestSuccessfulEvent, after which getFilterList combines generatedTest, performanceDiv,
 * isSystemSelected and questionPoolSet into the review list.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.garritec.bean.GeneratedTest;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.Question;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewQuestionsViewModel extends BaseViewModel {

    /**
     * Maps each outcome to its checked state. Only keys added by initializeQuestionPoolSet exist,
     * and the LinkedHashMap keeps them in the order CORRECT, INCORRECT, OMITTED, which is the
     * order getFilterList walks them.
     */
    public LinkedHashMap<QbankEnums.QuestionMode, Boolean> questionPoolSet;
    public ObservableBoolean showErrorMessage;
    public GeneratedTest generatedTest;
    public boolean isSim, isFromAssessmentScreen, isTablet, isSystemSelected = false;
    public int qBankId, formId, testId;
    public QbankEnums.TopLevelProduct topLevelProduct;
    public String assessmentName;
    public PerformanceDiv performanceDiv;
    public boolean isFirstTimeLoad = true;
    public SingleLiveEvent<Void> getTestSuccessfulEvent;
    private GetTestRepository getTestRepository;
    private Context context;

    public ReviewQuestionsViewModel(@NonNull Application application) {
        super(application);
        this.questionPoolSet = new LinkedHashMap<>();
        this.showErrorMessage = new ObservableBoolean(false);
        this.getTestSuccessfulEvent = new SingleLiveEvent<>();
        this.context = application.getApplicationContext();
        this.getTestRepository = new GetTestRepository();
    }

    /**
     * Must run before getTestRx, since the repository has no ApiService until then.
     */
    public void init(ApiService apiService) {
        getTestRepository.initializeApiService(apiService);
    }

    /**
     * Rebuilds the choices from performanceDiv, checking an outcome only when its count is above
     * zero. For counts of correct 3, incorrect 0 and omitted 2, the map becomes CORRECT true,
     * INCORRECT false, OMITTED true. With a null performanceDiv the map is left empty.
     */
    public void initializeQuestionPoolSet() {
        questionPoolSet.clear();
        if (performanceDiv != null) {
            questionPoolSet.put(QbankEnums.QuestionMode.CORRECT, performanceDiv.getCorrectCount() > 0);
            questionPoolSet.put(QbankEnums.QuestionMode.INCORRECT, performanceDiv.getIncorrectCount() > 0);
            questionPoolSet.put(QbankEnums.QuestionMode.OMITTED, performanceDiv.getOmittedCount() > 0);
        }
    }

    /**
     * Records a checkbox change for the outcome whose id matches modeId and ignores unknown ids.
     * An outcome missing from the map is never added, so an empty map stays empty.
     */
    public void setQuestionPoolSet(boolean isChecked, int modeId) {
        if (modeId == QbankEnums.QuestionMode.CORRECT.getQuestionModeId()) {
            if (questionPoolSet.containsKey(QbankEnums.QuestionMode.CORRECT)) {
                questionPoolSet.put(QbankEnums.QuestionMode.CORRECT, isChecked);
            }
        } else if (modeId == QbankEnums.QuestionMode.INCORRECT.getQuestionModeId()) {
            if (questionPoolSet.containsKey(QbankEnums.QuestionMode.INCORRECT)) {
                questionPoolSet.put(QbankEnums.QuestionMode.INCORRECT, isChecked);
            }
        } else if (modeId == QbankEnums.QuestionMode.OMITTED.getQuestionModeId()) {
            if (questionPoolSet.containsKey(QbankEnums.QuestionMode.OMITTED)) {
                questionPoolSet.put(QbankEnums.QuestionMode.OMITTED, isChecked);
            }
        }

    }

    /**
     * Returns false as soon as any outcome is checked, and true only when none is, including when
     * the map is empty. With CORRECT true and the rest false it returns false.
     */
    public boolean enableNextButton() {
        Iterator<Map.Entry<QbankEnums.QuestionMode, Boolean>> it = questionPoolSet.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<QbankEnums.QuestionMode, Boolean> pairs = it.next();
            if (pairs.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the test with standard timing on the io scheduler and delivers callbacks on the main
     * thread. isLoading stays set until onError, onComplete or the offline check clears it.
     */
    public void getTestRx() {
        isLoading.set(true);
        try {
            getTestRepository.getTest(testId, QbankEnums.TestAllotedTimeType.STANDARD, qBankId, formId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GeneratedTest>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            // Being offline is caught at subscribe time: an error is published,
                            // loading is cleared, and the subscription is disposed to cancel the
                            // request.
                            if (!CommonUtils.isNetworkAvailable(context)) {
                                exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                                isLoading.set(false);
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onNext(GeneratedTest generatedTest) {
                            try {
                                // The parameter shadows the field, hence the qualified name; the
                                // converted test replaces any earlier one.
                                ReviewQuestionsViewModel.this.generatedTest = GetTestUtil.getTest(generatedTest, topLevelProduct, isTablet, true);
                            } catch (Exception ex) {
                                // A conversion failure reuses the stream's error path, then the
                                // subscription is disposed so nothing further is delivered.
                                onError(ex);
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            isLoading.set(false);
                            try {
                                // Whatever validateResponse throws is converted by
                                // ExceptionHandler and published on exception for the view.
                                validateResponse(e);
                            } catch (Exception ex) {
                                CustomException customException = ExceptionHandler.handleException(ex);
                                exception.setValue(customException);
                            }
                        }

                        @Override
                        public void onComplete() {
                            isLoading.set(false);
                            // Tells the view that generatedTest is ready, so getFilterList can be
                            // called.
                            getTestSuccessfulEvent.call();
                        }
                    });
        } catch (Exception exception) {
            // Only exceptions thrown while building or subscribing to the stream land here; errors
            // inside the stream go to onError.
            System.out.print(exception.getMessage());
        }
    }


    /**
     * Builds the review list in the test's question order. A question qualifies when
     * performanceDiv's id equals its sub-division id (if isSystemSelected is set) or its
     * super-division id (otherwise), and at least one outcome flag is set. It is added when a
     * checked outcome matches one of its flags. Example: with divId 7, isSystemSelected true, a
     * question in sub-division 7 marked incorrect, and INCORRECT checked, the list has one entry.
     * Returns an empty list when generatedTest is null.
     */
    public List<Question> getFilterList() {
        List<Question> questionSelected = new ArrayList<>();
        if (generatedTest != null) {
            for (Question question : generatedTest.getQuestionList()) {
                if ((performanceDiv.getDivId() == (isSystemSelected ?
                        question.getSubDivisionId() :
                        question.getSuperDivisionId()))
                        && (question.isCorrect() ||
                        question.isIncorrect() ||
                        question.isOmitted())) {
                    for (Map.Entry<QbankEnums.QuestionMode, Boolean> item : questionPoolSet.entrySet()) {
                        if (item.getKey().getQuestionModeId() == QbankEnums.QuestionMode.CORRECT.getQuestionModeId()) {
                            if (item.getValue() && question.isCorrect()) {
                                questionSelected.add(question);
                                // The break stops at the first match, so a question carrying
                                // several flags is added only once.
                                break;
                            }
                        } else if (item.getKey().getQuestionModeId() == QbankEnums.QuestionMode.INCORRECT.getQuestionModeId()) {
                            if (item.getValue() && question.isIncorrect()) {
                                questionSelected.add(question);
                                break;
                            }
                        } else if (item.getKey().getQuestionModeId() == QbankEnums.QuestionMode.OMITTED.getQuestionModeId()) {
                            if (item.getValue() && question.isOmitted()) {
                                questionSelected.add(question);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return questionSelected;
    }
}
