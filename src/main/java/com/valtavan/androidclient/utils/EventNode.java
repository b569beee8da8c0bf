/*
 * getChildNode, get and child are three names for c, so they also accept a path such as "a/b".
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;

/**
 * A node of the object tree seen by the builders and views: children by name or path.
 * YAON is the node that implements it.
 */
public abstract class EventNode {

    /**
     * The child at the given path ("a/b/c"), created when missing.
     */
    public abstract YAON c(String path);

    public abstract Activity gA();

    public YAON getChildNode(String name) {
        return c(name);
    }

    public YAON get(String name) {
        return c(name);
    }

    public YAON child(String name) {
        return c(name);
    }

    public NodeContext getNodeContext() {
        // Throws ClassCastException when this node is not a NodeContext.
        return (NodeContext) this;
    }
}
