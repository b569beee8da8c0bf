/*
 * Holds the lists of filter options that a listing-filter response carries, one list per filter
 * category, filled by Gson from JSON and read through getters. Most categories are lists of
 * FilterBean; aroundRegion, metro, near and regions use AreaFilterBean instead. Several fields
 * accept more than one JSON key through @SerializedName alternates, so payloads that spell a
 * category differently still fill the same field. Any key missing from the JSON leaves its list
 * null and onlyLook false, so callers must null-check each list before iterating.
 */
package com.valtavan.baselibrary.model.newhouse.module.response;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class CommonFilterBean implements Serializable {
    /**
     * Fields with no setter, such as this one, are private and get values only through
     * reflection-based deserialization like Gson's.
     */
    private List<FilterBean> saleStatus;
    private List<FilterBean> rentType;
    private List<FilterBean> salePrice;
    private List<FilterBean> rentPrice;
    private List<FilterBean> age;
    private List<FilterBean> area;
    /**
     * Gson accepts any of "orderBy", "order" or "orderType" for this list; if a payload holds more
     * than one of them, the last one read is kept.
     */
    @SerializedName(value = "orderBy", alternate = {"order", "orderType"})
    private List<FilterBean> orderBy;
    private List<FilterBean> decoration;
    private List<FilterBean> heating;
    private List<FilterBean> floorCondition;
    private List<FilterBean> lable;
    private List<FilterBean> layout;

    private List<FilterBean> rentOrder;
    private List<FilterBean> saleOrder;

    /**
     * Filled from either "property" or "propertyType".
     */
    @SerializedName(value = "property", alternate = {"propertyType"})
    private List<FilterBean> property;

    private List<FilterBean> directions;


    private List<AreaFilterBean> aroundRegion;

    private List<FilterBean> elevator;

    private List<FilterBean> fastFilter;

    private List<FilterBean> feature;

    /**
     * Filled from "metro" or "subwayMap"; the elements are AreaFilterBean, not FilterBean.
     */
    @SerializedName(value = "metro", alternate = {"subwayMap"})
    private List<AreaFilterBean> metro;

    private List<FilterBean> monthPrice;

    private List<AreaFilterBean> near;

    private List<FilterBean> officeType;

    private List<FilterBean> price;

    private List<FilterBean> quickLabel;

    /**
     * Filled from "regions" or "cityMap"; the elements are AreaFilterBean.
     */
    @SerializedName(value = "regions", alternate = {"cityMap"})
    private List<AreaFilterBean> regions;

    /**
     * The JSON key is "grade", not the field name, so renaming this field does not change what
     * Gson reads.
     */
    @SerializedName(value = "grade")
    private List<FilterBean> schoolGrade;
    /**
     * Read from the JSON key "type"; its getter is getType, while its setter is setSchoolType.
     */
    @SerializedName(value = "type")
    private List<FilterBean> schoolType;

    /**
     * A plain string, unlike the list fields around it; it is null when the key is absent.
     */
    private String onlyLookCity;

    private boolean onlyLook;


    public List<FilterBean> getAge() {
        return age;
    }

    public List<FilterBean> getArea() {
        return area;
    }

    public List<AreaFilterBean> getAroundRegion() {
        return aroundRegion;
    }

    public List<FilterBean> getDecoration() {
        return decoration;
    }

    public List<FilterBean> getDirections() {
        return directions;
    }

    public List<FilterBean> getElevator() {
        return elevator;
    }

    public List<FilterBean> getFastFilter() {
        return fastFilter;
    }

    public List<FilterBean> getFeature() {
        return feature;
    }

    public List<FilterBean> getFloorCondition() {
        return floorCondition;
    }

    public List<FilterBean> getHeating() {
        return heating;
    }

    public List<FilterBean> getLable() {
        return lable;
    }

    public List<FilterBean> getLayout() {
        return layout;
    }

    public List<AreaFilterBean> getMetro() {
        return metro;
    }

    public List<FilterBean> getMonthPrice() {
        return monthPrice;
    }

    public List<AreaFilterBean> getNear() {
        return near;
    }

    public List<FilterBean> getOfficeType() {
        return officeType;
    }

    public String getOnlyLookCity() {
        return onlyLookCity;
    }

    public List<FilterBean> getOrderBy() {
        return orderBy;
    }

    public List<FilterBean> getPrice() {
        return price;
    }

    public List<FilterBean> getProperty() {
        return property;
    }

    public List<FilterBean> getQuickLabel() {
        return quickLabel;
    }

    public List<AreaFilterBean> getRegions() {
        return regions;
    }

    public List<FilterBean> getRentOrder() {
        return rentOrder;
    }

    public List<FilterBean> getRentPrice() {
        return rentPrice;
    }

    public List<FilterBean> getRentType() {
        return rentType;
    }

    public List<FilterBean> getSaleOrder() {
        return saleOrder;
    }

    public List<FilterBean> getSalePrice() {
        return salePrice;
    }

    public List<FilterBean> getSaleStatus() {
        return saleStatus;
    }

    public List<FilterBean> getSchoolGrade() {
        return schoolGrade;
    }

    /**
     * Returns schoolType, the list read from the JSON key "type".
     */
    public List<FilterBean> getType() {
        return schoolType;
    }

    public boolean isOnlyLook() {
        return onlyLook;
    }


    public void setAroundRegion(List<AreaFilterBean> aroundRegion) {
        this.aroundRegion = aroundRegion;
    }


    public void setElevator(List<FilterBean> elevator) {
        this.elevator = elevator;
    }

    public void setFastFilter(List<FilterBean> fastFilter) {
        this.fastFilter = fastFilter;
    }

    /**
     * The method is named in the plural, but it assigns the single field feature that getFeature
     * returns.
     */
    public void setFeatures(List<FilterBean> feature) {
        this.feature = feature;
    }

    public void setMetro(List<AreaFilterBean> metro) {
        this.metro = metro;
    }

    public void setMonthPrice(List<FilterBean> monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setNear(List<AreaFilterBean> near) {
        this.near = near;
    }


    public void setOfficeType(List<FilterBean> officeType) {
        this.officeType = officeType;
    }

    public void setOnlyLook(boolean onlyLook) {
        this.onlyLook = onlyLook;
    }

    public void setOnlyLookCity(String onlyLookCity) {
        this.onlyLookCity = onlyLookCity;
    }

    public void setOrderBy(List<FilterBean> orderBy) {
        this.orderBy = orderBy;
    }

    public void setPrice(List<FilterBean> price) {
        this.price = price;
    }

    public void setQuickLabel(List<FilterBean> quickLabel) {
        this.quickLabel = quickLabel;
    }

    public void setRegions(List<AreaFilterBean> regions) {
        this.regions = regions;
    }

    public void setSchoolGrade(List<FilterBean> schoolGrade) {
        this.schoolGrade = schoolGrade;
    }

    public void setSchoolType(List<FilterBean> schoolType) {
        this.schoolType = schoolType;
    }

    @Override
    public String toString() {
        // Includes only fifteen of the lists. The region, metro, school, office and onlyLook
        // fields are left out, so the output shows only part of what was received. A null list
        // prints as "null".
        return "ResultBean{" +
                ", price=" + price +
                ", orderBy=" + orderBy +
                ", saleStatus=" + saleStatus +
                ", feature=" + feature +
                ", area=" + area +
                ", decoration=" + decoration +
                ", age=" + age +
                ", layout=" + layout +
                ", lable=" + lable +
                ", rentPrice=" + rentPrice +
                ", salePrice=" + salePrice +
                ", floorCondition=" + floorCondition +
                ", directions=" + directions +
                ", rentType=" + rentType +
                ", heating=" + heating +
                '}';
    }


}
