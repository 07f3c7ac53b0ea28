/*
 * Holds one quote: its id, category, author id, rank, background id, text, author and source. It
 * is Parcelable, which is how AlarmReceiver puts a quote into an Intent extra for MainActivity.
 * The parcel layout is five ints followed by three strings, in the order used by both
 * writeToParcel and the Parcel constructor.
 */
package com.ixlerel.goodday.motivationdaily.modal;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class Quotes implements Parcelable {


    public static final Creator<Quotes> CREATOR = new Creator<Quotes>() {
        @Override
        public Quotes createFromParcel(Parcel in) {
            return new Quotes(in);
        }

        @Override
        public Quotes[] newArray(int size) {
            return new Quotes[size];
        }
    };
    /**
     * Each id and the rank default to 0 for an instance made with the no-argument constructor.
     */
    private int quoteId, categoryId, authorId, rank;
    private int backgroundId;
    private String text;
    /**
     * Either string may be null, and writeString and readString carry that null across the parcel.
     */
    private String author, source;


    /**
     * Reads the five ints, then the three strings, matching writeToParcel line by line; a new
     * field has to be added at the same position in both methods.
     */
    protected Quotes(Parcel in) {
        quoteId = in.readInt();
        categoryId = in.readInt();
        authorId = in.readInt();
        rank = in.readInt();
        backgroundId = in.readInt();
        text = in.readString();
        author = in.readString();
        source = in.readString();
    }

    public Quotes() {

    }

    public int getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * backgroundId travels through the parcel even though only this setter touches it here.
     */
    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(quoteId);
        dest.writeInt(categoryId);
        dest.writeInt(authorId);
        dest.writeInt(rank);
        dest.writeInt(backgroundId);
        dest.writeString(text);
        dest.writeString(author);
        dest.writeString(source);
    }
}
