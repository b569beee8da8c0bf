/*
 * Static helpers for chat files: the folder and names of camera pictures, dp to px conversion, and
 * the file path behind a picked picture's uri. The picture folder is worked out once, when the
 * class loads, from the current Application found by reflection.
 */
package com.valtavan.baselibrary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Chat file helpers: where camera pictures and downloads go, unique file names, and the file path of a picked picture. */
public class CCPUtil {

    /** Folder of camera pictures and downloaded files. */
    public static final String TACK_PIC_PATH = new File(baseDir(), "qchat/pictures").getPath();

    private CCPUtil() {
    }

    /**
     * Prefers the app's external files folder, then its internal one. If no Application can be
     * found, or the reflection fails, the JVM temp folder is used.
     */
    private static File baseDir() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                File ext = app.getExternalFilesDir(null);
                return ext != null ? ext : app.getFilesDir();
            }
        } catch (Exception ignored) {
        }
        return new File(System.getProperty("java.io.tmpdir"));
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** A name prefix unique to this moment, e.g. "20240105_101530_123_". */
    public static String createCCPFileName() {
        // Millisecond resolution: two calls in the same millisecond give the same prefix, and
        // therefore the same camera file name.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS_", Locale.US).format(new Date());
    }

    public static String getFilePrefix() {
        return createCCPFileName();
    }

    /** A new file for a camera picture in TACK_PIC_PATH (the folder is made if missing). */
    public static File createCameraFile() {
        // Only the path is made here; the file itself is not created, and a failed mkdirs is not
        // reported.
        File dir = new File(TACK_PIC_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, createCCPFileName() + "camera.jpg");
    }

    public static File TackPicFilePath() {
        return createCameraFile();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The file path of a content or file uri, or null when it has none. */
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri carries its path directly.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // A content uri is asked for the DATA column. A provider without that column, an empty
            // result or any exception all end in null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                // Closed on every path, including the early return.
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Same as getImagePath, as is getPath below.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        return getImagePath(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return getImagePath(context, uri);
    }
}
