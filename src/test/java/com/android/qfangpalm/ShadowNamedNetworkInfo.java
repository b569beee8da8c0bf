/*
 * Shadows NetworkInfo so that getTypeName is never null under Robolectric.
 */
package com.android.qfangpalm;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Host setting (robolectric.properties): a network's type name, as Android's NetworkInfo carries it
 * ("MOBILE", "WIFI"). Robolectric's networks leave it null, and the app's NetHelper requests read it
 * (WapProxy.needWapProxy) before they go out.
 */
@Implements(NetworkInfo.class)
public class ShadowNamedNetworkInfo extends ShadowNetworkInfo {
    @Implementation
    protected String getTypeName() {
        // The name is derived from the shadow's type each time it is asked, so it always matches
        // that type. For example, a network of type TYPE_WIFI gives "WIFI".
        return ConnectivityManager.getNetworkTypeName(getType());
    }
}
