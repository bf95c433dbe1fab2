package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A lecture of the course outline with its files. downLoaded is set on the device, from the
 * lectures stored locally, and so are chapterNumber and lectureFilesMap (RetrofitUtil). The
 * lecture list hands a lecture to the lecture screen as a Parcel, which loads it again.
 */
public class Lecture implements Parcelable {

    private int lectureId;
    private String userNotes;
    private boolean locked;
    private boolean downLoaded;
    private int superDivisionSequenceId;
    private int subDivisionSequenceId;
    private List<LectureFile> files;
    private transient String chapterNumber;
    private transient Map<Integer, String> lectureFilesMap = new LinkedHashMap<>();

    public Lecture() {
    }

    protected Lecture(Parcel in) {
        lectureId = in.readInt();
        userNotes = in.readString();
        locked = in.readInt() == 1;
        downLoaded = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lectureId);
        dest.writeString(userNotes);
        dest.writeInt(locked ? 1 : 0);
        dest.writeInt(downLoaded ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Lecture> CREATOR = new Parcelable.Creator<Lecture>() {
        @Override
        public Lecture createFromParcel(Parcel in) {
            return new Lecture(in);
        }

        @Override
        public Lecture[] newArray(int size) {
            return new Lecture[size];
        }
    };

    public int getLectureId() {
        return lectureId;
    }

    public String getUserNotes() {
        return userNotes;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isDownLoaded() {
        return downLoaded;
    }

    public void setDownLoaded(boolean downLoaded) {
        this.downLoaded = downLoaded;
    }

    public int getSuperDivisionSequenceId() {
        return superDivisionSequenceId;
    }

    public int getSubDivisionSequenceId() {
        return subDivisionSequenceId;
    }

    public List<LectureFile> getFiles() {
        return files;
    }

    public String getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(String chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    /**
     * File type id (1 video, 2 document) to the file's address.
     */
    public Map<Integer, String> getLectureFilesMap() {
        return lectureFilesMap;
    }

    /**
     * A video or document of the lecture, at baseUrl + fileName.
     */
    public static class LectureFile {

        private int fileTypeId;
        private String baseUrl;
        private String fileName;

        public int getFileTypeId() {
            return fileTypeId;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
