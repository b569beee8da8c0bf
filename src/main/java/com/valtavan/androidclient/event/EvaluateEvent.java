/*
 * Event asking for an evaluation of a building together with either a floor or a room. Each of the
 * two constructors fills the building and one of the other two fields, so the remaining getter
 * returns null. Listeners can tell which case arrived by checking which of getEntrustFloor or
 * getEntrustRoom is non-null.
 */
package com.valtavan.androidclient.event;

import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;

/**
 * 通知点评
 */

public class EvaluateEvent {
    //楼栋
    private EntrustBuilding entrustBuilding;
    //楼层
    private EntrustFloor entrustFloor;
    //房间
    private EntrustRoom entrustRoom;

    public EvaluateEvent(EntrustBuilding entrustBuilding,EntrustFloor entrustFloor) {
        this.entrustBuilding = entrustBuilding;
        this.entrustFloor = entrustFloor;
    }

    public EntrustBuilding getEntrustBuilding() {
        return entrustBuilding;
    }

    public EntrustFloor getEntrustFloor() {
        return entrustFloor;
    }

    public EntrustRoom getEntrustRoom() {
        return entrustRoom;
    }

    public EvaluateEvent(EntrustBuilding building, EntrustRoom entrustRoom) {
        this.entrustBuilding = building;
        this.entrustRoom = entrustRoom;
    }
}
