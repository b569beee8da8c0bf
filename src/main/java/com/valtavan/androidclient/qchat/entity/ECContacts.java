/*
 * Holds one chat contact, with its ids, display names, account tokens, avatar and coordinates, and
 * moves it between components as a Parcelable. writeToParcel and the private Parcel constructor
 * must list the fields in exactly the same order, and CREATOR is the only path into that
 * constructor. toContentValues turns a subset of the fields into column values for storage. The
 * public constructor sets only contactId, so every other field starts as null or zero until its
 * setter is called.
 */
package com.valtavan.androidclient.qchat.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class ECContacts implements Parcelable {

    /**
     * Numeric fields default to 0 and strings to null, and both are written to and read from the
     * parcel in those states.
     */
    private long id;//本地ID
    private String contactId;//好友账号
    private String nickname;//好友昵称
    private int type;
    private String token;
    private String subAccount;
    private String subToken;
    private String remark;//备注
    private String contactUserId;
    private String contactPicurl;//用户头像
    private long latitude;//纬度
    private long longitude;//经度

    public void setType(int type) {
        this.type = type;
    }

    public void setContactUserId(String groupId) {
        this.contactUserId = groupId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public void setSubToken(String subToken) {
        this.subToken = subToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getSubToken() {
        return subToken;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }


    @Override
    public String toString() {
        return "ECContacts [id=" + id
                + ", contactid=" + contactId
                + ", nickname=" + nickname
                + ", type=" + type
                + ", token=" + token
                + ", subAccount=" + subAccount
                + ", subToken=" + subToken
                + ", remark=" + remark
                + ", contactUserId=" + contactUserId
                + ", contactPicurl=" + contactPicurl
                + ", lititude=" + latitude
                + ", longitude=" + longitude + "]";
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(contactId);
        dest.writeInt(type);
        dest.writeString(nickname);
        dest.writeString(subAccount);
        dest.writeString(subToken);
        dest.writeString(token);
        dest.writeString(remark);
        dest.writeString(contactUserId);
        dest.writeString(contactPicurl);
        dest.writeLong(latitude);
        dest.writeLong(longitude);

    }

    /**
     * The framework calls createFromParcel to rebuild a contact, and newArray to allocate arrays
     * of contacts when parcelling collections.
     */
    public static final Creator<ECContacts> CREATOR = new Creator<ECContacts>() {
        @Override
        public ECContacts createFromParcel(Parcel source) {
            return new ECContacts(source);
        }

        @Override
        public ECContacts[] newArray(int size) {
            return new ECContacts[size];
        }
    };

    /**
     * Reads back in the same order writeToParcel wrote, for example the int for type right after
     * contactId. Swapping any two reads would put values into the wrong fields.
     */
    private ECContacts(Parcel in) {
        this.id = in.readLong();
        this.contactId = in.readString();
        this.type = in.readInt();
        this.nickname = in.readString();
        this.subAccount = in.readString();
        this.subToken = in.readString();
        this.token = in.readString();
        this.remark = in.readString();
        this.contactUserId = in.readString();
        this.contactPicurl = in.readString();
        this.latitude = in.readLong();
        this.longitude = in.readLong();
    }

    public void setId(long id) {
        this.id = id;
    }



    public String getContactPicurl() {
        return contactPicurl;
    }

    public String getContactUserId() {
        return contactUserId;
    }

    public String getContactId() {
        return contactId;
    }

    public long getId() {
        return id;
    }

    public long getLatitude() {
        return latitude;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public void setContactPicurl(String contactPicurl) {
        this.contactPicurl = contactPicurl;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    /**
     * Only contact_id, type, username (taken from nickname), subAccount, subToken, token and
     * remark are put. The id, contactUserId, contactPicurl, latitude and longitude fields are not
     * stored through this map.
     */
    public android.content.ContentValues toContentValues() {

        ContentValues values = new ContentValues();
        values.put("contact_id", contactId);
        values.put("type", type);
        values.put("username", nickname);
        values.put("subAccount", subAccount);
        values.put("subToken", subToken);
        values.put("token", token);
        values.put("remark", remark);
        return values;
    }


    public ECContacts(String contactId) {
        super();
        this.contactId = contactId;
    }


}
