/*
 * Presenter for the map's new-house info that only records the listener handed to it through
 * setListener.
 */
package com.valtavan.androidclient.activities.map.presenter;

import com.eldetec.framework.presenter.BasePresenter;
import com.valtavan.androidclient.activities.map.presenter.impl.OnShowMapNewhouseListener;

public class MapNewHouseInfoPresenter extends BasePresenter<OnShowMapNewhouseListener> {

    private OnShowMapNewhouseListener onShowMapNewhouseListener;

    @Override
    public void setListener(OnShowMapNewhouseListener listener) {
        // This keeps its own copy of the listener in a private field, apart from whatever the
        // BasePresenter parent stores.
        this.onShowMapNewhouseListener = listener;
    }
}
