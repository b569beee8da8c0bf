package com.valtavan.androidclient.pojo.metro;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for the filter choices of a metro screen: lists of FilterBean for line,
 * order and transfer, plus a list of MetroSubregions for regions.
 */
public class MetroFilterBean implements Serializable {

        /**
         * These fields have no access modifier, so other classes in this package can read and
         * change them directly without going through the accessors.
         */
        List<FilterBean> line;
        List<FilterBean> order;
        List<FilterBean> transfer;
        List<MetroSubregions> regions;

        public List<FilterBean> getLine() {
            return line;
        }

        public void setLine(List<FilterBean> line) {
            this.line = line;
        }

        public List<FilterBean> getOrder() {
            return order;
        }

        public void setOrder(List<FilterBean> order) {
            this.order = order;
        }

        public List<FilterBean> getTransfer() {
            return transfer;
        }

        public void setTransfer(List<FilterBean> transfer) {
            this.transfer = transfer;
        }

        public List<MetroSubregions> getRegions() {
            return regions;
        }

        public void setRegions(List<MetroSubregions> regions) {
            this.regions = regions;
        }


}
