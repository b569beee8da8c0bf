/*
 * Holds one boolean, evaluated, given to the constructor and readable and writable through
 * getEvaluated and setEvaluated.
 */
package com.valtavan.baselibrary.event;

public class EntrustDetailEvaluateEvent {
    private boolean evaluated;

    public EntrustDetailEvaluateEvent(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public boolean getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

}
