/*
 * Second-hand map garden entity; it adds room-count, completion-date and price strings to
 * GardenBase, and getName and setName use the inherited name field.
 */
package com.valtavan.qfangmobile.entity;

/**
 * 二手房地图页面实体
 */
public class SecondhandFangMapGarden extends GardenBase {
    public String rentRoomCount;
    public String saleRoomCount;
    public String completionDate;
    public String price;




    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
