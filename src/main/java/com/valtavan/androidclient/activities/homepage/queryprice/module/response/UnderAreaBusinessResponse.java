/*
 * Carries a message, a count and a list of UnderAreaBusinessPrice records through plain getters
 * and setters. The count starts at 0 and the list at null, and the two are set independently, so
 * the count need not match the list size.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.response;

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;

import java.io.Serializable;
import java.util.ArrayList;

public class UnderAreaBusinessResponse implements Serializable {
    private String message;
    private int businessPriceCount = 0;
    /**
     * Null until setBusinessPriceList is called, so check it before iterating.
     */
    private ArrayList<UnderAreaBusinessPrice> businessPriceList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBusinessPriceCount() {
        return businessPriceCount;
    }

    public void setBusinessPriceCount(int businessPriceCount) {
        this.businessPriceCount = businessPriceCount;
    }

    public ArrayList<UnderAreaBusinessPrice> getBusinessPriceList() {
        return businessPriceList;
    }

    public void setBusinessPriceList(ArrayList<UnderAreaBusinessPrice> businessPriceList) {
        this.businessPriceList = businessPriceList;
    }
}
