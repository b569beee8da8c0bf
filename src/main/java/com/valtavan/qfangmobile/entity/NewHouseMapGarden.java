/*
 * Adds a price string to GardenBase for the new-house map page.
 */
package com.valtavan.qfangmobile.entity;

/**
 * 新房地图页面实体
 */
public class NewHouseMapGarden extends GardenBase {
    public String price;

}
