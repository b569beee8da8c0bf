/*
 * Callback pair used by the floor-plan presenters to deliver a result or a failure message.
 */
package com.valtavan.androidclient.activities.floorplan.presenter;

public interface FloorPlanListener {
    <T> void onSuccess(T obj);

    void onFailure(String msg);
}
