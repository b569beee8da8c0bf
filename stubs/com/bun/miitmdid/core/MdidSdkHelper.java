// Stand-in for MSA device identifier SDK com.bun.miitmdid.core.MdidSdkHelper. No device identifier
// service exists here: the listener is told the device is not supported (a supplier that says so),
// and the device-not-supported code is returned, as on a phone without the service.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * context and logOn are ignored here. The MSA SDK uses the context to reach the device's
     * identifier service.
     */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
