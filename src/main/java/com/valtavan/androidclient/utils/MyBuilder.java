/*
 * Base for builders attached to an EventNode: it holds an optional name and a parent node, and
 * resolves the node it works on. Subclasses supply init and build; start is an empty hook.
 */
package com.valtavan.androidclient.utils;

public abstract class MyBuilder extends BaseBuilder {
    private String name;
    private EventNode parentNode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentNode(EventNode parentNode) {
        this.parentNode = parentNode;
    }

    public EventNode getParentNode() {
        return parentNode;
    }

    /**
     * Returns the parent itself when no name is set, or else the parent's child with that name.
     * When a name is set, setParentNode must be called first.
     */
    protected EventNode getTopNode() {
        EventNode topNode = getParentNode();
        if (getName() != null) {
            topNode = getParentNode().getChildNode(getName());
        }
        return topNode;
    }

    public void start() {

    }

    public abstract void init();

    public abstract void build();
}
