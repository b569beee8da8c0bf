/*
 * Full detail of one overseas room: counts, pricing, return rate, pictures, tags, its country and
 * building, plus share text, a share link and ShareTypeEnum values. Getters only; values come from
 * whatever fills the fields directly, and unset fields stay null or zero.
 */
package com.valtavan.baselibrary.model.abroad;

import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {

    private int bedRoomCount; // 卧室数量
    private String bizType;
    private CountryInfo country;
    private String floorCountInfo; // 楼层信息
    private GardenOfAbroadDetailBean garden;
    /**
     * An int here, whereas AbroadListBean keeps its id as a String, so matching a list item to its
     * room needs a conversion.
     */
    private int id;
    private String indexPictureUrl;
    private String parkingInfo;
    private List<PicturesBean> pictures;
    /**
     * Price is a double while priceRenMinBi is a String, so the renminbi figure is held as text
     * and is not computed here from price and the country's rates.
     */
    private double price;
    private String priceRenMinBi;
    private String recommandReason;
    private double returnRate;  // 收益率
    private String shareDesc;
    /**
     * Holds ShareTypeEnum values as given; the field has no default, so it is null when the source
     * omits it.
     */
    private List<ShareTypeEnum> shareTypes;
    private List<String> tags;
    private String title; // 标题
    private double usingArea; // 建筑面积
    private String wapShareURL;

    public int getBedRoomCount() {
        return bedRoomCount;
    }

    public String getBizType() {
        return bizType;
    }

    public CountryInfo getCountry() {
        return country;
    }

    public String getFloorCountInfo() {
        return floorCountInfo;
    }

    public GardenOfAbroadDetailBean getGarden() {
        return garden;
    }

    public int getId() {
        return id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getParkingInfo() {
        return parkingInfo;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceRenMinBi() {
        return priceRenMinBi;
    }

    public String getRecommandReason() {
        return recommandReason;
    }

    public double getReturnRate() {
        return returnRate;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public List<ShareTypeEnum> getShareTypes() {
        return shareTypes;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public double getUsingArea() {
        return usingArea;
    }

    public String getWapShareURL() {
        return wapShareURL;
    }

}
