/*
 * Moves a sale entry between screens as a Parcelable. The Parcel constructor reads id, title,
 * content, priceId and url in exactly the order writeToParcel writes them, and CREATOR builds
 * instances through that constructor.
 */
package com.ld.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sale/promotion shown on a device card or the buy entry: a title, its text and the price id it
 * leads to.
 */
public class SaleInfo implements Parcelable {

    public int id;
    public String title;
    public String content;
    public int priceId;
    public String url;

    /**
     * Leaves every field at its default (0 or null), so an instance can be built empty and filled
     * through the public fields.
     */
    public SaleInfo() {
    }

    /**
     * Reads are positional: a field added to writeToParcel must be read here at the same position,
     * or every later field shifts.
     */
    protected SaleInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        priceId = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(priceId);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaleInfo> CREATOR = new Creator<SaleInfo>() {
        @Override
        public SaleInfo createFromParcel(Parcel in) {
            return new SaleInfo(in);
        }

        @Override
        public SaleInfo[] newArray(int size) {
            return new SaleInfo[size];
        }
    };
}
