/*
 * Callback set for appointment-viewing results, where each method gets a string tag naming the
 * request.
 */
package com.valtavan.androidclient.activities.appoint.impl;

/**
 * 预约看房各种接口回调集合
 */

public interface LookHouseListener {
    <T> void onSuccess(String tag, T data);

    void onAppointCancelled(String tag);

    void onAppointRestored(String tag);
}
