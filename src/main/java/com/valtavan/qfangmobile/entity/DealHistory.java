/*
 * Holds one serializable deal record for a garden and formats its floor band and its transaction
 * year and month for display.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

public class DealHistory implements Serializable{

	/**
	 * 小区Id
	 */
	private String gardenId;

	/**
	 * Read as year then month: the first four characters are the year, the rest the month.
	 */
	private String transactionDate;

	/**
	 * 小区名称
	 */
	private String gardenName;

	/**
	 * 总价
	 */
	private String totalPrice;

	/**
	 * 成交价
	 */
	private float dealPrice;

	/**
	 * 成交单价
	 */
	private int unitPrice;

	/**
	 * 面积
	 */
	private String buildArea;

	/**
	 * 客厅数量
	 */
	private int livingRoom;

	/**
	 * 房间数量
	 */
	private int bedRoom;

	/** 楼层（具体数值）*/
	private int floor;

	/** 楼层（总共）*/
	private int maxFloor;

	public String getTotalPrice() {
		return totalPrice;
	}

	public float getDealPrice() {
		return dealPrice;
	}

	public int getUnitPrice() {
		return unitPrice;
	}

	public String getBuildArea() {
		return buildArea;
	}

	public int getLivingRoom() {
		return livingRoom;
	}

	public int getBedRoom() {
		return bedRoom;
	}

	public String getGardenName() {
		return gardenName;
	}

	/**
	 * Bands the floor by building height. Under 8 floors: 6 and up is high, 3 to 5 middle. From 8
	 * to 12 floors: 9 and up high, 5 to 8 middle. Taller: above 8 high, 5 to 8 middle. The rest is
	 * low. Floor 7 of 10 gives 中层/10层.
	 */
	public String getFormatFloor() {
		String floorLayoutStr;
		// 按总楼层数划分高、中、低层
		if (maxFloor < 8) {
			if (floor >= 6) {
				floorLayoutStr = "高层";
			} else if (floor >= 3) {
				floorLayoutStr = "中层";
			} else {
				floorLayoutStr = "低层";
			}
		} else if (maxFloor <= 12){
			if (floor >= 9) {
				floorLayoutStr = "高层";
			} else if (floor >= 5) {
				floorLayoutStr = "中层";
			} else {
				floorLayoutStr = "低层";
			}
		} else {
            if (floor > 8) {
                floorLayoutStr = "高层";
            } else if (floor >= 5) {
                floorLayoutStr = "中层";
            } else {
                floorLayoutStr = "低层";
            }
        }
		return floorLayoutStr + "/" + maxFloor + "层";
	}

	public String getMonth() {
		String month=null;
		try {
			// Takes everything after the fourth character, so a value such as 201805 gives 05月; a
			// null or shorter date is printed and null returned.
			month = transactionDate.substring(4) +"月";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return month;
	}

	public String getYear() {
		String year=null;
		try {
			year = transactionDate.substring(0, 4);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return year;
	}
}
