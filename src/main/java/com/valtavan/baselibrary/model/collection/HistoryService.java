package com.valtavan.baselibrary.model.collection;

import com.valtavan.androidclient.pojo.collection.BaseCollectModel;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

/**
 * 我的浏览接口
 */
public interface HistoryService {


    //获取我的浏览-类型
    @HTTP(method = "GET", path = "browsing/getBrowsingCategory")
    Observable<QFJSONResult<ArrayList<BaseHouseTypeBean>>> getHistoryTypes(@QueryMap Map<String, String> map);


    //获取我的浏览-类型下的浏览记录

    @HTTP(method = "GET", path = "browsing/getBrowsingList")
    Observable<QFJSONResult<CommonResponseModel<BaseCollectModel>>> getHistorysByType(@QueryMap Map<String, String> map);

    // 删除浏览记录

    @HTTP(method = "GET", path = "browsing/delBrowsing")
    Observable<QFJSONResult<Boolean>> deleteHistory(@QueryMap Map<String, String> map);
}
