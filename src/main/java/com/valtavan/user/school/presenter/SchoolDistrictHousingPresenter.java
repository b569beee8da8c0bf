/*
 * Loads one page of school-district housing listings and reports the result to an
 * OnShowSchoolListListener. requestSchoolList builds query parameters from the paging, city,
 * keyword, price, area, sort and map-bounds arguments, merges in extraParams, and appends them all
 * to the list URL. It then issues a GET. The JSON reply is parsed into a QFJSONResult of
 * SchoolDistrictHousingListResponse, and only a succeeded result with a payload reaches
 * onSchoolListLoaded. Everything else calls onError.
 */
package com.valtavan.user.school.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolDistrictHousingListResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.user.school.presenter.impl.OnShowSchoolListListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SchoolDistrictHousingPresenter {

	private OnShowSchoolListListener listener;
	String TAG = "SchoolDistrictHousingPresenter";
	/**
	 * The listener is fixed at construction. A null listener is only caught when a request is
	 * made.
	 */
	public SchoolDistrictHousingPresenter(OnShowSchoolListListener listener) {
		this.listener = listener;
	}

	public OnShowSchoolListListener getListener() {
		return listener;
	}

	/**
	 * 加载学区房列表数据
	 * @param op 操作类型
	 */
	public void requestSchoolList(Map<String,String> extraParams,int page,String cityId,
								  String keyword, String beginPrice,String endPrice,String areaBlockId,
								  String op,String sort,
								  String order,String mapTopRight,String mapBottomLeft){
		if (null == listener) {
			throw new RuntimeException("onShowSchoolListListener can not be null");
		}

		Map<String,String> params = null;
		if ("s2".equals(op) || "s3".equals(op)) {
			params = RequestParamsHelper.getSchoolListParams(page, cityId, keyword, beginPrice, endPrice, areaBlockId, op, sort, order, mapTopRight, mapBottomLeft);
		} else {
			params = RequestParamsHelper.getSchoolListParams(page, cityId, keyword, beginPrice, endPrice, areaBlockId, op, sort, order, mapTopRight, mapBottomLeft);
		}
		// extraParams is applied last, so its entries replace same-named built parameters. Passing
		// null throws a NullPointerException from putAll.
		params.putAll(extraParams);
		String url = IUrlRes.getSchoolDistrictHousingListUrl();
		// The parameters travel in the URL itself, so the GET builder below adds none.
		url = UrlUtils.appendParams(url, params);
		Logger.e("学区房列表请求url是 " + url);

		OkHttpUtils.get().url(url).build().execute(new Callback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				// A transport failure and a failed server result both reach the view as the same
				// onError.
				listener.onError();
			}

			@Override
			public void onResponse(Object response, int id) {
				QFJSONResult result = (QFJSONResult) response;
				if (result != null && result.getResult() != null) {
					if (result.isSucceed()) {
						listener.onSchoolListLoaded((SchoolDistrictHousingListResponse) result.getResult());
					} else {
						listener.onError();
					}
				} else {
					// A null body or null result is reported to the view as an error.
					listener.onError();
				}
			}

			@Override
			public Object parseNetworkResponse(Response response, int id) throws Exception {

				String json = response.body().string();
				QFJSONResult result = null;

				// The TypeToken keeps the generic payload type, so getResult can be cast to
				// SchoolDistrictHousingListResponse in onResponse.
				result = new Gson().fromJson(json, new TypeToken<QFJSONResult<SchoolDistrictHousingListResponse>>() {
				}.getType());

				return result;
			}
		});
	}
}
