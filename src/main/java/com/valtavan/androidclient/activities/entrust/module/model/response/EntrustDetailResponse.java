/*
 * Holds one entrust detail as read-only data. Every field is private and has only a getter, and no
 * constructor or setter assigns it, so values arrive only through deserialization. Any field the
 * answer leaves out reads as null. The nested Room also implements Serializable, so it does not
 * block Java serialization of the enclosing object when the detail is put in an Intent extra or
 * Bundle.
 */
package com.valtavan.androidclient.activities.entrust.module.model.response;

import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.io.Serializable;

/**
 * One entrust as the entrust detail answer gives it: its state, the house and the owner, the
 * broker in charge and the listing published from it (room).
 */
public class EntrustDetailResponse implements Serializable {

    /** An ENTRUST_STATUS name, e.g. WAIT_CHECK. */
    private String status;
    private String gardenName;
    private String bizType;
    /**
     * bizTypeStr, priceStr, propertyTypeStr and houseTypeStr are separate strings kept beside
     * their bare counterparts; nothing here derives one from the other, so both must come from the
     * answer.
     */
    private String bizTypeStr;
    private String price;
    private String priceStr;
    private String cityName;
    private String propertyTypeStr;
    /**
     * createDate is kept as the text received; nothing here parses it or checks its format.
     */
    private String createDate;
    private String userName;
    private String phone;
    private String buildName;
    private String roomNum;
    private String buildArea;
    private String houseTypeStr;
    /**
     * The four room counts are strings, not numbers, so a caller that needs arithmetic must parse
     * them and handle null or non-numeric text.
     */
    private String bedRoom;
    private String livingRoom;
    private String kitchen;
    private String bathRoom;
    /**
     * apiBroker and room are nested objects that stay null when the answer omits them, so callers
     * must check them before reading their fields.
     */
    private BrokerBean apiBroker;
    private Room room;

    public String getStatus() {
        return status;
    }

    public String getGardenName() {
        return gardenName;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBizTypeStr() {
        return bizTypeStr;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPropertyTypeStr() {
        return propertyTypeStr;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public String getHouseTypeStr() {
        return houseTypeStr;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public String getKitchen() {
        return kitchen;
    }

    public String getBathRoom() {
        return bathRoom;
    }

    public BrokerBean getApiBroker() {
        return apiBroker;
    }

    public Room getRoom() {
        return room;
    }

    /**
     * The listing published from the entrust; no id while it is not published.
     */
    public static class Room implements Serializable {
        private String id;
        private String city;
        /**
         * Room keeps its own bizType, apart from the entrust's bizType; nothing here keeps the two
         * equal.
         */
        private String bizType;

        public String getId() {
            return id;
        }

        public String getCity() {
            return city;
        }

        public String getBizType() {
            return bizType;
        }
    }
}
