/*
 * Carries one entrusted listing as its owner sees it: boolean flags, counters of clicks, looks and
 * visits, price and area text, pictures, tips and its status. Most state is read-only through
 * getters. Only cancel, changePriceMenu and status have setters, so those are the only fields that
 * outside code can change after the bean is built. toString prints a subset of the fields.
 */
package com.valtavan.androidclient.pojo.entrust;

import com.valtavan.baselibrary.model.base.PicturesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 委托房源模板
 */
public class EntrustBean implements Serializable {
	/**
	 * Boolean flags default to false when never set and are read through is-getters. Of these,
	 * only cancel and changePriceMenu can be changed through setters.
	 */
	private boolean cancel;
	private boolean changePriceMenu;
	private boolean clickRecoverEntrust;
	private boolean expired;
	private boolean hasDocument;
	private boolean modifyPrice;
	private boolean openRoom;
	private boolean pushRoom;
	private boolean showPrice;
	private boolean showRecoverEntrust;
	private boolean transactioned;

	private String bizType;
	private String buildAreaStr;
	private String changePriceId;
	private String city;
	/**
	 * The int counters default to 0 when unset, so a zero cannot be told apart from a missing
	 * value.
	 */
	private int clickCount;
	private String content;
	private List<PicturesBean> documentPictureList;
	/**
	 * Holds one of the three EntrustEvaluateEnum states, or null when it was never set.
	 */
	private EntrustEvaluateEnum evaluate;
	private List<ExposureTipsBean> exposureTips;
	private String gardenId;
	private String gardenName;
	private String houseId;
	private String houseTypeStr;
	private int lookCount;
	private String notRoomtips;
	/**
	 * pictures is declared as ArrayList rather than List, so getPictures hands callers that
	 * concrete type.
	 */
	private ArrayList<PicturesBean> pictures;
	private String pkEntrustId;
	private String priceStr;
	private String recoverEntrustTip;
	private String roomId;
	/**
	 * star is a plain int, and this class applies no range check to it.
	 */
	private int star; // Star Rating
	private DelegationStatusEnum status; // status
	private String statusColor;// 状态颜色
	private String statusStr; // 状态描述::
	private int watchCount; // 看房次数
	private int weekLookCount;

	public String getBizType() {
		return bizType;
	}

	public String getBuildAreaStr() {
		return buildAreaStr;
	}

	public String getChangePriceId() {
		return changePriceId;
	}

	public String getCity() {
		return city;
	}

	public int getClickCount() {
		return clickCount;
	}

	public String getContent() {
		return content;
	}

	public List<PicturesBean> getDocumentPictureList() {
		return documentPictureList;
	}

	public EntrustEvaluateEnum getEvaluate() {
		return evaluate;
	}

	public List<ExposureTipsBean> getExposureTips() {
		return exposureTips;
	}

	public String getGardenId() {
		return gardenId;
	}

	public String getGardenName() {
		return gardenName;
	}

	public String getHouseId() {
		return houseId;
	}

	public String getHouseTypeStr() {
		return houseTypeStr;
	}

	public int getLookCount() {
		return lookCount;
	}

	public String getNotRoomtips() {
		return notRoomtips;
	}

	public ArrayList<PicturesBean> getPictures() {
		return pictures;
	}

	public String getPkEntrustId() {
		return pkEntrustId;
	}

	public String getPriceStr() {
		return priceStr;
	}

	public String getRecoverEntrustTip() {
		return recoverEntrustTip;
	}

	public String getRoomId() {
		return roomId;
	}

	public int getStar() {
		return star;
	}

	public DelegationStatusEnum getStatus() {
		return status;
	}

	public String getStatusColor() {
		return statusColor;
	}

	public String getStatusStr() {
		return statusStr;
	}

	public int getWatchCount() {
		return watchCount;
	}

	public int getWeekLookCount() {
		return weekLookCount;
	}

	public boolean isCancel() {
		return cancel;
	}

	public boolean isChangePriceMenu() {
		return changePriceMenu;
	}

	public boolean isClickRecoverEntrust() {
		return clickRecoverEntrust;
	}

	public boolean isExpired() {
		return expired;
	}

	public boolean isHasDocument() {
		return hasDocument;
	}

	public boolean isModifyPrice() {
		return modifyPrice;
	}

	public boolean isOpenRoom() {
		return openRoom;
	}

	public boolean isPushRoom() {
		return pushRoom;
	}

	public boolean isShowPrice() {
		return showPrice;
	}

	public boolean isShowRecoverEntrust() {
		return showRecoverEntrust;
	}

	public boolean isTransactioned() {
		return transactioned;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public void setChangePriceMenu(boolean changePriceMenu) {
		this.changePriceMenu = changePriceMenu;
	}

	/**
	 * Only the enum is replaced here. statusStr and statusColor keep their old text, so anything
	 * reading them still sees the previous state.
	 */
	public void setStatus(DelegationStatusEnum status) {
		this.status = status;
	}

	/**
	 * Leaves out status, evaluate, star, city, content, pictures, weekLookCount and several flags,
	 * so two beans can print alike yet differ. pkEntrustId is printed without quotes, unlike the
	 * other strings.
	 */
	public String toString() {
		return "EntrustBean{houseId='" + this.houseId + '\'' + ", clickCount=" + this.clickCount + ", statusStr='" + this.statusStr + '\''
				+ ", roomId='" + this.roomId + '\'' + ", priceStr='" + this.priceStr + '\'' + ", notRoomtips='" + this.notRoomtips + '\''
				+ ", pkEntrustId=" + this.pkEntrustId + ", gardenName='" + this.gardenName + '\'' + ", lookCount=" + this.lookCount
				+ ", watchCount=" + this.watchCount + ", statusColor='" + this.statusColor + '\'' + ", exposureTips=" + this.exposureTips
				+ ", pushRoom=" + this.pushRoom + ", cancel=" + this.cancel + ", modifyPrice=" + this.modifyPrice + ", houseTypeStr='"
				+ this.houseTypeStr + '\'' + ", buildAreaStr='" + this.buildAreaStr + '\'' + ", hasDocument=" + this.hasDocument
				+ ", documentPictureList=" + this.documentPictureList + ", openRoom=" + this.openRoom + ", bizType='" + this.bizType + '\''
				+ '}';
	}
}
