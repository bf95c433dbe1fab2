package qbankstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import qbankstub.StubModel.Block;
import qbankstub.StubModel.Division;
import qbankstub.StubModel.ExamBlock;
import qbankstub.StubModel.Form;
import qbankstub.StubModel.Lecture;
import qbankstub.StubModel.LectureNote;
import qbankstub.StubModel.Note;
import qbankstub.StubModel.Qbank;
import qbankstub.StubModel.Question;
import qbankstub.StubModel.Subscription;
import qbankstub.StubModel.Test;
import qbankstub.StubModel.User;
import qbankstub.StubStats.Attempt;
import qbankstub.StubStats.Counts;
import qbankstub.StubStats.Scope;

import static qbankstub.StubStats.obj;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Replacement for the app's question-bank server, which cannot be had here: a small HTTP server
 * (JDK HttpServer + Gson) that answers every call of com.garritec.retrofit.ApiService from the seed
 * file qbank-seed.json and from what earlier calls stored in memory. Sign-in is a plain stand-in:
 * user name and password checked against the seed, a random token back.
 * Tests start it in-process ({@code QbankStubServer.start(0)}, {@code baseUrl()}, {@code stop()});
 * a person starts it with {@link #main} (see README.md, "Replacement server").
 *
 * <p>Every route is {@code <base>api/<operation>}, GET or POST. Scalar arguments are query
 * parameters, body keys are JSON; the server reads both. Every call but login sends
 * {@code Authorization: Bearer <token>} and {@code X-Subscription-Id: <subscriptionId>} (the
 * subscription the calls act on). Errors: non-2xx with {@code {"errorCode": <status>, "message"}}:
 * 401 sign-in refused or token unknown, 404 unknown route or record, 400 bad input, 500 fault.
 * Calls marked "-" answer 204 with no body. JSON keys are the bean field names.
 *
 * <pre>
 * operation                     arguments                                   result
 * login                         body userName, password                      {token, userInfo{userId, username, firstName, lastName},
 *                                                                             subscriptions[Subscription{subscriptionId, name, qBankId,
 *                                                                             topLevelProductId, formId, testDate, isSim, isReset,
 *                                                                             isEligibleToRate, isSubjectReview (a course of topics),
 *                                                                             qbankMap{qbankId: {isShelfMode}}, features[]}]}
 * submitTestDate                body testDate "MM/dd/yyyy"                   -  (comes back as Subscription.testDate)
 * createTicket                  body Name, Email, Telephone, Description,    -  (stored in model().tickets)
 *                               Subject, UserAgent, IpAddress, PageSentFrom, TicketTypeId, ProductId
 * sendFeedback                  body feedbackText, contentId (lecture), contentTypeId   -  (model().lectureFeedback)
 * sendComment                   body subscriptionId, questionIndex, comment  -  (model().comments)
 * getNotes                      -                                            [Notes{questionIndex, userNotes, superDivisionId,
 *                                                                             superDivisionName, subDivisionId, subDivisionName, testRecordId}]
 * updateNotes                   body subscriptionId, questionId, testRecordId, userNotes   -  (upsert)
 * deleteNotes                   body questionId, testRecordId                -
 * getLectureNotes               -                                            [LectureNotes{lectureId, userNotes, lectureTitle, lectureTypeId,
 *                                                                             superDivisionId, superDivisionName, superDivisionSequenceId,
 *                                                                             subDivisionName, subDivisionSequenceId}]
 * saveLectureNotes              body lectureId, notes ("" deletes)            -
 * getUSMLECumulativePerformance qbankId, formId[, isShelfMode]               [CumPerformanceResult] one per section (ALL = 0 without
 * getCumulativePerformance      qbankId, formId                               sections); [] when no ended test (sim: not all blocks ended)
 * GetUSMLEOverallPerformance    qbankId, formId[, isShelfMode]               same list: counts, %, answer changes, usage, tests
 * GetOverallPerformance         qbankId, formId                               created/completed/suspended, percentile ranks, median,
 *                                                                             avgTimeSpentInSeconds[{user, others}], subjects/systems/topics
 *                                                                             [PerformanceDiv{divId, divName, counts, %, usedQuestionCount,
 *                                                                             questionCount, distinct*Count, percentileRank(+TrailingLetters),
 *                                                                             divList | superDivList, topics}], simScore for sim forms
 * getPerformanceByTest          testRecordId                                 CumPerformanceResult of one test (blockId, testTypeId, averagePercentage)
 * getExamPerformance            parentTestRecordId                           [CumPerformanceResult] blockId 0 = whole exam, then 1..N
 * getTestRecords                qbankId, formId                              [TestRecord] newest first; sim form: its blocks 1..N
 * getExams                      -                                            [TestRecord] the exam simulations, id = parentTestRecordId,
 *                                                                             testName as getExam's
 * updateTestName                body testRecordId, testName                  -
 * getTestRecordDetails          testRecordId                                 TestRecordDetails{score, averageScore, times, testQuestionInfoList[Question]};
 *                               (or an exam's id)                            an exam's: its testlets' questions in order
 * getExamDetails                parentTestRecordId                           ExamDetails{score, averageScore, totalQuestionsCount 0, testRecordDetails[]}
 * markUserRatingAsShown         body deviceTypeId                            -  (isEligibleToRate becomes false)
 * searchQuestions               body keyword                                 GeneratedTest{questionList, sectionName, showSystems} of the
 *                                                                             questions of the user's tests whose text, title or explanation
 *                                                                             holds the keyword, at most the qbank's maxQuestions
 * getSimExamScore               blockId (or examId), qbankId, formId         SimPerformance{description band, assessmentScore = percentile
 *                                                                             rank, rankTrailingLetters, usmleScore = 100 (bar maximum)}
 * getSimPerformance             qbankId, formId                              SimPerformance{assessmentScore 0..scaledMax, usmleScore equivalent,
 *                                                                             description, superDivList/divList[{divName, scores[low, high]}]}
 * recalculateSimScore           blockId (0 = whole form), qbankId, formId    getSimPerformance or getSimExamScore, computed afresh
 * getSmartpathStats             -                                            [SmartpathStats{id, title, statusTypeId, status, recommendation,
 *                                                                             userScoreDouble, targetScoreDouble, questionsAttempted,
 *                                                                             targetQuestions, totalQuestions}]
 * getDivisionList               -                                            DivisionsList{maxQuestions, sectionMap{id: Section{id, name,
 * getUSMLEDivisionList          qbankId, includeCompleted                     maxQuestionCount}}, systemAllowedForSectionMap, subjectDivisionsMap
 *                                                                             {sectionId: [Division]}, systemsList (each system once per subject,
 *                                                                             its parent), topicList (each topic once per subject, superDivisionId,
 *                                                                             its system the parent)}; Division{id, name, parentDivisionId,
 *                                                                             parentDivisionName, superDivisionId, questionTypeId, sectionId,
 *                                                                             questionCountMap{QuestionMode id: count}}, counts of that subject
 * getDivisionNames              -                                            DivisionNamesList{sectionMap{id: {id, name}}, subjectNameMap,
 * getUSMLEDivisionNamesList     qbankId, formId, isShelfMode                  systemNameMap, topicNameMap}
 * getExamStructure              -                                            [ExamStructure{blockId, testTypeId, testTypeName, questionCount, timeInMinutes}]
 * generateNewTest               fromPerformance; body testModeId, questionModeIds "2,4", sectionId, superDivSeletedIds "11,12",
 *                               subDivSeletedIds "21", systemIdsWithTopicIdsList [{systemId, topicIds "31,32"}] (systemId "0" = any),
 *                               noOfQuestions, testTypeId (CPA), questionTypeId    GeneratedTest of the new test, or testId 0 with
 *                                                                             possibleQuestionCountsArray [available] and errText
 * generateExam                  -                                            GenerateExam (as getExam) of a new exam made by the exam structure
 * getTest                       testRecordId, allottedTimeType, qbankId, formId   GeneratedTest{testId, testName, testModeId, blockId, formId,
 *                                                                             isStarted, isEnded, lastQuestion, timeInMs, timeLimitInSeconds,
 *                                                                             sectionName, showSystems, errCode, errText, questionList[Question]}
 * getExam                       parentTestRecordId                           GenerateExam{parentTestRecordId, testName, generatedExamMap{testRecordId: GeneratedTest}} blocks in order
 * getLectureList                courseType (1 regular, 2 cram)               [LectureSuperDivision{superDivisionId, superDivisionName,
 *                                                                             superDivisionSequenceId, lectureList[Lecture]}]
 * getLecture                    lectureId                                    Lecture{lectureId, title, lectureTypeId, locked, durationSeconds,
 *                                                                             sub/superDivision*, userNotes, files[{fileId, fileTypeId, fileName,
 *                                                                             title, baseUrl}], + saved progress keys}
 * saveLecture                   body Lecture                                 -  (keys other than the lecture's own are kept as its progress)
 * getNewsAndPromotion           navigationId                                 NewsAndPromotion{navigationId, newsList[{title, text, dateCreated, url}]}
 * resetSubscription             -                                            -  (tests, notes, lecture notes and progress gone; isReset true)
 * getStep2CasesList             -                                            [TopicBean{caseId, caseName, parentCaseId, sequenceId, nodeDepth,
 *                                                                             hasChildren, content, mediaType}] the qbank's topic tree, flat
 * saveTest                      body testRecordId, lastQuestion, timeInMs, isEnded, questions[{questionIndex, userAnswer, mark,
 *                               timeSpent, highlights}]                      -  (for the test player: answers, marks, time, end)
 * getLabValues                  -                                            {"USMLE": [{name, content}]} the lab values file, keyed by
 *                                                                             product or qbank (QbankEnums names)
 * addFlashcard                  body questionIndex, topicId, frontText, backText   -  (model().flashcards; for the test player)
 * (media/<fileName>, no sign-in)  -                                       a lecture file's bytes: a generated text stand-in
 * </pre>
 * Question (in GeneratedTest.questionList and TestRecordDetails.testQuestionInfoList): questionIndex,
 * questionSequence, questionText, answerHeader, answersList[{answerId, answerText}], correctAnswerId,
 * explanation, title, topicAttribute, superDivisionId/Name (subject), subDivisionId/Name (system),
 * topicId, topicName, questionFormatType, questionLocked, testTypeId, previousQuestion (in a question set, the
 * question before it in the list, else 0), mediaList[{mediaId, mediaType,
 * baseUrl, fileName, title}], abstract{text}, answerStatistics[{userAnswer, percentage}],
 * correctPercentile, and the user's userAnswer ("0" = none), mark, omitted, incorrect, submitted,
 * timeSpent, isCorrect, isIncorrect, isOmitted, isMarked (0/1), notes, abstractHighlight.
 */
public class QbankStubServer {

    private static final String DATE_TIME = "MM/dd/yyyy hh:mm:ss a";
    private static final String[] TEST_MODES = {"", "Tutor", "Timed", "Timed Tutor", "Untimed"};

    private final HttpServer http;
    private final StubModel model = StubModel.load();
    private final StubStats stats = new StubStats(model);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** An error answer: HTTP status and message. */
    static class StubError extends RuntimeException {
        final int status;

        StubError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One call: its arguments, the signed-in user and the chosen subscription. */
    private static class Call {
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        User user;
        Subscription sub;
        String base;

        String str(String key) {
            if (query.containsKey(key)) return query.get(key);
            JsonElement element = body.get(key);
            return element == null || element.isJsonNull() ? null : element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        Integer optInt(String key) {
            String value = str(key);
            if (value == null || value.isEmpty()) return null;
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new StubError(400, key + " must be a number");
            }
        }

        int num(String key) {
            Integer value = optInt(key);
            if (value == null) throw new StubError(400, key + " is required");
            return value;
        }

        Boolean flag(String key) {
            String value = str(key);
            return value == null || value.isEmpty() || "null".equals(value) ? null : Boolean.valueOf(value);
        }

        String text(String key) {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) throw new StubError(400, key + " is required");
            return value;
        }
    }

    private QbankStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with a fresh copy of the seed. */
    public static QbankStubServer start(int port) throws IOException {
        return new QbankStubServer(port);
    }

    /** The base URL for QbankConstants.QBANK_BASE_URL, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The seed and what the calls stored. */
    public StubModel model() {
        return model;
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts the server for a person: port from the first argument or -Dqbank.stub.port, else 8080. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("qbank.stub.port", "8080"));
        QbankStubServer server = start(port);
        System.out.println("Replacement question-bank server at " + server.baseUrl() + " (point the app at it with -Dqbank.base.url=" + server.baseUrl() + ")");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            Call call = parse(exchange);
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(exchange, path.substring(7));
                return;
            }
            if (!path.startsWith("/api/")) throw new StubError(404, "No such route: " + path);
            result = route(path.substring(5), call, exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("X-Subscription-Id"));
        } catch (StubError e) {
            status = e.status;
            result = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            result = error(500, String.valueOf(e));
        }
        byte[] bytes = result == null ? new byte[0] : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        if (result == null) status = 204;
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A lecture file under <base>media/ (Lecture.files baseUrl + fileName). The media files cannot be
     * had here, so each is a small generated stand-in: text that names the file and its lecture.
     */
    private void media(HttpExchange exchange, String fileName) throws IOException {
        byte[] bytes = null;
        for (Lecture lecture : model.lectures) {
            for (StubModel.LectureFile file : lecture.files) {
                if (file.fileName.equals(fileName) && !lecture.locked) {
                    bytes = (file.title + " of lecture " + lecture.lectureId + ", " + lecture.title + " (" + fileName + ")\n").getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) out.write(bytes);
        }
    }

    private static Map<String, Object> error(int status, String message) {
        return obj("errorCode", status, "message", message);
    }

    private Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    call.query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement element;
                try {
                    element = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new StubError(400, "The body is not JSON");
                }
                if (!element.isJsonObject()) throw new StubError(400, "The body must be a JSON object");
                call.body = element.getAsJsonObject();
            }
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        call.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
        return call;
    }

    private Object route(String operation, Call call, String authorization, String subscriptionHeader) {
        if (operation.equals("login")) return login(call);
        Integer userId = authorization == null ? null : model.sessions.get(authorization.replaceFirst("^Bearer ", ""));
        if (userId == null) throw new StubError(401, "Your session has expired. Please sign in again.");
        call.user = model.user(userId);
        Subscription sub = null;
        try {
            sub = subscriptionHeader == null ? null : model.subscription(Integer.parseInt(subscriptionHeader.trim()));
        } catch (NumberFormatException ignored) {
            // an id that is no number is unknown, like any other
        }
        if (sub == null || sub.userId != userId) throw new StubError(400, "X-Subscription-Id names no subscription of this user");
        call.sub = sub;
        switch (operation) {
            case "submitTestDate": return submitTestDate(call);
            case "createTicket": return createTicket(call);
            case "sendFeedback": return sendFeedback(call);
            case "sendComment": return sendComment(call);
            case "getNotes": return getNotes(call);
            case "updateNotes": return updateNotes(call);
            case "deleteNotes": return deleteNotes(call);
            case "getLectureNotes": return getLectureNotes(call);
            case "saveLectureNotes": return saveLectureNotes(call);
            case "getUSMLECumulativePerformance":
            case "getCumulativePerformance":
            case "GetUSMLEOverallPerformance":
            case "GetOverallPerformance": return performance(call);
            case "getPerformanceByTest": return testPerformance(Collections.singletonList(ownTest(call, call.num("testRecordId"))), call);
            case "getExamPerformance": return examPerformance(call);
            case "getTestRecords": return getTestRecords(call);
            case "getExams": return getExams(call);
            case "updateTestName": return updateTestName(call);
            case "getTestRecordDetails": return testDetails(testOrExam(call, call.num("testRecordId")), call);
            case "getExamDetails": return getExamDetails(call);
            case "markUserRatingAsShown": return markUserRatingAsShown(call);
            case "searchQuestions": return searchQuestions(call);
            case "getSimExamScore": return simExamScore(call, blockId(call));
            case "getSimPerformance": return simPerformance(call);
            case "recalculateSimScore": return blockId(call) > 0 ? simExamScore(call, blockId(call)) : simPerformance(call);
            case "getSmartpathStats": return getSmartpathStats(call);
            case "getDivisionList":
            case "getUSMLEDivisionList": return divisionList(call);
            case "getDivisionNames":
            case "getUSMLEDivisionNamesList": return divisionNames(call);
            case "getExamStructure": return getExamStructure(call);
            case "generateNewTest": return generateNewTest(call);
            case "generateExam": return generateExam(call);
            case "getTest": return getTest(call);
            case "getExam": return exam(call, call.num("parentTestRecordId"));
            case "getLectureList": return getLectureList(call);
            case "getLecture": return getLecture(call);
            case "saveLecture": return saveLecture(call);
            case "getNewsAndPromotion": return getNewsAndPromotion(call);
            case "resetSubscription": return resetSubscription(call);
            case "getStep2CasesList": return step2CasesList(call);
            case "saveTest": return saveTest(call);
            case "getLabValues": return model.labValues;
            case "addFlashcard": return addFlashcard(call);
            default: throw new StubError(404, "No such route: api/" + operation);
        }
    }

    // ---------------------------------------------------------------- sign-in and subscription

    private Object login(Call call) {
        String userName = call.str("userName"), password = call.str("password");
        for (User user : model.users) {
            if (user.userName.equalsIgnoreCase(String.valueOf(userName).trim()) && user.password.equals(password)) {
                String token = UUID.randomUUID().toString();
                model.sessions.put(token, user.userId);
                Map<String, Object> userInfo = obj("userId", user.userId, "username", user.userName, "firstName", user.firstName,
                        "lastName", user.lastName);
                List<Object> subscriptions = new ArrayList<>();
                for (Subscription sub : model.subscriptions) {
                    if (sub.userId == user.userId) subscriptions.add(subscriptionJson(sub));
                }
                return obj("token", token, "userInfo", userInfo, "subscriptions", subscriptions);
            }
        }
        throw new StubError(401, "The user name or password is not correct.");
    }

    private Map<String, Object> subscriptionJson(Subscription sub) {
        Qbank qbank = model.qbank(sub.qbankId);
        Map<String, Object> json = obj("subscriptionId", sub.subscriptionId, "name", sub.name, "qBankId", sub.qbankId,
                "topLevelProductId", qbank.topLevelProductId, "formId", sub.formId, "testDate", sub.testDate, "isSim", sub.isSim,
                "isReset", sub.isReset, "isEligibleToRate", sub.isEligibleToRate, "isSubjectReview", qbank.isSubjectReview);
        if (qbank.isShelfMode != null) {
            Map<String, Object> product = obj("isShelfMode", qbank.isShelfMode);
            json.put("qbankMap", Collections.singletonMap(qbank.qbankId, product));
        }
        json.put("features", sub.features);
        return json;
    }

    private Object submitTestDate(Call call) {
        String testDate = call.text("testDate");
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        format.setLenient(false);
        try {
            format.parse(testDate);
        } catch (ParseException e) {
            throw new StubError(400, "testDate must be MM/dd/yyyy");
        }
        call.sub.testDate = testDate;
        return null;
    }

    private Object markUserRatingAsShown(Call call) {
        call.sub.ratingShownDeviceTypeId = call.num("deviceTypeId");
        call.sub.isEligibleToRate = false;
        return null;
    }

    private Object step2CasesList(Call call) {
        List<JsonObject> cases = new ArrayList<>();
        for (JsonObject topic : model.topics) {
            if (topic.get("qbankId").getAsInt() == call.sub.qbankId) cases.add(topic);
        }
        return cases;
    }

    private Object resetSubscription(Call call) {
        int id = call.sub.subscriptionId;
        model.tests.removeIf(test -> test.subscriptionId == id);
        model.notes.removeIf(note -> note.subscriptionId == id);
        model.lectureNotes.removeIf(note -> note.subscriptionId == id);
        model.lectureProgress.keySet().removeIf(key -> key.startsWith(id + ":"));
        call.sub.isReset = true;
        return null;
    }

    // ---------------------------------------------------------------- feedback

    private Object createTicket(Call call) {
        call.text("Description");
        JsonObject ticket = stored(call);
        ticket.addProperty("ticketId", model.tickets.size() + 1);
        model.tickets.add(ticket);
        return null;
    }

    private Object sendFeedback(Call call) {
        call.text("feedbackText");
        lectureOf(call, call.num("contentId"));
        model.lectureFeedback.add(stored(call));
        return null;
    }

    private Object sendComment(Call call) {
        call.text("comment");
        Integer subscriptionId = call.optInt("subscriptionId");
        if (subscriptionId != null && subscriptionId != call.sub.subscriptionId) throw new StubError(400, "subscriptionId is not the chosen subscription");
        questionOf(call, call.num("questionIndex"));
        model.comments.add(stored(call));
        return null;
    }

    private Object addFlashcard(Call call) {
        call.text("frontText");
        questionOf(call, call.num("questionIndex"));
        model.flashcards.add(stored(call));
        return null;
    }

    private JsonObject stored(Call call) {
        JsonObject record = call.body.deepCopy();
        call.query.forEach(record::addProperty);
        record.addProperty("subscriptionId", call.sub.subscriptionId);
        record.addProperty("userId", call.user.userId);
        record.addProperty("createdAt", now());
        return record;
    }

    // ---------------------------------------------------------------- notes

    private Object getNotes(Call call) {
        List<Object> list = new ArrayList<>();
        for (Note note : model.notes) {
            if (note.subscriptionId != call.sub.subscriptionId) continue;
            Question question = model.question(note.questionIndex);
            Map<String, Object> json = obj("questionIndex", note.questionIndex, "userNotes", note.text,
                    "superDivisionId", question.subjectId, "superDivisionName", model.divisionName(question.subjectId),
                    "subDivisionId", question.systemId, "subDivisionName", model.divisionName(question.systemId),
                    "testRecordId", note.testRecordId);
            list.add(json);
        }
        return list;
    }

    private Note note(Call call, int questionIndex, int testRecordId) {
        for (Note note : model.notes) {
            if (note.subscriptionId == call.sub.subscriptionId && note.questionIndex == questionIndex && note.testRecordId == testRecordId) return note;
        }
        return null;
    }

    private Object updateNotes(Call call) {
        Integer subscriptionId = call.optInt("subscriptionId");
        if (subscriptionId != null && subscriptionId != call.sub.subscriptionId) throw new StubError(400, "subscriptionId is not the chosen subscription");
        int questionIndex = call.num("questionId");
        Test test = ownTest(call, call.num("testRecordId"));
        if (!holds(test, questionIndex)) throw new StubError(404, "Question " + questionIndex + " is not in test " + test.testRecordId);
        String text = call.text("userNotes");
        Note note = note(call, questionIndex, test.testRecordId);
        if (note == null) {
            note = new Note();
            note.subscriptionId = call.sub.subscriptionId;
            note.questionIndex = questionIndex;
            note.testRecordId = test.testRecordId;
            model.notes.add(note);
        }
        note.text = text;
        return null;
    }

    private Object deleteNotes(Call call) {
        Note note = note(call, call.num("questionId"), call.num("testRecordId"));
        if (note == null) throw new StubError(404, "No such note");
        model.notes.remove(note);
        return null;
    }

    private Object getLectureNotes(Call call) {
        List<Object> list = new ArrayList<>();
        for (LectureNote note : model.lectureNotes) {
            if (note.subscriptionId != call.sub.subscriptionId) continue;
            Lecture lecture = model.lecture(note.lectureId);
            Map<String, Object> json = obj("lectureId", lecture.lectureId, "userNotes", note.text, "lectureTitle", lecture.title,
                    "lectureTypeId", lecture.lectureTypeId, "superDivisionId", lecture.superDivisionId,
                    "superDivisionName", lecture.superDivisionName, "superDivisionSequenceId", lecture.superDivisionSequenceId,
                    "subDivisionName", lecture.subDivisionName, "subDivisionSequenceId", lecture.subDivisionSequenceId);
            list.add(json);
        }
        return list;
    }

    private LectureNote lectureNote(Call call, int lectureId) {
        for (LectureNote note : model.lectureNotes) {
            if (note.subscriptionId == call.sub.subscriptionId && note.lectureId == lectureId) return note;
        }
        return null;
    }

    private Object saveLectureNotes(Call call) {
        Lecture lecture = lectureOf(call, call.num("lectureId"));
        String text = call.str("notes");
        LectureNote note = lectureNote(call, lecture.lectureId);
        if (text == null || text.trim().isEmpty()) {
            if (note != null) model.lectureNotes.remove(note);
            return null;
        }
        if (note == null) {
            note = new LectureNote();
            note.subscriptionId = call.sub.subscriptionId;
            note.lectureId = lecture.lectureId;
            model.lectureNotes.add(note);
        }
        note.text = text;
        return null;
    }

    // ---------------------------------------------------------------- tests

    private Test ownTest(Call call, int testRecordId) {
        Test test = model.test(testRecordId);
        if (test == null || test.subscriptionId != call.sub.subscriptionId) throw new StubError(404, "No test " + testRecordId + " in this subscription");
        return test;
    }

    /** A test of the subscription, or an exam by its id as one record of all its testlets' questions, in order. */
    private Test testOrExam(Call call, int testRecordId) {
        if (model.test(testRecordId) != null) return ownTest(call, testRecordId);
        Test exam = new Test();
        exam.testRecordId = exam.parentTestRecordId = testRecordId;
        exam.subscriptionId = call.sub.subscriptionId;
        exam.testName = examName(testRecordId);
        for (Test block : examBlocks(call, testRecordId)) exam.questions.addAll(block.questions);
        return exam;
    }

    private static String examName(int parentTestRecordId) {
        return "Exam " + parentTestRecordId;
    }

    private static boolean holds(Test test, int questionIndex) {
        for (int[] row : test.questions) {
            if (row[0] == questionIndex) return true;
        }
        return false;
    }

    private Question questionOf(Call call, int questionIndex) {
        Question question = model.question(questionIndex);
        if (question == null || question.qbankId != call.sub.qbankId) throw new StubError(404, "No question " + questionIndex + " in this qbank");
        return question;
    }

    private Qbank qbankOf(Call call) {
        Integer qbankId = call.optInt("qbankId");
        if (qbankId != null && qbankId != call.sub.qbankId) throw new StubError(400, "qbankId " + qbankId + " is not the subscription's qbank");
        return model.qbank(call.sub.qbankId);
    }

    private int formIdOf(Call call) {
        Integer formId = call.optInt("formId");
        return formId != null ? formId : call.sub.formId;
    }

    /** The tests of a subscription's sim form, one per block; blocks not yet taken are made here, on the first block's date. */
    private List<Test> formBlocks(Call call, int formId) {
        Form form = model.form(formId);
        if (form == null || form.qbankId != call.sub.qbankId) throw new StubError(404, "No form " + formId + " in this qbank");
        List<Test> blocks = new ArrayList<>();
        for (Block block : form.blocks) {
            Test found = null;
            for (Test test : model.tests) {
                if (test.subscriptionId == call.sub.subscriptionId && test.formId == formId && test.blockId == block.blockId) found = test;
            }
            if (found == null) {
                found = newTest(call.sub, block.questionIds);
                found.formId = formId;
                found.blockId = block.blockId;
                found.testName = "Block " + block.blockId;
                found.testModeId = 2;
                // the blocks of a form are made together, on one date
                if (!blocks.isEmpty()) found.dateCreated = blocks.get(0).dateCreated;
            }
            blocks.add(found);
        }
        return blocks;
    }

    private Test newTest(Subscription sub, List<Integer> questionIds) {
        Test test = new Test();
        test.testRecordId = model.nextId();
        test.subscriptionId = sub.subscriptionId;
        test.dateCreated = now();
        for (int questionIndex : questionIds) {
            test.questions.add(new int[]{questionIndex, 0, 0, 0, 0});
        }
        model.tests.add(test);
        return test;
    }

    private static String now() {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
    }

    private Object getTestRecords(Call call) {
        qbankOf(call);
        int formId = formIdOf(call);
        List<Test> tests;
        if (formId > 0) {
            tests = formBlocks(call, formId);
        } else {
            tests = new ArrayList<>();
            for (Test test : model.tests) {
                if (test.subscriptionId == call.sub.subscriptionId && test.formId == 0 && test.parentTestRecordId == 0) tests.add(test);
            }
            tests.sort(Comparator.comparingInt((Test test) -> test.testRecordId).reversed());
        }
        List<Object> list = new ArrayList<>();
        for (Test test : tests) {
            list.add(testRecord(Collections.singletonList(test), test.testRecordId));
        }
        return list;
    }

    private List<Test> examBlocks(Call call, int parentTestRecordId) {
        List<Test> blocks = new ArrayList<>();
        for (Test test : model.tests) {
            if (test.subscriptionId == call.sub.subscriptionId && test.parentTestRecordId == parentTestRecordId && parentTestRecordId > 0) blocks.add(test);
        }
        if (blocks.isEmpty()) throw new StubError(404, "No exam " + parentTestRecordId + " in this subscription");
        blocks.sort(Comparator.comparingInt(test -> test.blockId));
        return blocks;
    }

    private Object getExams(Call call) {
        Set<Integer> parents = new TreeSet<>(Collections.reverseOrder());
        for (Test test : model.tests) {
            if (test.subscriptionId == call.sub.subscriptionId && test.parentTestRecordId > 0) parents.add(test.parentTestRecordId);
        }
        List<Object> list = new ArrayList<>();
        for (int parent : parents) {
            list.add(testRecord(examBlocks(call, parent), parent));
        }
        return list;
    }

    /**
     * A TestRecord of one test, or of an exam (all its blocks, id = the exam's id). A test drawn
     * from no pool (a form's block, an exam's testlet) has the question mode All ("1").
     */
    private Map<String, Object> testRecord(List<Test> tests, int id) {
        Test test = tests.get(0);
        boolean exam = test.parentTestRecordId > 0 && id == test.parentTestRecordId;
        List<Attempt> attempts = new ArrayList<>();
        boolean ended = true, started = false;
        for (Test each : tests) {
            attempts.addAll(stats.attempts(each));
            ended &= each.isEnded;
            started |= each.isStarted;
        }
        Counts counts = StubStats.count(attempts, q -> true);
        Qbank qbank = model.qbank(model.subscription(test.subscriptionId).qbankId);
        return obj("id", id, "dateCreated", test.dateCreated, "testName", exam ? examName(id) : test.testName == null ? "" : test.testName,
                "totalQuestions", counts.total(), "totalQuestionCorrect", counts.correct,
                "corrtoincorr", counts.correctToIncorrect, "incorrtoincorr", counts.incorrectToIncorrect,
                "incorrtocorr", counts.incorrectToCorrect, "lastQuestion", test.lastQuestion,
                "timeInMs", exam ? 0 : test.timeInMs, "isEnded", ended, "isStarted", started, "started", started ? 1 : 0,
                "blockId", exam ? 0 : test.blockId, "parentTestRecordId", test.parentTestRecordId,
                "percentile", counts.percent(counts.correct), "score", counts.percent(counts.correct),
                "testModeId", test.testModeId,
                "testMode", test.testModeId >= 1 && test.testModeId <= 4 ? TEST_MODES[test.testModeId] : "",
                "questionModes", test.questionModes == null ? "1" : test.questionModes, "testTypeId", exam ? 0 : test.testTypeId,
                "testTypeName", exam ? null : model.testTypeNames.get(test.testTypeId), "sectionId", test.sectionId,
                "sectionName", sectionName(qbank, test.sectionId),
                "superDivisionName", test.superDivisionName == null ? "" : test.superDivisionName,
                "subDivisionName", test.subDivisionName == null ? "" : test.subDivisionName);
    }

    private static String sectionName(Qbank qbank, int sectionId) {
        for (StubModel.Section section : qbank.sections) {
            if (section.id == sectionId) return section.name;
        }
        return "";
    }

    private Object updateTestName(Call call) {
        Test test = ownTest(call, call.num("testRecordId"));
        test.testName = call.text("testName").trim();
        return null;
    }

    private Object getTest(Call call) {
        qbankOf(call);
        Test test = ownTest(call, call.num("testRecordId"));
        Map<String, Object> json = generatedTest(test, call);
        if (test.formId > 0 && !test.isStarted && model.qbank(call.sub.qbankId).topLevelProductId != 2) {
            for (Test block : formBlocks(call, test.formId)) {
                if (block.blockId < test.blockId && !block.isEnded) {
                    json.put("errCode", 2);
                    json.put("errText", "Block " + block.blockId + " must be ended before block " + test.blockId + " can start.");
                    return json;
                }
            }
        }
        if (!test.isEnded && !test.isStarted) {
            test.isStarted = true;
            Integer allottedTimeType = call.optInt("allottedTimeType");
            test.allottedTimeType = allottedTimeType != null ? allottedTimeType : 1;
            json = generatedTest(test, call);
        }
        return json;
    }

    private Object saveTest(Call call) {
        Test test = ownTest(call, call.num("testRecordId"));
        if (test.isEnded) throw new StubError(400, "Test " + test.testRecordId + " has ended");
        JsonElement questions = call.body.get("questions");
        if (questions != null && questions.isJsonArray()) {
            for (JsonElement element : questions.getAsJsonArray()) {
                JsonObject question = object(element);
                int questionIndex = member(question, "questionIndex").getAsInt();
                int[] row = null;
                for (int[] each : test.questions) {
                    if (each[0] == questionIndex) row = each;
                }
                if (row == null) throw new StubError(400, "Question " + questionIndex + " is not in test " + test.testRecordId);
                if (question.has("userAnswer")) {
                    row[2] = member(question, "userAnswer").getAsInt();
                    if (row[1] == 0) row[1] = row[2];
                }
                if (question.has("mark")) row[3] = member(question, "mark").getAsInt();
                if (question.has("timeSpent")) row[4] = member(question, "timeSpent").getAsInt();
                if (question.has("highlights")) test.highlights.put(questionIndex, member(question, "highlights").getAsString());
            }
        }
        Integer lastQuestion = call.optInt("lastQuestion");
        if (lastQuestion != null) test.lastQuestion = lastQuestion;
        Integer timeInMs = call.optInt("timeInMs");
        if (timeInMs != null) test.timeInMs = timeInMs;
        test.isStarted = true;
        if (Boolean.TRUE.equals(call.flag("isEnded"))) test.isEnded = true;
        return null;
    }

    /** GeneratedTest: a whole test with the user's answers, for taking, resuming or reviewing it. */
    private Map<String, Object> generatedTest(Test test, Call call) {
        Qbank qbank = model.qbank(call.sub.qbankId);
        Map<String, Object> json = obj("testId", test.testRecordId, "testName", test.testName, "testModeId", test.testModeId,
                "questionModes", test.questionModes, "testTypeId", test.testTypeId, "sectionId", test.sectionId,
                "sectionName", sectionName(qbank, test.sectionId), "blockId", test.blockId, "formId", test.formId,
                "parentTestRecordId", test.parentTestRecordId, "isStarted", test.isStarted, "isEnded", test.isEnded,
                "lastQuestion", test.lastQuestion, "timeInMs", test.timeInMs, "allottedTimeType", test.allottedTimeType,
                "timeLimitInSeconds", timeLimit(test, qbank), "errCode", 0);
        List<Object> questions = new ArrayList<>();
        boolean showSystems = false;
        int sequence = 0;
        for (int[] row : test.questions) {
            Question question = model.question(row[0]);
            showSystems |= question.systemId > 0;
            questions.add(questionJson(question, row, ++sequence, test, call));
        }
        json.put("showSystems", showSystems);
        json.put("questionList", previousQuestions(questions));
        return json;
    }

    /** Each question's previousQuestion: the question of its set before it, when that stands just before it in the list, else 0. */
    @SuppressWarnings("unchecked")
    private List<Object> previousQuestions(List<Object> questions) {
        for (int i = 0; i < questions.size(); i++) {
            Map<String, Object> json = (Map<String, Object>) questions.get(i);
            int previous = model.question((int) json.get("questionIndex")).previousQuestion;
            boolean follows = i > 0 && ((Map<String, Object>) questions.get(i - 1)).get("questionIndex").equals(previous);
            json.put("previousQuestion", follows ? previous : 0);
        }
        return questions;
    }

    /** Seconds allowed: a form block's or exam block's time (times the allotted-time factor), else 90 per question when timed. */
    private int timeLimit(Test test, Qbank qbank) {
        double factor = model.allottedTimeFactors.getOrDefault(test.allottedTimeType, 1.0);
        if (test.formId > 0) {
            for (Block block : model.form(test.formId).blocks) {
                if (block.blockId == test.blockId) return (int) Math.round(block.timeInMinutes * 60 * factor);
            }
        }
        if (test.parentTestRecordId > 0) {
            for (ExamBlock block : qbank.examStructure) {
                if (block.blockId == test.blockId) return block.timeInMinutes * 60;
            }
        }
        return test.testModeId == 2 || test.testModeId == 3 ? 90 * test.questions.size() : 0;
    }

    /** A Question with the user's state in one test (row null: not in a test). */
    private Map<String, Object> questionJson(Question question, int[] row, int sequence, Test test, Call call) {
        Map<String, Object> json = obj("questionIndex", question.questionIndex, "questionSequence", sequence,
                "questionText", question.questionText, "answerHeader", question.answerHeader);
        List<Object> answers = new ArrayList<>();
        for (int i = 0; i < question.choices.size(); i++) {
            Map<String, Object> answer = obj("answerId", i + 1, "answerText", question.choices.get(i));
            answers.add(answer);
        }
        json.putAll(obj("answersList", answers, "correctAnswerId", question.correctAnswer,
                "explanation", question.explanation, "title", question.title, "topicAttribute", question.topicAttribute,
                "superDivisionId", question.subjectId, "superDivisionName", model.divisionName(question.subjectId),
                "subDivisionId", question.systemId, "subDivisionName", model.divisionName(question.systemId),
                "topicId", question.topicId, "topicName", model.divisionName(question.topicId),
                "questionFormatType", question.questionFormatType, "questionLocked", question.locked,
                "testTypeId", question.testTypeId));
        List<Object> media = new ArrayList<>();
        for (StubModel.Media item : question.media) {
            Map<String, Object> mediaJson = obj("mediaId", item.mediaId, "mediaType", item.mediaType,
                    "baseUrl", call.base + "media/", "fileName", item.fileName, "title", item.title);
            media.add(mediaJson);
        }
        json.put("mediaList", media);
        if (question.abstractText != null) json.put("abstract", Collections.singletonMap("text", question.abstractText));
        // all users' final answers in ended tests: % correct and the most given answers
        Map<Integer, Integer> given = new TreeMap<>();
        int all = 0, correct = 0;
        for (Test each : model.tests) {
            if (!each.isEnded) continue;
            for (int[] other : each.questions) {
                if (other[0] != question.questionIndex) continue;
                all++;
                if (other[2] == question.correctAnswer) correct++;
                if (other[2] != 0) given.merge(other[2], 1, Integer::sum);
            }
        }
        json.put("correctPercentile", all == 0 ? 0 : Math.round(correct * 100f / all));
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(given.entrySet());
        ranked.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        List<Object> statistics = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : ranked) {
            Map<String, Object> statistic = obj("userAnswer", String.valueOf((char) ('A' + entry.getKey() - 1)),
                    "percentage", String.valueOf(Math.round(entry.getValue() * 100f / all)));
            statistics.add(statistic);
        }
        json.put("answerStatistics", statistics);
        if (row != null) {
            int outcome = row[2] == 0 ? StubStats.OMITTED : row[2] == question.correctAnswer ? StubStats.CORRECT : StubStats.INCORRECT;
            json.putAll(obj("userAnswer", String.valueOf(row[2]), "mark", row[3],
                    "omitted", outcome == StubStats.OMITTED ? 1 : 0, "incorrect", outcome == StubStats.INCORRECT ? 1 : 0,
                    "submitted", row[2] != 0 ? 1 : 0, "timeSpent", row[4], "isCorrect", outcome == StubStats.CORRECT ? 1 : 0,
                    "isIncorrect", outcome == StubStats.INCORRECT ? 1 : 0, "isOmitted", outcome == StubStats.OMITTED ? 1 : 0,
                    "isMarked", row[3]));
            Note note = note(call, question.questionIndex, test.testRecordId);
            json.put("notes", note == null ? null : note.text);
            json.put("abstractHighlight", test.highlights.get(question.questionIndex));
        }
        return json;
    }

    /** TestRecordDetails: score, averages and every question's outcome. */
    private Map<String, Object> testDetails(Test test, Call call) {
        List<Attempt> mine = stats.attempts(test);
        Counts counts = StubStats.count(mine, q -> true);
        Set<Integer> questionIds = questionIds(Collections.singletonList(test));
        Map<String, Object> json = obj("testRecordId", test.testRecordId, "testName", test.testName,
                "score", counts.percent(counts.correct), "totalQuestions", counts.total(),
                "totalQuestionsCorrect", counts.correct, "averageScore", averageScore(questionIds),
                "averageTimeSpentInSeconds", counts.averageSeconds(),
                "otherAverageTimeSpentInSeconds", othersCounts(call, questionIds).averageSeconds(), "sectionId", test.sectionId,
                "tokenId", 0, "qbankId", call.sub.qbankId, "parentTestRecordId", test.parentTestRecordId,
                "testTypeId", test.testTypeId, "blockId", test.blockId);
        List<Object> questions = new ArrayList<>();
        int sequence = 0;
        for (int[] row : test.questions) {
            questions.add(questionJson(model.question(row[0]), row, ++sequence, test, call));
        }
        json.put("testQuestionInfoList", questions);
        return json;
    }

    private static Set<Integer> questionIds(List<Test> tests) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Test test : tests) {
            for (int[] row : test.questions) ids.add(row[0]);
        }
        return ids;
    }

    /** Mean over the questions of the % of all users' answers (ended tests) that are correct. */
    private int averageScore(Set<Integer> questionIds) {
        int sum = 0;
        Map<Integer, int[]> perQuestion = new HashMap<>();
        for (Test test : model.tests) {
            if (!test.isEnded) continue;
            for (Attempt attempt : stats.attempts(test)) {
                if (!questionIds.contains(attempt.question.questionIndex)) continue;
                int[] tally = perQuestion.computeIfAbsent(attempt.question.questionIndex, k -> new int[2]);
                tally[0]++;
                if (attempt.outcome() == StubStats.CORRECT) tally[1]++;
            }
        }
        for (int[] tally : perQuestion.values()) sum += tally[1] * 100 / tally[0];
        return perQuestion.isEmpty() ? 0 : Math.round((float) sum / perQuestion.size());
    }

    /** Other users' answers (ended tests) to the given questions. */
    private Counts othersCounts(Call call, Set<Integer> questionIds) {
        Counts counts = new Counts();
        for (Test test : model.tests) {
            if (!test.isEnded || model.userOf(test) == call.user.userId) continue;
            for (Attempt attempt : stats.attempts(test)) {
                if (questionIds.contains(attempt.question.questionIndex)) counts.add(attempt);
            }
        }
        return counts;
    }

    private Object getExamDetails(Call call) {
        List<Test> blocks = examBlocks(call, call.num("parentTestRecordId"));
        List<Attempt> mine = new ArrayList<>();
        List<Object> details = new ArrayList<>();
        for (Test block : blocks) {
            mine.addAll(stats.attempts(block));
            details.add(testDetails(block, call));
        }
        Counts counts = StubStats.count(mine, q -> true);
        return obj("score", counts.percent(counts.correct),
                "averageScore", averageScore(questionIds(blocks)), "totalQuestionsCount", 0, "testRecordDetails", details);
    }

    private Object searchQuestions(Call call) {
        String keyword = call.text("keyword").trim().toLowerCase(Locale.ROOT);
        Qbank qbank = model.qbank(call.sub.qbankId);
        Map<Integer, Object[]> latest = new LinkedHashMap<>();
        for (Test test : model.tests) {
            if (test.subscriptionId != call.sub.subscriptionId) continue;
            for (int[] row : test.questions) {
                latest.put(row[0], new Object[]{row, test});
            }
        }
        List<Object> questions = new ArrayList<>();
        boolean showSystems = false;
        for (Object[] entry : latest.values()) {
            int[] row = (int[]) entry[0];
            Question question = model.question(row[0]);
            String text = (question.questionText + " " + question.title + " " + question.explanation).toLowerCase(Locale.ROOT);
            if (!text.contains(keyword) || questions.size() >= qbank.maxQuestions) continue;
            showSystems |= question.systemId > 0;
            questions.add(questionJson(question, row, questions.size() + 1, (Test) entry[1], call));
        }
        return obj("testId", 0, "testName", "Search: " + keyword,
                "sectionName", qbank.sections.isEmpty() ? "" : "Search", "showSystems", showSystems, "errCode", 0,
                "questionList", previousQuestions(questions));
    }

    // ---------------------------------------------------------------- creating tests and exams

    private List<Question> universe(Qbank qbank, int formId, Boolean shelfMode) {
        Set<Integer> formQuestions = null;
        if (formId > 0) {
            formQuestions = new HashSet<>();
            for (Block block : model.form(formId).blocks) formQuestions.addAll(block.questionIds);
        }
        List<Question> list = new ArrayList<>();
        for (Question question : model.questions) {
            if (question.qbankId != qbank.qbankId || question.locked) continue;
            if (formQuestions != null && !formQuestions.contains(question.questionIndex)) continue;
            if (Boolean.TRUE.equals(shelfMode) && !isShelfSection(qbank, question.sectionId)) continue;
            list.add(question);
        }
        return list;
    }

    private static boolean isShelfSection(Qbank qbank, int sectionId) {
        for (StubModel.Section section : qbank.sections) {
            if (section.id == sectionId) return section.shelf;
        }
        return false;
    }

    private static Set<Integer> ids(String csv) {
        Set<Integer> ids = new HashSet<>();
        if (csv == null) return ids;
        for (String part : csv.split(",")) {
            if (part.trim().isEmpty()) continue;
            try {
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                throw new StubError(400, "Ids must be numbers: " + csv);
            }
        }
        return ids;
    }

    private Object generateNewTest(Call call) {
        Qbank qbank = model.qbank(call.sub.qbankId);
        int count = call.num("noOfQuestions");
        int testModeId = call.num("testModeId");
        if (testModeId < 1 || testModeId > 4) throw new StubError(400, "Unknown testModeId " + testModeId);
        Set<Integer> modes = ids(call.text("questionModeIds"));
        int sectionId = call.optInt("sectionId") == null ? 0 : call.optInt("sectionId");
        int maxQuestions = qbank.maxQuestions;
        for (StubModel.Section section : qbank.sections) {
            if (section.id == sectionId) maxQuestions = section.maxQuestionCount;
        }
        if (count < 1 || count > maxQuestions) throw new StubError(400, "noOfQuestions must be 1 to " + maxQuestions);
        Set<Integer> subjects = ids(call.str("superDivSeletedIds")), systems = ids(call.str("subDivSeletedIds"));
        Map<Integer, Set<Integer>> topicsBySystem = new HashMap<>();
        JsonElement topicList = call.body.get("systemIdsWithTopicIdsList");
        if (topicList != null && topicList.isJsonArray()) {
            for (JsonElement element : topicList.getAsJsonArray()) {
                JsonObject entry = object(element);
                topicsBySystem.computeIfAbsent(member(entry, "systemId").getAsInt(), k -> new HashSet<>()).addAll(ids(member(entry, "topicIds").getAsString()));
            }
        }
        Integer testTypeId = call.optInt("testTypeId"), questionTypeId = call.optInt("questionTypeId");
        Map<Integer, int[]> pools = stats.pools(call.sub, 0);
        List<Question> candidates = new ArrayList<>();
        for (Question question : universe(qbank, 0, null)) {
            if (sectionId != 0 && question.sectionId != sectionId) continue;
            if (!subjects.isEmpty() && !subjects.contains(question.subjectId)) continue;
            if (!systems.isEmpty() && !systems.contains(question.systemId)) continue;
            if (!topicsBySystem.isEmpty() && !inTopics(topicsBySystem, question)) continue;
            if (testTypeId != null && testTypeId > 0 && question.testTypeId != testTypeId) continue;
            if (questionTypeId != null && questionTypeId > 0 && question.questionTypeId != questionTypeId) continue;
            boolean inPool = false;
            for (int mode : modes) inPool |= StubStats.inPool(mode, pools.get(question.questionIndex));
            if (inPool) candidates.add(question);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        if (candidates.size() < count) {
            json.putAll(obj("testId", 0,
                    "possibleQuestionCountsArray", candidates.isEmpty() ? Collections.emptyList() : Collections.singletonList(candidates.size()),
                    "errText", candidates.isEmpty() ? "No questions match the chosen criteria." : "Only " + candidates.size() + " questions match the chosen criteria."));
            return json;
        }
        Collections.shuffle(candidates);
        List<Integer> picked = new ArrayList<>();
        for (Question question : candidates.subList(0, count)) picked.add(question.questionIndex);
        Test test = newTest(call.sub, picked);
        test.testModeId = testModeId;
        test.questionModes = String.join(",", call.text("questionModeIds").split("\\s*,\\s*"));
        test.sectionId = sectionId;
        test.testTypeId = testTypeId == null ? 0 : testTypeId;
        test.superDivisionName = names(subjects);
        test.subDivisionName = names(systems.isEmpty() ? topicsBySystem.keySet() : systems);
        return generatedTest(test, call);
    }

    private static JsonObject object(JsonElement element) {
        if (!element.isJsonObject()) throw new StubError(400, "A list entry must be a JSON object");
        return element.getAsJsonObject();
    }

    /** A number or text member of a list entry, or 400 when it is absent or not one. */
    private static JsonElement member(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || !element.isJsonPrimitive()) throw new StubError(400, key + " is required in each entry");
        try {
            element.getAsString();
            if (!key.equals("topicIds") && !key.equals("highlights")) element.getAsInt();
        } catch (NumberFormatException e) {
            throw new StubError(400, key + " must be a number");
        }
        return element;
    }

    private static boolean inTopics(Map<Integer, Set<Integer>> topicsBySystem, Question question) {
        for (Map.Entry<Integer, Set<Integer>> entry : topicsBySystem.entrySet()) {
            if ((entry.getKey() == 0 || entry.getKey() == question.systemId) && entry.getValue().contains(question.topicId)) return true;
        }
        return false;
    }

    private String names(Set<Integer> ids) {
        List<String> names = new ArrayList<>();
        for (int id : new TreeSet<>(ids)) {
            if (model.division(id) != null) names.add(model.divisionName(id));
        }
        return String.join(", ", names);
    }

    private Object getExamStructure(Call call) {
        List<Object> list = new ArrayList<>();
        for (ExamBlock block : model.qbank(call.sub.qbankId).examStructure) {
            Map<String, Object> json = obj("blockId", block.blockId, "testTypeId", block.testTypeId,
                    "testTypeName", model.testTypeNames.get(block.testTypeId), "questionCount", block.questionCount,
                    "timeInMinutes", block.timeInMinutes);
            list.add(json);
        }
        return list;
    }

    private Object generateExam(Call call) {
        Qbank qbank = model.qbank(call.sub.qbankId);
        if (qbank.examStructure.isEmpty()) throw new StubError(400, "This qbank has no exam simulation");
        Map<Integer, int[]> pools = stats.pools(call.sub, 0);
        Set<Integer> taken = new HashSet<>();
        List<List<Integer>> blocks = new ArrayList<>();
        for (ExamBlock block : qbank.examStructure) {
            List<Question> unused = new ArrayList<>(), used = new ArrayList<>();
            for (Question question : universe(qbank, 0, null)) {
                if (question.testTypeId != block.testTypeId || taken.contains(question.questionIndex)) continue;
                (pools.containsKey(question.questionIndex) ? used : unused).add(question);
            }
            Collections.shuffle(unused);
            Collections.shuffle(used);
            unused.addAll(used);
            List<Integer> picked = new ArrayList<>();
            for (Question question : unused.subList(0, Math.min(block.questionCount, unused.size()))) picked.add(question.questionIndex);
            if (picked.isEmpty()) {
                return obj("parentTestRecordId", 0, "errCode", 1,
                        "errText", "Not enough questions for testlet " + block.blockId + ".");
            }
            taken.addAll(picked);
            blocks.add(picked);
        }
        int parent = model.nextId();
        for (int i = 0; i < blocks.size(); i++) {
            ExamBlock block = qbank.examStructure.get(i);
            Test test = newTest(call.sub, blocks.get(i));
            test.parentTestRecordId = parent;
            test.blockId = block.blockId;
            test.testTypeId = block.testTypeId;
            test.testModeId = 2;
            test.testName = "Testlet " + block.blockId;
        }
        return exam(call, parent);
    }

    private Object exam(Call call, int parentTestRecordId) {
        Map<Integer, Object> tests = new LinkedHashMap<>();
        for (Test block : examBlocks(call, parentTestRecordId)) tests.put(block.testRecordId, generatedTest(block, call));
        return obj("parentTestRecordId", parentTestRecordId, "testName", examName(parentTestRecordId),
                "errCode", 0, "generatedExamMap", tests);
    }

    private Object divisionList(Call call) {
        Qbank qbank = qbankOf(call);
        Map<Integer, int[]> pools = stats.pools(call.sub, 0);
        List<Question> universe = universe(qbank, 0, null);
        Map<String, Object> json = obj("maxQuestions", qbank.maxQuestions);
        Map<Integer, Object> sectionMap = new LinkedHashMap<>(), allowed = new LinkedHashMap<>(), subjectMap = new LinkedHashMap<>();
        for (StubModel.Section section : sections(qbank)) {
            Map<String, Object> sectionJson = obj("id", section.id, "name", section.name,
                    "maxQuestionCount", section.maxQuestionCount);
            sectionMap.put(section.id, sectionJson);
            allowed.put(section.id, section.systemsAllowed && qbank.systemsAllowed);
            List<Object> subjects = new ArrayList<>();
            for (Division subject : model.divisions(qbank.qbankId, "SUBJECT")) {
                Predicate<Question> filter = q -> q.subjectId == subject.id && (section.id == 0 || q.sectionId == section.id);
                Map<String, Object> row = divisionJson(subject, filter, universe, pools);
                if (row != null) {
                    row.put("sectionId", section.id);
                    subjects.add(row);
                }
            }
            subjectMap.put(section.id, subjects);
        }
        json.putAll(obj("sectionMap", sectionMap, "systemAllowedForSectionMap", allowed, "subjectDivisionsMap", subjectMap));
        List<Object> systems = new ArrayList<>(), topics = new ArrayList<>();
        for (Division subject : model.divisions(qbank.qbankId, "SUBJECT")) {
            for (Division system : model.divisions(qbank.qbankId, "SYSTEM")) {
                Map<String, Object> row = divisionJson(system, q -> q.subjectId == subject.id && q.systemId == system.id, universe, pools);
                if (row != null) {
                    row.putAll(obj("parentDivisionId", subject.id, "parentDivisionName", subject.name));
                    systems.add(row);
                }
            }
            for (Division topic : model.divisions(qbank.qbankId, "TOPIC")) {
                Map<String, Object> row = divisionJson(topic, q -> q.subjectId == subject.id && q.topicId == topic.id, universe, pools);
                if (row != null) {
                    row.put("superDivisionId", subject.id);
                    topics.add(row);
                }
            }
        }
        json.put("systemsList", systems);
        if (!topics.isEmpty()) json.put("topicList", topics);
        return json;
    }

    /** A Division with its question count per pool (QuestionMode ids 1..6), or null when it has no questions. */
    private Map<String, Object> divisionJson(Division division, Predicate<Question> filter, List<Question> universe, Map<Integer, int[]> pools) {
        Map<Integer, Integer> counts = new TreeMap<>();
        for (int mode = 1; mode <= 6; mode++) counts.put(mode, 0);
        for (Question question : universe) {
            if (!filter.test(question)) continue;
            for (int mode = 1; mode <= 6; mode++) {
                if (StubStats.inPool(mode, pools.get(question.questionIndex))) counts.merge(mode, 1, Integer::sum);
            }
        }
        if (counts.get(1) == 0) return null;
        return obj("id", division.id, "name", division.name, "parentDivisionId", division.parentId,
                "parentDivisionName", division.parentId == 0 ? null : model.divisionName(division.parentId),
                "questionTypeId", division.questionTypeId, "questionCountMap", counts);
    }

    /** The qbank's sections, or the single section ALL (id 0) when it has none. */
    private static List<StubModel.Section> sections(Qbank qbank) {
        if (!qbank.sections.isEmpty()) return qbank.sections;
        StubModel.Section all = new StubModel.Section();
        all.name = "All";
        all.maxQuestionCount = qbank.maxQuestions;
        all.systemsAllowed = qbank.systemsAllowed;
        return Collections.singletonList(all);
    }

    private Object divisionNames(Call call) {
        Qbank qbank = qbankOf(call);
        Boolean shelfMode = call.flag("isShelfMode");
        Map<Integer, Object> sectionMap = new LinkedHashMap<>();
        for (StubModel.Section section : sections(qbank)) {
            if (Boolean.TRUE.equals(shelfMode) && !section.shelf) continue;
            Map<String, Object> sectionJson = obj("id", section.id, "name", section.name);
            sectionMap.put(section.id, sectionJson);
        }
        Map<String, Object> json = obj("sectionMap", sectionMap);
        for (String kind : Arrays.asList("SUBJECT", "SYSTEM", "TOPIC")) {
            Map<Integer, String> names = new LinkedHashMap<>();
            for (Division division : model.divisions(qbank.qbankId, kind)) names.put(division.id, division.name);
            json.put(kind.toLowerCase(Locale.ROOT) + "NameMap", names);
        }
        return json;
    }

    // ---------------------------------------------------------------- performance

    /** Cumulative / overall performance: one CumPerformanceResult per section, [] before any ended test. */
    private Object performance(Call call) {
        Qbank qbank = qbankOf(call);
        int formId = formIdOf(call);
        Boolean shelfMode = call.flag("isShelfMode");
        List<Test> tests = new ArrayList<>();
        if (formId > 0) {
            tests = formBlocks(call, formId);
            for (Test block : tests) {
                if (!block.isEnded) return Collections.emptyList();
            }
        } else {
            for (Test test : model.tests) {
                if (test.subscriptionId == call.sub.subscriptionId && test.formId == 0) tests.add(test);
            }
        }
        Scope scope = new Scope();
        scope.userId = call.user.userId;
        scope.byUser = StubStats.byUser(stats.endedAttempts(qbank.qbankId, formId, shelfMode));
        for (Attempt attempt : scope.byUser.getOrDefault(scope.userId, Collections.emptyList())) {
            if (attempt.test.subscriptionId == call.sub.subscriptionId) scope.mine.add(attempt);
        }
        scope.byUser.put(scope.userId, scope.mine);
        if (scope.mine.isEmpty()) return Collections.emptyList();
        scope.universe = universe(qbank, formId, shelfMode);
        scope.pools = stats.pools(call.sub, formId);
        List<Object> results = new ArrayList<>();
        for (StubModel.Section section : sections(qbank)) {
            if (Boolean.TRUE.equals(shelfMode) && !section.shelf) continue;
            Predicate<Question> inSection = q -> section.id == 0 || q.sectionId == section.id;
            Map<String, Object> result = obj("sectionId", section.id, "sectionName", section.name, "qBankId", qbank.qbankId,
                    "isSim", formId > 0 ? 1 : 0, "blockId", 0, "testTypeId", 0);
            Counts counts = StubStats.count(scope.mine, inSection);
            StubStats.putCounts(result, counts);
            StubStats.putAnswerChanges(result, counts);
            Map<String, Object> usage = stats.divisionRow(section.id, section.name, inSection, scope);
            result.putAll(obj("usedQuestionCount", usage.get("usedQuestionCount"),
                    "totalQuestionCount", usage.get("questionCount"),
                    "unUsedQuestionCount", (int) usage.get("questionCount") - (int) usage.get("usedQuestionCount")));
            int created = 0, completed = 0, suspended = 0;
            for (Test test : tests) {
                if (section.id != 0 && test.sectionId != section.id) continue;
                if (formId == 0 || test.isStarted) created++;
                if (test.isEnded) completed++;
                else if (test.isStarted) suspended++;
            }
            result.putAll(obj("totalTestsCreated", created, "totalTestsCompleted", completed, "totalTestsSuspended", suspended));
            Map<Integer, Double> scores = StubStats.scores(scope.byUser, inSection);
            if (counts.total() > 0) {
                double median = StubStats.median(new ArrayList<>(scores.values()));
                int rank = StubStats.percentileRank(scores.get(scope.userId), scores.values());
                int medianRank = StubStats.percentileRank(median, scores.values());
                result.putAll(obj("userPercentileRank", rank(rank), "averagePercentileRank", rank(medianRank),
                        "averagePercentage", (int) Math.round(scores.values().stream().mapToDouble(d -> d).average().orElse(0)),
                        "overallPercentileScore", (int) Math.round(scores.get(scope.userId)), "overallPercentileRank", rank,
                        "overallPercentileRankTrailingLetters", StubStats.trailingLetters(rank),
                        "avgPercentileScore", (int) Math.round(median), "avgPercentileRank", medianRank,
                        "avgPercentileRankTrailingLetters", StubStats.trailingLetters(medianRank)));
                Counts others = new Counts();
                for (Map.Entry<Integer, List<Attempt>> entry : scope.byUser.entrySet()) {
                    if (entry.getKey() != scope.userId) others = addAll(others, entry.getValue(), inSection);
                }
                Map<String, Object> time = obj("user", counts.averageSeconds(), "others", others.averageSeconds());
                result.put("avgTimeSpentInSeconds", Collections.singletonList(time));
                result.put("averageTimeSpent", counts.averageSeconds());
                if (formId > 0) {
                    Form form = model.form(formId);
                    Map<String, Object> simScore = obj("assessmentScore", (double) Math.round(form.scaledMax * counts.score() / 100),
                            "usmleScore", (int) Math.round(form.equivalentMin + (form.equivalentMax - form.equivalentMin) * counts.score() / 100),
                            "rankTrailingLetters", StubStats.trailingLetters(rank));
                    result.put("simScore", simScore);
                }
            }
            stats.putDivisionRows(result, qbank.qbankId, inSection, scope);
            results.add(result);
        }
        return results;
    }

    private static Counts addAll(Counts counts, List<Attempt> attempts, Predicate<Question> filter) {
        for (Attempt attempt : attempts) {
            if (filter.test(attempt.question)) counts.add(attempt);
        }
        return counts;
    }

    private static Map<String, Object> rank(int rank) {
        return obj("percentileRank", rank, "rankTrailingLetters", StubStats.trailingLetters(rank));
    }

    /** CumPerformanceResult of one test or of several exam blocks (blockId 0). */
    private Map<String, Object> testPerformance(List<Test> tests, Call call) {
        Scope scope = new Scope();
        scope.userId = call.user.userId;
        scope.pools = stats.pools(call.sub, tests.get(0).formId);
        for (Test test : tests) scope.mine.addAll(stats.attempts(test));
        for (Attempt attempt : scope.mine) scope.universe.add(attempt.question);
        Test test = tests.get(0);
        Counts counts = StubStats.count(scope.mine, q -> true);
        Map<String, Object> result = obj("qBankId", call.sub.qbankId, "blockId", tests.size() == 1 ? test.blockId : 0,
                "testTypeId", tests.size() == 1 ? test.testTypeId : 0, "isSim", test.formId > 0 ? 1 : 0,
                "sectionId", test.sectionId);
        StubStats.putCounts(result, counts);
        StubStats.putAnswerChanges(result, counts);
        result.putAll(obj("usedQuestionCount", counts.total(), "totalQuestionCount", counts.total(),
                "averagePercentage", averageScore(questionIds(tests)), "averageTimeSpent", counts.averageSeconds()));
        stats.putDivisionRows(result, call.sub.qbankId, q -> true, scope);
        return result;
    }

    private Object examPerformance(Call call) {
        List<Test> blocks = examBlocks(call, call.num("parentTestRecordId"));
        List<Object> results = new ArrayList<>();
        results.add(testPerformance(blocks, call));
        for (Test block : blocks) results.add(testPerformance(Collections.singletonList(block), call));
        return results;
    }

    // ---------------------------------------------------------------- simulations

    private static int blockId(Call call) {
        Integer blockId = call.optInt("blockId");
        return blockId != null ? blockId : call.num("examId");
    }

    private String band(double percent) {
        String description = "";
        for (StubModel.Band band : model.simBands) {
            if (percent >= band.minPercent) description = band.description;
        }
        return description;
    }

    /** SimPerformance of one ended sim block: percentile rank among all users who ended the same block, and its band. */
    private Object simExamScore(Call call, int blockId) {
        qbankOf(call);
        int formId = formIdOf(call);
        List<Test> candidates = formId > 0 ? formBlocks(call, formId) : new ArrayList<>(model.tests);
        Test test = null;
        for (Test each : candidates) {
            if (each.subscriptionId == call.sub.subscriptionId && each.formId == formId && each.blockId == blockId && blockId > 0) test = each;
        }
        if (test == null) throw new StubError(404, "No block " + blockId + " in this subscription");
        if (!test.isEnded) throw new StubError(404, "Block " + blockId + " has not been ended");
        Map<Integer, List<Attempt>> byUser = new HashMap<>();
        for (Test each : model.tests) {
            if (each.isEnded && each.formId == formId && each.blockId == blockId && (each.parentTestRecordId > 0) == (test.parentTestRecordId > 0)
                    && model.subscription(each.subscriptionId).qbankId == call.sub.qbankId && model.userOf(each) != call.user.userId) {
                byUser.computeIfAbsent(model.userOf(each), k -> new ArrayList<>()).addAll(stats.attempts(each));
            }
        }
        byUser.put(call.user.userId, stats.attempts(test));
        Map<Integer, Double> scores = StubStats.scores(byUser, q -> true);
        double score = StubStats.count(byUser.get(call.user.userId), q -> true).score();
        int rank = StubStats.percentileRank(score, scores.values());
        return obj("userId", call.user.userId, "description", band(score), "assessmentScore", rank,
                "rankTrailingLetters", StubStats.trailingLetters(rank), "usmleScore", 100);
    }

    /** SimPerformance of a whole sim form: scaled and equivalent score, band, and score ranges per subject and system. */
    private Object simPerformance(Call call) {
        qbankOf(call);
        int formId = formIdOf(call);
        if (formId <= 0) throw new StubError(400, "formId must name a simulation form");
        List<Attempt> mine = new ArrayList<>();
        for (Test block : formBlocks(call, formId)) {
            if (!block.isEnded) throw new StubError(404, "All blocks must be completed to view the score report");
            mine.addAll(stats.attempts(block));
        }
        Form form = model.form(formId);
        Map<Integer, List<Attempt>> byUser = StubStats.byUser(stats.endedAttempts(form.qbankId, formId, null));
        byUser.put(call.user.userId, mine);
        Map<Integer, Double> scores = StubStats.scores(byUser, q -> true);
        double score = StubStats.count(mine, q -> true).score();
        int rank = StubStats.percentileRank(score, scores.values());
        return obj("userId", call.user.userId,
                "assessmentScore", (int) Math.round(form.scaledMax * score / 100),
                "usmleScore", (int) Math.round(form.equivalentMin + (form.equivalentMax - form.equivalentMin) * score / 100),
                "description", band(score), "rankTrailingLetters", StubStats.trailingLetters(rank),
                "superDivList", scoreRanges(mine, "SUBJECT", form.qbankId), "divList", scoreRanges(mine, "SYSTEM", form.qbankId));
    }

    /**
     * SimPerformanceDiv rows: % correct per division as a range of one standard error either side,
     * on the report's scale of 200 (0%) to 800 (100%).
     */
    private List<Object> scoreRanges(List<Attempt> attempts, String kind, int qbankId) {
        List<Object> rows = new ArrayList<>();
        for (Division division : model.divisions(qbankId, kind)) {
            Counts counts = StubStats.count(attempts, q -> ("SUBJECT".equals(kind) ? q.subjectId : q.systemId) == division.id);
            if (counts.total() == 0) continue;
            double p = counts.score();
            double error = Math.sqrt(p * (100 - p) / counts.total());
            Map<String, Object> row = obj("divName", division.name,
                    "scores", Arrays.asList(200 + 6 * (int) Math.max(0, Math.round(p - error)), 200 + 6 * (int) Math.min(100, Math.round(p + error))));
            rows.add(row);
        }
        return rows;
    }

    private Object getSmartpathStats(Call call) {
        Map<Integer, Attempt> latest = new HashMap<>();
        for (Test test : model.tests) {
            if (test.subscriptionId != call.sub.subscriptionId || !test.isEnded) continue;
            for (Attempt attempt : stats.attempts(test)) latest.put(attempt.question.questionIndex, attempt);
        }
        List<Object> list = new ArrayList<>();
        for (Lecture lecture : model.lectures) {
            if (lecture.qbankId != call.sub.qbankId || lecture.divisionId == 0) continue;
            int total = 0, attempted = 0, correct = 0;
            for (Question question : universe(model.qbank(lecture.qbankId), 0, null)) {
                if (question.subjectId != lecture.divisionId) continue;
                total++;
                Attempt attempt = latest.get(question.questionIndex);
                if (attempt != null) {
                    attempted++;
                    if (attempt.outcome() == StubStats.CORRECT) correct++;
                }
            }
            double score = attempted == 0 ? 0 : correct * 100.0 / attempted;
            int statusTypeId = attempted == 0 ? 1 : score >= lecture.targetScore && attempted >= lecture.targetQuestions ? 3 : 2;
            Map<String, Object> json = obj("id", lecture.lectureId, "title", lecture.title, "statusTypeId", statusTypeId,
                    "status", statusTypeId == 1 ? "Not Started" : statusTypeId == 2 ? "Below Target" : "On Target",
                    "recommendation", model.smartPathRecommendations.get(statusTypeId), "userScoreDouble", score,
                    "targetScoreDouble", (double) lecture.targetScore, "questionsAttempted", attempted,
                    "targetQuestions", lecture.targetQuestions, "totalQuestions", total);
            list.add(json);
        }
        return list;
    }

    // ---------------------------------------------------------------- lectures and news

    private Lecture lectureOf(Call call, int lectureId) {
        Lecture lecture = model.lecture(lectureId);
        if (lecture == null || lecture.qbankId != call.sub.qbankId) throw new StubError(404, "No lecture " + lectureId + " in this subscription");
        return lecture;
    }

    private Map<String, Object> lectureJson(Lecture lecture, Call call) {
        Map<String, Object> json = new LinkedHashMap<>();
        JsonObject progress = model.lectureProgress.get(call.sub.subscriptionId + ":" + lecture.lectureId);
        if (progress != null) progress.entrySet().forEach(entry -> json.put(entry.getKey(), entry.getValue()));
        json.putAll(obj("lectureId", lecture.lectureId, "title", lecture.title, "lectureTypeId", lecture.lectureTypeId,
                "superDivisionId", lecture.superDivisionId, "superDivisionName", lecture.superDivisionName,
                "superDivisionSequenceId", lecture.superDivisionSequenceId, "subDivisionName", lecture.subDivisionName,
                "subDivisionSequenceId", lecture.subDivisionSequenceId, "locked", lecture.locked,
                "durationSeconds", lecture.durationSeconds));
        LectureNote note = lectureNote(call, lecture.lectureId);
        json.put("userNotes", note == null ? null : note.text);
        List<Object> files = new ArrayList<>();
        if (!lecture.locked) {
            for (StubModel.LectureFile file : lecture.files) {
                Map<String, Object> fileJson = obj("fileId", file.fileId, "fileTypeId", file.fileTypeId,
                        "fileName", file.fileName, "title", file.title, "baseUrl", call.base + "media/");
                files.add(fileJson);
            }
        }
        json.put("files", files);
        return json;
    }

    @SuppressWarnings("unchecked")
    private Object getLectureList(Call call) {
        int courseType = call.num("courseType");
        Map<Integer, Map<String, Object>> groups = new TreeMap<>();
        List<Lecture> lectures = new ArrayList<>(model.lectures);
        lectures.sort(Comparator.comparingInt((Lecture lecture) -> lecture.superDivisionSequenceId).thenComparingInt(lecture -> lecture.subDivisionSequenceId));
        for (Lecture lecture : lectures) {
            if (lecture.qbankId != call.sub.qbankId || lecture.lectureTypeId != courseType) continue;
            Map<String, Object> group = groups.computeIfAbsent(lecture.superDivisionSequenceId, k -> {
                return obj("superDivisionId", lecture.superDivisionId,
                        "superDivisionName", lecture.superDivisionName,
                        "superDivisionSequenceId", lecture.superDivisionSequenceId, "lectureList", new ArrayList<>());
            });
            ((List<Object>) group.get("lectureList")).add(lectureJson(lecture, call));
        }
        return new ArrayList<>(groups.values());
    }

    private Object getLecture(Call call) {
        Lecture lecture = lectureOf(call, call.num("lectureId"));
        if (lecture.locked) throw new StubError(400, "This lecture is not part of your subscription");
        return lectureJson(lecture, call);
    }

    private static final Set<String> LECTURE_KEYS = new HashSet<>(Arrays.asList("lectureId", "title", "lectureTypeId", "superDivisionId",
            "superDivisionName", "superDivisionSequenceId", "subDivisionName", "subDivisionSequenceId", "locked", "durationSeconds", "userNotes", "files"));

    private Object saveLecture(Call call) {
        Lecture lecture = lectureOf(call, call.num("lectureId"));
        if (lecture.locked) throw new StubError(400, "This lecture is not part of your subscription");
        JsonObject progress = model.lectureProgress.computeIfAbsent(call.sub.subscriptionId + ":" + lecture.lectureId, k -> new JsonObject());
        call.body.entrySet().forEach(entry -> {
            if (!LECTURE_KEYS.contains(entry.getKey())) progress.add(entry.getKey(), entry.getValue());
        });
        return null;
    }

    private Object getNewsAndPromotion(Call call) {
        int navigationId = call.num("navigationId");
        int product = model.qbank(call.sub.qbankId).topLevelProductId;
        List<StubModel.News> items = new ArrayList<>();
        for (StubModel.News news : model.news) {
            if (news.navigationId == navigationId && (news.topLevelProductId == 0 || news.topLevelProductId == product)) items.add(news);
        }
        items.sort(Comparator.comparing((StubModel.News news) -> parseDate(news.dateCreated)).reversed());
        List<Object> list = new ArrayList<>();
        for (StubModel.News news : items) {
            Map<String, Object> json = obj("title", news.title, "text", news.text, "dateCreated", news.dateCreated,
                    "url", news.url);
            list.add(json);
        }
        return obj("navigationId", navigationId, "newsList", list);
    }

    private static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.US).parse(text);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
