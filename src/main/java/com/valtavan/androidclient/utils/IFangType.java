/*
 * Contract for objects that report a house type as a string.
 */
package com.valtavan.androidclient.utils;

/**
 * 房子的类型接口
 */
public interface IFangType {
    String getFangType();
}
