/*
 * Holds stateless comparators, except TestDateComparator with its own date parser, grouped by the
 * list they order: questions, test records, performance rows and lecture notes. Numbers are
 * compared with Integer.compare or Long.compare, which cannot overflow the way subtraction could,
 * and text goes through compareText. Each descending variant swaps the arguments of its ascending
 * form, so ties still return 0 and a missing text sorts last instead of first.
 */
package com.garritec.ui.filter;

import com.garritec.bean.LectureNotes;
import com.garritec.bean.PerformanceDiv;
import com.garritec.bean.Question;
import com.garritec.bean.TestRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

/**
 * Sort orders of the review, previous-tests, report and notes lists. A comparator without a
 * "Desc" or "Descending" suffix sorts ascending, except the previous-tests orders by date, test
 * id and score, which put the newest or best test first. Text compares ignoring case, with a
 * missing text first.
 */
public class ReviewSortByComparators {

    /**
     * Null-first and case-insensitive: (null, "b") gives -1, ("a", null) gives 1, two nulls give
     * 0, and "Apple" against "apple" gives 0.
     */
    private static int compareText(String text1, String text2) {
        if (text1 == null || text2 == null) {
            return text1 == null ? (text2 == null ? 0 : -1) : 1;
        }
        return text1.compareToIgnoreCase(text2);
    }

    // Questions of a test under review or of a search result

