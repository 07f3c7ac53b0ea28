/*
 * Holds one category's id, name and quote count and lets it travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must use the same field order: int id,
 * string name, int count. CREATOR rebuilds instances from that layout.
 */
package com.ixlerel.goodday.motivationdaily.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class Categories implements Parcelable {

    @SuppressWarnings("unused")
    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };
    private int categoryId;
    private String name;
    private int count;


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone mixes
     * up the values.
     */
    protected Categories(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        count = in.readInt();
    }

    /**
     * Leaves the ints at 0 and the name null until the setters are called.
     */
    public Categories() {

    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        dest.writeInt(count);
    }
}
