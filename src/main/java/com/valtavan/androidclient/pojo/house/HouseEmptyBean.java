/*
 * Serializable marker type with no fields; instances carry no data.
 */
package com.valtavan.androidclient.pojo.house;

import java.io.Serializable;

public class HouseEmptyBean implements Serializable {
	private static final long serialVersionUID = -2023268119151569767L;
	
}
