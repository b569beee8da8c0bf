/*
 * Retrofit interface for the deal history endpoint: a GET to transaction/list with the caller's
 * map as query parameters, emitting one wrapped result holding DealHistoryDetailBean entries.
 */
package impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface DealHistoryService {

    /**
     * 查询成交历史列表
     *
     * @param params 请求参数
     * @return 返回的json服务接口
     */
    @HTTP(method = "GET", path = "transaction/list")
    Observable<QFJSONResult<CommonResponseModel<DealHistoryDetailBean>>> queryDealHistory(@QueryMap Map<String, String> params);
}
