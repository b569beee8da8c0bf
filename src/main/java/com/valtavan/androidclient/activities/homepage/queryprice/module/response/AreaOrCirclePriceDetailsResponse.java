/*
 * Groups into one Serializable object a single area price record and a single business price
 * record, lists of business prices and garden prices with separate counts, price and trade series,
 * and a transaction report. It only stores and returns references; nothing here fetches data,
 * sorts it or checks that the fields agree with each other.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.response;

import com.valtavan.androidclient.activities.homepage.queryprice.module.model.TradeData;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.BusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.PriceData;
import com.valtavan.androidclient.pojo.TranReport;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaOrCirclePriceDetailsResponse implements Serializable {
    private AreaPrice areaPrice;
    /**
     * The two counts start at 0 and are set independently of the lists. Nothing ties
     * businessPriceCount to businessPriceList.size() or gardenPriceCount to
     * gardenPriceList.size(), so a count of 40 can sit beside a list holding 20 items.
     */
    private int businessPriceCount = 0;
    private int gardenPriceCount = 0;
    private BusinessPrice businessPrice;
    /**
     * None of the lists is initialised here, so each getter returns null until its setter is
     * called, and callers need a null check before iterating.
     */
    private ArrayList<UnderAreaBusinessPrice> businessPriceList;
    private ArrayList<GardenPrice> gardenPriceList;
    private ArrayList<PriceData> priceDatas;
    /**
     * TradeData implements Comparable by month, so Collections.sort on this list orders it by
     * month, oldest first.
     */
    private ArrayList<TradeData> tradeDatas;
    private TranReport tranReports;

    public AreaPrice getAreaPrice() {
        return areaPrice;
    }

    public void setAreaPrice(AreaPrice areaPrice) {
        this.areaPrice = areaPrice;
    }

    public int getBusinessPriceCount() {
        return businessPriceCount;
    }

    public void setBusinessPriceCount(int businessPriceCount) {
        this.businessPriceCount = businessPriceCount;
    }

    public int getGardenPriceCount() {
        return gardenPriceCount;
    }

    public void setGardenPriceCount(int gardenPriceCount) {
        this.gardenPriceCount = gardenPriceCount;
    }

    public BusinessPrice getBusinessPrice() {
        return businessPrice;
    }

    public void setBusinessPrice(BusinessPrice businessPrice) {
        this.businessPrice = businessPrice;
    }

    public ArrayList<UnderAreaBusinessPrice> getBusinessPriceList() {
        return businessPriceList;
    }

    public void setBusinessPriceList(ArrayList<UnderAreaBusinessPrice> businessPriceList) {
        this.businessPriceList = businessPriceList;
    }

    public ArrayList<GardenPrice> getGardenPriceList() {
        return gardenPriceList;
    }

    public void setGardenPriceList(ArrayList<GardenPrice> gardenPriceList) {
        this.gardenPriceList = gardenPriceList;
    }

    public ArrayList<PriceData> getPriceDatas() {
        return priceDatas;
    }

    public void setPriceDatas(ArrayList<PriceData> priceDatas) {
        this.priceDatas = priceDatas;
    }

    public ArrayList<TradeData> getTradeDatas() {
        return tradeDatas;
    }

    public void setTradeDatas(ArrayList<TradeData> tradeDatas) {
        this.tradeDatas = tradeDatas;
    }

    public TranReport getTranReports() {
        return tranReports;
    }

    public void setTranReports(TranReport tranReports) {
        this.tranReports = tranReports;
    }
}
