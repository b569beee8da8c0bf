/*
 * Adds up gyroscope angular speed into two running angles, shared by every view through one
 * process-wide instance. register resets the angles and starts delivery at game rate. Each event
 * adds speed times the time since the previous event, and the first event after registering only
 * sets the time base. unregister stops delivery but leaves the last angles readable.
 */
package com.valtavan.baselibrary.widget.imageview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the gyroscope while a detail page is shown (register in onResume, unregister in
 * onPause) and keeps the phone's turn since registering (radians about x and y), which
 * panorama-style pictures follow.
 */
public class GyroscopeManager implements SensorEventListener {

    /**
     * Sensor timestamps are in nanoseconds; this factor turns them into seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;
    private static GyroscopeManager instance;

    private SensorManager sensorManager;
    private long lastTimestamp;
    private double rotateX;
    private double rotateY;

    /**
     * Created on first use; synchronized so that callers on different threads share one instance.
     */
    public static synchronized GyroscopeManager getInstance() {
        if (instance == null) {
            instance = new GyroscopeManager();
        }
        return instance;
    }

    public void register(Context context) {
        // The application context is used, so the singleton never holds on to the calling
        // activity.
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // A device without a gyroscope gets no events, and its angles keep their previous values.
        if (sensor != null) {
            // Zero marks the next event as the first, so the time since the last registration is
            // never added.
            lastTimestamp = 0;
            rotateX = 0;
            rotateY = 0;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister(Context context) {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    public double getRotateX() {
        return rotateX;
    }

    public double getRotateY() {
        return rotateY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For example, 0.5 rad/s about x with the next event 20 ms later adds 0.01 rad to rotateX.
        if (lastTimestamp != 0) {
            float dt = (event.timestamp - lastTimestamp) * NS2S;
            rotateX += event.values[0] * dt;
            rotateY += event.values[1] * dt;
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
