package com.valtavan.androidclient.widgets.layout.housedetail;

/**
 * 房间配套设施Enum
 * AIRCONDITIONER  空调
 * BROADBAND       宽带
 * PARKING         车位
 * ELEVATOR        电梯
 */
public enum FacilityEnum {
    /**
     * The values carry no data; code may rely on their names and order.
     */
    AIRCONDITIONER(),
    BROADBAND(),
    PARKING(),
    ELEVATOR();

    private FacilityEnum() {
    }
}
