/*
 * Models the server reply that lists filter options for office buildings. The base result type
 * wraps a ResultBean with lists for area, rent sort order, sale sort order, sale price and rent
 * price.
 */
package com.valtavan.androidclient.activities.officeBuilding.module.response;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

public class OfficeLoupanFilterResponse extends QFJSONResult<OfficeLoupanFilterResponse.ResultBean> implements Serializable {


    /**
     * Unlike the office listing filter reply, sort options here are split into rentOrder and
     * saleOrder, and there is no label list. Any list missing from the reply stays null, so
     * readers must check before iterating.
     */
    public static class ResultBean  {

        private List<FilterBean> area;
        private List<FilterBean> rentOrder;
        private List<FilterBean> saleOrder;
        private List<FilterBean> salePrice;
        private List<FilterBean> rentPrice;

        public List<FilterBean> getArea() {
            return area;
        }

        public void setArea(List<FilterBean> area) {
            this.area = area;
        }

        public List<FilterBean> getRentOrder() {
            return rentOrder;
        }

        public void setRentOrder(List<FilterBean> rentOrder) {
            this.rentOrder = rentOrder;
        }

        public List<FilterBean> getSaleOrder() {
            return saleOrder;
        }

        public void setSaleOrder(List<FilterBean> saleOrder) {
            this.saleOrder = saleOrder;
        }

        public List<FilterBean> getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(List<FilterBean> salePrice) {
            this.salePrice = salePrice;
        }

        public List<FilterBean> getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(List<FilterBean> rentPrice) {
            this.rentPrice = rentPrice;
        }
    }
}
