package com.valtavan.baselibrary.model.entrust;

import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：挂牌价对象<br/>
 * evaluateTotalPriceUpperLimit:建议委托价 最大 万元/套<br/>
 * evaluateTotalPriceLowerLimit：建议委托价 最小 万元/套<br/>
 * valtavanPrice：建议委托价  单价 元/㎡<br/>
 * rentCurrentPrice：建议委托价（月租） 元/月<br/>
 * <p>
 */
public class SuggestPriceofGardenBean implements Serializable {

    /**
     * evaluateTotalPriceUpperLimit : 262
     * evaluateTotalPriceLowerLimit : 249
     * valtavanPrice : 41708
     * gardenRoomList : [{"gardenId":"2a3ecbbd-cfad-4fd5-a9d0-a1bf2d970c5c","floor":8,"gardenName":"新罗区-弘腾兆天一城","buildArea":63,"title":"2楼/12层","priceStr":"148.00","buildAreaStr":"63平米","id":"d313608f-2c73-42c6-9257-0cb1758f87f3","unitePriceStr":"23492单价"}]
     * rentCurrentPrice : 1800
     * transactionRoomList : [{"gardenId":"2a3ecbbd-cfad-4fd5-a9d0-a1bf2d970c5c","floor":8,"gardenName":"新罗区-弘腾兆天一城","buildArea":63,"title":"2楼/12层","priceStr":"148.00","buildAreaStr":"63平米","id":"d313608f-2c73-42c6-9257-0cb1758f87f3","unitePriceStr":"23492单价"}]
     */

    private int evaluateTotalPriceUpperLimit;
    /**
     * These four prices have no setters and are only filled from response data. The totals are in
     * 万元 per unit, for example 249 to 262; valtavanPrice is in 元/㎡ and rentCurrentPrice is in 元/月.
     */
    private int evaluateTotalPriceLowerLimit;
    private int valtavanPrice;
    private int rentCurrentPrice;
    private String gardenName;
    /**
     * Has no setter and sits outside the documented fields, so it is only filled when present in
     * the response.
     */
    private int priceMonth;
    private ArrayList<SecondhandDetailBean> gardenRoomList;
    private ArrayList<DealHistoryDetailBean> transactionRoomList;


    public int getEvaluateTotalPriceLowerLimit() {
        return evaluateTotalPriceLowerLimit;
    }

    public int getEvaluateTotalPriceUpperLimit() {
        return evaluateTotalPriceUpperLimit;
    }

    public String getGardenName() {
        return gardenName;
    }

    public ArrayList<SecondhandDetailBean> getGardenRoomList() {
        return gardenRoomList;
    }

    public int getPriceMonth() {
        return priceMonth;
    }

    public int getValtavanPrice() {
        return valtavanPrice;
    }

    public int getRentCurrentPrice() {
        return rentCurrentPrice;
    }

    public ArrayList<DealHistoryDetailBean> getTransactionRoomList() {
        return transactionRoomList;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public void setGardenRoomList(ArrayList<SecondhandDetailBean> gardenRoomList) {
        this.gardenRoomList = gardenRoomList;
    }

    public void setTransactionRoomList(ArrayList<DealHistoryDetailBean> transactionRoomList) {
        this.transactionRoomList = transactionRoomList;
    }

}
