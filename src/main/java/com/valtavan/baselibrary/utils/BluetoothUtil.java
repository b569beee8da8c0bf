/*
 * Checks the default Bluetooth adapter's headset and A2DP profile states. With no adapter, or with
 * the adapter off, it returns false before asking about any profile.
 */
package com.valtavan.baselibrary.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

/**
 * 蓝牙耳机连接状态
 */
public class BluetoothUtil {

    /**
     * 是否连着蓝牙耳机（耳机或 A2DP）；无蓝牙或无权限时视为未连接
     */
    public static boolean isBluetoothConnected() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                return false;
            }
            // A connection on either profile is enough.
            return adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                    || adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }
}
