/*
 * List-row model for a second-hand house listing. It extends QFLouPan with layout, price, picture,
 * garden and detail fields, plus an optional AdFlow for ad rows, which are flagged by onlyAd.
 * getLayoutAndArea is the one method that builds a value: it joins bedroom, living room and
 * formatted area into a display string. Other members are plain accessors, and most fields have
 * getters only.
 */
package com.valtavan.androidclient.pojo.house;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.FormatUtil;

import java.util.List;

public class SecondhandListItemBean extends QFLouPan {
    private AdFlow adFlow;
    //描述,label标签
    private String labelDesc;
    private String area;
    private String bedRoom;
    private GardenOfListItemBean garden;
    /**
     * Public field that also has a getter, so it can be read or changed directly.
     */
    public String id;
    private String indexPictureUrl;
    private String livingRoom;
    private boolean newListing;
    /**
     * 是否为广告
     */
    private boolean onlyAd;
    private String price;
    private String title;
    //单价
    private String unitPrice;
	/**
	 * vr 封面图
	 */
	private String vrCoverUrl;


	private List<HouseDetailProperty> moreDetails;

    public AdFlow getAdFlow() {
        return adFlow;
    }

    public String getArea() {
        return area;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public GardenOfListItemBean getGarden() {
        return garden;
    }

    public String getId() {
        return id;
    }

    public String getIndexPictureUrl() {
        return indexPictureUrl;
    }

    public String getLabelDesc() {
        return labelDesc;
    }
    public String getLayoutAndArea(){
    	// Returns "待定" only when bedroom, living room and area are all empty. Otherwise each part
    	// is appended only when present, e.g. bedRoom "3", livingRoom "2", area "89" gives
    	// "3房2厅/89㎡", subject to how FormatUtil.format rewrites the area.
    	if (TextUtils.isEmpty(bedRoom)&&TextUtils.isEmpty(livingRoom)&&TextUtils.isEmpty(area)) {
            return "待定";
        }
    	StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bedRoom)) {
            sb.append(bedRoom).append("房");
        }
        if (!TextUtils.isEmpty(livingRoom)) {
        	sb.append(livingRoom).append("厅");
        }
        // Writes the formatted value back into the area field. Afterwards getArea returns the
        // formatted text, and each later call formats the already formatted value again.
        area = FormatUtil.format(area,null,null,null,null,null);
        if (!TextUtils.isEmpty(area)) {
            // When only area is present the result begins with the slash, e.g. area "89" alone
            // gives "/89㎡". If FormatUtil turns a non-empty area into empty text while bedroom and
            // living room are empty, the result is an empty string rather than 待定.
            sb.append("/").append(area).append("㎡");
        }
    	return sb.toString();
    }
    public String getLivingRoom() {
        return livingRoom;
    }

    public List<HouseDetailProperty> getMoreDetails() {
        return moreDetails;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isNewListing() {
        return newListing;
    }

    public boolean isOnlyAd() {
        return onlyAd;
    }

    public void setMoreDetails(List<HouseDetailProperty> moreDetails) {
        this.moreDetails = moreDetails;
    }

	public String getVrCoverUrl() {
		return vrCoverUrl;
	}

	public void setVrCoverUrl(String vrCoverUrl) {
		this.vrCoverUrl = vrCoverUrl;
	}

	/**
	 * Non-static inner class, so each AdFlow instance is tied to an enclosing
	 * SecondhandListItemBean and cannot be created without one. It holds the ad's content, id,
	 * picture and redirect URL behind plain accessors.
	 */
	public class AdFlow {
        private String content;
        private String id;
        private String picture;
        private String redirectUrl;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

    }

}
