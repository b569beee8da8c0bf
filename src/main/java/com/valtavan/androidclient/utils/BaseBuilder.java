/*
 * Holds no state; each builder supplies both steps itself.
 */
package com.valtavan.androidclient.utils;

/**
 * Root of the builders: init sets the default providers, build places the made objects.
 */
public abstract class BaseBuilder {
    public abstract void init();

    public abstract void build();
}
