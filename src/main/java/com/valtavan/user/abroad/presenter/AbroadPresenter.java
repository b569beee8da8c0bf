/*
 * Loads the overseas home page data with Retrofit and RxJava. Each call builds a new Retrofit
 * instance on the shared OkHttpClient from OkHttpUtils, with Config.OVERSEAS_API_URL as base, and
 * calls AbroadService.getAbroadMainData. The request runs on the IO scheduler, results arrive on
 * the main thread, and the stream is bound to the LifecycleOwner given to the constructor. Every
 * outcome reaches the QFRequestCallBack together with the caller's requestCode, so one callback
 * can tell several calls apart.
 */
package com.valtavan.user.abroad.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AbroadPresenter {

	/**
	 * These request codes are not read inside this class. Callers choose which one to pass as
	 * requestCode.
	 */
	public static final int TYPE_MAIN_DATA = 1;
	public static final int TYPE_SECOND_DATA = 2;
	public static final int TYPE_THIRD_DATA = 3;
	LifecycleOwner lifecycleOwner;

	public AbroadPresenter(QFRequestCallBack callback, LifecycleOwner lifecycleOwner) {
		this.callback = callback;
		this.lifecycleOwner = lifecycleOwner;
	}

	QFRequestCallBack callback;

	//获取首页数据
	public void loadMainData(Map<String, String> params, final int requestCode) {
		// 1.获取OkHttpClient对象
		OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
		// 2.创建Retrofit对象
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Config.OVERSEAS_API_URL)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
		// 3.创建访问API的请求
		final AbroadService abroadService = retrofit.create(AbroadService.class);

		// The params map goes through UrlParamsUtils.buildUrlParams before becoming the query map.
		// Because observeOn uses the main thread, callback methods may touch views.
		abroadService.getAbroadMainData(UrlParamsUtils.buildUrlParams(params))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
				.subscribe(new Observer<QFJSONResult<QFHomeResponse>>() {
					@Override
					public void onSubscribe(Disposable d) {
						Logger.i("onSubscribe ");
					}

					@Override
					public void onNext(QFJSONResult<QFHomeResponse> QFIndexJsonResult) {
						// There are four outcomes. A succeeded result with a body calls onSuccess.
						// A succeeded result with a null body calls onStart rather than onSuccess.
						// A failed result passes its status and message to onFailure. A null
						// result is reported as 网络错误 with a null status.
						if (QFIndexJsonResult != null) {
							if (QFIndexJsonResult.isSucceed()) {
								if(QFIndexJsonResult.getResult()!=null){
									callback.onSuccess(requestCode, QFIndexJsonResult.getResult());
								}else {
									callback.onStart(requestCode);
								}
							}
							else {
								callback.onFailure(requestCode, QFIndexJsonResult.getStatus(), QFIndexJsonResult.getMessage());

							}
						}
						else {
							callback.onFailure(requestCode, null, "网络错误");
						}
					}

					@Override
					public void onError(Throwable e) {
						// Transport and parse errors go to onFailure the same way a null result
						// does: null status and the fixed 网络错误 message.
						callback.onFailure(requestCode, null, "网络错误");
					}

					@Override
					public void onComplete() {
						Logger.d("getAbroadMainData onComplete()");
					}
				});

	}
}
