/*
 * Serializable record of one station in a high-price listing, with names, ids, month, garden
 * count, a current month price and a monthly rate. Accessors only read or write fields.
 */
package com.valtavan.androidclient.pojo.metro;

import java.io.Serializable;

public class MetroHighPriceStation implements Serializable {
    private String areaName;
    /**
     * The price is text while the rate below is a double, so price arithmetic needs parsing first.
     */
    private String currentMonthPrice;
    /**
     * An int here, while MetroListBean keeps gardenCount as a String.
     */
    private int gardenCount;
    private String geographyName;
    private String id;
    private String internalId;
    private String month;
    /**
     * A double with no scaling done in this class; how it is displayed is left to callers.
     */
    private double monthRate;
    private String name;

    public String getAreaName(){

        return areaName;
    }

    public String getCurrentMonthPrice(){

        return currentMonthPrice;
    }

    public int getGardenCount(){

        return gardenCount;
    }

    public String getGeographyName(){

        return geographyName;
    }

    public String getId(){

        return id;
    }

    public String getInternalId(){

        return internalId;
    }

    public String getMonth(){

        return month;
    }

    public double getMonthRate(){

        return monthRate;
    }

    public String getName(){

        return name;
    }

    public void setAreaName(String areaName){
        this.areaName = areaName;
    }

    public void setCurrentMonthPrice(String currentMonthPrice){
        this.currentMonthPrice = currentMonthPrice;
    }

    public void setGardenCount(int gardenCount){
        this.gardenCount = gardenCount;
    }

    public void setGeographyName(String geographyName){
        this.geographyName = geographyName;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setInternalId(String internalId){
        this.internalId = internalId;
    }

    public void setMonth(String month){
        this.month = month;
    }

    public void setMonthRate(double monthRate){
        this.monthRate = monthRate;
    }

    public void setName(String name){
        this.name = name;
    }
}
