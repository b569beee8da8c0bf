/*
 * Contract for objects that report a business type as a string.
 */
package com.valtavan.androidclient.utils;

public interface IBizType {
    String getBizType();
}
