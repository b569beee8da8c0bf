/*
 * JSON result of the network collection list for second-hand and rental rooms; QFCollectResult
 * carries a list of QFBasecollection items. Several room fields are exposed under other getter
 * names: roomId as getEntityId, roomName as getTitle, roomPrice as getPrice. Each item also builds
 * a layout string from its room counts, splits labelDesc into padded labels on first use, and
 * reports deletion from roomStatus. QFNetCollectionNewsBean extends the same item type for new
 * houses.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QFNetCollectionSecBean extends QFJSONResult<QFNetCollectionSecBean.QFCollectResult> {


    /**
     * Inner payload class whose list holds the collection items.
     */
    public class QFCollectResult extends CommonResult {
        private List<QFBasecollection> list;

        public List<QFBasecollection> getList() {
            return list;
        }

        public void setList(List<QFBasecollection> list) {
            this.list = list;
        }
    }

    // 二手房出租
    public static class QFBasecollection implements Serializable {


        public String roomSourceEnum;

        /**
         * 面积
         */
        private String roomAcreage;
        /**
         * 户型
         */
        private int bedRoom;
        private int livingRoom;
        /**
         * 楼盘名字
         */
        private String gardenName;
        /**
         * 地区名
         */
        private String regionName;
        /**
         * 标签
         */
        private String labelDesc;
        /**
         * 标题
         */
        private String roomName;
        /**
         * 图片
         */
        private String indexPicture;
        /**
         * 状态
         */
        private String roomStatus;
        /**
         * 跳转链接
         */
        private String wapUrl;
        /**
         * 出售
         */
        private String bizType;
        /**
         * id
         */
        private String roomId;
        /**
         * 价格
         */
        private String roomPrice;
        private String roomArea;

        public String getRoomArea() {
            return roomArea;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }


        private String roomParentArea;

        public String getRoomParentArea() {
            return roomParentArea;
        }

        public void setRoomParentArea(String roomParentArea) {
            this.roomParentArea = roomParentArea;
        }


        /**
         * Calls initLabel first so the list is filled lazily; it returns the stored list itself,
         * so callers' edits change it.
         */
        public List<String> getLabels() {
            initLabel();
            return mLabels;
        }

        /**
         * 初始化【labelDesc】，用“|”分割开
         */
        public void initLabel() {
            if (!isInitLabeled) {
                // The flag is set before parsing, so the split runs once per item; an empty
                // labelDesc still sets it.
                isInitLabeled = true;
                if (!TextUtils.isEmpty(getLabelDesc())) {
                    // The character class makes '|' literal, since a bare "|" would be an empty
                    // alternation. For example, "A|B" yields " A " and " B ", and "A||B" also
                    // yields a middle entry of two spaces.
                    String[] temps = labelDesc.split("[|]");
                    for (String label : temps) {
                        mLabels.add(" " + label + " ");
                    }
                }
            }
        }

        /**
         * Filled only by initLabel and starts empty.
         */
        private List<String> mLabels = new ArrayList<>();
        boolean isInitLabeled = false;

        public String getRoomCity() {
            return roomCity;
        }

        private String roomCity;

        public String getWapUrl() {
            return wapUrl;
        }

        public String getRoomAcreage() {
            return roomAcreage;
        }

        public String getBizTypeStr() {
            return bizType;
        }

        public String getEntityId() {
            return roomId;
        }

        public String getGardenName() {
            return gardenName;
        }

        public void setGardenName(String gardenName) {
            this.gardenName = gardenName;
        }

        /**
         * 获取房型
         */
        public String getHouseStyle() {
            // Bedroom count plus "房", then living-room count plus "厅": bedRoom 3 and livingRoom 2
            // give "3房2厅". A zero count is left out, and both zero give "".
            StringBuilder sb = new StringBuilder();
            if (bedRoom > 0) {
                sb.append(bedRoom).append("房");
            }
            if (livingRoom > 0) {
                sb.append(livingRoom).append("厅");
            }
            return sb.toString();
        }

        public String getLabelDesc() {
            return labelDesc;
        }


        public String getPrice() {
            return roomPrice;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getIndexPicture() {
            return indexPicture;
        }

        public String getTitle() {
            return roomName;
        }

        public void setTitle(String title) {
            this.roomName = title;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * True for any status other than exactly "ENABLED", including null and "enabled".
         */
        public boolean isDelete() {
            return !"ENABLED".equals(roomStatus);
        }

        /**
         * Separate from roomCity; getCity and setCity use this field, while getRoomCity reads
         * roomCity.
         */
        private String city;

    }
}
