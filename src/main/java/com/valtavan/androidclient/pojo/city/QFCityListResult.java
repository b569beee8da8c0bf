/*
 * Types the city-list answer by extending QFJSONResult, so the base class's payload is a list of
 * QFCity. Each QFCity carries its name, data source, menus and centre coordinates.
 */
package com.valtavan.androidclient.pojo.city;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表：the answer of the city list request, a list of cities each with its home menus.
 */
public class QFCityListResult extends QFJSONResult<List<QFCityListResult.QFCity>> {
    private static final long serialVersionUID = 1L;

    /**
     * A city: its name, its data source (the city key the requests carry) and its home menus.
     */
    public static class QFCity implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String dataSource;
        private List<CityMenus> menus;
        /** 城市中心坐标 */
        public String lat;
        /**
         * lat and lng are public fields with no accessors, so they are read and written directly.
         * They are kept as strings, so callers must parse them before using them as coordinates.
         */
        public String lng;

        public String getName() {
            return name;
        }

        public String getDataSource() {
            return dataSource;
        }

        /**
         * This is QFCity's only setter, which lets a caller replace the data source key after
         * loading.
         */
        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public List<CityMenus> getMenus() {
            return menus;
        }
    }
}
