/*
 * No-op implementation of every DropMenuAdapterRequestListener method, so a subclass overrides
 * only the callbacks it needs.
 */
package com.valtavan.androidclient.widgets.filter.interfaces;

import java.util.List;

/**
 * <pre>
 *     desc   : 实现一个 简易接口减少逻辑实现接口中 全部的监听回调
 * </pre>
 */
public class DropMenuAdapterSimpleRequestListener implements DropMenuAdapterRequestListener {
    @Override
    public void requestSuccess() {

    }

    @Override
    public <T> void requestOrderList(List<T> orderList) {

    }

    @Override
    public void requestError() {

    }

    /**
     * Not declared by DropMenuAdapterRequestListener, so it can only be called through this
     * class's type.
     */
    public<K> void requsetSucess(K orderList){

    }
}
