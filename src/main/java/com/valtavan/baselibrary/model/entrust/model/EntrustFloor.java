/*
 * Serializable description of one floor: a name, an id, a floor number and a total floor count.
 * The name and floor number can be filled by the two-argument constructor or by setters.
 */
package com.valtavan.baselibrary.model.entrust.model;

import java.io.Serializable;

public class EntrustFloor implements Serializable {
    private String floorName;
    /**
     * floorId and totalFloor have getters but no setters or constructor arguments in this class,
     * so unless assigned some other way they read as null and 0.
     */
    private String floorId;
    private int fFloorNum;
    private int totalFloor;

    public EntrustFloor() {
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getFloorNum() {
        return fFloorNum;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setfFloorNum(int fFloorNum) {
        this.fFloorNum = fFloorNum;
    }

    @Override
    public String toString() {
        return "EntrustFloor{" +
                "floorName='" + floorName + '\'' +
                ", floorId='" + floorId + '\'' +
                ", fFloorNum=" + fFloorNum +
                '}';
    }

    public EntrustFloor(String floorName, int fFloorNum) {
        this.floorName = floorName;
        this.fFloorNum = fFloorNum;
    }
}
