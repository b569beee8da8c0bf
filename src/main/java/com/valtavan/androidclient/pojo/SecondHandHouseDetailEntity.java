/*
 * Holds the detail data of one listing in fields with plain getters and setters, so it works as a
 * data carrier whose values are filled from outside and then read by display code. A few getters
 * build display text instead of returning a field. Room and living-room counts and the area are
 * joined into Chinese labels, a per-area price is computed from price and area, and property type
 * and decoration are joined. Ratios and the charge are passed to FormatUtil, and some office
 * prices and counts fall back to "0" when empty. Two nested classes hold an advertisement entry
 * read through Gson's alternate JSON keys, and the ids and positions of the neighbouring listings.
 * The derived getters read only this object's fields and keep no state between calls, so they may
 * be called in any order once the fields are set.
 */
package com.valtavan.androidclient.pojo;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.model.PriceTrends;

import com.valtavan.baselibrary.model.Region;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.pojo.calculator.CalcParentResultBean;
import com.valtavan.androidclient.pojo.deal.DealHistoryBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.house.NearByHouse;
import com.valtavan.androidclient.pojo.house.OldHouseEntity;
import com.valtavan.androidclient.pojo.house.OldHouseListEntity;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.androidclient.pojo.officeBuilding.model.OfficeBuilding;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.qfangmobile.entity.PrevAndNext;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The type argument fixes the garden type used by the OldHouseEntity base class for this kind of
 * detail.
 */
public class SecondHandHouseDetailEntity extends OldHouseEntity<SecondHandFangDetailGarden> {

    /**
     * Java serialization checks this value against the one stored with an instance, so changing it
     * makes instances saved under the old value fail to load.
     */
    private static final long serialVersionUID = 1095811499918404815L;

    public String layoutIndexPicture;
    public String bedRoomIndexPicture;
    public String livingRoomIndexPicture;
    /**
     * Kept as text but parsed with Double.valueOf by getSinglePrice, so a non-empty value must be
     * numeric or that call throws NumberFormatException.
     */
    public String price;
    private String month;
    /**
     * Read as text by getFangTing and getFangTingChuWeiMianji; the value "0" is compared
     * literally, so "00" would not count as zero.
     */
    public String bedRoom;
    public String livingRoom;
    public String bathRoom;
    public String sellingPoints;
    public String floor;
    public String totalFloor;
    /**
     * Joined after propertyType by getFormatNewHouseType.
     */
    public String decoration;
    public String direction;
    public String facilites;
    public String rentType;
    /**
     * Placed first in the text built by getFormatNewHouseType; empty or null means it is left out.
     */
    private String propertyType;
    public String description;
    public String roomLabel;
    public String roomType;
    private String indexPictureUrl;
    public String pictureCount;

    /**
     * 房源室内照片
     */
    public List<PicturesBean> roomPictures;

    /**
     * 成交记录
     */
    private List<DealHistoryBean> gardenTransactionRoomList;
    /**
     * 成交记录数
     */
    private int gardenTransactionCount;

    public String title;

    private String priceMonth;//多少个月前的价格
    private ArrayList<RoomEvaluate> roomEvaluateList;

    private NearByHouse nearbyHouses;

    private String firstSchoolName;//对口学校
    private String recommend;

    /**
     * Only read here: no method of this class assigns firstSchoolName.
     */
    public String getFirstSchoolName() {
        return firstSchoolName;
    }

    /**
     * Like lowestPrice and gardenList below, this class has only a getter for it, so it must be
     * set by whatever fills the object.
     */
    private List<PriceChangeBean> roomChange;//房间价格变动接口的bean

    private String lowestPrice;//保存该房源的最低价格
    private List<GardenDetailBean> gardenList;//快速看房的小区列表数据

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Declared after its accessors; field order in the class has no effect on how the getter or
     * setter behave.
     */
    private String unitPrice;

    private String feature;

    private List<SchoolListItem> targetSchool;//该房源关联的学校

    private String shareDesc;
    private List<ShareTypeEnum> shareTypes;

