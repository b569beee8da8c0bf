/*
 * Fetches the area list for one data source in the background and parses the JSON reply with Gson
 * into a ReturnResult. It then prepends "不限" placeholder entries at both the area and subregion
 * level, so a picker can offer a no-filter choice. The data source and URL are fixed at
 * construction; when the request or parsing throws, the result carries an error message.
 */
package com.valtavan.androidclient.activities.autofindhouse.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kubeiwu.baseclass.loader.BaseLoader;
import com.kubeiwu.baseclass.util.ArrayUtils;
import com.valtavan.baselibrary.model.autofindhouse.AreaInfo;
import com.valtavan.baselibrary.model.autofindhouse.AreaSubregionInfo;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class AreaInfoLoader extends BaseLoader<ReturnResult<List<AreaInfo>>> {

	private String mDataSource;
	private String url;

	public AreaInfoLoader(Context context, String dataSource, String url) {
		super(context);
		this.mDataSource = dataSource;
		this.url = url;
	}

	@Override
	public ReturnResult<List<AreaInfo>> loadInBackground() {

		// Created up front so the catch block still has an object to carry the error message when
		// the request or parsing throws before the reassignment below.
		ReturnResult<List<AreaInfo>> resultBean = new ReturnResult<List<AreaInfo>>();
		Response response = null;
		try {
			response = OkHttpUtils.get().url(url)
					.addParams("dataSource", mDataSource).build().execute();
			String jsonResult = response.body().string();

			Gson gson = new Gson();
			resultBean = gson.fromJson(jsonResult,
					new TypeToken<ReturnResult<List<AreaInfo>>>() {
					}.getType());
			if (resultBean != null
					&& !ArrayUtils.isEmpty(resultBean.getResult())) {
				// Example: areas A[a1,a2] and B[] become 不限[], A[不限,a1,a2], B[不限]; each area's
				// subregion list must be non-null and mutable.
				for (AreaInfo areaInfo : resultBean.getResult()) {
					AreaSubregionInfo areaSubregionInfo = new AreaSubregionInfo();
					areaSubregionInfo.setName("不限");
					areaInfo.getSubregions().add(0, areaSubregionInfo);
				}
				AreaInfo houseType = new AreaInfo();
				houseType.setName("不限");
				houseType.setSubregions(new ArrayList<AreaSubregionInfo>());
				resultBean.getResult().add(0, houseType);
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultBean.setMessage("网络连接出错");
		}

		return resultBean;
	}

	public Map<String, String> buildParams() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("dataSource", mDataSource);
		return parameters;
	}

}
