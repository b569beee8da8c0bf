/*
 * Registered as Android ComponentCallbacks, it remembers the last orientation it saw and passes a
 * new value to each added listener only when a configuration change alters the orientation. Other
 * configuration changes are logged but not passed on.
 */
package cn.jiguang.verifysdk.auth;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import cn.jiguang.verifysdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class OrientationCallback implements ComponentCallbacks {
    /**
     * Starts from the constructor's value, so the first change is measured against it.
     */
    private int orientation;
    private List<OrientationListener> listeners = new ArrayList<>();

    public OrientationCallback(int original) {
        this.orientation = original;
    }

    private void notifyOrientation(int orientation) {
        // Null entries added through addListener are skipped rather than called.
        for (OrientationListener listener : listeners) {
            if (listener != null) {
                listener.onOrientationChanged(orientation);
            }
        }
    }


    public void addListener(OrientationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Logger2.debug("CMComponentCallback", "[onConfigurationChanged] new config = " + configuration);
        //只有方向发生变化时才会回调
        if (this.orientation != configuration.orientation) {
            this.orientation = configuration.orientation;
            notifyOrientation(this.orientation);
        }
    }

    @Override
    public void onLowMemory() {

    }
}
