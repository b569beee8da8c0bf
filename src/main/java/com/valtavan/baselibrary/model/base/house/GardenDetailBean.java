/*
 * Holds the detail payload for a compound on top of BaseHouseInfoBean: counts, ratios, prices and
 * charges, region and transport text, schools, pictures, layouts, rent and sale deal histories,
 * office sale and rent data, and nested lists of related entries that reuse this same class. Data
 * enters through deserialization and a few setters, and is read mostly through plain getters. A
 * handful of methods turn raw fields into display text, delegating number formatting to FormatUtil
 * and TextHelper and using "暂无数据" or an empty string when there is nothing to show.
 * hasRentSaleAndDealHistory joins the inherited quick-see lists with the two transaction lists
 * into one check.
 */
package com.valtavan.baselibrary.model.base.house;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.androidclient.pojo.SchoolDetailListBean;
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.baselibrary.model.base.GardenPriceBean;
import com.valtavan.baselibrary.model.base.GroupLayout;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.model.officeBuilding.BusinessRentBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 小区详情
 */
public class GardenDetailBean extends BaseHouseInfoBean {

    /**
     * 在售房间数量
     */
    private int roomCount;

    /**
     * 楼栋数
     */
    private int buildingTotal;

    /**
     * 电话
     */
    private String tel;

    /**
     * 绿化率
     */
    private double greenRatio;

    /**
     * 容积率
     */
    private double plotRatio;

    /**
     * 房价
     */
    private double housePrice;

    /**
     * 环比价格
     */
    private double priceUpDown;

    /**
     * 最近成交数
     */
    private int transactionCount;

    /**
     * 最大物业费
     */
    private double maxPropertyCharge;

    /**
     * 最小物业费
     */
    private double propertyCharge;

    /**
     * 交通
     */
    private String turn;

    /**
     * 小区优势
     */
    private String gardenMerit;

    /**
     * 小区缺点
     */
    private String gardenWeakness;

    /**
     * 小区亮点
     */
    private String gardenLightSpot;
    /**
     * 户数
     */
    private int apartmentCount;
    private List<ApartmentListBean> apartmentList;

    /**
     * 城市区域
     */
    private String regionParentName;

    /**
     * 区县
     */
    private String regionName;

    /**
     * 小区配套设施名称
     */
    private ArrayList<String> gardenSupportingFacilityNames;

    /**
     * 完成日期
     */
    private long completionDate;

    /**
     * 物业类型
     */
    private String propertyTypeSubUse;

    /**
     * 小区图片
     */
    private List<PicturesBean> gardenPictures;

    /**
     * 户型图个数
     */
    private int layoutPicturesCount;

    /**
     * 户型图
     */
    private List<LayoutPicsBean> layoutPictures;

    /**
     * 小区价格
     */
    private GardenPriceBean gardenPrice;

    //标识是否隐藏分割线
    private boolean hideDiviLine;

    /**
     * 标识是否已收藏
     */
    private boolean collect;

    private String priceMonth;


    /**
     * 车位
     */
    public String parkingSpaces;

    /**
     * 停车费
     */
    private String parkingCharge;

    /**
     * 地铁
     */
    private String subwayStationDesc;

    /**
     * 小学
     */
    private String firstSchoolName;

    /**
     * 竣工日期范围
     */
    private String completionDateRange;

    /**
     * 城市名称
     */
    private String cityName;

    private String monthBargain;

    /**
     * 租赁成交数量
     */
    private int rentTransactionCount;

    /**
     * 租赁成交房源
     */
    private List<DealHistoryDetailBean> transactionRentRoomList;

    /**
     * 出售成交房源
     */
    private List<DealHistoryDetailBean> transactionSaleRoomList;

    /**
     * 小区房源详情---更多属性
     */
    private List<HouseDetailProperty> moreDetails;

    /**
     * 同户型房源
     */
    private DealHistoryDetailBean equalLayoutRoom;

    /**
     * 同户型房源---筛选的数据
     */
    private ArrayList<ParamContentBean> equalLayoutRoomFilter;

    /**
     * 其他户型房源
     */
    private DealHistoryDetailBean otherLayoutRoom;

    /**
     * 其他户型房源---筛选的数据
     */
    private ArrayList<ParamContentBean> oterLayoutRoomFilter;


    /**
     * 户型列表
     */
    private List<FloorPlanListItemBean> gardenLayoutList;