    public List<ShareTypeEnum> getShareTypes() {
        return shareTypes;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    private AdFlow adFlow;//广告流

    private String turn;

    private String tel;//联系人电话

    private String cityName;
    private List<PriceTrends> stationPriceDatas;
    private double monthRate;
    private String currentMonthPrice;//当前月份的租金
    private String allAlias;
    private String internalID;
    /**
     * Starts as "0" so a freshly built object reports zero, and the getter still returns "0" if
     * the field is later set to null or empty.
     */
    private String rentOfficeCount = "0";
    private String saleOfficeCount = "0";

    private String rentPrice;//--租赁的价格
    public String payAndPawn;
    private String propertyCompany;//--物业公司信息
    /**
     * A double, so an absent value reads as 0.0; getFormatPropertyCharge hands it to FormatUtil
     * with a fallback text.
     */
    private double propertyCharge;//--物业费
    private String totalLeadCount;//--总带看数
    private String weekLeadCount;//--本周带看数
    private long completionDate;
    private String facility;       //--小区配套
    private String parkingSpaces;  //--停车位

    private List<SchoolDetailListBean> middleSchools;            //中学
    private List<SchoolDetailListBean> primarySchools;           //小学
    private String rentRoomCount;                                //出租数量
    private List<OldHouseListEntity> quickSeeRentList;           //小区快速看房列表
    private List<OldHouseListEntity> quickSeeSaleList;
    private List<OfficeBuilding> officeRentList;
    private List<OfficeBuilding> officeSaleList;

    private double priceUpDown;
    private List<PriceTrends> priceTrends;//价格趋势列表
    private ArrayList<BrokerBean> brokerList;    //经纪人列表
    private ApiBefoAndNext apiBefoAndNext;  //上一套、下一套
    private DealHistoryBean transaction;
    private String transactionCount;
    private String monthBargain;
    private String avgPrice;//房间均价
    private List<PriceTrends> cityPriceTrends;
    private String wapShareURL;
    private int bargainCount;

    private ArrayList<String> features;

    private String areaName;
    private String parentAreaName;
    private String latitude;
    private String longitude;
    /**
     * Both ratios are doubles that default to 0.0 and are shown through getFormatPlotRatio and
     * getFormatGreenRatio.
     */
    private double plotRatio;
    private double greenRatio;
    public BrokerBean broker;
    /**
     * The listings before and after this one in the list it was opened from.
     */
    public PrevAndNext prevAndNext;
    /**
     * "true" when the user has collected this listing.
     */
    public String hasCollection;
    private String floorStr;//用来存储房间底楼和顶楼信息：低楼层(共8层)
    private DisplayRoomTypeEnum displayRoomType;

    private String regionStr;//地址+名称
    private String metroLabel;
    private String labelDesc;//房源标签
    private int saleRoomCount;
    private String numberQRCode;
    private Region region;
    private boolean realRoom;

    private CalcParentResultBean.CalcResultBean apiLoan;//计算按揭之后得到的月供和成数
    private String number; //编号
    private List<BrokerBean> leadPersons; //看房顾问
    private DealHistoryBean rentTransaction; //同小区交易记录bean
    private String entrustTime;//委托出租的时间

    private String address;
    private String alias;
    /**
     * Area as text; getFangTingChuWeiMianji and getSinglePrice parse it as a double, so a
     * non-empty value must be numeric.
     */
    private String area;
    private String city;
    private double currentPrice;
    private String developer;
    private EntranceWayModel entranceWayDesc;
    private int gardenCount;
    private String gardenLightSpot;
    private List<PicturesBean> gardenPictures;
    private String introduceReason;
    private EntranceWayModel introduceWithTitle;
    private List<LayoutPicsBean> layoutPictures;
    private String name;
    private String officeGrade;
    private String officeRentMinPrice;
    private String officeRentMinUnitPrice;
    private String officeRentPrice;
    private String officeSaleMaxPrice;
    private String officeSaleMinPrice;
    private String officeSalePrice;
    private List<PicturesBean> pictures;


    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing detail object; all fields
     * are plain strings with accessors.
     */
    public class AdFlow implements Serializable {
        private String id;
        /**
         * Gson reads this from the JSON key "content" or, if that is absent, "title"; if both
         * appear, the one parsed last wins, and output uses "content".
         */
        @SerializedName(value = "content", alternate = {"title"})
        private String content;
        /**
         * Accepts "picture" or "pictureUrl" from JSON, under the same last-one-wins rule.
         */
        @SerializedName(value = "picture", alternate = {"pictureUrl"})
        private String picture;
        /**
         * Accepts "redirectUrl" or "url" from JSON.
         */
        @SerializedName(value = "redirectUrl", alternate = {"url"})
        private String redirectUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }


    }


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public List<PriceTrends> getStationPriceDatas() {
        return stationPriceDatas;
    }

