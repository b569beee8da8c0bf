/*
 * Gives YAON's short-named operations readable names for screens. getNode walks a path with c,
 * both setters store a provider through sO, and init makes the object at once through nM instead
 * of waiting for its first use.
 */
package com.valtavan.androidclient.utils;

/**
 * The node as the screens use it: a node by path, its object made from a provider on init.
 */
public abstract class NodeContext extends EventNode {

    public abstract void sO(Object o);

    public abstract Object nM();

    public YAON getNode(String path) {
        return c(path);
    }

    public void setObjectProvider(Object provider) {
        sO(provider);
    }

    public void setProvider(Object provider) {
        sO(provider);
    }

    /**
     * Makes the object of the node from its provider.
     */
    public void init() {
        nM();
    }
}
