/*
 * Holds the whole garden price-detail reply: the estate, its current price, the transaction
 * report, the trend series and the transaction list, each with a getter and no setter. Garden and
 * Area are nested, so the estate's district comes from garden.getArea(). Any part missing from the
 * data stays null, so callers check each getter before use.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.module.response;

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreaData;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.GardenPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.PriceData;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.TransactionData;
import com.valtavan.androidclient.pojo.TranReport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 小区查房价详情：小区（名称、所在区域、坐标）、本月成交价、历史成交，以及小区/区域均价走势和每月成交量
 */
public class QueryGardenPriceDetailsResponse implements Serializable {
    private Garden garden;
    private GardenPrice gardenPrice;
    private TranReport tranReports;
    /**
     * The two trend series are ArrayLists while transactionDatas is a List; any of them may be
     * null rather than empty.
     */
    private ArrayList<PriceData> priceDatas;
    private ArrayList<AreaData> areaDatas;
    private List<TransactionData> transactionDatas;

    public Garden getGarden() {
        return garden;
    }

    public GardenPrice getGardenPrice() {
        return gardenPrice;
    }

    public TranReport getTranReports() {
        return tranReports;
    }

    public ArrayList<PriceData> getPriceDatas() {
        return priceDatas;
    }

    public ArrayList<AreaData> getAreaDatas() {
        return areaDatas;
    }

    public List<TransactionData> getTransactionDatas() {
        return transactionDatas;
    }

    /**
     * 小区：名称、所在区域和经纬度
     */
    public static class Garden implements Serializable {
        private String id;
        private String name;
        /**
         * Coordinates are strings, as in NearGarden, so callers parse them.
         */
        private String latitude;
        private String longitude;
        /**
         * The district the estate sits in; null when absent.
         */
        private Area area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public Area getArea() {
            return area;
        }
    }

    /**
     * 小区所在的区域
     */
    public static class Area implements Serializable {
        /**
         * Id and name only; both null when unset.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
