/*
 * Describes one floor choice by name and number, together with an id and the building's total
 * floor count.
 */
package com.valtavan.androidclient.pojo.entrust.model;

import java.io.Serializable;

/**
 * 定义楼层详单
 */
public class EntrustFloor implements Serializable {
	private String floorName;// 楼层名称
	/**
	 * Read by getFloorNum and written by setfFloorNum or by the two-argument constructor.
	 */
	private int fFloorNum;// 所在楼层
	private String floorId;
	private int totalFloor; // 总楼层

	public EntrustFloor() {}

	public String getFloorId() {
		return this.floorId;
	}

	public String getFloorName() {
		return this.floorName;
	}

	public int getFloorNum() {
		return this.fFloorNum;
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
		// totalFloor is not printed.
		return "EntrustFloor{" + "floorName='" + floorName + '\'' + ", floorId='" + floorId + '\'' + ", fFloorNum=" + fFloorNum + '}';
	}

	/**
	 * Sets only the name and the number, so floorId stays null and totalFloor stays 0.
	 */
	public EntrustFloor(String floorName, int floor) {
		this.floorName = floorName;
		fFloorNum = floor;
	}
}
