/*
 * Answers three questions from one JSON ShieldCityBean stored in the shieldCitys preference:
 * whether a city is shielded, whether second-hand VR take-look is on, and whether new-house VR
 * take-look is on. Each call reads and parses the preference again. A missing, empty or unparsable
 * value yields false. Only the two VR methods report parse failures.
 */
package com.valtavan.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.ShieldCityBean;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

public class ShieldUtil {

    /**
     * 是否屏蔽过的城市
     * @return boolean
     */
    public static boolean isShieldedCity(Context context, String cityEn) {
        try {
            String string = MySharedPreferences.getString(context, MySharedPreferences.PreferenceKeys.shieldCitys);

            // With nothing saved, no city counts as shielded.
            if (TextUtils.isEmpty(string))
                return false;

            ShieldCityBean shieldCityBean = new Gson().fromJson(string,
                    new TypeToken<ShieldCityBean>() {
                    }.getType());
            java.util.ArrayList<String> shieldCity = null;
            // A bean with no city list also falls through to false below.
            if (shieldCityBean != null) {
                shieldCity = shieldCityBean.getShieldCity();
            } else {
                return false;
            }
            if (shieldCity != null) {
                for (String city : shieldCity) {
                    // Matching ignores case. A null cityEn matches nothing, and a null entry in
                    // the list throws, which the catch turns into false.
                    if (city.equalsIgnoreCase(cityEn)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Any failure counts as not shielded and is not reported.
            return false;
        }
    }

    /**
     * 二手房VR是否带看
     * @param context
     */
    public static boolean hasSecondHouseVRCall(Context context) {
        // The default stays false unless a parsed bean says otherwise.
        boolean vrCall = false;
        try {
            String string = MySharedPreferences.getString(context,
                    MySharedPreferences.PreferenceKeys.shieldCitys);

            if (TextUtils.isEmpty(string))
                return vrCall;

            ShieldCityBean shieldCityBean = new Gson().fromJson(string,
                    new TypeToken<ShieldCityBean>() {
                    }.getType());

            if (shieldCityBean != null) {
                vrCall = shieldCityBean.isVrTakeLookSale();
            }
        } catch (Exception e) {
            // The failure is reported, and the default false is returned.
            ExceptionReportUtil.report(ShieldUtil.class,
                    e,
                    "hasSecondHouseVRCall 是否有二手房VR带看报错");

            return vrCall;
        }

        return vrCall;
    }

    /**
     * 新房VR是否带看
     * @param context
     */
    public static boolean hasNewHouseVRCall(Context context) {
        boolean vrCall = false;
        try {
            String string = MySharedPreferences.getString(context,
                    MySharedPreferences.PreferenceKeys.shieldCitys);

            if (TextUtils.isEmpty(string))
                return vrCall;

            ShieldCityBean shieldCityBean = new Gson().fromJson(string,
                    new TypeToken<ShieldCityBean>() {
                    }.getType());

            if (shieldCityBean != null) {
                // Reads the new-house flag, while hasSecondHouseVRCall reads the sale flag from
                // the same bean.
                vrCall = shieldCityBean.isVrTakeLookNewHouse();
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(ShieldUtil.class,
                    e,
                    "hasNewHouseVRCall 是否有新房VR带看报错");

            return vrCall;
        }

        return vrCall;
    }
}
