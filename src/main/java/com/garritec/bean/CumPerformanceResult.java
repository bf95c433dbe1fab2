/*
 * Holds a cumulative performance report that Gson fills from JSON and that can travel between
 * Android components as a Parcelable or Serializable. Fields marked @SerializedName take their
 * value from the named JSON key, not from the field name. A Parcel is read back by position, so
 * writeToParcel and readFromParcel must list fields in the same order. The Parcel constructor
 * calls readFromParcel, and CREATOR calls that constructor. Only some fields are parcelled, so the
 * rest come back as 0, false or null after a round trip.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.QbankEnums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CumPerformanceResult extends BaseBean implements Serializable, Parcelable {

    /**
     * Returned by isSim(); it is set only through setIsSim or readFromParcel, while the JSON flag
     * goes into isSimInt.
     */
    private boolean isSimBoolean;
    /**
     * Not parcelled, so it is null after unparcelling.
     */
    private QbankEnums.CpaTestType testType;


    /**
     * qBankId and blockId are the first two ints in the parcel.
     */
    private int qBankId;
    private int blockId;

    /**
     * Backs both getAveragePercentage and getAvgPercentage and both setters, so either pair reads
     * and writes the same value.
     */
    private int averagePercentage;
    /**
     * These rank objects and the three question counts below are not written to the parcel.
     */
    private PerformancePercentileRank averagePercentileRank;
    private PerformancePercentileRank userPercentileRank;
    private int usedQuestionCount;
    @SerializedName("unUsedQuestionCount")
    private int unusedQuestionCount;
    private int totalQuestionCount;

    /**
     * Gson fills this from the "isSim" key; nothing in this class converts it to isSimBoolean.
     */
    @SerializedName("isSim")
    public int isSimInt;
    public int testTypeId;
    /**
     * Filled from the "subjects" key; readFromParcel always replaces it with a new list, so it is
     * never null after unparcelling.
     */
    @SerializedName("subjects")
    private List<PerformanceDiv> superDivList;
    /**
     * Filled from the "systems" key and parcelled the same way as superDivList.
     */
    @SerializedName("systems")
    private List<PerformanceDiv> divList;
    /**
     * Gson reads "correctToIncorrect" into this lowercase field; the getter and setter keep the
     * lowercase spelling.
     */
    @SerializedName("correctToIncorrect")
    private int correcttoincorrect;
    private int incorrectCount;
    private int correctCount;
    private int omittedCount;
    private int correctPercent;
    private int incorrectPercent;
    private int omittedPercent;

    @SerializedName("incorrectToCorrect")
    private int incorrecttocorrect;

    /**
     * Gson matches the key exactly as spelled in the annotation.
     */
    @SerializedName("inicorrectToIncorrect")
    private int incorrecttoincorrect;

    /**
     * Not written to the parcel, so it is null after unparcelling.
     */
    @SerializedName("simScore")
    private SimScore simScores;

    private int totalTestsCreated;
    private int totalTestsCompleted;
    private int totalTestsSuspended;
    /**
     * Single int from "averageTimeSpent", separate from the avgTimeSpentInSeconds list below.
     */
    @SerializedName("averageTimeSpent")
    private int avgTimeSpent;
    /**
     * Parcelled near the end, after sectionId and before sectionName.
     */
    private List<PerformanceAverageTimeSpent> avgTimeSpentInSeconds;
    private int avgPercentileScore;
    private int avgPercentileRank;
    /**
     * May be null; writeString and readString carry null through the parcel.
     */
    private String avgPercentileRankTrailingLetters;
    private int overallPercentileScore;
    private int overallPercentileRank;
    private String overallPercentileRankTrailingLetters;
    private String sectionName;
    private int sectionId;

    /**
     * No-arg constructor for building instances in code or through deserialization.
     */
    public CumPerformanceResult() {
        super();
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel; the base constructor runs
     * implicitly before readFromParcel.
     */
    public CumPerformanceResult(Parcel in) {
        readFromParcel(in);
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }


    public List<PerformanceDiv> getSuperDivList() {
        return superDivList;
    }

    public void setSuperDivList(List<PerformanceDiv> superDivList) {
        this.superDivList = superDivList;
    }

    public List<PerformanceDiv> getDivList() {
        return divList;
    }

    public void setDivList(List<PerformanceDiv> divList) {
        this.divList = divList;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getOmittedCount() {
        return omittedCount;
    }

    public void setOmittedCount(int omittedCount) {
        this.omittedCount = omittedCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public int getCorrecttoincorrect() {
        return correcttoincorrect;
    }

    public void setCorrecttoincorrect(int correcttoincorrect) {
        this.correcttoincorrect = correcttoincorrect;
    }

    public int getIncorrecttoincorrect() {
        return incorrecttoincorrect;
    }

    public void setIncorrecttoincorrect(int incorrecttoincorrect) {
        this.incorrecttoincorrect = incorrecttoincorrect;
    }

    public int getIncorrecttocorrect() {
        return incorrecttocorrect;
    }

    public void setIncorrecttocorrect(int incorrecttocorrect) {
        this.incorrecttocorrect = incorrecttocorrect;
    }

    public int getCorrectPercent() {
        return correctPercent;
    }

    public void setCorrectPercent(int correctPercent) {
        this.correctPercent = correctPercent;
    }

    public int getInCorrectPercent() {
        return incorrectPercent;
    }

    public void setInCorrectPercent(int incorrectPercent) {
        this.incorrectPercent = incorrectPercent;
    }

    public int getOmittedPercent() {
        return omittedPercent;
    }

    public void setOmittedPercent(int omittedPercent) {
        this.omittedPercent = omittedPercent;
    }


    public int getTotalTestsCreated() {
        return totalTestsCreated;
    }

    public void setTotalTestsCreated(int totalTestsCreated) {
        this.totalTestsCreated = totalTestsCreated;
    }

    public int getTotalTestsCompleted() {
        return totalTestsCompleted;
    }

    public void setTotalTestsCompleted(int totalTestsCompleted) {
        this.totalTestsCompleted = totalTestsCompleted;
    }

    public int getTotalTestsSuspended() {
        return totalTestsSuspended;
    }

    public void setTotalTestsSuspended(int totalTestsSuspended) {
        this.totalTestsSuspended = totalTestsSuspended;
    }

    public int getAvgTimeSpent() {
        return avgTimeSpent;
    }

    public void setAvgTimeSpent(int avgTimeSpent) {
        this.avgTimeSpent = avgTimeSpent;
    }

    public int getAvgPercentileScore() {
        return avgPercentileScore;
    }

    public void setAvgPercentileScore(int avgPercentileScore) {
        this.avgPercentileScore = avgPercentileScore;
    }

    public int getAvgPercentileRank() {
        return avgPercentileRank;
    }

    public void setAvgPercentileRank(int avgPercentileRank) {
        this.avgPercentileRank = avgPercentileRank;
    }

    public String getAvgPercentileRankTrailingLetters() {
        return avgPercentileRankTrailingLetters;
    }

    public void setAvgPercentileRankTrailingLetters(String avgPercentileRankTrailingLetters) {
        this.avgPercentileRankTrailingLetters = avgPercentileRankTrailingLetters;
    }

    public int getOverallPercentileScore() {
        return overallPercentileScore;
    }

    public void setOverallPercentileScore(int overallPercentileScore) {
        this.overallPercentileScore = overallPercentileScore;
    }

    public int getOverallPercentileRank() {
        return overallPercentileRank;
    }

    public void setOverallPercentileRank(int overallPercentileRank) {
        this.overallPercentileRank = overallPercentileRank;
    }

    public String getOverallPercentileRankTrailingLetters() {
        return overallPercentileRankTrailingLetters;
    }

    public void setOverallPercentileRankTrailingLetters(String overallPercentileRankTrailingLetters) {
        this.overallPercentileRankTrailingLetters = overallPercentileRankTrailingLetters;
    }

    public List<PerformanceAverageTimeSpent> getAvgTimeSpentInSeconds() {
        return avgTimeSpentInSeconds;
    }

    public void setAvgTimeSpentInSeconds(List<PerformanceAverageTimeSpent> avgTimeSpentInSeconds) {
        this.avgTimeSpentInSeconds = avgTimeSpentInSeconds;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same leading fields that readFromParcel expects
        dest.writeInt(qBankId);
        dest.writeInt(blockId);
        // The flag is written as an int, 1 or 0, and readFromParcel treats only 1 as true.
        dest.writeInt(isSimBoolean ? 1 : 0);
        // writeList stores a type tag with each element. A null list is written as a marker that
        // readList turns into no entries, so null comes back as an empty list.
        dest.writeList(superDivList);
        dest.writeList(divList);
        dest.writeInt(correctCount);
        dest.writeInt(omittedCount);
        dest.writeInt(incorrectCount);
        dest.writeInt(correcttoincorrect);
        dest.writeInt(incorrecttoincorrect);
        dest.writeInt(incorrecttocorrect);
        dest.writeInt(correctPercent);
        dest.writeInt(incorrectPercent);
        dest.writeInt(omittedPercent);
        dest.writeInt(totalTestsCreated);
        dest.writeInt(totalTestsCompleted);
        dest.writeInt(totalTestsSuspended);
        dest.writeInt(avgTimeSpent);
        dest.writeInt(avgPercentileScore);
        dest.writeInt(avgPercentileRank);
        dest.writeString(avgPercentileRankTrailingLetters);
        dest.writeInt(overallPercentileScore);
        dest.writeInt(overallPercentileRank);
        dest.writeString(overallPercentileRankTrailingLetters);
        // sectionId sits between the counters and the time list, and its position must match
        // readFromParcel.
        dest.writeInt(sectionId);
        dest.writeList(avgTimeSpentInSeconds);
        dest.writeString(sectionName);
    }

    private void readFromParcel(Parcel in) {
        qBankId = in.readInt();
        blockId = in.readInt();
        isSimBoolean = in.readInt() == 1;
        // readList appends into an existing list, so a fresh ArrayList is created first, which
        // also drops any previous contents.
        superDivList = new ArrayList<>();
        // The class loader of PerformanceDiv lets the parcel rebuild elements of that type.
        in.readList(superDivList, PerformanceDiv.class.getClassLoader());
        divList = new ArrayList<>();
        in.readList(divList, PerformanceDiv.class.getClassLoader());
        correctCount = in.readInt();
        omittedCount = in.readInt();
        incorrectCount = in.readInt();
        correcttoincorrect = in.readInt();
        incorrecttoincorrect = in.readInt();
        incorrecttocorrect = in.readInt();
        correctPercent = in.readInt();
        incorrectPercent = in.readInt();
        omittedPercent = in.readInt();
        totalTestsCreated = in.readInt();
        totalTestsCompleted = in.readInt();
        totalTestsSuspended = in.readInt();
        avgTimeSpent = in.readInt();
        avgPercentileScore = in.readInt();
        avgPercentileRank = in.readInt();
        avgPercentileRankTrailingLetters = in.readString();
        overallPercentileScore = in.readInt();
        overallPercentileRank = in.readInt();
        overallPercentileRankTrailingLetters = in.readString();
        sectionId = in.readInt();

        // Same pattern for the time-spent list, using PerformanceAverageTimeSpent's class loader.
        avgTimeSpentInSeconds = new ArrayList<>();
        in.readList(avgTimeSpentInSeconds, PerformanceAverageTimeSpent.class.getClassLoader());
        // sectionName is the last value; a new field has to be added at the same position in both
        // methods.
        sectionName = in.readString();
    }

    /**
     * Static field Android uses to recreate instances; it is declared with the raw Creator type,
     * and both methods return CumPerformanceResult values.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public CumPerformanceResult createFromParcel(Parcel source) {
            return new CumPerformanceResult(source);
        }

        @Override
        public CumPerformanceResult[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects for
            // array unparcelling.
            return new CumPerformanceResult[size];
        }

    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public SimScore getSimScores() {
        return simScores;
    }

    public void setSimScores(SimScore simScores) {
        this.simScores = simScores;
    }


    public int getqBankId() {
        return qBankId;
    }

    public void setqBankId(int qBankId) {
        this.qBankId = qBankId;
    }

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    /**
     * Reports isSimBoolean, not isSimInt.
     */
    public boolean isSim() {
        return isSimBoolean;
    }

    public void setIsSim(boolean isSim) {
        this.isSimBoolean = isSim;
    }

    public int getAveragePercentage() {
        return averagePercentage;
    }

    public void setAveragePercentage(int averagePercentage) {
        this.averagePercentage = averagePercentage;
    }

    public QbankEnums.CpaTestType getTestType() {
        return testType;
    }

    public void setTestType(QbankEnums.CpaTestType testType) {
        this.testType = testType;
    }

    /**
     * Alias of getAveragePercentage on the same field.
     */
    public int getAvgPercentage() {
        return averagePercentage;
    }

    public void setAvgPercentage(int avgPercentage) {
        this.averagePercentage = avgPercentage;
    }

    public int getUsedQuestionCount() {
        return usedQuestionCount;
    }

    public void setUsedQuestionCount(int usedQuestionCount) {
        this.usedQuestionCount = usedQuestionCount;
    }

    public int getUnusedQuestionCount() {
        return unusedQuestionCount;
    }

    public void setUnusedQuestionCount(int unusedQuestionCount) {
        this.unusedQuestionCount = unusedQuestionCount;
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(int totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public PerformancePercentileRank getAveragePercentileRank() {
        return averagePercentileRank;
    }

    public void setAveragePercentileRank(PerformancePercentileRank averagePercentileRank) {
        this.averagePercentileRank = averagePercentileRank;
    }

    public PerformancePercentileRank getUserPercentileRank() {
        return userPercentileRank;
    }

    public void setUserPercentileRank(PerformancePercentileRank userPercentileRank) {
        this.userPercentileRank = userPercentileRank;
    }

    /**
     * @return the topics list
     */
    public List<PerformanceDiv> getTopicsList() {
        // Nothing in this class assigns topics, so it is null unless deserialization fills it, and
        // it is not parcelled.
        return topics;
    }


    private List<PerformanceDiv> topics;

}
