/*
 * Single-method callback contract: implementers supply onAppoint, a no-argument hook with no
 * return value.
 */
package com.valtavan.androidclient.activities.secondHandHouse;

public interface DetailAppointImpl {
    void onAppoint();
}
