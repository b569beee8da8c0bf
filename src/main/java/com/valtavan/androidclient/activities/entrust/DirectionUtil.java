/*
 * Translates an upper-case direction code, including combined codes such as NORTHEAST or
 * NORTHSOUTH, into its Chinese label for display.
 */
package com.valtavan.androidclient.activities.entrust;

public class DirectionUtil {

    /**
     * Matching is exact and case-sensitive: an unrecognised code such as "east" returns the empty
     * string, and a null argument throws NullPointerException because equals is called on it.
     */
    public static String getDirectionDesc(String inputDirection) {
        String direction = "";
        if (inputDirection.equals("EAST")) {
            direction = "东";
        } else if (inputDirection.equals("SOUTH")) {
            direction = "南";
        } else if (inputDirection.equals("WEST")) {
            direction = "西";
        } else if (inputDirection.equals("NORTH")) {
            direction = "北";
        } else if (inputDirection.equals("NORTHEAST")) {
            direction = "东北";
        } else if (inputDirection.equals("SOUTHEAST")) {
            direction = "东南";
        } else if (inputDirection.equals("WESTEAST")) {
            direction = "东西";
        } else if (inputDirection.equals("NORTHSOUTH")) {
            direction = "南北";
        } else if (inputDirection.equals("NORTHWEST")) {
            direction = "西北";
        } else if (inputDirection.equals("SOUTHWEST")) {
            direction = "西南";
        }
        return direction;
    }
}
