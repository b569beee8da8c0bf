package com.valtavan.androidclient.activities.officeBuilding.presenter.impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

/**
 * 写字楼 列表页 界面的接口
 */
public interface OnShowOfficeBuildingListener {

    /**
     * 主要是展示网络数据请求的结果
     */
    void onOfficeListLoaded(RecommendsResultBean<GardenDetailBean> bean);

    /**
     * 详情内容
     */
    void onCommonInfoLoaded(CommonResponseModel<GardenDetailBean> bean);

    /**
     * 处理错误
     */
    void onError();
}
