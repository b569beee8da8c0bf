/*
 * Receives the loaded push notification list, or an error signal carrying no details.
 */
package impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.home.PushNotificationModel;

public interface OnShowPushListListener {

    void onPushListLoaded(CommonResponseModel<PushNotificationModel> pushlist);

    void onError();
}
