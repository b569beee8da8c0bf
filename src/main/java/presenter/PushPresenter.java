/*
 * Fetches the push notification list over Retrofit and reports it to a listener on the Android
 * main thread. requestPushList runs the query on the IO scheduler and delivers the observer
 * callbacks on the main thread. Both a server-side failure and a transport error end in the same
 * listener.onError(). setListener has to be called before requestPushList, because the callbacks
 * call the listener without checking it.
 */
package presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.BasePresenter;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.baselibrary.utils.UrlParamsUtils;

import impl.OnShowPushListListener;
import impl.PushService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PushPresenter extends BasePresenter<OnShowPushListListener> {

    private OnShowPushListListener listener;
    private LifecycleOwner lifecycleOwner;

    public PushPresenter(LifecycleOwner lifecycleOwner, Context context) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void setListener(OnShowPushListListener listener) {
        this.listener = listener;
    }

    /**
     * The params map is encoded by UrlParamsUtils.buildUrlParams before it reaches
     * PushService.queryPushMessages, so keys and values are passed as plain strings.
     */
    public void requestPushList(Map<String, String> params) {
        RetrofitUtil.getInstance().getClient().create(PushService.class)
                .queryPushMessages(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<PushNotificationModel>>>() {

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<PushNotificationModel>> result) {
                        // A null result is dropped silently: the listener gets neither the loaded
                        // callback nor onError.
                        if (result != null) {
                            if (result.isSucceed()) {
                                // Only the payload of the wrapper is handed over; the success flag
                                // has already been checked here.
                                listener.onPushListLoaded(result.getResult());
                            } else {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP and parsing failures all arrive here and are reported the
                        // same way as an unsuccessful response.
                        listener.onError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
