/*
 * Holds one house or garden record as a flat set of fields. Gson alternate keys let id,
 * indexPictureUrl and name be filled from differently named JSON keys. Most members are plain
 * accessors, but three read methods derive display text: getFangTing and getLayoutAndArea build
 * layout strings from bedRoom, livingRoom and area, and getRealRoomEvaluateList returns a filtered
 * copy of the evaluations. getLayoutAndArea also writes the formatted area back into the area
 * field, which changes what getArea returns afterwards. Several fields are protected, so
 * subclasses read and write them directly.
 */
package com.valtavan.baselibrary.model.base.house;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.ApiSaasPatternRulerBean;
import com.valtavan.baselibrary.model.base.DisplayRoomTypeEnum;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.baselibrary.utils.FormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no constructor of its own, so every field starts at the Java default (null, 0 or false)
 * except appointmentButtonShowStatus.
 */
public class BaseHouseInfoBean implements Serializable {


    /**
     * An ad entry shown with the house; AdFlow accepts either of two key names per field.
     */
    private AdFlow adFlow;
    private String address;
    private String alias;//备注名
    private ApiSaasPatternRulerBean apiSaasPatternRuler;
    /**
     * Raw area text; each getLayoutAndArea call replaces it with FormatUtil's formatted value.
     */
    private String area; //面积
    /**
     * Kept as a string and printed as given by both layout formatters, so "3" becomes "3房".
     */
    private String bedRoom; //卧室
    private BrokerBean broker; //经纪人
    /**
     * Several brokers, kept next to the single broker field; neither is derived from the other
     * here.
     */
    private ArrayList<BrokerBean> brokerList;//经纪人(多经纪人)
    private List<PriceTrends> cityPriceTrends;
    /**
     * This and the other protected fields (direction, floorStr, garden, rentRoomCount,
     * saleRoomCount) can be read and set by subclasses and same-package code without the
     * accessors.
     */
    protected String decoration; //装修情况
    private String developer;
    protected String direction; //朝向
    private DisplayRoomTypeEnum displayRoomType;// 展示类型
    private String entrustTime; // 委托时间
    private List<RentFacilityBean> facilityDesc; //设施
    private ArrayList<String> features;//房源标签
    protected String floorStr;//  楼层
    private String galleryful;
    protected GardenDetailBean garden; //楼盘(小区)
    private int gardenCount;
    private List<GardenDetailBean> gardenList;
    private int gardenTransactionCount; //小区成交数
    private List<DealHistoryDetailBean> gardenTransactionRoomList; //小区成交房源
    /**
     * Gson fills id from either "id" or "gardenId", so garden and room records share this field;
     * when Gson writes JSON, the key is "id".
     */
    @SerializedName(value = "id", alternate = {"gardenId"})
    private String id;
    /**
     * Filled from either "indexPictureUrl" or "indexPicture".
     */
    @SerializedName(value = "indexPictureUrl", alternate = {"indexPicture"})
    private String indexPictureUrl;
    private String labelDesc;
    /**
     * Coordinates are kept as strings; nothing here parses them.
     */
    private String latitude; //纬度
    private List<BrokerBean> leadPersons; //看房经纪人
    /**
     * String count of living rooms, paired with bedRoom in both layout formatters.
     */
    private String livingRoom; //客厅
    private String longitude;//经度
    /**
     * 兼容不同接口：有些返回的是name,有些是gardenName
     */
    @SerializedName(value = "name", alternate = {"gardenName"})
    private String name;
    private String number; //编号
    private List<PicturesBean> pictures; //图片
    /**
     * Price values are kept as text; no arithmetic on them happens in this class.
     */
    private String price; //价格
    private String propertyCompany;
    private List<SecondhandDetailBean> quickSeeRentList; //快速看房租赁
    private List<SecondhandDetailBean> quickSeeSaleList; //快速看房出售
    private String referer;
    private Region region;
    protected int rentRoomCount; //租房数量
    private DealHistoryDetailBean rentTransaction; //租房成交历史
    private String roomCity;
    /**
     * May hold entries with empty content; getRealRoomEvaluateList filters those out, while
     * getRoomEvaluateList returns the raw list.
     */
    private ArrayList<RoomEvaluate> roomEvaluateList; //真实评论
    private List<PicturesBean> roomPictures; //实景图
    protected int saleRoomCount; //出售房子数量
    private String shareDesc;
    private List<ShareTypeEnum> shareTypes;
    private String title;
    private String totalArea; //面积
    private String totalLeadCount;
    private DealHistoryDetailBean transaction; //成交历史
    /**
     * Defaults to false when not set, unlike appointmentButtonShowStatus, which starts true.
     */
    private boolean vrTakeLook; //是否支持VR看房
    private String wapShareURL; //wap分享地址
    private String weekLeadCount;
    private String wXShareURL; //微信分享地址
    private String unitPrice;//单价
    private boolean appointmentButtonShowStatus = true;//预约看房按钮是否显示，默认显示

