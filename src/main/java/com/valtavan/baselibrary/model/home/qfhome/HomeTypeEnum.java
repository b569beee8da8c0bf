/*
 * Maps each of four home types to a fixed string, read through getValue; for example, OFFICE_TYPE
 * gives "office".
 */
package com.valtavan.baselibrary.model.home.qfhome;

/**
 * @类描述：首页Enum
 */
public enum  HomeTypeEnum {
    Rent_TYPE("rent"),OFFICE_TYPE("office"),HAIWAI_TYPE("hw_homekit"),NEWHOUSE_TYPE("newhouse");
    private String value;
    HomeTypeEnum(String s) {
        this.value = s;
    }

    public String getValue(){
        return value;
    }

}
