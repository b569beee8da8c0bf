/*
 * Garden variant for resale-house lists. It adds a region object and region text, address, counts,
 * greening ratio, completion date, office grade and two picture lists to GardenBase. Most of these
 * fields are private with getters only, so they come from deserialization; region and officeGrade
 * are public and can also be written.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.Region;

import java.util.ArrayList;
import java.util.List;

public class OldFangListGarden extends GardenBase {

    /**
     * Region as text, kept separately from the Region object below.
     */
    public String getRegionStr() {
        return regionStr;
    }

    private String regionStr;

    public Region getRegion() {
        return region;
    }

    public Region region;


    /**
     * 地址
     */
    private String address;
    /**
     * 楼栋总数
     */
    private String roomCount;

    /**
     * 绿化率
     */
    private String ratio;

    /**
     * 入住房数
     */
    private String rentRoomCount;

    /**
     * 竣工时间
     */
    private String completionDate;

    public String getAddress() {
        return address;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public String getRatio() {
        return ratio;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public String getRentRoomCount() {
        return rentRoomCount;
    }

    /**
     * Starts as "" rather than null, so getOfficeGrade returns "" when nothing fills it.
     */
    public String officeGrade = "";


    public String getOfficeGrade() {
        return officeGrade;
    }

    /**
     * Both lists start empty (filled from the JSON).
     */
    private List<PicturesBean> gardenPictures = new ArrayList<>();
    private List<PicturesBean> houseDetailImageInfoList = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object.
     */
    public List<PicturesBean> getHouseDetailImageInfoList() {
        return houseDetailImageInfoList;
    }

}
