/*
 * Read-only, serializable record of one viewing appointment: the room's status and business type,
 * the broker's name and phone, the city, the meeting, viewing and creation times, the record id
 * and the full second-hand house detail nested inside. Fields have only getters and there is no
 * constructor, so values can be set only by deserialization or reflection.
 */
package com.valtavan.androidclient.activities.secondHandHouse.module.model;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;

import java.io.Serializable;

public class BespeakRecordBean implements Serializable {

    /**
     * Keep this value fixed; changing it makes previously serialized records fail to deserialize.
     */
    private static final long serialVersionUID = -3029274380669557934L;

    private String roomStatus;
    private String roomBizType;
    private SecondHandHouseDetailEntity detail;
    private String meetTime;
    private String brokerPhone;
    private String city;
    private String brokerName;
    private String createTime;
    private String recordId;
    private String lookDateTime;

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public String getCity() {
        return city;
    }


    public String getLookDateTime() {
        return lookDateTime;
    }

    public String getMeetTime() {
        return meetTime;
    }

    public String getRoomBizType() {
        return roomBizType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public SecondHandHouseDetailEntity getDetail() {
        return detail;
    }


}
