/*
 * Stores one saved filter choice as an OrmLite row keyed by its text. Each row also holds the data
 * source, the time of saving and the raw filter values: position, region, keyword, area, price,
 * business type and labels.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

/**
 * A saved filter choice of a list (the subclasses keep the fields of each list kind): its
 * readable text, which is also its key, the city it was made in and when.
 */
public class ChoiceHistory implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key: two choices with the same text share one key, so they address the same row.
     */
    @DatabaseField(id = true)
    private String content;
    @DatabaseField
    private String dataSource;
    /**
     * Set to the moment the object is built. OrmLite overwrites it with the stored value when a
     * row is read.
     */
    @DatabaseField
    private Date date = new Date();

    /** 选择时的位置（附近找房），经纬度文本 */
    @DatabaseField
    public String lat;
    /**
     * Longitude as text, paired with lat, so it has to be parsed before any arithmetic.
     */
    @DatabaseField
    public String lon;
    @DatabaseField
    public String region;
    @DatabaseField
    public String keyword;
    /** 区域、片区的ID和名称 */
    @DatabaseField
    public String area;
    @DatabaseField
    public String areaName;
    @DatabaseField
    public String areaChild;
    @DatabaseField
    public String areaChildName;
    /** 自定义价格区间 */
    @DatabaseField
    public String priceFrom;
    @DatabaseField
    public String priceTo;
    /** 选中的价格项（值和名称） */
    @DatabaseField
    public String price;
    @DatabaseField
    public String priceName;
    /**
     * The business type the choice was made for.
     */
    @DatabaseField
    public String bizType;
    /** 标签的值（逗号分隔）和名称（空格分隔） */
    @DatabaseField
    public String roomLabel;
    @DatabaseField
    public String roomLabelName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
