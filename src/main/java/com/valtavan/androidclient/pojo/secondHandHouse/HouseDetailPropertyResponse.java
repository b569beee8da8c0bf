package com.valtavan.androidclient.pojo.secondHandHouse;

import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Detail sections. The school lists are plain strings, while the other sections hold property
 * entries, and any section may be null.
 */
public class HouseDetailPropertyResponse implements Serializable {
    /**
     * Base information section.
     */
    private List<HouseDetailProperty> base;     //基本信息
    /**
     * Junior middle school district entries.
     */
    private List<String> middleSchools;     //初中校区信息
    private List<HouseDetailProperty> other;
    private List<HouseDetailProperty> park;
    /**
     * Primary school district entries.
     */
    private List<String> primarySchools;    //小学校区信息
    /**
     * Property management section.
     */
    private List<HouseDetailProperty> tenement;     //物业信息
    /**
     * Property rights section.
     */
    private List<HouseDetailProperty> trade;        //产权信息

    public List<HouseDetailProperty> getBase() {
        return base;
    }

    public List<String> getMiddleSchools() {
        return middleSchools;
    }

    public List<HouseDetailProperty> getOther() {
        return other;
    }

    public List<HouseDetailProperty> getPark() {
        return park;
    }

    public List<String> getPrimarySchools() {
        return primarySchools;
    }

    public List<HouseDetailProperty> getTenement() {
        return tenement;
    }

    public List<HouseDetailProperty> getTrade() {
        return trade;
    }

    public void setBase(List<HouseDetailProperty> base) {
        this.base = base;
    }

    public void setMiddleSchools(List<String> middleSchools) {
        this.middleSchools = middleSchools;
    }

    public void setOther(List<HouseDetailProperty> other) {
        this.other = other;
    }

    public void setPark(List<HouseDetailProperty> park) {
        this.park = park;
    }

    public void setPrimarySchools(List<String> primarySchools) {
        this.primarySchools = primarySchools;
    }

    public void setTenement(List<HouseDetailProperty> tenement) {
        this.tenement = tenement;
    }

    public void setTrade(List<HouseDetailProperty> trade) {
        this.trade = trade;
    }
}
