/*
 * Lets an object that is not a YAOM reach the node tree through a YAOM the node makes and binds
 * for it.
 */
package com.valtavan.androidclient.utils;

/**
 * An object of the node tree that is not a YAOM (an adapter, say): the node hands it a YAOM bound
 * to the node (sM), through which it reaches the tree (gM().n()).
 */
public interface IM {
    void sM(YAOM container);

    YAOM gM();
}
