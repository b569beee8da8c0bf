/*
 * Lets the banner library load each slide through Glide as a bitmap, using roundOptions(4f) for
 * center crop, rounded corners and the default placeholder and error images.
 */
package com.valtavan.androidclient.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide图片加载
 *
 */
public class GlideImageLoader extends ImageLoader {
  @Override
  public void displayImage(Context context, Object path, ImageView imageView) {
    if (context == null) {
      return;
    }
    Glide.with(context.getApplicationContext())
        .asBitmap()
        .load((String) path)
        .apply(GlideImageManager.roundOptions(4f))
        .into(imageView);
  }
}
