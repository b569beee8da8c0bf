package com.valtavan.baselibrary.basepresenter;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.qinterface.OkRequestCallback;

/**
 * Both the presenter and the request callback, so models can report straight back to it.
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter, OkRequestCallback {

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
        view.hideLoading();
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
    public void onErrorWithCode(String s, int requestId) {
        // Only this error path logs the message; every error path hides the loading indicator.
        Logger.d(s);
        view.hideLoading();
    }

    @Override
    public void onError(String s) {
        view.hideLoading();
    }

    @Override
    public <T> void onResponseWithCode(T response, int requestId) {
        view.hideLoading();
    }

    @Override
    public <V> void onResult(V response) {
    }


}
