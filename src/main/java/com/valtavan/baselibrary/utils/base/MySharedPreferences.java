/*
 * Wraps one private SharedPreferences file in static helpers for saving, reading and removing
 * typed values by key. Every method first fills the shared static prefs field from its context if
 * it is still null. So the first call decides the instance, and the contexts passed to later calls
 * are not used. Saves and removals go through commit(), which writes synchronously. The nested
 * PreferenceKeys class holds key names for callers to pass in.
 */
package com.valtavan.baselibrary.utils.base;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    private static final String PREFERENCE_NAME = "valtavan";
    /**
     * Public and static, so every caller shares it; it stays null until the first method call sets
     * it.
     */
    public static SharedPreferences prefs;

    private static SharedPreferences initPrefs(Context context) {
        // Overwrites prefs each time it runs, but the methods here call it only while prefs is
        // null.
        prefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return prefs;
    }

    public static void saveString(Context context, String key, String value) {
        if (prefs == null)
            initPrefs(context);
        // commit() returns whether the write succeeded; that result is dropped here and in the
        // other save and remove methods.
        prefs.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        if (prefs == null)
            initPrefs(context);
        // A missing key gives "", so callers cannot tell it apart from a stored empty string;
        // getStringOrDefault lets them pick the fallback.
        return prefs.getString(key, "");
    }

    public static void remove(Context context, String key) {
        if (prefs == null)
            initPrefs(context);
        prefs.edit().remove(key).commit();
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        if (prefs == null)
            initPrefs(context);
        return prefs.getString(key, defaultValue);
    }

    public static long getLong(Context context, String key) {
        if (prefs == null)
            initPrefs(context);
        // A missing key reads as 0L, just as getInt reads a missing key as 0.
        return prefs.getLong(key, 0L);
    }

    public static void saveInt(Context context, String key, int value) {
        if (prefs == null)
            initPrefs(context);
        prefs.edit().putInt(key, value).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (prefs == null)
            initPrefs(context);
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void saveLong(Context context, String key, long value) {
        if (prefs == null)
            initPrefs(context);
        prefs.edit().putLong(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        if (prefs == null)
            initPrefs(context);
        return prefs.getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (prefs == null)
            initPrefs(context);
        return prefs.getBoolean(key, defaultValue);
    }


    /**
     * Holds key names only. Most fields are public static but not final, so they can be reassigned
     * at runtime, while mainHomeCurrentStreet and onlyNewHouseCity are constants.
     */
    public static class PreferenceKeys {
        /** 是否已清除旧版本的用户信息 */
        public static String HASCLEARUSERINFO = "has_clear_user_info";
        /** 是否已提醒过香港城市的提示 */
        public static String HASTIPHONGKONG = "has_tip_hong_kong";

        public static String showedSettingRedFlag = "v9_4_0_showed_setting_red";
        public static String qchatKey = "qchat_key";
        // 阿里et蓝钥开门的红点标记
        public static String aliDoorStatus = "ali_door_status";
        //首页缓存数据
        public static String homeCacheData = "home_cache_data";
        //被屏蔽的城市
        public static String shieldCitys = "shield_citys";
        //聊天界面输入框中输入的数据
        public static String history = "history";
        //聊天界面输入框中输入的数据类型
        public static String historyType = "history_type";
        public static String timeFault = "_time_fault";
        public static String noUpdateCount = "_no_update_count";
        /**
         * <IMCHAT>
         * 存放当前聊天对象的id
         */
        public static String imchatCurrentContactId = "IMCHAT_CURRENT_CONTACT_ID";
        //软键盘高度
        public static String softKeyboardHeight = "SOFTKEYBOARD_HEIGHT";
        /**
         * 一键注册预取号
         */
        public static String oneKeyPreGetPhone = "ONEKEY_PRE_GET_PHONE";

        //隐私协议地址
        public static String privacyProtocolUrl = "privcy_protocol_url";
        //计算器地址
        public static String calculatorUrl = "CALCULATOR_URL";
        /**
         * 当天是否已弹过反馈弹窗
         */
        public static String isTodayShowFeedback = "is_today_show_feedback";
        /**
         * 是否已经弹过隐私政策弹窗
         */
        public static String hasShownPolicyDialog = "HAS_SHOWN_POLICY_DIALOG";

        /**
         * 首页当前用户所选择的街道
         */
        public static final String mainHomeCurrentStreet = "MAIN_HOME_CURRENT_STREET";

        /**
         * 只看新房当前城市
         */
        public static final String onlyNewHouseCity = "ONLY_NEW_HOUSE_CITY";

    }
}
