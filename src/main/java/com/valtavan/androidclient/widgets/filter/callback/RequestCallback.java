/*
 * Receives the stages of a filter request; DropDownPresenter implements it, and the RequestType
 * passed with each success tells which filter data arrived.
 */
package com.valtavan.androidclient.widgets.filter.callback;

import com.valtavan.androidclient.widgets.filter.model.RequestType;

/**
 * 筛选数据请求的回调：请求前、成功（附数据和请求类型）、失败（附错误描述）
 */
public interface RequestCallback {

    void beforeRequest();

    void requestSuccess(Object data, RequestType type);

    void requestError(String message);
}
