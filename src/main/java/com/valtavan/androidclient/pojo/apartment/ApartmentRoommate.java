/*
 * Describes one room of the same flat in an apartment detail, with getters only. The view relies
 * on inTime to decide which fields to show.
 */
package com.valtavan.androidclient.pojo.apartment;

import java.io.Serializable;
import java.util.List;

/**
 * 公寓详情中的室友（同套房间）信息：已入住的显示性别和入住时间，可入住的显示图片和租金
 */
public class ApartmentRoommate implements Serializable {

    private String id;
    /**
     * 房间名称
     */
    private String name;
    /**
     * The area and rent default to 0.0 when absent. Both are doubles, so the caller must format
     * them as display text.
     */
    private double area;
    private double rent;
    /**
     * 入住时间，为空表示可入住
     */
    private String inTime;
    /**
     * The occupant's sex, as received text. It is meaningful alongside a non-empty inTime.
     */
    private String sex;
    /**
     * 房间图片
     */
    private String url;
    /**
     * 房间标签
     */
    private List<String> attach;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getArea() {
        return area;
    }

    public double getRent() {
        return rent;
    }

    public String getInTime() {
        return inTime;
    }

    public String getSex() {
        return sex;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getAttach() {
        return attach;
    }
}
