package com.valtavan.androidclient.activities.home.presenter.impl;

import com.valtavan.baselibrary.model.mine.look.LookUnCommentBean;
import com.valtavan.baselibrary.model.update.UpdateInfoModel;

/**
 * Callbacks the home presenter uses to toggle the city menu and hand over update and
 * uncommented-viewing data.
 */
public interface OnShowCityMenuListener {
    void showCityMenu();
    void hideCityMenu();
    void showUpdateInfo(UpdateInfoModel updateInfoModel);
    void showUnCommentBean(LookUnCommentBean bean);
}
