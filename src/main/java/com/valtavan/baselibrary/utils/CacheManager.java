/*
 * Stores any Serializable object under a string key as one file in a cache_objects subfolder.
 * Every non-null value read or written is also kept in a static map, which is always checked
 * before the file. All file reads, writes and removals go through methods synchronized on the
 * class. On top of this, the data source comes from a temporary override, then a saved key, then
 * the saved city, then a fixed default, and every per-city key prefix follows from it. The many
 * alias methods all delegate to a few real ones.
 */
package com.valtavan.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Object cache kept as serialized files under the folder the Application sets at start
 * (setSysCachePath), with an in-memory copy of what was read or written in this run.
 * It also holds what the app keeps about the session: the logged-in user and the current city
 * (whose data source key, e.g. SHENZHEN, goes with every request).
 */
public class CacheManager {

    /**
     * Many constants are aliases holding the same string, so they read and write one entry. For
     * example, LOGIN_USER, USER_INFO and USERINFO all use "userinfo".
     */
    public static class Keys {
        public static final String USERINFO = "userinfo";
        public static final String USER_INFO = USERINFO;
        public static final String LOGIN_USER = USERINFO;
        public static final String USER_ID = "user_id";
        public static final String USER_NAME = "user_name";
        public static final String NICKNAME = "nickname";
        public static final String OWNER_NAME = "owner_name";
        public static final String ENTRUST_USER_NAME = "entrust_user_name";
        public static final String BESPEAK_NAME = "_bespeak_name";
        public static final String CITY = "current_city";
        public static final String CURRENT_CITY = CITY;
        /** The located city's name (a String), kept apart from the picked city object. */
        public static final String CURRENTCITY = "current_location_city";
        /**
         * A different entry from CITY; getCurrentCity reads only CITY.
         */
        public static final String CITY_INFO = "current_select_city";
        public static final String LOCATION_CITY = "location_city";
        public static final String LOCATION_CITY_INFO = LOCATION_CITY;
        /**
         * Ends with '_' so a suffix can be appended, as clearKeys does.
         */
        public static final String HISTORY_CITY = "history_city_";
        public static final String CITY_HISTORY = HISTORY_CITY;
        public static final String CITY_LIST = "city_list";
        public static final String DATASOURCE = "data_source";
        public static final String DATA_SOURCE = DATASOURCE;
        public static final String RONG_USER_ID = "rong_user_id";
        public static final String RC_ID = RONG_USER_ID;
        public static final String RC_USER_ID = RONG_USER_ID;
        public static final String RONGCLOUD_ID = RONG_USER_ID;
        public static final String RONG_CLOUD_USER_ID = RONG_USER_ID;
        public static final String IM_USER_ID = RONG_USER_ID;
        public static final String OWN_CHAT_ID = RONG_USER_ID;
        public static final String MY_CONTACT_ID = "my_contact_id";
        public static final String QCHAT_OFTEN_WORDS = "qchat_often_words";
        public static final String SAAS_PATTERN_RULER = "saas_pattern_ruler";
        public static final String CALL_PHONE = "call_phone";
        public static final String CALL_BROKER = "call_broker";
        public static final String BROKER = "broker";
        public static final String BROKER_BEAN = BROKER;
        public static final String BROKER_PHONE = "broker_phone";
        public static final String LOGO_INFO = "logo_info";
        public static final String HIDE_MAP = "hide_map";
    }

    /** Data source used before any city was picked. */
    public static final String DEFAULT_DATA_SOURCE = "SHENZHEN";
    /** Name of that city (the home's city button shows it before any pick). */
    public static final String DEFAULT_CITY_NAME = "深圳";

    /**
     * Null until setSysCachePath is called; getCachePath then falls back to the JVM temp folder
     * and keeps that choice.
     */
    private static String sysCachePath;
    /**
     * A key's value here wins over its file. This map also holds values that could not be written
     * to disk.
     */
    private static final Map<String, Object> memory = new HashMap<>();
    /**
     * Kept in memory only, so it is lost when the process ends; clearAll and clearTempDataSource
     * reset it.
     */
    private static String tempDataSource;

    public static void setSysCachePath(String path) {
        sysCachePath = path;
    }

