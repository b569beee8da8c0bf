package com.valtavan.androidclient.activities.officeBuilding.service;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

/**
 * desc : 写字楼 服务
 */
public interface OfficeService {

    /**
     * 获取写字楼 楼盘列表
     */
    @HTTP(method = "GET", path = "office/garden/list")
    Observable<QFJSONResult<RecommendsResultBean<GardenDetailBean>>> getGardenList(@QueryMap Map<String, String> params);

    /**
     * 写字楼出售  或者写字楼出租
     */
    @HTTP(method = "GET", path = "office/list")
    Observable<QFJSONResult<RecommendsResultBean<GardenDetailBean>>> getOfficeList(@QueryMap Map<String, String> params);
}
