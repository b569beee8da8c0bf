/*
 * Deletes the app's local data. clearAllData empties, in this order, the internal and external
 * cache directories, all SharedPreferences, the evaluate-result table and the CacheManager store;
 * the other public helpers each clear one location. Every file removal goes through
 * deleteFilesInDirectory, which empties a directory recursively but leaves the directory itself in
 * place.
 */
package com.valtavan.androidclient.activities.mine;

import android.content.Context;
import android.os.Environment;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;

import java.io.File;

/**
 * 本应用数据清除管理器
 */
public class DataCleanManager {

    /**
     * * 清除本应用内部缓存、外部缓存、SharedPreference、评估结果及缓存数据
     */
    public static void clearAllData(Context context, String... aliveKeys) {

        clearInternalCache(context);
        clearExternalCache(context);
        clearSharedPrefs(context);
        clearEvaluateResults(context);
        CacheManager.clearAll();
    }

    private static void clearEvaluateResults(Context context) {
        // Only a MyBaseActivity gives access to the database helper, so with any other Context the
        // evaluate results are kept. A database error is shown to the user instead of being
        // thrown.
        if (context instanceof MyBaseActivity) {
            MyBaseActivity activity = (MyBaseActivity) context;
            try {
                activity.getDbHelper().getEvaluateResultDBBeanStringDao().deleteBuilder().delete();
            } catch (Exception e) {
                NToast.handleError(context, e);
            }
        }
    }


    /**
     * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     */
    public static void clearAppDatabases(Context context) {
        String packageName = context.getPackageName();
        File databases = new File("/data/data/" + packageName + "/databases");
        clearDirectoryByPath(databases.getPath());
    }


    /**
     * * 删除指定数据库
     */
    public static void deleteDatabaseByName(Context context, String databasesName) {
        context.deleteDatabase(databasesName);
    }

    /**
     * * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     */
    public static void clearInternalCache(Context context) {
        File filesDir = context.getCacheDir();
        deleteFilesInDirectory(filesDir);
    }

    /**
     * * 清除本应用内部文件(/data/data/com.xxx.xxx/files)
     */
    public static void clearFilesDir(Context context) {
        File filesDir = context.getFilesDir();
        deleteFilesInDirectory(filesDir);
    }

    /**
     * * 清除外部cache下的文件(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     */
    public static void clearExternalCache(Context context) {
        // The external cache is touched only while storage is mounted. A null getExternalCacheDir
        // result is absorbed by the null check in deleteFilesInDirectory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            deleteFilesInDirectory(externalCacheDir);
        }
    }

    /**
     * * 清除指定目录下的所有文件
     */
    public static void clearDirectoryByPath(String path) {
        deleteFilesInDirectory(new File(path));
    }

    /**
     * * 删除SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     */
    public static void clearSharedPrefs(Context context) {
        File prefsDir = new File(context.getFilesDir().getParentFile(), "shared_prefs");
        String[] names = prefsDir.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".xml")) {
                    // Each file is cleared through the SharedPreferences API before the files are
                    // deleted, so instances already held in memory are emptied too. The name drops
                    // the four-character .xml suffix, e.g. user.xml opens preferences named user.
                    context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE).edit().clear().commit();
                }
            }
        }
        deleteFilesInDirectory(prefsDir);
    }

    /**
     * * 清除某目录的文件
     */
    private static void deleteFilesInDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory() && directory.listFiles() != null) {
            for (File item : directory.listFiles()) {
                // Children are emptied before delete is called, since File.delete fails on a
                // non-empty directory. The result is only logged, so any file that cannot be
                // removed is skipped silently.
                if (item.isDirectory()) {
                    deleteFilesInDirectory(item);
                }
                boolean delete = item.delete();
                Logger.d("删除 = " + delete + " deleteFilesByDirectory:  =  [" + item + "]");
            }
        }
    }


}