    /**
     * 户型总数
     */
    private int gardenLayoutTotal;
    /**
     * 图片标签
     */
    private String imgLabel;

    /**
     * 当前价格
     */
    private double currentPrice;

    /**
     * 最新楼盘
     */
    private boolean newListing;

    /**
     * 房源推荐---小区列表
     */
    private List<GardenDetailBean> nearGardenList;

    private String internalID;

    /**
     * 价格趋势
     */
    private List<PriceTrends> priceTrends;

    /**
     * 分组户型
     */
    private List<GroupLayout> groupLayoutListMap;

    /**
     * 城市
     */
    private String city;

    /**
     * 区域
     */
    private String regionStr;

    /**
     * 租金详情
     */
    @SerializedName(value = "syzl")
    private BusinessRentBean businessRentBean;

    /**
     * Kept as a plain String, so whatever value arrives is stored unchecked; setRoomSourceEnum
     * lets a caller overwrite it after parsing.
     */
    private String roomSourceEnum;

    /**
     * 地铁标签
     */
    private String metroLabel;

    /**
     * 出售最低价
     */
    private String officeSaleMinPrice;
    /**
     * 出租最低单价
     */
    private String officeRentMinUnitPrice;

    /**
     * 小学初中
     */
    private List<SchoolDetailListBean> primarySchools;
    /**
     * Parallel to primarySchools, which the comment above also covers; both lists are returned as
     * stored.
     */
    private List<SchoolDetailListBean> middleSchools;

    /**
     * 出售面积
     */
    private List<FilterBean> officeSaleAreas;

    /**
     * 租赁面积
     */
    private List<FilterBean> officeRentAreas;

    /**
     * 出售房源
     */
    private List<GardenDetailBean> officeSaleList;

    /**
     * 租赁房源
     */
    private List<GardenDetailBean> officeRentList;

    /**
     * 出售数
     */
    private int saleOfficeCount;

    /**
     * 租赁数
     */
    private int rentOfficeCount;

    /**
     * 周边楼盘
     */
    private List<GardenDetailBean> nearOfficeGardenList;

    /**
     * 周边写字楼
     */
    private List<GardenDetailBean> nearOfficeList;

    /**
     * 相似房源
     */
    private List<GardenDetailBean> similarOfficeRoom;

    /**
     * Like the other list getters here, this returns the stored list object itself, not a copy, so
     * changes a caller makes to it show up in this bean.
     */
    public List<FloorPlanListItemBean> getGardenLayoutList() {
        return gardenLayoutList;
    }

