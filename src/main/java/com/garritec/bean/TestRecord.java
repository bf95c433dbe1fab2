/*
 * Holds the summary of a single test, filled by Gson from JSON keys named in @SerializedName or by
 * callers through setters, and moved between Android components as a Parcelable. writeToParcel and
 * readFromParcel must handle the same fields in the same order, because a Parcel has no field
 * names and is read back purely by position. Only part of the state makes the parcel trip. After
 * createFromParcel, the type, start-flag, mode-id, service section id, mode strings, score and
 * question-mode fields hold Java defaults. toSearchString flattens a set of fields into one
 * comma-separated line.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.QbankEnums;

import java.io.Serializable;

public class TestRecord implements Serializable, Parcelable {

    /**
     * Gson fills this from the JSON key "id". toSearchString prints it after a "#" sign.
     */
    @SerializedName("id")
    private int testIndex;
    @SerializedName("dateCreated")
    private String testDate;
    @SerializedName("totalQuestions")
    private int totalQuestions;
    @SerializedName("totalQuestionCorrect")
    private int totalCorrect;
    private int corrtoincorr;
    private int incorrtoincorr;
    private int incorrtocorr;
    private int lastQuestion;
    /**
     * Held as a long and parcelled with writeLong/readLong, so changing it to int would shift
     * every later value in the parcel.
     */
    private long timeInMs;
    /**
     * Gson fills this from the JSON key "isEnded". The parcel stores it as the int 1 or 0, because
     * these calls have no boolean write.
     */
    @SerializedName("isEnded")
    private boolean ended; // flag to indicate finished tests.
    private int testSLNo;
    @SerializedName("blockId")
    private int blockId;
    @SerializedName("subDivisionName")
    private String subDivName;
    @SerializedName("superDivisionName")
    private String superDivName;
    /**
     * An int kept apart from the boolean isStarted below. getStarted returns this value, while
     * isStarted() returns the boolean. Only this int is parcelled.
     */
    private int started;
    @SerializedName("percentile")
    private int percentile;
    /**
     * One of three separate forms of the test mode, next to testModeId and testModeString. No code
     * in this class converts one into another, and only this enum is parcelled.
     */
    private QbankEnums.TestMode testModeEnum;
    /**
     * Kept apart from sectionIdFromService, which Gson fills from "sectionId". Only this int is
     * parcelled.
     */
    private int sectionIdVal;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("testName")
    private String testName;
    @SerializedName("totalTest")
    private int totalTests;
    @SerializedName("testCompleted")
    private int testCompleted;

    @SerializedName("testTypeId")
    private int testTypeId;
    @SerializedName("testTypeName")
    private String testTypeName;

    /**
     * Gson fills this from "isStarted". Its setter is setIsStarted, and it is not parcelled, so it
     * reads false after a parcel round trip.
     */
    @SerializedName("isStarted")
    private boolean isStarted;

    @SerializedName(value = "parentTestRecordId")
    private int parentTestRecordId;

    /**
     * Boxed, so a JSON object without "testModeId" leaves null here. Unboxing that null into an
     * int throws NullPointerException.
     */
    @SerializedName("testModeId")
    private Integer testModeId;

    @SerializedName("sectionId")
    private Integer sectionIdFromService;

    @SerializedName("testMode")
    private String testModeString;

    /**
     * questionModeString and questionModes are separate strings, and neither is parcelled. Only
     * questionModeString appears in toSearchString.
     */
    private String questionModeString;

    /**
     * Not parcelled, so after createFromParcel it is 0 even when the sender had a score.
     */
    private int score;
    
    private String questionModes;

    public String getSuperDivName() {
        return superDivName;
    }

    public void setSuperDivName(String indicatorDivision) {
        this.superDivName = indicatorDivision;
    }

    public String getSubDivName() {
        return subDivName;
    }

    public void setSubDivName(String dependentDivision) {
        this.subDivName = dependentDivision;
    }

    public int getTestSLNo() {
        return testSLNo;
    }

    public void setTestSLNo(int testSLNo) {
        this.testSLNo = testSLNo;
    }

    public int getTestIndex() {
        return testIndex;
    }

    public void setTestIndex(int testIndex) {
        this.testIndex = testIndex;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public int getTotalCorrect() {
        return totalCorrect;
    }

    public void setTotalCorrect(int totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    public int getCorrtoincorr() {
        return corrtoincorr;
    }

    public void setCorrtoincorr(int corrtoincorr) {
        this.corrtoincorr = corrtoincorr;
    }

    public int getIncorrtoincorr() {
        return incorrtoincorr;
    }

    public void setIncorrtoincorr(int incorrtoincorr) {
        this.incorrtoincorr = incorrtoincorr;
    }

    public int getIncorrtocorr() {
        return incorrtocorr;
    }

    public void setIncorrtocorr(int incorrtocorr) {
        this.incorrtocorr = incorrtocorr;
    }

    public QbankEnums.TestMode getTestModeEnum() {
        return testModeEnum;
    }

    public void setTestModeEnum(QbankEnums.TestMode testModeEnum) {
        this.testModeEnum = testModeEnum;
    }

    public int getLastQuestion() {
        return lastQuestion;
    }

    public void setLastQuestion(int lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

    public long getTimeInMs() {
        return timeInMs;
    }

    public void setTimeInMs(long timeInMs) {
        this.timeInMs = timeInMs;
    }

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public int getStarted() {
        return started;
    }

    public void setStarted(int started) {
        this.started = started;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public int getPercentile() {
        return percentile;
    }

    public void setPercentile(int percentile) {
        this.percentile = percentile;
    }

    public int getSectionIdVal() {
        return sectionIdVal;
    }

    public void setSectionIdVal(int sectionIdVal) {
        this.sectionIdVal = sectionIdVal;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getTotalTests() {
        return totalTests;
    }

    public int getTestCompleted() {
        return testCompleted;
    }

    public void setTotalTests(int totalTests) {
        this.totalTests = totalTests;
    }

    public void setTestCompleted(int testCompleted) {
        this.testCompleted = testCompleted;
    }

    public int getTestTypeId() {
        return testTypeId;
    }

    public void setTestTypeId(int testTypeId) {
        this.testTypeId = testTypeId;
    }

    public String getTestTypeName() {
        return testTypeName;
    }

    public void setTestTypeName(String testTypeName) {
        this.testTypeName = testTypeName;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setIsStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(testSLNo);
        dest.writeInt(testIndex);
        dest.writeString(testDate);
        // Encodes the boolean as 1 for true and 0 for false. readFromParcel treats only 1 as true.
        if (ended) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(totalQuestions);
        dest.writeInt(totalCorrect);
        dest.writeString(subDivName);
        dest.writeString(superDivName);
        dest.writeInt(corrtoincorr);
        dest.writeInt(incorrtoincorr);
        dest.writeInt(incorrtocorr);
        dest.writeInt(lastQuestion);
        dest.writeLong(timeInMs);
        dest.writeInt(blockId);
        dest.writeInt(started);
        dest.writeInt(percentile);
        // writeValue tags the value with its kind before the data, so readValue can rebuild it
        // without a separate type marker. A null enum is written as a null tag.
        dest.writeValue(testModeEnum);
        dest.writeInt(sectionIdVal);
        dest.writeString(sectionName);
        dest.writeString(testName);
        dest.writeInt(totalTests);
        dest.writeInt(testCompleted);
        dest.writeInt(parentTestRecordId);
    }

    /**
     * Parcelable Constructor for the TestRecord object
     *
     * @param in - A parcel object containing the TestRecord
     */
    public TestRecord(Parcel in) {
        // Fills every parcelled field by delegating to readFromParcel. Fields outside the parcel
        // keep their Java defaults.
        readFromParcel(in);
    }

    /**
     * Read Values from parcel
     *
     * @param in - Parcel Object
     */
    private void readFromParcel(Parcel in) {
        testSLNo = in.readInt();
        testIndex = in.readInt();
        testDate = in.readString();
        // Any int other than 1 yields false. For example, a record written with ended false stores
        // 0 and reads back false.
        if (in.readInt() == 1) {
            ended = true;
        } else {
            ended = false;
        }
        totalQuestions = in.readInt();
        totalCorrect = in.readInt();
        subDivName = in.readString();
        superDivName = in.readString();
        corrtoincorr = in.readInt();
        incorrtoincorr = in.readInt();
        incorrtocorr = in.readInt();
        lastQuestion = in.readInt();
        timeInMs = in.readLong();
        blockId = in.readInt();
        started = in.readInt();
        percentile = in.readInt();
        // readValue returns Object, so the cast must match the type written by writeValue above.
        // With a null class loader argument, the default loader resolves the class.
        testModeEnum = (QbankEnums.TestMode) in.readValue(null);
        sectionIdVal = in.readInt();
        sectionName = in.readString();
        testName = in.readString();
        totalTests = in.readInt();
        testCompleted = in.readInt();
        parentTestRecordId = in.readInt();
    }

    /**
     * Instance of the Parcelable.Creator class to create the TestRecord
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        // Android calls this to rebuild a record from a parcel written by writeToParcel, for
        // example when it is passed in an Intent extra.
        public TestRecord createFromParcel(Parcel in) {
            return new TestRecord(in);
        }

        // Makes an empty array of the requested size for parcels that carry arrays of records.
        public TestRecord[] newArray(int size) {
            return new TestRecord[size];
        }
    };

    /**
     * Leaves every field at its Java default (0, false or null). Gson uses this no-argument
     * constructor when it is present, and callers use it to fill records through setters.
     */
    public TestRecord() {
    }

    public int getParentTestRecordId() {
        return parentTestRecordId;
    }

    public void setParentTestRecordId(int parentTestRecordId) {
        this.parentTestRecordId = parentTestRecordId;
    }

    public Integer getTestModeId() {
        return testModeId;
    }

    public void setTestModeId(Integer testModeId) {
        this.testModeId = testModeId;
    }

    public Integer getSectionIdFromService() {
        return sectionIdFromService;
    }

    public void setSectionIdFromService(Integer sectionIdFromService) {
        this.sectionIdFromService = sectionIdFromService;
    }

    public String getTestModeString() {
        return testModeString;
    }

    public void setTestModeString(String testModeString) {
        this.testModeString = testModeString;
    }

    public String getQuestionModeString() {
        return questionModeString;
    }

    public void setQuestionModeString(String questionModeString) {
        this.questionModeString = questionModeString;
    }

    public String toSearchString() {
        // Joins fields with commas, and any null string field appears as the text "null". Numbers
        // are appended with no space. For example, testSLNo 3, testIndex 57 and totalQuestions 20
        // with percentile 64 give a line starting "3,#57," and containing "20Questions," and
        // "64%,". Fields such as score, blockId and time are not included.
        return testSLNo + ",#" + testIndex + "," + testDate + "," + totalQuestions + "Questions," + testModeString + "," + questionModeString + "," + percentile + "%," + testName + "," + testTypeName + "," + subDivName + "," + superDivName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getQuestionModes() {
        return questionModes;
    }

    public void setQuestionModes(String questionModes) {
        this.questionModes = questionModes;
    }
}
