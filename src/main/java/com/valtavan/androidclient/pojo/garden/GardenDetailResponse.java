/*
 * Typed response for garden details. QFJSONResult is parameterized with the nested Result, which
 * holds the garden entity, nearby residential gardens, nearby office buildings and the city name.
 * Result only stores and returns references through unchecked getters and setters, so any of its
 * lists may be null.
 */
package com.valtavan.androidclient.pojo.garden;

import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.officeBuilding.model.OfficeLoupanBean;

import java.util.List;

public class GardenDetailResponse extends QFJSONResult<GardenDetailResponse.Result> {

    /**
     * Static, so it can be created without an enclosing GardenDetailResponse instance.
     */
    public static class Result {
        private SecondHandHouseDetailEntity apiGarden;

        /**
         * Residential neighbours; office buildings are kept in the separate list below.
         */
        private List<GardenDetailBean> nearGardenList;

        private List<OfficeLoupanBean> nearOfficeGardenList;


        private String cityName;

        public SecondHandHouseDetailEntity getApiGarden() {
            return apiGarden;
        }

        public void setApiGarden(SecondHandHouseDetailEntity apiGarden) {
            this.apiGarden = apiGarden;
        }

        public List<GardenDetailBean> getNearGardenList() {
            return nearGardenList;
        }

        public void setNearGardenList(List<GardenDetailBean> nearGardenList) {
            this.nearGardenList = nearGardenList;
        }

        public List<OfficeLoupanBean> getNearOfficeGardenList() {
            return nearOfficeGardenList;
        }

        public void setNearOfficeGardenList(List<OfficeLoupanBean> nearOfficeGardenList) {
            this.nearOfficeGardenList = nearOfficeGardenList;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }

}
