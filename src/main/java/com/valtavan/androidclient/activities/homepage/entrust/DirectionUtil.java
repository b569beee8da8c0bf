/*
 * Maps a compass-direction code such as "NORTHEAST" to its Chinese label and returns an empty
 * string for any unmatched code; a null code throws NullPointerException.
 */
package com.valtavan.androidclient.activities.homepage.entrust;

public class DirectionUtil {
	public static String getDirectionDesc(String direCode) {
		return direCode.equals("EAST") ? "东" : direCode.equals("SOUTH") ? "南" : direCode.equals("WEST") ? "西" : direCode
				.equals("NORTH") ? "北" : direCode.equals("NORTHEAST") ? "东北" : direCode.equals("SOUTHEAST") ? "东南" : direCode
				.equals("WESTEAST") ? "东西" : direCode.equals("NORTHSOUTH") ? "南北" : direCode.equals("NORTHWEST") ? "西北" : direCode
				.equals("SOUTHWEST") ? "西南" : "";
	}

}
