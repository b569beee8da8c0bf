/*
 * Holds the values of one office or room listing for display: size, rooms, floor, price, pictures,
 * labels, broker data, the linked garden and flags such as collection, real room and new listing.
 * Every field is private and the class offers only getters, so values can be filled only from
 * outside through reflection or deserialization. Most values, counts and floors included, are kept
 * as Strings.
 */
package com.valtavan.androidclient.pojo.officeBuilding.model;

import com.valtavan.androidclient.pojo.garden.OldFangListGarden;

import java.io.Serializable;
import java.math.BigDecimal;

public class OfficeBuilding implements Serializable{

    /**
     * Area is a double while price is a BigDecimal, so arithmetic mixing them needs an explicit
     * conversion such as BigDecimal.valueOf(area).
     */
    private double area;
    private String bathRoom;
    private String bedRoom;
    private String bedRoomIndexPicture;
    /**
     * Typed as Object, like roomEvaluateList, so callers must check and cast the runtime value.
     * When an instance is serialized, whatever object sits here must itself be Serializable, or
     * writing fails with NotSerializableException.
     */
    private Object broker;
    private String brokerList;
    private String decoration;
    private String description;
    private String direction;
    private String displayRoomType;
    private String distDesc;
    private String facilites;
    /**
     * Floor and totalFloor are Strings, so ordering floors needs parsing first; comparing the raw
     * text puts "10" before "9".
     */
    private String floor;
    private OldFangListGarden garden;
    private boolean hasCollection;
    private String id;
    private String introduceReason;
    /**
     * JavaBeans introspection derives property names from getters, so isJsonFormat() and
     * isRealRoomEnabledCity() expose properties named jsonFormat and realRoomEnabledCity, while
     * the fields keep the is prefix. Mapping by field name and by property name therefore gives
     * different keys.
     */
    private boolean isJsonFormat;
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
     * Held as a BigDecimal, so exact decimal values survive. Compare prices with compareTo rather
     * than equals, since equals also checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal price;
    private boolean realRoom;
    private String rentType;
    private String roleInfo;
    private String roomEvaluate;
    private Object roomEvaluateList;
    private String roomPictures;
    private String roomSourceEnum;
    private String roomSourceLabel;
    private String roomType;
    private String sellingPoints;
    private String title;
    private String totalFloor;
    private boolean newListing;
    private String imgLabel;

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

    public BigDecimal getPrice() {
        return price;
    }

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
