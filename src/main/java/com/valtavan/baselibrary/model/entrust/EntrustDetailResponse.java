/*
 * Groups what an entrustment detail view is built from: the entrustment (EntrustBean), its listing
 * (EentrustRoom), one broker, a broker list and a RoomDynamicBean. Each part is a plain field with
 * a getter and setter and stays null until set, so callers must null-check each part separately.
 */
package com.valtavan.baselibrary.model.entrust;

import com.valtavan.baselibrary.model.base.house.RoomDynamicBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：返回的成功bean
 */
public class EntrustDetailResponse implements Serializable {

    private EntrustBean apiDetail;
    private EentrustRoom room;
    private BrokerBean broker;
    private RoomDynamicBean roomDynamic;

    /**
     * Kept beside the single broker field; nothing here checks that broker appears in this list or
     * that either one is present.
     */
    private List<BrokerBean> brokerList;

    public EntrustBean getApiDetail() {
        return apiDetail;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    public List<BrokerBean> getBrokerList() {
        return brokerList;
    }

    public EentrustRoom getRoom() {
        return room;
    }

    public RoomDynamicBean getRoomDynamic() {
        return roomDynamic;
    }

    public void setApiDetail(EntrustBean apiDetail) {
        this.apiDetail = apiDetail;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    public void setBrokerList(List<BrokerBean> brokerList) {
        this.brokerList = brokerList;
    }

    public void setRoom(EentrustRoom room) {
        this.room = room;
    }

    public void setRoomDynamic(RoomDynamicBean roomDynamic) {
        this.roomDynamic = roomDynamic;
    }

}
