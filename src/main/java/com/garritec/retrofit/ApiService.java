/*
 * Declares every server call the app makes for Retrofit with RxJava return types: login, tests and
 * exams, performance reports, notes, lectures and support messages. The base address is passed per
 * call as an encoded path segment instead of a fixed base URL, so every route begins with {base};
 * encoded = true keeps the address's slashes and colon unescaped. Observable calls emit the parsed
 * body, and Completable calls report only success or failure. The repositories supply
 * QbankConstants.QBANK_BASE_URL as that first argument.
 */
package com.garritec.retrofit;

import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.ExamDetails;
import com.garritec.bean.ExamStructure;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Lecture;
import com.garritec.bean.LectureNotes;
import com.garritec.bean.LectureSuperDivision;
import com.garritec.bean.NewsAndPromotion;
import com.garritec.bean.Notes;
import com.garritec.bean.SimPerformance;
import com.garritec.bean.SmartpathStats;
import com.garritec.bean.TestRecord;
import com.garritec.bean.TestRecordDetails;
import com.garritec.bean.TopicBean;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * The question-bank server's calls. The first argument of each is the server's base address
 * (QbankConstants.QBANK_BASE_URL, ending with "/"), and every route is {@code <base>api/<call>}.
 * Scalar arguments travel as query parameters (a null one is left out), request data as a JSON
 * body. RetrofitUtil adds the sign-in token and the open subscription to every call.
 */
public interface ApiService {

