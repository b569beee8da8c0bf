/*
 * Base class for objects that live on a node. YAON's bind calls initO, then oBDN, then aBDN, and
 * only oBDN stores the node, so an override of oBDN must call super. Until the object is bound, n,
 * gA and gAA all give null.
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;

/**
 * An object that lives on a node of the tree: the node binds it (oBDN, then aBDN) when it creates
 * it, and hands it the events raised on the parent event node (oE).
 */
public class YAOM {
    private YAON node;

    /**
     * The node this object is bound to.
     */
    public YAON n() {
        return node;
    }

    /**
     * Called first when a node binds this object, to set up its own fields.
     */
    public void initO() {

    }

    /**
     * Called when the node binds this object; subclasses register their child nodes here after
     * calling super.
     */
    public void oBDN(YAON n) {
        this.node = n;
    }

    /**
     * Called after oBDN, once the object is bound.
     */
    public void aBDN(YAON n) {

    }

    /**
     * Called for each event raised on the event node this object listens under.
     */
    public void oE(YAOE myEvent) {

    }

    public Activity gA() {
        // Delegates to the bound node, which walks up the tree to find the activity.
        return node == null ? null : node.gA();
    }

    public <T> T gAA(Class<T> classz) {
        return node == null ? null : node.gAA(classz);
    }
}
