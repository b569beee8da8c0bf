/*
 * JSON result of the network new-house collection list. Its payload QFCollectResult holds
 * QFcollectionNews items; each one extends the shared collection item with sale status, house-type
 * description, group-buy flag and garden address.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

public class QFNetCollectionNewsBean extends QFJSONResult<QFNetCollectionNewsBean.QFCollectResult> {

    /**
     * Inner payload class whose list holds the new-house items.
     */
    public class QFCollectResult extends CommonResult {

        private List<QFcollectionNews> list;

        public List<QFcollectionNews> getList() {
            return list;
        }

        public void setList(List<QFcollectionNews> list) {
            this.list = list;
        }

    }

    // 新房
    public class QFcollectionNews extends QFNetCollectionSecBean.QFBasecollection implements Serializable {

        private static final long serialVersionUID = -3083697824493843391L;

        private String newhouseSaleStatus;

        public String getGardenAddress() {
            return gardenAddress;
        }

        private String newhouseHouseTypeDesc;

        /**
         * Exposed only through getIsGroupBuy and setIsGroupBuy, not under its own name.
         */
        private String GROUPBUY;
        private String gardenAddress;

        public String getIsGroupBuy() {
            return GROUPBUY;
        }

        public void setIsGroupBuy(String isGroupBuy) {
            this.GROUPBUY = isGroupBuy;
        }

        public String getNewhouseSaleStatus() {
            return newhouseSaleStatus;
        }

        public String getNewhouseHouseTypeDesc() {
            return newhouseHouseTypeDesc;
        }

        /**
         * Writes the field that getNewhouseHouseTypeDesc reads.
         */
        public void setHouseType(String houseType) {
            this.newhouseHouseTypeDesc = houseType;
        }

    }

}
