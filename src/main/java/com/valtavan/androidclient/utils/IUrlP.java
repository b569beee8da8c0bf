/*
 * Narrows IOP to address providers and adds no method, so YAON treats an IUrlP exactly as any
 * other IOP.
 */
package com.valtavan.androidclient.utils;

/**
 * Url provider of a task node: nO returns the request address (an IUrlRes builder's result) when
 * the task asks its "url" node for it. A kind of IOP, so a node set with one makes the address
 * through nO like any other provider.
 */
public interface IUrlP extends IOP {
    @Override
    Object nO(YAON node);
}
