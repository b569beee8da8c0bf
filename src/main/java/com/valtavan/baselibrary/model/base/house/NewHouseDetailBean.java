/*
 * Carries the detail data for a new-build development on top of BaseHouseInfoBean. This covers
 * location, pricing, sale status, media links, review and news, pre-sale numbers, notice and
 * subscription flags, group-buy and flash-sale data, property charges and a list of nearby
 * developments of this same type. Most members are plain getters, and many fields also have
 * setters so callers can fill or overwrite them after construction. Three methods derive display
 * text: a type line joining property type with the inherited decoration, the average price
 * formatted from a BigDecimal, and a property-charge range built by TextHelper.
 */
package com.valtavan.baselibrary.model.base.house;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.newhouse.DynamicInfoBean;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.baselibrary.model.newhouse.info.PatternBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.TextHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * @des 新房详情
 */
public class NewHouseDetailBean extends BaseHouseInfoBean {

    /**
     * 城市编码
     */
    private String city;

    /**
     * 城市区域
     */
    private String regionStr;

    /**
     * 均价
     */
    private BigDecimal avgPrice;

    /**
     * 总价
     */
    private String totalPrice;

    /**
     * 销售状态
     */
    private String saleStatus;
    /**
     * 推广类型
     */
    private String spreadType;

    /**
     * 客户数量
     */
    private String customerCount;

    /**
     * 户型描述
     */
    private String layoutsStr;

    /**
     * 就近楼盘
     */
    private List<NewHouseDetailBean> nearNewhouses;
    /**
     * 首页图片
     */
    private String homePictureUrl;
    /**
     * 新房客户
     */
    private String newHouseCustomerId;
    /**
     * vr图
     */
    private String vrPictureUrl;

    /**
     * 封面图
     */
    private String coverPic;

    /**
     * 评论相关
     */
    private PatternBean review;

    /**
     * 小区动态数
     */
    private int newsCount;

    /**
     * News items for the listing; newsCount is a separate int, and nothing here ties it to this
     * list's size.
     */
    private List<DynamicInfoBean> news;

    /**
     * 开盘日期
     */
    private String openDate;

    /**
     * A separate String next to openDate; nothing in this class converts one into the other.
     */
    private String openDateStr;

    /**
     * 预售许可证号
     */

    private List<String> preSaleNos;

    private String areaRegion;
    /**
     * 是否有开盘提醒
     */

    private boolean existOpenNotice;

    /**
     * 是否有限时抢特惠售卖
     */
    private boolean existFlashSale;

    private String propertyType;

    private String finishTime;

    /**
     * The getter is isSpecialCar() and there is no setter, so the value is set only when the
     * object is built or parsed.
     */
    private boolean isSpecialCar;

    /**
     * Has both a getter and a setter, like internalID in GardenDetailBean.
     */
    private String internalID;

    /**
     * 广告类型
     */
    private String advertiseTypeId;

    /**
     * 团购列表
     */
    private List<GroupBuy> groupBuyList;

    /**
     * 团购单号
     */
    private String groupBuyId;

    /**
     * 优惠标题
     */
    private String favorableTitle;
    /**
     * 标签的优惠额度描述
     */
    private String favorablePrice;



    /**
     * 更多属性
     */
    private List<HouseDetailProperty> moreDetails;


    /**
     * 限时抢购的id
     */
    private String flashSaleId;

    /**
     * 限时抢购的结束时间
     */
    private long flashSaleEndTime;

    /**
     * 限时抢购的标签
     */
    private String flashSaleTitle;

    /**
     * 是否已订阅
     */
    private boolean hasSubscibe;

    /**
     * 最高物业费
     */
    private double maxPropertyCharge;

    /**
     * 最低物业费
     */
    private double minPropertyCharge;

    /**
     * Joins propertyType and the inherited decoration with one space, adding the space only when
     * something is already in the buffer. Examples: "A" and "B" give "A B", "" and "B" give "B",
     * and both empty give an empty string, so no leading or trailing space appears.
     */
    public String getFormatNewHouseType() {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(propertyType)) {
            sb.append(propertyType);
        }

