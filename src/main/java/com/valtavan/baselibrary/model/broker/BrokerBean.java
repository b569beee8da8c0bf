/*
 * Holds one consultant's profile as a mutable, serializable data holder. It carries identity and
 * contact strings, listing and lead counters, evaluation data, the broker kind, and lists of
 * rental, sale and deal records. It has no logic beyond getters and setters that each read or
 * replace one field, plus a toString that prints most fields. Nothing is validated or copied, so
 * each field holds whatever the last setter or deserializer stored. Unset fields keep Java
 * defaults: null for references, 0 for numbers and false for flags.
 */
package com.valtavan.baselibrary.model.broker;

import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 顾问详情信息
 */

public class BrokerBean implements Serializable {

    /**
     * Fixed stream version for Java serialization: a serialized bean can only be read back by a
     * class that declares this same value, so changing it stops previously written instances from
     * being read.
     */
    private static final long serialVersionUID = 2105187107906695446L;

    /**
     * Only toString is overridden, not equals or hashCode, so two beans with equal ids are still
     * different keys in hash sets and maps.
     */
    private String id;
    private String name;
    private String phone;
    private String pictureUrl;
    private String cornet400;
    private String company;
    private String orgUnit;

    /**
     * The count fields are primitives that start at 0, so a count that was never set reads the
     * same as a real zero.
     */
    private int rentRoomCount;
    private int saleRoomCount;
    private int saleOfficeCount;
    private int rentOfficeCount;
    private String accountLinkId;

    private String rcUserId;
    /**
     * Through isqChatOnLine and setqChatOnLine, the accessor-derived property name keeps the
     * lowercase q and so matches this field name.
     */
    private boolean qChatOnLine;
    private boolean recommend;
    private String roleDesc;
    private String wapUrl;
    private String starServiceBrand;

    /**
     * Declared as List, unlike the listing collections below that are ArrayList, so any List
     * implementation can be stored here; for the bean to serialize, that implementation and every
     * element in it must also be serializable.
     */
    private List<RoomEvaluate> brokerAuth;

    /**
     * The rental and sale lists hold SecondhandDetailBean entries, while the two office lists hold
     * GardenDetailBean entries; each list is null until a setter or deserializer supplies one.
     */
    private ArrayList<SecondhandDetailBean> rentGardenList;
    private ArrayList<SecondhandDetailBean> saleGardenList;
    private ArrayList<GardenDetailBean> officeRentGardenList;
    private ArrayList<GardenDetailBean> officeSaleGardenList;

    private int dealSaleCount;//成交经纪人所有新房销售房源
    private int totalRoomCount;//在售房源总数
    private ArrayList<DealHistoryDetailBean> lastTransactions;//成交经纪人最近新房成交记录
    private String erpScoreLevel;//业绩等级
    /**
     * Defaults to 0.0 when unset, which is the same value as a real zero average, so this field
     * alone cannot show whether a score was ever supplied.
     */
    private float evaluatedAvgScore;//为该经纪人评价时的平均评分
    private int evaluatedPersons;//为该经纪人评价过的人数
    private List<String> evaluationLabels;//erp中设置的评价标签
    private int leadCount;//信息中心服务人数
    private String regionStr;//负责区域
    /**
     * Null until set, so callers that switch on it need a null check first, because a switch on a
     * null enum throws NullPointerException.
     */
    private BrokerType brokerType;//经纪人类型，GARDEN-楼盘经纪人，TRANSACTION-成交经纪人
    private int newHouseLeadCount;//接待新房线索
    private int newHouseDealCount;//成交新房
    private int workYear;//从业时间
    private int closeLeadCount;//成交线索数
    /**
     * Kept as plain strings; this class does no parsing or format check on them.
     */
    private String count;
    private String time;
    private List<EvaluateionBean> leadEvalutions;
    private String starServiceNum;
    private String wXShareURL;
    private String weChatUrl;
    private String personLevel;
    /**
     * The accessors are isOpenEvalute and setOpenEvalute, so accessor-based tools see a property
     * named openEvalute while the field keeps the is prefix.
     */
    private boolean isOpenEvalute;  //经纪人评价开关
    /**
     * Same pattern as isOpenEvalute: the accessors expose this as hidenCountValues.
     */
    private boolean isHidenCountValues;  //经纪人订阅数等开关
    private String regionCompany;   //客户所在区域和城市
    private String parentCompany;   //经纪人所在公司
    private String creditCode;

    public String getAccountLinkId() {
        return accountLinkId;
    }

    /**
     * Returns the stored list itself, or null if none was set; adding to or removing from the
     * returned list changes this bean.
     */
    public List<RoomEvaluate> getBrokerAuth() {
        return brokerAuth;
    }

    public BrokerType getBrokerType() {
        return brokerType;
    }

    public int getCloseLeadCount() {
        return closeLeadCount;
    }

    public String getCompany() {
        return company;
    }

    public String getCornet400() {
        return cornet400;
    }

