package com.valtavan.androidclient.pojo;

/**
 * 展示的房型信息
 */
public enum DisplayRoomTypeEnum {
	/**
	 * 公司房
	 */
	OFFICE_ROOM,
	/**
	 * 普通住宅
	 */
	GENERAL_ROOM
}
