/*
 * Serializable holder of the title, room id and jump link for the previous and next item, kept as
 * six public strings.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

/**
 * 上一个，下一个相关信息
 */
public class PrevAndNext implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after field changes.
	 */
	private static final long serialVersionUID = -8634168544524716109L;

	/**
	 * 上一个标题
	 */
	public String prveTitle;

	/**
	 * 下一个标题
	 */
	public String nextTitle;

	/**
	 * 上一个id
	 */
	public String prveRoomId;

	/**
	 * 下一个id
	 */
	public String nextRoomId;

	/**
	 * 上一个跳转链接
	 */
	public String prveRoomLink;

	/**
	 * 下一个跳转链接
	 */
	public String nextRoomLink;

}
