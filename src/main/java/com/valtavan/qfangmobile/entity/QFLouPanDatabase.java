/*
 * Persisted louPan record that the collect and history tables extend. It has ORMLite columns for
 * type, region, coordinates, save date, id, business type, layout, price, area, address, garden
 * name, group buy, data source, index picture and labels. loupanId is the primary key (id = true),
 * so each loupanId identifies one row in a table. The QFLouPan accessors that are overridden here
 * (coordinates, unique id, data source, index picture) return these stored columns. Most columns
 * are package-private, so subclasses such as QFAccessHistory read them directly.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFLouPan;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * 楼盘数据库相关实体
 */
public  class QFLouPanDatabase extends QFLouPan{
	
	public String getFangType() {
		return fangType;
	}
	public void setFangType(String fangType) {
		this.fangType = fangType;
	}

	/**
	 * Stored column read and written only through getFangType and setFangType.
	 */
	@DatabaseField
	private String fangType;
	
	/**所在区域*/
	public String getRegionStr() {
		return regionStr;
	}

	public void setRegionStr(String areaStr) {
		this.regionStr = areaStr;
	}
	
	@DatabaseField
	private String regionStr;
	
	@DatabaseField
	String lat;
	
	@DatabaseField
	String lon;
	
    /**
     * The save time; ORMLite stores a java.util.Date with its default date persister.
     */
    @DatabaseField
    private Date date;
	
	/**
	 * Lets the base type's coordinate accessors read the stored lat and lon strings.
	 */
	@Override
	public String getQFLat() {
		return getLat();
	}

	@Override
	public String getQFLng() {
		return getLon();
	}
	
	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
	
	public String getLoupanId() {
		return loupanId;
	}

	 /**
	  * Returns the same value as the primary key, so the generic unique id and the row key agree.
	  */
	 @Override
    public String getOnlyId() {
        return getLoupanId();
    }
	
	public void setLoupanId(String loupanId) {
		this.loupanId = loupanId;
	}

	/**
	 * Primary key column; it must be set before a record is saved.
	 */
	@DatabaseField(id = true)
	private String loupanId;
	
	@DatabaseField
    private String bizType;
	
	public String getBizType() {
		return bizType;
	}

	public void setBizType(String fangType) {
		this.bizType = fangType;
	}
	
	public String getFangTingChuWeiMieji() {
		return FangTingChuWeiMieji;
	}

	public void setFangTingChuWeiMieji(String fangTingChuWeiMieji) {
		FangTingChuWeiMieji = fangTingChuWeiMieji;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMieji() {
		return mieji;
	}

	public void setMieji(String mieji) {
		this.mieji = mieji;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getGardenName() {
		return gardenName;
	}

	public void setGardenName(String gardenName) {
		this.gardenName = gardenName;
	}

	/**
	 * Package-private so subclasses' toString can read these columns directly.
	 */
	@DatabaseField
	String FangTingChuWeiMieji;
	
	@DatabaseField
	String price;
	
	@DatabaseField
	String gardenName;
	
	@DatabaseField
	String address;
	
	@DatabaseField
	String mieji;
	
	/**
	 * 是否团购
	 */
	@DatabaseField
	public String isGroupBuy;

	/**
	 * City (data source), index picture and labels of the saved louPan; the lists query by
	 * dataSource.
	 */
	@DatabaseField
	String dataSource;

	@DatabaseField
	String indexPic;

	@DatabaseField
	String labelDesc;

	/**
	 * Overrides the base accessor so it returns the stored city column.
	 */
	@Override
	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public String getIndexPic() {
		return indexPic;
	}

	public void setIndexPic(String indexPic) {
		this.indexPic = indexPic;
	}

	public String getLabelDesc() {
		return labelDesc;
	}

	public void setLabelDesc(String labelDesc) {
		this.labelDesc = labelDesc;
	}

	
}
