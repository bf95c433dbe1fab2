/*
 * Parcelable carrier for a deck's colour. writeToParcel writes the one string, and the Parcel
 * constructor, which CREATOR calls, reads it back in the same order.
 */
package com.garritec.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

/**
 * A flashcard deck; deckColor ("#RRGGBB") is observed by the deck row. Decks go to the flashcard
 * window as Parcels.
 */
public class Deck implements Parcelable {

    /**
     * Created together with the object so both constructors can set into it; a deck made with the
     * no-argument constructor holds null until a colour is set.
     */
    private ObservableField<String> deckColor = new ObservableField<>();

    public Deck() {
    }

    protected Deck(Parcel in) {
        deckColor.set(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deckColor.get());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<Deck> CREATOR = new Parcelable.Creator<Deck>() {
        @Override
        public Deck createFromParcel(Parcel in) {
            return new Deck(in);
        }

        @Override
        public Deck[] newArray(int size) {
            return new Deck[size];
        }
    };

    public ObservableField<String> getDeckColor() {
        return deckColor;
    }
}
