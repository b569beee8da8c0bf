/*
 * Callbacks a price query uses to report its outcome: loaded trend data, an empty result, or a
 * failed request.
 */
package com.valtavan.androidclient.activities.queryprice.impl;

import com.valtavan.baselibrary.model.queryPrice.QueryPriceResponse;

/**
 * 查房价结果监听器
 */
public interface OnShowPriceListener {

    void  onPriceLoaded(QueryPriceResponse priceTrend);

    void onPriceEmpty();

    void onPriceFailed();
}
