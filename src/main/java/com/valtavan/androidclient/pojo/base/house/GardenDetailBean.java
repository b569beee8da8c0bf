/*
 * Carries the detail data of one garden listing (prices, ratios, charges, region text, pictures,
 * schools and nearby or similar listings) on top of the fields of BaseHouseInfoBean. Most fields
 * have only getters, so their values arrive through Gson field filling. The SerializedName
 * annotation marks the one field whose JSON key differs from its name. Several lists hold
 * GardenDetailBean itself, so one object can nest whole trees of related listings. The getFormat
 * methods turn raw numbers and names into display strings, falling back to empty text or to the
 * "暂无数据" placeholder when data is absent.
 */
package com.valtavan.androidclient.pojo.base.house;

import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.androidclient.pojo.SchoolDetailListBean;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.androidclient.pojo.base.GardenPriceBean;
import com.valtavan.androidclient.pojo.floorplan.FloorPlanListItemBean;
import com.valtavan.androidclient.pojo.newhouse.GroupLayout;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.officeBuilding.BusinessRentBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;

import java.text.DecimalFormat;
import java.util.List;

public class GardenDetailBean extends BaseHouseInfoBean {

    /**
     * Defaults to false until setHideDiviLine is called; it is one of the few fields that can be
     * changed after parsing.
     */
    private boolean hideDiviLine; // 是否隐藏分割线

    /**
     * Primitive doubles such as this one read as 0 when the key is missing from the data, so a
     * zero price cannot be told apart from an absent one.
     */
    private double currentPrice;//二手房均价
    private List<FilterBean> officeSaleAreas;
    private List<FilterBean> officeRentAreas;

    private int apartmentCount;//公寓数量
    private List<ApartmentListBean> apartmentList;
    /**
     * Gson fills this field from the JSON key "syzl" instead of from the field name.
     */
    @SerializedName("syzl")
    private BusinessRentBean businessRentBean;
    private String city;//城市
    private String cityName;//城市名称
    private long completionDate;//竣工日期
    private String firstSchoolName;//所属小学
    private String gardenLightSpot;//优越亮点
    private List<PicturesBean> gardenPictures;//小区图
    private GardenPriceBean gardenPrice;//小区均价对应的数据类
    private double greenRatio;//绿化率
    private double housePrice;
    private String imgLabel;
    private String internalID;//内部ID
    private List<LayoutPicsBean> layoutPictures;
    private int layoutPicturesCount;//户型图数量
    private double maxPropertyCharge;//最大物业费
    private String metroLabel;
    private String monthBargain;//月成交量
    private boolean newListing;
    private String subwayStationDesc;//地铁站
    private String parkingCharge;//车位费用
    /**
     * Public as well as exposed by getParkingSpaces, so it can be read or written directly without
     * a setter.
     */
    public String parkingSpaces;//车位
    private double plotRatio;//容积率
    private String priceMonth;//均价月份
    private List<PriceTrends> priceTrends;//价格趋势
    private double priceUpDown;//涨幅
    private double propertyCharge;//物业费
    private String propertyTypeSubUse;//描述，多层，普宅之类
    private String regionStr;//区域，地址
    private int rentOfficeCount;
    /**
     * Public like parkingSpaces, and stored as a String rather than a number, so no counting or
     * formatting happens on it here.
     */
    public String roomCount;
    private String roomSourceEnum;//售卖方式
    private int saleOfficeCount;

    private String turn;//近期换手
    private String regionParentName;//所属区域
    private String regionName;
    private String officeSaleMinPrice;//写字楼售价
    private String officeRentMinUnitPrice;//写字楼租价
    private String tel;

    /**
     * This list, officeSaleList, similarOfficeRoom and the near lists below reuse GardenDetailBean
     * for each entry, so every entry has the same fields and formatting methods as the top-level
     * object.
     */
    private List<GardenDetailBean> officeRentList;
    private List<GardenDetailBean> officeSaleList;

    private List<GardenDetailBean> similarOfficeRoom;
    private List<SchoolDetailListBean> middleSchools;
    private List<SchoolDetailListBean> primarySchools;
    private List<HouseDetailProperty> moreDetails;
    private List<FloorPlanListItemBean> gardenLayoutList;
    private int gardenLayoutTotal;
    private List<GardenDetailBean> nearOfficeList;

    private List<GardenDetailBean> nearOfficeGardenList;

    private List<GardenDetailBean> nearGardenList;

    /**
     * A List of GroupLayout entries that, unlike most fields, can be replaced after parsing
     * through setGroupLayoutListMap.
     */
    private List<GroupLayout> groupLayoutListMap;

    public BusinessRentBean getBusinessRentBean() {
        return businessRentBean;
    }

    public List<FilterBean> getOfficeSaleAreas() {
        return officeSaleAreas;
    }

    public List<FilterBean> getOfficeRentAreas() {
        return officeRentAreas;
    }

