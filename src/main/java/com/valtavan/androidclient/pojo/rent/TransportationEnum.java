/*
 * Transport modes, each pairing a key equal to its constant name with a Chinese display label;
 * getKey exposes the field named kety.
 */
package com.valtavan.androidclient.pojo.rent;

public enum TransportationEnum {
    //地铁
    METRO("METRO","地铁"),
    //公交
    BUS("BUS","公交"),
    //驾车
    DRIVING("DRIVING","驾车"),
    //步行
    WALKING("WALKING","步行"),
    //骑行
    RIDING("RIDING","骑行");

    private final String kety;
    private final String desc;

    TransportationEnum(String kety, String desc) {
        this.kety = kety;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return kety;
    }
}