    /**
     * Makes the subfolder on each call if it is missing; a failed mkdirs shows up only later, as
     * failed writes.
     */
    public static String getCachePath() {
        if (sysCachePath == null) {
            sysCachePath = System.getProperty("java.io.tmpdir");
        }
        File dir = new File(sysCachePath, "cache_objects");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * Characters outside letters, digits, '.', '_' and '-' become '_'. For example,
     * "history_city_SHENZHEN" maps to history_city_SHENZHEN.obj, and "a b" maps to a_b.obj.
     */
    private static File fileOf(String key) {
        return new File(getCachePath(), key.replaceAll("[^A-Za-z0-9._\\-]", "_") + ".obj");
    }

    // ---------------------------------------------------------------- write

    public static synchronized boolean saveObject(Object obj, String key) {
        if (key == null) {
            return false;
        }
        if (obj == null) {
            // Saving null means removing the entry, which counts as success.
            remove(key);
            return true;
        }
        memory.put(key, obj);
        if (!(obj instanceof Serializable)) {
            return false;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileOf(key)));
            out.writeObject(obj);
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * context is ignored; this and the aliases below all end in saveObject.
     */
    public static boolean saveObject(Context context, Object obj, String key) {
        return saveObject(obj, key);
    }

    public static boolean writeObject(Object obj, String key) {
        return saveObject(obj, key);
    }

    public static boolean put(Object obj, String key) {
        return saveObject(obj, key);
    }

    public static boolean putObject(Object obj, String key) {
        return saveObject(obj, key);
    }

    public static boolean putCache(Object obj, String key) {
        return saveObject(obj, key);
    }

    public static boolean saveCache(Object obj, String key) {
        return saveObject(obj, key);
    }

    public static boolean save(Object obj, String key) {
        return saveObject(obj, key);
    }

    // ---------------------------------------------------------------- read

    public static synchronized Object readObject(String key) {
        if (key == null) {
            return null;
        }
        if (memory.containsKey(key)) {
            return memory.get(key);
        }
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            Object obj = in.readObject();
            memory.put(key, obj);
            return obj;
        } catch (Exception e) {
            // an unreadable or outdated entry is dropped
            file.delete();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T readObject(Context context, String key) {
        return (T) readObject(key);
    }

    public static Object get(String key) {
        return readObject(key);
    }

    public static Object getObject(String key) {
        return readObject(key);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCache(String key) {
        return (T) readObject(key);
    }

    public static Object getCacheData(String key) {
        return readObject(key);
    }

    public static Object readCache(String key) {
        return readObject(key);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCachedResult(Context context, String key) {
        return (T) readObject(key);
    }

    /** True when the entry exists and was written less than maxAgeSeconds ago. */
    public static boolean isCacheValid(String key, long maxAgeSeconds) {
        File file = fileOf(key);
        if (!file.exists()) {
            return memory.containsKey(key);
        }
        return System.currentTimeMillis() - file.lastModified() < maxAgeSeconds * 1000L;
    }

    // ---------------------------------------------------------------- remove

    public static synchronized void remove(String key) {
        if (key == null) {
            return;
        }
        memory.remove(key);
        File file = fileOf(key);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void removeCache(String key) {
        remove(key);
    }

    /** Removes each key of keys, suffixed with suffix when one is given. */
    public static void clearKeys(Collection<String> keys, String suffix) {
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            remove(suffix == null ? key : key + suffix);
        }
    }

    /**
     * Deletes every file in the cache folder but keeps tempDataSource, unlike clearAll.
     */
    public static synchronized void clearCache() {
        memory.clear();
        File[] files = new File(getCachePath()).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public static void clearAll() {
        clearCache();
        tempDataSource = null;
    }

    // ---------------------------------------------------------------- user

    public static UserInfo getUserInfo() {
        // Returns null when the entry is missing or holds another type.
        Object obj = readObject(Keys.USERINFO);
        return obj instanceof UserInfo ? (UserInfo) obj : null;
    }

    public static UserInfo getUser() {
        return getUserInfo();
    }

    public static UserInfo getLoginUser() {
        return getUserInfo();
    }

    /**
     * context is ignored.
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        saveObject(userInfo, Keys.USERINFO);
    }

    public static String getUserId() {
        // Null when no user is stored.
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.getId();
    }

    // ---------------------------------------------------------------- city

    /** The picked city, or before any pick the default one (深圳 / SHENZHEN, centred where XPTAPP's default location is). */
    public static QFCity getCurrentCity() {
        // A missing entry, or one of another type, gives a fresh default city on each call. That
        // object is never saved, so changes made to it do not persist.
        Object obj = readObject(Keys.CITY);
        if (obj instanceof QFCity) {
            return (QFCity) obj;
        }
        QFCity city = new QFCity(DEFAULT_CITY_NAME, DEFAULT_DATA_SOURCE);
        city.setLat("22.533839");
        city.setLng("114.068819");
        return city;
    }

    public static QFCity getQfCity() {
        return getCurrentCity();
    }

    public static QFCity getSelectedCity() {
        return getCurrentCity();
    }

    public static QFCity getSelectCity() {
        return getCurrentCity();
    }

    /**
     * Saving a null city removes CITY but leaves DATASOURCE, so getDataSource still returns the
     * old source. A city with an empty data source also leaves the saved source unchanged.
     */
    public static void saveCurrentCity(QFCity city) {
        saveObject(city, Keys.CITY);
        if (city != null && !TextUtils.isEmpty(city.getDataSource())) {
            saveObject(city.getDataSource(), Keys.DATASOURCE);
        }
    }

    /** The data source key of the city now in use: a temporary one (set while a house of another city is shown), else the current city's. */
    public static String getDataSource() {
        // An empty temporary value counts as unset.
        if (!TextUtils.isEmpty(tempDataSource)) {
            return tempDataSource;
        }
        // the saved data source is written with every pick, and alone by screens that switch only the source
        Object saved = readObject(Keys.DATASOURCE);
        if (saved instanceof String && !TextUtils.isEmpty((String) saved)) {
            return (String) saved;
        }
        QFCity city = getCurrentCity();
        if (city != null && !TextUtils.isEmpty(city.getDataSource())) {
            return city.getDataSource();
        }
        return DEFAULT_DATA_SOURCE;
    }

    public static void saveDataSource(String dataSource) {
        // Saving null removes the entry, so lookup falls through to the city.
        saveObject(dataSource, Keys.DATASOURCE);
    }

    public static void setDataSource(String dataSource) {
        saveDataSource(dataSource);
    }

    public static String getDefaultDataSource() {
        return DEFAULT_DATA_SOURCE;
    }

    /**
     * Returns the data source key, not DEFAULT_CITY_NAME.
     */
    public static String getDefaultCity() {
        return DEFAULT_DATA_SOURCE;
    }

    public static void setTempDataSource(String dataSource) {
        // Overrides the data source for every request and cache key until it is cleared.
        tempDataSource = dataSource;
    }

    public static String getTempDataSource() {
        return tempDataSource;
    }

    public static void clearTempDataSource() {
        tempDataSource = null;
    }

    public static String getCity() {
        return getDataSource();
    }

    public static String getCityKey() {
        return getDataSource();
    }

    public static String getCurrentCityKey() {
        return getDataSource();
    }

    /** Prefix / suffix that keeps per-city cache entries apart. */
    public static String getKeyPrefix() {
        // Example: "SHENZHEN_". Because it follows the temporary data source, keys built while one
        // is set point at that city's entries.
        return getDataSource() + "_";
    }

    public static String getCacheKeyPrefix() {
        return getKeyPrefix();
    }

    public static String getCachePrefix() {
        return getKeyPrefix();
    }

    public static String getHistoryPrefix() {
        return getKeyPrefix();
    }

    public static String getKeySuffix() {
        // Example: "_SHENZHEN".
        return "_" + getDataSource();
    }

    /** Nothing is held per city in memory beyond the entries themselves; dropping the memory copy makes the next read come from file. */
    public static synchronized void refreshCacheKey() {
        // Values that exist only in memory, such as non-Serializable ones, are lost here.
        memory.clear();
    }

    /** The city key the shielding rules are looked up with (the data source). */
    public static String getCacheData() {
        // Unlike the overload that takes a key, this returns the data source and reads no entry.
        return getDataSource();
    }

    public static String getCachedConfig() {
        return getDataSource();
    }

    /** The app's distribution channel. */
    public static String getChannelId() {
        try {
            // Finds the Application by reflection. With no Application, or on any exception, it
            // returns ChannelUtil.DEFAULT_CHANNEL.
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? ChannelUtil.DEFAULT_CHANNEL : ChannelUtil.getChannel(app);
        } catch (Exception e) {
            return ChannelUtil.DEFAULT_CHANNEL;
        }
    }

    public static String getCityName() {
        QFCity city = getCurrentCity();
        return city == null ? null : city.getName();
    }

    public static String getCityId() {
        QFCity city = getCurrentCity();
        return city == null ? null : city.getId();
    }

    public static String getCityCode() {
        // Falls back to the data source when the city has no code.
        QFCity city = getCurrentCity();
        if (city != null && !TextUtils.isEmpty(city.getCityCode())) {
            return city.getCityCode();
        }
        return getDataSource();
    }
}
