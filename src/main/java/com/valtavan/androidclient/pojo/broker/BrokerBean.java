/*
 * Holds one broker's profile, counters, listings and evaluations as private fields, each with a
 * plain getter and setter and no other logic, plus a toString for readable output. Data enters
 * only through the setters and leaves unchanged through the getters. Counts such as totalRoomCount
 * are stored as given rather than computed from the lists they sit beside. The bean is
 * Serializable under a fixed serialVersionUID and refers to SecondhandDetailBean,
 * GardenDetailBean, DealHistoryDetailBean, RoomEvaluate, EvaluateionBean and the BrokerType enum;
 * any non-null ones of these are written along with it.
 */
package com.valtavan.androidclient.pojo.broker;

import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of a BrokerBean writes every non-null object reachable from its fields, so
 * each list element type must be serializable at runtime, or writeObject throws
 * NotSerializableException.
 */
public class BrokerBean implements Serializable {
    /**
     * The fixed value lets streams written before a change to the class still load after it;
     * changing this number makes previously serialized BrokerBean data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2105187107906695446L;
    /**
     * Starts null, not empty, until setEvaluationLabels is called.
     */
    private List<String> evaluationLabels;
    private String parentCompany;
    //经纪人ID
    private String id;
    //经纪人姓名
    private String name;
    // 电话号码
    private String phone;
    //经纪人头像
    private String pictureUrl;
    //400电话
    private String cornet400;
    //所属公司
    private String company;
    //所属门店
    private String orgUnit;

    /**
     * These four counters are primitive ints, so a value that was never set reads 0 and looks the
     * same as a real zero.
     */
    private int rentRoomCount; // 出租 房间数量
    private int saleRoomCount; // 出售 房间数量
    private int saleOfficeCount; // 出售写字楼
    private int rentOfficeCount; // 出租写字楼
    private String accountLinkId;
    // 融云账号
    private String rcUserId;
    //是否在线
    private boolean qChatOnLine;
    /**
     * Primitive boolean, so a broker counts as not recommended until setRecommend(true) is called.
     */
    private boolean recommend; // 是否是推荐经纪人

    private String roleDesc; // 职位
    private String wapUrl;
    private String starServiceBrand;
    // 认证信息
    private List<RoomEvaluate> brokerAuth;
    // 出租
    private ArrayList<SecondhandDetailBean> rentGardenList;
    // 出售
    private ArrayList<SecondhandDetailBean> saleGardenList;
    // 出租商用写字楼
    private ArrayList<GardenDetailBean> officeRentGardenList;
    // 出售商用写字楼
    private ArrayList<GardenDetailBean> officeSaleGardenList;
    // 成交的二手房数量
    private int dealSaleCount;
    // 总房源数
    private int totalRoomCount;
    // 最近成交记录
    private ArrayList<DealHistoryDetailBean> lastTransactions;
    // 评分等级
    private String erpScoreLevel;
    // 评价平均分
    private float evaluatedAvgScore;
    // 评价人数
    private int evaluatedPersons;

    // 经纪人角色
    private BrokerType brokerType;
    // 处理中的数量
    private int leadCount;
    // 已关闭的数量
    private int closeLeadCount;
    // 门店的区域
    private String regionStr;
    // 新房委托签约数
    private int newHouseDealCount;
    // 新房委托带看数
    private int newHouseLeadCount;
    // 经纪人评价
    private List<EvaluateionBean> leadEvalutions;
    /**
     * Kept as a String rather than a number; toString prints it in quotes.
     */
    private String starServiceNum;
    // 经纪人入驻的时间
    private String time;
    /**
     * Unlike the int counters in this class, count is a String, so a caller that needs a number
     * must parse it and handle null or a NumberFormatException.
     */
    private String count;
    // 微信分享链接
    private String wXShareURL;
    // 是否开启带看评价
    private boolean isOpenEvalute;
    // 隐藏经纪人成交、委托数量
    private boolean isHidenCountValues;
    /**
     * regionCompany and creditCode are the last two fields printed by toString; weChatUrl,
     * workYear and personLevel after them are not printed.
     */
    private String regionCompany; // 区域公司
    private String creditCode; // 统一社会信用代码
    private String weChatUrl; // 微信链接
    /**
     * Primitive int that defaults to 0; setWorkYear stores any int, negative values included.
     */
    private int workYear; // 工作年数
    private String personLevel;

    public String getAccountLinkId() {
        return accountLinkId;
    }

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
     * List getters return the stored list itself, so edits made through the returned list change
     * this bean.
     */
    public ArrayList<DealHistoryDetailBean> getLastTransactions() {
        return lastTransactions;
    }

    /**
     * leadCount and closeLeadCount are separate stored ints; neither setter adjusts the other, so
     * any combined total has to be added up by the caller.
     */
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

    public String getwXShareURL() {
        return wXShareURL;
    }

    /**
     * The field keeps its is prefix while the accessors are isHidenCountValues and
     * setHidenCountValues, so bean introspection names the property hidenCountValues even though
     * the field is isHidenCountValues; isOpenEvalute follows the same pattern.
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

    /**
     * These accessor names keep the field's lower-case first letter after is, get or set, as in
     * isqChatOnLine and getwXShareURL, so anything that matches fields to accessors by name must
     * use exactly these spellings.
     */
    public boolean isqChatOnLine() {
        return qChatOnLine;
    }

    public void setAccountLinkId(String accountLinkId) {
        this.accountLinkId = accountLinkId;
    }

    public void setBrokerAuth(List<RoomEvaluate> brokerAuth) {
        this.brokerAuth = brokerAuth;
    }

    /**
     * brokerType may be left null, in which case getBrokerType returns null rather than either
     * BrokerType constant.
     */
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

    /**
     * Any float is stored as given; nothing here keeps the average within a score range or in step
     * with evaluatedPersons.
     */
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
     * Only stores the flag; nothing in this class hides or zeroes the count fields when it is
     * true, so their getters still return the stored values.
     */
    public void setHidenCountValues(boolean hidenCountValues) {
        isHidenCountValues = hidenCountValues;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The ArrayList setters accept only an ArrayList, so a caller holding another List type must
     * copy it into an ArrayList first; the same holds for the rent, sale and office list setters.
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
     * Only stores the flag; leadEvalutions is kept and returned whether it is true or false.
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
     * The stored list and rentRoomCount are set independently, so the count can differ from the
     * list's size.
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

    public void setqChatOnLine(boolean qChatOnLine) {
        this.qChatOnLine = qChatOnLine;
    }

    public void setwXShareURL(String wXShareURL) {
        this.wXShareURL = wXShareURL;
    }

    /**
     * Builds a one-line summary in declaration order. String fields are wrapped in single quotes,
     * so name set to "A" gives name='A' and an unset name gives name='null'. Lists and nested
     * beans print through their own toString, and a null list prints as null without quotes.
     * brokerType, closeLeadCount, newHouseDealCount, newHouseLeadCount, wXShareURL, weChatUrl,
     * workYear and personLevel are left out of the output.
     */
    @Override
    public String toString() {
        return "BrokerBean{" +
                "evaluationLabels=" + evaluationLabels +
                ", parentCompany='" + parentCompany + '\'' +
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
     * Static accessor for the serialVersionUID constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
