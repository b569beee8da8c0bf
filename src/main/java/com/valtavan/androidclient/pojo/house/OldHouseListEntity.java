/*
 * Holds one entry of the second-hand listing list: text fields for title, price, layout and area,
 * plus ad data, and it builds a layout-and-area label for display. getLayoutAndArea reads bedRoom,
 * livingRoom and area, formats area through FormatUtil and writes the formatted text back into
 * area. That method therefore shares the area field with getArea and setArea. An entry can also
 * carry an AdFlow and an onlyAd flag, which are stored side by side with no method linking them.
 */
package com.valtavan.androidclient.pojo.house;

import android.text.TextUtils;

import com.valtavan.androidclient.pojo.garden.OldFangListGarden;
import com.valtavan.baselibrary.utils.FormatUtil;

public class OldHouseListEntity extends OldHouseEntity<OldFangListGarden> {
    private String title;
    /**
     * Fields declared without private (price, bedRoom, balcony and the like) are package-visible,
     * so classes in this package can read and write them without the accessors. distDesc is
     * public.
     */
    String price;
    private String area;// 面积
    String bedRoom;
    private String livingRoom;
    private String isCheck; //房源是否审核通过
    public String distDesc;//距离

    private String unitPrice; // 单价元/平米

    /**
     * Returns "待定" only when bedRoom, livingRoom and area are all null or empty, checked before
     * area is formatted; otherwise it appends the room parts and the area. Example: bedRoom "3",
     * livingRoom "2" and an area that formats to a non-empty S gives "3房2厅 S㎡". bedRoom "3" with
     * an empty livingRoom and an area that formats to empty gives "3房". If area was non-empty but
     * formats to empty and both room counts are empty, the result is "" rather than "待定".
     */
    public String getLayoutAndArea() {
        if (TextUtils.isEmpty(bedRoom) && TextUtils.isEmpty(livingRoom) && TextUtils.isEmpty(area))
            return "待定";
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bedRoom)) {
            builder.append(bedRoom);
            builder.append("房");

        }
        if (!TextUtils.isEmpty(livingRoom)) {
            builder.append(livingRoom);
            builder.append("厅");
        }
        // Overwrites the area field itself with the result of FormatUtil.format. Calling this method
        // therefore changes what getArea returns afterwards, and each call formats the value that
        // the previous call already formatted.
        area = FormatUtil
                .format(area, null, null, null, null,
                        null);
        // The space separates the area from the room text. With no room parts it still opens the
        // result, giving " S㎡".
        if (!TextUtils.isEmpty(area)) {
            builder.append(" ");
            builder.append(area);
            builder.append("㎡");
        }
        return builder.toString();
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public void setBedRoom(String bedRoom) {
        this.bedRoom = bedRoom;
    }

    private String indexPictureUrl;


    private boolean newListing;// 是否新上
    String balcony;// 阳台
    String sellingPoints;
    String redBook;
    String keyMark;
    String roomId;
    String bedRoomPicture;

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
     * Kept separately from adFlow, and setting one does not change the other.
     */
    private boolean onlyAd;//是否只展示广告
    public boolean isOnlyAd() {
        return onlyAd;
    }

    public void setOnlyAd(boolean onlyAd) {
        this.onlyAd = onlyAd;
    }

    private AdFlow adFlow;

    /**
     * An inner, non-static class, so each AdFlow instance is tied to an enclosing
     * OldHouseListEntity and cannot be created with new AdFlow() outside one.
     */
    public class AdFlow {
        private String id;
        private String content;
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

    public AdFlow getAdFlow() {
        return adFlow;
    }

    public void setAdFlow(AdFlow adFlow) {
        this.adFlow = adFlow;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
