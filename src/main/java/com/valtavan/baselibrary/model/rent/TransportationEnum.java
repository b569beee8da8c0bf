/*
 * Commute transport modes, each with a key read through getKey and a Chinese label read through
 * getDesc; in every constant the key equals the constant's own name.
 */
package com.valtavan.baselibrary.model.rent;

/**
 * 通勤模式的交通工具类型
 */

public enum TransportationEnum  {
    METRO("METRO","地铁"),
    BUS("BUS","公交"),
    DRIVING("DRIVING","驾车"),
    WALKING("WALKING","步行"),
    RIDING("RIDING","骑行");
    private final String kety;
    private final String desc;

    TransportationEnum(String kety, String desc) {
        this.kety=kety;
        this.desc=desc;
    }

    public String getDesc() {
        return desc;
    }
    public String getKey() {
        return kety;
    }
}
