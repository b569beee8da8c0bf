/*
 * Listens to the accelerometer and calls onShake when the change in acceleration between two
 * counted samples, scaled by the time between them, reaches a threshold. The constructor already
 * registers it, and stop unregisters it.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇：tells its listener when the phone is shaken, between start and stop.
 */
public class ShakeListener implements SensorEventListener {
    /**
     * Speed (change of acceleration per second, scaled) above which a move counts as a shake.
     */
    private static final int SPEED_SHRESHOLD = 3000;
    /**
     * Minimum gap, in milliseconds, between two counted samples; closer events are dropped without
     * updating the last values.
     */
    private static final int UPTATE_INTERVAL_TIME = 70;

    public interface OnShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        start();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void start() {
        // No sensor service or no accelerometer leaves it silently unregistered.
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long interval = now - lastUpdateTime;
        if (interval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float dx = x - lastX;
        float dy = y - lastY;
        float dz = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Example: a change of 21 in x over 70 ms gives 21 / 70 * 10000 = 3000, a shake. The first
        // event has lastUpdateTime 0, so its interval is huge and its speed is near zero.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
        // Without a listener, the sample still updates the last values.
        if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
