/*
 * Lecture model built from server data and passed between screens as a Parcelable. Only lectureId,
 * userNotes, locked and downLoaded go into the Parcel, so a receiver gets a partial lecture and
 * must load the rest. Title, divisions, video position and files arrive as defaults. The transient
 * fields are excluded from Java serialization.
 */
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
 * videoPosition (milliseconds) is the user's progress in the video, which the server keeps.
 */
public class Lecture implements Parcelable {

    private int lectureId;
    private String title;
    private String userNotes;
    private boolean locked;
    private transient boolean downLoaded;
    private String superDivisionName;
    private int superDivisionSequenceId;
    private int subDivisionSequenceId;
    /**
     * Milliseconds into the video; 0 for a lecture rebuilt from a Parcel, since it is not written.
     */
    private long videoPosition;
    private List<LectureFile> files;
    private transient String chapterNumber;
    /**
     * A LinkedHashMap keeps file types in the order they were put. Field initializers also run for
     * the Parcel constructor, so a rebuilt lecture gets an empty map, never null.
     */
    private transient Map<Integer, String> lectureFilesMap = new LinkedHashMap<>();

    public Lecture() {
    }

    /**
     * Builds a lecture that carries only its id; every other field is left at its default.
     */
    public Lecture(int lectureId) {
        this.lectureId = lectureId;
    }

    /**
     * Reads in the exact order writeToParcel writes: int, string, int, int. Changing one side
     * without the other misreads every field after the change.
     */
    protected Lecture(Parcel in) {
        lectureId = in.readInt();
        userNotes = in.readString();
        // Booleans are carried as ints: 1 is true and any other value false.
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
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR to rebuild instances. Both methods
     * just delegate to the Parcel constructor or to array allocation.
     */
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

    public String getTitle() {
        return title;
    }

    public String getUserNotes() {
        return userNotes;
    }

    public void setUserNotes(String userNotes) {
        this.userNotes = userNotes;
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

    public String getSuperDivisionName() {
        return superDivisionName;
    }

    public int getSuperDivisionSequenceId() {
        return superDivisionSequenceId;
    }

    public int getSubDivisionSequenceId() {
        return subDivisionSequenceId;
    }

    public long getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(long videoPosition) {
        this.videoPosition = videoPosition;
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

        /**
         * Matches the keys of getLectureFilesMap: 1 for a video and 2 for a document.
         */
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
