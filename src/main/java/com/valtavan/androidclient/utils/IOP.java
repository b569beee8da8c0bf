/*
 * Makes a node's object on demand; YAON passes itself to nO.
 */
package com.valtavan.androidclient.utils;

/**
 * Object provider of a node: a node set with one creates its object through nO when the object is
 * first asked for (or anew on nAs/nM).
 */
public interface IOP {
    Object nO(YAON node);
}
