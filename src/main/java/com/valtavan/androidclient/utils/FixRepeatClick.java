/*
 * Rejects taps that come too soon after the last accepted one, using one timestamp shared by every
 * caller in the process, so an accepted tap on any button blocks taps everywhere for 800 ms.
 */
package com.valtavan.androidclient.utils;

/**
 * Guards against a second tap on the same button before the first one's action has started.
 */
public class FixRepeatClick {
    private static final long MIN_INTERVAL_MS = 800;
    private static long lastClickTime;

    /**
     * True when this click comes within MIN_INTERVAL_MS of the last accepted one; otherwise the
     * click is accepted and its time remembered.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // A rejected tap does not move the timestamp: after a tap accepted at 1000 ms, one at 1500
        // gives true and one at 1800 gives false.
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastDoubleClick();
    }
}
