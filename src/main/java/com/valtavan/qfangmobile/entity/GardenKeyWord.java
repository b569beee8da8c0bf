/*
 * Carries one garden search hit shared across modules: id, keyword, coordinates, address and a
 * flag, plus display strings for its title and address lines. The two color setters ignore their
 * argument and store nothing.
 */
package com.valtavan.qfangmobile.entity;

/**
 * 各大模块公用的小区搜索实体类
 */
public class GardenKeyWord {

    /**
     * 小区id
     */
    public String id;

    /**
     * 查询关键字
     */
    public String keyword;
    /**
     * 标高经度
     */
    public String lng;
    /**
     * 标高纬度
     */
    public String lat;
    /**
     * 小区地址
     */
    public String address;

    /**
     * 用于存储新房，小区，地址之类的字符串标题的
     */
    String colorLoupanName;

    /**
     * 用于存储地址类型的地理字符串
     */
    String colorAddress;

    /**
     * 是否统计楼盘数
     */
    public boolean isEmpty;


    // 不做关键字着色，getColorAddress 直接返回 address
    public void setColorAddress(String keyWord) {
    }

    /**
     * Falls back to address while colorAddress is null, so a fresh instance returns address.
     */
    public String getColorAddress() {
        return colorAddress == null ? address : colorAddress;
    }

    // 不做关键字着色，getColorLoupanName 直接返回 keyword
    public void setColorLoupanName(String keyWord) {
    }

    /**
     * Same fallback, here to keyword.
     */
    public String getColorLoupanName() {
        return colorLoupanName == null ? keyword : colorLoupanName;
    }
}