    /**
     * Body {"userName", "password"}; answers {"token", "userInfo", "subscriptions"}.
     */
    @POST("{base}api/login")
    Observable<JsonObject> login(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * The POST calls that return Completable send a JSON body built by the caller and return no
     * data. A non-2xx answer arrives as an error.
     */
    @POST("{base}api/submitTestDate")
    Completable submitTestDate(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * This interface does not fix the body's fields; the caller's JsonObject decides them.
     */
    @POST("{base}api/createTicket")
    Completable createTicket(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    @POST("{base}api/sendFeedback")
    Completable sendFeedback(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    @POST("{base}api/sendComment")
    Completable sendComment(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * Takes only the base address, so the notes returned depend on the sign-in token and
     * subscription added to every call.
     */
    @GET("{base}api/getNotes")
    Maybe<List<Notes>> getNotes(@Path(value = "base", encoded = true) String base);

    @POST("{base}api/updateNotes")
    Completable updateNotes(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    @POST("{base}api/deleteNotes")
    Completable deleteNotes(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * Like getNotes, this takes nothing beyond the base address.
     */
    @GET("{base}api/getLectureNotes")
    Maybe<List<LectureNotes>> getLectureNotes(@Path(value = "base", encoded = true) String base);

    @POST("{base}api/saveLectureNotes")
    Completable saveLectureNotes(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * Primitive int query values are always sent, including 0. Only the Boolean values drop out
     * when they are null.
     */
    @GET("{base}api/getUSMLECumulativePerformance")
    Observable<List<CumPerformanceResult>> getUSMLECumulativePerformance(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId);

    /**
     * Both overloads share one route. Calling the overload without isShelfMode is the same as
     * passing null here.
     */
    @GET("{base}api/getUSMLECumulativePerformance")
    Observable<List<CumPerformanceResult>> getUSMLECumulativePerformance(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId,
                                                                         @Query("isShelfMode") Boolean isShelfMode);

    /**
     * Same parameters as the route above, but a different path and no isShelfMode overload.
     */
    @GET("{base}api/getCumulativePerformance")
    Observable<List<CumPerformanceResult>> getCumulativePerformance(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId);

    /**
     * Only the annotation sets the path, so the capital G in the route is what matters, not the
     * method's name.
     */
    @GET("{base}api/GetUSMLEOverallPerformance")
    Observable<List<CumPerformanceResult>> GetUSMLEOverallPerformance(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId);

    /**
     * Again an overload on the same route, differing only in the optional shelf-mode flag.
     */
    @GET("{base}api/GetUSMLEOverallPerformance")
    Observable<List<CumPerformanceResult>> GetUSMLEOverallPerformance(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId,
                                                                      @Query("isShelfMode") Boolean isShelfMode);

    @GET("{base}api/GetOverallPerformance")
    Observable<List<CumPerformanceResult>> GetOverallPerformance(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId);

    /**
     * Returns one result object for the test, while the other performance calls return lists.
     */
    @GET("{base}api/getPerformanceByTest")
    Observable<CumPerformanceResult> getPerformanceByTest(@Path(value = "base", encoded = true) String base, @Query("testRecordId") int testRecordId);

    /**
     * Keyed by parentTestRecordId, like getExamDetails and getExam.
     */
    @GET("{base}api/getExamPerformance")
    Observable<List<CumPerformanceResult>> getExamPerformance(@Path(value = "base", encoded = true) String base, @Query("parentTestRecordId") int parentTestRecordId);

    /**
     * Test records for one qbank and form; both ids are always sent.
     */
    @GET("{base}api/getTestRecords")
    Observable<List<TestRecord>> getTestRecords(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId);

    /**
     * Exams come back as TestRecord, the same type getTestRecords uses.
     */
    @GET("{base}api/getExams")
    Observable<List<TestRecord>> getExams(@Path(value = "base", encoded = true) String base);

    @POST("{base}api/updateTestName")
    Completable updateTestName(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * Details of one test record, while getExamDetails below covers a whole exam.
     */
    @GET("{base}api/getTestRecordDetails")
    Observable<TestRecordDetails> getTestRecordDetails(@Path(value = "base", encoded = true) String base, @Query("testRecordId") int testRecordId);

    @GET("{base}api/getExamDetails")
    Observable<ExamDetails> getExamDetails(@Path(value = "base", encoded = true) String base, @Query("parentTestRecordId") int parentTestRecordId);

    @POST("{base}api/markUserRatingAsShown")
    Completable markUserRatingAsShown(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * Search results come back as a GeneratedTest, the same type generateNewTest returns.
     */
    @POST("{base}api/searchQuestions")
    Observable<GeneratedTest> searchQuestions(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * blockId selects the single block whose score is read.
     */
    @GET("{base}api/getSimExamScore")
    Observable<SimPerformance> getSimExamScore(@Path(value = "base", encoded = true) String base, @Query("blockId") int blockId, @Query("qbankId") int qbankId, @Query("formId") int formId);

    /**
     * The whole form's score report, where getSimExamScore narrows it to one block.
     */
    @GET("{base}api/getSimPerformance")
    Observable<SimPerformance> getSimPerformance(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId);

    /**
     * blockId 0 recomputes the whole form's score report, a block number that block's score.
     */
    @POST("{base}api/recalculateSimScore")
    Observable<SimPerformance> recalculateSimScore(@Path(value = "base", encoded = true) String base, @Query("blockId") int blockId, @Query("qbankId") int qbankId, @Query("formId") int formId);

    @GET("{base}api/getSmartpathStats")
    Observable<List<SmartpathStats>> getSmartpathStats(@Path(value = "base", encoded = true) String base);

    /**
     * Unlike the USMLE variant, this takes no qbank or includeCompleted filter.
     */
    @GET("{base}api/getDivisionList")
    Observable<DivisionsList> getDivisionList(@Path(value = "base", encoded = true) String base);

    @GET("{base}api/getUSMLEDivisionList")
    Observable<DivisionsList> getUSMLEDivisionList(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("includeCompleted") Boolean includeCompleted);

    @GET("{base}api/getDivisionNames")
    Observable<DivisionNamesList> getDivisionNames(@Path(value = "base", encoded = true) String base);

    /**
     * isShelfMode is a Boolean, so a null leaves it out, while qbankId and formId are always sent.
     */
    @GET("{base}api/getUSMLEDivisionNamesList")
    Observable<DivisionNamesList> getUSMLEDivisionNamesList(@Path(value = "base", encoded = true) String base, @Query("qbankId") int qbankId, @Query("formId") int formId,
                                                            @Query("isShelfMode") Boolean isShelfMode);

    @GET("{base}api/getExamStructure")
    Observable<List<ExamStructure>> getExamStructure(@Path(value = "base", encoded = true) String base);

    /**
     * fromPerformance: the test is created from a row of the performance reports.
     */
    @POST("{base}api/generateNewTest")
    Observable<GeneratedTest> generateNewTest(@Path(value = "base", encoded = true) String base, @Query("fromPerformance") boolean fromPerformance, @Body JsonObject params);

    /**
     * Sends only the base address; there is no body or query.
     */
    @POST("{base}api/generateExam")
    Observable<GenerateExam> generateExam(@Path(value = "base", encoded = true) String base);

    /**
     * allottedTimeType is the numeric id that GetTestRepository takes from
     * QbankEnums.TestAllotedTimeType.
     */
    @GET("{base}api/getTest")
    Observable<GeneratedTest> getTest(@Path(value = "base", encoded = true) String base, @Query("testRecordId") int testRecordId, @Query("allottedTimeType") int allottedTimeType,
                                      @Query("qbankId") int qbankId, @Query("formId") int formId);

    @GET("{base}api/getExam")
    Observable<GenerateExam> getExam(@Path(value = "base", encoded = true) String base, @Query("parentTestRecordId") int parentTestRecordId);

    /**
     * courseType 1 gives the lectures, 2 the cram course.
     */
    @GET("{base}api/getLectureList")
    Observable<List<LectureSuperDivision>> getLectureList(@Path(value = "base", encoded = true) String base, @Query("courseType") int courseType);

    @GET("{base}api/getLecture")
    Observable<Lecture> getLecture(@Path(value = "base", encoded = true) String base, @Query("lectureId") int lectureId);

    /**
     * The whole Lecture object is serialized as the body by Retrofit's converter, not sent as a
     * hand-built JsonObject.
     */
    @POST("{base}api/saveLecture")
    Completable saveLecture(@Path(value = "base", encoded = true) String base, @Body Lecture lecture);

    @GET("{base}api/getNewsAndPromotion")
    Observable<NewsAndPromotion> getNewsAndPromotion(@Path(value = "base", encoded = true) String base, @Query("navigationId") int navigationId);

    /**
     * Takes no parameter: it acts on the subscription that is added to every call.
     */
    @POST("{base}api/resetSubscription")
    Completable resetSubscription(@Path(value = "base", encoded = true) String base);

    /**
     * The topic tree of a subscription without a question bank (Step 2 CS cases), flat; the
     * children name their parent (parentCaseId).
     */
    @GET("{base}api/getStep2CasesList")
    Observable<List<TopicBean>> getStep2CasesList(@Path(value = "base", encoded = true) String base);

    /**
     * Body {"testRecordId", "isEnded", "questions": [{"questionIndex", "userAnswer", "mark",
     * "timeSpent", "highlights"}]}: what the test player keeps of a test taken.
     */
    @POST("{base}api/saveTest")
    Completable saveTest(@Path(value = "base", encoded = true) String base, @Body JsonObject params);

    /**
     * The lab values file: {"<product or qbank name>": [{"name", "content"}]}.
     */
    @GET("{base}api/getLabValues")
    Observable<JsonObject> getLabValues(@Path(value = "base", encoded = true) String base);

    /**
     * Body {"questionIndex", "topicId", "frontText", "backText"}: a flashcard made in the test player.
     */
    @POST("{base}api/addFlashcard")
    Completable addFlashcard(@Path(value = "base", encoded = true) String base, @Body JsonObject params);
}
