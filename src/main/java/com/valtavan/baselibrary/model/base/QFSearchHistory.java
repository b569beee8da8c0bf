/*
 * Persists one search history entry with ORMLite: the loupan id and name, alias, address,
 * coordinates, data source, the time it was recorded and an isEmpty flag. Its id field is
 * loupanId, so the table holds one row per loupan id. QFFangPriceHistory extends this class to
 * store more columns under the same key.
 */
package com.valtavan.baselibrary.model.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;

@DatabaseTable
public class QFSearchHistory {

    @DatabaseField
    public String address;
    @DatabaseField
    private String   alias;
    @DatabaseField
    private Date     date;
    @DatabaseField
    private String   dataSource;
    @DatabaseField
    public double latitude;
    @DatabaseField
    public double longitude;
    @DatabaseField
    private  String loupanName;
    /**
     * The id is not generated, so it must be set before the entry is stored.
     */
    @DatabaseField(id=true)
    private  String loupanId;

    /**
     * Both this public field and the isEmpty/setEmpty accessors reach the same persisted value.
     */
    @DatabaseField
    public boolean isEmpty;

    public String getAddress() {
        return this.address;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public Date getDate() {
        return this.date;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getLoupanId() {
        return this.loupanId;
    }

    public String getLoupanName() {
        return this.loupanName;
    }


    public boolean isEmpty() {
        return this.isEmpty;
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

    public void setEmpty(boolean empty) {
        isEmpty = empty;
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
    /**
     * Prints only the name and the formatted date; the date has to be set before this is called,
     * since it is passed straight to the formatter.
     */
    @Override
    public String toString() {
        return "loupanName="+this.loupanName+", date="+new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.S").format(getDate());
    }
}
