/*
 * Builds an AutoDispose converter for Rx streams, bound to a LifecycleOwner.
 */
package com.valtavan.baselibrary.utils.rxjava;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/** Ties an Rx subscription to a screen: it is disposed when the owner is destroyed. */
public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Passing ON_DESTROY explicitly means a subscription made even in onResume lives until
     * destroy, not until the matching pause.
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner lifecycleOwner) {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }
}
