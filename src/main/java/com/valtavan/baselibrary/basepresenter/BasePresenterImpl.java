package com.valtavan.baselibrary.basepresenter;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.qinterface.OkRequestCallback;

/**
 * Both the presenter and the request callback, so models can report straight back to it.
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter, OkRequestCallback,
        com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback {

    protected T view;

    public BasePresenterImpl(T view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onFinish() {
        if (view != null) view.hideLoading();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Dropping the view here means any callback arriving later will throw unless it checks
        // view for null first.
        view = null;
    }

    @Override
    public void onErrorWithCode(String message, int requestId) {
        // Only this error path logs the message; every error path hides the loading indicator.
        Logger.d(message);
        if (view != null) view.hideLoading();
    }

    @Override
    public void onError(String message) {
        if (view != null) view.hideLoading();
    }

    @Override
    public <T> void onResponseWithCode(T response, int requestId) {
        if (view != null) view.hideLoading();
    }

    @Override
    public <V> void onResult(V response) {
    }

    /*
     * The models of the app's screens report through the other request callback (beforeRequest,
     * requestSuccess / onSuccess, requestError): they arrive here as the start, a result with its
     * request code (onResult), or an error.
     */
    @Override
    public void beforeRequest() {
        onStart();
    }

    @Override
    public <R> void onSuccess(R response, int requestId) {
        requestSuccess(response, requestId);
    }

    @Override
    public <R> void requestSuccess(R response, int requestId) {
        onResult(response, requestId);
    }

    /**
     * A result and the code of the request it answers.
     */
    public <V> void onResult(V response, int requestId) {
        onResponseWithCode(response, requestId);
    }

    @Override
    public void requestError(String message, int requestId) {
        onErrorWithCode(message, requestId);
    }

    @Override
    public void requestError(String message) {
        onError(message);
    }


}
