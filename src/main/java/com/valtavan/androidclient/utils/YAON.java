/*
 * Holds a screen's objects as a tree of named nodes. Each node keeps its own provider and object
 * and shares nothing with the others but its parent and child links. Lookups move down by path or
 * name, the activity is found by walking up, and events travel one level down to listener nodes.
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;

import com.valtavan.qfangmobile.ISO;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of the object tree of a screen. Each node has a name, a parent, named children (reached
 * by "a/b/c" paths, created on demand) and one object. The object is set with sO: a plain value is
 * kept as it is; an ISO sets the node up itself; a Class or an IOP is a provider from which the object is made when first asked
 * for (as), or anew (nAs, nM). A made object that is a YAOM is bound to the node. The root node
 * holds the activity.
 */
public class YAON extends NodeContext {
    /**
     * Name of the root node of a screen's tree.
     */
    public static final String rN = "root";

    private String name;
    private YAON parent;
    /**
     * LinkedHashMap keeps children in insertion order, so find searches them and r delivers to
     * them in the order they were added.
     */
    private final Map<String, YAON> children = new LinkedHashMap<>();
    private Object provider;
    private Object object;
    private Activity activity;
    /**
     * Counts the names aC gives to unnamed children. It only grows, so a name is not handed out
     * again after its child is removed.
     */
    private int unnamed;

    public YAON() {
    }

    public YAON(Activity activity) {
        this.activity = activity;
        this.name = rN;
    }

    public String getName() {
        return name;
    }

    /**
     * The child at the given path ("a/b/c"), each missing node on the way is created.
     */
    @Override
    public YAON c(String path) {
        YAON node = this;
        // Empty parts are skipped, so "a//b", "/a/b" and "a/b/" reach the same node as "a/b", and
        // an empty path gives this node.
        for (String part : path.split("/")) {
            if (part.length() == 0) {
                continue;
            }
            YAON child = node.children.get(part);
            if (child == null) {
                child = new YAON();
                child.name = part;
                child.parent = node;
                node.children.put(part, child);
            }
            node = child;
        }
        return node;
    }

    /**
     * Adds a child; a node without a name gets one of its own.
     */
    public void aC(YAON child) {
        // Re-adding a child that is already in place does nothing; any other child first leaves
        // its old parent.
        if (child.parent == this && children.get(child.name) == child) {
            return;
        }
        if (child.parent != null) {
            child.parent.children.remove(child.name);
        }
        if (child.name == null) {
            // Names run "#0", "#1" and so on for each parent; a child that already has a name
            // keeps it.
            child.name = "#" + (unnamed++);
        }
        child.parent = this;
        children.put(child.name, child);
    }

    /**
     * The parent node.
     */
    public YAON gPN() {
        return parent;
    }

    /**
     * The nearest node with the given name, this one or one above it; null when none.
     */
    public YAON fPN(String nodeName) {
        YAON node = this;
        while (node != null) {
            // The search starts at this node itself, and a null nodeName throws
            // NullPointerException here.
            if (nodeName.equals(node.name)) {
                return node;
            }
            node = node.parent;
        }
        return null;
    }

    public YAON findNode(String nodeName) {
        return fPN(nodeName);
    }

    public <T> T castTo(Class<T> classz) {
        return as(classz);
    }

    public <T> T nodeAs(Class<T> classz) {
        return as(classz);
    }

    /**
     * The first node with the given name in this subtree, nearest first; null when none.
     */
    public YAON find(String nodeName) {
        // Searches breadth-first, with the list serving as the queue and i as its head, so
        // shallower nodes are checked first and nodes at one depth in insertion order.
        List<YAON> queue = new ArrayList<>();
        queue.add(this);
        for (int i = 0; i < queue.size(); i++) {
            YAON node = queue.get(i);
            if (nodeName.equals(node.name)) {
                return node;
            }
            queue.addAll(node.children.values());
        }
        return null;
    }

