/*
 * Maps the answer of a region or metro filter request: the server's status and message plus a list
 * of ResultBean. One ResultBean type serves both cases, filling subregions for a region and
 * stations for a metro line. Its midList holds further ResultBean levels.
 */
package com.valtavan.androidclient.pojo.newhouse.module.model;

import java.io.Serializable;
import java.util.List;

/**
 * 区域（或地铁）筛选的返回结果
 */
public class FilterAreaBean implements Serializable {

    /**
     * The status and message are read-only text, and nothing here interprets the status value.
     */
    private String status;
    private String message;
    /**
     * This is the outer class's only settable field, so a caller can replace the whole result
     * list, for example after filtering it.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * 一个区域（或地铁线），带片区（或站点）列表
     */
    public static class ResultBean implements Serializable {

        private String cityOrRegion;
        private String fullPinyin;
        private String id;
        /**
         * The coordinates are read-only and default to 0.0 when absent.
         */
        private double latitude;
        private double longitude;
        private String name;
        /**
         * Both subregions and stations use SubregionsBean. For a given entry either list may be
         * null, so callers must check each one.
         */
        private List<SubregionsBean> subregions;
        private List<SubregionsBean> stations;
        /**
         * Entries are of the same type, so they can nest to any depth. A null midList ends the
         * nesting.
         */
        private List<ResultBean> midList;

        public String getCityOrRegion() {
            return cityOrRegion;
        }

        public void setCityOrRegion(String cityOrRegion) {
            this.cityOrRegion = cityOrRegion;
        }

        public String getFullPinyin() {
            return fullPinyin;
        }

        public void setFullPinyin(String fullPinyin) {
            this.fullPinyin = fullPinyin;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SubregionsBean> getSubregions() {
            return subregions;
        }

        public void setSubregions(List<SubregionsBean> subregions) {
            this.subregions = subregions;
        }

        public List<SubregionsBean> getStations() {
            return stations;
        }

        public void setStations(List<SubregionsBean> stations) {
            this.stations = stations;
        }

        public List<ResultBean> getMidList() {
            return midList;
        }

        public void setMidList(List<ResultBean> midList) {
            this.midList = midList;
        }
    }
}
