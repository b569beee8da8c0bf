/*
 * Serializable bean for one push message: flat string fields, a long timestamp, and a nested Room
 * describing the listing the push refers to. Apart from getters and setters, the only logic is
 * isClickFlag, which reads clickFlag as a boolean. Room is a non-static inner class, so each Room
 * is tied to an enclosing PushNotificationModel.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

/**
 * 推送的消息
 */
public class PushNotificationModel implements Serializable {
    /**推送的唯一id*/
    private String id;
    /**
     * Kept as a raw string with no boolean helper, unlike clickFlag.
     */
    private String answerFlag;
    private String pushType;
    private String businessType;
    /**
     * Stored as text; isClickFlag treats only the exact value "1" as true.
     */
    private String clickFlag;
    private String msg;
    private String tip;
    /**添加时间（时间戳）*/
    private long longCreateTime;
    /**推送时间*/
    private String createTime;
    /**
     * Stays null when the message has no room data, so callers must check before reading Room
     * fields.
     */
    private Room room;
    /**
     * These push* fields are separate from title and content below; nothing in this class derives
     * one from the other.
     */
    private String pushTitle;
    private String pushPicture;
    private String pushUrl;
    /**推送的标题*/
    private String title;
    /**推送内容*/
    private String content;
    private String userId;
    /**
     * Raw string; no helper here interprets its values.
     */
    private String arriveFlag;
    /**
     * targetId, pushId and id are three independent identifiers; none is computed from another.
     */
    private String targetId;
    private String pushId;
    private String gardenName;
    private String mobileNotifyType;
    /**
     * city, roomCity and Room.city are separate fields, and nothing keeps them in step.
     */
    private String city;
    private String roomCity;
    private String roomType;
    private String saasPattern;

    /**
     * Because Room is a non-static inner class, creating one with new needs an enclosing
     * PushNotificationModel. Serializing a Room also writes that enclosing object.
     */
    public class Room implements Serializable {
        private String id;
        private String favorableTitle;
        /**
         * The only int price field. The unit and transaction prices are strings, and this one
         * reads as 0 when never set.
         */
        private int totalPrice;
        private String unitPrice;
        private String city;
        private String picture;
        private String areaName;
        private String areaNumber;
        private String propertyTypeSubUseForShow;
        private String floor;
        /**
         * Dates stay as strings; this class does no parsing or formatting.
         */
        private String transactionDate;
        private String transactionUnitPrice;
        private String transactionTotalPrice;
        private String openDate;
        private String gardenName;
        private String labelDesc;
        private String activityTitle;
        private String business;
        private String pattern;
        private String decoration;
        private String saleStatus;

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getLabelDesc() {
            return labelDesc;
        }

        public void setLabelDesc(String labelDesc) {
            this.labelDesc = labelDesc;
        }

        public String getGardenName() {
            return gardenName;
        }

        public void setGardenName(String gardenName) {
            this.gardenName = gardenName;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public String getTransactionTotalPrice() {
            return transactionTotalPrice;
        }

        public void setTransactionTotalPrice(String transactionTotalPrice) {
            this.transactionTotalPrice = transactionTotalPrice;
        }

        public String getTransactionUnitPrice() {
            return transactionUnitPrice;
        }

        public void setTransactionUnitPrice(String transactionUnitPrice) {
            this.transactionUnitPrice = transactionUnitPrice;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getPropertyTypeSubUseForShow() {
            return propertyTypeSubUseForShow;
        }

        public void setPropertyTypeSubUseForShow(String propertyTypeSubUseForShow) {
            this.propertyTypeSubUseForShow = propertyTypeSubUseForShow;
        }

        public String getAreaNumber() {
            return areaNumber;
        }

        public void setAreaNumber(String areaNumber) {
            this.areaNumber = areaNumber;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * Returns 0 when the value was never set, since the int field defaults to 0.
         */
        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getFavorableTitle() {
            return favorableTitle;
        }

        public void setFavorableTitle(String favorableTitle) {
            this.favorableTitle = favorableTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public String getAnswerFlag() {
        return answerFlag;
    }

    public void setAnswerFlag(String answerFlag) {
        this.answerFlag = answerFlag;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(String clickFlag) {
        this.clickFlag = clickFlag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns true only when clickFlag equals "1". A null, "0", "true" or " 1" value gives false,
     * and the null case does not throw because equals is called on the literal.
     */
    public boolean isClickFlag() {
        return "1".equals(clickFlag);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getArriveFlag() {
        return arriveFlag;
    }

    public void setArriveFlag(String arriveFlag) {
        this.arriveFlag = arriveFlag;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPushPicture() {
        return pushPicture;
    }

    public void setPushPicture(String pushPicture) {
        this.pushPicture = pushPicture;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobileNotifyType() {
        return mobileNotifyType;
    }

    public void setMobileNotifyType(String mobileNotifyType) {
        this.mobileNotifyType = mobileNotifyType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRoomCity() {
        return roomCity;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getSaasPattern() {
        return saasPattern;
    }

    public void setSaasPattern(String saasPattern) {
        this.saasPattern = saasPattern;
    }

    /**
     * Returns 0 when never set, which callers cannot tell apart from a real zero timestamp.
     */
    public long getLongCreateTime() {
        return longCreateTime;
    }

    public void setLongCreateTime(long longCreateTime) {
        this.longCreateTime = longCreateTime;
    }

}
