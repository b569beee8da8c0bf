/*
 * Receives a loaded property list bean or an error message from PropertyListPresenter.
 */
package com.valtavan.androidclient.activities.property.presenter;

import com.valtavan.baselibrary.model.property.PropertyListBean;

public interface PropertyListListener {
    void onListLoaded(PropertyListBean bean);

    void onListError(String msg);
}