    public List<PicturesBean> getGardenPictures() {
        return gardenPictures;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCompletionDate() {
        return completionDate;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public String getFirstSchoolName() {
        return firstSchoolName;
    }

    public String getGardenLightSpot() {
        return gardenLightSpot;
    }

    public GardenPriceBean getGardenPrice() {
        return gardenPrice;
    }

    public double getGreenRatio() {
        return greenRatio;
    }

    public double getHousePrice() {
        return housePrice;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public String getInternalID() {
        return internalID;
    }

    public int getLayoutPicturesCount() {
        return layoutPicturesCount;
    }

    public double getMaxPropertyCharge() {
        return maxPropertyCharge;
    }

    public String getMetroLabel() {
        return metroLabel;
    }

    public String getMonthBargain() {
        return monthBargain;
    }

    public String getSubwayStationDesc() {
        return subwayStationDesc;
    }


    public String getParkingCharge() {
        return parkingCharge;
    }

    public String getParkingSpaces() {
        return parkingSpaces;
    }


    public double getPlotRatio() {
        return plotRatio;

    }


    public String getPriceMonth() {
        return priceMonth;
    }


    public double getPriceUpDown() {
        return priceUpDown;
    }


    public double getPropertyCharge() {
        return propertyCharge;
    }


    public String getPropertyTypeSubUse() {
        return propertyTypeSubUse;
    }


    public String getRegionStr() {
        return regionStr;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionParentName() {
        return regionParentName;
    }


    public int getRentOfficeCount() {
        return rentOfficeCount;
    }


    public String getRoomCount() {
        return roomCount;
    }

    public String getRoomSourceEnum() {
        return roomSourceEnum;
    }


    public int getSaleOfficeCount() {
        return saleOfficeCount;
    }

    public String getTel() {
        return tel;
    }

    public List<GardenDetailBean> getOfficeRentList() {
        return officeRentList;
    }

    public String getOfficeRentMinUnitPrice() {
        return officeRentMinUnitPrice;
    }

    public String getOfficeSaleMinPrice() {
        return officeSaleMinPrice;
    }

    public List<GardenDetailBean> getOfficeSaleList() {
        return officeSaleList;
    }

    public List<GardenDetailBean> getSimilarOfficeRoom() {
        return similarOfficeRoom;
    }

    public List<SchoolDetailListBean> getMiddleSchools() {
        return middleSchools;
    }

    public List<SchoolDetailListBean> getPrimarySchools() {
        return primarySchools;
    }

    /**
     * rentRoomCount is not declared in this class, so it comes from BaseHouseInfoBean. Any count
     * above zero gives "租" + count + "套": for example, 3 gives "租3套". A zero or negative count
     * gives an empty string rather than a zero label.
     */
    public String getFormatRentRoomCount() {
        String ret = "";
        if (rentRoomCount > 0) {
            ret = "租" + rentRoomCount + "套";
        }
        return ret;
    }


    /**
     * Same rule with the inherited saleRoomCount and the "售" prefix: 12 gives "售12套", and 0 gives
     * "".
     */
    public String getFormatSaleRoomCount() {
        String ret = "";
        if (saleRoomCount > 0) {
            ret = "售" + saleRoomCount + "套";
        }
        return ret;
    }

    /**
     * Joins the parent region and the region with a space, using TextUtils.isEmpty so that null
     * and "" are both skipped. With parent "A" and region "B" the result is "A B". With only the
     * parent it is "A", and with only the region it is " B", keeping the leading space. With
     * neither, the builder stays empty and "暂无数据" is returned instead.
     */
    public String getFormatRegion() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(regionParentName)) {
            sb.append(regionParentName);
        }
        if (!TextUtils.isEmpty(regionName)) {
            sb.append(" " + regionName);
        }
        if (TextUtils.isEmpty(sb.toString())) {
            return "暂无数据";
        }

        return sb.toString();
    }

    /**
     * Hands the raw ratio to FormatUtil.formatNumber with "暂无数据" as the fallback text and no
     * DecimalFormat. The cast on null is what selects this overload at compile time.
     */
    public String getFormatPlotRatio() {

        return FormatUtil.formatNumber(plotRatio, "暂无数据", (DecimalFormat) null);
    }

    /**
     * Uses the same fallback text as the plot ratio, with "%" passed as the unit argument so the
     * green ratio comes back as a percentage string.
     */
    public String getFormatGreenRatio() {
        return FormatUtil.formatNumberWithUnit(greenRatio, "暂无数据", null, null, "%", null);
    }

    /**
     * Passes both propertyCharge and maxPropertyCharge so that TextHelper builds one string from
     * the lower and upper charge.
     */
    public String getFormatPropertyCharge() {
        return TextHelper.formatPropertyCharge(propertyCharge, maxPropertyCharge);
    }

    public String getTurn() {
        return turn;
    }

    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    public List<GardenDetailBean> getNearOfficeList() {
        return nearOfficeList;
    }

    public List<GardenDetailBean> getNearOfficeGardenList() {
        return nearOfficeGardenList;
    }

    public List<ApartmentListBean> getApartmentList() {
        return apartmentList;
    }

    public int getApartmentCount() {
        return apartmentCount;
    }

    public List<FloorPlanListItemBean> getGardenLayoutList() {
        return gardenLayoutList;
    }

    public int getGardenLayoutTotal() {
        return gardenLayoutTotal;
    }

    public List<GardenDetailBean> getNearGardenList() {
        return nearGardenList;
    }

    public boolean isNewListing() {
        return newListing;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<LayoutPicsBean> getLayoutPictures() {
        return layoutPictures;
    }

    public List<PriceTrends> getPriceTrends() {
        return priceTrends;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setRoomSourceEnum(String roomSourceEnum) {
        this.roomSourceEnum = roomSourceEnum;
    }

    public boolean isHideDiviLine() {
        return hideDiviLine;
    }

    public void setHideDiviLine(boolean hideDiviLine) {
        this.hideDiviLine = hideDiviLine;
    }

    public List<GroupLayout> getGroupLayoutListMap() {
        return groupLayoutListMap;
    }

    public void setGroupLayoutListMap(List<GroupLayout> groupLayoutListMap) {
        this.groupLayoutListMap = groupLayoutListMap;
    }

    /**
     * The only setter among the price fields, letting a caller replace housePrice after parsing.
     */
    public void setHousePrice(double housePrice) {
        this.housePrice = housePrice;
    }
}
