/*
 * Holds one row of the performance tree and moves it between screens as a Parcel. writeToParcel
 * and the Parcel constructor handle the fields in one fixed order, then the three child lists,
 * each through writeList and readList. readList rebuilds every child with CREATOR, which runs the
 * same constructor, so a whole subtree is copied in one pass. compareTo lets List.sort or
 * Collections.sort order sibling rows by name.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a performance report: a subject, system or topic with the user's outcome counts and
 * percents, its question usage and percentile rank, the number of distinct questions per outcome
 * (the pools a test can be made from), and its child rows: the systems of a subject (divList),
 * the subjects of a system (superDivList) and the topics of a system (topics). Rows sort by name.
 * A row goes to the create-test screens as a Parcel, children included.
 */
public class PerformanceDiv implements Parcelable, Comparable<PerformanceDiv> {

    private int divId;
    private String divName;
    private int correctCount;
    private int incorrectCount;
    private int omittedCount;
    /**
     * The three percents are stored as bytes and go through the Parcel with writeByte and
     * readByte, so both sides use the same width.
     */
    private byte correctPercent;
    private byte incorrectPercent;
    private byte omittedPercent;
    private int usedQuestionCount;
    private int questionCount;
    private int percentileRank;
    private String percentileRankTrailingLetters;
    private int distinctCorrectCount;
    private int distinctIncorrectCount;
    private int distinctOmittedCount;
    /**
     * Any of the three lists may be null, and the Parcel keeps null apart from an empty list.
     */
    private List<PerformanceDiv> divList;
    private List<PerformanceDiv> superDivList;
    private List<PerformanceDiv> topics;

    public PerformanceDiv() {
    }

    protected PerformanceDiv(Parcel in) {
        divId = in.readInt();
        divName = in.readString();
        correctCount = in.readInt();
        incorrectCount = in.readInt();
        omittedCount = in.readInt();
        correctPercent = in.readByte();
        incorrectPercent = in.readByte();
        omittedPercent = in.readByte();
        usedQuestionCount = in.readInt();
        questionCount = in.readInt();
        percentileRank = in.readInt();
        percentileRankTrailingLetters = in.readString();
        distinctCorrectCount = in.readInt();
        distinctIncorrectCount = in.readInt();
        distinctOmittedCount = in.readInt();
        // The lists are read in the order divList, superDivList, topics, which is the order
        // writeToParcel writes them. Swapping either side would put children in the wrong list or
        // misread the rest of the Parcel.
        divList = readList(in);
        superDivList = readList(in);
        topics = readList(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(divId);
        dest.writeString(divName);
        dest.writeInt(correctCount);
        dest.writeInt(incorrectCount);
        dest.writeInt(omittedCount);
        dest.writeByte(correctPercent);
        dest.writeByte(incorrectPercent);
        dest.writeByte(omittedPercent);
        dest.writeInt(usedQuestionCount);
        dest.writeInt(questionCount);
        dest.writeInt(percentileRank);
        dest.writeString(percentileRankTrailingLetters);
        dest.writeInt(distinctCorrectCount);
        dest.writeInt(distinctIncorrectCount);
        dest.writeInt(distinctOmittedCount);
        writeList(dest, divList);
        writeList(dest, superDivList);
        writeList(dest, topics);
    }

    /**
     * A null list is written as the flag 0, so it comes back null rather than empty.
     */
    private static void writeList(Parcel dest, List<PerformanceDiv> list) {
        // Example: a row whose divList has two systems and whose topics is null writes 1 followed
        // by the two rows, and later 0 for topics. On reading, readList sees 0 for topics and
        // stops there.
        dest.writeInt(list == null ? 0 : 1);
        if (list != null) {
            dest.writeTypedList(list);
        }
    }

    private static List<PerformanceDiv> readList(Parcel in) {
        if (in.readInt() == 0) {
            return null;
        }
        // A fresh ArrayList is filled, so the reader gets its own list rather than the writer's.
        List<PerformanceDiv> list = new ArrayList<>();
        // Each child is built by the same Parcel constructor, which in turn reads its own child
        // lists, so nesting of any depth comes back.
        in.readTypedList(list, CREATOR);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Raw Creator type, as in the other Parcelable beans of the app.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public PerformanceDiv createFromParcel(Parcel in) {
            return new PerformanceDiv(in);
        }

        @Override
        public PerformanceDiv[] newArray(int size) {
            return new PerformanceDiv[size];
        }
    };

    /**
     * Orders rows by name, ignoring case; a row without a name comes first.
     */
    @Override
    public int compareTo(PerformanceDiv other) {
        return compareNames(divName, other.divName);
    }

    private static int compareNames(String name1, String name2) {
        if (name1 == null || name2 == null) {
            // Trace: null against "Cardio" gives -1, "Cardio" against null gives 1, and two nulls
            // give 0.
            return name1 == null ? (name2 == null ? 0 : -1) : 1;
        }
        // Example: "cardio" against "Anatomy" gives a positive value, since 'c' follows 'a' once
        // case is ignored, so Anatomy sorts first.
        return name1.compareToIgnoreCase(name2);
    }

    public int getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getOmittedCount() {
        return omittedCount;
    }

    public byte getCorrectPercent() {
        return correctPercent;
    }

    public byte getIncorrectPercent() {
        return incorrectPercent;
    }

    public byte getOmittedPercent() {
        return omittedPercent;
    }

    public int getUsedQuestionCount() {
        return usedQuestionCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getPercentileRank() {
        return percentileRank;
    }

    public String getPercentileRankTrailingLetters() {
        return percentileRankTrailingLetters;
    }

    public int getDistinctCorrectCount() {
        return distinctCorrectCount;
    }

    public int getDistinctIncorrectCount() {
        return distinctIncorrectCount;
    }

    public int getDistinctOmittedCount() {
        return distinctOmittedCount;
    }

    public List<PerformanceDiv> getDivList() {
        return divList;
    }

    public List<PerformanceDiv> getSuperDivList() {
        return superDivList;
    }

    public List<PerformanceDiv> getTopics() {
        return topics;
    }
}
