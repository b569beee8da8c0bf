/*
 * Each constant pairs a numeric id from 1 to 5 with a column title. Only the title is readable
 * outside the enum, through getTitle.
 */
package com.valtavan.androidclient.pojo.newhouse;

/**
 * 此类提供了新楼盘资讯中的标题栏目
 */
public enum  NewhouseInfoEnum {
    HEAD_NEWS(1,"头条新闻"),
    LOCAL_NEWS(2,"本地新闻"),
    BUILDING_MEASUREMENT(3,"楼盘测评"),
    XIAO_Q(4,"小Q看房"),
    SPECIAL_PLANNING(5,"特别策划");

    private final int id;
    private final String title;

    private NewhouseInfoEnum(int value,String title) {
        this.id= value;
        this.title=title;
    }

    public String getTitle() {
        return title;
    }
}
