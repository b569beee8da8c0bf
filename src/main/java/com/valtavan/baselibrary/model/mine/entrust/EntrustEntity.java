/*
 * Holds one entrust record as a plain serializable bean: each field is filled through its setter
 * and read back through its getter, with no checks, conversions or links between fields. Several
 * values come in pairs, a raw value next to a companion ending in Str: bizType and bizTypeStr,
 * price and priceStr, status and statusStr, checkStatus and checkStatusStr. Each half of a pair is
 * set on its own. The nested RoomDynamicBean and BrokerBean objects are held by reference.
 * toString builds a one-line text dump of many of the fields for logging.
 */
package com.valtavan.baselibrary.model.mine.entrust;

import com.valtavan.baselibrary.model.base.house.RoomDynamicBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.entrust.DelegationStatusEnum;

import java.io.Serializable;

/**
 * Because the class implements Serializable, Java serialization also writes out roomDynamic and
 * broker. Any object stored in them must itself be serializable, or writing fails with
 * NotSerializableException. The DelegationStatusEnum fields always serialize, because enum
 * constants are written by name.
 */
public class EntrustEntity implements Serializable {

    /**
     * 房源动态字段
     */
    private RoomDynamicBean roomDynamic;

    /**
     * No setter keeps bizType and bizTypeStr in step, so code that changes one must set the other
     * itself; the same holds for the price, status and checkStatus pairs.
     */
    private String bizType;
    private String bizTypeStr;
    private String buildArea;
    private String businessArea;
    private String cityName;
    /**
     * Stored as text and never parsed here, so its format is whatever the caller supplied; the
     * same applies to checkDate.
     */
    private String createDate;
    private String indexPicture;
    private String gardenName;
    private String houseTypeStr;
    private String parentArea;
    private String pkEntrustId;
    private String priceStr;
    private String propertyTypeStr;
    private String statusStr;
    /**
     * Kept as a String next to priceStr and never converted to a number in this class, so no
     * rounding or formatting happens on set or get.
     */
    private String price;
    private String timeDesc;
    private String timeTitle;
    private String entrustCity;
    /**
     * Null until setStatus is called; statusStr is not derived from it.
     */
    private DelegationStatusEnum status;
    private BrokerBean broker;
    private String selfRecommend;
    /**
     * Primitive flags default to false, so a record whose source never sets signContract or
     * needConfirm reads as false for both.
     */
    private boolean signContract;
    private boolean needConfirm;
    private String roomId;
    private String entrustSource;
    private String buildName;
    private String roomNum;

    private String checkStatusStr;
    /**
     * Uses the same DelegationStatusEnum type as status, so both fields can be compared against
     * the same constants, yet each is set independently.
     */
    private DelegationStatusEnum checkStatus;
    private String pkHouseId;
    private String checkDate;

    public String getBizType() {
        return bizType;
    }

    public String getBizTypeStr() {
        return bizTypeStr;
    }

    /**
     * Getters return the stored reference directly, so a caller that changes the BrokerBean from
     * getBroker, or the RoomDynamicBean from getRoomDynamic, changes what this entity holds.
     */
    public BrokerBean getBroker() {
        return broker;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getBusinessArea()
    {
        return businessArea;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public DelegationStatusEnum getCheckStatus() {
        return checkStatus;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEntrustCity() {
        return entrustCity;
    }

    public String getEntrustSource() {
        return entrustSource;
    }

    public String getGardenName()
    {
        return gardenName;
    }

    public String getHouseTypeStr() {
        return houseTypeStr;
    }

    public String getIndexPicture()
    {
        return indexPicture;
    }

    public String getParentArea() {
        return parentArea;
    }

    public String getPkEntrustId() {
        return pkEntrustId;
    }

    public String getPkHouseId() {
        return pkHouseId;
    }

    public String getPrice()
    {
        return price;
    }

    public String getPriceStr()
    {
        return priceStr;
    }

    public String getPropertyTypeStr()
    {
        return propertyTypeStr;
    }

    public RoomDynamicBean getRoomDynamic() {
        return roomDynamic;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getSelfRecommend() {
        return selfRecommend;
    }

    public DelegationStatusEnum getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    /**
     * The is-prefixed getters follow JavaBeans naming for booleans, giving the bean properties
     * needConfirm and signContract.
     */
    public boolean isNeedConfirm() {
        return needConfirm;
    }

    public boolean isSignContract() {
        return signContract;
    }

    /**
     * Setters store the argument as-is, null included, with no validation.
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBizTypeStr(String bizTypeStr) {
        this.bizTypeStr = bizTypeStr;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckStatus(DelegationStatusEnum checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEntrustCity(String entrustCity) {
        this.entrustCity = entrustCity;
    }

    public void setEntrustSource(String entrustSource) {
        this.entrustSource = entrustSource;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public void setHouseTypeStr(String houseTypeStr) {
        this.houseTypeStr = houseTypeStr;
    }

    public void setIndexPicture(String indexPicture) {
        this.indexPicture = indexPicture;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public void setParentArea(String parentArea) {
        this.parentArea = parentArea;
    }

    public void setPkEntrustId(String pkEntrustId) {
        this.pkEntrustId = pkEntrustId;
    }

    public void setPkHouseId(String pkHouseId) {
        this.pkHouseId = pkHouseId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setPropertyTypeStr(String propertyTypeStr) {
        this.propertyTypeStr = propertyTypeStr;
    }

    public void setRoomDynamic(RoomDynamicBean roomDynamic) {
        this.roomDynamic = roomDynamic;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setSelfRecommend(String selfRecommend) {
        this.selfRecommend = selfRecommend;
    }

    public void setSignContract(boolean signContract) {
        this.signContract = signContract;
    }

    public void setStatus(DelegationStatusEnum status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while roomDynamic, broker and the two
        // booleans are appended bare using their own toString or true/false. status is also
        // quoted, so an enum value appears as its toString text inside quotes. For example,
        // bizType "1" renders as , bizType='1', and a null String renders as 'null'.
        return "EntrustEntity{" +
                "roomDynamic=" + roomDynamic +
                ", bizType='" + bizType + '\'' +
                ", bizTypeStr='" + bizTypeStr + '\'' +
                ", buildArea='" + buildArea + '\'' +
                ", businessArea='" + businessArea + '\'' +
                ", cityName='" + cityName + '\'' +
                ", createDate='" + createDate + '\'' +
                ", indexPicture='" + indexPicture + '\'' +
                ", gardenName='" + gardenName + '\'' +
                ", houseTypeStr='" + houseTypeStr + '\'' +
                ", parentArea='" + parentArea + '\'' +
                ", pkEntrustId='" + pkEntrustId + '\'' +
                ", priceStr='" + priceStr + '\'' +
                ", propertyTypeStr='" + propertyTypeStr + '\'' +
                ", statusStr='" + statusStr + '\'' +
                ", price='" + price + '\'' +
                ", timeDesc='" + timeDesc + '\'' +
                ", timeTitle='" + timeTitle + '\'' +
                ", entrustCity='" + entrustCity + '\'' +
                ", status='" + status + '\'' +
                ", broker=" + broker +
                ", selfRecommend='" + selfRecommend + '\'' +
                ", signContract=" + signContract +
                ", needConfirm=" + needConfirm +
                ", publishId='" + roomId + '\'' +
                '}';
    }
}
