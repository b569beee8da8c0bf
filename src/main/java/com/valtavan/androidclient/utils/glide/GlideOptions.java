/*
 * Subclass of Glide's RequestOptions in which each override calls the same-named superclass method
 * with the same arguments and casts the result to GlideOptions. Chained calls therefore keep the
 * subclass type, though any cast throws ClassCastException if the superclass returns another type.
 * The static factories below each start from a new GlideOptions and apply one of these overrides.
 * The cachedX methods build an instance once with two chained calls, store it in a static field
 * and hand that same object to every later caller. The class has no instance fields of its own.
 */
package com.valtavan.androidclient.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Six static caches, one per cachedX method; each is null until its method first runs and is
     * assigned only that once.
     */
    private static GlideOptions cachedHOptions;

    private static GlideOptions cachedCOptions;

    private static GlideOptions cachedBOptions;

    private static GlideOptions cachedDOptions;

    private static GlideOptions cachedGOptions;

    private static GlideOptions cachedFOptions;

    /**
     * Unlike most overrides here, this one and a() carry no CheckResult, so lint does not flag a
     * caller that ignores their return value.
     */
    @Override
    @NonNull
    public GlideOptions M() {
        return (GlideOptions)super.M();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions N() {
        return (GlideOptions)super.N();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions O() {
        return (GlideOptions)super.O();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions P() {
        return (GlideOptions)super.P();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions Q() {
        return (GlideOptions)super.Q();
    }

    /**
     * The type parameter ties the two arguments together, so a Transformation<Y> can only be
     * passed with a Class<Y> of the same Y.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions a(@NonNull Class<Y> paramClass, @NonNull Transformation<Y> paramTransformation) {
        return (GlideOptions)super.a(paramClass, paramTransformation);
    }

    /**
     * Accepts any BaseRequestOptions, including a plain RequestOptions, but the result is still
     * cast to GlideOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull BaseRequestOptions<?> paramBaseRequestOptions) {
        return (GlideOptions)super.a(paramBaseRequestOptions);
    }

    @Override
    @NonNull
    public GlideOptions a() {
        return (GlideOptions)super.a();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Transformation<Bitmap> paramTransformation) {
        return (GlideOptions)super.a(paramTransformation);
    }

    /**
     * SafeVarargs is only legal on final, static or private methods and on constructors, which is
     * why this override is final; it suppresses the heap-pollution warning for the generic
     * Transformation<Bitmap> array.
     */
    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions a(@NonNull Transformation<Bitmap>... paramVarArgs) {
        return (GlideOptions)super.a(paramVarArgs);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@NonNull DownsampleStrategy paramDownsampleStrategy) {
        return (GlideOptions)super.a(paramDownsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@NonNull DecodeFormat paramDecodeFormat) {
        return (GlideOptions)super.a(paramDecodeFormat);
    }

    /**
     * A literal int argument such as a(50) binds to the int overload below, not to this one; pass
     * 50L to reach a(long). The IntRange bounds are checked by lint only, not at run time.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@IntRange(from = 0L) long paramLong) {
        return (GlideOptions)super.a(paramLong);
    }

    /**
     * The 0 to 100 range is a lint annotation; nothing here rejects values outside it.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@IntRange(from = 0L, to = 100L) int paramInt) {
        return (GlideOptions)super.a(paramInt);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@NonNull Bitmap.CompressFormat paramCompressFormat) {
        return (GlideOptions)super.a(paramCompressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Class<?> paramClass) {
        return (GlideOptions)super.a(paramClass);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> GlideOptions a(@NonNull Option<T> paramOption, @NonNull T paramT) {
        return (GlideOptions)super.a(paramOption, paramT);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Key paramKey) {
        return (GlideOptions)super.a(paramKey);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions b(@NonNull Class<Y> paramClass, @NonNull Transformation<Y> paramTransformation) {
        return (GlideOptions)super.b(paramClass, paramTransformation);
    }

    /**
     * Final for the same SafeVarargs reason as the varargs a overload, and deprecated.
     */
    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions b(@NonNull Transformation<Bitmap>... paramVarArgs) {
        return (GlideOptions)super.b(paramVarArgs);
    }

    /**
     * A bare null literal matches more than one b overload and does not compile; cast it to
     * Drawable or Transformation<Bitmap> to choose.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@NonNull Transformation<Bitmap> paramTransformation) {
        return (GlideOptions)super.b(paramTransformation);
    }

    /**
     * Theme is Nullable, so passing null is allowed by the contract.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@Nullable Resources.Theme paramTheme) {
        return (GlideOptions)super.a(paramTheme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b() {
        return (GlideOptions)super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(boolean paramBoolean) {
        return (GlideOptions)super.b(paramBoolean);
    }

    /**
     * b(true) picks the boolean overload and b(5) picks this int one; the DrawableRes annotation
     * makes lint expect a drawable resource id.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions b(@DrawableRes int paramInt) {
        return (GlideOptions)super.b(paramInt);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions b(@Nullable Drawable paramDrawable) {
        return (GlideOptions)super.b(paramDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@NonNull Priority paramPriority) {
        return (GlideOptions)super.a(paramPriority);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@NonNull DiskCacheStrategy paramDiskCacheStrategy) {
        return (GlideOptions)super.a(paramDiskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(boolean paramBoolean) {
        return (GlideOptions)super.a(paramBoolean);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(int paramInt1, int paramInt2) {
        return (GlideOptions)super.a(paramInt1, paramInt2);
    }

    /**
     * Only a float reaches this overload: a double literal such as 0.5 matches no a overload and
     * fails to compile, so write 0.5f.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@FloatRange(from = 0.0D, to = 1.0D) float paramFloat) {
        return (GlideOptions)super.a(paramFloat);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions c(@Nullable Drawable paramDrawable) {
        return (GlideOptions)super.c(paramDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c(boolean paramBoolean) {
        return (GlideOptions)super.c(paramBoolean);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions c() {
        return (GlideOptions)super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions c(@DrawableRes int paramInt) {
        return (GlideOptions)super.c(paramInt);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions d(@Nullable Drawable paramDrawable) {
        return (GlideOptions)super.d(paramDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions d(boolean paramBoolean) {
        return (GlideOptions)super.d(paramBoolean);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions d() {
        return (GlideOptions)super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions e(@DrawableRes int paramInt) {
        return (GlideOptions)super.e(paramInt);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions e() {
        return (GlideOptions)super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f(@IntRange(from = 0L) int paramInt) {
        return (GlideOptions)super.f(paramInt);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions f() {
        return (GlideOptions)super.f();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions d(int paramInt) {
        return (GlideOptions)super.d(paramInt);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions g() {
        return (GlideOptions)super.g();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions h() {
        return (GlideOptions)super.h();
    }

    /**
     * Covariant override, so callers get a GlideOptions copy without casting; the class declares
     * Cloneable for it.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions clone() {
        return (GlideOptions)super.clone();
    }
//    ============================================================expand Method====================================================================

    @CheckResult
    @NonNull
    public static GlideOptions placeholder(@Nullable Drawable paramDrawable) {
        // Each factory uses a fresh GlideOptions, so its result holds only the one setting applied
        // here and never affects the cached instances. placeholder(null) compiles and picks this
        // overload, since null cannot be an int.
        return new GlideOptions().b(paramDrawable);
    }

    @NonNull
    @CheckResult
    public static GlideOptions useAnimation(boolean paramBoolean) {
        return new GlideOptions().b(paramBoolean);
    }

    /**
     * The 0 to 1 range is enforced by lint only.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float paramFloat) {
        return new GlideOptions().a(paramFloat);
    }

    /**
     * Takes a DrawableRes id and routes to b(int), while the Drawable overload above routes to
     * b(Drawable).
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholder(@DrawableRes int paramInt) {
        return new GlideOptions().b(paramInt);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withNonNegative(@IntRange(from = 0L) int paramInt) {
        return new GlideOptions().d(paramInt);
    }

    @NonNull
    @CheckResult
    public static GlideOptions fallback(@Nullable Drawable paramDrawable) {
        return new GlideOptions().d(paramDrawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions error(@DrawableRes int paramInt) {
        return new GlideOptions().e(paramInt);
    }

    @CheckResult
    @NonNull
    public static GlideOptions signature(@NonNull Key paramKey) {
        return new GlideOptions().a(paramKey);
    }

    @CheckResult
    @NonNull
    public static GlideOptions timeout(@IntRange(from = 0L) int paramInt) {
        return new GlideOptions().f(paramInt);
    }

    /**
     * Both values go to a(int, int) in the order given, and both are lint-checked to be zero or
     * more.
     */
    @NonNull
    @CheckResult
    public static GlideOptions overrideDimensions(@IntRange(from = 0L) int paramInt1, @IntRange(from = 0L) int paramInt2) {
        return new GlideOptions().a(paramInt1, paramInt2);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTransformation(@NonNull Transformation<Bitmap> paramTransformation) {
        return new GlideOptions().b(paramTransformation);
    }

    /**
     * The long parameter makes frameTime(5) widen 5 to 5L before the call, so it reaches a(long)
     * and not the a(int) overload that encodeQuality uses.
     */
    @CheckResult
    @NonNull
    public static GlideOptions frameTime(@IntRange(from = 0L) long paramLong) {
        return new GlideOptions().a(paramLong);
    }

    /**
     * The generic T makes the compiler require a value that matches the Option's type.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> paramOption, @NonNull T paramObject) {
        return new GlideOptions().a(paramOption, paramObject);
    }

    @NonNull
    @CheckResult
    public static GlideOptions decodeFormat(@NonNull DecodeFormat paramDecodeFormat) {
        return new GlideOptions().a(paramDecodeFormat);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsample(@NonNull DownsampleStrategy paramDownsampleStrategy) {
        return new GlideOptions().a(paramDownsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat paramCompressFormat) {
        return new GlideOptions().a(paramCompressFormat);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int paramInt) {
        return new GlideOptions().a(paramInt);
    }

    @CheckResult
    @NonNull
    public static GlideOptions resourceClass(@NonNull Class<?> paramClass) {
        return new GlideOptions().a(paramClass);
    }

    @NonNull
    @CheckResult
    public static GlideOptions priority(@NonNull Priority paramPriority) {
        return new GlideOptions().a(paramPriority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy paramDiskCacheStrategy) {
        return new GlideOptions().a(paramDiskCacheStrategy);
    }

    /**
     * Built on the first call as new GlideOptions().b().a(), and the result of that chain is
     * stored. Every later call returns that very object without rebuilding, so all callers share
     * one instance.
     */
    @CheckResult
    @NonNull
    public static GlideOptions cachedB() {
        if (cachedBOptions == null) {
            cachedBOptions = new GlideOptions().b().a();
        }
        return cachedBOptions;
    }


    /**
     * Same lazy pattern as cachedB, with c() as the first call.
     */
    @CheckResult
    @NonNull
    public static GlideOptions cachedC() {
        if (cachedCOptions == null) {
            cachedCOptions = new GlideOptions().c().a();
        }
        return cachedCOptions;
    }


    /**
     * Same lazy pattern, with d() first.
     */
    @CheckResult
    @NonNull
    public static GlideOptions cachedD() {
        if (cachedDOptions == null) {
            cachedDOptions = new GlideOptions().d().a();
        }
        return cachedDOptions;
    }


    /**
     * Same lazy pattern, with h() first.
     */
    @CheckResult
    @NonNull
    public static GlideOptions cachedH() {
        if (cachedHOptions == null) {
            cachedHOptions = new GlideOptions().h().a();
        }
        return cachedHOptions;
    }


    /**
     * Same lazy pattern, with f() first.
     */
    @CheckResult
    @NonNull
    public static GlideOptions cachedF() {
        if (cachedFOptions == null) {
            cachedFOptions = new GlideOptions().f().a();
        }
        return cachedFOptions;
    }


    /**
     * Same lazy pattern, with g() first.
     */
    @CheckResult
    @NonNull
    public static GlideOptions cachedG() {
        if (cachedGOptions == null) {
            cachedGOptions = new GlideOptions().g().a();
        }
        return cachedGOptions;
    }
}
