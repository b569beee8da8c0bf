/*
 * Describes one closed deal shown on a listing's detail page. It adds to BaseHouseInfoBean the
 * deal date and agency, a PriceChangeBean history, extra properties, recommended listings and a
 * login flag. Its two format methods build display text from these fields and from inherited
 * fields such as garden, floorStr and direction, skipping any part that is null or empty.
 */
package com.valtavan.baselibrary.model.base.house;

import android.text.TextUtils;

import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.List;

/**
 * @des 房源详情的成交详情
 */

public class DealHistoryDetailBean extends BaseHouseInfoBean {

    /**
     * 经纪人经纪公司
     */
    private String transactionCompany;

    /**
     * 成交时间
     */
    private String transactionDate;


    /**
     *  成交记录
     */
    private List<PriceChangeBean> transactionList;

    /**
     * 更多属性
     */
    private List<HouseDetailProperty> moreDetails;

    private String apartmentStr;

    /**
     * 服务评价
     */
    private String evalueteStr;

    /**
     * Parts are added in the order date, then a space plus company, then the fixed suffix "成交",
     * which is appended in every case. With both fields empty the result is just "成交"; with only
     * the company set it starts with a space, e.g. " A成交".
     */
    public String fmtDealDateAndCompany(){
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(transactionDate)) {
            sb.append(transactionDate);
        }
        if (!TextUtils.isEmpty(transactionCompany)) {
            sb.append(" ");
            sb.append(transactionCompany);

        }
        sb.append("成交");
        return sb.toString();
    }

    /**
     * Each part carries its own trailing "/", so the output ends in "/" whenever direction is
     * empty. With garden null the region path from TextHelper.formatRegionPath is left out.
     * Example: floorStr "F", direction empty and garden null give "F/".
     */
    public String fmtfloorAndCreateTime(){
        StringBuffer sb = new StringBuffer();
        if (garden != null) {
            sb.append(TextHelper.formatRegionPath(garden.getRegion()));
            sb.append("/");
        }
        if (!TextUtils.isEmpty(floorStr)) {
            sb.append(floorStr);
            sb.append("/");
        }
        if (!TextUtils.isEmpty(direction)) {
            sb.append(direction);
        }
        return sb.toString();
    }
    /**
     *  相似房源 推荐房源
     */
    private List<SecondhandDetailBean> recommendHouseList;



    /**
     * Read only through isLoginAccess; this class has no setter for it.
     */
    private boolean loginAccess;


    public String getApartmentStr() {
        return apartmentStr;
    }

    public String getEvalueteStr() {
        return evalueteStr;
    }

    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    public void setMoreDetails(List<HouseDetailProperty> moreDetails) {
        this.moreDetails = moreDetails;
    }

    public String getTransactionCompany() {
        return transactionCompany;
    }

    public String getTransactionDate() {
        return transactionDate;
    }


    public boolean isLoginAccess() {
        return loginAccess;
    }

    public List<PriceChangeBean> getTransactionList() {
        return transactionList;
    }

    public List<SecondhandDetailBean> getRecommendHouseList() {
        return recommendHouseList;
    }


    public void setRecommendHouseList(List<SecondhandDetailBean> recommendHouseList) {
        this.recommendHouseList = recommendHouseList;
    }



}
