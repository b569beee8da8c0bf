/*
 * Holds one page of estate deal prices under an area or business circle as a GardenPrice list, and
 * is Serializable.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.response;

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 区域或商圈下小区成交价的一页。
 */
public class UnderAreaOrCircleResponse implements Serializable {
    private ArrayList<GardenPrice> gardenPriceList;

    public ArrayList<GardenPrice> getGardenPriceList() {
        // Hands back the list itself, which stays null if the data never filled it.
        return gardenPriceList;
    }
}
