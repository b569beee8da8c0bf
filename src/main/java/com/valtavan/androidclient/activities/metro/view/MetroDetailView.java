/*
 * Callbacks a metro detail screen implements to receive detail, line, station, business-area and
 * high-price data of any type, plus a message code string.
 */
package com.valtavan.androidclient.activities.metro.view;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface MetroDetailView extends BaseView {
    /**
     * 显示详情细节
     *
     * @param detailBean
     */
    <T> void showDetail(T detailBean);

    void showMessage2(String code);

    <K> void showLines(K code);

    <V> void showStations(V code);

    <V> void showBusiness(V code);

    <V> void showHighPrice(V code);

}
