/*
 * Describes one layout picture and its sale details, such as area, total price, down payment, tags
 * and sale status, together with VR picture and model URLs that already carry their prefix and an
 * id used for statistics. Every field is a plain property with a getter and setter, and toString
 * prints them all in declaration order. No serialVersionUID is declared, so the JVM derives one
 * from the class shape; adding or removing a field changes it and breaks reading instances
 * serialized before.
 */
package com.valtavan.androidclient.pojo.newhouse;

import java.io.Serializable;
import java.util.List;

/**
 * 团购户型图实体
 */

public class LayoutPicsBean implements Serializable {

    /** 户型名称 (apartmentLayout) */
    private String apartmentLayout;
    /** 面积 (area) */
    private double area;
    /** 首付 (downPaymentProportion) */
    private String downPaymentProportion;
    /** 户型介绍 (houseType) */
    private String houseType;
    /** 图片类型：E户型 (pictureType) */
    private String pictureType;
    /** 图片类型名称 (pictureTypeName) */
    private String pictureTypeName;
    /** 总价 (totalPrice) */
    private double totalPrice;
    /** 描述 (description) */
    private String description;
    /** 名称 (name) */
    private String name;
    /** 图片 url (url) */
    private String url;
    /** 团购户型图 title (tagList) */
    private List<String> tagList;
    /** 属性类型 */
    private String propertyTypeStr;
    /** 销售状态 */
    private String saleStatus;
    /** VR图的地址，含前缀 */
    private String vrPictureUrl;
    /** VR地址，含前缀 */
    private String vrModelUrl;
    /** VRID用来统计的使用，统计 VR打开故事，以及 VR看房地址生成之后的使用 */
    private String vrModelId;

    /**
     * This is the only field without a JSON note. It is set through its setter and printed last by
     * toString.
     */
    private String layoutInternalID;

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    /**
     * Area is a primitive double, so a missing value reads as 0.0 and cannot be told apart from an
     * explicit zero.
     */
    public double getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public String getDownPaymentProportion() {
        return downPaymentProportion;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getLayoutInternalID() {
        return layoutInternalID;
    }

    public String getName() {
        return name;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getPictureTypeName() {
        return pictureTypeName;
    }

    public String getPropertyTypeStr() {
        return propertyTypeStr;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean's tags.
     */
    public List<String> getTagList() {
        return tagList;
    }

    /**
     * Like area, this reads 0.0 when the price is absent. downPaymentProportion, by contrast,
     * stays text and is never computed from it.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUrl() {
        return url;
    }

    public String getVrModelId() {
        return vrModelId;
    }

    public String getVrModelUrl() {
        return vrModelUrl;
    }

    public String getVrPictureUrl() {
        return vrPictureUrl;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownPaymentProportion(String downPaymentProportion) {
        this.downPaymentProportion = downPaymentProportion;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setLayoutInternalID(String layoutInternalID) {
        this.layoutInternalID = layoutInternalID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setPictureTypeName(String pictureTypeName) {
        this.pictureTypeName = pictureTypeName;
    }

    public void setPropertyTypeStr(String propertyTypeStr) {
        this.propertyTypeStr = propertyTypeStr;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * Keeps the given reference rather than a copy.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVrModelId(String vrModelId) {
        this.vrModelId = vrModelId;
    }

    public void setVrModelUrl(String vrModelUrl) {
        this.vrModelUrl = vrModelUrl;
    }

    public void setVrPictureUrl(String vrPictureUrl) {
        this.vrPictureUrl = vrPictureUrl;
    }

    /**
     * Prints every field. When adding a field, append it here so logs stay complete.
     */
    @Override
    public String toString() {
        return "LayoutPicsBean{" +
                "apartmentLayout='" + apartmentLayout + '\'' +
                ", area=" + area +
                ", downPaymentProportion='" + downPaymentProportion + '\'' +
                ", houseType='" + houseType + '\'' +
                ", pictureType='" + pictureType + '\'' +
                ", pictureTypeName='" + pictureTypeName + '\'' +
                ", totalPrice=" + totalPrice +
                ", description='" + description + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", tagList=" + tagList +
                ", propertyTypeStr='" + propertyTypeStr + '\'' +
                ", saleStatus='" + saleStatus + '\'' +
                ", vrPictureUrl='" + vrPictureUrl + '\'' +
                ", vrModelUrl='" + vrModelUrl + '\'' +
                ", vrModelId='" + vrModelId + '\'' +
                ", layoutInternalID='" + layoutInternalID + '\'' +
                '}';
    }

}
