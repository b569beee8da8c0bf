/*
 * Describes one school in a detail page's school-district list. The id, name and type have
 * setters, while distance has only a getter, so distance comes only from deserialization.
 */
package com.valtavan.androidclient.pojo;

import java.io.Serializable;

/**
 * 详情页学区列表中的学校
 */
public class SchoolDetailListBean implements Serializable {

    private String id;
    private String name;
    /**
     * Metres from the house.
     */
    private String distance;

    /**
     * The distance is returned as text, such as "350", so a caller must parse it before comparing
     * distances.
     */
    public String getDistance() {
        return distance;
    }
    /**
     * 学校类型（小学/中学），由详情页填入
     */
    private String schoolType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This stays null until setSchoolType is called, because deserialized data need not carry it.
     */
    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }
}
