/*
 * Has no fields; receivers act on the event type alone.
 */
package com.valtavan.baselibrary.event;

public class SecondDetailOpenVREvent {
    public SecondDetailOpenVREvent() {
    }

}
