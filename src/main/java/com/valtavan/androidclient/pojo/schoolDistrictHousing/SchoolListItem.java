/*
 * Serializable list item for school and room listings: each annotated field accepts either of two
 * JSON keys, so one class can be filled from responses that use either naming. Unannotated fields
 * bind only by their own names. toString prints a subset of the fields, useful for logging.
 */
package com.valtavan.androidclient.pojo.schoolDistrictHousing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 名校房列表
 */
public class SchoolListItem implements Serializable {
    /**
     * Gson reads "address" as the main key and also accepts "gardenAddress"; if both appear in one
     * object, the one processed last wins.
     */
    @SerializedName(value = "address", alternate = "gardenAddress")
    private String address;
    @SerializedName(value = "areaName", alternate = "roomArea")
    private String areaName;
    @SerializedName(value = "name", alternate = "gardenName")
    private String name;
    /**
     * A "roomId" key fills this same id, so ids from both kinds of listing share one field and
     * can't be told apart afterwards.
     */
    @SerializedName(value = "id", alternate = "roomId")
    private String id;
    @SerializedName(value = "picture", alternate = "indexPicture")
    private String picture;
    @SerializedName(value = "parentAreaName", alternate = "roomParentArea")
    private String parentAreaName;
    /**
     * The price stays a string, so no numeric parsing or formatting happens here; a "roomPrice"
     * key also lands in this field.
     */
    @SerializedName(value = "lowestPrice", alternate = "roomPrice")
    private String lowestPrice;

    /**
     * No annotation, so this and the fields below bind only to keys that match their exact names.
     */
    private String property;

    private String alias;
    /**
     * The counts are primitives: when the key is absent they stay 0, which can't be told apart
     * from a real zero.
     */
    private int gardenCount;
    private int saleRoomCount;
    private List<String> labelDescList;

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getGardenCount() {
        return gardenCount;
    }

    public String getId() {
        return id;
    }

    public List<String> getLabelDescList() {
        return labelDescList;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getName() {
        return name;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public String getPicture() {
        return picture;
    }

    public String getProperty() {
        return property;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setGardenCount(int gardenCount) {
        this.gardenCount = gardenCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelDescList(List<String> labelDescList) {
        this.labelDescList = labelDescList;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setSaleRoomCount(int saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    /**
     * Alias, the two counts and labelDescList are left out; a null field prints as null inside
     * quotes, e.g. address='null'.
     */
    @Override
    public String toString() {
        return "SchoolListItem{" +
                "address='" + address + '\'' +
                ", areaName='" + areaName + '\'' +
                ", id='" + id + '\'' +
                ", lowestPrice='" + lowestPrice + '\'' +
                ", name='" + name + '\'' +
                ", parentAreaName='" + parentAreaName + '\'' +
                ", picture='" + picture + '\'' +
                ", property='" + property + '\'' +
                '}';
    }
}