    public AdFlow getAdFlow() {
        return this.adFlow;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAlias() {
        return this.alias;
    }

    public ApiSaasPatternRulerBean getApiSaasPatternRuler() {
        return this.apiSaasPatternRuler;
    }

    public String getArea() {
        return this.area;
    }

    public String getBedRoom() {
        return this.bedRoom;
    }

    public BrokerBean getBroker() {
        return this.broker;
    }

    public ArrayList<BrokerBean> getBrokerList() {
        return this.brokerList;
    }

    public List<PriceTrends> getCityPriceTrends() {
        return this.cityPriceTrends;
    }

    public String getDecoration() {
        return this.decoration;
    }

    public String getDeveloper() {
        return this.developer;
    }

    public String getDirection() {
        return this.direction;
    }

    public DisplayRoomTypeEnum getDisplayRoomType() {
        return this.displayRoomType;
    }

    public String getEntrustTime() {
        return this.entrustTime;
    }

    public List<RentFacilityBean> getFacilityDesc() {
        return this.facilityDesc;
    }

    /**
     * Needs both bedRoom and livingRoom to be non-empty: "3" and "1" give "3房1厅", "0" and "0" give
     * "", and one zero alone still prints, e.g. "0房1厅". If either is null or empty the result is
     * "待定", so unlike getLayoutAndArea it never prints a partial layout.
     */
    public String getFangTing() {
        String fangting = "";
        if (!TextUtils.isEmpty(bedRoom)
                && !TextUtils.isEmpty(livingRoom)) {
            // The zero check runs only after both values are known to be non-empty, so "0" with an
            // empty livingRoom falls to "待定" instead.
            if ("0".equals(bedRoom) && "0".equals(livingRoom)) {
                return "";
            }
            fangting = bedRoom + "房" + livingRoom + "厅";
        } else {
            fangting = "待定";
        }
        return fangting;
    }

    public ArrayList<String> getFeatures() {
        return this.features;
    }

    public String getFloorStr() {
        return this.floorStr;
    }

    public String getGalleryful() {
        return this.galleryful;
    }

    public GardenDetailBean getGarden() {
        return this.garden;
    }

    public int getGardenCount() {
        return this.gardenCount;
    }

    public List<GardenDetailBean> getGardenList() {
        return this.gardenList;
    }

    public int getGardenTransactionCount() {
        return this.gardenTransactionCount;
    }

    public List<DealHistoryDetailBean> getGardenTransactionRoomList() {
        return this.gardenTransactionRoomList;
    }

    public String getId() {
        return this.id;
    }

    public String getIndexPictureUrl() {
        return this.indexPictureUrl;
    }

    public String getLabelDesc() {
        return this.labelDesc;
    }

    public String getLatitude() {
        return this.latitude;
    }

    /**
     * 获取XX房x厅/xx㎡
     */
    public String getLayoutAndArea() {
        // Returns "待定" only when bedRoom, livingRoom and area are all null or empty; any one of
        // them present gives a partial string.
        if (TextUtils.isEmpty(bedRoom)
                && TextUtils.isEmpty(livingRoom)
                && TextUtils.isEmpty(area)) {
            return "待定";
        } else {
            // Parts are appended in a fixed order: bedroom, living room, then "/" and the area,
            // each skipped when empty. bedRoom "2" alone gives "2房", and area alone gives "/" +
            // area + "㎡" with a leading slash.
            final StringBuilder bulidArea = new StringBuilder();
            // bedRoom is appended as given with no check for "0", unlike getFangTing, which blanks
            // a 0房0厅 layout.
            if (!TextUtils.isEmpty(bedRoom)) {
                bulidArea
                        .append(bedRoom)
                        .append("房");
            }
            if (!TextUtils.isEmpty(livingRoom)) {
                bulidArea
                        .append(livingRoom).
                        append("厅");
            }
            // Overwrites the area field itself, so later getArea calls return FormatUtil's output
            // and repeated calls format the already formatted value; if the result is empty, the
            // area part is left out.
            area = FormatUtil.formatStringWithAffixes(area,null,null,null,null,null);
            if (!TextUtils.isEmpty(area)) {
                bulidArea
                        .append("/")
                        .append(area)
                        .append("㎡");
            }
            // For example, bedRoom "3", livingRoom "2" and an area that formats to "89" give
            // "3房2厅/89㎡".
            return bulidArea.toString();
        }
    }

    public List<BrokerBean> getLeadPersons() {
        return this.leadPersons;
    }

    public String getLivingRoom() {
        return this.livingRoom;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public List<PicturesBean> getPictures() {
        return this.pictures;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPropertyCompany() {
        return this.propertyCompany;
    }

    public List<SecondhandDetailBean> getQuickSeeRentList() {
        return this.quickSeeRentList;
    }

    public List<SecondhandDetailBean> getQuickSeeSaleList() {
        return this.quickSeeSaleList;
    }

    /**
     * Builds a new list on each call and never returns null. A null roomEvaluateList yields an
     * empty list, and only evaluations with non-empty content are kept, in their original order.
     * Changing the returned list does not touch the stored one.
     */
    public ArrayList<RoomEvaluate> getRealRoomEvaluateList() {
        ArrayList<RoomEvaluate> arrayList = new ArrayList<>();
        if (this.roomEvaluateList != null) {
            // 遍历真实评论,过滤空评论
            for (RoomEvaluate roomEvaluate : roomEvaluateList) {
                if (!TextUtils.isEmpty(roomEvaluate.getContent())) {
                    arrayList.add(roomEvaluate);
                }
            }
        }
        return arrayList;
    }

    public String getReferer() {
        return this.referer;
    }

    public Region getRegion() {
        return this.region;
    }

    public int getRentRoomCount() {
        return this.rentRoomCount;
    }

    public DealHistoryDetailBean getRentTransaction() {
        return this.rentTransaction;
    }

    public String getRoomCity() {
        return this.roomCity;
    }

    public ArrayList<RoomEvaluate> getRoomEvaluateList() {
        return this.roomEvaluateList;
    }

    public List<PicturesBean> getRoomPictures() {
        return this.roomPictures;
    }

    public int getSaleRoomCount() {
        return this.saleRoomCount;
    }

    public String getShareDesc() {
        return this.shareDesc;
    }

    public List<ShareTypeEnum> getShareTypes() {
        return this.shareTypes;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTotalArea() {
        return this.totalArea;
    }

    public String getTotalLeadCount() {
        return this.totalLeadCount;
    }

    public DealHistoryDetailBean getTransaction() {
        return this.transaction;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWapShareURL() {
        return this.wapShareURL;
    }

    public String getWeekLeadCount() {
        return this.weekLeadCount;
    }

    public String getwXShareURL() {
        return this.wXShareURL;
    }

    public boolean isAppointmentButtonShowStatus() {
        return appointmentButtonShowStatus;
    }

    public boolean isVrTakeLook() {
        return vrTakeLook;
    }

    public void setAdFlow(AdFlow adFlow) {
        this.adFlow = adFlow;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setApiSaasPatternRuler(
            ApiSaasPatternRulerBean apiSaasPatternRuler) {
        this.apiSaasPatternRuler = apiSaasPatternRuler;
    }

    /**
     * Set false to hide the button; without this call the field stays true.
     */
    public void setAppointmentButtonShowStatus(
            boolean appointmentButtonShowStatus) {
        this.appointmentButtonShowStatus = appointmentButtonShowStatus;
    }

    /**
     * Stores raw text; the next getLayoutAndArea call replaces it with its formatted form.
     */
    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Also changes the output of getFangTing and getLayoutAndArea, which read bedRoom at call time
     * rather than caching it.
     */
    public void setBedRoom(String bedRoom) {
        this.bedRoom = bedRoom;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    public void setBrokerList(ArrayList<BrokerBean> brokerList) {
        this.brokerList = brokerList;
    }

    public void setCityPriceTrends(List<PriceTrends> cityPriceTrends) {
        this.cityPriceTrends = cityPriceTrends;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDisplayRoomType(DisplayRoomTypeEnum displayRoomType) {
        this.displayRoomType = displayRoomType;
    }

    public void setEntrustTime(String entrustTime) {
        this.entrustTime = entrustTime;
    }

    public void setFeatures(ArrayList<String> features) {
        this.features = features;
    }

    public void setFloorStr(String floorStr) {
        this.floorStr = floorStr;
    }

    public void setGalleryful(String galleryful) {
        this.galleryful = galleryful;
    }

    public void setGarden(GardenDetailBean garden) {
        this.garden = garden;
    }

    public void setGardenCount(int gardenCount) {
        this.gardenCount = gardenCount;
    }

    public void setGardenList(List<GardenDetailBean> gardenList) {
        this.gardenList = gardenList;
    }

    public void setGardenTransactionCount(int gardenTransactionCount) {
        this.gardenTransactionCount = gardenTransactionCount;
    }

    public void setGardenTransactionRoomList(
            List<DealHistoryDetailBean> gardenTransactionRoomList) {
        this.gardenTransactionRoomList = gardenTransactionRoomList;
    }

    /**
     * Sets the same field that the JSON key "gardenId" fills.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeadPersons(List<BrokerBean> leadPersons) {
        this.leadPersons = leadPersons;
    }

    /**
     * Paired with bedRoom: getFangTing prints a layout only when both are non-empty.
     */
    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }

    public void setQuickSeeRentList(
            List<SecondhandDetailBean> quickSeeRentList) {
        this.quickSeeRentList = quickSeeRentList;
    }

    public void setQuickSeeSaleList(
            List<SecondhandDetailBean> quickSeeSaleList) {
        this.quickSeeSaleList = quickSeeSaleList;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setRentRoomCount(int rentRoomCount) {
        this.rentRoomCount = rentRoomCount;
    }

    public void setRentTransaction(DealHistoryDetailBean rentTransaction) {
        this.rentTransaction = rentTransaction;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    /**
     * Stores the list as passed; filtering happens only when getRealRoomEvaluateList is called.
     */
    public void setRoomEvaluateList(
            ArrayList<RoomEvaluate> roomEvaluateList) {
        this.roomEvaluateList = roomEvaluateList;
    }

    public void setRoomPictures(List<PicturesBean> roomPictures) {
        this.roomPictures = roomPictures;
    }

    public void setSaleRoomCount(int saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareTypes(List<ShareTypeEnum> shareTypes) {
        this.shareTypes = shareTypes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }

    public void setTotalLeadCount(String totalLeadCount) {
        this.totalLeadCount = totalLeadCount;
    }

    public void setTransaction(DealHistoryDetailBean transaction) {
        this.transaction = transaction;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVrTakeLook(boolean vrTakeLook) {
        this.vrTakeLook = vrTakeLook;
    }

    public void setWapShareURL(String wapShareURL) {
        this.wapShareURL = wapShareURL;
    }

    public void setWeekLeadCount(String weekLeadCount) {
        this.weekLeadCount = weekLeadCount;
    }

    public void setwXShareURL(String wXShareURL) {
        this.wXShareURL = wXShareURL;
    }



}
