/*
 * Contract a presenter calls to switch the metro screen between error, empty, data and
 * network-error states.
 */
package com.valtavan.user.metro.view;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface MetroView extends BaseView {
    <T>  void showError(T model);

    void showEmptyState();

    /**
     * 显示页面内容
     */
    <T>  void showData(T model);

    void showNetworkError();
}
