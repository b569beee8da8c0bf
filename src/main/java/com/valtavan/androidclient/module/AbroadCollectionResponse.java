/*
 * Deserializes a paged server response of property listing entries into the generic QFJSONResult
 * wrapper, with Result as its payload type. Result carries the paging counters and the page's list
 * of AbroadCollectListBean records, each a flat record of one listing. Most members are plain
 * accessors. Each record also derives two values from its raw strings: a Chinese label for the
 * property type code, and a flag that is true whenever the status is not exactly "ENABLED".
 */
package com.valtavan.androidclient.module;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

/**
 * Binds the type parameter of QFJSONResult to the nested Result, so the payload deserialized for
 * this response is a Result.
 */
public class AbroadCollectionResponse extends QFJSONResult<AbroadCollectionResponse.Result> {

    /**
     * Paging envelope that Gson fills field by field; a key missing from the JSON leaves its field
     * at the Java default, so the counters can be 0 and list can be null rather than empty.
     */
    public static class Result {
        private int currentPage;
        private int pageCount;
        private int pageSize;
        private List<AbroadCollectListBean> list;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns the stored reference itself, and setList stores the caller's reference, so
         * changes made through either side show up in the other.
         */
        public List<AbroadCollectListBean> getList() {
            return list;
        }

        public void setList(List<AbroadCollectListBean> list) {
            this.list = list;
        }

    }

    /**
     * One listing record. bedRoom is an int while livingRoom is a String, and roomPrice and
     * roomAcreage are doubles, so callers must not assume matching types across similar fields.
     */
    public static class AbroadCollectListBean {
        private int bedRoom;
        private String bizType;
        private String gardenAddress;
        private int gardenId;
        private String gardenName;
        private int id;
        private String indexPicture;
        private String labelDesc;
        private String livingRoom;
        private String newHouseType;
        private String newhouseHouseTypeDesc;
        private String newhouseSaleStatus;
        private String propertyType;
        private double roomAcreage;
        private String roomArea;
        private String roomCity;
        private int roomId;
        private String roomName;
        private String roomParentArea;
        private double roomPrice;
        private String roomStatus;
        private String roomType;

        public String getPermisInstruc() {
            return permisInstruc;
        }

        public void setPermisInstruc(String permisInstruc) {
            this.permisInstruc = permisInstruc;
        }

        /**
         * Gson fills this field from the JSON key gardenPermisInstruc rather than from the field's
         * own name; the accessors above read and write it under the shorter name.
         */
        @SerializedName("gardenPermisInstruc")
        private String permisInstruc;
        private String wapUrl;

        /**
         * Maps the propertyType code to a Chinese label by testing the codes in a fixed chain,
         * e.g. "VILLA" yields "别墅" and "GONGYU" yields "公寓". The comparison is exact and
         * case-sensitive, and equals is called on the literal, so a null or unrecognized code such
         * as "villa" falls through to the empty string instead of throwing.
         */
        public String getPropertyTypeZh() {

            return "APARTMENT".equals(propertyType) ? "住宅" : ("BUILDING".equals(propertyType) ? "写字楼" :
                    ("LIVINGBUILDING".equals(propertyType) ? "商住" : ("SHOP".equals(propertyType) ? "商铺" : ("VILLA".equals(propertyType) ? "别墅" : ("BUSINESSCOMPLEX".equals(propertyType) ? "商业综合体" :
                            ("GONGYU".equals(propertyType) ? "公寓" : ("JIUDIANCONGYU".equals(propertyType) ? "酒店公寓" : ("OTHER".equals(propertyType) ? "其他" : ""))))))));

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

        public String getGardenAddress() {
            return gardenAddress;
        }

        public void setGardenAddress(String gardenAddress) {
            this.gardenAddress = gardenAddress;
        }

        public int getGardenId() {
            return gardenId;
        }

        public void setGardenId(int gardenId) {
            this.gardenId = gardenId;
        }

        public String getGardenName() {
            return gardenName;
        }

        public void setGardenName(String gardenName) {
            this.gardenName = gardenName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getLivingRoom() {
            return livingRoom;
        }

        public void setLivingRoom(String livingRoom) {
            this.livingRoom = livingRoom;
        }

        public String getNewHouseType() {
            return newHouseType;
        }

        public void setNewHouseType(String newHouseType) {
            this.newHouseType = newHouseType;
        }

        public String getNewhouseHouseTypeDesc() {
            return newhouseHouseTypeDesc;
        }

        public void setNewhouseHouseTypeDesc(String newhouseHouseTypeDesc) {
            this.newhouseHouseTypeDesc = newhouseHouseTypeDesc;
        }

        public String getNewhouseSaleStatus() {
            return newhouseSaleStatus;
        }

        public void setNewhouseSaleStatus(String newhouseSaleStatus) {
            this.newhouseSaleStatus = newhouseSaleStatus;

        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public double getRoomAcreage() {
            return roomAcreage;
        }

        public void setRoomAcreage(double roomAcreage) {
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

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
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

        public double getRoomPrice() {
            return roomPrice;
        }

        public void setRoomPrice(double roomPrice) {
            this.roomPrice = roomPrice;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        /**
         * True for every status except exactly "ENABLED", including null and differently cased
         * values. For example, "DISABLED" gives true, "enabled" gives true and "ENABLED" gives
         * false.
         */
        public boolean isDelete() {
            return !"ENABLED".equals(roomStatus);
        }

        public void setRoomStatus(String roomStatus) {
            this.roomStatus = roomStatus;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }
    }
}
