/*
 * Callback contract: implementers receive each Event through onEvent.
 */
package com.valtavan.androidclient.utils;

public interface IEListener  {
    void onEvent(Event e);
}
