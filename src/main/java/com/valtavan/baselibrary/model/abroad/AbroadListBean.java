/*
 * Summary of one overseas listing for lists and recommendations, passable between Android
 * components as a Parcelable and also by Java serialization. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. The garden field is carried by
 * neither, so after unparcelling getGarden returns null even if it was set before.
 */
package com.valtavan.baselibrary.model.abroad;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AbroadListBean implements Parcelable,Serializable {

    private int bedRoomCount;
    private String bizType;
    private String city;
    /**
     * Left out of the Parcel in both directions, so it is lost on the Parcelable path; it does
     * survive Java serialization because GardenOfAbroadDetailBean is Serializable.
     */
    private GardenOfAbroadDetailBean garden;
    private String id;
    private String indexPictureUrl;
    private int priceRenMinBi;
    private String region;
    private String title;
    private double usingArea;

    /**
     * Reads in exactly the order writeToParcel writes: int, four strings, int, two strings,
     * double. Adding or reordering a field in only one of the two methods misaligns every later
     * read.
     */
    protected AbroadListBean(Parcel in) {
        bedRoomCount = in.readInt();
        bizType = in.readString();
        city = in.readString();
        id = in.readString();
        indexPictureUrl = in.readString();
        priceRenMinBi = in.readInt();
        region = in.readString();
        title = in.readString();
        usingArea = in.readDouble();
    }



    public int getBedRoomCount() {
        return bedRoomCount;
    }

    public String getBizType() {
        return bizType;
    }

    public String getCity() {
        return city;
    }

    public GardenOfAbroadDetailBean getGarden() {
        return garden;
    }

    public String getId() {
        return id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public int getPriceRenMinBi() {
        return priceRenMinBi;
    }

    public String getRegion() {
        return region;
    }

    public String getTitle() {
        return title;
    }

    public double getUsingArea() {
        return usingArea;
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<AbroadListBean> CREATOR = new Creator<AbroadListBean>() {
        @Override
        public AbroadListBean createFromParcel(Parcel in) {
            return new AbroadListBean(in);
        }

        @Override
        public AbroadListBean[] newArray(int size) {
            return new AbroadListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bedRoomCount);
        dest.writeString(bizType);
        dest.writeString(city);
        dest.writeString(id);
        dest.writeString(indexPictureUrl);
        dest.writeInt(priceRenMinBi);
        dest.writeString(region);
        dest.writeString(title);
        dest.writeDouble(usingArea);
    }
}
