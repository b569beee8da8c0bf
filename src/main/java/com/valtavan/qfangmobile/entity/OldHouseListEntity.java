/*
 * Resale-house list item that binds OldHouseEntity to OldFangListGarden and holds room counts,
 * area, prices, labels, tags and an optional ad. getLayoutAndArea and getRoomLayout build display
 * text from bedRoom, livingRoom and area; only getLayoutAndArea also rewrites area. onlyAd and
 * adFlow attach an ad's content, picture and redirect URL to the item.
 */
package com.valtavan.qfangmobile.entity;

import android.text.TextUtils;

import com.valtavan.baselibrary.utils.FormatUtil;

public class OldHouseListEntity extends OldHouseEntity<OldFangListGarden> {

    /**
     * 普通列表需要的格式字段
     *
     * @return
     */
    public String getLayoutAndArea() {
        String buffer;
        // Falls back to "待定" only when bedroom, living room and area are all empty; any one of
        // them is enough to build the text.
        if (!TextUtils.isEmpty(bedRoom) || !TextUtils.isEmpty(livingRoom) || !TextUtils.isEmpty(area)) {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(bedRoom)) {
                // A bedRoom of "3" adds "3房"; a livingRoom of "2" then adds "2厅".
                stringBuilder.append(bedRoom + "房").toString();
            }
            if (!TextUtils.isEmpty(livingRoom)) {
                stringBuilder.append(livingRoom + "厅").toString();
            }

            // Reassigns the area field, so from here on getArea returns the formatted value, and
            // any later call formats that value again.
            area = FormatUtil.formatNumber(area, null, null, null, null, null);
            // If formatting yields an empty value, the area part is left out. Example: "3", "2"
            // and an area formatted to "89" give "3房2厅 89㎡". With no rooms the text starts with a
            // space, " 89㎡". With only an area that formats to empty, the result is "", not "待定".
            if (!TextUtils.isEmpty(area))
                stringBuilder.append(" " + area + "㎡");
            buffer = stringBuilder.toString();

        } else
            buffer = "待定";
        return buffer;
    }

    /**
     * The rooms alone, e.g. "3房2厅", without the area getLayoutAndArea adds; "" without them.
     */
    public String getRoomLayout() {
        // Unlike getLayoutAndArea, this never returns "待定" and never touches area.
        StringBuilder rooms = new StringBuilder();
        if (!TextUtils.isEmpty(bedRoom)) {
            rooms.append(bedRoom).append("房");
        }
        if (!TextUtils.isEmpty(livingRoom)) {
            rooms.append(livingRoom).append("厅");
        }
        return rooms.toString();
    }

    /**
     * The room counts are strings, copied into display text exactly as received.
     */
    String bedRoom;
    String bathRoom;
    String kitchen;
    String balcony;
    String price;
    /**
     * Separate from the inherited id, which is what getOnlyId returns.
     */
    String roomId;//房源id
    private String title;
    private String area;
    private String livingRoom;//客厅
    private boolean newListing;//新上房源
    String redBook;//红本标签
    String sellingPoints;
    String keyMark;
    private String indexPictureUrl;//室内图picturesAttachmentUrl
    /**
     * 单价
     */
    private String unitPrice;
    /*
      * 图片标签，代表该套二手房可以看到的户型
      * 客厅签、主类型签、次主签、卫生间签、厨房签
      * */
    String bedRoomPicture;
    /*通话中的距离信息 */
    public String distDesc;
    /**
     * 是否为面谈房源
     */
    private String isCheck;
    /**
     * 标签，以"|"分隔
     */
    private String labelDesc;

    /**
     * One "|"-separated string, for example "A|B" for two labels; splitting it with String.split
     * needs the pattern "\\|", because a bare "|" is a regex alternation and splits between every
     * character.
     */
    public String getLabelDesc() {
        return labelDesc;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public void setBedRoom(String bedRoom) {
        this.bedRoom = bedRoom;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public void setIndexPictureUrl(String indexPictureUrl) {
        this.indexPictureUrl = indexPictureUrl;
    }

    public boolean isNewListing() {
        return newListing;
    }

    public void setNewListing(boolean newListing) {
        this.newListing = newListing;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getSellingPoints() {
        return sellingPoints;
    }

    public void setSellingPoints(String sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public String getRedBook() {
        return redBook;
    }

    public void setRedBook(String redBook) {
        this.redBook = redBook;
    }

    public String getKeyMark() {
        return keyMark;
    }

    public void setKeyMark(String keyMark) {
        this.keyMark = keyMark;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getBedRoomPicture() {
        return bedRoomPicture;
    }

    public void setBedRoomPicture(String bedRoomPicture) {
        this.bedRoomPicture = bedRoomPicture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public String getDistDesc() {
        return distDesc;
    }

    public void setDistDesc(String distDesc) {
        this.distDesc = distDesc;
    }

    /**
     * Primitive flag, false unless the data sets it; adFlow holds the ad it refers to.
     */
    private boolean onlyAd;

    public boolean isOnlyAd() {
        return onlyAd;
    }

    public void setOnlyAd(boolean onlyAd) {
        this.onlyAd = onlyAd;
    }

    /**
     * Null unless the data carries an ad.
     */
    public AdFlow getAdFlow() {
        return adFlow;
    }

    public void setAdFlow(AdFlow adFlow) {
        this.adFlow = adFlow;
    }

    private AdFlow adFlow;

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * A non-static inner class, so each AdFlow holds a reference to its enclosing
     * OldHouseListEntity and cannot be constructed without one.
     */
    public class AdFlow {
        private String content;
        private String id;
        private String picture;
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
}
