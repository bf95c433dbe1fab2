package qbankstub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data of the replacement question-bank server (a stand-in for the app's real server, which
 * cannot be had here): the classes the seed file qbank-seed.json is read into, and the state the
 * calls change. Each server instance loads its own copy of the seed, so every start begins from
 * the same data.
 */
public class StubModel {

    public static class User {
        public int userId;
        public String userName, password, firstName, lastName;
    }

    public static class Section {
        public int id, maxQuestionCount;
        public String name;
        public boolean systemsAllowed = true, shelf;
    }

    public static class ExamBlock {
        public int blockId, testTypeId, questionCount, timeInMinutes;
    }

    public static class Qbank {
        public int qbankId, topLevelProductId, maxQuestions;
        public String name;
        public Boolean isShelfMode;
        public boolean systemsAllowed = true, isSubjectReview;
        public List<Section> sections = new ArrayList<>();
        public List<ExamBlock> examStructure = new ArrayList<>();
    }

    public static class Division {
        public int id, qbankId, parentId, questionTypeId;
        public String kind, name;
    }

    public static class Media {
        public int mediaId;
        public String mediaType, fileName, title;
    }

    public static class Question {
        public int questionIndex, qbankId, sectionId, subjectId, systemId, topicId, testTypeId, questionTypeId, correctAnswer;
        /** In a question set, the question before this one, else 0. */
        public int previousQuestion;
        public String title, topicAttribute, questionFormatType, questionText, answerHeader, explanation, abstractText;
        public List<String> choices = new ArrayList<>();
        public List<Media> media = new ArrayList<>();
        public boolean locked;
    }

    public static class Block {
        public int blockId, timeInMinutes;
        public List<Integer> questionIds;
    }

    public static class Form {
        public int formId, qbankId, scaledMax, equivalentMin, equivalentMax;
        public String name;
        public List<Block> blocks;
    }

    public static class Band {
        public int minPercent;
        public String description;
    }

    public static class Subscription {
        public int subscriptionId, userId, qbankId, formId;
        public String name, testDate;
        public boolean isSim, isReset, isEligibleToRate;
        public List<String> features = new ArrayList<>();
        public int ratingShownDeviceTypeId;
    }

    /** A test record; questions are [questionIndex, firstAnswer, finalAnswer, marked, seconds]. */
    public static class Test {
        public int testRecordId, subscriptionId, formId, blockId, parentTestRecordId, testModeId, testTypeId, sectionId,
                lastQuestion, allottedTimeType;
        public String testName, dateCreated, questionModes, superDivisionName, subDivisionName;
        public boolean isStarted, isEnded;
        public long timeInMs;
        public List<int[]> questions = new ArrayList<>();
        public Map<Integer, String> highlights = new HashMap<>();
    }

    public static class Note {
        public int subscriptionId, questionIndex, testRecordId;
        public String text;
    }

    public static class LectureFile {
        public int fileId, fileTypeId;
        public String fileName, title;
    }

    public static class Lecture {
        public int lectureId, qbankId, lectureTypeId, superDivisionId, superDivisionSequenceId, subDivisionSequenceId, divisionId,
                durationSeconds, targetScore, targetQuestions;
        public String title, superDivisionName, subDivisionName;
        public boolean locked;
        public List<LectureFile> files = new ArrayList<>();
    }

    public static class LectureNote {
        public int subscriptionId, lectureId;
        public String text;
    }

    public static class News {
        public int navigationId, topLevelProductId;
        public String title, text, dateCreated, url;
    }

    // ---- the seed, as read from qbank-seed.json ----
    public List<User> users;
    public List<Qbank> qbanks;
    public Map<Integer, String> testTypeNames;
    public List<Division> divisions;
    public List<Question> questions;
    public List<Form> forms;
    public Map<Integer, Double> allottedTimeFactors;
    public List<Band> simBands;
    public List<Subscription> subscriptions;
    public List<Test> tests;
    public List<Note> notes;
    public List<Lecture> lectures;
    public List<LectureNote> lectureNotes;
    /** Topic trees of the subscriptions without a question bank (Step 2 CS cases), flat, as TopicBean keys, each with its qbankId. */
    public List<JsonObject> topics;
    public Map<Integer, String> smartPathRecommendations;
    public Map<String, Object> labValues;
    public List<News> news;

    // ---- what the calls store (public, so that tests can look at what the server received) ----
    public final Map<String, Integer> sessions = new HashMap<>();
    /** Lecture progress by "subscriptionId:lectureId": the saved keys of the lecture. */
    public final Map<String, JsonObject> lectureProgress = new HashMap<>();
    /** Support tickets, question comments and lecture feedback as received, with subscriptionId, userId and createdAt. */
    public final List<JsonObject> tickets = new ArrayList<>();
    public final List<JsonObject> comments = new ArrayList<>();
    /** Flashcards made in the test player, with subscriptionId, userId and createdAt. */
    public final List<JsonObject> flashcards = new ArrayList<>();
    public final List<JsonObject> lectureFeedback = new ArrayList<>();
    private int lastId;

    /** Reads the seed from the test class path (stubs/qbank-seed.json). */
    public static StubModel load() {
        InputStream in = StubModel.class.getResourceAsStream("/qbank-seed.json");
        if (in == null) {
            throw new IllegalStateException("qbank-seed.json is not on the class path");
        }
        StubModel model = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), StubModel.class);
        for (Test test : model.tests) {
            model.lastId = Math.max(model.lastId, Math.max(test.testRecordId, test.parentTestRecordId));
        }
        return model;
    }

    /** A new id for a test record or an exam, above every id in use. */
    public int nextId() {
        return ++lastId;
    }

    public User user(int userId) {
        for (User user : users) {
            if (user.userId == userId) return user;
        }
        return null;
    }

    public Qbank qbank(int qbankId) {
        for (Qbank qbank : qbanks) {
            if (qbank.qbankId == qbankId) return qbank;
        }
        return null;
    }

    public Subscription subscription(int subscriptionId) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriptionId == subscriptionId) return subscription;
        }
        return null;
    }

    public Question question(int questionIndex) {
        for (Question question : questions) {
            if (question.questionIndex == questionIndex) return question;
        }
        return null;
    }

    public Division division(int id) {
        for (Division division : divisions) {
            if (division.id == id) return division;
        }
        return null;
    }

    public String divisionName(int id) {
        Division division = division(id);
        return division == null ? "" : division.name;
    }

    public List<Division> divisions(int qbankId, String kind) {
        List<Division> list = new ArrayList<>();
        for (Division division : divisions) {
            if (division.qbankId == qbankId && division.kind.equals(kind)) list.add(division);
        }
        return list;
    }

    public Form form(int formId) {
        for (Form form : forms) {
            if (form.formId == formId) return form;
        }
        return null;
    }

    public Lecture lecture(int lectureId) {
        for (Lecture lecture : lectures) {
            if (lecture.lectureId == lectureId) return lecture;
        }
        return null;
    }

    public Test test(int testRecordId) {
        for (Test test : tests) {
            if (test.testRecordId == testRecordId) return test;
        }
        return null;
    }

    /** The user a test belongs to, through its subscription. */
    public int userOf(Test test) {
        return subscription(test.subscriptionId).userId;
    }
}