    /**
     * The activity held by the root of the tree.
     */
    @Override
    public Activity gA() {
        YAON node = this;
        while (node != null) {
            if (node.activity != null) {
                return node.activity;
            }
            // A node whose object is an Activity also ends the walk, so a tree whose root was
            // built without an activity can still reach one.
            if (node.object instanceof Activity) {
                return (Activity) node.object;
            }
            node = node.parent;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T gAA(Class<T> classz) {
        return (T) gA();
    }

    /**
     * Sets the object of the node, or its provider (a Class or an IOP).
     */
    public void sO(Object o) {
        // An ISO is stored neither as the object nor as the provider: the node is cleared, and the
        // ISO sets the node up through oSN.
        if (o instanceof ISO) {
            provider = null;
            object = null;
            ((ISO) o).oSN(this);
            return;
        }
        provider = o;
        object = null;
        // A Class or IOP waits as the provider until as or nM is called. Any other value is both
        // provider and object and is bound at once; null clears both.
        if (o != null && !(o instanceof Class) && !(o instanceof IOP)) {
            object = o;
            bind(o);
        }
    }

    /**
     * The object of the node, made from its provider when there is none yet.
     */
    @SuppressWarnings("unchecked")
    public <T> T as(Class<T> classz) {
        // The object is made only once: while it is set, later calls return it. A provider that
        // gives null is asked again on every call.
        if (object == null && provider != null) {
            nM();
        }
        return (T) object;
    }

    /**
     * A new object made from the provider, kept as the object of the node.
     */
    @SuppressWarnings("unchecked")
    public <T> T nAs(Class<T> classz) {
        nM();
        return (T) object;
    }

    /**
     * Makes the object from the provider (anew) and binds it.
     */
    public Object nM() {
        Object o = provider;
        if (provider instanceof IOP) {
            o = ((IOP) provider).nO(this);
        } else if (provider instanceof Class) {
            // newInstance needs a no-argument constructor, which may be private, and wraps any
            // failure in a RuntimeException that names the class.
            o = newInstance((Class<?>) provider);
        }
        object = o;
        // A plain value is its own provider and was already bound in sO, so it is not bound again.
        // A made object is bound on every nM, including each new one from nAs.
        if (o != null && o != provider) {
            bind(o);
        }
        return o;
    }

    /**
     * Clears the object; the provider stays, so it is made again when next asked for.
     */
    public void cM() {
        object = null;
    }

    /**
     * Takes this node and its subtree out of the tree.
     */
    public void d() {
        if (parent != null) {
            // The node leaves its parent before visiting its children. The child list is copied
            // because each child's d removes that child from this map.
            parent.children.remove(name);
            parent = null;
        }
        for (YAON child : new ArrayList<>(children.values())) {
            child.d();
        }
        object = null;
        provider = null;
    }

    /**
     * Raises the named event on this node.
     */
    public void r(String eventName) {
        YAOE event = new YAOE();
        event.provider = this;
        event.eventName = eventName;
        r(event);
    }

    /**
     * Raises the event: each object hung under the child named after the event gets it.
     */
    public void r(YAOE event) {
        // Only the direct child named after the event is looked up. Each of that child's own
        // children is one listener, and its object is made on demand through as.
        YAON eventNode = children.get(event.eventName);
        if (eventNode == null) {
            return;
        }
        // The copy lets a listener add or remove listener nodes while the event is being
        // delivered; objects that are not YAOMs are skipped.
        List<YAON> listeners = new ArrayList<>(eventNode.children.values());
        for (YAON listener : listeners) {
            Object o = listener.as(Object.class);
            if (o instanceof YAOM) {
                ((YAOM) o).oE(event);
            }
        }
    }

    private void bind(Object o) {
        // The wrapper made for an IM gets only oBDN, not initO or aBDN. An object that is both a
        // YAOM and an IM is bound as a YAOM only.
        if (o instanceof YAOM) {
            ((YAOM) o).initO();
            ((YAOM) o).oBDN(this);
            ((YAOM) o).aBDN(this);
        } else if (o instanceof IM) {
            YAOM container = new YAOM();
            container.oBDN(this);
            ((IM) o).sM(container);
        }
    }

    private static Object newInstance(Class<?> classz) {
        try {
            Constructor<?> constructor = classz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + classz.getName(), e);
        }
    }
}
