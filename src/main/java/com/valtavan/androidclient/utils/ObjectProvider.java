/*
 * Routes YAON's nO call through create and then the provide overloads, down to a default of null,
 * so a subclass overrides whichever step it needs.
 */
package com.valtavan.androidclient.utils;

/**
 * Provider of the object of a node; a subclass overrides the form it needs (create or provide).
 */
public abstract class ObjectProvider implements IOP {

    @Override
    public Object nO(YAON node) {
        return create(node);
    }

    public Object create(NodeContext context) {
        return provide(context);
    }

    public Object provide(NodeContext node) {
        return provide((EventNode) node);
    }

    public Object provide(EventNode node) {
        return null;
    }
}