        if (!TextUtils.isEmpty(decoration)) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" ");
            }
            sb.append(decoration);
        }
        return sb.toString();
    }

    /**
     * Returns the flag that setHasSubscibe writes; no other method here changes it.
     */
    public boolean isHasSubscibe() {
        return hasSubscibe;
    }

    public boolean isSpecialCar() {
        return isSpecialCar;
    }

    public String getInternalID() {
        return internalID;
    }

    public String getAdvertiseTypeId() {
        return advertiseTypeId;
    }

    /**
     * groupBuyList and groupBuyId are held independently; nothing here ties the id to an entry in
     * the list.
     */
    public List<GroupBuy> getGroupBuyList() {
        return groupBuyList;
    }

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public String getFavorableTitle() {
        return favorableTitle;
    }

    public String getFavorablePrice() {
        return favorablePrice;
    }


    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    /**
     * existFlashSale is stored apart from flashSaleId, flashSaleEndTime and flashSaleTitle, and
     * each has its own setter; nothing here checks that the flag matches those fields.
     */
    public boolean isExistFlashSale() {
        return existFlashSale;
    }

    public String getFlashSaleId() {
        return flashSaleId;
    }

    /**
     * Raw long returned unchanged; no time unit or formatting is applied in this class.
     */
    public long getFlashSaleEndTime() {
        return flashSaleEndTime;
    }

    public String getFlashSaleTitle() {
        return flashSaleTitle;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getAreaRegion() {
        return areaRegion;
    }

    /**
     * existOpenNotice and existPriceChangeNotice are independent flags, each with its own setter.
     */
    public boolean isExistOpenNotice() {
        return existOpenNotice;
    }

    /**
     * The backing field is declared just below this getter; Java allows a field to be declared
     * after the members that use it.
     */
    public boolean isExistPriceChangeNotice() {
        return existPriceChangeNotice;
    }

    /**
     * 是否有价格变动
     */
    private boolean existPriceChangeNotice;

    /**
     * Returns the stored list itself, so a caller's changes reach this bean.
     */
    public List<String> getPreSaleNos() {
        return preSaleNos;
    }

    public String getOpenDateStr() {
        return openDateStr;
    }

    public String getOpenDate() {
        return openDate;
    }

    public List<DynamicInfoBean> getNews() {
        return news;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public PatternBean getReview() {
        return review;
    }

    public String getVrPictureUrl() {
        return vrPictureUrl;
    }

    public String getNewHouseCustomerId() {
        return newHouseCustomerId;
    }

    public String getHomePictureUrl() {
        return homePictureUrl;
    }

    public String getLayoutsStr() {
        return layoutsStr;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public String getSpreadType() {
        return spreadType;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCity() {
        return city;
    }

    public String getRegionStr() {
        return regionStr;
    }

    /**
     * The field is a BigDecimal but this returns a String. Null yields "". Otherwise the value
     * goes through doubleValue() to BigDecialUtils.formatDecimal, so digits beyond double
     * precision are lost before formatting. There is no setter for avgPrice.
     */
    public String getAvgPrice() {
        if (avgPrice != null) {
            return BigDecialUtils.formatDecimal(avgPrice.doubleValue());
        }
        else {
            return "";
        }
    }

    /**
     * Minimum first, maximum second, the same order GardenDetailBean uses with
     * TextHelper.formatAreaRange.
     */
    public String getFormatPropertyCharge() {
        return TextHelper.formatAreaRange(minPropertyCharge, maxPropertyCharge);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setSpreadType(String spreadType) {
        this.spreadType = spreadType;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public void setLayoutsStr(String layoutsStr) {
        this.layoutsStr = layoutsStr;
    }



    public void setNewHouseCustomerId(String newHouseCustomerId) {
        this.newHouseCustomerId = newHouseCustomerId;
    }

    public void setVrPictureUrl(String vrPictureUrl) {
        this.vrPictureUrl = vrPictureUrl;
    }

    public void setReview(PatternBean review) {
        this.review = review;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setAdvertiseTypeId(String advertiseTypeId) {
        this.advertiseTypeId = advertiseTypeId;
    }

    public void setMoreDetails(List<HouseDetailProperty> moreDetails) {
        this.moreDetails = moreDetails;
    }

    public void setFlashSaleEndTime(long flashSaleEndTime) {
        this.flashSaleEndTime = flashSaleEndTime;
    }

    public void setFlashSaleId(String flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public void setExistFlashSale(boolean existFlashSale) {
        this.existFlashSale = existFlashSale;
    }

    public void setFlashSaleTitle(String flashSaleTitle) {
        this.flashSaleTitle = flashSaleTitle;
    }

    public void setExistOpenNotice(boolean existOpenNotice) {
        this.existOpenNotice = existOpenNotice;
    }

    public void setExistPriceChangeNotice(boolean existPriceChangeNotice) {
        this.existPriceChangeNotice = existPriceChangeNotice;
    }

    public void setAreaRegion(String areaRegion) {
        this.areaRegion = areaRegion;
    }

    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public void setFavorableTitle(String favorableTitle) {
        this.favorableTitle = favorableTitle;
    }

    public void setFavorablePrice(String favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    public void setHasSubscibe(boolean hasSubscibe) {
        this.hasSubscibe = hasSubscibe;
    }


    /**
     * coverPic is separate from homePictureUrl and vrPictureUrl; nothing here falls back from one
     * to another.
     */
    public String getCoverPic() {
        return coverPic;
    }

    /**
     * Nearby developments reuse this class, so each entry supports the same getters and format
     * methods; the list is returned as stored.
     */
    public List<NewHouseDetailBean> getNearNewhouses() {
        return nearNewhouses;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }
}
