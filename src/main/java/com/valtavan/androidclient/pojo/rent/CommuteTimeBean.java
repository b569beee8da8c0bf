/*
 * Three commute-time buckets, each carrying the short code that
 * CommuteCacheBean.getCommuteTimeValue returns for its stored minutes.
 */
package com.valtavan.androidclient.pojo.rent;

import java.io.Serializable;

public enum CommuteTimeBean implements Serializable {
    /** 通勤时间10分以内 */
    TIME10("t10"),
    /** 通勤时间30分以内 */
    TIME30("t30"),
    /** 通勤时间60分以内 */
    TIME60("t60");

    private String value;

    private CommuteTimeBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
