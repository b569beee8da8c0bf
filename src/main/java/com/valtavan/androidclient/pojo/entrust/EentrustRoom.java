/*
 * Holds a summary of one listed room: city and areas, garden, floor, direction, layout text, price
 * and unit-price text, a picture link, labels and ids. It declares only getters, so none of the
 * shown code writes its fields. EntrustDetailResponse holds one as room and a list of them as
 * nearRooms.
 */
package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;
import java.util.List;

public class EentrustRoom implements Serializable {
	private String bizType;
	private String buildArea;
	private String businessArea;
	private String city;
	private String direction;
	private String floorStr;
	private String gardenName;
	private String houseTypeStr;
	private String id;
	private String indexPictureUrl;
	/**
	 * labelList is null until it is filled, so callers must check it before iterating.
	 */
	private List<String> labelList;
	private String parentArea;
	/**
	 * Price and unit price are kept as strings, so no arithmetic is done on them here.
	 */
	private String priceStr;
	private String publishId;
	private String title;
	private String unitePriceStr;

	public String getBizType() {
		return this.bizType;
	}

	public String getBuildArea() {
		return this.buildArea;
	}

	public String getBusinessArea() {
		return this.businessArea;
	}

	public String getCity() {
		return this.city;
	}

	public String getDirection() {
		return this.direction;
	}

	public String getFloorStr() {
		return this.floorStr;
	}

	public String getGardenName() {
		return this.gardenName;
	}

	public String getHouseTypeStr() {
		return this.houseTypeStr;
	}

	public String getId() {
		return this.id;
	}

	public String getIndexPictureUrl() {
		return this.indexPictureUrl;
	}

	public List<String> getLabelList() {
		return this.labelList;
	}

	public String getParentArea() {
		return this.parentArea;
	}

	public String getPriceStr() {
		return this.priceStr;
	}

	public String getPublishId() {
		return this.publishId;
	}

	public String getTitle() {
		return this.title;
	}

	public String getUnitePriceStr() {
		return this.unitePriceStr;
	}
}
