/*
 * A loader calls onSuceess with the data and the RequestType it loaded, or onError when loading
 * fails.
 */
package com.valtavan.androidclient.widgets.filter;

import com.valtavan.androidclient.widgets.filter.model.RequestType;

/**
 * Contract between a drop-down filter menu and the request that loads its data.
 */
public interface DropDownContract {

    /**
     * The menu side: gets the loaded filter data of one request kind, or the failure.
     */
    interface View<T> {
        void onSuceess(T data, RequestType type);

        void onError();
    }
}
