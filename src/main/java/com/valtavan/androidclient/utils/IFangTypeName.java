/*
 * Lets an implementing type return its fang type name as a string.
 */
package com.valtavan.androidclient.utils;

public interface IFangTypeName {
    String getFangTypeName();
}
