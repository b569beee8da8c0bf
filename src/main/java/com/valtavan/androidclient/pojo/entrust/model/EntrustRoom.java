/*
 * Holds one room's details: counts of bathrooms, bedrooms, kitchens and living rooms, direction,
 * floor and total floor, area, id and room number.
 */
package com.valtavan.androidclient.pojo.entrust.model;

import java.io.Serializable;

/**
 * 用于存放房间详情的model
 */
public class EntrustRoom implements Serializable {
	private int bathRoom;// 卫生间
	private int bedRoom;// 卧室
	private String enDirection;// 朝向
	private int floor;// 楼层
	private int kitchenRoom;// 厨房
	private int livingRoom;// 客厅
	/**
	 * roomArea is a double while the other measures are ints, and no unit is fixed here.
	 */
	private double roomArea;// 面积
	private String roomId;// 房源id
	private String roomNumber;// 房号
	private int totalFloor;// 总楼层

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

	/**
	 * roomId and roomNumber are the only settable fields. The counts and floor data have getters
	 * only.
	 */
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setRoomNumber(String number) {
		roomNumber = number;
	}

	@Override
	public String toString() {
		// Prints the numeric fields inside quotes, like strings, and leaves out enDirection, floor
		// and totalFloor.
		return "EntrustRoom{" + "roomNumber='" + roomNumber + '\'' + ", bathRoom='" + bathRoom + '\'' + ", bedRoom='" + bedRoom + '\''
				+ ", kitchenRoom='" + kitchenRoom + '\'' + ", livingRoom='" + livingRoom + '\'' + ", roomArea='" + roomArea + '\'' + ", roomId='"
				+ roomId + '\'' + '}';
	}
}
