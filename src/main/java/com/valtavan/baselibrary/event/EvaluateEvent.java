/*
 * Carries an EntrustBuilding paired with either an EntrustFloor or an EntrustRoom, depending on
 * which constructor is used. Nothing can change the three fields after construction.
 */
package com.valtavan.baselibrary.event;

import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustFloor;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;

/**
 * 委托评分的事件通知
 */

public class EvaluateEvent {

    private EntrustBuilding building;
    private EntrustFloor floor;
    private EntrustRoom room;

    public EvaluateEvent(EntrustBuilding building, EntrustFloor floor) {
        this.building = building;
        this.floor = floor;
    }

    public EntrustBuilding getBuilding() {
        return building;
    }

    public EntrustFloor getFloor() {
        return floor;
    }

    public EntrustRoom getRoom() {
        return room;
    }

    /**
     * Leaves floor null, while the other constructor leaves room null, so a null from getFloor or
     * getRoom shows which kind was sent.
     */
    public EvaluateEvent(EntrustBuilding building, EntrustRoom room) {
        this.building = building;
        this.room = room;

    }
}
