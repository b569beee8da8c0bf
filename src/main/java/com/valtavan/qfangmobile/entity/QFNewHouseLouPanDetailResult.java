/*
 * JSON response wrapper whose payload is one new-house project's detail. NewHouseDetail reuses the
 * list-level NewHouse fields and location getters, typed with the richer NewHouseDetailGarden,
 * then adds detail-only data: price, dates, descriptive texts, news, a link to its neighbours and
 * nearby projects. Nearby projects are themselves NewHouseDetail objects, so the type nests within
 * itself.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFLouPan;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import com.valtavan.baselibrary.model.newhouse.DynamicInfoBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class QFNewHouseLouPanDetailResult extends QFJSONResult<QFNewHouseLouPanDetailResult.NewHouseDetail> {

    /**
     * Fixed UID for the wrapper's serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 楼盘详情实体类
     *
     */
    public static class NewHouseDetail
            extends QFNewHouseLouPanListResult.NewHouse<QFNewHouseLouPanListResult.NewHouseDetailGarden>
            implements Serializable {
        /**
         * The detail object keeps its own UID, separate from the wrapper's.
         */
        private static final long serialVersionUID = 6895463428963620264L;
        /**
         * 楼盘id
         */
        public String id;
        /**
         * 最新动态数量
         */
        public int newsCount;

        /**
         * 价格
         */
        public BigDecimal price;

        /**
         * 开盘时间
         */
        public String openDate;

        /**
         * 交房时间
         */
        public String finishTime;

        /**
         * 周边信息
         */
        public String around;

        /**
         * 楼盘亮点
         */
        public String lightspot;

        /**
         * 交通
         */
        public String traffic;

        /**
         * 户型特点
         */
        public String houseType;

        /**
         * 封面图
         */
        public String homePictureUrl;

        /**
         * 每平均米房价
         */
        public String avgPrice;

        /**
         * 是否有团购，有：团购id 没有：null
         */
        public String groupBuyId;

        /**
         * 相邻楼盘的信息
         */
        public PrevAndNextNewHouse prevAndNext;

        /**
         * 楼盘动态
         */
        public List<DynamicInfoBean> news;

        /**
         * 附近其他楼盘
         * */
        private List<NewHouseDetail> nearNewhouses;

        /**
         * Returns the stored list as is; it stays null until set.
         */
        public List<NewHouseDetail> getNearNewhouses() {
            return nearNewhouses;
        }

        public void setNearNewhouses(List<NewHouseDetail> nearNewhouses) {
            this.nearNewhouses = nearNewhouses;
        }

        /**
         * Prints only the fields declared in this class, not those inherited from NewHouse. The
         * nested prevAndNext and each nearby project use their own toString, so nearby projects
         * that carry further nearby lists make the output grow.
         */
        @Override
        public String toString() {
            return "NewHouseDetail{" +
                    "around='" + around + '\'' +
                    ", lightspot='" + lightspot + '\'' +
                    ", traffic='" + traffic + '\'' +
                    ", houseType='" + houseType + '\'' +
                    ", prevAndNext=" + prevAndNext +
                    ", news=" + news +
                    ", id='" + id + '\'' +
                    ", newsCount=" + newsCount +
                    ", openDate='" + openDate + '\'' +
                    ", finishTime='" + finishTime + '\'' +
                    ", homePictureUrl='" + homePictureUrl + '\'' +
                    ", price=" + price +
                    ", groupBuyId='" + groupBuyId + '\'' +
                    ", avgPrice='" + avgPrice + '\'' +
                    ", nearNewhouses=" + nearNewhouses +
                    '}';
        }
    }

}
