/*
 * Carries a single package-private id string with no accessors.
 */
package com.valtavan.androidclient.activities.groupbuy.model;

public class OperateBean {
    String  id;
}
