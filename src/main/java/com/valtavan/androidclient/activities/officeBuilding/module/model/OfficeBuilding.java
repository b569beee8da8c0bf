/*
 * Holds one office listing's detail as a Serializable bean, covering rooms, pictures, floor,
 * price, labels, garden, broker data and flags. Every field except myDistance has only a getter.
 * Those fields are therefore filled by code outside the class, such as a deserializer, and are
 * read by screens. myDistance is the one value set through this class.
 */
package com.valtavan.androidclient.activities.officeBuilding.module.model;

import com.valtavan.qfangmobile.entity.OldFangListGarden;

import java.io.Serializable;
import java.util.List;

/**
 * Description:写字楼房源详情
 */

public class OfficeBuilding implements Serializable {

    /**
     * getLabels returns this list itself, not a copy, so a caller that changes it changes this
     * listing. It is null if nothing set it.
     */
    private List<String> labels;

    /**
     * The distance from the current location, worked out by the list, not read from the server.
     */
    private transient String myDistance;

    public List<String> getLabels() {
        return labels;
    }

    public String getMyDistance() {
        return myDistance;
    }

    /**
     * Because the field is transient, Java serialization skips it. A copy read back through Java
     * deserialization has myDistance null, and the distance must be worked out again.
     */
    public void setMyDistance(String myDistance) {
        this.myDistance = myDistance;
    }


    /**
     * A double that stays 0.0 when never set, so a zero area cannot be told apart from a missing
     * one. The same holds for price.
     */
    private double area;

    private String bathRoom;

    private String bedRoom;

    private String bedRoomIndexPicture;

    /**
     * broker : Object
     */

    private Object broker;

    /**
     * brokerList : string
     */

    private String brokerList;

    private String decoration;

    /**
     * description :  房源描述
     */

    private String description;

    private String direction;

    private String displayRoomType;

    private String distDesc;

    /**
     * facilites : string
     */

    private String facilites;

    /**
     * floor, totalFloor and pictureCount are kept as text. A caller that needs a number must parse
     * them and must handle null or non-numeric values.
     */
    private String floor;

    private OldFangListGarden garden;

    /**
     * hasCollection : boolean
     */

    private boolean hasCollection;

    /**
     * id : string
     */

    private String id;

    /**
     * introduceReason : String
     */

    private String introduceReason;

    /**
     * jsonFormat : boolean
     */

    private boolean isJsonFormat;

    /**
     * realRoomEnabledCity : boolean
     */

    private boolean isRealRoomEnabledCity;

    private String labelDesc;

    private String layoutIndexPicture;

    private String livingRoom;

    private String livingRoomPictrue;

    private String nearbyHouses;

    private String payAndPawn;

    private String pictureCount;

    private String prevAndNext;

    /**
     * Like area, this stays 0.0 when unset, so display code cannot tell "no price" from a price of
     * zero.
     */
    private double price;

    /**
     * realRoom : boolean
     */

    private boolean realRoom;

    private String rentType;

    /**
     * roleInfo : String
     */

    private String roleInfo;

    /**
     * roomEvaluate : String
     */

    private String roomEvaluate;

    /**
     * roomEvaluateList : object
     */

    private Object roomEvaluateList;

    private String roomPictures;

    private String roomSourceEnum;

    private String roomSourceLabel;

    private String roomType;

    /**
     * sellingPoints : String
     */

    private String sellingPoints;

    private String title;

    /**
     * Read together with floor to show a position such as floor 5 of 20. Both are raw strings, so
     * neither is checked against the other.
     */
    private String totalFloor;
    /**
     * newListing : boolean
     */

    private boolean newListing;

    private String imgLabel;

    /**
     * Every getter below returns its field as stored, with no defaulting or formatting, so nulls
     * and zeros reach the caller unchanged.
     */
    public double getArea() {
        return area;
    }

    public String getBathRoom() {
        return bathRoom;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public String getBedRoomIndexPicture() {
        return bedRoomIndexPicture;
    }

    public Object getBroker() {
        return broker;
    }

    public String getBrokerList() {
        return brokerList;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getDescription() {
        return description;
    }

    public String getDirection() {
        return direction;
    }

    public String getDisplayRoomType() {
        return displayRoomType;
    }

    public String getDistDesc() {
        return distDesc;
    }

    public String getFacilites() {
        return facilites;
    }

    public String getFloor() {
        return floor;
    }

    public OldFangListGarden getGarden() {
        return garden;
    }

    public boolean isHasCollection() {
        return hasCollection;
    }

    public String getId() {
        return id;
    }

    public String getIntroduceReason() {
        return introduceReason;
    }

    public boolean isJsonFormat() {
        return isJsonFormat;
    }

    public boolean isRealRoomEnabledCity() {
        return isRealRoomEnabledCity;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public String getLayoutIndexPicture() {
        return layoutIndexPicture;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public String getLivingRoomPictrue() {
        return livingRoomPictrue;
    }

    public String getNearbyHouses() {
        return nearbyHouses;
    }

    public String getPayAndPawn() {
        return payAndPawn;
    }

    public String getPictureCount() {
        return pictureCount;
    }

    public String getPrevAndNext() {
        return prevAndNext;
    }

    public double getPrice() {
        return price;
    }

    /**
     * This is a separate flag from isRealRoomEnabledCity. A caller may need both: one marks this
     * listing, the other its city.
     */
    public boolean isRealRoom() {
        return realRoom;
    }

    public String getRentType() {
        return rentType;
    }

    public String getRoleInfo() {
        return roleInfo;
    }

    public String getRoomEvaluate() {
        return roomEvaluate;
    }

    public Object getRoomEvaluateList() {
        return roomEvaluateList;
    }

    public String getRoomPictures() {
        return roomPictures;
    }

    public String getRoomSourceEnum() {
        return roomSourceEnum;
    }

    public String getRoomSourceLabel() {
        return roomSourceLabel;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getSellingPoints() {
        return sellingPoints;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalFloor() {
        return totalFloor;
    }

    public boolean isNewListing() {
        return newListing;
    }

    public String getImgLabel() {
        return imgLabel;
    }
}
