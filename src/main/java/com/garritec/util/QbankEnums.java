/*
 * Groups the app's enumerations, most of which pair each constant with a fixed id and sometimes a
 * label or string resource, so that numbers from the server, tab positions or preferences map to
 * constants and back. The static lookups scan values() linearly, compare the stored id rather than
 * ordinal(), and return the first match. Section adds a qbank filter, so the same label can
 * resolve differently per qbank. Callers of the null-returning lookups must handle ids that no
 * constant carries.
 */
package com.garritec.util;

import com.garritec.R;

/**
 * The app's enumerations. Ids that travel to or from the server (QBANK_ID, TopLevelProduct,
 * Section, TestMode, QuestionMode, TestTypes, CpaTestType, CpaStatusTypes, CourseContentType,
 * LectureType, DeviceType, TestAllotedTimeType, QuestionTypeForCreateTest) are the ids the server
 * uses. MediaType, QuestionFormatType and Step2CsMediaType travel in JSON by constant name. The
 * lookups return null for an id or description they do not know, except Section.getSectionByDesc.
 */
public class QbankEnums {

    /**
     * The question banks the code branches on. toString() is the key of a qbank's entry in the
     * lab values file.
     */
    public enum QBANK_ID {
        /**
         * Ids run 1 to 9 in declaration order, but the lookup compares the stored id, so
         * reordering the constants would not change the id sent or read for any of them.
         */
        STEP1(1), STEP2(2), NCLEX_RN(3), NCLEX_PN(4), NCLEX_MED_MATH(5), PA(6), SAT(7), PSAT(8), BEC(9);

        private final int qbankId;

        QBANK_ID(int qbankId) {
            this.qbankId = qbankId;
        }

        public int getQbankId() {
            return qbankId;
        }

        /**
         * For example, getQbankById(6) gives PA, while 0 or any id above 9 gives null.
         */
        public static QBANK_ID getQbankById(int qbankId) {
            for (QBANK_ID qbank : values()) {
                if (qbank.qbankId == qbankId) {
                    return qbank;
                }
            }
            return null;
        }
    }

    /**
     * Product families. The description, lower-cased, is the css class prefix of exhibits.
     * COLLEGE_PREP is the family of the SAT, PSAT and ACT qbanks.
     */
    public enum TopLevelProduct {
        USMLE(1, "USMLE"), NCLEX(2, "NCLEX"), CPA(3, "CPA"), MCAT(4, "MCAT"), CFA(5, "CFA"), BOARDS(6, "Boards"),
        COLLEGE_PREP(7, "CollegePrep");

        private final int topLevelProductId;
        private final String topLevelProductDesc;

        TopLevelProduct(int topLevelProductId, String topLevelProductDesc) {
            this.topLevelProductId = topLevelProductId;
            this.topLevelProductDesc = topLevelProductDesc;
        }

        public int getTopLevelProductId() {
            return topLevelProductId;
        }

        public String getToLevelProductDesc() {
            return topLevelProductDesc;
        }

        /**
         * getTopLevelProduct(3) gives CPA; 0 or 8 give null, and a null product compares unequal
         * to every constant.
         */
        public static TopLevelProduct getTopLevelProduct(int topLevelProductId) {
            for (TopLevelProduct product : values()) {
                if (product.topLevelProductId == topLevelProductId) {
                    return product;
                }
            }
            return null;
        }
    }

    /**
     * Sections of a qbank. The screens find a section by its tab label, so the section names the
     * server sends must equal these descriptions. A section with no qbanks belongs to any qbank.
     * ALL (id 0) stands for a qbank without sections and for the leading "All" and "Score" tabs.
     */
    public enum Section {
        /**
         * ALL and the four ACT sections list no qbanks, so belongsTo accepts them for every qbank.
         * A label such as "Math" therefore resolves to ACT_MATH whichever qbank is asked.
         */
        ALL(0, "All"),
        SHELF_EXAMINATIONS(1, "Shelf Examinations", QBANK_ID.STEP2),
        WRITING(2, "Writing", QBANK_ID.SAT, QBANK_ID.PSAT),
        ACT_ENGLISH(3, "English"),
        ACT_MATH(4, "Math"),
        ACT_READING(5, "Reading"),
        ACT_SCIENCE(6, "Science");

        private final int sectionId;
        private final String sectionDesc;
        private final QBANK_ID[] qbanks;

        /**
         * When no qbanks are given, the varargs array is empty rather than null, and belongsTo
         * relies on that.
         */
        Section(int sectionId, String sectionDesc, QBANK_ID... qbanks) {
            this.sectionId = sectionId;
            this.sectionDesc = sectionDesc;
            this.qbanks = qbanks;
        }

