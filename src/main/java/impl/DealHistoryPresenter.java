/*
 * Fetches the deal history list from the server and reports the outcome to a QFRequestCallBack,
 * passing REQUEST_CODE with every callback. The caller's parameter map is turned into query
 * parameters, the request runs on the IO scheduler, results arrive on the Android main thread, and
 * the stream is bound to the given lifecycle owner through RxLifecycleUtils.bindLifecycle. Each
 * reply is sorted into success, empty, failure or network error before reaching the callback.
 */
package impl;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DealHistoryPresenter {

    /**
     * Passed as the first argument of every callback from this presenter, so a shared callback can
     * tell these results from other requests.
     */
    public static final int REQUEST_CODE = 0x1;
    private final LifecycleOwner lifecycleOwner;
    private final QFRequestCallBack callBack;

    public DealHistoryPresenter(LifecycleOwner lifecycleOwner, QFRequestCallBack callBack) {
        this.lifecycleOwner = lifecycleOwner;
        this.callBack = callBack;
    }

    public void loadDealHistory(Map<String, String> params) {
        // The map goes through UrlParamsUtils.buildUrlParams before Retrofit sends it as the query
        // map of the GET request.
        RetrofitUtil.getInstance().getRetrofit()
                .create(DealHistoryService.class).queryDealHistory(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<DealHistoryDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<DealHistoryDetailBean>> results) {
                        if (results != null) {
                            if (results.isSucceed()) {
                                if (results.getResult() != null) {
                                    callBack.onSuccess(REQUEST_CODE, results.getResult());
                                } else {
                                    // A successful reply whose result is null calls onStart
                                    // instead of onSuccess or onFailure, so the callback gets no
                                    // data in this case.
                                    callBack.onStart(REQUEST_CODE);
                                }
                            } else {
                                // A server-reported failure forwards the reply's own status and
                                // message unchanged.
                                callBack.onFailure(REQUEST_CODE, results.getStatus(), results.getMessage());
                            }
                        } else {
                            // A null reply is reported like a transport error: null status with
                            // the fixed network-error text.
                            callBack.onFailure(REQUEST_CODE, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error on the stream, such as a failed connection or unparsable body,
                        // gives a null status and the same fixed network-error text.
                        callBack.onFailure(REQUEST_CODE, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustDetail onComplete()");
                    }
                });
    }
}
