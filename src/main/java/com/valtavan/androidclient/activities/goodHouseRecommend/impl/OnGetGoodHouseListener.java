/*
 * Callbacks for loading recommendations: success with the response, failure, and a final finish
 * signal.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend.impl;

import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommendResponse;

public interface OnGetGoodHouseListener {

    void onSuccess(GoodHouseRecommendResponse response);

    void onLoadFailed();

    void onFinish();
}
