/*
 * Callback for a push message list request: onSuccess receives the response model, while onError
 * carries no details.
 */
package com.valtavan.androidclient.activities.home.impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.home.PushNotificationModel;

public interface OnShowPushListListener {
    public void onSuccess(CommonResponseModel<PushNotificationModel> list);

    public void onError();
}
