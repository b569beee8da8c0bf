/*
 * Event sent after the second-hand entrust evaluate action, holding a flag for whether the
 * evaluation succeeded; the flag can be changed after construction.
 */
package com.valtavan.androidclient.event;

/**
 * 二手房委托 "去点评" 后的通知
 */
public class EntrustDetailEvaluateEvent {

    public EntrustDetailEvaluateEvent(boolean evaluateSuccess) {
        this.evaluateSuccess = evaluateSuccess;
    }

    private boolean evaluateSuccess;

    public boolean isEvaluateSuccess() {
        return evaluateSuccess;
    }

    public void setEvaluateSuccess(boolean evaluateSuccess) {
        this.evaluateSuccess = evaluateSuccess;
    }
}
