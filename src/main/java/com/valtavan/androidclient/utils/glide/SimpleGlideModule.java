/*
 * Glide module that makes decoded images prefer 32-bit ARGB_8888 and registers no extra
 * components.
 */
package com.valtavan.androidclient.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;
import com.orhanobut.logger.Logger;

public class SimpleGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // ARGB_8888 stores 4 bytes per pixel, twice as much as RGB_565, in exchange for full color
        // and alpha.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        Logger.d("use image format PREFER_ARGB_8888");
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
