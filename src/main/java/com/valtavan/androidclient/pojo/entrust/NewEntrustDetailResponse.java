/*
 * Carries the payload of an entrust detail response. It holds the entrust, its full status flow
 * and current status, the room, nearby listings with their garden ids and count, and nearby
 * brokers. Every getter and setter only stores or returns the reference without checks, so any
 * list or object stays null until it is set.
 */
package com.valtavan.androidclient.pojo.entrust;

import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.io.Serializable;
import java.util.List;

public class NewEntrustDetailResponse implements Serializable{
    /**
     * A single String rather than a list; any separators inside it are left to whoever reads it.
     */
    private String nearRoomGardenIds; //nearRoomGardenIds	小区id集合
    /**
     * Stored apart from nearRooms, so nothing here keeps it equal to nearRooms.size(); it defaults
     * to 0.
     */
    private int nearRoomsCount; //nearRoomsCount	装修池房源数

    private EntrustBean entrust; //EntrustBean	entrust	委托对象
    /**
     * Shares its element type with entrustStatus; this list is the whole flow, the other is the
     * current state.
     */
    private List<EntrustStatusBean> entrustAllStatus; //entrustAllStatus	List<EntrustStatusBean>	委托状态流程
    private List<EntrustStatusBean> entrustStatus; //entrustStatus	List<EntrustStatusBean>	当前状态
    private List<EntrustNearRooms> nearRooms; //nearRooms	List<EntrustNearRooms>	附近房源
    private EentrustRoom room;
    private List<BrokerBean> brokerList; //brokerList	List<BrokerBean>	附近经纪人

    public EntrustBean getEntrust() {
        return entrust;
    }
    public void setEntrust(EntrustBean entrust) {
    this.entrust = entrust;
}
    public List<EntrustStatusBean> getEntrustAllStatus() {
        return entrustAllStatus;
    }
    public void setEntrustAllStatus(List<EntrustStatusBean> entrustAllStatus) {
    this.entrustAllStatus = entrustAllStatus;
}
    public List<EntrustStatusBean> getEntrustStatus() {
        return entrustStatus;
    }
    public void setEntrustStatus(List<EntrustStatusBean> entrustStatus) {
    this.entrustStatus = entrustStatus;
}
    public List<EntrustNearRooms> getNearRooms() {
        return nearRooms;
    }
    public void setNearRooms(List<EntrustNearRooms> nearRooms) {
    this.nearRooms = nearRooms;
}

    public EentrustRoom getRoom() {
        return room;
    }
    public void setRoom(EentrustRoom room) {
        this.room = room;
    }
    public List<BrokerBean> getBrokerList() {
        return brokerList;
    }
    public void setBrokerList(List<BrokerBean> brokerList) {
    this.brokerList = brokerList;
}
    public String getNearRoomGardenIds() {
        return nearRoomGardenIds;
    }
    public void setNearRoomGardenIds(String nearRoomGardenIds) {
    this.nearRoomGardenIds = nearRoomGardenIds;
}
    public int getNearRoomsCount() {
        return nearRoomsCount;
    }
    public void setNearRoomsCount(int nearRoomsCount) {
    this.nearRoomsCount = nearRoomsCount;
}
}
