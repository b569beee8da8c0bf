/*
 * Feeds banner images through Glide: with a non-null context, it loads the path, which must be a
 * String, as a bitmap using GlideImageManager's rounded options with radius 4.
 */
package com.valtavan.baselibrary.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if(context==null){
            return;
        }
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load((String) path)
                .apply(GlideImageManager.roundedOptions(4))
                .into( imageView);
    }
}
