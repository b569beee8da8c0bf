package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;
import java.util.List;

/**
 * Nearby listing shown on the entrust detail page. Numeric server values (area, ids) are held as
 * strings, so callers must parse them and handle null.
 */
public class EntrustNearRooms implements Serializable{
    private String bizType; //bizType	String	业务类型
    /**
     * Declared as a Double in the field note but kept as text, so it can be shown without
     * formatting.
     */
    private String buildArea; //buildArea	Double	面积

    private String businessArea; //businessArea	String	城市

    private String direction; //direction	String	朝向

    private String floorStr; //floorStr	String	楼层

    /**
     * Declared as a Long in the field note; stored as a string so long ids lose no precision.
     */
    private String gardenId; //gardenId	Long	小区Id
    private String gardenName; //gardenName	String	小区名称

    private String houseTypeStr; //houseTypeStr	String	户型

    private String id; //id	Long	房源Id

    private String indexPictureUrl; //indexPictureUrl	String	首页展示大图

    private boolean newListing; //newListing	Boolean	是否是最新房源

    private String parentArea; //parentArea	String	城区名

    private String priceStr; //priceStr	String	价格

    private String title; //title	String	房源标题

    private String unitePriceStr; //unitePriceStr	String	单位价格

    /**
     * May be null when the server omits labels; callers must check before iterating.
     */
    private List<String> labelList; //	List<String>	房源标签

    public String getBizType() {
        return bizType;
    }
    public String getBuildArea() {
        return buildArea;
    }
    public String getBusinessArea() {
        return businessArea;
    }
    public String getDirection() {
        return direction;
    }
    public String getFloorStr() {
        return floorStr;
    }
    public String getGardenId() {
        return gardenId;
    }
    public String getHouseTypeStr() {
        return houseTypeStr;
    }
    public String getId() {
        return id;
    }
    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }
    public boolean isNewListing() {
        return newListing;
    }
    public String getParentArea() {
        return parentArea;
    }
    public String getPriceStr() {
        return priceStr;
    }
    public String getTitle() {
        return title;
    }
    public String getUnitePriceStr() {
        return unitePriceStr;
    }
    public List<String> getLabelList() {
        return labelList;
    }
    public String getGardenName() {
        return gardenName;
    }
}
