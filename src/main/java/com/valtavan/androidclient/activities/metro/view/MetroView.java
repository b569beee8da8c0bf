/*
 * Callbacks a metro screen implements to receive summary and header data of any type, report a
 * network error and hide loading.
 */
package com.valtavan.androidclient.activities.metro.view;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface MetroView extends BaseView {

    /**
     * 显示信息
     *
     * @param summaryList
     */
    <T> void showSummary(T summaryList);

    <T> void showHeader(T header);

    void showNetworkError();

    void hideLoading2();


}
