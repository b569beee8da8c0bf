/*
 * Models the server reply that lists filter options for office listings. The base result type
 * wraps a ResultBean, whose lists hold the choices for area, sort order, labels, sale price and
 * rent price.
 */
package com.valtavan.androidclient.activities.officeBuilding.module.response;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

public class OfficeBuildingFilterResponse extends QFJSONResult<OfficeBuildingFilterResponse.ResultBean> implements Serializable {


    /**
     * Each list is one filter group and stays null if the reply lacks it, so code that builds
     * filter menus must check before iterating.
     */
    public static class ResultBean {

        private List<FilterBean> area;
        /**
         * A single orderBy list serves here for sorting, whether listings are for sale or for
         * rent.
         */
        private List<FilterBean> orderBy;
        private List<FilterBean> label;
        private List<FilterBean> salePrice;
        private List<FilterBean> rentPrice;

        public List<FilterBean> getArea() {
            return area;
        }

        public void setArea(List<FilterBean> area) {
            this.area = area;
        }

        public List<FilterBean> getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(List<FilterBean> orderBy) {
            this.orderBy = orderBy;
        }

        public List<FilterBean> getLabel() {
            return label;
        }

        public void setLabel(List<FilterBean> label) {
            this.label = label;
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
