/*
 * Requests the details of a house that is not yet released and hands the parsed result to a
 * listener. getUnReleaseHouseDetail puts its nine arguments into a map of query parameters, sends
 * a GET to the URL from IUrlRes, and parses the body into a QFJSONResult of DealHistoryBean. The
 * listener is the only shared state and is read when each callback fires, so it should be set
 * before the call. With no listener set, errors are only logged and results are dropped.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

import com.eldetec.framework.network.utils.NLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.pojo.deal.DealHistoryBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 看房记录——未发布房源详情
 * {@link #getUnReleaseHouseDetail(String, String, String, String, String, String, String, String, String)}
 */
public class LookHouseUnReleaseDetailPresenter {
    private static final String TAG = "LookHouseUnReleaseDetailPresenter";

    /**
     * Read when a callback fires, not when the request starts, so replacing it before the response
     * arrives sends the result to the new listener.
     */
    private OnShowUnleasedHouseListener onShowUnleasedHouseListener;

    public OnShowUnleasedHouseListener getOnShowUnleasedHouseListener() {
        return onShowUnleasedHouseListener;
    }

    public void setOnShowUnleasedHouseListener(OnShowUnleasedHouseListener onShowUnleasedHouseListener) {
        this.onShowUnleasedHouseListener = onShowUnleasedHouseListener;
    }

    /**
     * 获取未发布的房源详情
     *
     * @param bedRoom    Saleroom
     * @param livingRoom LivingRoom
     * @param area       Area
     * @param price      PriceSale
     * @param bizType    BizType
     * @param direction  Direction
     * @param internalID InternalID
     * @param brokerId   BrokerID
     * @param floorStr   FloorStr
     */
    public void getUnReleaseHouseDetail(String bedRoom,
                                        String livingRoom,
                                        String area,
                                        String price,
                                        String bizType,
                                        String direction,
                                        String internalID,
                                        String brokerId,
                                        String floorStr) {
        String reqUrl = IUrlRes.getUnReleaseHouseDetail();
        // The keys are the server's parameter names. Each argument is passed through as given,
        // with no check for null or empty values.
        Map<String, String> params = new HashMap<>();
        params.put("bedRoom", bedRoom);
        params.put("livingRoom", livingRoom);
        params.put("area", area);
        params.put("price", price);
        params.put("bizType", bizType);
        params.put("direction", direction);
        params.put("internalID", internalID);
        params.put("brokerId", brokerId);
        params.put("floorStr", floorStr);

        GetBuilder builder = OkHttpUtils.get()
                .url(reqUrl);
        GetBuilder builder2 = builder.params(params);

        // Executing with a callback runs the request asynchronously, and whatever
        // parseNetworkResponse returns is the object onResponse receives.
        builder2.build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                //获取json
                String jsonResult = response.body().string();
                // The raw body is logged at error level before it is parsed.
                NLog.e(TAG, jsonResult);
                // The result is returned as a plain Object and cast back in onResponse, so both
                // places must use the same type.
                QFJSONResult<DealHistoryBean> returnResult = new Gson().fromJson(jsonResult, new TypeToken<QFJSONResult<DealHistoryBean>>() {
                }.getType());
                return returnResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are logged and passed on to the listener's onError, if a listener is set.
                NLog.e(TAG, "获取未发布房源详情出错了" + e.getMessage());
                if (onShowUnleasedHouseListener != null) {
                    onShowUnleasedHouseListener.onError();
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // A null parse result, such as Gson returns for an empty body, is ignored and the
                // listener is not told.
                if (response != null) {
                    QFJSONResult<DealHistoryBean> returnResult = (QFJSONResult<DealHistoryBean>) response;
                    if (onShowUnleasedHouseListener != null) {
                        onShowUnleasedHouseListener.onShowUnleasedHouse(returnResult);
                    }
                }
            }
        });
    }


    /**
     * 获取未发布的房源详情的回调
     */
    public interface OnShowUnleasedHouseListener {
        /**
         * Receives the parsed result as is, leaving the listener to check its success flag and
         * payload.
         */
        void onShowUnleasedHouse(QFJSONResult<DealHistoryBean> bean);

        /**
         * Called by this presenter when the request fails.
         */
        void onError();
    }
}
