/*
 * Holds one viewed house for the browse history. ORMLite persists it with the id as the table's
 * key, and Serializable lets it be passed whole between components. The class mostly holds plain
 * fields with getters and setters, and house, office, school and overseas fields share one table.
 * The only derived values are isDelete, getHouseStyle, and the list overload of setLabelDesc,
 * which joins labels with "|" before storing them.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * No table name is given, so ORMLite derives the table name from the class name.
 */
@DatabaseTable
public class QFHistoryBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after the field list changes, as
     * long as the changes stay compatible.
     */
    private static final long serialVersionUID = -6752926433558228885L;

    /**
     * id = true makes this string the primary key. It is not generated, so it must be set before
     * the record is saved, and records with equal ids refer to the same row.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String bizType;
    @DatabaseField
    private String decoration;
    @DatabaseField
    private String labelDesc;

    @DatabaseField
    private String gardenName;
    @DatabaseField
    private String gardenAddress;
    @DatabaseField
    private String gardenId;

    @DatabaseField
    private String price;
    @DatabaseField
    private String propertyType;
    @DatabaseField
    private String roomAcreage;
    /**
     * Room counts are primitive ints, so a missing count reads back as 0, which getHouseStyle
     * treats as absent.
     */
    @DatabaseField
    private int bedRoom;
    /**
     * A primitive double, so an unset change reads as 0.0 rather than null.
     */
    @DatabaseField
    private double priceUpDown;
    @DatabaseField
    private String permisInstruc;
    @DatabaseField
    private String imgLabel;
    @DatabaseField
    private String indexPicture;
    @DatabaseField
    private String roomArea;
    @DatabaseField
    private String roomCity;
    @DatabaseField
    private int livingRoom;

    @DatabaseField
    private String officeGrade;
    @DatabaseField
    private String roomStatus;
    @DatabaseField
    private String roomParentArea;

    @DatabaseField
    private String roomType;

    @DatabaseField
    private String countryNamezh;

    @DatabaseField
    private String countryShortName;

    /**
     * Stored with ORMLite's default mapping for java.util.Date.
     */
    @DatabaseField
    private Date date;

    @DatabaseField
    private String schoolFullName;
    @DatabaseField
    private String title;

    @DatabaseField
    private String rentOfficeCount;

    @DatabaseField
    private String saleOfficeCount;

    /**
     * A primitive long, so an unset completion date reads back as 0.
     */
    @DatabaseField
    private long completionDate;

    @DatabaseField
    private String greenRatio;

    @DatabaseField
    private String plotRatio;

    @DatabaseField
    private String metroLabel;

    /**
     * Office prices are kept as text, exactly as set, with no number parsing in this class.
     */
    @DatabaseField
    private String officeRentMinPrice;

    @DatabaseField
    private String officeRentMinUnitPrice;

    @DatabaseField
    private String officeSaleMinPrice;

    @DatabaseField
    private String regionStr;

    @DatabaseField
    private String saleUnitPrice;

    @DatabaseField
    private String schoolAlias;

    /** New houses: the sale state (在售, 待售, 售罄) and the opening date. */
    @DatabaseField
    private String saleStatus;
    @DatabaseField
    private String openDate;

    /** Schools: the gardens they take in and the houses on sale there. */
    @DatabaseField
    private int gardenCount;
    @DatabaseField
    private int saleRoomCount;

    public void setRentOfficeCount(String rentOfficeCount) {
        this.rentOfficeCount = rentOfficeCount;
    }

    public void setSaleOfficeCount(String saleOfficeCount) {
        this.saleOfficeCount = saleOfficeCount;
    }

    public void setMetroLabel(String metroLabel) {
        this.metroLabel = metroLabel;
    }

    public void setOfficeRentMinPrice(String officeRentMinPrice) {
        this.officeRentMinPrice = officeRentMinPrice;
    }


    public void setOfficeSaleMinPrice(String officeSaleMinPrice) {
        this.officeSaleMinPrice = officeSaleMinPrice;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    /**
     * 房源状态是否关闭
     */
    public boolean isDelete() {
        // Only the exact, case-sensitive value "ENABLED" counts as open. A null status, "enabled"
        // or any other value makes this return true.
        return !"ENABLED".equals(roomStatus);
    }

    public int getBedRoom() {
        return bedRoom;
    }

    public String getBizType() {
        return bizType;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getGardenAddress() {
        return gardenAddress;
    }

    public String getGardenId() {
        return gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public String getIndexPicture() {
        return indexPicture;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public String getOfficeGrade() {
        return officeGrade;
    }

    public String getPermisInstruc() {
        return permisInstruc;
    }

    public String getPrice() {
        return price;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getRoomAcreage() {
        return roomAcreage;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public String getRoomCity() {
        return roomCity;
    }

    public String getId() {
        return id;
    }

    public String getRoomParentArea() {
        return roomParentArea;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getSchoolFullName() {
        return schoolFullName;
    }

    /**
     * Exposes the serialization constant as a static getter; it is not tied to any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 房型
     */
    public String getHouseStyle() {
        // Each part is added only when its count is positive. bedRoom 3 with livingRoom 2 gives
        // "3房2厅", 3 with 0 gives "3房", and 0 with 0 gives "".
        StringBuilder sb = new StringBuilder();
        if (bedRoom > 0) {
            sb.append(bedRoom).append("房");
        }
        if (livingRoom > 0) {
            sb.append(livingRoom).append("厅");
        }
        return sb.toString();
    }

    public void setBedRoom(int bedRoom) {
        this.bedRoom = bedRoom;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCompletionDate(long completionDate) {
        this.completionDate = completionDate;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setGardenAddress(String gardenAddress) {
        this.gardenAddress = gardenAddress;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public void setGreenRatio(String greenRatio) {
        this.greenRatio = greenRatio;
    }

    public void setImgLabel(String imgLabel) {
        this.imgLabel = imgLabel;
    }

    public void setIndexPicture(String indexPicture) {
        this.indexPicture = indexPicture;
    }

    /**
     * Joins the labels with "|", so ["近地铁", "满五年"] is stored as "近地铁|满五年". A null or empty list
     * stores "". The separator is added only once the buffer has text, so a leading empty label
     * adds nothing: ["", "a"] gives "a".
     */
    public void setLabelDesc(ArrayList<String> labelDesc) {
        StringBuffer sb = new StringBuffer();
        if (labelDesc != null && !labelDesc.isEmpty()) {
            for (String str : labelDesc) {
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(str);
                } else {
                    sb.append("|").append(str);
                }
            }
        }
        this.labelDesc = sb.toString();
    }

    /**
     * Stores the text as given, with no joining, for callers that already hold the combined
     * string.
     */
    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLivingRoom(int livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setOfficeGrade(String officeGrade) {
        this.officeGrade = officeGrade;
    }

    public void setPermisInstruc(String permisInstruc) {
        this.permisInstruc = permisInstruc;
    }

    public void setPlotRatio(String plotRatio) {
        this.plotRatio = plotRatio;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceUpDown(double priceUpDown) {
        this.priceUpDown = priceUpDown;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setRoomAcreage(String roomAcreage) {
        this.roomAcreage = roomAcreage;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomParentArea(String roomParentArea) {
        this.roomParentArea = roomParentArea;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public long getCompletionDate() {
        return completionDate;
    }

    public String getCountryNamezh() {
        return countryNamezh;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public void setCountryNamezh(String countryNamezh) {
        this.countryNamezh = countryNamezh;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public Date getDate() {
        return date;
    }

    public String getGreenRatio() {
        return greenRatio;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public double getPriceUpDown() {
        return priceUpDown;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setSchoolFullName(String schoolFullName) {
        this.schoolFullName = schoolFullName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRentOfficeCount() {
        return rentOfficeCount;
    }

    public String getSaleOfficeCount() {
        return saleOfficeCount;
    }

    public String getMetroLabel() {
        return metroLabel;
    }

    public String getOfficeRentMinPrice() {
        return officeRentMinPrice;
    }

    public String getOfficeSaleMinPrice() {
        return officeSaleMinPrice;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public String getOfficeRentMinUnitPrice() {
        return officeRentMinUnitPrice;
    }

    public void setOfficeRentMinUnitPrice(String officeRentMinUnitPrice) {
        this.officeRentMinUnitPrice = officeRentMinUnitPrice;
    }

    public String getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(String saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public String getSchoolAlias() {
        return schoolAlias;
    }

    public void setSchoolAlias(String schoolAlias) {
        this.schoolAlias = schoolAlias;
    }

    /**
     * saleStatus, openDate, gardenCount and saleRoomCount have getters but no setters in this
     * class, so values only get in through ORMLite filling the fields from a stored row.
     */
    public String getSaleStatus() {
        return saleStatus;
    }

    public String getOpenDate() {
        return openDate;
    }

    public int getGardenCount() {
        return gardenCount;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }
}
