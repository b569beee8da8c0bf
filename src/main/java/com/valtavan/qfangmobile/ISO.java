/*
 * Lets a provider configure the YAON node it is attached to, once that node is handed in.
 */
package com.valtavan.qfangmobile;

import com.valtavan.androidclient.utils.YAON;

/**
 * A provider that sets up the node it is set on itself (its object provider, its event
 * listeners): the node calls oSN with itself.
 */
public interface ISO {
    void oSN(YAON node);
}
