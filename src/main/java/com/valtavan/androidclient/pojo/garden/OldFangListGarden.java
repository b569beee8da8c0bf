/*
 * Second-hand-housing garden model that extends GardenBase with region, address, room counts, plot
 * ratio, completion date and office grade. Several getters carry @Override, so they replace
 * methods declared above GardenBase in the hierarchy. Code that works through those base types
 * therefore reads this class's fields.
 */
package com.valtavan.androidclient.pojo.garden;

import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.PicturesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房  楼盘基类
 */
public class OldFangListGarden extends GardenBase {

    private String regionStr;  //小区区域(区_街道_小区名称 )
    public Region region;
    private String address;  //小区地址
    private String roomCount;  //	房源数
    private String ratio; //  容积率 小区详情用的
    /**
     * Kept as text here, unlike a numeric timestamp.
     */
    private String completionDate; //	竣工日期
    private String rentRoomCount;  //出租房源数


    //详情 用到的布局 有单个广告位的
    private List<PicturesBean> gardenPictures = new ArrayList<PicturesBean>();

    /**
     * Starts as an empty list rather than null, as does gardenPictures above.
     */
    private List<PicturesBean> houseDetailImageInfoList = new ArrayList<PicturesBean>();

    @Override
    public String getRegionStr() {
        return regionStr;
    }

    @Override
    public Region getRegion() {
        return region;
    }

    @Override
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

    @Override
    public String getRentRoomCount() {
        return rentRoomCount;
    }

    /**
     * Starts as "" rather than null until something assigns it.
     */
    public String officeGrade = "";

    @Override
    public String getOfficeGrade() {
        return officeGrade;
    }
}
