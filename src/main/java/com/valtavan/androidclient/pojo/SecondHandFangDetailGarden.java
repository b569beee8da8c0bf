/*
 * Holds the detail data for one residential garden or office building shown on a second-hand
 * listing. It covers prices and their trends, ratios, fees, room counts, nearby schools, pictures,
 * layouts and transaction history. It extends GardenBase and declares a serialVersionUID, so
 * instances are meant for Java serialization, for example passing between screens. Most members
 * are plain accessors. The three getFormat methods turn numeric fields into display text through
 * FormatUtil, with a fallback label for missing data.
 */
package com.valtavan.androidclient.pojo;

import com.valtavan.baselibrary.model.PriceTrends;

import com.valtavan.baselibrary.model.Region;

import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.androidclient.pojo.deal.DealHistoryBean;
import com.valtavan.androidclient.pojo.garden.GardenBase;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.utils.FormatUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SecondHandFangDetailGarden extends GardenBase{

	/**
	 * Fixed so that serialized instances stay readable after fields are added. Changing it makes
	 * older serialized data fail to load.
	 */
	private static final long serialVersionUID = 4905263530857550985L;
    private String alias;
    private String tel;
	private String turn;
	private String officeRentMinUnitPrice;
	/**
	 * This field and several others are public and also have getters, so they can be read or
	 * replaced either way.
	 */
	public List<PriceTrends> priceTrends;           //小区价格走势
    private List<PriceTrends> cityPriceTrends;      //城市价格走势
    private double priceUpDown;                     //价格涨跌
    private String priceMonth;
    private String parkingCharge;
    private double plotRatio;
    private double greenRatio;
    private String price; //基准价格
    private String area;
    private String indexPictureUrl;
    public long completionDate;     //竣工时间
    public String address;          //小区地址
    public Region region;           //区域
    private String gardenLightSpot; // 小区描述

    public String roomCount;        //房间数
    private String saleRoomCount;   //在售房间数
    private String rentRoomCount;   //可租房间数
    public String officeGrade;      //写字楼等级
    public String parkingSpaces;    // 停车位
    public double propertyCharge;   // 物业费
    public List<SchoolDetailListBean> primarySchools;     //小学
    public List<SchoolDetailListBean> middleSchools;     //中学

    /**
     * This and other private fields with no setter here, such as alias, price, area and features,
     * can only be filled from outside by reflection-based code such as a JSON deserializer.
     */
    private List<LayoutPicsBean> layoutPictures;
    private DealHistoryBean transaction;
    private String transactionCount;
    private ArrayList<String> features;

    public List<PicturesBean> gardenPictures;
    public TranReport tranReport;                   //小区成交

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

    public String getArea() {
        return area;
    }

    public List<LayoutPicsBean> getLayoutPictures() {
        return layoutPictures;
    }

    public List<PriceTrends> getPriceTrends() {
        return priceTrends;
    }

    public void setPriceTrends(List<PriceTrends> priceTrends) {
        this.priceTrends = priceTrends;
    }

    public List<PriceTrends> getCityPriceTrends() {
        return cityPriceTrends;
    }

    public void setCityPriceTrends(List<PriceTrends> cityPriceTrends) {
        this.cityPriceTrends = cityPriceTrends;
    }

    public double getPriceUpDown() {
        return priceUpDown;
    }

    public void setPriceUpDown(double priceUpDown) {
        this.priceUpDown = priceUpDown;
    }

    public String getPriceMonth() {
        return priceMonth;
    }

    public void setPriceMonth(String priceMonth) {
        this.priceMonth = priceMonth;
    }

    public String getParkingCharge() {
        return parkingCharge;
    }

    public double getGreenRatio() {
        return greenRatio;
    }

    /**
     * Passes FormatUtil the raw greenRatio, the fallback text "暂无数据" and a "%" argument, and
     * returns its string.
     */
    public String getFormatGreenRatio() {
        return FormatUtil.formatDouble(greenRatio,"暂无数据",null,null,"%",null);
    }

    /**
     * Unlike getFormatGreenRatio this passes no custom format, so FormatUtil's default decimal
     * formatting applies.
     */
    public String getFormatPlotRatio() {
        return FormatUtil.formatDecimal(plotRatio,"暂无数据",null);
    }

    /**
     * With this pattern, DecimalFormat keeps at most two fraction digits and appends the literal
     * unit. For example, 2.5 gives "2.5元/㎡·月", and 3.456 rounds half-even to "3.46元/㎡·月".
     */
    public String getFormatPropertyCharge() {
        return FormatUtil.formatDecimal(propertyCharge,"暂无数据",new DecimalFormat("#.##元/㎡·月"));
    }


    public void setGreenRatio(double greenRatio) {
        this.greenRatio = greenRatio;
    }

    public void setParkingCharge(String parkingCharge) {
        this.parkingCharge = parkingCharge;
    }

    public double getPlotRatio() {
        return plotRatio;
    }

    public void setPlotRatio(double plotRatio) {
        this.plotRatio = plotRatio;
    }

    public String getAlias() {
        return alias;
    }

    public String getOfficeGrade() {
        return officeGrade;
    }

    public String getPrice() {
        return price;
    }

    public double getPropertyCharge() {
        return propertyCharge;
    }

    public String getParkingSpaces() {
        return parkingSpaces;
    }

    public String getAddress() {
        return address;
    }

    public String getGardenLightSpot() {
        return gardenLightSpot;
    }

    public DealHistoryBean getTransaction() {
        return transaction;
    }

    public String getRentRoomCount() {
        return rentRoomCount;
    }

    public void setRentRoomCount(String rentRoomCount) {
        this.rentRoomCount = rentRoomCount;
    }

    public String getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setSaleRoomCount(String saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public String getOfficeRentMinUnitPrice() {
        return officeRentMinUnitPrice;
    }

    public void setOfficeRentMinUnitPrice(String officeRentMinUnitPrice) {
        this.officeRentMinUnitPrice = officeRentMinUnitPrice;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public ArrayList<String> getFeatures() {
        return features;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }
}
