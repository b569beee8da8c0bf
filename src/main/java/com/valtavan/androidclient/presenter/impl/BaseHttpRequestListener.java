/*
 * Callback pair marking the start and the finish of an HTTP request.
 */
package com.valtavan.androidclient.presenter.impl;

public interface BaseHttpRequestListener {
    void onStart();
    void onFinish();
}