    public int getGardenLayoutTotal() {
        return gardenLayoutTotal;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public List<SchoolDetailListBean> getPrimarySchools() {
        return primarySchools;
    }

    public List<SchoolDetailListBean> getMiddleSchools() {
        return middleSchools;
    }

    public String getOfficeSaleMinPrice() {
        return officeSaleMinPrice;
    }

    public String getOfficeRentMinUnitPrice() {
        return officeRentMinUnitPrice;
    }

    public List<FilterBean> getOfficeSaleAreas() {
        return officeSaleAreas;
    }

    public List<FilterBean> getOfficeRentAreas() {
        return officeRentAreas;
    }

    public List<GardenDetailBean> getOfficeSaleList() {
        return officeSaleList;
    }

    public List<GardenDetailBean> getOfficeRentList() {
        return officeRentList;
    }

    public int getSaleOfficeCount() {
        return saleOfficeCount;
    }

    public int getRentOfficeCount() {
        return rentOfficeCount;
    }

    public List<GardenDetailBean> getNearOfficeGardenList() {
        return nearOfficeGardenList;
    }

    public List<GardenDetailBean> getNearOfficeList() {
        return nearOfficeList;
    }

    public List<GardenDetailBean> getSimilarOfficeRoom() {
        return similarOfficeRoom;
    }

    public String getMetroLabel() {
        return metroLabel;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public String getRoomSourceEnum() {
        return roomSourceEnum;
    }

    public BusinessRentBean getBusinessRentBean() {
        return businessRentBean;
    }

    public void setRoomSourceEnum(String roomSourceEnum) {
        this.roomSourceEnum = roomSourceEnum;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<GroupLayout> getGroupLayoutListMap() {
        return groupLayoutListMap;
    }

    public void setGroupLayoutListMap(List<GroupLayout> groupLayoutListMap) {
        // Replaces the whole GroupLayout list reference; no copy is taken.
        this.groupLayoutListMap = groupLayoutListMap;
    }



    public String getInternalID() {
        return internalID;
    }

    /**
     * Lets a caller overwrite the parsed internalID; NewHouseDetailBean has a matching getter and
     * setter pair.
     */
    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    /**
     * True when any one of four lists is non-null and non-empty: the inherited quick-see rent and
     * sale lists and the rent and sale transaction lists. Because && binds tighter than ||, the
     * nested parentheses do not change the result, and a null list simply counts as empty.
     * Example: all lists null except a one-item transactionSaleRoomList gives true.
     */
    public boolean hasRentSaleAndDealHistory() {
        return (getQuickSeeRentList() != null && !getQuickSeeRentList().isEmpty() || (getQuickSeeSaleList() != null && !getQuickSeeSaleList().isEmpty()))
            ||(getTransactionRentRoomList() != null && !getTransactionRentRoomList().isEmpty()) ||(getTransactionSaleRoomList() != null && !getTransactionSaleRoomList().isEmpty());

    }

    /**
     * Count stored as delivered; nothing here derives it from transactionRentRoomList, so it need
     * not match that list's size.
     */
    public int getRentTransactionCount() {
        return rentTransactionCount;
    }

    /**
     * Likewise stored as delivered and not computed from transactionSaleRoomList.
     */
    public int getTransactionCount() {
        return transactionCount;
    }

    public List<DealHistoryDetailBean> getTransactionRentRoomList() {
        return transactionRentRoomList;
    }

    public List<DealHistoryDetailBean> getTransactionSaleRoomList() {
        return transactionSaleRoomList;
    }

    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    /**
     * Each of the two layout rooms and its ParamContentBean filter list sits in its own field with
     * its own setter; nothing here keeps a room and its filter list in step.
     */
    public DealHistoryDetailBean getEqualLayoutRoom() {
        return equalLayoutRoom;
    }

    public void setEqualLayoutRoom(DealHistoryDetailBean equalLayoutRoom) {
        this.equalLayoutRoom = equalLayoutRoom;
    }

    public ArrayList<ParamContentBean> getEqualLayoutRoomFilter() {
        return equalLayoutRoomFilter;
    }

    public void setEqualLayoutRoomFilter(ArrayList<ParamContentBean> equalLayoutRoomFilter) {
        this.equalLayoutRoomFilter = equalLayoutRoomFilter;
    }

    public DealHistoryDetailBean getOtherLayoutRoom() {
        return otherLayoutRoom;
    }

    public void setOtherLayoutRoom(DealHistoryDetailBean otherLayoutRoom) {
        this.otherLayoutRoom = otherLayoutRoom;
    }

    public ArrayList<ParamContentBean> getOterLayoutRoomFilter() {
        return oterLayoutRoomFilter;
    }

    public void setOterLayoutRoomFilter(ArrayList<ParamContentBean> oterLayoutRoomFilter) {
        this.oterLayoutRoomFilter = oterLayoutRoomFilter;
    }

    public String getMonthBargain() {
        return monthBargain;
    }

    public String getCompletionDateRange() {
        return completionDateRange;
    }

    public void setCompletionDateRange(String completionDateRange) {
        this.completionDateRange = completionDateRange;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFirstSchoolName() {
        return firstSchoolName;
    }

    /**
     * parkingSpaces is declared public, so callers may read or write it directly as well as
     * through this getter.
     */
    public String getParkingSpaces() {
        return parkingSpaces;
    }

    public String getParkingCharge() {
        return parkingCharge;
    }

    public String getSubwayStationDesc() {
        return subwayStationDesc;
    }

    public String getPriceMonth() {
        return priceMonth;
    }

    /**
     * Read-only here: the class has no setter for collect.
     */
    public boolean isCollect() {
        return collect;
    }

    public GardenDetailBean() {
    }

    public int getLayoutPicturesCount() {
        return layoutPicturesCount;
    }

    public GardenPriceBean getGardenPrice() {
        return gardenPrice;
    }

    public boolean isHideDiviLine() {
        return hideDiviLine;
    }

    public double getPlotRatio() {
        return plotRatio;
    }

    public String getTurn() {
        return turn;
    }

    public List<PriceTrends> getPriceTrends() {
        return priceTrends;
    }

    public String getGardenMerit() {
        return gardenMerit;
    }

    public String getGardenWeakness() {
        return gardenWeakness;
    }

    public boolean isNewListing() {
        return newListing;
    }

    /**
     * Nested entries are GardenDetailBean too, so the same getters and format methods serve both
     * this object and its list items; the office lists above share this type.
     */
    public List<GardenDetailBean> getNearGardenList() {
        return nearGardenList;
    }

    public int getApartmentCount() {
        return apartmentCount;
    }

    public List<ApartmentListBean> getApartmentList() {
        return apartmentList;
    }

    public String getGardenLightSpot() {
        return gardenLightSpot;
    }

    public List<PicturesBean> getGardenPictures() {
        return gardenPictures;
    }

    public List<LayoutPicsBean> getLayoutPictures() {
        return layoutPictures;
    }

    /**
     * Shows the inherited saleRoomCount as "售N套" only when it is positive; zero or a negative
     * count gives "". Example: saleRoomCount 3 yields "售3套".
     */
    public String getFormatSaleRoomCount() {
        if (saleRoomCount > 0) {
            return "售" + saleRoomCount + "套";
        } else {
            return "";
        }
    }

    /**
     * Same rule for the inherited rentRoomCount with the prefix "租": 12 yields "租12套", 0 yields an
     * empty string.
     */
    public String getFormatRentRoomCount() {
        if (rentRoomCount > 0) {
            return "租" + rentRoomCount + "套";
        } else {
            return "";
        }
    }

    public int getBuildingTotal() {
        return buildingTotal;
    }

    public String getTel() {
        return tel;
    }

    public double getGreenRatio() {
        return greenRatio;
    }


    /**
     * Hands greenRatio to FormatUtil.formatWithAffixes with "暂无数据" as the fallback text and "%" as
     * the suffix; when the fallback replaces the number is decided inside FormatUtil.
     */
    public String getFormatGreenRatio() {
        return FormatUtil.formatWithAffixes(greenRatio, "暂无数据", null, null, "%", null);
    }

    /**
     * Joins parent region and region with a single space and falls back to "暂无数据" only when both
     * are empty. The space is added before regionName even when regionParentName is empty, so
     * parent "" and name "B" give " B", while "A" and "B" give "A B".
     */
    public String getFormatRegion() {
        StringBuilder region = new StringBuilder();
        if (!TextUtils.isEmpty(regionParentName)) {
            region.append(regionParentName);
        }
        if (!TextUtils.isEmpty(regionName)) {
            region.append(" " + regionName);
        }
        if (TextUtils.isEmpty(region.toString())) {
            return "暂无数据";
        }
        return region.toString();
    }

    /**
     * Returned raw as a double; no formatting or sign handling is done here.
     */
    public double getPriceUpDown() {
        return priceUpDown;
    }

    public double getHousePrice() {
        return housePrice;
    }

    /**
     * The cast gives the null argument the static type DecimalFormat, so the compiler binds the
     * call to the formatOrDefault overload taking that type.
     */
    public String getFormatPlotRatio() {
        return FormatUtil.formatOrDefault(plotRatio, "暂无数据", (DecimalFormat) null);
    }

    /**
     * Declared and returned as ArrayList rather than List, so callers get the concrete type.
     */
    public ArrayList<String> getGardenSupportingFacilityNames() {
        return gardenSupportingFacilityNames;
    }

    /**
     * Passes the lower bound propertyCharge first and maxPropertyCharge second to
     * TextHelper.formatAreaRange, which builds the range text.
     */
    public String getFormatPropertyCharge() {
        return TextHelper.formatAreaRange(propertyCharge, maxPropertyCharge);
    }

    /**
     * Raw long value with no formatting here; completionDateRange is a separate String with its
     * own setter and is not derived from it.
     */
    public long getCompletionDate() {
        return completionDate;
    }

    public String getPropertyTypeSubUse() {
        return propertyTypeSubUse;
    }

    public double getMaxPropertyCharge() {
        return maxPropertyCharge;
    }

    public double getPropertyCharge() {
        return propertyCharge;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionParentName() {
        return regionParentName;
    }

    /**
     * Only this setter and isHideDiviLine touch the flag in this class.
     */
    public void setHideDiviLine(boolean hideDiviLine) {
        this.hideDiviLine = hideDiviLine;
    }


    /**
     * Overwrites the double housePrice; no other field here is updated along with it.
     */
    public void setHousePrice(double housePrice) {
        this.housePrice = housePrice;
    }
}
