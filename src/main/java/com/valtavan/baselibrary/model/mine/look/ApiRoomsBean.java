/*
 * Serializable record of one house and its nested Garden; values enter through setters and leave
 * unchanged through getters, and nothing is derived or validated. Serializing a house also writes
 * its garden and that garden's Region. When region is non-null, Region must be Serializable too,
 * or Java serialization fails with NotSerializableException.
 */
package com.valtavan.baselibrary.model.mine.look;

import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.appoint.RoomTypeEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A house of a viewing appointment or record: what it is (status ENABLED / DISABLED), its price,
 * size, layout and garden.
 */
public class ApiRoomsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String bizType;
    /**
     * Kept as an enum, so Java serialization stores only the constant's name. Reading it back
     * needs a constant of that name to exist in RoomTypeEnum.
     */
    private RoomTypeEnum roomTypeEnum;
    /**
     * status is a plain String, so any value, including null, is kept as given, and callers
     * comparing it must allow for that.
     */
    private String status;
    /**
     * price and area are BigDecimal, so a decimal such as 3.15 is kept exactly rather than as the
     * nearest double. Compare them with compareTo, since equals also compares scale and treats 1.0
     * and 1.00 as different.
     */
    private BigDecimal price;
    private BigDecimal area;
    /**
     * unitPrice is a String rather than a BigDecimal, so it is not checked as a number, and any
     * arithmetic with price or area must parse it first.
     */
    private String unitPrice;
    /**
     * bedRoom and livingRoom are Strings, not counts; a value such as "3" must be parsed before it
     * is compared or added.
     */
    private String bedRoom;
    private String livingRoom;
    private String direction;
    private String floorStr;
    private String apartmentStr;
    private String indexPictureUrl;
    /**
     * labelDesc is null until set, and the getter returns the stored list object itself, so
     * changes made to that list show through this bean.
     */
    private List<String> labelDesc;
    /**
     * roomPublic is a primitive boolean, so a value never set reads as false.
     */
    private boolean roomPublic;
    private Garden garden;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public RoomTypeEnum getRoomTypeEnum() {
        return roomTypeEnum;
    }

    public void setRoomTypeEnum(RoomTypeEnum roomTypeEnum) {
        this.roomTypeEnum = roomTypeEnum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public void setBedRoom(String bedRoom) {
        this.bedRoom = bedRoom;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getFloorStr() {
        return floorStr;
    }

    public void setFloorStr(String floorStr) {
        this.floorStr = floorStr;
    }

    public String getApartmentStr() {
        return apartmentStr;
    }

    public void setApartmentStr(String apartmentStr) {
        this.apartmentStr = apartmentStr;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public List<String> getLabelDesc() {
        return labelDesc;
    }

    public void setLabelDesc(List<String> labelDesc) {
        this.labelDesc = labelDesc;
    }

    public boolean isRoomPublic() {
        return roomPublic;
    }

    public void setRoomPublic(boolean roomPublic) {
        this.roomPublic = roomPublic;
    }

    public Garden getGarden() {
        return garden;
    }

    public void setGarden(Garden garden) {
        this.garden = garden;
    }

    /** The garden (estate) of the house; bussinessStr is its business area (plate). */
    public static class Garden implements Serializable {
        /**
         * Has its own serialVersionUID, independent of the outer class, so serialized gardens stay
         * readable when Garden gains fields.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        /**
         * id and internalID are separate fields, and nothing here keeps them in step.
         */
        private String internalID;
        private String name;
        private String address;
        private String cityName;
        private String bussinessStr;
        private Region region;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInternalID() {
            return internalID;
        }

        public void setInternalID(String internalID) {
            this.internalID = internalID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getBussinessStr() {
            return bussinessStr;
        }

        public void setBussinessStr(String bussinessStr) {
            this.bussinessStr = bussinessStr;
        }

        public Region getRegion() {
            return region;
        }

        public void setRegion(Region region) {
            this.region = region;
        }
    }
}
