/*
 * Callback interface with one method for a price evaluation and one for failure.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl;

/**
 * 房价评估 listener
 */
public interface OnEvaluatePriceListener {

    void evaluatePrice();

    void onFailure();

}
