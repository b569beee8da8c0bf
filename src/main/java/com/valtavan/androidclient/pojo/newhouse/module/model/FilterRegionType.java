/*
 * Two constants that mark a filter entry as a city or a region.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

/**
 * Description :筛选的城市和区域
 */

public enum FilterRegionType {
    city, region

}
