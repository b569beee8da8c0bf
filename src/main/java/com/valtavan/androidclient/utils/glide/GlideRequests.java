/*
 * Subclasses Glide's RequestManager so that the requests it starts are typed as GlideRequest. The
 * factory methods forward to the superclass and cast the result, except a(Class), which constructs
 * the GlideRequest itself. The casts therefore succeed only when the superclass result is a
 * GlideRequest, such as one built through that override. The option setters a(RequestOptions) and
 * b(RequestOptions) return this manager type for chaining, while the protected c(RequestOptions)
 * converts plain RequestOptions into GlideOptions before passing them on.
 */
package com.valtavan.androidclient.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 扩展Glide功能  使用 GlideRequest/GlideOptions/GlideRequests 3个代替 RequestBuilder/RequestOptions/RequestManager 进行自定义管理
 */
public class GlideRequests extends RequestManager {
    /**
     * Public, unlike GlideRequest's constructors, so a manager can be built from outside this
     * package given a lifecycle and a tree node; all four arguments go straight to RequestManager.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> c() {
        return (GlideRequest<File>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> d() {
        return (GlideRequest<GifDrawable>) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> e() {
        return (GlideRequest<File>) super.e();
    }

    /**
     * Options that are already a GlideOptions pass straight through. Any other RequestOptions is
     * first applied onto a new GlideOptions through its a method, and the result is handed on in
     * its place.
     */
    @Override
    protected void c(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.c(requestOptions);
        } else {
            super.c(new GlideOptions().a(requestOptions));
        }
    }

    /**
     * synchronized locks this manager while the superclass call runs. Overriding does not inherit
     * the modifier, so it is stated again here, and the same holds for a(RequestOptions) below.
     */
    @NonNull
    @Override
    public synchronized GlideRequests b(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.b(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> b() {
        return (GlideRequest<Drawable>) super.b();
    }

    /**
     * Takes the same model type as a(Object) below but returns a File-typed request, so choose
     * between them by the result type wanted, not by the model.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> b(@Nullable Object model) {
        return (GlideRequest<File>) super.b(model);
    }

    /**
     * The only factory here that builds its result. It passes the superclass fields a and b in the
     * Glide and Context positions of the GlideRequest constructor, together with this manager and
     * the requested class.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @NonNull
    @Override
    public synchronized GlideRequests a(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.a(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequests a(RequestListener<Object> listener) {
        return (GlideRequests) super.a(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> a() {
        return (GlideRequest<Bitmap>) super.a();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable Bitmap model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable Drawable model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable String model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable Uri model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable File model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    /**
     * a(5) boxes the int and lands here rather than on a(Object), because Integer is the more
     * specific match and this class has no primitive int overload of a.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.a(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.a(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.a(model);
    }
}
