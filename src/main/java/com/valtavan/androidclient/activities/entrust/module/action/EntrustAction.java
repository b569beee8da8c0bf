/*
 * Wraps the server calls of the entrust flow: finding gardens, buildings, floors and rooms,
 * submitting an entrust, checking whether a room may be entrusted, and loading, cancelling or
 * restoring an entrust. Most methods send a blocking OkHttpUtils GET and parse the JSON body with
 * Gson into a ReturnResult, turning any exception into an empty ReturnResult whose message is a
 * network-error text. queryRooms alone is asynchronous and hands its result to the listener set
 * through setOnGetRoomNumListener, the only state the class keeps. The later methods share the get
 * helper and cityParams instead of repeating the request code.
 */
package com.valtavan.androidclient.activities.entrust.module.action;

import android.os.Bundle;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.module.model.response.EntrustDetailResponse;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.city.QFCityListResult;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.entrust.model.AllowEntrustResponse;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EntrustAction {

	public EntrustAction() {
	}

	public void setOnGetRoomNumListener(OnGetRoomNumListener roomNumListener) {
		this.roomNumListener = roomNumListener;
	}

	/**
	 * Receives the result of queryRooms; while it is null, room results and errors are dropped.
	 */
	private OnGetRoomNumListener roomNumListener;

	public interface OnGetRoomNumListener {
		void onGetRoomNum(ReturnResult<ArrayList<EntrustRoom>> value);
	}

	/**
	 * call.execute blocks the calling thread until the response is read. Any exception, whether
	 * from the network, a missing body or bad JSON, yields an empty result carrying the app's
	 * network-error string. An empty body makes Gson return null, so callers can also get null.
	 */
	public ReturnResult<ArrayList<EntrustGarden>> queryGardens(QFCity city, MyBaseActivity activity, String gardenNme) {
		ReturnResult<ArrayList<EntrustGarden>> entity;
		try {
			String url = IUrlRes.getEntrustGardenUrl(city.getDataSource());
			RequestCall call = OkHttpUtils
					.get()
					.url(url)
					.params(keywordParams(city, activity, gardenNme))
					.build();
			Response response = call.execute();
			String json = response.body().string();
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<ArrayList<EntrustGarden>>>() {
			}.getType();
			entity = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			entity = new ReturnResult<>();
			entity.setMessage(activity.getResources().getString(R.string.groupbuy_network_error));
		}
		return entity;
	}

	/**
	 * Sends a single keyword parameter holding gardenNme.
	 */
	private Map<String, String> keywordParams(QFCity city, MyBaseActivity activity, String gardenNme) {
		Map<String, String> params = new HashMap<>();
		params.put("keyword", gardenNme);
		return params;
	}

	/**
	 * Follows the same blocking pattern as queryGardens. Here city is passed straight to the URL
	 * builder, and the failure message is a fixed string rather than a resource, so no activity is
	 * needed.
	 */
	public ReturnResult<ArrayList<EntrustBuilding>> queryBuildings(String city, String gardenId) {
		ReturnResult<ArrayList<EntrustBuilding>> result;
		try {
			String url = IUrlRes.getEntrustBuildingUrl(city);
			RequestCall call = OkHttpUtils
					.get()
					.url(url)
					.params(gardenParams(gardenId))
					.build();
			Response response = call.execute();
			String json = response.body().string();
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<ArrayList<EntrustBuilding>>>() {
			}.getType();
			result = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			result = new ReturnResult<>();
			result.setMessage("网络连接出错");
		}
		return result;
	}

	private Map<String, String> gardenParams(String gardenId) {
		Map<String, String> params = new HashMap<>();
		params.put("gardenId", gardenId);
		return params;
	}

	/**
	 * Same as queryBuildings, except that the failure message is read from the activity's
	 * resources.
	 */
	public ReturnResult<ArrayList<EntrustFloor>> queryFloors(String city, MyBaseActivity activity, String
			buildingId) {
		ReturnResult<ArrayList<EntrustFloor>> result;
		try {
			String url = IUrlRes.getEntrustFloorUrl(city);
			RequestCall call = OkHttpUtils
					.get()
					.url(url)
					.params(buildingParams(buildingId))
					.build();
			Response response = call.execute();
			String json = response.body().string();
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<ArrayList<EntrustFloor>>>() {
			}.getType();
			result = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			result = new ReturnResult<>();
			result.setMessage(activity.getResources().getString(R.string.groupbuy_network_error));
		}
		return result;
	}

	private Map<String, String> buildingParams(String buildingId) {
		Map<String, String> params = new HashMap<>();
		params.put("buildingId", buildingId);
		return params;
	}

	/**
	 * Asynchronous: the method returns at once and later passes the parsed rooms to
	 * roomNumListener, or null on a request error, so the listener must accept null. The listener
	 * is read when the callback runs, not when the call starts.
	 */
	public void queryRooms(String city, String buildingId, String codeKey, String
			checkCode, String pictureCodeType) {
		String url = IUrlRes.getEntrustRoomUrl(city);
		RequestCall call = OkHttpUtils
				.get()
				.url(url)
				.params(buildRoomParams(buildingId, codeKey, checkCode, pictureCodeType))
				.build();
		call.execute(new Callback() {
			@Override
			public Object parseNetworkResponse(Response response, int id) throws Exception {
				String result = response.body().string();
				Gson gson = new Gson();
				Type type = new TypeToken<ReturnResult<ArrayList<EntrustRoom>>>() {
				}.getType();
				return gson.fromJson(result, type);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				if (roomNumListener != null) {
					roomNumListener.onGetRoomNum(null);
				}
			}

			@Override
			public void onResponse(Object response, int id) {
				// The cast holds because parseNetworkResponse above produces this exact type, or
				// null for an empty body.
				ReturnResult<ArrayList<EntrustRoom>> result = (ReturnResult<ArrayList<EntrustRoom>>) response;
				if (roomNumListener != null) {
					roomNumListener.onGetRoomNum(result);
				}
			}
		});
	}

	/**
	 * All four values are sent unchanged; a null argument gives a null map value.
	 */
	private Map<String, String> buildRoomParams(String buildingId, String codeKey, String
			checkCode, String pictureCodeType) {
		Map<String, String> params = new HashMap<>();
		params.put("buildingId", buildingId);
		params.put("codeKey", codeKey);
		params.put("checkCode", checkCode);
		params.put("pictureCodeType", pictureCodeType);
		return params;
	}

	/**
	 * Submits an entrust. All fields come from the bundle through bundleToParams and are appended
	 * to the URL itself rather than passed as request params. The full URL is logged before the
	 * blocking call, and the body is parsed as a raw ReturnResult.
	 */
	public ReturnResult requestEntrust(int bizType, QFCity city, MyBaseActivity activity, Bundle bundle) {
		ReturnResult entity;
		try {
			String baseUrl;
			// bizType 3 uses its own endpoint; every other value, for example 1 or 2, uses the
			// common entrust URL.
			if (bizType == 3) {
				baseUrl = IUrlRes.getEntrustUrlForBizType3(city.getDataSource());
			} else {
				baseUrl = IUrlRes.getEntrustUrl(city.getDataSource());
			}
			String url = UrlUtils.appendParams(baseUrl, EntrustAction.bundleToParams(bundle));
			Logger.d(" 房源委托 :   " + url);
			RequestCall call = OkHttpUtils
					.get()
					.url(url)
					.build();
			Response response = call.execute();
			String json = response.body().string();
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult>() {
			}.getType();
			entity = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			entity = new ReturnResult<>();
			entity.setMessage(activity.getResources().getString(R.string.groupbuy_network_error));
		}
		return entity;
	}

	/**
	 * Copies fixed string keys from the bundle into request parameters. A missing key gives a null
	 * value, because Bundle.getString returns null for it.
	 */
	public static Map<String, String> bundleToParams(Bundle bundle) {
		Map<String, String> params = new HashMap<>();
		params.put("gardenId", bundle.getString("gardenId"));
		params.put("bizType", bundle.getString("bizType"));
		params.put("price", bundle.getString("price"));
		params.put("buildId", bundle.getString("buildId"));
		params.put("buildName", bundle.getString("buildName"));
		params.put("roomId", bundle.getString("roomId"));
		params.put("roomNum", bundle.getString("roomNum"));
		params.put("buildArea", bundle.getString("buildArea"));
		params.put("bedRoom", bundle.getString("bedRoom"));
		params.put("livingRoom", bundle.getString("livingRoom"));
		// The bundle key cookRoom is sent under the parameter name kitchen.
		params.put("kitchen", bundle.getString("cookRoom"));
		params.put("bathRoom", bundle.getString("bathRoom"));
		params.put("userId", bundle.getString("userId"));
		params.put("userName", bundle.getString("userName"));
		params.put("phone", bundle.getString("phone"));

		params.put("floor", bundle.getString("floor"));
		params.put("direction", bundle.getString("direction"));
		return params;
	}

	/**
	 * The result starts as true, and only a parsed response can turn it false. A network or parse
	 * failure is replaced by a response whose result is true, and a null parse result, as from an
	 * empty body, keeps the default. For example, an unreachable server gives true.
	 */
	public boolean isEntrustAllowed(String roomId, String city) {
		AllowEntrustResponse response;
		boolean bool = true;
		try {
			String url = IUrlRes.getAllowEntrustUrl(city);
			RequestCall call = OkHttpUtils.get().url(url).addParams("roomId", roomId)
					.build();
			String content = call.execute().body().string();
			Gson gson = new Gson();
			Type type = new TypeToken<AllowEntrustResponse>() {
			}.getType();
			response = gson.fromJson(content, type);
		} catch (Exception e) {
			e.printStackTrace();
			response = new AllowEntrustResponse();
			response.setResult(true);
		}
		if (response != null) {
			bool = response.isResult();
		}
		return bool;
	}

	/**
	 * Gardens near the given point in the city of dataSource.
	 */
	public ReturnResult<ArrayList<EntrustGarden>> getNearGardens(String dataSource, MyBaseActivity activity, String latitude, String longitude) {
		Map<String, String> params = new HashMap<>();
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		return get(IUrlRes.getNearByGardenUrl(dataSource), params,
				new TypeToken<ReturnResult<ArrayList<EntrustGarden>>>() {
				}.getType(), activity);
	}

	/**
	 * The most searched gardens of the city of dataSource.
	 */
	public ReturnResult<ArrayList<EntrustGarden>> gethotSearch(String dataSource, MyBaseActivity activity, String bizType, String type) {
		Map<String, String> params = new HashMap<>();
		// The hot-search URL takes no city, so the data source travels as a query parameter
		// instead.
		params.put("dataSource", dataSource);
		params.put("bizType", bizType);
		params.put("type", type);
		return get(IUrlRes.getHotSearchUrl(), params,
				new TypeToken<ReturnResult<ArrayList<EntrustGarden>>>() {
				}.getType(), activity);
	}

	public ReturnResult<EntrustDetailResponse> entrustDetail(QFCityListResult.QFCity city, MyBaseActivity activity, String entrustId) {
		Map<String, String> params = cityParams(city);
		params.put("entrustId", entrustId);
		// Unlike the other lookups, this URL comes from the urlRes object of the activity's app,
		// not from IUrlRes.
		return get(activity.getXPTAPP().urlRes.entrustDetail(), params,
				new TypeToken<ReturnResult<EntrustDetailResponse>>() {
				}.getType(), activity);
	}

	public ReturnResult<Object> cancelEntrust(String userId, QFCityListResult.QFCity city, MyBaseActivity activity, String entrustId) {
		Map<String, String> params = cityParams(city);
		params.put("userId", userId);
		// entrustId goes into the URL builder, while userId and the data source travel as query
		// parameters.
		return get(IUrlRes.getCancelEntrustUrl(null, entrustId, null, null), params,
				new TypeToken<ReturnResult<Object>>() {
				}.getType(), activity);
	}

	public ReturnResult<Object> restoreEntrust(String userId, QFCityListResult.QFCity city, MyBaseActivity activity, String entrustId) {
		Map<String, String> params = cityParams(city);
		params.put("userId", userId);
		// Mirrors cancelEntrust, but with the recover URL.
		return get(IUrlRes.getRecoverEntrustUrl(entrustId, null), params,
				new TypeToken<ReturnResult<Object>>() {
				}.getType(), activity);
	}

	/**
	 * Uses the city's data source, or the cached one when city is null. The map is mutable so that
	 * callers can add their own keys.
	 */
	private Map<String, String> cityParams(QFCityListResult.QFCity city) {
		Map<String, String> params = new HashMap<>();
		params.put("dataSource", city != null ? city.getDataSource() : CacheManager.getDataSource());
		return params;
	}

	/**
	 * Blocking GET parsed into type; on any failure an empty result with the network-error text,
	 * as in queryGardens.
	 */
	private <T> ReturnResult<T> get(String url, Map<String, String> params, Type type, MyBaseActivity activity) {
		ReturnResult<T> result;
		try {
			Response response = OkHttpUtils.get().url(url).params(params).build().execute();
			// The unchecked conversion to ReturnResult<T> relies on type matching T. An empty body
			// gives null here, not the error result.
			result = new Gson().fromJson(response.body().string(), type);
		} catch (Exception e) {
			e.printStackTrace();
			result = new ReturnResult<>();
			result.setMessage(activity.getResources().getString(R.string.groupbuy_network_error));
		}
		return result;
	}
}
