/*
 * Loads the buildings of a garden and checks whether a room has a record, reporting each outcome
 * through one OnShowBuildingOrRoomListener. Each call builds a one-entry query map and sends it
 * through the Retrofit EntrustService on an IO thread. The reply is received on the main thread,
 * and the subscription is tied to the owner's lifecycle. Both requests share the listener, which
 * is set either directly or through updateView.
 */
package com.valtavan.androidclient.activities.entrust.presenter;

import androidx.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.entrust.impl.EntrustService;
import com.valtavan.androidclient.activities.entrust.impl.OnShowBuildingOrRoomListener;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetBuildingOrRoomPresenter extends BasePresenter<OnShowBuildingOrRoomListener> {
    /**
     * Every callback calls this without a null check, so it must be set before a request finishes.
     */
    private OnShowBuildingOrRoomListener listener;

    private LifecycleOwner lifecycleOwner;

    /**
     * Each subscription is bound to this owner through RxLifecycleUtils.
     */
    public GetBuildingOrRoomPresenter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setListener(OnShowBuildingOrRoomListener listener) {
        this.listener = listener;
    }

    /** The view of this presenter is its listener. */
    @Override
    public void updateView(OnShowBuildingOrRoomListener view) {
        setListener(view);
    }

    public void loadBuildings(String gardenId) {
        // A null or empty gardenId returns at once, and no listener method is called.
        if (TextUtils.isEmpty(gardenId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("gardenId", gardenId);
        // The request runs on an IO thread and the callbacks run on the Android main thread, so
        // the listener may touch views.
        RetrofitUtil.getInstance().getRetrofit().create(EntrustService.class)
                .getBuildings(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<List<EntrustBuilding>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<List<EntrustBuilding>> value) {
                        handleBuildings(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error ends here. A reply with a failed status
                        // goes to onNext instead.
                        listener.onLoadError();
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    // A null reply and a failed status both map to onNoData. A succeeded reply
                    // passes its result as it is, even if that result is null or empty.
                    private void handleBuildings(QFJSONResult<List<EntrustBuilding>> response) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                listener.onGetBuildings(response.getResult());
                            } else {
                                listener.onNoData();
                            }
                        } else {
                            listener.onNoData();
                        }
                    }
                });
    }

    public void checkRoom(String roomId) {
        // This is the same guard as in loadBuildings: an empty roomId produces no callback.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        RetrofitUtil.getInstance().getRetrofit().create(EntrustService.class)
                .checkRoom(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<Boolean> value) {
                        handleRoomResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onLoadError();
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    // Example: a succeeded status with result true gives true. A succeeded status
                    // with null, or a failed status with true, gives false.
                    private void handleRoomResult(QFJSONResult<Boolean> response) {
                        if (response != null) {
                            // A failed status or a null result inside a non-null response is
                            // reported as false.
                            listener.onCheckRoomResult(response.isSucceed()
                                    && Boolean.TRUE.equals(response.getResult()));
                        } else {
                            // A null reply is reported as false too, so the listener cannot tell
                            // it apart from a room without a record.
                            listener.onCheckRoomResult(false);
                        }
                    }
                });
    }
}
