/*
 * Defines the payload of a second-hand listing query result: the listing entries, recommended
 * rooms and cities, a result type, and an optional matched garden or school. SearchGarden adds
 * display helpers that turn region names and room counts into labels.
 */
package com.valtavan.androidclient.pojo.house;

import android.text.TextUtils;

import com.valtavan.androidclient.pojo.base.CommonResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.baselibrary.model.base.SearchSchool;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.garden.OldFangListGarden;

import java.util.List;

/**
 * 具体的返回结果
 */
public class QFSecondHandFangListResult
        extends QFJSONResult<QFSecondHandFangListResult.Result> {
    public static class SearchGarden extends QFLouPan {
        public OldFangListGarden gardenPrice;
        public String id;
        public String name;
        public String regionName;
        public String regionParentName;
        public String completionDate;
        public int rentRoomCount;
        public int saleRoomCount;
        public String indexPictureUrl;

        /**
         * Uses id as the unique key that getOnlyId returns.
         */
        @Override
        public String getOnlyId() {
            return id;
        }

        /**
         * Joins the parent region and region with a space: "A" and "B" give "A B". With only
         * regionName "B" the result is " B", with a leading space, and with both empty it is
         * "暂无数据".
         */
        public String getFormatRegion() {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(this.regionParentName)) {
                builder.append(this.regionParentName);
            }
            if (!TextUtils.isEmpty(this.regionName)) {
                builder.append(" " + this.regionName);
            }
            return TextUtils.isEmpty(builder.toString()) ? "暂无数据" : builder
                    .toString();
        }

        public String getFormatRentRoomCount() {
            // A rentRoomCount of 3 gives "租3套", and zero or a negative count gives an empty
            // string. getFormatSaleRoomCount works the same way with "售".
            return this.rentRoomCount > 0 ? "租" + this.rentRoomCount + "套" : "";
        }

        public String getFormatSaleRoomCount() {
            return this.saleRoomCount > 0 ? "售" + this.saleRoomCount + "套" : "";
        }


    }

    /**
     * Only list has a setter here. resultType, recommendMenu, recommendRooms and recommendCityList
     * can only be read through their getters.
     */
    public static class Result extends CommonResult {
        private ResultTypeEnum resultType;
        private String recommendMenu;// 推荐菜单
        private List<OldHouseListEntity> recommendRooms;
        private List<QFCity> recommendCityList;
        private List<OldHouseListEntity> list;
        public SearchGarden searchGarden;
        public SearchSchool searchSchool;

        public List<OldHouseListEntity> getList() {
            return list;
        }

        public void setList(List<OldHouseListEntity> list) {
            this.list = list;
        }

        public ResultTypeEnum getResultType() {
            return resultType;
        }

        public String getRecommendMenu() {
            return recommendMenu;
        }

        public List<OldHouseListEntity> getRecommendRooms() {
            return recommendRooms;
        }

        public List<QFCity> getRecommendCityList() {
            return recommendCityList;
        }
    }
}
