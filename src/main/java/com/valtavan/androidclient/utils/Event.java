/*
 * Event.of returns an Event as it is, and otherwise copies provider, eventName and params into a
 * new Event; params is the same object, not a copy.
 */
package com.valtavan.androidclient.utils;

/**
 * An event as the listeners of the node tree receive it (see EventListener.onEvent).
 */
public class Event extends YAOE {

    static Event of(YAOE e) {
        if (e instanceof Event) {
            return (Event) e;
        }
        Event event = new Event();
        event.provider = e.provider;
        event.eventName = e.eventName;
        event.params = e.params;
        return event;
    }
}
