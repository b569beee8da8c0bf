/*
 * Record of one saved listing, read from JSON. It is a MultiItemEntity, so getItemType picks its
 * list row kind by looking up roomType in CollectTypeEnum. Several getters build display text from
 * raw fields: the area pair, the property type and decoration, and the bed and living room counts.
 * The label list is built lazily by getLabels through initLabel, which parses labelDesc once per
 * instance, guarded by the isInitLabeled flag.
 */
package com.valtavan.androidclient.pojo.collection;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.pojo.abroad.CountryInfo;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseCollectModel implements MultiItemEntity, Serializable {
    private static final long serialVersionUID = -6967466488809834585L;
    /**
     * roomType must be empty or the exact name of a CollectTypeEnum constant, because getItemType
     * passes it to valueOf. roomStatus is only compared with ENABLED, in isDelete.
     */
    private String id, roomId, roomType, bizType, roomStatus;
    private String roomName;
    /**
     * Filled from the JSON key roomPrice or lowestPrice. getPrice and getRoomPrice both return
     * this one field.
     */
    @SerializedName(value = "roomPrice", alternate = "lowestPrice")
    private String roomPrice;
    private String roomParentArea, roomArea, roomCity;
    private String areaRegion;
    private String firstSchoolName, schoolFullName, metroLabel, gardenAddress;
    private String totalArea, propertyType, decoration;
    private String vrCoverUrl, vrPictureUrl;
    private String city;
    private String wapUrl;
    private String imgLabel;
    private String indexPicture;
    private String labelDesc;
    private String gardenName;
    /**
     * Int flag: isCollect() counts only the value 1 as collected, so 0, 2 or -1 all read as not
     * collected.
     */
    private int isCollect;
    private String newhouseHouseTypeDesc;
    private String officeGrade;
    private String roomAcreage;
    private String remark;
    private Date date;
    /**
     * Read from the JSON key gardenPermisInstruc, not from the field's own name.
     */
    @SerializedName("gardenPermisInstruc")
    private String permisInstruc;
    private String gardenId;
    /**
     * getHouseStyle leaves out any of bedRoom or livingRoom that is zero or negative.
     */
    private int saleRoomCount, gardenCount,livingRoom,bedRoom;
    private String openDateStr;
    /** CHECKED for a house whose listing is verified (the older collection rows' 认证 tag). */
    private String roomSourceEnum;
    private GardenDetailBean garden;
    private boolean checked;
    private String saleStatus;
    /** Change of the price since the house was saved (positive: raised). */
    private double priceDifference;

    private CountryInfo country;
    /**
     * Filled from the JSON key mLabels or labelDescList. initLabel later appends the parsed
     * labelDesc pieces to this same list. If the JSON gives null here, the field is null, and
     * initLabel creates a new list.
     */
    @SerializedName(value = "mLabels", alternate = "labelDescList")
    private ArrayList<String> mLabels = new ArrayList<>();
    private ArrayList<String> features = new ArrayList<>();

    public boolean isInitLabeled() {
        return isInitLabeled;
    }

    public void setInitLabeled(boolean initLabeled) {
        isInitLabeled = initLabeled;
    }

    /**
     * This flag is neither static nor transient, so Java serialization keeps it. A copy that had
     * already built its labels will therefore not parse labelDesc again.
     */
    boolean isInitLabeled;

    public double getPriceDifference() {
        return priceDifference;
    }

    public String getAreaRegion() {
        return areaRegion;
    }

    public void setAreaRegion(String areaRegion) {
        this.areaRegion = areaRegion;
    }

    public int getBedRoom() {
        return bedRoom;
    }

    public void setBedRoom(int bedRoom) {
        this.bedRoom = bedRoom;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * Returns the raw bizType unchanged, the same value as getBizType.
     */
    public String getBizTypeStr() {
        return bizType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public CountryInfo getCountry() {
        return country;
    }

    public void setCountry(CountryInfo country) {
        this.country = country;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * 装修情况
     * @return
     */
    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    /**
     * The entity id is roomId, not the id field.
     */
    public String getEntityId() {
        return this.roomId;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getFirstSchoolName() {
        return firstSchoolName;
    }

    /**
     * 房源区域（上级区域 区域）
     * @return
     */
    public String getFormatHouseArea() {
        // Joins the parent area and the area with one space, skipping empty parts. For example,
        // "A" and "B" give "A B", only "B" gives "B", and both empty gives "".
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(roomParentArea))
            sb.append(roomParentArea);
        if(!TextUtils.isEmpty(roomArea)) {
            // The space goes in only after a non-empty parent area, so the result never starts
            // with a space.
            if (!TextUtils.isEmpty(sb.toString()))
                sb.append(" ");
            sb.append(roomArea);
        }
        return sb.toString();
    }

    /**
     * 房型描述  (普通住宅 简装)
     * @return
     */
    public String getFormatNewHouseType() {
        // Same joining rule as getFormatHouseArea. For example, propertyType "X" with an empty
        // decoration gives "X".
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(propertyType))
            sb.append(propertyType);
        if(!TextUtils.isEmpty(decoration)) {
            if (!TextUtils.isEmpty(sb.toString()))
                sb.append(" ");
            sb.append(decoration);
        }
        return sb.toString();
    }

    public GardenDetailBean getGarden() {
        return garden;
    }

    public void setGarden(GardenDetailBean garden) {
        this.garden = garden;
    }

    public String getGardenAddress() {
        return gardenAddress;
    }

    public void setGardenAddress(String gardenAddress) {
        this.gardenAddress = gardenAddress;
    }

    public int getGardenCount() {
        return gardenCount;
    }

    public String getGardenId() {
        return gardenId;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    /**
     * 户型描述（几房几厅）
     * @return
     */
    public String getHouseStyle() {
        // For example, bedRoom 3 and livingRoom 2 give "3房2厅", bedRoom 0 and livingRoom 1 give
        // "1厅", and both zero give "".
        StringBuilder sb=new StringBuilder();
        if(bedRoom>0) {
            sb.append(bedRoom);
            sb.append("房");
        }
        if(livingRoom>0) {
            sb.append(livingRoom);
            sb.append("厅");
        }
        return sb.toString();
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // A null or empty roomType gives -1. Any other value that names no CollectTypeEnum
        // constant makes valueOf throw IllegalArgumentException.
        if(!TextUtils.isEmpty(roomType))
            return CollectTypeEnum.valueOf(roomType).getItemType();
        return -1;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public void setImgLabel(String imgLabel) {
        this.imgLabel = imgLabel;
    }

    public String getIndexPicture() {
        return indexPicture;
    }

    public void setIndexPicture(String indexPicture) {
        this.indexPicture = indexPicture;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void initLabel() {
        // The flag is set before parsing, so later calls do nothing even if labelDesc or mLabels
        // change afterwards.
        if(isInitLabeled)
            return;
        isInitLabeled = true;
        if(!TextUtils.isEmpty(getLabelDesc())) {
            if(mLabels==null)
                mLabels=new ArrayList<>();
            // The regex [|] splits on a literal pipe. For example, "a||b" gives "a", "" and "b",
            // and the empty piece is skipped.
            for (String s : labelDesc.split("[|]")) {
                // A piece is skipped if it is empty or already in mLabels exactly as written. Each
                // added piece is padded with one space on each side, e.g. "a|b" adds " a " and " b
                // ".
                if (!TextUtils.isEmpty(s) && mLabels.indexOf(s)<0) {
                    mLabels.add(" " + s + " ");
                }
            }
        }
    }

    /**
     * 标签
     */
    public List<String> getLabels(){
        // Unlike getmLabels, this runs initLabel first, so the list it returns includes the parsed
        // labelDesc pieces.
        initLabel();
        return mLabels;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(int livingRoom) {
        this.livingRoom = livingRoom;
    }

    public String getMetroLabel() {
        return metroLabel;
    }

    public String getNewhouseHouseTypeDesc() {
        return newhouseHouseTypeDesc;
    }

    public void setNewhouseHouseTypeDesc(String newhouseHouseTypeDesc) {
        this.newhouseHouseTypeDesc = newhouseHouseTypeDesc;
    }

    public String getOfficeGrade() {
        return officeGrade;
    }

    public void setOfficeGrade(String officeGrade) {
        this.officeGrade = officeGrade;
    }

    public String getRoomSourceEnum() {
        return roomSourceEnum;
    }

    public String getOpenDateStr() {
        return openDateStr;
    }

    public void setOpenDateStr(String openDateStr) {
        this.openDateStr = openDateStr;
    }

    public String getPermisInstruc() {
        return permisInstruc;
    }

    public void setPermisInstruc(String permisInstruc) {
        this.permisInstruc = permisInstruc;
    }

    public String getPrice() {
        return roomPrice;
    }

    public void setPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomAcreage() {
        return roomAcreage;
    }

    public void setRoomAcreage(String roomAcreage) {
        this.roomAcreage = roomAcreage;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public String getRoomCity() {
        return roomCity;
    }

    public void setRoomCity(String roomCity) {
        this.roomCity = roomCity;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 判断是否已收藏
     * @return
     */
    public boolean isCollect() {
        return isCollect == 1;
    }

    public boolean isDelete() {
        // A null status or any value other than ENABLED counts as deleted.
        return !"ENABLED".equals(roomStatus);
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomParentArea() {
        return roomParentArea;
    }

    public void setRoomParentArea(String roomParentArea) {
        this.roomParentArea = roomParentArea;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * 学区
     * @return
     */
    public String getSchoolFullName() {
        return schoolFullName;
    }

    public void setSchoolFullName(String schoolFullName) {
        this.schoolFullName = schoolFullName;
    }

    /**
     * getTitle and setTitle read and write roomName, the same field as getRoomName and
     * setRoomName.
     */
    public String getTitle() {
        return roomName;
    }

    public void setTitle(String roomName) {
        this.roomName = roomName;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public String getVrCoverUrl() {
        return vrCoverUrl;
    }

    public void setVrCoverUrl(String vrCoverUrl) {
        this.vrCoverUrl = vrCoverUrl;
    }

    public String getVrPictureUrl() {
        return vrPictureUrl;
    }

    public void setVrPictureUrl(String vrPictureUrl) {
        this.vrPictureUrl = vrPictureUrl;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Replacing the list does not reset isInitLabeled. A list set before the first getLabels call
     * is extended with labelDesc pieces; one set after that call is not.
     */
    public void setmLabels(ArrayList<String> mLabels) {
        this.mLabels = mLabels;
    }

    public ArrayList<String> getmLabels() {
        return mLabels;
    }

    public void setFeatures(ArrayList<String> features) {
        this.features = features;
    }
}
