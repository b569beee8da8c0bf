/*
 * Holds no fields or methods, so all behaviour tied to a constant lives in the code that tests for
 * it.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

/**
 * Which form a building/room pick serves. ENTRUST: the room picker checks the room for an entrust
 * in progress and posts the pick as an EvaluateEvent; PROPERTY: the pick comes back as the
 * activity result.
 */
public enum BuildingSelectTypeEnum {
    ENTRUST,
    PROPERTY
}
