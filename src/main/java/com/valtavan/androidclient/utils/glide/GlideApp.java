/*
 * Forwards each static call unchanged, with the same arguments, to a static method on Glide.
 * requests and the five with overloads cast Glide's result to GlideRequests, which throws
 * ClassCastException unless the returned object really is a GlideRequests. The class holds no
 * state, and its private constructor blocks instantiation.
 */
package com.valtavan.androidclient.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {

    private GlideApp() { }

    /**
     * Both cache lookups are Nullable, so callers must handle a null File.
     */
    @Nullable
    public static File getCacheFile(@NonNull Context paramContext, @NonNull String paramString) {
        return Glide.a(paramContext, paramString);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context paramContext) {
        return Glide.c(paramContext);
    }

    @NonNull
    public static GlideRequests requests(@NonNull Context paramContext) {
        return (GlideRequests)Glide.f(paramContext);
    }

    @NonNull
    public static Glide glide(@NonNull Context paramContext) {
        return Glide.b(paramContext);
    }

    /**
     * Deprecated and test-only; SuppressLint turns off lint's VisibleForTests check inside this
     * method.
     */
    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(Glide paramGlide) {
        Glide.a(paramGlide);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(@NonNull Context paramContext, @NonNull GlideBuilder paramGlideBuilder) {
        Glide.a(paramContext, paramGlideBuilder);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void tearDown() {
        Glide.k();
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity paramActivity) {
        return (GlideRequests)Glide.a(paramActivity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity paramFragmentActivity) {
        return (GlideRequests)Glide.a(paramFragmentActivity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment paramFragment) {
        return (GlideRequests)Glide.a(paramFragment);
    }

    /**
     * Takes the framework android.app.Fragment, written fully qualified because the imported
     * Fragment is the androidx class; only this overload is deprecated.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment paramFragment) {
        return (GlideRequests)Glide.a(paramFragment);
    }

    /**
     * The with overloads differ only in parameter type, so the static type of the argument picks
     * which one runs: a variable typed FragmentActivity reaches the FragmentActivity overload
     * rather than the Activity one.
     */
    @NonNull
    public static GlideRequests with(@NonNull View paramView) {
        return (GlideRequests)Glide.a(paramView);
    }
}
