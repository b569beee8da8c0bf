/*
 * Retrofit interface fetching push messages: a GET to push/message/list with caller-supplied query
 * parameters, returning an Observable of the wrapped PushNotificationModel list response.
 */
package impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.PushNotificationModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface PushService {
    @HTTP(method = "GET", path = "push/message/list")
    Observable<QFJSONResult<CommonResponseModel<PushNotificationModel>>> queryPushMessages(@QueryMap Map<String, String> params);
}
