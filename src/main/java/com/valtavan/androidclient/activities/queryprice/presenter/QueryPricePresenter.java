/*
 * Loads house price data and reports it to an OnShowPriceListener registered through setView.
 * queryPrice picks the endpoint: a CITY type goes to the city price index URL with no parameters,
 * and any other type goes to the price detail URL with id and type as query parameters. Both
 * requests parse the body with Gson into a QFJSONResult of QueryPriceResponse, and onResponse maps
 * it to loaded, empty or failed callbacks. A response that arrives while no listener is set
 * reports nothing.
 */
package com.valtavan.androidclient.activities.queryprice.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.queryprice.impl.OnShowPriceListener;
import com.valtavan.baselibrary.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.queryPrice.QueryPriceResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class QueryPricePresenter extends BasePresenter<OnShowPriceListener> {
    private static final String TAG = "QueryCityPricePresenter";

    public QueryPricePresenter(Context context) {
        super(context);
    }

    /**
     * Set only by setView. Every callback checks it for null, so outcomes are discarded until a
     * view is registered.
     */
    private OnShowPriceListener listener;

    /**
     * Requests the city-wide price index with no query parameters; queryPrice also calls it for
     * the CITY type.
     */
    public void loadCityPrice() {
        String url = IUrlRes.getHousePriceIndexUrl();
        Logger.d("查询城市房价" + url);


        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (listener != null) {
                            listener.onPriceFailed();
                        }
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        QFJSONResult result = (QFJSONResult) o;
                        // Only a non-null, succeeded result reaches onPriceLoaded or onPriceEmpty
                        // here. A null result or a non-success status falls to the else branch and
                        // is reported as empty rather than failed.
                        if (result != null && result.isSucceed() && null != listener) {
                            QueryPriceResponse priceTrend = (QueryPriceResponse) result.getResult();

                            if (null != priceTrend) {
                                listener.onPriceLoaded(priceTrend);
                            } else {
                                listener.onPriceEmpty();
                            }
                        } else {
                            if (listener != null) {
                                listener.onPriceEmpty();
                            }
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        // The body string is read once here, and the returned QFJSONResult is the
                        // object that onResponse receives and casts back.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        QFJSONResult<QueryPriceResponse> result = gson.fromJson(string, new TypeToken<QFJSONResult<QueryPriceResponse>>() {
                        }.getType());
                        return result;
                    }
                });
    }

    /**
     * Stores the listener in this class's own field, which the request callbacks read.
     */
    @Override
    public void setView(OnShowPriceListener view) {
        this.listener = view;
    }


    /**
     * 查房价
     *
     * @param id
     * @param type
     * @param currentPage
     */
    public void queryPrice(String id, String type, final int currentPage) {

        // The comparison is against the enum constant's name, so type must match it exactly, e.g.
        // "CITY"; the id and currentPage arguments are ignored on this path.
        if (SearchTypeEnum.CITY.name().equals(type)) {
            loadCityPrice();
        } else {
            String url = IUrlRes.getHousePriceDetailUrl();

            Logger.d("查房价请求" + url);
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            params.put("type", type);
            // Paging is sent only for business searches. For example, type "BUSINESS" with
            // currentPage 2 sends id, type and currentPage="2", while any other type sends just id
            // and type.
            if (SearchTypeEnum.BUSINESS.name().equals(type)) {
                params.put("currentPage", currentPage + "");
            }

            GetBuilder getBuilder = OkHttpUtils.get();
            getBuilder.url(url).
                    params(params).
                    build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Same outcome mapping as loadCityPrice: errors report failure, a
                            // succeeded non-null result is loaded, and anything else is empty.
                            if (null != listener) {
                                listener.onPriceFailed();
                            }
                        }

                        @Override
                        public void onResponse(Object o, int i) {
                            QFJSONResult result = (QFJSONResult) o;
                            if (result != null && result.isSucceed() && null != listener) {
                                QueryPriceResponse priceTrend = (QueryPriceResponse) result.getResult();

                                if (null != priceTrend) {
                                    listener.onPriceLoaded(priceTrend);
                                } else {
                                    listener.onPriceEmpty();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onPriceEmpty();
                                }
                            }
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int i) throws Exception {
                            // Parses into the same wrapped type as the city request, so both paths
                            // hand the listener a QueryPriceResponse.
                            String string = response.body().string();
                            Gson gson = new Gson();
                            QFJSONResult<QueryPriceResponse> result = gson.fromJson(string, new TypeToken<QFJSONResult<QueryPriceResponse>>() {
                            }.getType());

                            return result;
                        }
                    });

        }
    }
}
