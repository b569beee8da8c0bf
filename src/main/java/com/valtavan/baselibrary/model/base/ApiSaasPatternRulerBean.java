/*
 * Carries two display switches; if nothing is written in, appointments start hidden and
 * subscriptions start shown.
 */
package com.valtavan.baselibrary.model.base;

import java.io.Serializable;

public class ApiSaasPatternRulerBean implements Serializable {

    private boolean hideAppoint=true;
    private boolean hideSubscribe;

    public boolean isHideAppoint() {
        return hideAppoint;
    }

    public boolean isHideSubscribe() {
        return hideSubscribe;
    }
}
