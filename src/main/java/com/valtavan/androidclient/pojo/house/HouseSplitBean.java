/*
 * Serializable type with no state and only an empty public constructor.
 */
package com.valtavan.androidclient.pojo.house;

import java.io.Serializable;

public class HouseSplitBean implements Serializable {

	private static final long serialVersionUID = 1581503201642396143L;

	public HouseSplitBean() {

	}

}
