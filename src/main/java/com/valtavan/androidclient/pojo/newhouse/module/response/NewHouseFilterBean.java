/*
 * Holds the filter option lists the house search screens can show, parsed from JSON by Gson. Most
 * lists hold FilterBean options, while regions, near, metro and aroundRegion hold AreaFilterBean
 * trees. Several fields accept more than one JSON key through @SerializedName alternates, so
 * responses with differing key names fill the same bean. onlyLook and onlyLookCity carry the
 * only-on-sale toggle and its city. Each list has a getter, but only some have setters, so the
 * others cannot be assigned through this class's methods.
 */
package com.valtavan.androidclient.pojo.newhouse.module.response;

import com.google.gson.annotations.SerializedName;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class NewHouseFilterBean implements Serializable {

    /**
     * Each list is null when its key is missing from the JSON, so code must check before
     * iterating.
     */
    private List<FilterBean> price; //总价
    /**
     * Gson fills orderBy from whichever of "orderBy", "order" or "orderType" appears; if more than
     * one appears, the last one read wins.
     */
    @SerializedName(value = "orderBy",alternate = {"order","orderType"})
    private List<FilterBean> orderBy; //排序
    private List<FilterBean> saleStatus; // 在售状态
    private List<FilterBean> feature;//特色
    private List<FilterBean> area;//面积
    private List<FilterBean> decoration;//装修
    private List<FilterBean> age;//房龄
    private List<FilterBean> layout;//户型
    private List<FilterBean> lable;//标签
    private List<FilterBean> rentPrice;//租金
    private List<FilterBean> salePrice;//售价
    private List<FilterBean> floorCondition;//楼层
    private List<FilterBean> directions;//朝向
    private List<FilterBean> rentType;//出租方式
    private List<FilterBean> heating;//供暖
    private List<FilterBean> officeType;//写字间类型
    private List<FilterBean> elevator;//电梯
    private List<FilterBean> quickLabel;
    /**
     * Reading "cityMap" fills the same list as "regions", so the bean does not record which key
     * was used.
     */
    @SerializedName(value = "regions",alternate = "cityMap")//response json can be both
    private List<AreaFilterBean> regions;//区域
    private List<AreaFilterBean> near;//附近
    /**
     * "subwayMap" is taken in place of "metro" in the same way.
     */
    @SerializedName(value = "metro",alternate = "subwayMap")
    private List<AreaFilterBean> metro;//地铁
    /**
     * "propertyType" is accepted in place of "property".
     */
    @SerializedName(value = "property",alternate = "propertyType")
    private List<FilterBean> property;//类型
    private List<FilterBean> saleOrder;//排序
    private List<FilterBean> rentOrder;//排序
    private List<FilterBean> monthPrice;
    private List<FilterBean> fastFilter;//新建筛选快速筛选
    //学区
    @SerializedName("type")
    private List<FilterBean> schoolType;//学区类型
    /**
     * The JSON keys are the bare "type" and "grade", not the field names, so renaming these two
     * fields leaves parsing unchanged, while editing the annotations changes it.
     */
    @SerializedName("grade")
    private List<FilterBean> schoolGrade;//学区年级
    
    //---新建筛选增加字段
    private boolean onlyLook;//是否在售-只看在售
    
    /**
     * Stays null unless set; onlyLook is a primitive and reads false when absent.
     */
    private String onlyLookCity;//只看在售赋值的城市

    
    public List<FilterBean> getAge() {
        return age;
    }

    
    public List<FilterBean> getArea() {
        return area;
    }

    
    /**
     * aroundRegion is declared lower down, near the setters; where a field is declared does not
     * affect Gson.
     */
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
     * Returns schoolType, read from the JSON key "type"; no getter named getSchoolType exists.
     */
    public List<FilterBean> getType() {
        return schoolType;
    }

    
    public boolean isOnlyLook() {
        return onlyLook;
    }
    
    /**
     * Has no annotation, so under Gson's default naming it maps to a JSON key with the same name
     * as the field.
     */
    private List<AreaFilterBean> aroundRegion;//附近位置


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
     * Sets the field named feature, which getFeature reads.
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
        // Covers the option lists from price through heating; the area-type lists, school lists,
        // later option lists and the onlyLook fields are not printed.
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
