/*
 * Receives a loaded property detail bean or an error message from PropertyDetailPresenter.
 */
package com.valtavan.androidclient.activities.property.presenter;

import com.valtavan.baselibrary.model.property.PropertyDetailBean;

public interface PropertyDetailListener {
    void onDetailLoaded(PropertyDetailBean bean);

    void onDetailError(String msg);
}
