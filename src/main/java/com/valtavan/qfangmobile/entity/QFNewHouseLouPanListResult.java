/*
 * JSON response model for new-house project lists, which also supplies the base types the detail
 * response builds on. Result wraps the record list with an optional related-garden hit. Each
 * NewHouse carries project data plus a garden of type T, and passes id, coordinates and cover
 * picture through to that garden. NewHouseListGarden adds region and a paid flag for list rows,
 * while NewHouseDetailGarden adds fuller data for detail pages; both extend NewHouseGarden, which
 * maps the cover URL.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFLouPan;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.Region;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QFNewHouseLouPanListResult extends QFJSONResult<QFNewHouseLouPanListResult.Result> {

    /**
     * 外层包裹
     */
    public static class Result extends CommonResult {
        /**
         * 记录列表
         */
        public List<NewHouseList> list;
        /**
         * 如果搜索相关小区，那么后台直接返回
         */
        public QFSecondHandFangListResult.SearchGarden searchGarden;
        /**
         * 判断是否为独占的团购城市 0 false , 1 true
         */
        public String bCityJudgeGroupBuy;
    }


    /**
     * 中层包裹
     */
    public static class NewHouseList extends NewHouse<NewHouseListGarden> {

    }

    /**
     * 外层新房样式
     */
    public static class NewHouse<T extends NewHouseGarden> extends QFLouPan {

        /**
         * Fixed UID for NewHouse's own serialized form.
         */
        private static final long serialVersionUID = 2794462819900002474L;
        /**
         * 物业公司名称
         */
        public String propertyCompany;
        /**
         * 特色标签
         */
        public ArrayList<String> features;
        /**
         * 物业费最小值
         */
        public BigDecimal minPropertyCharge;
        /**
         * 物业费最大值
         */
        public BigDecimal maxPropertyCharge;
        /**
         * 是否有团购，0：没有，其他：有
         */
        public String isGroupBuy;

        /**
         * 团购折扣信息
         */
        public String groupdiscount;


        /**
         * 楼盘状态
         */
        public String saleStatus;

        /**
         * 小区
         */
        public T garden;

        /**
         * 开发商
         */
        public String developer;

        /**
         * 装修情况
         */
        public String decoration;

        /**
         * 物业类型
         */
        public String propertyType;
        /**
         * 团购
         */
        public List<GroupBuy> groupBuyList;


        /**
         * 拼接后的团购优惠信息
         */
        String groupBuyStr;

        /**
         * Builds and caches a comma-joined string of at most two non-empty favorable titles from
         * groupBuyList, and returns null when there is no list or no titled entry.
         */
        public String getMaxTwoOfFavorableTitle() {
            // A cached result wins, and a null list returns the still-null cache. A list with no
            // titled entries also leaves the cache null, so the loop runs again on each call.
            if (groupBuyStr != null || groupBuyList == null) return groupBuyStr;
            // Counts only titled entries, so empty titles are skipped and do not use up one of the
            // two slots.
            int i = 0;
            for (GroupBuy entity : groupBuyList) {
                if (!TextUtils.isEmpty(entity.getFavorableTitle())) {
                    if (groupBuyStr == null) {
                        groupBuyStr = entity.getFavorableTitle();
                    } else {
                        // Example: titles "A", "", "B", "C" give "A,B". The empty title is skipped
                        // and the loop stops after B.
                        groupBuyStr += "," + entity.getFavorableTitle();
                    }
                    // The pre-increment ends the loop as soon as the second title has been
                    // appended.
                    if (++i == 2) {
                        break;
                    }
                }
            }
            return groupBuyStr;
        }

        /**
         * 人气关注度
         */
        public int applicantsNumber;

        /**
         * 优惠信息
         */
        public String favorableTitle;



        /**
         * Passes the call to garden, and throws NullPointerException if garden is null, as do the
         * three getters below.
         */
        @Override
        public String getOnlyId() {
            return garden.getOnlyId();
        }

        @Override
        public String getQFLat() {
            return garden.getQFLat();
        }

        @Override
        public String getQFLng() {
            return garden.getQFLng();
        }

        /**
         * Resolves to the garden's indexPictureUrl through NewHouseGarden.getIndexPic.
         */
        @Override
        public String getIndexPic() {
            return garden.getIndexPic();
        }
    }

    /**
     * 内层小区样式
     */
    public static class NewHouseListGarden extends NewHouseGarden {

        /**
         * 区域
         */
        public Region region;
        /**
         * 是否付费
         * 0：不付费
         * 1：付费
         */
        public String posterSort;

    }

    /**
     * 户型model
     */
    public static class QFPicture implements Serializable {
        /**
         * 户型名称
         */
        public String name;

        /**
         * 户型描述
         */
        public String description;

        /**
         * 户型图片地址
         */
        public String url;
        /**
         * 户型属性
         */
        public String apartmentLayout;

        /**
         * 户型面积
         */
        public double area;
    }

    /**
     * 详情小区
     * 包含经度标高，纬度标高
     */
    public static class NewHouseDetailGarden extends NewHouseGarden {
        /**
         * Fixed UID for the detail garden's serialized form.
         */
        private static final long serialVersionUID = -4541635738613914615L;
        /**
         * 区域
         */
        public Region region;

        /**
         * 绿化率
         */
        public BigDecimal greenRatio;
        /**
         * 容积率
         */
        public BigDecimal plotRatio;
        /**
         * 停车位
         */
        public String parkingSpaces;
        /**
         * 小区占地面积
         */
        public String gardenArea;

        /**
         * 户型图url, 大图
         */
        public List<QFPicture> layoutPictures;
        /**
         * 入住时间
         */
        public String liveDate;
        /**
         * 预约电话
         */
        public String tel;

        /**
         * 转让/租
         */
        public String turn;


        /**
         * 户型说明
         */
        public String area;
        /**
         * 物业情况
         */
        public String propertyCharge;

        /**
         * 出售
         */
        public String saleRoomCount;

        /**
         * 租房数
         */
        public String rentRoomCount;

        /**
         * 楼盘类型
         */
        public String propertyType;

        /**
         * 价格介绍
         */
        public String priceUpDown;

        /**
         * 小区效果图集
         */
        public List<QFPicture> gardenPictures;

        /**
         * 小学
         */
        public List<XueQuListEnity> primarySchools;
        /**
         * 中学
         */
        public List<XueQuListEnity> middleSchools;


    }

    /**
     * 内外两层公用的model
     */
    public static class NewHouseGarden extends GardenBase {

        /**
         * 地址
         */
        public String address;

        /**
         * 别名
         */
        public String alias;

        /**
         * 单价
         */
        public String price;

        /**
         * 封面图地址
         */
        public String indexPictureUrl;

        /**
         * Exposes indexPictureUrl as the cover picture for every garden subtype in this file.
         */
        @Override
        public String getIndexPic() {
            return indexPictureUrl;
        }

    }

}