    public void setStationPriceDatas(List<PriceTrends> stationPriceDatas) {
        this.stationPriceDatas = stationPriceDatas;
    }


    public double getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(double monthRate) {
        this.monthRate = monthRate;
    }

    public String getCurrentMonthPrice() {
        return currentMonthPrice;
    }

    public void setCurrentMonthPrice(String currentMonthPrice) {
        this.currentMonthPrice = currentMonthPrice;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getAllAlias() {
        return allAlias;
    }

    public void setAllAlias(String allAlias) {
        this.allAlias = allAlias;
    }

    public String getInternalID() {
        return internalID;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public List<SchoolListItem> getTargetSchool() {
        return targetSchool;
    }


    public List<GardenDetailBean> getGardenList() {
        return gardenList;
    }


    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public EntranceWayModel getIntroduceWithTitle() {
        return introduceWithTitle;
    }

    public EntranceWayModel getEntranceWayDesc() {
        return entranceWayDesc;
    }

    public int getGardenCount() {
        return gardenCount;
    }

    public String getWapShareURL() {
        return wapShareURL;
    }

    public void setWapShareURL(String wapShareURL) {
        this.wapShareURL = wapShareURL;
    }

    public String getMonthBargain() {
        return monthBargain;
    }

    public void setMonthBargain(String monthBargain) {
        this.monthBargain = monthBargain;
    }

    public List<PriceTrends> getCityPriceTrends() {
        return cityPriceTrends;
    }

    public void setCityPriceTrends(List<PriceTrends> cityPriceTrends) {
        this.cityPriceTrends = cityPriceTrends;
    }

    public ArrayList<String> getFeatures() {
        return features;
    }

    public int getBargainCount() {
        return bargainCount;
    }

    public double getPriceUpDown() {
        return priceUpDown;
    }

    public void setPriceUpDown(double priceUpDown) {
        this.priceUpDown = priceUpDown;
    }

    public List<PriceTrends> getPriceTrends() {
        return priceTrends;
    }


    public List<PicturesBean> getGardenPictures() {
        return gardenPictures;
    }

    public void setGardenPictures(List<PicturesBean> gardenPictures) {
        this.gardenPictures = gardenPictures;
    }

    public void setPriceTrends(List<PriceTrends> priceTrends) {
        this.priceTrends = priceTrends;
    }

    public void setPlotRatio(double plotRatio) {
        this.plotRatio = plotRatio;
    }

    public double getPlotRatio() {
        return plotRatio;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the same field as isRealRoom; both exist so either accessor naming style finds the
     * value.
     */
    public boolean getRealRoom() {
        return realRoom;
    }

    public void setRealRoom(boolean realRoom) {
        this.realRoom = realRoom;
    }

    public DisplayRoomTypeEnum getDisplayRoomType() {
        return displayRoomType;
    }

    public void setDisplayRoomType(DisplayRoomTypeEnum displayRoomType) {
        this.displayRoomType = displayRoomType;
    }


    public String getFeature() {
        return feature;
    }



    public ArrayList<RoomEvaluate> getRoomEvaluateList() {
        return roomEvaluateList;
    }

    public void setRoomEvaluateList(ArrayList<RoomEvaluate> roomEvaluateList) {
        this.roomEvaluateList = roomEvaluateList;
    }


    public String getIntroduceReason() {
        return introduceReason;
    }

    public void setIntroduceReason(String introduceReason) {
        this.introduceReason = introduceReason;
    }

    public ArrayList<BrokerBean> getBrokerList() {
        return brokerList;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }


    public String getTotalFloor() {
        return totalFloor;
    }

    public String getPrice() {
        return price;
    }

    public NearByHouse getNearbyHouses() {
        return nearbyHouses;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds a label such as bedRoom "3", livingRoom "2" giving "3房2厅", then a space, the area
     * passed through BigDecialUtils.formatDecimal, and "㎡". Any of the three values empty or null
     * gives "待定" instead, and a non-numeric area makes parseDouble throw NumberFormatException.
     */
    public String getFangTingChuWeiMianji() {

        // Area is checked through getArea so the same value is tested and parsed.
        if (TextUtils.isEmpty(bedRoom) || TextUtils.isEmpty(livingRoom) || TextUtils.isEmpty(getArea())) {
            return "待定";
        }

        String bedRoomStr = bedRoom + "房";
        String livingRoomStr = livingRoom + "厅";
        // The leading space separates the room counts from the area in the finished label.
        String areaStr = " " + BigDecialUtils.formatDecimal(Double.valueOf(Double.parseDouble(getArea()))) + "㎡";
        return bedRoomStr + livingRoomStr + areaStr;
    }

    /**
     * Returns "待定" when either count is missing, "" when both are "0", and otherwise the two
     * counts with their suffixes. Only the both-zero case is blanked, so bedRoom "0" with
     * livingRoom "1" still gives "0房1厅".
     */
    public String getFangTing() {
        if (TextUtils.isEmpty(bedRoom) || TextUtils.isEmpty(livingRoom)) {
            return "待定";
        }
        if ("0".equals(bedRoom) && "0".equals(livingRoom)) {
            return "";
        }

        String bedRoomStr = bedRoom + "房";
        String livingRoomStr = livingRoom + "厅";

        return bedRoomStr + livingRoomStr;
    }

    /**
     * 将房屋单价“元/㎡”(int)
     */
    public String getSinglePrice() {
        // Delegates to the one-argument form with the square-metre unit suffix.
        String suffix = "元/㎡";
        return getSinglePrice(suffix);
    }

    /**
     * 将房屋单价“元/㎡”(int)
     */
    public String getSinglePrice(String suffix) {
        // Divides price by area, both parsed from text, and formats the quotient with no decimal
        // places before adding the suffix. For price "500" and area "100" the quotient 5.0 gives
        // "5" plus the suffix. DecimalFormat rounds half-even by default, so 250 / 100 = 2.5
        // becomes "2" and 350 / 100 = 3.5 becomes "4". Returns "待定" if either input is empty or
        // null.
        if (TextUtils.isEmpty(getArea()) || TextUtils.isEmpty(getPrice())) return "待定";
        // The pattern allows no fraction digits, so the result is always a whole number, with the
        // last digit set by half-even rounding.
        DecimalFormat format = new DecimalFormat("######0");
        return format.format(Double.valueOf(getPrice()) / Double.valueOf(getArea())) + suffix;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(long completionDate) {
        this.completionDate = completionDate;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getGardenLightSpot() {
        return gardenLightSpot;
    }

    public void setGardenLightSpot(String gardenLightSpot) {
        this.gardenLightSpot = gardenLightSpot;
    }

    public double getGreenRatio() {
        return greenRatio;
    }

    public void setGreenRatio(double greenRatio) {
        this.greenRatio = greenRatio;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public List<LayoutPicsBean> getLayoutPictures() {
        return layoutPictures;
    }

    public void setLayoutPictures(List<LayoutPicsBean> layoutPictures) {
        this.layoutPictures = layoutPictures;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getOfficeGrade() {
        return officeGrade;
    }

    public void setOfficeGrade(String officeGrade) {
        this.officeGrade = officeGrade;
    }

    public String getOfficeRentMinUnitPrice() {
        // Empty or null becomes "0", so callers always receive a non-null string they can parse as
        // a number.
        return TextUtils.isEmpty(officeRentMinUnitPrice) ? "0" : officeRentMinUnitPrice;
    }

    public void setOfficeRentMinUnitPrice(String officeRentMinUnitPrice) {
        this.officeRentMinUnitPrice = officeRentMinUnitPrice;
    }

    /**
     * Same value as getRealRoom.
     */
    public boolean isRealRoom() {
        return realRoom;
    }

    public String getOfficeRentMinPrice() {
        return officeRentMinPrice;
    }

    public void setOfficeRentMinPrice(String officeRentMinPrice) {
        this.officeRentMinPrice = officeRentMinPrice;
    }

    public String getOfficeRentPrice() {
        return officeRentPrice;
    }

    public void setOfficeRentPrice(String officeRentPrice) {
        this.officeRentPrice = officeRentPrice;
    }

    public String getOfficeSaleMaxPrice() {
        return officeSaleMaxPrice;
    }

    public void setOfficeSaleMaxPrice(String officeSaleMaxPrice) {
        this.officeSaleMaxPrice = officeSaleMaxPrice;
    }

    public String getOfficeSaleMinPrice() {
        // Same "0" fallback as the rent minimum unit price.
        return TextUtils.isEmpty(officeSaleMinPrice) ? "0" : officeSaleMinPrice;
    }

    public void setOfficeSaleMinPrice(String officeSaleMinPrice) {
        this.officeSaleMinPrice = officeSaleMinPrice;
    }

    public String getOfficeSalePrice() {
        return officeSalePrice;
    }

    public void setOfficeSalePrice(String officeSalePrice) {
        this.officeSalePrice = officeSalePrice;
    }

    public void setNearbyHouses(NearByHouse nearbyHouses) {
        this.nearbyHouses = nearbyHouses;
    }

    public void setBrokerList(ArrayList<BrokerBean> brokerList) {
        this.brokerList = brokerList;
    }

    public String getParkingSpaces() {
        return parkingSpaces;
    }

    public void setParkingSpaces(String parkingSpaces) {
        this.parkingSpaces = parkingSpaces;
    }

    public String getPriceMonth() {
        return priceMonth;
    }

    public void setPriceMonth(String priceMonth) {
        this.priceMonth = priceMonth;
    }

    public List<SchoolDetailListBean> getMiddleSchools() {
        return middleSchools;
    }

    public void setMiddleSchools(List<SchoolDetailListBean> middleSchools) {
        this.middleSchools = middleSchools;
    }

    public List<SchoolDetailListBean> getPrimarySchools() {
        return primarySchools;
    }

    public void setPrimarySchools(List<SchoolDetailListBean> primarySchools) {
        this.primarySchools = primarySchools;
    }

    public double getPropertyCharge() {
        return propertyCharge;
    }

    public String getFormatGreenRatio() {
        // Passes the ratio with "暂无数据" as the text to show when there is no data, and "%" as the
        // fifth argument; the exact output depends on FormatUtil.
        return FormatUtil.format(greenRatio, "暂无数据", null, null, "%", null);
    }

    public String getFormatPlotRatio() {
        // Uses FormatUtil's unit-aware form with the same no-data text and no unit.
        return FormatUtil.formatWithUnit(plotRatio, "暂无数据", null);
    }

    public String getFormatPropertyCharge() {
        // Passes "元/㎡·月" as the unit argument and "暂无数据" as the no-data text.
        return FormatUtil.format(propertyCharge, "暂无数据", "元/㎡·月", null, null, null);
    }

    public void setPropertyCharge(double propertyCharge) {
        this.propertyCharge = propertyCharge;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }


    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentRoomCount() {
        return rentRoomCount;
    }

    public void setRentRoomCount(String rentRoomCount) {
        this.rentRoomCount = rentRoomCount;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setSaleRoomCount(int saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTurn() {
        return turn;
    }

    public void setTurn(String turn) {
        this.turn = turn;
    }


    public List<OldHouseListEntity> getQuickSeeRentList() {
        return quickSeeRentList;
    }

    public void setQuickSeeRentList(List<OldHouseListEntity> quickSeeRentList) {
        this.quickSeeRentList = quickSeeRentList;
    }

    public List<OldHouseListEntity> getQuickSeeSaleList() {
        return quickSeeSaleList;
    }

    public void setQuickSeeSaleList(List<OldHouseListEntity> quickSeeSaleList) {
        this.quickSeeSaleList = quickSeeSaleList;
    }


    public String getLowestPrice() {
        return lowestPrice;
    }

    public List<PriceChangeBean> getRoomChange() {
        return roomChange;
    }

    public ApiBefoAndNext getApiBefoAndNext() {
        return apiBefoAndNext;
    }

    public void setApiBefoAndNext(ApiBefoAndNext apiBefoAndNext) {
        this.apiBefoAndNext = apiBefoAndNext;
    }


    /**
     * Joins propertyType and decoration with one space. For example, "住宅" and "精装" give "住宅 精装", a
     * single present value gives just that value, and neither gives "".
     */
    public String getFormatNewHouseType() {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(propertyType)) sb.append(propertyType);
        if (!TextUtils.isEmpty(decoration)) {
            // The space is added only when something is already in the buffer, so the result never
            // starts with a space.
            if (!TextUtils.isEmpty(sb.toString())) sb.append(" ");
            sb.append(decoration);
        }
        return sb.toString();
    }

    public String getFloorStr() {
        return floorStr;
    }


    public String getAvgPrice() {
        return avgPrice;
    }


    public List<DealHistoryBean> getGardenTransactionRoomList() {
        return gardenTransactionRoomList;
    }

    public int getGardenTransactionCount() {
        return gardenTransactionCount;
    }

    public void setGardenTransactionCount(int gardenTransactionCount) {
        this.gardenTransactionCount = gardenTransactionCount;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public String getMetroLabel() {
        return metroLabel;
    }

    public String getLabelDesc() {
        return labelDesc;
    }


    public String getRentOfficeCount() {
        // Like the sale count below, this returns "0" instead of null or empty, even though the
        // field already starts as "0".
        return TextUtils.isEmpty(rentOfficeCount) ? "0" : rentOfficeCount;
    }

    public String getSaleOfficeCount() {
        return TextUtils.isEmpty(saleOfficeCount) ? "0" : saleOfficeCount;
    }

    public DealHistoryBean getTransaction() {
        return transaction;
    }

    public String getTransactionCount() {
        return transactionCount;
    }


    public List<OfficeBuilding> getOfficeRentList() {
        return officeRentList;
    }

    public void setOfficeRentList(List<OfficeBuilding> officeRentList) {
        this.officeRentList = officeRentList;
    }

    public List<OfficeBuilding> getOfficeSaleList() {
        return officeSaleList;
    }

    public void setOfficeSaleList(List<OfficeBuilding> officeSaleList) {
        this.officeSaleList = officeSaleList;
    }

    public AdFlow getAdFlow() {
        return adFlow;
    }

    public void setAdFlow(AdFlow adFlow) {
        this.adFlow = adFlow;
    }


    public String getNumberQRCode() {
        return numberQRCode;
    }

    public void setNumberQRCode(String numberQRCode) {
        this.numberQRCode = numberQRCode;
    }

    public CalcParentResultBean.CalcResultBean getApiLoan() {
        return apiLoan;
    }

    public List<BrokerBean> getLeadPersons() {
        return leadPersons;
    }

    public String getWeekLeadCount() {
        return weekLeadCount;
    }

    public void setWeekLeadCount(String weekLeadCount) {
        this.weekLeadCount = weekLeadCount;
    }

    public void setTotalLeadCount(String totalLeadCount) {
        this.totalLeadCount = totalLeadCount;
    }

    public String getTotalLeadCount() {
        return totalLeadCount;
    }

    public DealHistoryBean getRentTransaction() {
        return rentTransaction;
    }

    public String getEntrustTime() {
        return entrustTime;
    }

    /**
     * Holds the id of the previous and next listing with an index and a page number for each; the
     * int fields read 0 when they were never set.
     */
    public class ApiBefoAndNext implements Serializable{
        private String beforeId;
        private int beforeIndex;
        private int beforePage;
        private String nextId;
        private int nextIndex;
        private int nextPage;

        public String getBeforeId() {
            return beforeId;
        }

        public void setBeforeId(String beforeId) {
            this.beforeId = beforeId;
        }

        public int getBeforeIndex() {
            return beforeIndex;
        }

        public void setBeforeIndex(int beforeIndex) {
            this.beforeIndex = beforeIndex;
        }

        public int getBeforePage() {
            return beforePage;
        }

        public void setBeforePage(int beforePage) {
            this.beforePage = beforePage;
        }

        public String getNextId() {
            return nextId;
        }

        public void setNextId(String nextId) {
            this.nextId = nextId;
        }

        public int getNextIndex() {
            return nextIndex;
        }

        public void setNextIndex(int nextIndex) {
            this.nextIndex = nextIndex;
        }

        public int getNextPage() {
            return nextPage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * Prints all six fields with ids in quotes, as for logging or debugging.
         */
        @Override
        public String toString() {
            return "ApiBefoAndNext{" +
                    "beforeId='" + beforeId + '\'' +
                    ", beforeIndex=" + beforeIndex +
                    ", beforePage=" + beforePage +
                    ", nextId='" + nextId + '\'' +
                    ", nextIndex=" + nextIndex +
                    ", nextPage=" + nextPage +
                    '}';
        }
    }
}
