/*
 * Callback for a filter-data request: plain success, a received order list, or an error.
 */
package com.valtavan.androidclient.widgets.filter.interfaces;

import java.util.List;

/**
 * 筛选数据请求结果的回调
 */
public interface DropMenuAdapterRequestListener {

    public void requestSuccess();

    public <T> void requestOrderList(List<T> orderList);

    public void requestError();
}
