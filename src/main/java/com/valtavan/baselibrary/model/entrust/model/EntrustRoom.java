/*
 * Serializable record of a single room: its number and id, the counts of bathrooms, bedrooms,
 * kitchens and living rooms, its area, direction and floor position. Only roomArea, roomId and
 * roomNumber have setters. The remaining fields are only read through getters and keep their
 * defaults of 0, 0.0 or null unless assigned some other way.
 */
package com.valtavan.baselibrary.model.entrust.model;

import java.io.Serializable;

public class EntrustRoom implements Serializable{
    private String roomNumber;
    private int bathRoom;
    private int bedRoom;
    private int kitchenRoom;
    private int livingRoom;
    private double roomArea;
    private String enDirection;
    private int floor;
    private int totalFloor;
    private String roomId;

    public int getBathRoom() {
        return bathRoom;
    }

    public int getBedRoom() {
        return bedRoom;
    }

    public String getEnDirection() {
        return enDirection;
    }

    public int getFloor() {
        return floor;
    }

    public int getKitchenRoom() {
        return kitchenRoom;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public double getRoomArea() {
        return roomArea;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setRoomArea(double roomArea) {
        this.roomArea = roomArea;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    /**
     * Wraps every value in single quotes, including the numeric counts and the area, so a room
     * with two bedrooms shows bedRoom='2'. It leaves out enDirection, floor and totalFloor.
     */
    @Override
    public String toString() {
        return "EntrustRoom{" +
                "roomNumber='" + roomNumber + '\'' +
                ", bathRoom='" + bathRoom + '\'' +
                ", bedRoom='" + bedRoom + '\'' +
                ", kitchenRoom='" + kitchenRoom + '\'' +
                ", livingRoom='" + livingRoom + '\'' +
                ", roomArea='" + roomArea + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