    public static class QuestionSequenceComparator implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Sequence 1 sorts before 2; equal sequences return 0, so their relative order is left
            // to the sort.
            return Integer.compare(question1.getQuestionSequence(), question2.getQuestionSequence());
        }
    }

    public static class QuestionSequenceComparatorDescending implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Reversed by swapping the arguments, so sequence 5 comes before 2.
            return Integer.compare(question2.getQuestionSequence(), question1.getQuestionSequence());
        }
    }

    public static class QuestionIndexComparator implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Reads getQuestionIndex, not the sequence used by the two comparators above.
            return Integer.compare(question1.getQuestionIndex(), question2.getQuestionIndex());
        }
    }

    /**
     * By the share of users who answered the question correctly.
     */
    public static class CorrectaAvgComparator implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // In ascending order, a question with correct percentile 20 comes before one with 85.
            return Integer.compare(question1.getCorrectPercentile(), question2.getCorrectPercentile());
        }
    }

    public static class CorrectaAvgComparatorDescending implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // With the arguments swapped, the question most users answered correctly comes first.
            return Integer.compare(question2.getCorrectPercentile(), question1.getCorrectPercentile());
        }
    }

    public static class TimeSpentComparator implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Shortest time first; a time of 30 comes before 95.
            return Integer.compare(question1.getTimeSpent(), question2.getTimeSpent());
        }
    }

    public static class TimeSpentComparatorDescending implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Longest time spent first.
            return Integer.compare(question2.getTimeSpent(), question1.getTimeSpent());
        }
    }

    public static class TitleComparator implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // A question without a title comes first here and last in the descending form.
            return compareText(question1.getTitle(), question2.getTitle());
        }
    }

    public static class TitleComparatorDescending implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            return compareText(question2.getTitle(), question1.getTitle());
        }
    }

    /**
     * By the question's category (topic attribute).
     */
    public static class CategoryComparator implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Compares the topic attribute text, with a missing category first.
            return compareText(question1.getTopicAttribute(), question2.getTopicAttribute());
        }
    }

    public static class CategoryComparatorDescending implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // A question without a category comes last.
            return compareText(question2.getTopicAttribute(), question1.getTopicAttribute());
        }
    }

    /**
     * By subject (super division) name.
     */
    public static class MainDivisionComparator implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Super division names compare case-insensitively, so "cardiology" and "Cardiology"
            // tie.
            return compareText(question1.getSuperDivisionName(), question2.getSuperDivisionName());
        }
    }

    public static class MainDivisionComparatorDescending implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            return compareText(question2.getSuperDivisionName(), question1.getSuperDivisionName());
        }
    }

    /**
     * By system (sub division) name.
     */
    public static class SubDivisionComparator implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Compares sub division names, with a missing name first.
            return compareText(question1.getSubDivisionName(), question2.getSubDivisionName());
        }
    }

    public static class SubDivisionComparatorDescending implements Comparator<Question> {
        @Override
        public int compare(Question question1, Question question2) {
            // Reversed, so a null sub division name goes to the end.
            return compareText(question2.getSubDivisionName(), question1.getSubDivisionName());
        }
    }

    // Previous tests

    /**
     * Highest score first.
     */
    public static class TestScoreComparator implements Comparator<TestRecord> {
        @Override
        public int compare(TestRecord record1, TestRecord record2) {
            // The arguments are swapped, so a record at 90 sorts before one at 70 without needing
            // a separate descending class.
            return Integer.compare(record2.getPercentile(), record1.getPercentile());
        }
    }

    /**
     * Newest first. Dates come as "MM/dd/yyyy hh:mm:ss a"; one that does not parse counts as the
     * oldest.
     */
    public static class TestDateComparator implements Comparator<TestRecord> {
        /**
         * SimpleDateFormat is not thread-safe, so this parser belongs to one comparator instance;
         * Locale.US keeps the AM/PM marker parseable whatever the device language.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

        @Override
        public int compare(TestRecord record1, TestRecord record2) {
            // Swapping the arguments puts later times first; Long.compare handles Long.MIN_VALUE
            // without overflow.
            return Long.compare(time(record2.getTestDate()), time(record1.getTestDate()));
        }

        private long time(String date) {
            try {
                // Null and unparseable dates both map to Long.MIN_VALUE, the earliest possible
                // time, which puts them at the end of the newest-first order, where they tie with
                // each other.
                return date == null ? Long.MIN_VALUE : dateFormat.parse(date).getTime();
            } catch (ParseException e) {
                return Long.MIN_VALUE;
            }
        }
    }

    /**
     * Highest test id (the newest test) first.
     */
    public static class TestIDComparator implements Comparator<TestRecord> {
        @Override
        public int compare(TestRecord record1, TestRecord record2) {
            // Test index 42 sorts before 7.
            return Integer.compare(record2.getTestIndex(), record1.getTestIndex());
        }
    }

    /**
     * By test mode name; a record without a mode comes first.
     */
    public static class TestModeComparator implements Comparator<TestRecord> {
        @Override
        public int compare(TestRecord record1, TestRecord record2) {
            // Compares enum constant names as text, so the order is alphabetical by name, not by
            // declaration order.
            return compareText(record1.getTestModeEnum() == null ? null : record1.getTestModeEnum().name(),
                    record2.getTestModeEnum() == null ? null : record2.getTestModeEnum().name());
        }
    }

    public static class QuestionModeComparator implements Comparator<TestRecord> {
        @Override
        public int compare(TestRecord record1, TestRecord record2) {
            // Compares question mode text, with a record that has none first.
            return compareText(record1.getQuestionModeString(), record2.getQuestionModeString());
        }
    }

    public static class TestSubjectComparator implements Comparator<TestRecord> {
        @Override
        public int compare(TestRecord record1, TestRecord record2) {
            // Compares the record's subject name, with a record without one first.
            return compareText(record1.getSuperDivName(), record2.getSuperDivName());
        }
    }

    public static class TestSystemComparator implements Comparator<TestRecord> {
        @Override
        public int compare(TestRecord record1, TestRecord record2) {
            // Compares the record's system name, with the same null-first rule.
            return compareText(record1.getSubDivName(), record2.getSubDivName());
        }
    }

    // Rows of the performance reports

    public static class DivisionNameComparator implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Division names compare null-first and case-insensitively.
            return compareText(div1.getDivName(), div2.getDivName());
        }
    }

    public static class DivisionNameComparatorDesc implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Reversed name order, so a row without a name comes last.
            return compareText(div2.getDivName(), div1.getDivName());
        }
    }

    /**
     * By the share of the row's questions used, the "used/total" column. A row without questions
     * counts as unused.
     */
    public static class UsageComparator implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Compares used/total shares by cross-multiplying, with no division or rounding. For 3
            // of 10 against 1 of 2, 3*2=6 is compared with 1*10=10, which puts the 30% row first.
            // The long cast keeps products of large counts from overflowing int.
            return Long.compare((long) used(div1) * total(div2), (long) used(div2) * total(div1));
        }

        private static int used(PerformanceDiv div) {
            // A row with no questions counts as 0 used, whatever its used count says.
            return div.getQuestionCount() > 0 ? div.getUsedQuestionCount() : 0;
        }

        private static int total(PerformanceDiv div) {
            // The total is at least 1, so a zero-question row's share is 0/1; a total of 0 would
            // make the other row's product 0 as well, and every row would tie with it.
            return Math.max(div.getQuestionCount(), 1);
        }
    }

    public static class UsageComparatorDesc implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Reverses the ascending share order by swapping the arguments; a new UsageComparator
            // is created for each comparison.
            return new UsageComparator().compare(div2, div1);
        }
    }

    public static class CorrectCountComparator implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            return Integer.compare(div1.getCorrectCount(), div2.getCorrectCount());
        }
    }

    public static class CorrectCountComparatorDesc implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Most correct answers first.
            return Integer.compare(div2.getCorrectCount(), div1.getCorrectCount());
        }
    }

    public static class InCorrectCountComparator implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            return Integer.compare(div1.getIncorrectCount(), div2.getIncorrectCount());
        }
    }

    public static class InCorrectCountComparatorDesc implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Most incorrect answers first.
            return Integer.compare(div2.getIncorrectCount(), div1.getIncorrectCount());
        }
    }

    public static class OmittedCountComparator implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            return Integer.compare(div1.getOmittedCount(), div2.getOmittedCount());
        }
    }

    public static class OmittedCountComparatorDesc implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            return Integer.compare(div2.getOmittedCount(), div1.getOmittedCount());
        }
    }

    public static class PRankComparator implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            return Integer.compare(div1.getPercentileRank(), div2.getPercentileRank());
        }
    }

    public static class PRankComparatorDesc implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Highest percentile rank first.
            return Integer.compare(div2.getPercentileRank(), div1.getPercentileRank());
        }
    }

    public static class UsedQuestionComparator implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Compares the raw used count, unlike UsageComparator, which compares the used share.
            return Integer.compare(div1.getUsedQuestionCount(), div2.getUsedQuestionCount());
        }
    }

    public static class UsedQuestionComparatorDesc implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            return Integer.compare(div2.getUsedQuestionCount(), div1.getUsedQuestionCount());
        }
    }

    /**
     * By the row's question count (questionCount).
     */
    public static class TotalQuestionComparator implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            return Integer.compare(div1.getQuestionCount(), div2.getQuestionCount());
        }
    }

    public static class TotalQuestionComparatorDesc implements Comparator<PerformanceDiv> {
        @Override
        public int compare(PerformanceDiv div1, PerformanceDiv div2) {
            // Largest question count first.
            return Integer.compare(div2.getQuestionCount(), div1.getQuestionCount());
        }
    }

    // Lecture notes

    /**
     * By lecture (chapter) number. A row that groups a chapter's notes takes the number of its
     * first note.
     */
    public static class LectureNumberComparator implements Comparator<LectureNotes> {
        @Override
        public int compare(LectureNotes notes1, LectureNotes notes2) {
            return Integer.compare(number(notes1), number(notes2));
        }

        private static int number(LectureNotes notes) {
            // A group row with a non-empty notes list takes its first note's super division
            // sequence id; a null or empty list falls back to the row's own id. A group whose
            // first note has 3 therefore ties with a single note of 3.
            if (notes.getLectureNotesList() != null && !notes.getLectureNotesList().isEmpty()) {
                return notes.getLectureNotesList().get(0).getSuperDivisionSequenceId();
            }
            return notes.getSuperDivisionSequenceId();
        }
    }
}
