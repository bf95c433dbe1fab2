/*
 * Holds one user note on a question, together with the names and ids of its super-division and
 * sub-division. Gson fills it from JSON, Android Parcels it, and data-binding views watch its
 * observable fields. The Parcel round trip copies only the first seven plain fields. The edit
 * text, the view text and the expansion flags live only in the observables.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;

public class Notes implements Parcelable {

    @SerializedName("questionIndex")
    private int questionIndex;
    /**
     * The JSON key "userNotes" fills this field, so the getter name and the key differ.
     */
    @SerializedName("userNotes")
    private String notes;
    @SerializedName("superDivisionId")
    private int superDivisionId;

    @SerializedName("superDivisionName")
    private String superDivisionName;

    @SerializedName("subDivisionId")
    private int subDivisionId;

    @SerializedName("subDivisionName")
    private String subDivisionName;

    private int testRecordId;

    private int notesId;

    /**
     * Held apart from notes, so edited text and displayed text can differ from the stored note.
     * Neither is parcelled.
     */
    private ObservableField<String> noteForEdit = new ObservableField<>();

    private ObservableField<String> noteForView = new ObservableField<>();

    private ObservableBoolean isExpanded = new ObservableBoolean();
    /**
     * Cache for toSearchString. It is null until that method's first call.
     */
    private String searchString;
    private ObservableBoolean canExpanded = new ObservableBoolean();

    public Notes() {

    }

    public Notes(Parcel inParcel) {
        readFromParcel(inParcel);
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getSuperDivisionId() {
        return superDivisionId;
    }

    public void setSuperDivisionId(int superDivisionId) {
        this.superDivisionId = superDivisionId;
    }

    public String getSuperDivisionName() {
        return superDivisionName;
    }

    public void setSuperDivisionName(String superDivisionName) {
        this.superDivisionName = superDivisionName;
    }

    public int getSubDivisionId() {
        return subDivisionId;
    }

    public void setSubDivisionId(int subDivisionId) {
        this.subDivisionId = subDivisionId;
    }

    public String getSubDivisionName() {
        return subDivisionName;
    }

    public void setSubDivisionName(String subDivisionName) {
        this.subDivisionName = subDivisionName;
    }

    public int getTestRecordId() {
        return testRecordId;
    }


    public void setTestRecordId(int testRecordId) {
        this.testRecordId = testRecordId;
    }

    public int getNotesId() {
        return notesId;
    }

    public void setNotesId(int notesId) {
        this.notesId = notesId;
    }

    /**
     * Returns the observable itself so binding can watch it; setExpanded changes its value in
     * place.
     */
    public ObservableBoolean getIsExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded.set(expanded);
    }

    public static final Parcelable.Creator<Notes> CREATOR = new Parcelable.Creator<Notes>() {

        @Override
        public Notes createFromParcel(Parcel p) {
            return new Notes(p);
        }

        @Override
        public Notes[] newArray(int size) {
            return new Notes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match readFromParcel exactly. notesId, noteForEdit, noteForView,
     * isExpanded, canExpanded and searchString are not written. A copy rebuilt through CREATOR
     * therefore has notesId 0, empty observables, false flags and a null cache.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(questionIndex);
        out.writeString(notes);
        out.writeInt(superDivisionId);
        out.writeString(superDivisionName);
        out.writeInt(subDivisionId);
        out.writeString(subDivisionName);
        out.writeInt(testRecordId);


    }

    private void readFromParcel(Parcel in) {
        this.questionIndex = in.readInt();
        this.notes = in.readString();
        this.superDivisionId = in.readInt();
        this.superDivisionName = in.readString();
        this.subDivisionId = in.readInt();
        this.subDivisionName = in.readString();
        this.testRecordId = in.readInt();
    }

    public ObservableField<String> getNoteForEdit() {
        return noteForEdit;
    }

    public void setNoteForEdit(String noteForEdit) {
        this.noteForEdit.set(noteForEdit);
    }

    public ObservableField<String> getNoteForView() {
        return noteForView;
    }

    public void setNoteForView(String noteForView) {
        this.noteForView.set(noteForView);
    }

    public void setCanExpanded(boolean canExpanded) {
        this.canExpanded.set(canExpanded);
    }

    /**
     * Unlike getIsExpanded, this unwraps the observable and returns a plain boolean.
     */
    public boolean getCanExpanded() {
        return canExpanded.get();
    }

    /**
     * Builds the text once and then always returns the cached copy, so later changes to notes or
     * names do not show up. Null fields appear as "null". For example, index 4, notes "renal",
     * names "Medicine" and "Kidney" give "4 renal Medicine Kidney".
     */
    public String toSearchString() {
        if (searchString == null) {
            searchString = questionIndex + " " + notes + " " + superDivisionName + " " +
                    subDivisionName;
        }
        return searchString;
    }
}
