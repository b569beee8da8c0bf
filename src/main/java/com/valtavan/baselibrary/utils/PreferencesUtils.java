/*
 * Reads and writes single string, boolean and int values in one private shared preferences file
 * named PREFERENCE_NAME. Every call gets the file through prefs(), and every write is committed
 * before the method returns.
 */
package com.valtavan.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values kept in the app's shared preferences file. */
public class PreferencesUtils {

    /**
     * Changing this name switches to a different file, so values saved under the old name are no
     * longer read.
     */
    public static final String PREFERENCE_NAME = "valtavan_preferences";

    private PreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app; the platform keeps one instance per name, so
        // fetching it on every call does not reload the file.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes to disk synchronously on the calling thread and returns false when the
        // write fails; a null value removes the key.
        return prefs(context).edit().putString(key, value).commit();
    }

    /** The value, or null when none was saved. */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Reading a key that holds a value of another type, such as an int, throws
        // ClassCastException.
        return prefs(context).getString(key, defaultValue);
    }

    /** The value, or "" when none was saved. */
    public static String getString2(Context context, String key) {
        return getString(context, key, "");
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // Keys that were never saved read as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /**
     * Same as getBoolean with three arguments.
     */
    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }
}
