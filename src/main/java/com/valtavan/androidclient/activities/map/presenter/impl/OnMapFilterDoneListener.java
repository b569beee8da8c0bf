/*
 * Callback for when a map filter choice is finished. It receives the chosen FilterBean options
 * grouped under their FilterMoreEnum category, together with a latitude and a longitude.
 */
package com.valtavan.androidclient.activities.map.presenter.impl;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.List;
import java.util.Map;

/**
 * @className：com.valtavan.androidclient.activities.map.presenter.impl.OnMapFilterDoneListener
 * @description：新房-地图找房-筛选 完成监听器
 * @PackageName：com.valtavan.androidclient.activities.map.presenter.impl.OnMapFilterDoneListener
 */
public interface OnMapFilterDoneListener {
    void onMapFilterDone(Map<FilterMoreEnum, List<FilterBean>> list, double lat, double lng);
}
