/*
 * Shared string keys for passing appointment data: a name, a house name, a time and a special car
 * value.
 */
package com.valtavan.androidclient.activities.appoint;

public class AppointConstant {
    public final static String APPOINT_NAME = "appoint_name";
    public final static String APPOINT_HOUSE_NAME = "appoint_house_name";
    public final static String APPOINT_TIME = "appoint_time";
    public static final String SPECIAL_CAR = "special_car";
}
