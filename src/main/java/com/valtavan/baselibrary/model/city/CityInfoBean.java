/*
 * Serializable city model with Chinese and pinyin names, a source label and coordinates; toString
 * returns the Chinese name.
 */
package com.valtavan.baselibrary.model.city;

import java.io.Serializable;

/** A located or picked city: Chinese name, pinyin name and the position it was found at. */
public class CityInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nameZh;
    private String nameEn;
    private String dataSource;
    /**
     * lat and lng default to 0.0 when never set, and nothing here marks them as unknown.
     */
    private double lat;
    private double lng;

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        // Wherever the bean is turned into text, the Chinese name shows. If it was never set, the
        // result is null.
        return nameZh;
    }
}
