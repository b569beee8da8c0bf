/*
 * Creates time-named files for pictures and voice recordings, and starts a camera app to write a
 * picture to a given Uri. createFile holds the common steps, while createImageFile and
 * createVoiceFile only choose the prefix and suffix. openCamera is usually handed a Uri that
 * points at a file made here.
 */
package com.valtavan.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** New files for pictures and voice messages under the app's files folder, and the camera. */
public class FileUtils {

    private FileUtils() {
    }

    /** A new, empty file named by the time with the given suffix, in folder (made if missing) under the app's files. */
    private static File createFile(Context context, String folder, String prefix, String suffix) throws IOException {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead; neither folder needs a storage permission.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, folder);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make folder " + dir);
        }
        // The name carries the time to the millisecond, so two calls in the same millisecond get
        // the same name; the file that already exists is then returned instead of an error.
        String name = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + suffix;
        File file = new File(dir, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot make file " + file);
        }
        return file;
    }

    public static File createImageFile(Context context, String folder) throws IOException {
        return createFile(context, folder, "IMG_", ".jpg");
    }

    public static File createVoiceFile(Context context, String folder) throws IOException {
        return createFile(context, folder, "VOICE_", ".amr");
    }

    /** Opens the camera to take a picture into outputUri; the result comes to onActivityResult with requestCode. */
    public static void openCamera(Activity activity, int requestCode, Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The grant flags let the camera app read and write a content Uri that belongs to this
        // app.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity is null when no app handles image capture, and starting the intent then
        // would throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            NToast.shortToast(activity, "没有可用的相机");
        }
    }

    /**
     * Same as openCamera, with the same arguments.
     */
    public static void startImageCapture(Activity activity, int requestCode, Uri outputUri) {
        openCamera(activity, requestCode, outputUri);
    }
}
