/*
 * Maps each of three commute durations to a fixed short code string, which getValue returns.
 */
package com.valtavan.baselibrary.model.rent;

import java.io.Serializable;

/**
 * 通勤时间参数，服务端用
 */

public enum CommuteTimeBean implements Serializable {
    TIME10("t10"),
    TIME30("t30"),
    TIME60("t60");
    private String value;
    CommuteTimeBean(String value) {
        this.value=value;
    }

    public String getValue() {
        return value;
    }

}
