/*
 * Reads an image resource's height-to-width ratio from its header alone, so no pixel memory is
 * allocated.
 */
package com.valtavan.androidclient.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Image size helpers.
 */
public class ImageUtils {

    /**
     * Height divided by width of an image resource, read without decoding its pixels; 0 when
     * the size cannot be read.
     */
    public static float getHeightWidthRatio(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // A resource that cannot be decoded leaves outWidth at -1, so this check also prevents a
        // division by zero. For example, an image 300 wide and 200 high gives 0.6667.
        if (options.outWidth <= 0) {
            return 0f;
        }
        return (float) options.outHeight / options.outWidth;
    }
}
