package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A lecture of the course outline. downLoaded is set on the device, from the lectures stored
 * locally. The lecture list hands a lecture to the lecture screen as a Parcel.
 */
public class Lecture implements Parcelable {

    private int lectureId;
    private String userNotes;
    private boolean locked;
    private boolean downLoaded;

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
}
