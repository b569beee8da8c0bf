/*
 * The overrides of oBDN and oE call the superclass first and then the named hooks in a fixed
 * order: attach hooks, then bindNode, then onEvent with the event turned into an Event by
 * Event.of.
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;

/**
 * An object of the node tree seen from the views and panels: when its node binds it, it is first
 * attached (onNodeAttached / onAttachNode), then bound (bindNode); the events raised for it arrive
 * in onEvent, an "onDismiss" event in onDismissed.
 */
public class EventListener extends YAOM implements IEListener {

    @Override
    public void oBDN(YAON n) {
        super.oBDN(n);
        onNodeAttached(n);
        onAttachNode(n);
        bindNode(n);
    }

    public void onNodeAttached(EventNode node) {

    }

    public void onAttachNode(EventNode node) {

    }

    public void bindNode(EventNode node) {
        // Only a node that is a NodeContext reaches bindNode(NodeContext); for any other node
        // nothing happens.
        if (node instanceof NodeContext) {
            bindNode((NodeContext) node);
        }
    }

    public void bindNode(NodeContext node) {

    }

    @Override
    public void oE(YAOE myEvent) {
        super.oE(myEvent);
        onEvent(Event.of(myEvent));
    }

    @Override
    public void onEvent(Event e) {
        // A subclass that overrides onEvent must call this method to keep onDismissed working, and
        // the event name must equal "onDismiss" exactly.
        if ("onDismiss".equals(e.eventName)) {
            onDismissed(e);
        }
    }

    public void onDismissed(Event myEvent) {

    }

    public YAON node() {
        return n();
    }

    public YAON getEventNode() {
        return n();
    }

    public Activity getActivity() {
        return gA();
    }
}
