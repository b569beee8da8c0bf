/*
 * Sets app-wide Glide defaults: applyOptions sets ARGB_8888 decoding and a cross-fade for Drawable
 * loads, and registerComponents routes network fetching through OkHttp. The @GlideModule
 * annotation lets Glide's annotation processor find this class.
 */
package com.valtavan.androidclient.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全局Glide配置：默认ARGB_8888解码、Drawable渐显过渡，并用OkHttp加载网络图片
 */
@GlideModule
public class ValtavanAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        RequestOptions options = new RequestOptions();
        options.format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(options);
        // Enabling cross-fading on the factory makes the old image fade out while the new one
        // fades in; this default covers only requests whose resource type is Drawable.
        builder.setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.withCrossFade(
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)));
    }

    /**
     * Returning false stops Glide from scanning the manifest for module entries, so only annotated
     * modules apply.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Both timeouts are 15 seconds, so a connect or a read that stalls that long fails instead
        // of hanging.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS);
        // replace drops the loaders already registered for GlideUrl to InputStream and installs
        // this one, so URL loads go through this OkHttp client.
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(builder.build());
        //替换掉默认的 HttpUrlLoader
        glide.getRegistry().replace(GlideUrl.class, InputStream.class, factory);
    }
}
