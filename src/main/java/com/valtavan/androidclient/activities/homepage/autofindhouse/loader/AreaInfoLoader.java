/*
 * Loads the list of areas for a data source over the network on a loader's background thread and
 * parses the JSON reply into a ReturnResult of AreaInfo. When the list is non-empty, it adds "不限"
 * (no limit) choices before returning: one at the head of each area's subregion list, and one new
 * area at the head of the top list. Any exception is caught and turned into a network-error
 * message on the result, so callers always get a ReturnResult back.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kubeiwu.baseclass.loader.BaseLoader;
import com.kubeiwu.baseclass.util.ArrayUtils;
import com.valtavan.androidclient.pojo.autofindhouse.AreaInfo;
import com.valtavan.androidclient.pojo.autofindhouse.AreaSubregionInfo;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 区域信息
 */
public class AreaInfoLoader extends BaseLoader<ReturnResult<List<AreaInfo>>> {

    private String mDataSource;
    private String url;

    public AreaInfoLoader(Context context, String dataSource, String url) {
        super(context);
        mDataSource = dataSource;
        this.url = url;

    }

    @Override
    public ReturnResult<List<AreaInfo>> loadInBackground() {

        // Starts as an empty bean so the catch block has an object to put the error message on if
        // the request or parse throws.
        ReturnResult<List<AreaInfo>> resultBean = new ReturnResult<List<AreaInfo>>();

        try {
            NetHelper netHelper = new NetHelper();
            String josnResult = netHelper.getStringByGets(mDataSource, url, getContext(), buildParams());
            Gson gson = new Gson();
            resultBean = gson.fromJson(josnResult, new TypeToken<ReturnResult<List<AreaInfo>>>() {
            }.getType());
            // A null bean or an empty or null result list is returned as parsed, with no "不限"
            // entries added.
            if (resultBean != null && !ArrayUtils.isEmpty(resultBean.getResult())) {
                for (AreaInfo areaInfo : resultBean.getResult()) {
                    AreaSubregionInfo areaSubregionInfo = new AreaSubregionInfo();
                    areaSubregionInfo.setName("不限");
                    // Index 0 puts the choice first, so [x, y] becomes [不限, x, y]; a null
                    // subregion list throws and ends up in the catch below.
                    areaInfo.getSubregions().add(0, areaSubregionInfo);
                }
                // Added after the loop, so this head area keeps an empty subregion list: areas [A,
                // B] end up as [不限, A, B].
                AreaInfo houseType = new AreaInfo();
                houseType.setName("不限");
                List<AreaSubregionInfo> subregions = new ArrayList<AreaSubregionInfo>();
                houseType.setSubregions(subregions);
                resultBean.getResult().add(0, houseType);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Goes onto whichever bean resultBean holds when the throw happens: the empty one from
            // above, or the parsed one if the throw came later.
            resultBean.setMessage("网络连接出错");
        }

        return resultBean;
    }

    /**
     * Builds the query map; dataSource is sent both as a separate argument
     * and as a parameter.
     */
    public Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("dataSource", mDataSource);
        return map;
    }
}
