/*
 * Keeps one config string, and the time it was saved, in a private SharedPreferences file. init
 * must run first: until then the getters return their defaults and saveConfig does nothing.
 */
package cn.jiguang.verifysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {

    private static SharedPreferences prefs;


    public static String getConfig(String defaultValue) {
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getString("config", defaultValue);
    }

    public static long getConfigBirth(long defaultValue) {
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getLong("config_birth", defaultValue);
    }

    /**
     * Stamps config_birth with the current wall-clock milliseconds together with the config, and
     * apply writes them to disk asynchronously.
     */
    public static void saveConfig(String config) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("config", config);
        editor.putLong("config_birth", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Only the first call opens the file; later calls with other contexts are ignored.
     */
    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("cn.jiguang.jverify", Context.MODE_PRIVATE);
        }
    }


}
