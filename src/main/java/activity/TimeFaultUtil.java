/*
 * Saves lists of TimeFaultBean as JSON in shared preferences and reads them back. Loading builds
 * its key from the cached user id, "_", docListRefId and the timeFault suffix. Saving builds its
 * key from keyConversationid, "_", appId and the same suffix, so a load finds a save only when
 * those values line up.
 */
package activity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TimeFaultUtil {
    public static ArrayList<TimeFaultBean> loadTimeFaults(Context mContext, String docListRefId) {
        ArrayList<TimeFaultBean> timeFaultBeans = null;
        try {
            // A missing cached user throws here; the catch below shows it and null is returned.
            String hintJson = MySharedPreferences.getString(mContext, CacheManager.getUserInfo().getId() + "_" + docListRefId + MySharedPreferences.PreferenceKeys.timeFault);
            // A missing or empty stored value gives null, not an empty list.
            if (TextUtils.isEmpty(hintJson)) return null;
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TimeFaultBean objects rather than maps.
            Type type = new TypeToken<ArrayList<TimeFaultBean>>() {
            }.getType();
            timeFaultBeans = gson.fromJson(hintJson, type);
            if (timeFaultBeans != null) {
                for (TimeFaultBean timeFaultBean : timeFaultBeans) {
                    Logger.e("断层时间：" + timeFaultBean.toString());
                }
            }
        } catch (Exception e1) {
            // Returns whatever was parsed before the failure, which is null when the failure came
            // first.
            NToast.showException(mContext, e1);
        }
        return timeFaultBeans;
    }

    public static void saveTimeFaults(Context mContext, ArrayList<TimeFaultBean> timeFaultBeans, String keyConversationid, String appId) {
        try {
            Gson gson = new Gson();
            // Gson writes a null list as the text "null", which loads back as null.
            MySharedPreferences.saveString(mContext, keyConversationid + "_" + appId + MySharedPreferences.PreferenceKeys.timeFault, gson.toJson(timeFaultBeans));

        } catch (Exception e) {
            NToast.showException(mContext, e);
        }
    }

}
