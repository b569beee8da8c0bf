/*
 * Typed JSON result for one school's detail page: XueQuDetail adds to CommonResult the school
 * itself, its new-house projects and its gardens. SchoolDetail is serializable and, besides its
 * raw string fields, builds a combined area label. SchoolGarden is a row holding a garden's id,
 * name, price and sale count.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.base.PicturesBean;

import java.io.Serializable;
import java.util.List;

public class QFXueQuLouPanDetailResult extends QFJSONResult<QFXueQuLouPanDetailResult.XueQuDetail> {

    /**
     * The school detail payload, with the new-house projects and the gardens listed for it.
     */
    public static class XueQuDetail extends CommonResult {

        public SchoolDetail school;
        public List<QFNewHouseLouPanListResult.NewHouseList> newhouseList;
        public List<SchoolGarden> gardenList;

    }

    public static class SchoolDetail implements Serializable {
        public String address;
        public String admissionsGuide;
        public String areaName;
        public String gardenCount;
        public String id;
        public String introduction;
        public String latitude;
        public String longitude;
        public String lowestPrice;
        public String name;
        public String newhouseCount;
        public String parentAreaName;
        public List<PicturesBean> pictures;
        public String property;
        public String saleCount;
        public String type;

        /**
         * Appends the parent area, then the area, with no separator, skipping a null or empty
         * part: parent A and area B give AB, and both missing give an empty string.
         */
        public String getAreaStr() {
            StringBuilder result = new StringBuilder();

            if (!TextUtils.isEmpty(parentAreaName)) {
                result.append(parentAreaName);
            }
            if (!TextUtils.isEmpty(areaName)) {
                result.append(areaName);
            }
            return result.toString();
        }
    }

    /**
     * 学区里的一个小区（学区搜索结果、片区列表的一行）
     */
    public static class SchoolGarden implements Serializable {
        public String id;
        public String name;
        public String price;
        public String saleRoomCount;
    }


}
