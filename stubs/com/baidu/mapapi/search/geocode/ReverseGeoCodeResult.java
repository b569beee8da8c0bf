// Stand-in for Baidu map SDK com.baidu.mapapi.search.geocode.ReverseGeoCodeResult: the address of a
// point (taken from the nearest place of the data file) and the places around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
        /**
         * Every address here gets this same fixed country name, unlike the SDK, whose service
         * gives the country of the point.
         */
        public String countryName = "中国";
    }

    private final LatLng location;
    private final String address;
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location, String address, AddressComponent detail, List<PoiInfo> poiList) {
        this.location = location;
        this.address = address;
        this.addressDetail = detail;
        this.poiList = poiList == null ? new ArrayList<PoiInfo>() : poiList;
        error = detail == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
