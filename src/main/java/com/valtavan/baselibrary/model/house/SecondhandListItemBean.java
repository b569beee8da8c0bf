/*
 * Model for one row of the second-hand house list. It extends QFLouPan with price, unit price,
 * layout, area, picture, garden, detail-property and ad fields. A row may be ad-only, flagged by
 * onlyAd, with its ad described by the inner AdFlow. Most fields have only getters. moreDetails
 * and vrCoverUrl are the only fields settable here. getLayoutAndArea builds the display string
 * from the bedroom, living-room and area text, and it rewrites area in the process.
 */
package com.valtavan.baselibrary.model.house;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.FormatUtil;

import java.util.List;

/**
 * 二手房列表界面中的bean
 */
public class SecondhandListItemBean extends QFLouPan {
    private AdFlow adFlow; // 广告位信息

    private String area; // 面积

    private String bedRoom; // 卧室数量

    private GardenOfListItemBean garden; // 小区信息

    /**
     * Public as well as returned by getId, so it can be read or changed directly without the
     * accessor.
     */
    public String id; // 房源id

    private String indexPictureUrl; // 主页展示的图片url

    private String labelDesc; // 标签

    private String livingRoom; // 客厅数量

    private List<HouseDetailProperty> moreDetails; // 详情数据

    private boolean newListing; // 是否是新上市房源

    private boolean onlyAd; // 是否仅仅是广告数据

    private String price; // 房源价格

    private String title;// 房源标题

    private String unitPrice; // 房源单价

    private String vrCoverUrl;

    public AdFlow getAdFlow() {
        return adFlow;
    }

    public String getArea() {
        return area;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public GardenOfListItemBean getGarden() {
        return garden;
    }

    public String getId() {
        return id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public String getLayoutAndArea() {
        // TextUtils.isEmpty treats both null and "" as empty. When all three parts are empty, the
        // placeholder 待定 is returned instead of an empty string.
        if (TextUtils.isEmpty(bedRoom) && TextUtils.isEmpty(livingRoom) && TextUtils.isEmpty(area)) {
            return "待定";
        }
        // Each part is appended only when present, so a missing part leaves no unit behind. For
        // example, bedRoom "3" and livingRoom "2" with an empty area give 3房2厅, and bedRoom "3"
        // alone gives 3房.
        StringBuilder layoutAreaBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(bedRoom)) {
            layoutAreaBuilder.append(bedRoom);
            layoutAreaBuilder.append("房");
        }
        if (!TextUtils.isEmpty(livingRoom)) {
            layoutAreaBuilder.append(livingRoom);
            layoutAreaBuilder.append("厅");
        }
        // Overwrites the area field with FormatUtil's output. Each call therefore reformats the
        // already-stored value, and getArea afterwards returns the formatted text, not the
        // original.
        area = FormatUtil.formatStringWithAffixes(area, null, null, null, null, null);
        // Checked after formatting, so an area that the formatter turns empty adds neither the
        // slash nor the ㎡ unit.
        if (!TextUtils.isEmpty(area)) {
            layoutAreaBuilder.append("/").append(area);
            layoutAreaBuilder.append("㎡");
        }
        return layoutAreaBuilder.toString();
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getVrCoverUrl() {
        return vrCoverUrl;
    }

    public boolean isNewListing() {
        return newListing;
    }

    public boolean isOnlyAd() {
        return onlyAd;
    }

    public void setMoreDetails(List<HouseDetailProperty> moreDetails) {
        this.moreDetails = moreDetails;
    }

    public void setVrCoverUrl(String vrCoverUrl) {
        this.vrCoverUrl = vrCoverUrl;
    }

    /**
     * Non-static inner class, so each AdFlow holds a reference to an enclosing
     * SecondhandListItemBean and can only be created through one. Its four strings describe one ad
     * slot: title, id, picture URL and redirect target.
     */
    public class AdFlow {
        private String content; // 广告标题
        private String id; // 广告位id
        private String picture; // 广告位url
        private String redirectUrl; // 广告位的跳转地址

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }

}
