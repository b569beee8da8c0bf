/*
 * Intent extra key that puts the apartment list into fixed-title mode.
 */
package com.valtavan.androidclient.activities.apartment;

public class ApartmentConst {
	/**
	 * 是否传入了房源名称
	 */
	public static final String TITLE_LENGTH_KEY = "title_length";
}
