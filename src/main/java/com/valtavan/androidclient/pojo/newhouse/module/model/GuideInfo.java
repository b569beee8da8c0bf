/*
 * Holds one info entry as a Serializable bean of ten fields: title, subtitle, lead text, source, a
 * type string, publish time, thumbnail text, an atlas number, extra info and an int id. Every
 * field has a matching getter and setter with no validation, and toString prints all ten in
 * declaration order.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import java.io.Serializable;

public class GuideInfo implements Serializable{

    /**
     * The atlas number is kept as text, so counting or comparing it numerically needs parsing
     * first.
     */
    private String atlasNumber;
    private String externalInfo;
    /**
     * The id is a primitive int, unlike the String ids of the other beans here, so an unset id
     * reads 0 and a text id must be parsed before setId.
     */
    private int id;
    private String infolead;
    private String infoSource;
    /**
     * Despite the name, this is a plain String, so any text is accepted and checks must use equals
     * rather than enum constants.
     */
    private String infoTypeEnum;
    /**
     * Publish time is stored as raw text, so sorting entries by it compares strings, not dates,
     * unless the caller parses it.
     */
    private String publishTime;
    private String subTitle;
    private String thumbnails;
    private String title;

    public String getAtlasNumber() {
        return atlasNumber;
    }

    public void setAtlasNumber(String atlasNumber) {
        this.atlasNumber = atlasNumber;
    }

    public String getExternalInfo() {
        return externalInfo;
    }

    public void setExternalInfo(String externalInfo) {
        this.externalInfo = externalInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfolead() {
        return infolead;
    }

    public void setInfolead(String infolead) {
        this.infolead = infolead;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getInfoTypeEnum() {
        return infoTypeEnum;
    }

    public void setInfoTypeEnum(String infoTypeEnum) {
        this.infoTypeEnum = infoTypeEnum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Quotes each String value and leaves id bare, so an empty instance prints id=0 with every
     * other field as 'null', and a title of "A" shows as title='A'.
     */
    @Override
    public String toString() {
        return "GuideInfo{" +
                "atlasNumber='" + atlasNumber + '\'' +
                ", externalInfo='" + externalInfo + '\'' +
                ", id=" + id +
                ", infolead='" + infolead + '\'' +
                ", infoSource='" + infoSource + '\'' +
                ", infoTypeEnum='" + infoTypeEnum + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", thumbnails='" + thumbnails + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
