/*
 * Holds one listing as plain strings plus a label list, with getters only and no setters or
 * constructor. Because the fields are private and never written inside the class, each one stays
 * null unless it is filled without going through a setter. Prices arrive as display text rather
 * than numbers, so no arithmetic is done here.
 */
package com.valtavan.baselibrary.model.entrust;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：描述：详情页／委托房源对象
 */
public class EentrustRoom implements Serializable {
    /**
     * bizType : ESF
     * buildArea : 35
     * businessArea : 黄塘
     * city : YZ
     * direction : 南北
     * floorStr : 高楼层
     * gardenName : 临港城市华庭（临港城市花园）
     * houseTypeStr : 4室2厅2卫
     * id : 4aa57c18-74b0-4633-af92-169e97475c70
     * labelList : []
     * parentArea : 玉林/大学城
     * priceStr : 472.80万
     * publishId : cfc84446-af13-421d-a533-9cd62caf8b0e
     * title : 龙湖春江郦城  大三房朝南两房向阳
     * unitePriceStr : 13509单价
     */
    private String bizType;
    private String buildArea;
    private String businessArea;
    private String city;
    private String direction;
    private String floorStr;
    private String gardenName;
    private String houseTypeStr;
    /**
     * id and publishId are separate identifiers; in the sample above they hold different values,
     * and nothing here links them.
     */
    private String id;
    /**
     * This key is absent from the sample above; like every other field it is null when no value is
     * supplied.
     */
    private String indexPictureUrl;
    /**
     * The sample shows an empty array. The getter hands back the stored list itself, so callers
     * should handle both null and empty.
     */
    private List<String> labelList;
    private String parentArea;
    /**
     * Already formatted with its unit, for example "472.80万", while unitePriceStr reads "13509单价";
     * any calculation would need to parse these strings first.
     */
    private String priceStr;
    private String publishId;
    private String title;
    private String unitePriceStr;

    public String getBizType() {
        return bizType;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public String getCity() {
        return city;
    }

    public String getDirection() {
        return direction;
    }

    public String getFloorStr() {
        return floorStr;
    }

    public String getGardenName() {
        return gardenName;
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

    public List<String> getLabelList() {
        return labelList;
    }

    public String getParentArea() {
        return parentArea;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getPublishId() {
        return publishId;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitePriceStr() {
        return unitePriceStr;
    }
}
