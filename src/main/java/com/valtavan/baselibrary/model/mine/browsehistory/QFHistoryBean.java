/*
 * Holds one browse-history entry that ORMLite maps to a table named after the class; every
 * @DatabaseField becomes a column, and the id field is the table's id column. The same object is
 * Serializable, so it can also travel as a serialized value. Most members are plain getters and
 * setters. getHouseStyle, isDelete and the list overload of setLabelDesc turn stored fields into
 * display text or a flag. ORMLite builds rows through the implicit no-argument constructor, so any
 * constructor with arguments added later needs an explicit no-argument one beside it.
 */
package com.valtavan.baselibrary.model.mine.browsehistory;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Desc: 历史浏览记录的实体类
 */
@DatabaseTable
public class QFHistoryBean implements Serializable {

    /**
     * Fixed so that serialized instances still match this class after its fields change; a
     * different value makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -6752926433558228885L;
    /**
     * Defaults to 0 when not set, and getHouseStyle leaves out any count that is not above zero.
     */
    @DatabaseField
    private int bedRoom;
    @DatabaseField
    private String bizType;
    /**
     * Kept as a raw long with no unit conversion anywhere in this class.
     */
    @DatabaseField
    private long completionDate;
    @DatabaseField
    private String countryNamezh;
    @DatabaseField
    private String countryShortName;
    /**
     * Stored by ORMLite as a date column and returned as the same Date object, so changing the
     * returned object changes this entry.
     */
    @DatabaseField
    private Date date;
    @DatabaseField
    private String decoration;
    @DatabaseField
    private String firstSchoolName;
    @DatabaseField
    private String gardenAddress;
    @DatabaseField
    private int gardenCount;
    @DatabaseField
    private String gardenId;
    @DatabaseField
    private String gardenName;
    @DatabaseField
    private String greenRatio;
    /**
     * id = true makes this string the table's id column, so ORMLite updates, deletes and lookups
     * by id go through it. Two entries with the same id cannot both be stored as separate rows.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String indexPicture;
    @DatabaseField
    private int livingRoom;
    @DatabaseField
    private String metroLabel;
    @DatabaseField
    private String officeGrade;
    @DatabaseField
    private String officeRentMinPrice;
    @DatabaseField
    private String officeRentMinUnitPrice;
    @DatabaseField
    private String officeSaleMinPrice;
    @DatabaseField
    private String openDate;
    @DatabaseField
    private String permisInstruc;
    @DatabaseField
    private String plotRatio;
    @DatabaseField
    private String price;
    /**
     * A double kept as given; unlike the other price fields, it is not a string.
     */
    @DatabaseField
    private double priceUpDown;
    @DatabaseField
    private String propertyType;
    @DatabaseField
    private String regionStr;
    @DatabaseField
    private String rentOfficeCount;
    @DatabaseField
    private String roomAcreage;
    @DatabaseField
    private String roomArea;
    @DatabaseField
    private String roomCity;
    @DatabaseField
    private String roomParentArea;
    /**
     * Read by isDelete: only the exact text "ENABLED" counts as not deleted.
     */
    @DatabaseField
    private String roomStatus;
    @DatabaseField
    private String roomType;
    @DatabaseField
    private String saleOfficeCount;
    @DatabaseField
    private int saleRoomCount;
    @DatabaseField
    private String saleStatus;
    @DatabaseField
    private String saleUnitPrice;
    @DatabaseField
    private String schoolAlias;
    @DatabaseField
    private String schoolFullName;
    @DatabaseField
    private String title;
    /**
     * Filled either as-is by setLabelDesc(String) or as "|"-joined text by
     * setLabelDesc(ArrayList).
     */
    @DatabaseField
    private String labelDesc;
    @DatabaseField
    private String imgLabel;//标签名称



    public int getBedRoom() {
        return bedRoom;
    }

