/*
 * Callback pair for loading map filter options: onFilterLoaded gets the wrapped NewHouseFilterBean
 * result, and onError reports a failed load.
 */
package com.valtavan.androidclient.activities.map.presenter.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;

public interface OnShowMapFilterListener {

    void onFilterLoaded(QFJSONResult<NewHouseFilterBean> qfJsonResult);

    void onError();
}
