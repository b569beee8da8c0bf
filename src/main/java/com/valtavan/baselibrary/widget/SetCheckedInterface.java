/*
 * Single-method callback taking one string, so it can be a lambda.
 */
package com.valtavan.baselibrary.widget;

@FunctionalInterface
public interface SetCheckedInterface {
    void onChecked(String xMap);
}