        public int getSectionId() {
            return sectionId;
        }

        /**
         * The section of the given qbank whose description equals desc, ignoring case. A label
         * that names no such section (the sims' "Score" tab) gives ALL.
         */
        public static Section getSectionByDesc(String desc, QBANK_ID qbankId) {
            // Scans in declaration order and stops at the first match, so an earlier constant wins
            // if two ever share a description for one qbank. For example, ("writing", SAT) gives
            // WRITING. ("Writing", STEP1) skips WRITING because STEP1 is not in its list, and
            // falls through to ALL.
            for (Section section : values()) {
                // A null desc matches nothing, because equalsIgnoreCase(null) is false, and so it
                // yields ALL.
                if (section.sectionDesc.equalsIgnoreCase(desc) && section.belongsTo(qbankId)) {
                    return section;
                }
            }
            return ALL;
        }

        /**
         * An empty list means any qbank, even a null qbankId. Otherwise each listed constant is
         * compared by identity, which is exact for enums.
         */
        private boolean belongsTo(QBANK_ID qbankId) {
            if (qbanks.length == 0) {
                return true;
            }
            for (QBANK_ID qbank : qbanks) {
                if (qbank == qbankId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * How a test is taken; TestRecord.testModeId and the create-test request carry the id.
     */
    public enum TestMode {
        /**
         * Ids start at 1, and this enum has no lookup from an id back to a constant.
         */
        TUTOR(1), TIMED(2), TIMEDTUTOR(3), UNTIMED(4);

        private final int testModeId;

        TestMode(int testModeId) {
            this.testModeId = testModeId;
        }

        public int getTestModeId() {
            return testModeId;
        }
    }

    /**
     * Question pools. TestRecord.questionModes holds their ids as "1" or "1,3", so every id is
     * one digit. The descriptions are the labels of the previous-tests filter.
     */
    public enum QuestionMode {
        /**
         * Ids start at 1, not 0, and must stay below 10 to keep the single-digit form of
         * questionModes.
         */
        ALL(1, "All"), UNUSED(2, "Unused"), CORRECT(3, "Correct"), INCORRECT(4, "Incorrect"),
        OMITTED(5, "Omitted"), MARKED(6, "Marked"), CUSTOM(7, "Custom");

        private final int questionModeId;
        private final String questionModeDesc;

        QuestionMode(int questionModeId, String questionModeDesc) {
            this.questionModeId = questionModeId;
            this.questionModeDesc = questionModeDesc;
        }

        public int getQuestionModeId() {
            return questionModeId;
        }

        public String getQuestionModeDesc() {
            return questionModeDesc;
        }

        /**
         * getByQuestionModeId(4) gives INCORRECT; 0 or 8 gives null. A caller mapping each id out
         * of "1,3" must cope with a null result.
         */
        public static QuestionMode getByQuestionModeId(int questionModeId) {
            for (QuestionMode mode : values()) {
                if (mode.questionModeId == questionModeId) {
                    return mode;
                }
            }
            return null;
        }
    }

    /**
     * Test type tabs of the previous-tests screen: the id is the tab position.
     */
    public enum TestTypes {
        Practice(0), Exam_Sim(1);

        private final int testTypeId;

        TestTypes(int testTypeId) {
            this.testTypeId = testTypeId;
        }

        public int getTestTypeId() {
            return testTypeId;
        }

        /**
         * Returns the same value as the instance getter, and throws NullPointerException for a
         * null argument.
         */
        public static int getTestTypeId(TestTypes testType) {
            return testType.testTypeId;
        }

        /**
         * getTestType(1) gives Exam_Sim; a tab position of 2 or more gives null.
         */
        public static TestTypes getTestType(int testTypeId) {
            for (TestTypes testType : values()) {
                if (testType.testTypeId == testTypeId) {
                    return testType;
                }
            }
            return null;
        }
    }

    /**
     * CPA question types of a test (TestRecordDetails.testTypeId). Multiple choice (1) and task
     * based simulation (2) tests need no constant, so getTestType gives null for them.
     */
    public enum CpaTestType {
        WRITTEN_COMMUNICATION(3);

        private final int testTypeId;

        CpaTestType(int testTypeId) {
            this.testTypeId = testTypeId;
        }

        /**
         * A null result does not tell multiple choice or simulation apart from an unknown id. Only
         * a non-null result, WRITTEN_COMMUNICATION, carries information.
         */
        public static CpaTestType getTestType(int testTypeId) {
            for (CpaTestType testType : values()) {
                if (testType.testTypeId == testTypeId) {
                    return testType;
                }
            }
            return null;
        }
    }

    /**
     * SmartPath status of a lecture (SmartpathStats.statusTypeId). ALL (id 0) is the filter row
     * that shows every status.
     */
    public enum CpaStatusTypes {
        ALL(0, "All"), NOT_STARTED(1, "Not Started"), BELOW_TARGET(2, "Below Target"), ON_TARGET(3, "On Target");

        private final int statusTypeId;
        private final String statusTypeDesc;

        CpaStatusTypes(int statusTypeId, String statusTypeDesc) {
            this.statusTypeId = statusTypeId;
            this.statusTypeDesc = statusTypeDesc;
        }

        public int getStatusTypeId() {
            return statusTypeId;
        }

        public String getStatusTypeDesc() {
            return statusTypeDesc;
        }

        /**
         * getStatusType(2) gives BELOW_TARGET and 4 gives null. A lecture status of 0 resolves to
         * the ALL filter row.
         */
        public static CpaStatusTypes getStatusType(int statusTypeId) {
            for (CpaStatusTypes statusType : values()) {
                if (statusType.statusTypeId == statusTypeId) {
                    return statusType;
                }
            }
            return null;
        }
    }

    /**
     * Division categories of the reports; the id is the position of the category's capsule.
     */
    public enum DivisionTypeEnums {
        /**
         * The ids happen to equal the declaration order 0, 1, 2, and this enum has no reverse
         * lookup.
         */
        SUBJECTS(0), SYSTEMS(1), TOPICS(2);

        private final int divisionTypeId;

        DivisionTypeEnums(int divisionTypeId) {
            this.divisionTypeId = divisionTypeId;
        }

        public int getDivisionTypeId() {
            return divisionTypeId;
        }
    }

    /**
     * Columns of the performance report. The id is the header view's tag.
     */
    public enum PerformanceReportHeaderCategory {
        /**
         * DEFAULT has id 0 and an empty label, so getHeaderCategory(0) returns a constant. Ids
         * above 9 give null.
         */
        DEFAULT(0, ""), NAME(1, "Name"), USAGE(2, "Usage"), CORRECT(3, "Correct"), INCORRECT(4, "Incorrect"),
        OMITTED(5, "Omitted"), PRANK(6, "P-Rank"), ACTION(7, "Action"), USED_QUESTION(8, "Used"), TOTAL_QUESTION(9, "Total");

        private final int headerCategoryId;
        private final String headerCategoryDesc;

        PerformanceReportHeaderCategory(int headerCategoryId, String headerCategoryDesc) {
            this.headerCategoryId = headerCategoryId;
            this.headerCategoryDesc = headerCategoryDesc;
        }

        public int getHeaderCategoryId() {
            return headerCategoryId;
        }

        public String getHeaderCategoryDesc() {
            return headerCategoryDesc;
        }

        public static PerformanceReportHeaderCategory getHeaderCategory(int headerCategoryId) {
            for (PerformanceReportHeaderCategory category : values()) {
                if (category.headerCategoryId == headerCategoryId) {
                    return category;
                }
            }
            return null;
        }
    }

    /**
     * Columns of the test result grid. The description is a string resource.
     */
    public enum TestResultHeaderCategory {
        /**
         * The description is an R.string resource id, not text, so showing it needs Resources to
         * resolve it.
         */
        MQ(1, R.string.test_result_header_mq), CORRECT(2, R.string.test_result_header_correct),
        TIME(3, R.string.test_result_header_time), SUBJECT(4, R.string.test_result_header_subject),
        SYSTEM(5, R.string.test_result_header_system), CATEGORY(6, R.string.test_result_header_category),
        TOPIC(7, R.string.test_result_header_topic);

        private final int headerCategoryId;
        private final int headerCategoryDesc;

        TestResultHeaderCategory(int headerCategoryId, int headerCategoryDesc) {
            this.headerCategoryId = headerCategoryId;
            this.headerCategoryDesc = headerCategoryDesc;
        }

        public int getHeaderCategoryId() {
            return headerCategoryId;
        }

        public int getHeaderCategoryDesc() {
            return headerCategoryDesc;
        }

        /**
         * getHeaderCategory(5) gives SYSTEM, while 0 or 8 gives null.
         */
        public static TestResultHeaderCategory getHeaderCategory(int headerCategoryId) {
            for (TestResultHeaderCategory category : values()) {
                if (category.headerCategoryId == headerCategoryId) {
                    return category;
                }
            }
            return null;
        }
    }

    /**
     * Outcomes the test analysis score bars can show.
     */
    public enum ReportsScoreBarDisplaySelectionEnums {
        /**
         * Ids run 1 to 3, and this enum has no lookup from an id.
         */
        Correct(1, "Correct"), Incorrect(2, "Incorrect"), Omitted(3, "Omitted");

        private final int scoreBarTypeId;
        private final String scoreBarDescription;

        ReportsScoreBarDisplaySelectionEnums(int scoreBarTypeId, String scoreBarDescription) {
            this.scoreBarTypeId = scoreBarTypeId;
            this.scoreBarDescription = scoreBarDescription;
        }

        public int getScoreBarTypeId() {
            return scoreBarTypeId;
        }

        public String getScoreBarDescription() {
            return scoreBarDescription;
        }
    }

    /**
     * Time allowed for a simulation block; the id is sent with the getTest request.
     */
    public enum TestAllotedTimeType {
        STANDARD(1);

        private final int allotedTimeTypeId;

        TestAllotedTimeType(int allotedTimeTypeId) {
            this.allotedTimeTypeId = allotedTimeTypeId;
        }

        public int getAllotedTimeTypeId() {
            return allotedTimeTypeId;
        }

        /**
         * STANDARD is the only constant, so id 1 gives STANDARD and any other id gives null.
         */
        public static TestAllotedTimeType getAllotedTimeTypeById(int allotedTimeTypeId) {
            for (TestAllotedTimeType timeType : values()) {
                if (timeType.allotedTimeTypeId == allotedTimeTypeId) {
                    return timeType;
                }
            }
            return null;
        }
    }

    /**
     * Reading colour schemes of the test windows; the id is kept in the "colorMode" preference.
     */
    public enum ColorMode {
        /**
         * Ids 0 to 4 are what the preference stores, so renumbering a constant would change the
         * meaning of an already saved value.
         */
        WHITE(0), BLACK(1), SEPIA(2), GRAY(3), PROMETRIC_DEFAULT_COLOR_SCHEME(4);

        private final int colorModeId;

        ColorMode(int colorModeId) {
            this.colorModeId = colorModeId;
        }

        public int getColorModeId() {
            return colorModeId;
        }
    }

    /**
     * What a comment or feedback is about.
     */
    public enum CourseContentType {
        QUESTION(1), SUBJECT_REVIEW(2), LECTURE(3);

        private final int courseContentTypeId;

        CourseContentType(int courseContentTypeId) {
            this.courseContentTypeId = courseContentTypeId;
        }

        public int getcourseContentTypeId() {
            return courseContentTypeId;
        }
    }

    /**
     * Lecture courses: regular lectures have type 1, the cram course type 2.
     */
    public enum LectureType {
        REGULAR(1), CRAM_COURSE(2);

        private final int lectureTypeId;

        LectureType(int lectureTypeId) {
            this.lectureTypeId = lectureTypeId;
        }

        public int getLectureypeId() {
            return lectureTypeId;
        }
    }

    /**
     * The platform sent with review requests.
     */
    public enum DeviceType {
        /**
         * ANDROID, with id 2, is the only device type this enum offers.
         */
        ANDROID(2);

        private final int deviceTypeId;

        DeviceType(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public int getDeviceTypeId() {
            return deviceTypeId;
        }
    }

    /**
     * Tablet sizes; CommonUtils.getDeviceType gives one of them on a tablet.
     */
    public enum DEVICE_TYPE {
        TABLET_7_INCH, TABLET_10_INCH
    }

    /**
     * Question pool type of a create-test request; CreateTestCriteria.abstractPoolType holds one.
     */
    public enum QuestionTypeForCreateTest {
        /**
         * TYPE_0, with id 0, is the only pool type.
         */
        TYPE_0(0);

        private final int questionTypeId;

        QuestionTypeForCreateTest(int questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public int getQuestionTypeId() {
            return questionTypeId;
        }
    }

    /**
     * These constants carry no fields. Because JSON carries them by name, renaming a constant
     * stops that value from parsing into it.
     */
    public enum MediaType {
        IMAGE, AUDIO, VIDEO, PDF, DRUG_AD
    }

    public enum QuestionFormatType {
        TBS_WRITTEN_COMMUNICATION
    }

    /**
     * Media of a Step 2 CS case; the description is the media type given to the player.
     */
    public enum Step2CsMediaType {
        VIDEO("video");

        private final String mediaTypeDesc;

        Step2CsMediaType(String mediaTypeDesc) {
            this.mediaTypeDesc = mediaTypeDesc;
        }

        public String getMediaTypeDesc() {
            return mediaTypeDesc;
        }
    }

    public enum STEP2CS_SECTION {
        HISTORY
    }

    /**
     * Check state of a system row whose topics can be picked one by one.
     */
    public enum SystemTopicCheckBoxEnums {
        All_Checked, Partially_Checked, Unchecked
    }

    public enum FeaturesMapping {
        CRAM_COURSE
    }

    public enum FlashcardEvent {
        ADD_FLASHCARD, ADD_TO_EXISTING_CARD
    }
}