    public String getBizType() {
        return bizType;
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

    public Date getDate() {
        return date;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getFirstSchoolName() {
        return firstSchoolName;
    }

    public String getGardenAddress() {
        return gardenAddress;
    }

    public int getGardenCount() {
        return gardenCount;
    }

    public String getGardenId() {
        return gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public String getGreenRatio() {
        return greenRatio;
    }

    /**
     * Builds the text from the two counts with no separator: bedRoom 3 and livingRoom 2 give
     * "3房2厅", bedRoom 2 and livingRoom 0 give "2房", and both zero give "". The result is never
     * null.
     */
    public String getHouseStyle() {

        StringBuilder houseStyle = new StringBuilder();
        if (bedRoom > 0)
            houseStyle.append(bedRoom).append("房");
        if (livingRoom > 0)
            houseStyle.append(livingRoom).append("厅");

        return houseStyle.toString();
    }

    public String getId() {
        return id;
    }

    public String getIndexPicture() {
        return indexPicture;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public String getMetroLabel() {
        return metroLabel;
    }

    public String getOfficeGrade() {
        return officeGrade;
    }

    public String getOfficeRentMinPrice() {
        return officeRentMinPrice;
    }

    public String getOfficeRentMinUnitPrice() {
        return officeRentMinUnitPrice;
    }

    public String getOfficeSaleMinPrice() {
        return officeSaleMinPrice;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getPermisInstruc() {
        return permisInstruc;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public String getPrice() {
        return price;
    }

    public double getPriceUpDown() {
        return priceUpDown;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public String getRentOfficeCount() {
        return rentOfficeCount;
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

    public String getRoomParentArea() {
        return roomParentArea;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getSaleOfficeCount() {
        return saleOfficeCount;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public String getSchoolAlias() {
        return schoolAlias;
    }

    public String getSchoolFullName() {
        return schoolFullName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns true for null or for any other text, including "enabled" in lower case, because the
     * comparison is exact and case-sensitive.
     */
    public boolean isDelete() {
        return !"ENABLED".equals(roomStatus);
    }

    /**
     * Changes the output of getHouseStyle; 0 or a negative count drops the "房" part.
     */
    public void setBedRoom(int bedRoom) {
        this.bedRoom = bedRoom;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCompletionDate(long completionDate) {
        this.completionDate = completionDate;
    }

    public void setCountryNamezh(String countryNamezh) {
        this.countryNamezh = countryNamezh;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setFirstSchoolName(String firstSchoolName) {
        this.firstSchoolName = firstSchoolName;
    }

    public void setGardenAddress(String gardenAddress) {
        this.gardenAddress = gardenAddress;
    }

    public void setGardenCount(int gardenCount) {
        this.gardenCount = gardenCount;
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

    /**
     * Sets the id column value; entries with the same id map to the same row.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIndexPicture(String indexPicture) {
        this.indexPicture = indexPicture;
    }

    /**
     * Changes the output of getHouseStyle; 0 or a negative count drops the "厅" part.
     */
    public void setLivingRoom(int livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setMetroLabel(String metroLabel) {
        this.metroLabel = metroLabel;
    }

    public void setOfficeGrade(String officeGrade) {
        this.officeGrade = officeGrade;
    }

    public void setOfficeRentMinPrice(String officeRentMinPrice) {
        this.officeRentMinPrice = officeRentMinPrice;
    }

    public void setOfficeRentMinUnitPrice(String officeRentMinUnitPrice) {
        this.officeRentMinUnitPrice = officeRentMinUnitPrice;
    }

    public void setOfficeSaleMinPrice(String officeSaleMinPrice) {
        this.officeSaleMinPrice = officeSaleMinPrice;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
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

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }

    public void setRentOfficeCount(String rentOfficeCount) {
        this.rentOfficeCount = rentOfficeCount;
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

    public void setRoomParentArea(String roomParentArea) {
        this.roomParentArea = roomParentArea;
    }

    /**
     * Decides isDelete; any value other than "ENABLED", null included, marks the entry as deleted.
     */
    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setSaleOfficeCount(String saleOfficeCount) {
        this.saleOfficeCount = saleOfficeCount;
    }

    public void setSaleRoomCount(int saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSaleUnitPrice(String saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public void setSchoolAlias(String schoolAlias) {
        this.schoolAlias = schoolAlias;
    }

    public void setSchoolFullName(String schoolFullName) {
        this.schoolFullName = schoolFullName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the text unchanged and does not split or check for "|".
     */
    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    /**
     * Joins the labels with "|", for example ["A","B","C"] gives "A|B|C". A null or empty list
     * stores "", not null, and replaces any earlier value. The separator is added only once the
     * buffer has text, so ["","B"] gives "B" with no leading "|". A null label is appended as the
     * text "null".
     */
    public void setLabelDesc(ArrayList<String> labels) {
        StringBuffer formatLabel = new StringBuffer();
        if (labels != null && !labels.isEmpty()){
            for (String label : labels) {
                if (TextUtils.isEmpty(formatLabel.toString()))
                    formatLabel.append(label);
                else
                    formatLabel.append("|").append(label);
            }
        }
        this.labelDesc = formatLabel.toString();
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public void setImgLabel(String imgLabel) {
        this.imgLabel = imgLabel;
    }

    /**
     * Returns the fixed serialization constant; nothing here stores or changes it per instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
