package qbankstub;

import qbankstub.StubModel.Division;
import qbankstub.StubModel.Question;
import qbankstub.StubModel.Subscription;
import qbankstub.StubModel.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Performance arithmetic of the replacement question-bank server (a stand-in for the app's real
 * server): outcomes of answered questions, counts and percentages, answer changes, question pools,
 * percentile ranks against every user of the seed, and the performance rows of subjects, systems
 * and topics. Only ended tests count towards performance; every test counts towards usage.
 */
public class StubStats {

    public static final int CORRECT = 0, INCORRECT = 1, OMITTED = 2;

    /** One question of one test, with the user's answers. */
    public static class Attempt {
        public final Test test;
        public final Question question;
        public final int first, answer, marked, seconds, userId;

        Attempt(Test test, Question question, int[] row, int userId) {
            this.test = test;
            this.question = question;
            this.first = row[1];
            this.answer = row[2];
            this.marked = row[3];
            this.seconds = row[4];
            this.userId = userId;
        }

        public int outcome() {
            return answer == 0 ? OMITTED : answer == question.correctAnswer ? CORRECT : INCORRECT;
        }
    }

    /** Outcome counts, answer changes and seconds of a set of attempts. */
    public static class Counts {
        public int correct, incorrect, omitted, seconds, correctToIncorrect, incorrectToCorrect, incorrectToIncorrect;

        public Counts add(Attempt attempt) {
            int outcome = attempt.outcome();
            if (outcome == CORRECT) correct++;
            else if (outcome == INCORRECT) incorrect++;
            else omitted++;
            seconds += attempt.seconds;
            if (attempt.first != 0 && attempt.answer != 0 && attempt.first != attempt.answer) {
                if (attempt.first == attempt.question.correctAnswer) correctToIncorrect++;
                else if (outcome == CORRECT) incorrectToCorrect++;
                else incorrectToIncorrect++;
            }
            return this;
        }

        public int total() {
            return correct + incorrect + omitted;
        }

        public int percent(int count) {
            return total() == 0 ? 0 : Math.round(count * 100f / total());
        }

        public double score() {
            return total() == 0 ? 0 : correct * 100.0 / total();
        }

        public int averageSeconds() {
            return total() == 0 ? 0 : Math.round((float) seconds / total());
        }
    }

    private final StubModel model;

    public StubStats(StubModel model) {
        this.model = model;
    }

    public List<Attempt> attempts(Test test) {
        List<Attempt> list = new ArrayList<>();
        int userId = model.userOf(test);
        for (int[] row : test.questions) {
            list.add(new Attempt(test, model.question(row[0]), row, userId));
        }
        return list;
    }

    /**
     * Attempts of the ended tests of every user on a qbank (sim form formId, or no form for 0);
     * with shelfMode true only questions of shelf sections.
     */
    public List<Attempt> endedAttempts(int qbankId, int formId, Boolean shelfMode) {
        List<Attempt> list = new ArrayList<>();
        for (Test test : model.tests) {
            Subscription subscription = model.subscription(test.subscriptionId);
            if (!test.isEnded || subscription.qbankId != qbankId || test.formId != formId) continue;
            for (Attempt attempt : attempts(test)) {
                if (!Boolean.TRUE.equals(shelfMode) || isShelf(attempt.question)) list.add(attempt);
            }
        }
        return list;
    }

    private boolean isShelf(Question question) {
        for (StubModel.Section section : model.qbank(question.qbankId).sections) {
            if (section.id == question.sectionId) return section.shelf;
        }
        return false;
    }

    public static Map<Integer, List<Attempt>> byUser(List<Attempt> attempts) {
        Map<Integer, List<Attempt>> map = new HashMap<>();
        for (Attempt attempt : attempts) {
            map.computeIfAbsent(attempt.userId, k -> new ArrayList<>()).add(attempt);
        }
        return map;
    }

