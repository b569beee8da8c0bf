/*
 * Serializable record of one metro list entry with names, id, month price, garden and sale counts,
 * a monthly rate and a list of MetroLineLeableBean for the lines at that entry. Accessors read or
 * write fields directly with no checks.
 */
package com.valtavan.androidclient.pojo.metro;

import com.valtavan.baselibrary.model.metro.MetroLineLeableBean;

import java.io.Serializable;
import java.util.List;

public class MetroListBean implements Serializable {
    private String areaName;
    private String currentMonthPrice;
    /**
     * Both counts are Strings, unlike the int gardenCount in MetroHighPriceStation, so numeric use
     * needs parsing and handling of null or bad text.
     */
    private String gardenCount;
    private String geographyName;
    private String internalId;
    /**
     * The setter keeps the caller's list reference, so changes to that list show here; it stays
     * null until set.
     */
    private List<MetroLineLeableBean> metroLineList;
    /**
     * The only numeric field, a double; 0.0 is also what an unset value reads as.
     */
    private double monthRate;
    private String name;
    private String saleCount;

    public String getAreaName(){

        return areaName;
    }

    public String getCurrentMonthPrice(){

        return currentMonthPrice;
    }

    public String getGardenCount(){

        return gardenCount;
    }

    public String getGeographyName(){

        return geographyName;
    }

    public String getInternalId(){

        return internalId;
    }

    public List<MetroLineLeableBean> getMetroLineList(){

        return metroLineList;
    }

    public double getMonthRate(){

        return monthRate;
    }

    public String getName(){

        return name;
    }

    public String getSaleCount(){

        return saleCount;
    }

    public void setAreaName(String areaName){
        this.areaName = areaName;
    }

    public void setCurrentMonthPrice(String currentMonthPrice){
        this.currentMonthPrice = currentMonthPrice;
    }

    public void setGardenCount(String gardenCount){
        this.gardenCount = gardenCount;
    }

    public void setGeographyName(String geographyName){
        this.geographyName = geographyName;
    }

    public void setInternalId(String internalId){
        this.internalId = internalId;
    }

    public void setMetroLineList(List<MetroLineLeableBean> metroLineList){
        this.metroLineList = metroLineList;
    }

    public void setMonthRate(double monthRate){
        this.monthRate = monthRate;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setSaleCount(String saleCount){
        this.saleCount = saleCount;
    }
}
