/*
 * Carries one raised event: the node that raised it, its name, which picks the listeners, and any
 * payload.
 */
package com.valtavan.androidclient.utils;

/**
 * An event raised on a node with YAON.r: the listeners hung under the child named eventName get it.
 */
public class YAOE {
    /**
     * The node that raised the event.
     */
    public Object provider;
    public String eventName;
    public Object params;
}
