/*
 * Holds one apartment facility's name, description, two int drawable resource ids and a presence
 * flag as a mutable Serializable bean. Values come in through the five-argument constructor or the
 * setters, and nothing here checks them or links them to each other.
 */
package com.valtavan.androidclient.pojo.apartment;

import java.io.Serializable;

/**
 * 公寓设施实体类
 */
public class ApartmentFacility implements Serializable {

    private String name; //设施名字
    private String desc;// 设施描述
    private int drawableResourceId;//  有设施对应的资源
    private int drawableResourceNoId; //  无设施对应的资源
    private boolean hasFacility; //是否有设施

    /**
     * The no-argument constructor leaves both strings null, both resource ids 0 and hasFacility
     * false until the setters are called.
     */
    public ApartmentFacility() {
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawableResourceId() {
        return drawableResourceId;
    }

    public int getDrawableResourceNoId() {
        return drawableResourceNoId;
    }

    public String getName() {
        return name;
    }

    public boolean isHasFacility() {
        return hasFacility;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDrawableResourceId(int drawableResourceId) {
        this.drawableResourceId = drawableResourceId;
    }

    public void setDrawableResourceNoId(int drawableResourceNoId) {
        this.drawableResourceNoId = drawableResourceNoId;
    }

    public void setHasFacility(boolean hasFacility) {
        this.hasFacility = hasFacility;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Only the two strings are quoted, so a null name prints as name='null'.
        return "ApartmentFacility{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", drawableResourceId=" + drawableResourceId +
                ", drawableResourceNoId=" + drawableResourceNoId +
                ", hasFacility=" + hasFacility +
                '}';
    }

    /**
     * Assigns all five fields at once with no checks, so null strings or 0 ids are stored as
     * given.
     */
    public ApartmentFacility(String name, String desc, int drawableResourceId, int drawableResourceNoId, boolean hasFacility) {
        this.name = name;
        this.desc = desc;
        this.drawableResourceId = drawableResourceId;
        this.drawableResourceNoId = drawableResourceNoId;
        this.hasFacility = hasFacility;

    }
}
