/*
 * Caches browse history in SharedPreferences as JSON. One entry holds the list of house types, and
 * one entry per type holds the first page of history for that type. saveHouseTypes stores the type
 * list, then fetchHistoryByTypes requests each type through HistoryPresenter and writes each
 * response under its own key when it arrives. loadHouseTypes and loadCollectList read these
 * entries back and return null when nothing is stored. When userId is non-empty, keys are prefixed
 * with userId and a dash, so each user's entries stay apart from the unprefixed ones.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.collection.HistoryPresenter;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryCacheUtil {

    public static void saveHouseTypes(final String userId, ArrayList<BaseHouseTypeBean> saveData, final QFHistoryActivity activity) {
        // 清空以前的缓存
        if (!TextUtils.isEmpty(userId)) {
            // For a non-empty userId this removes the unprefixed keys, because clearHistory
            // receives null instead of userId.
            clearHistory(activity, null);
        }
        Gson gson = new Gson();
        String historyTypeStr = gson.toJson(saveData);
        MySharedPreferences.saveString(activity, buildHouseTypeKey(userId), historyTypeStr);
        //分别缓存每种类型的数据
        fetchHistoryByTypes(userId, saveData, activity);

    }

    /**
     * 按类型请求浏览记录，并分别缓存
     */
    public static void fetchHistoryByTypes(final String userId, ArrayList<BaseHouseTypeBean> saveData, final QFHistoryActivity activity) {
        // One request is started per type without waiting for the others. Responses can arrive in
        // any order, and each callback writes only its own key.
        for (final BaseHouseTypeBean baseHouseTypeBean : saveData) {
            Map<String, String> houseParams = new HashMap<String, String>();
            final String type = baseHouseTypeBean.getValue();

            // Only the first 20 entries of each type are requested and cached.
            houseParams.put("pageSize", "20");
            houseParams.put("currentPage", "1");
            // The comparison ignores case. OFFICESALE sends type OFFICE with bizType SALE, and
            // OFFICERENT sends OFFICE with bizType RENT. Any other value is sent unchanged as
            // type.
            if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(type)) {
                houseParams.put("type", "OFFICE");
                houseParams.put("bizType", "SALE");
            } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(type)) {
                houseParams.put("type", "OFFICE");
                houseParams.put("bizType", "RENT");
            } else if (CollectTypeEnum.OFFICEGARDEN.toString().equalsIgnoreCase(type)) {
                houseParams.put("type", "OFFICEGARDEN");
            } else {
                houseParams.put("type", type);
            }
            new HistoryPresenter(new QFRequestCallBack() {
                @Override
                public <T> void onSuccess(int methodFlag, T responseModel) {
                    // The cache key uses the type string from saveData, not the request's type
                    // parameter, so OFFICESALE and OFFICERENT keep separate entries.
                    CommonResponseModel<BaseCollectModel> model = (CommonResponseModel<BaseCollectModel>) responseModel;
                    List<BaseCollectModel> saveData = model.getList();
                    Gson gson = new Gson();
                    String historyListStr = gson.toJson(saveData);
                    MySharedPreferences.saveString(activity, buildCollectKey(userId, type), historyListStr);
                }

                @Override
                public void onStart(int methodFlag) {

                }

                // A failed request writes nothing, so any entry already cached for that type stays
                // as it was.
                @Override
                public void onFailure(int methodFlag, String Msg, String errorCode) {

                }
            }, activity).getHistorysByType(houseParams);
        }
    }

    public static ArrayList<BaseHouseTypeBean> loadHouseTypes(Context activity, String userId) {
        String historyTypeStr = MySharedPreferences.getString(activity, buildHouseTypeKey(userId));
        if (TextUtils.isEmpty(historyTypeStr)) {
            return null;
        }

        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<BaseHouseTypeBean>>() {
        }.getType();
        // Returns null when the entry is missing or empty; malformed JSON makes Gson throw.
        return gson.fromJson(historyTypeStr, listType);
    }

    /**
     * Example: userId 42 and key SALE give "42-SALE-" followed by PreferenceKeys.history; with an
     * empty userId the "42-" prefix is left out.
     */
    private static String buildCollectKey(String userId, String key) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(userId)) {
            sb.append(userId);
            sb.append("-");
        }
        sb.append(key);
        sb.append("-");
        sb.append(MySharedPreferences.PreferenceKeys.history);

        return sb.toString();
    }

    public static ArrayList<BaseCollectModel> loadCollectList(Context activity, String userId, String houseType) {
        String historyListStr = MySharedPreferences.getString(activity, buildCollectKey(userId, houseType));
        if (TextUtils.isEmpty(historyListStr)) {
            return null;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<BaseCollectModel>>() {
        }.getType();
        return gson.fromJson(historyListStr, listType);
    }

    /**
     * 清理缓存
     */
    public static void clearHistory(Context activity, final String userId) {
        // Removes the entry for every CollectTypeEnum value, whether or not it was cached, and
        // then removes the type-list entry.
        CollectTypeEnum[] historytypes = CollectTypeEnum.values();
        for (CollectTypeEnum type : historytypes) {
            MySharedPreferences.remove(activity, buildCollectKey(userId, type.toString()));
        }
        MySharedPreferences.remove(activity, buildHouseTypeKey(userId));
    }

    private static String buildHouseTypeKey(String userId) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(userId)) {
            sb.append(userId);
            sb.append("-");
        }
        sb.append(MySharedPreferences.PreferenceKeys.historyType);
        return sb.toString();
    }
}
