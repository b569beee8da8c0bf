/*
 * Shrinks a bitmap for sharing by re-encoding it as JPEG at falling quality until the bytes fit in
 * 32 KB, then decodes those bytes back into a bitmap.
 */
package com.valtavan.androidclient.utils.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for sharing.
 */
public class BitmapHelper {

    /** Largest image a share card takes, in bytes (32 KB). */
    private static final int MAX_SHARE_BYTES = 32 * 1024;

    /**
     * The bitmap as a JPEG of at most 32 KB: the quality goes down in steps of 10 (not below 10)
     * until it fits; null stays null.
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The loop stops at quality 10 even if the image is still too large, so the result can
        // exceed 32 KB. At most ten encodes run, from quality 100 down to 10.
        while (out.size() > MAX_SHARE_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
