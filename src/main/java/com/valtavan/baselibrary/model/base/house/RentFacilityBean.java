/*
 * Pairs one rental facility enum value with a flag saying whether the house has it, plus an
 * optional text; instances are Serializable.
 */
package com.valtavan.baselibrary.model.base.house;

import com.valtavan.androidclient.pojo.secondHandHouse.RentHouseDetailFacilityEnum;

import java.io.Serializable;

public class RentFacilityBean implements Serializable
{
    private String content;
    private RentHouseDetailFacilityEnum title;
    private boolean hasFacility;

    /**
     * content is not set here, so it stays null until setContent is called.
     */
    public RentFacilityBean(RentHouseDetailFacilityEnum title, boolean hasFacility) {
        this.title = title;
        this.hasFacility = hasFacility;
    }

    public String getContent() {
        return content;
    }

    public RentHouseDetailFacilityEnum getTitle() {
        return title;
    }

    public boolean isHasFacility() {
        return hasFacility;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasFacility(boolean hasFacility) {
        this.hasFacility = hasFacility;
    }

    public void setTitle(RentHouseDetailFacilityEnum title) {
        this.title = title;
    }
}
