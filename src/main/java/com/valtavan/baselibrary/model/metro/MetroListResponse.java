/*
 * Extends CommonResponseModel with MetroListBean as its item type and adds a city name that has a
 * getter and no setter.
 */
package com.valtavan.baselibrary.model.metro;

import com.valtavan.baselibrary.model.base.CommonResponseModel;

public class MetroListResponse extends CommonResponseModel<MetroListBean> {
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
