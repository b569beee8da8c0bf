/*
 * A read-only row of the new-house list, with one nested type for group-buy offers. Only
 * getAvgPrice substitutes a default, and every other getter returns the stored value, which may be
 * null.
 */
package com.valtavan.androidclient.pojo.newhouse.module.response;

import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 新房列表的一行：楼盘、首图、销售状态、开盘时间、均价、物业类型、装修、标签和团购。
 * Filled by Gson from the new-house list response; any field may be null when its key is absent.
 */
public class NewHouseListItem implements Serializable {

    private String id;
    private String homePictureUrl;
    private String saleStatus; //在售、待售、售罄
    private String openDateStr; //开盘时间
    /**
     * BigDecimal keeps the price exact, with none of the binary rounding a double would add.
     */
    private BigDecimal avgPrice; //均价（元/㎡）
    private String propertyType; //物业类型
    private String decoration; //装修
    private List<String> features; //标签
    private GardenOfListItemBean garden;
    private List<GroupBuyList> groupBuyList; //团购

    public String getId() {
        return id;
    }

    public String getHomePictureUrl() {
        return homePictureUrl;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getOpenDateStr() {
        return openDateStr;
    }

    /** 0 when the list gives no average price. */
    public BigDecimal getAvgPrice() {
        // Because of this substitution a caller cannot tell an absent price from a true 0. For
        // example, a row with no price key and a row priced 0 both make compareTo(BigDecimal.ZERO)
        // return 0.
        return avgPrice == null ? BigDecimal.ZERO : avgPrice;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getDecoration() {
        return decoration;
    }

    /**
     * May be null rather than empty, so iterate only after a null check.
     */
    public List<String> getFeatures() {
        return features;
    }

    public GardenOfListItemBean getGarden() {
        return garden;
    }

    /**
     * Like features, this may be null, so check it before looping over the offers.
     */
    public List<GroupBuyList> getGroupBuyList() {
        return groupBuyList;
    }

    /** 一条团购优惠。 */
    public static class GroupBuyList implements Serializable {
        private String id;
        /**
         * The offer title is shown as given and may be null.
         */
        private String favorableTitle; //优惠标题

        public String getId() {
            return id;
        }

        public String getFavorableTitle() {
            return favorableTitle;
        }
    }
}
