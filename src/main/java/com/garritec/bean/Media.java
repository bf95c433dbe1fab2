/*
 * Describes one media file of a question and lets it cross screens in two ways: in a Parcel
 * through writeToParcel and CREATOR, or by Java serialization inside a question. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them. There are no
 * setters, so the fields hold only what a constructor or deserialization put there.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garritec.util.QbankEnums;

import java.io.Serializable;

/**
 * A media file of a question (image, audio, video, PDF): its address is baseUrl + fileName. The
 * test player hands the media list to the exhibit window as Parcels; it travels inside a Question
 * too, which is Serializable.
 */
public class Media implements Parcelable, Serializable {

    private int mediaId;
    private QbankEnums.MediaType mediaType;
    private String baseUrl;
    private String fileName;
    private String title;

    public Media() {
    }

    protected Media(Parcel in) {
        mediaId = in.readInt();
        // The enum travels as its constant name. A null type is written as a null string and read
        // back as null. Any other name goes through valueOf, which throws IllegalArgumentException
        // for a name that is not a constant.
        String type = in.readString();
        mediaType = type == null ? null : QbankEnums.MediaType.valueOf(type);
        baseUrl = in.readString();
        fileName = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaId);
        dest.writeString(mediaType == null ? null : mediaType.name());
        dest.writeString(baseUrl);
        dest.writeString(fileName);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR and uses it to rebuild Media
     * objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public int getMediaId() {
        return mediaId;
    }

    public QbankEnums.MediaType getMediaType() {
        return mediaType;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }
}
