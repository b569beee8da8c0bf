/*
 * Callbacks for a price query, reporting success with its response, an error, or completion.
 */
package com.valtavan.androidclient.activities.queryprice.presenter.impl;

import com.valtavan.androidclient.pojo.queryPrice.QueryPriceResponse;

public interface OnShowPriceListener {
    void onPriceSuccess(QueryPriceResponse resultList);

    void onPriceError();

    void onPriceFinished();
}