    public static Counts count(List<Attempt> attempts, Predicate<Question> filter) {
        Counts counts = new Counts();
        for (Attempt attempt : attempts) {
            if (filter.test(attempt.question)) counts.add(attempt);
        }
        return counts;
    }

    /** Scores (% correct) of every user with attempts under the filter. */
    public static Map<Integer, Double> scores(Map<Integer, List<Attempt>> byUser, Predicate<Question> filter) {
        Map<Integer, Double> scores = new HashMap<>();
        for (Map.Entry<Integer, List<Attempt>> entry : byUser.entrySet()) {
            Counts counts = count(entry.getValue(), filter);
            if (counts.total() > 0) scores.put(entry.getKey(), counts.score());
        }
        return scores;
    }

    /** Percentile rank of a score among the scores: those below plus half of those equal. */
    public static int percentileRank(double score, Iterable<Double> scores) {
        int below = 0, equal = 0, all = 0;
        for (double other : scores) {
            all++;
            if (other < score) below++;
            else if (other == score) equal++;
        }
        return all == 0 ? 0 : Math.round((below + equal / 2f) * 100f / all);
    }

    public static double median(List<Double> values) {
        if (values.isEmpty()) return 0;
        List<Double> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        int middle = sorted.size() / 2;
        return sorted.size() % 2 == 1 ? sorted.get(middle) : (sorted.get(middle - 1) + sorted.get(middle)) / 2;
    }

