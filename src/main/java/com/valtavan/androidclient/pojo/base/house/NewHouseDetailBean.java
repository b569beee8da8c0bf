/*
 * Carries the detail data of one new-house project on top of BaseHouseInfoBean: price, sale
 * status, promotion flags and ids, pictures, news, pre-sale numbers and nearby projects. Most
 * members are plain getters and setters. Three methods derive display text: they format the
 * BigDecimal average price, the property charge range, and the property type joined with the
 * inherited decoration. Flags such as existFlashSale only say whether a promotion exists, while
 * the matching id, title and end time are held in separate fields.
 */
package com.valtavan.androidclient.pojo.base.house;

import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

import android.text.TextUtils;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.model.newhouse.DynamicInfoBean;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.TextHelper;

import java.math.BigDecimal;
import java.util.List;

public class NewHouseDetailBean extends BaseHouseInfoBean {

    /**
     * Kept as a BigDecimal but exposed only through getAvgPrice, which converts it to a double
     * before formatting.
     */
    private BigDecimal avgPrice;
    private String city;
    private String coverPic;

    private String customerCount;//置业顾问 一周带看量

    private boolean existFlashSale;
    private boolean existOpenNotice;
    private boolean existPriceChangeNotice;
    private String favorablePrice;//优惠价格
    private String favorableTitle;//优惠标题
    private String advertiseTypeId;

    //特卖活动参数
    private String flashSaleId;
    //特卖活动标题
    private String flashSaleTitle;
    //拼团活动id
    private String groupBuyId;


    /**
     * Primitive long, so it reads 0 when the data carries no end time.
     */
    private long flashSaleEndTime;

    private String homePictureUrl;
    private String internalID;
    /**
     * Gson matches fields by name, so this value comes from a key named isSpecialCar; the getter
     * below keeps that same name.
     */
    private boolean isSpecialCar;

    private String areaRegion;
    private String totalPrice;
    private String propertyType;//住宅，平层
    private String regionStr;

    private String layoutsStr;
    private List<HouseDetailProperty> moreDetails;

    private String newHouseCustomerId;
    /**
     * Each nearby project is parsed as a full NewHouseDetailBean, so it has the same fields and
     * formatting methods as the top-level object.
     */
    private List<NewHouseDetailBean> nearNewhouses;
    private List<DynamicInfoBean> news;
    private int newsCount;
    private PatternBean review;




    private String spreadType;
    private boolean hasSubscibe;

    private String openDate;//开盘日期
    private String openDateStr;
    /**
     * Both bounds feed getFormatPropertyCharge, and each reads 0 when absent.
     */
    private double minPropertyCharge;
    private double maxPropertyCharge;

    private List<GroupBuy> groupBuyList;

    private List<String> preSaleNos;


    private String saleStatus;

    private String finishTime;
    private String vrPictureUrl;

    public boolean isExistPriceChangeNotice() {
        return existPriceChangeNotice;
    }

    public String getAdvertiseTypeId() {
        return advertiseTypeId;
    }

    public PatternBean getReview() {
        return review;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public List<DynamicInfoBean> getNews() {
        return news;
    }

    public String getLayoutsStr() {
        return layoutsStr;
    }

    public String getAreaRegion() {
        return areaRegion;
    }

    public String getCity() {
        return city;
    }

    public String getFinishTime() {
        return finishTime;
    }

    /**
     * Returns text, not a number. A non-null value is turned into a double and passed to
     * BigDecialUtils.formatDecimal, while a null value gives "", so callers never receive null
     * from this getter.
     */
    public String getAvgPrice() {
        if (avgPrice != null) {
            return BigDecialUtils.formatDecimal(avgPrice.doubleValue());
        }
        return "";
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public String getFavorablePrice() {
        return favorablePrice;
    }

    public String getFavorableTitle() {
        return favorableTitle;
    }

    public String getHomePictureUrl() {
        return homePictureUrl;
    }

    public String getInternalID() {
        return internalID;
    }

    public String getNewHouseCustomerId() {
        return newHouseCustomerId;
    }

    public boolean isHasSubscibe() {
        return hasSubscibe;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getOpenDateStr() {
        return openDateStr;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public String getSpreadType() {
        return spreadType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    public boolean isSpecialCar() {
        return isSpecialCar;
    }

    public List<NewHouseDetailBean> getNearNewhouses() {
        return nearNewhouses;
    }

    /**
     * Makes the same TextHelper call as GardenDetailBean, but here the lower bound comes from
     * minPropertyCharge.
     */
    public String getFormatPropertyCharge() {
        return TextHelper.formatPropertyCharge(minPropertyCharge, maxPropertyCharge);
    }

    public List<GroupBuy> getGroupBuyList() {
        return groupBuyList;
    }

    public boolean isExistOpenNotice() {
        return existOpenNotice;
    }

    public boolean isExistFlashSale() {
        return existFlashSale;
    }

    public List<String> getPreSaleNos() {
        return preSaleNos;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getFlashSaleId() {
        return flashSaleId;
    }

    public long getFlashSaleEndTime() {

        return flashSaleEndTime;
    }

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public String getFlashSaleTitle() {
        return flashSaleTitle;
    }
    /**
     * Joins propertyType and the inherited decoration field, adding the space only when the buffer
     * already holds text. For "住宅" and "D" the result is "住宅 D". With only decoration it is "D"
     * with no leading space, and with neither it is "".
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


    public String getVrPictureUrl() {
        return vrPictureUrl;
    }

    public void setAdvertiseTypeId(String advertiseTypeId) {
        this.advertiseTypeId = advertiseTypeId;
    }

    public void setAreaRegion(String areaRegion) {
        this.areaRegion = areaRegion;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public void setExistFlashSale(boolean existFlashSale) {
        this.existFlashSale = existFlashSale;
    }

    public void setExistOpenNotice(boolean existOpenNotice) {
        this.existOpenNotice = existOpenNotice;
    }

    public void setExistPriceChangeNotice(boolean existPriceChangeNotice) {
        this.existPriceChangeNotice = existPriceChangeNotice;
    }

    public void setFavorablePrice(String favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    public void setFavorableTitle(String favorableTitle) {
        this.favorableTitle = favorableTitle;
    }

    public void setFlashSaleEndTime(long flashSaleEndTime) {
        this.flashSaleEndTime = flashSaleEndTime;
    }

    public void setFlashSaleId(String flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public void setFlashSaleTitle(String flashSaleTitle) {
        this.flashSaleTitle = flashSaleTitle;
    }

    public void setGroupBuyId(String groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public void setHasSubscibe(boolean hasSubscibe) {
        this.hasSubscibe = hasSubscibe;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setLayoutsStr(String layoutsStr) {
        this.layoutsStr = layoutsStr;
    }

    public void setMoreDetails(List<HouseDetailProperty> moreDetails) {
        this.moreDetails = moreDetails;
    }

    public void setNewHouseCustomerId(String newHouseCustomerId) {
        this.newHouseCustomerId = newHouseCustomerId;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    public void setReview(PatternBean review) {
        this.review = review;
    }

    public void setSpreadType(String spreadType) {
        this.spreadType = spreadType;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVrPictureUrl(String vrPictureUrl) {
        this.vrPictureUrl = vrPictureUrl;
    }
}
