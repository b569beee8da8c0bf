package com.valtavan.baselibrary.model.collection;

import com.valtavan.androidclient.pojo.collection.BaseCollectModel;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

/**
 * 我的关注接口
 */
public interface CollectService {

    //编辑关注备注名称

    @HTTP(method = "GET", path = "user/collection/updateRemark")
    Observable<QFJSONResult<Object>> editCollectRemark(@QueryMap Map<String, String> map);

    // 获取我的关注类型
    @HTTP(method = "GET", path = "user/collection/category")
    Observable<QFJSONResult<ArrayList<BaseHouseTypeBean>>> getCollectTypes(@QueryMap Map<String, String> map);


    // 获取某类关注下的详细列表

    @HTTP(method = "GET", path = "user/collection/queryCollections")
    Observable<QFJSONResult<CollectResponseModel<BaseCollectModel>>> getCollectsByType(@QueryMap Map<String, String> map);
}
