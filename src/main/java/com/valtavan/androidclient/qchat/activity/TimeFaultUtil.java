/*
 * Keeps per-conversation lists of TimeFaultBean gaps as JSON in shared preferences, under the key
 * user id + "_" + conversation id + the timeFault suffix. loadTimeFaults builds that key from the
 * cached current user, while saveTimeFaults takes the user id from its caller. A list written with
 * one id is therefore read back only when that id matches the cached user's id.
 */
package com.valtavan.androidclient.qchat.activity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 断层的时间存储类
 */
public class TimeFaultUtil {

  /**
   * Returns null when nothing is stored under the key. If an exception is thrown before the list
   * is parsed, it is shown as a toast and null is returned as well. Each loaded entry is logged
   * through its toString.
   */
  public static ArrayList<TimeFaultBean> loadTimeFaults(Context context, String convId) {
    ArrayList<TimeFaultBean> strings = null;
    try {
      String cacheStr = MySharedPreferences.getString(context,
              CacheManager.getUser().getId() + "_"
                      + convId + MySharedPreferences.PreferenceKeys.timeFault
      );
      //json转对象
      if (TextUtils.isEmpty(cacheStr)) {
        return null;
      }
      Type jsonTypeToken = new TypeToken<ArrayList<TimeFaultBean>>() {
      }.getType();
      strings = new Gson().fromJson(cacheStr, jsonTypeToken);
      if (strings != null) {
        for (TimeFaultBean timeFaultBean : strings) {
          Logger.e("断层时间：" + timeFaultBean.toString());
        }
      }
    } catch (Exception e) {
      NToast.showException(context, e);
    }
    return strings;
  }

  /**
   * Serializes the whole list and overwrites any earlier value under the key. A null list is
   * written as "null", which loadTimeFaults reads back as null; failures are shown as a toast
   * rather than thrown.
   */
  public static void saveTimeFaults(Context context, ArrayList<TimeFaultBean> list, String userid, String convId) {
    try {
      MySharedPreferences.saveString(context, userid + "_" + convId + MySharedPreferences.PreferenceKeys.timeFault,
              new Gson().toJson(list)
      );
    } catch (Exception e) {
      NToast.showException(context, e);
    }
  }
}
