package com.valtavan.androidclient.activities.entrust.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.entrust.EentrustSucessBean;
import com.valtavan.baselibrary.model.entrust.EntrustDetailResponse;
import com.valtavan.baselibrary.model.entrust.MyContractBean;
import com.valtavan.baselibrary.model.entrust.SelfRecommendBean;
import com.valtavan.baselibrary.model.entrust.SuggestPriceofGardenBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit requests of the entrust flow (sell or rent out a house); the query is the caller's map.
 */
public interface EntrustService {
    /** 根据城市获取委托信息 */
    @GET("entrust/saleCity")
    Observable<QFJSONResult<String>> getCityInfo(@QueryMap Map<String, String> options);

    /** 检查该房源是否允许委托 */
    @GET(IUrlRes.ENTRUST_ALLOW_PATH)
    Observable<QFJSONResult<Boolean>> checkEntrustAllowed(@QueryMap Map<String, String> options);

    /** 获取我的委托列表 */
    @GET("entrust/list")
    Observable<QFJSONResult<List<MyContractBean>>> getMyContracts(@QueryMap Map<String, String> options);

    /** 委托房源详情 */
    @GET(IUrlRes.ENTRUST_DETAIL_PATH)
    Observable<QFJSONResult<EntrustDetailResponse>> getEntrustDetail(@QueryMap Map<String, String> options);

    /** 自主出价 */
    @GET(IUrlRes.ENTRUST_QUERY_RECOMMEND_PATH)
    Observable<QFJSONResult<SelfRecommendBean>> getSelfRecommend(@QueryMap Map<String, String> options);

    /** 获取房间列表 */
    @GET(IUrlRes.ENTRUST_ROOM_PATH)
    Observable<QFJSONResult<List<EntrustRoom>>> getRooms(@QueryMap Map<String, String> options);

    /** 获取楼栋列表 */
    @GET(IUrlRes.ENTRUST_BUILDING_PATH)
    Observable<QFJSONResult<List<EntrustBuilding>>> getBuildings(@QueryMap Map<String, String> options);

    /** 获取小区建议价格 */
    @GET(IUrlRes.ENTRUST_SUGGEST_PRICE_PATH)
    Observable<QFJSONResult<SuggestPriceofGardenBean>> getSuggestPrice(@QueryMap Map<String, String> options);

    /** 确认委托 */
    @GET(IUrlRes.ENTRUST_CONFIRM_PATH)
    Observable<QFJSONResult> confirmEntrust(@QueryMap Map<String, String> options);

    /** 提交委托 */
    @GET(IUrlRes.ENTRUST_SUBMIT_PATH)
    Observable<QFJSONResult<EentrustSucessBean>> submitEntrust(@QueryMap Map<String, String> options);

    /** 校验该房源能否委托 */
    @GET(IUrlRes.ENTRUST_ALLOW_PATH)
    Observable<QFJSONResult<Boolean>> verifyEntrustAllowed(@QueryMap Map<String, String> options);

    /** 检查所选房间能否委托 */
    @GET(IUrlRes.ENTRUST_ALLOW_PATH)
    Observable<QFJSONResult<Boolean>> checkRoom(@QueryMap Map<String, String> options);
}