    public String getCount() {
        return count;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public int getDealSaleCount() {
        return dealSaleCount;
    }

    public String getErpScoreLevel() {
        return erpScoreLevel;
    }

    public float getEvaluatedAvgScore() {
        return evaluatedAvgScore;
    }

    public int getEvaluatedPersons() {
        return evaluatedPersons;
    }

    public List<String> getEvaluationLabels() {
        return evaluationLabels;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live record list, so sorting or trimming it in a caller also reorders or trims
     * the bean's copy.
     */
    public ArrayList<DealHistoryDetailBean> getLastTransactions() {
        return lastTransactions;
    }

    public int getLeadCount() {
        return leadCount;
    }

    public List<EvaluateionBean> getLeadEvalutions() {
        return leadEvalutions;
    }

    public String getName() {
        return name;
    }

    public int getNewHouseDealCount() {
        return newHouseDealCount;
    }

    public int getNewHouseLeadCount() {
        return newHouseLeadCount;
    }

    public ArrayList<GardenDetailBean> getOfficeRentGardenList() {
        return officeRentGardenList;
    }

    public ArrayList<GardenDetailBean> getOfficeSaleGardenList() {
        return officeSaleGardenList;
    }

    public String getOrgUnit() {
        return orgUnit;
    }

    public String getParentCompany() {
        return parentCompany;
    }

    public String getPersonLevel() {
        return personLevel;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRcUserId() {
        return rcUserId;
    }

    public String getRegionCompany() {
        return regionCompany;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public ArrayList<SecondhandDetailBean> getRentGardenList() {
        return rentGardenList;
    }

    public int getRentOfficeCount() {
        return rentOfficeCount;
    }

    public int getRentRoomCount() {
        return rentRoomCount;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public ArrayList<SecondhandDetailBean> getSaleGardenList() {
        return saleGardenList;
    }

    public int getSaleOfficeCount() {
        return saleOfficeCount;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public String getStarServiceBrand() {
        return starServiceBrand;
    }

    public String getStarServiceNum() {
        return starServiceNum;
    }

    public String getTime() {
        return time;
    }

    public int getTotalRoomCount() {
        return totalRoomCount;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public String getWeChatUrl() {
        return weChatUrl;
    }

    public int getWorkYear() {
        return workYear;
    }
    /**
     * The lowercase w after get keeps the accessor-derived property name wXShareURL equal to the
     * field name.
     */
    public String getwXShareURL() {
        return wXShareURL;
    }

    /**
     * Reads the isHidenCountValues field; it is false when the value was never set.
     */
    public boolean isHidenCountValues() {
        return isHidenCountValues;
    }

    public boolean isOpenEvalute() {
        return isOpenEvalute;
    }
    public boolean isRecommend() {
        return recommend;
    }

    public boolean isqChatOnLine() {
        return qChatOnLine;
    }

    public void setAccountLinkId(String accountLinkId) {
        this.accountLinkId = accountLinkId;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here; passing null clears the value.
     */
    public void setBrokerAuth(List<RoomEvaluate> brokerAuth) {
        this.brokerAuth = brokerAuth;
    }

    public void setBrokerType(BrokerType brokerType) {
        this.brokerType = brokerType;
    }

    public void setCloseLeadCount(int closeLeadCount) {
        this.closeLeadCount = closeLeadCount;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCornet400(String cornet400) {
        this.cornet400 = cornet400;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setDealSaleCount(int dealSaleCount) {
        this.dealSaleCount = dealSaleCount;
    }

    public void setErpScoreLevel(String erpScoreLevel) {
        this.erpScoreLevel = erpScoreLevel;
    }

    public void setEvaluatedAvgScore(float evaluatedAvgScore) {
        this.evaluatedAvgScore = evaluatedAvgScore;
    }

    public void setEvaluatedPersons(int evaluatedPersons) {
        this.evaluatedPersons = evaluatedPersons;
    }

    public void setEvaluationLabels(List<String> evaluationLabels) {
        this.evaluationLabels = evaluationLabels;
    }

    /**
     * The setter name drops the field's is prefix so that it pairs with isHidenCountValues().
     */
    public void setHidenCountValues(boolean isHidenCountValues) {
        this.isHidenCountValues = isHidenCountValues;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the passed list as is; null is accepted and is later returned unchanged by
     * getLastTransactions.
     */
    public void setLastTransactions(ArrayList<DealHistoryDetailBean> lastTransactions) {
        this.lastTransactions = lastTransactions;
    }

    public void setLeadCount(int leadCount) {
        this.leadCount = leadCount;
    }
    public void setLeadEvalutions(List<EvaluateionBean> leadEvalutions) {
        this.leadEvalutions = leadEvalutions;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setNewHouseDealCount(int newHouseDealCount) {
        this.newHouseDealCount = newHouseDealCount;
    }

    public void setNewHouseLeadCount(int newHouseLeadCount) {
        this.newHouseLeadCount = newHouseLeadCount;
    }

    public void setOfficeRentGardenList(ArrayList<GardenDetailBean> officeRentGardenList) {
        this.officeRentGardenList = officeRentGardenList;
    }

    public void setOfficeSaleGardenList(ArrayList<GardenDetailBean> officeSaleGardenList) {
        this.officeSaleGardenList = officeSaleGardenList;
    }

    /**
     * Assigns without this. because the parameter openEvalute has a different name from the field
     * isOpenEvalute, so nothing is shadowed.
     */
    public void setOpenEvalute(boolean openEvalute) {
        isOpenEvalute = openEvalute;
    }

    public void setOrgUnit(String orgUnit) {
        this.orgUnit = orgUnit;
    }

    public void setParentCompany(String parentCompany) {
        this.parentCompany = parentCompany;
    }

    public void setPersonLevel(String personLevel) {
        this.personLevel = personLevel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRcUserId(String rcUserId) {
        this.rcUserId = rcUserId;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setRegionCompany(String regionCompany) {
        this.regionCompany = regionCompany;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    /**
     * Replaces the whole rental list reference; no method here adds or removes single entries.
     */
    public void setRentGardenList(ArrayList<SecondhandDetailBean> rentGardenList) {
        this.rentGardenList = rentGardenList;
    }

    public void setRentOfficeCount(int rentOfficeCount) {
        this.rentOfficeCount = rentOfficeCount;
    }

    public void setRentRoomCount(int rentRoomCount) {
        this.rentRoomCount = rentRoomCount;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }
    public void setSaleGardenList(ArrayList<SecondhandDetailBean> saleGardenList) {
        this.saleGardenList = saleGardenList;
    }

    public void setSaleOfficeCount(int saleOfficeCount) {
        this.saleOfficeCount = saleOfficeCount;
    }

    public void setSaleRoomCount(int saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }
    public void setStarServiceBrand(String starServiceBrand) {
            this.starServiceBrand = starServiceBrand;
        }

    public void setStarServiceNum(String starServiceNum) {
        this.starServiceNum = starServiceNum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalRoomCount(int totalRoomCount) {
        this.totalRoomCount = totalRoomCount;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public void setWeChatUrl(String weChatUrl) {
        this.weChatUrl = weChatUrl;
    }

    public void setWorkYear(int workYear) {
        this.workYear = workYear;
    }

    /**
     * Pairs with isqChatOnLine; both keep the field's exact spelling after the prefix.
     */
    public void setqChatOnLine(boolean qChatOnLine) {
        this.qChatOnLine = qChatOnLine;
    }

    public void setwXShareURL(String wXShareURL) {
        this.wXShareURL = wXShareURL;
    }

    /**
     * Builds a one-line dump with strings in single quotes and lists printed through
     * List.toString, so each element's own toString decides how its records appear, and null
     * fields print as null. brokerType, newHouseLeadCount, newHouseDealCount, workYear,
     * closeLeadCount, wXShareURL, weChatUrl and personLevel are not included, so beans that differ
     * only in those fields print the same.
     */
    @Override
    public String toString() {
        // evaluationLabels and parentCompany come first, and the rest mostly follow declaration
        // order, with time printed before count; for a bean with only name set to A, the output
        // contains name='A', rentRoomCount=0 and brokerAuth=null.
        return "BrokerBean{" +
                "evaluationLabels=" + evaluationLabels +  ", parentCompany='" + parentCompany + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", cornet400='" + cornet400 + '\'' +
                ", company='" + company + '\'' +
                ", orgUnit='" + orgUnit + '\'' +
                ", rentRoomCount=" + rentRoomCount +
                ", saleRoomCount=" + saleRoomCount +
                ", saleOfficeCount=" + saleOfficeCount +
                ", rentOfficeCount=" + rentOfficeCount +
                ", accountLinkId='" + accountLinkId + '\'' +
                ", rcUserId='" + rcUserId + '\'' +
                ", qChatOnLine=" + qChatOnLine +
                ", recommend=" + recommend +
                ", roleDesc='" + roleDesc + '\'' +
                ", wapUrl='" + wapUrl + '\'' +
                ", starServiceBrand='" + starServiceBrand + '\'' +
                ", brokerAuth=" + brokerAuth +
                ", rentGardenList=" + rentGardenList +
                ", saleGardenList=" + saleGardenList +
                ", officeRentGardenList=" + officeRentGardenList +
                ", officeSaleGardenList=" + officeSaleGardenList +
                ", dealSaleCount=" + dealSaleCount +
                ", totalRoomCount=" + totalRoomCount +
                ", lastTransactions=" + lastTransactions +
                ", erpScoreLevel='" + erpScoreLevel + '\'' +
                ", evaluatedAvgScore=" + evaluatedAvgScore +
                ", evaluatedPersons=" + evaluatedPersons +
                ", leadCount=" + leadCount +
                ", regionStr='" + regionStr + '\'' +
                ", leadEvalutions=" + leadEvalutions +
                ", starServiceNum='" + starServiceNum + '\'' +
                ", time='" + time + '\'' +
                ", count='" + count + '\'' +
                ", isOpenEvalute=" + isOpenEvalute +
                ", isHidenCountValues=" + isHidenCountValues +
                ", regionCompany='" + regionCompany + '\'' +
                ", creditCode='" + creditCode + '\'' +
                '}';
    }

    /**
     * Exposes the serialization constant through a static accessor; it needs no instance and
     * returns the same value every time.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
