/*
 * Single-method interface that maps an item to the text shown for it, usable as a lambda.
 */
package com.valtavan.baselibrary.utils;

/** Gives the text of an item (e.g. the description of a filter choice). */
public interface FunctionString<T> {
    String apply(T t);
}
