/*
 * Persists one search-history entry as an ORMLite table keyed by loupanId. Each entry holds a
 * name, address, coordinates, data source, alias, an empty flag and a timestamp, and a subclass
 * reuses these columns in its own table.
 */
package com.valtavan.androidclient.pojo.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;

@DatabaseTable
public class QFSearchHistory {


	/**
	 * id = true makes loupanId the primary key, so each loupanId has at most one row.
	 */
	@DatabaseField(id = true)
	private String loupanId;

	@DatabaseField
	private String loupanName;
	@DatabaseField
	public String address;
	@DatabaseField
	private Date date;
	@DatabaseField
	public double longitude;

	@DatabaseField
	public double latitude;
	@DatabaseField
	private String dataSource;
	@DatabaseField
	private String alias;
	
	/**
	 * The field and its getter share the name isEmpty, while the setter is named setEmpty.
	 */
	@DatabaseField
	public boolean isEmpty;

	public String getAddress() {
		return address;
	}

	public String getAlias() {
		return alias;
	}

	public String getDataSource() {
		return dataSource;
	}

	public Date getDate() {
		return date;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getLoupanId() {
		return loupanId;
	}
	public String getLoupanName() {
		return loupanName;
	}

	public boolean isEmpty(){
		return isEmpty;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLoupanId(String loupanId) {
		this.loupanId = loupanId;
	}

	public void setLoupanName(String loupanName) {
		this.loupanName = loupanName;
	}
	@Override
	public String toString() {
		// The date must be set first, because SimpleDateFormat.format throws NullPointerException
		// on a null Date. The single S prints milliseconds unpadded, so 7 ms shows as .7, and a
		// new formatter is built on every call.
		return "loupanName=" + loupanName + ", date=" + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.S").format(getDate());
	}

}
