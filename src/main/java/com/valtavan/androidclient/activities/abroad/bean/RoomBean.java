/*
 * Describes one overseas listing: price and return rate, its country and garden, room count, area,
 * floor and parking text, pictures, tags and share settings. It is Serializable with plain
 * accessors. The three share fields, shareDesc, shareTypes and wapShareURL, have getters but no
 * setters. The comment below shows a sample JSON shape in which the country arrives as a nested
 * object that maps onto CountryInfo.
 */
package com.valtavan.androidclient.activities.abroad.bean;

import com.valtavan.baselibrary.model.base.PicturesBean;

import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {

    /**
     * bedRoomCount : 2
     * country : {"abbreviation":"瑞士法郎","displayShortName":"瑞士","exchangeRate":7.15,"fullPinYin":"RuiShi","id":"COUNTRY_SWITZERLAND","name":"瑞士","order":22,"renMinBi":257,"shortName":"瑞士","waiBi":1830,"waiBiName":"瑞士法郎"}
     * decoration : 未装修
     * floorCountInfo : 29层
     * id : 77
     * parkingInfo : 无车位
     * price : 1.0
     * pricingUnit : TOTAL
     * propertyType : APARTMENT
     * returnRate : 1.0
     * title : 特价房源房卖
     * waiBi : {"unit":"7.15","value":11.05}
     */
    private int id;
    /**
     * Numeric price, 1.0 in the sample. It is separate from priceRenMinBi, and no code here
     * converts between the two.
     */
    private double price;
    /**
     * A String rather than a double like price, so any number formatting it carries is kept
     * exactly as received.
     */
    private String priceRenMinBi;
    private double           returnRate;
    private String           recommandReason;
    private String           title;
    private String           decoration;
    /**
     * A nested CountryInfo, such as the sample's Switzerland entry with exchangeRate 7.15; this
     * class reads nothing from it itself.
     */
    private CountryInfo      country;
    /**
     * Plain int count, 2 in the sample; it defaults to 0 when the data leaves it out.
     */
    private int              bedRoomCount;
    private String           bizType;
    /**
     * Complex details; its getPropertyTypeZh gives the Chinese label for the property type code.
     */
    private AbroadGarden     garden;
    /**
     * A double, so fractional areas are kept; it defaults to 0.0 when absent.
     */
    private double           usingArea;
    private String           floorCountInfo;
    private String           parkingInfo;
    /**
     * Held independently of country, which carries its own waiBiName, so the two can differ.
     */
    private String           waiBiName;
    private String           indexPictureUrl;
    /**
     * PicturesBean comes from the base library. indexPictureUrl above holds a single URL apart
     * from this list, and nothing here keeps the two consistent.
     */
    private List<PicturesBean>  pictures;
    private List<String>     tags;

    private String shareDesc;


    /**
     * ShareTypeEnum values from the base library. The list is null unless filled when the object
     * is built, because no setter is declared for it.
     */
    private List<ShareTypeEnum> shareTypes;
    /**
     * 分享的URL
     */
    private String wapShareURL;

    public List<ShareTypeEnum> getShareTypes() {
        return shareTypes;
    }



    public String getShareDesc() {
        return shareDesc;
    }


    public String getWapShareURL() {
        return wapShareURL;
    }


    public CountryInfo getCountry() {
        return country;
    }

    public void setCountry(CountryInfo country) {
        this.country = country;
    }

    public int getBedRoomCount() {
        return bedRoomCount;
    }

    public void setBedRoomCount(int bedRoomCount) {
        this.bedRoomCount = bedRoomCount;
    }

    public String getWaiBiName() {
        return waiBiName;
    }

    public void setWaiBiName(String waiBiName) {
        this.waiBiName = waiBiName;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public String getFloorCountInfo() {
        return floorCountInfo;
    }

    public void setFloorCountInfo(String floorCountInfo) {
        this.floorCountInfo = floorCountInfo;
    }

    public AbroadGarden getGarden() {
        return garden;
    }

    public void setGarden(AbroadGarden garden) {
        this.garden = garden;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getParkingInfo() {
        return parkingInfo;
    }

    public void setParkingInfo(String parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRecommandReason() {
        return recommandReason;
    }

    public void setRecommandReason(String recommandReason) {
        this.recommandReason = recommandReason;
    }

    public double getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(double returnRate) {
        this.returnRate = returnRate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }


    public String getPriceRenMinBi() {
        return priceRenMinBi;
    }

    public void setPriceRenMinBi(String priceRenMinBi) {
        this.priceRenMinBi = priceRenMinBi;
    }

    public double getUsingArea() {
        return usingArea;
    }

    public void setUsingArea(double usingArea) {
        this.usingArea = usingArea;
    }

}