    public static String trailingLetters(int number) {
        if (number % 100 >= 11 && number % 100 <= 13) return "th";
        switch (number % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }

    /**
     * The question pools of a subscription: question index to {outcome, marked} of the latest test
     * holding the question (tests of the given sim form, 0 = none). A question not yet answered in
     * an unfinished test keeps its earlier outcome, or none (-1); questions in no test are unused.
     */
    public Map<Integer, int[]> pools(Subscription subscription, int formId) {
        Map<Integer, int[]> pools = new HashMap<>();
        for (Test test : model.tests) {
            if (test.subscriptionId != subscription.subscriptionId || test.formId != formId) continue;
            for (Attempt attempt : attempts(test)) {
                int[] earlier = pools.get(attempt.question.questionIndex);
                int outcome = test.isEnded || attempt.answer != 0 ? attempt.outcome() : earlier != null ? earlier[0] : -1;
                pools.put(attempt.question.questionIndex, new int[]{outcome, attempt.marked});
            }
        }
        return pools;
    }

    /** Whether a question is in the pool of a QuestionMode id (ALL 1 ... MARKED 6). */
    public static boolean inPool(int questionModeId, int[] pool) {
        switch (questionModeId) {
            case 1: return true;
            case 2: return pool == null;
            case 3: return pool != null && pool[0] == CORRECT;
            case 4: return pool != null && pool[0] == INCORRECT;
            case 5: return pool != null && pool[0] == OMITTED;
            case 6: return pool != null && pool[1] == 1;
            default: return false;
        }
    }

    /** What a performance row is computed from. */
    public static class Scope {
        public List<Question> universe = new ArrayList<>();
        public List<Attempt> mine = new ArrayList<>();
        /** Attempts of all users for percentile ranks, or null for none. */
        public Map<Integer, List<Attempt>> byUser;
        public int userId;
        public Map<Integer, int[]> pools = new HashMap<>();
    }

    /** A PerformanceDiv row: the user's outcomes in one division, usage and percentile rank. */
    public Map<String, Object> divisionRow(int divId, String divName, Predicate<Question> filter, Scope scope) {
        Counts counts = count(scope.mine, filter);
        int questionCount = 0, used = 0;
        int[] distinct = new int[3];
        for (Question question : scope.universe) {
            if (!filter.test(question)) continue;
            questionCount++;
            int[] pool = scope.pools.get(question.questionIndex);
            if (pool != null) {
                used++;
                if (pool[0] >= 0) distinct[pool[0]]++;
            }
        }
        Map<String, Object> row = obj("divId", divId, "divName", divName);
        putCounts(row, counts);
        row.put("usedQuestionCount", used);
        row.put("questionCount", questionCount);
        row.put("distinctCorrectCount", distinct[CORRECT]);
        row.put("distinctIncorrectCount", distinct[INCORRECT]);
        row.put("distinctOmittedCount", distinct[OMITTED]);
        if (scope.byUser != null && counts.total() > 0) {
            Map<Integer, Double> scores = scores(scope.byUser, filter);
            int rank = percentileRank(scores.get(scope.userId), scores.values());
            row.put("percentileRank", rank);
            row.put("percentileRankTrailingLetters", trailingLetters(rank));
        }
        return row;
    }

    /** A JSON object from keys and values, in that order. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> json = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    public static void putCounts(Map<String, Object> row, Counts counts) {
        row.put("correctCount", counts.correct);
        row.put("incorrectCount", counts.incorrect);
        row.put("omittedCount", counts.omitted);
        row.put("correctPercent", counts.percent(counts.correct));
        row.put("incorrectPercent", counts.percent(counts.incorrect));
        row.put("omittedPercent", counts.percent(counts.omitted));
    }

    public static void putAnswerChanges(Map<String, Object> row, Counts counts) {
        row.put("correctToIncorrect", counts.correctToIncorrect);
        row.put("incorrectToCorrect", counts.incorrectToCorrect);
        row.put("inicorrectToIncorrect", counts.incorrectToIncorrect);
    }

    /**
     * The subjects, systems and (when the qbank has topics) topics rows of a scope: subjects with
     * their systems (divList), systems with their subjects (superDivList) and topics, each limited
     * to divisions that hold questions of the scope.
     */
    public void putDivisionRows(Map<String, Object> result, int qbankId, Predicate<Question> base, Scope scope) {
        List<Division> subjects = model.divisions(qbankId, "SUBJECT");
        List<Division> systems = model.divisions(qbankId, "SYSTEM");
        List<Division> topics = model.divisions(qbankId, "TOPIC");
        List<Object> subjectRows = new ArrayList<>(), systemRows = new ArrayList<>(), topicRows = new ArrayList<>();
        for (Division subject : subjects) {
            Predicate<Question> inSubject = base.and(q -> q.subjectId == subject.id);
            if (!holds(scope, inSubject)) continue;
            Map<String, Object> row = divisionRow(subject.id, subject.name, inSubject, scope);
            row.put("divList", childRows(systems, inSubject, scope, false));
            subjectRows.add(row);
        }
        for (Division system : systems) {
            Predicate<Question> inSystem = base.and(q -> q.systemId == system.id);
            if (!holds(scope, inSystem)) continue;
            Map<String, Object> row = divisionRow(system.id, system.name, inSystem, scope);
            row.put("superDivList", childRows(subjects, inSystem, scope, true));
            row.put("topics", childRows(topics, inSystem, scope, false));
            systemRows.add(row);
        }
        for (Division topic : topics) {
            Predicate<Question> inTopic = base.and(q -> q.topicId == topic.id);
            if (holds(scope, inTopic)) topicRows.add(divisionRow(topic.id, topic.name, inTopic, scope));
        }
        result.put("subjects", subjectRows);
        result.put("systems", systemRows);
        if (!topics.isEmpty()) result.put("topics", topicRows);
    }

    private List<Object> childRows(List<Division> divisions, Predicate<Question> parent, Scope scope, boolean subjects) {
        List<Object> rows = new ArrayList<>();
        for (Division division : divisions) {
            Predicate<Question> filter = parent.and(q -> (subjects ? q.subjectId : "TOPIC".equals(division.kind) ? q.topicId : q.systemId) == division.id);
            if (holds(scope, filter)) rows.add(divisionRow(division.id, division.name, filter, scope));
        }
        return rows;
    }

    private static boolean holds(Scope scope, Predicate<Question> filter) {
        for (Question question : scope.universe) {
            if (filter.test(question)) return true;
        }
        return false;
    }
}
