/*
 * Collects a city's price data in one Serializable object: a message, one CityPrice, lists of
 * price trend points, monthly trade records and per-area prices, and a transaction report. The
 * fields are only stored and returned; toString is the one method with any behaviour.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.response;

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.CityPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.TradeData;
import com.valtavan.androidclient.pojo.TranReport;
import com.valtavan.baselibrary.model.PriceTrends;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryCityPriceResponse implements Serializable{
    private String message;
    private CityPrice cityPrice;
    /**
     * The price points use PriceTrends, not the PriceData type that the area or circle response
     * uses.
     */
    private ArrayList<PriceTrends> priceDatas;
    /**
     * Holds TradeData, whose compareTo orders by month, so Collections.sort puts the oldest month
     * first. The list stays null until it is set.
     */
    private ArrayList<TradeData> tradeDatas;
    private ArrayList<AreaPrice> areaPrice;
    private TranReport tranReports;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CityPrice getCityPrice() {
        return cityPrice;
    }

    public void setCityPrice(CityPrice cityPrice) {
        this.cityPrice = cityPrice;
    }

    public ArrayList<PriceTrends> getPriceDatas() {
        return priceDatas;
    }

    public void setPriceDatas(ArrayList<PriceTrends> priceDatas) {
        this.priceDatas = priceDatas;
    }

    public ArrayList<TradeData> getTradeDatas() {
        return tradeDatas;
    }

    public void setTradeDatas(ArrayList<TradeData> tradeDatas) {
        this.tradeDatas = tradeDatas;
    }

    public ArrayList<AreaPrice> getAreaPrice() {
        return areaPrice;
    }

    public void setAreaPrice(ArrayList<AreaPrice> areaPrice) {
        this.areaPrice = areaPrice;
    }

    public TranReport getTranReports() {
        return tranReports;
    }

    public void setTranReports(TranReport tranReports) {
        this.tranReports = tranReports;
    }

    @Override
    public String toString() {
        // Nests each field's own text. CityPrice has no toString of its own, so it prints as its
        // class name and hash. The lists print each element's toString, and AreaPrice elements
        // show only their first set of fields.
        return "QueryCityPriceResponse{" +
                "message='" + message + '\'' +
                ", cityPrice=" + cityPrice +
                ", priceDatas=" + priceDatas +
                ", tradeDatas=" + tradeDatas +
                ", areaPrice=" + areaPrice +
                ", tranReports=" + tranReports +
                '}';
    }
}
