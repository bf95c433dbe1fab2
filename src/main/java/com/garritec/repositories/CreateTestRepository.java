/*
 * Builds the requests for new tests and exam simulations and hands them to ApiService with
 * QbankConstants.QBANK_BASE_URL. Each method returns the observable unsubscribed, so nothing is
 * sent until the caller subscribes, and the caller picks the threads and handles the errors.
 * initializeApiService must run first, because every method dereferences the apiService field.
 */
package com.garritec.repositories;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.ExamStructure;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;

import io.reactivex.Observable;

import java.util.List;

public class CreateTestRepository {

    /**
     * Null until initializeApiService sets it; all calls of this instance share it.
     */
    private ApiService apiService;

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * A list of exam structures from the server, passed through unchanged.
     */
    public Observable<List<ExamStructure>> getExamStructure() {
        return apiService.getExamStructure(QbankConstants.QBANK_BASE_URL);
    }

    /**
     * Sends the criteria by their ids: the chosen subjects and systems as comma-separated ids,
     * systems with topics as [{systemId, topicIds}], no section as section id 0, and the abstract
     * pool type, when chosen, as the question type. fromPerformance tells a test created from a
     * performance report row. A test that cannot be made comes back with testId 0.
     */
    public Observable<GeneratedTest> generateNewTest(CreateTestCriteria createTestCriteria, QbankEnums.TopLevelProduct topLevelProduct, boolean fromPerformance) {
        // The body is built field by field from the criteria's ids, so only these fields reach the
        // server.
        JsonObject params = new JsonObject();
        // getTestMode() must not return null, or building the body throws before any request is
        // made.
        params.addProperty("testModeId", createTestCriteria.getTestMode().getTestModeId());
        params.addProperty("testSource", createTestCriteria.getTestSource());
        params.addProperty("questionModeIds", createTestCriteria.getQuestionModeIds());
        // The abstract pool type takes precedence over the question type; when both are null,
        // questionTypeId is left out of the body.
        QbankEnums.QuestionTypeForCreateTest questionType = createTestCriteria.getAbstractPoolType() != null ? createTestCriteria.getAbstractPoolType() : createTestCriteria.getQuestionType();
        if (questionType != null) {
            params.addProperty("questionTypeId", questionType.getQuestionTypeId());
        }
        params.addProperty("sectionId", createTestCriteria.getSection() != null ? createTestCriteria.getSection().getSectionId() : 0);
        params.addProperty("superDivSeletedIds", createTestCriteria.getSuperDivSeletedIds());
        params.addProperty("subDivSeletedIds", createTestCriteria.getSubDivSeletedIds());
        // Added only when the list is set; Gson converts it to a JSON array tree, so it nests
        // inside params instead of arriving as a quoted string.
        if (createTestCriteria.getSystemIdsWithTopicIdsList() != null) {
            params.add("systemIdsWithTopicIdsList", new Gson().toJsonTree(createTestCriteria.getSystemIdsWithTopicIdsList()));
        }
        params.addProperty("noOfQuestions", createTestCriteria.getNoOfQuestions());

        // fromPerformance goes as a query parameter, and the criteria go as the JSON body.
        return apiService.generateNewTest(QbankConstants.QBANK_BASE_URL, fromPerformance, params);
    }

    /**
     * A new exam simulation made by the qbank's exam structure.
     */
    public Observable<GenerateExam> generateExam() {
        // Only the base address is sent, with no body or query.
        return apiService.generateExam(QbankConstants.QBANK_BASE_URL);
    }
}
