/*
 * With EXTRA_OUTPUT set, the camera app writes the photo to output, so the caller reads it from
 * there rather than from the result Intent.
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 打开系统相机拍照，照片写到给定的 Uri，结果回到 onActivityResult(requestCode)。
 */
public class CameraUtils {

    private CameraUtils() {
    }

    public static void openCamera(Activity activity, int requestCode, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The flags pass read and write access to output on to the camera app.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
