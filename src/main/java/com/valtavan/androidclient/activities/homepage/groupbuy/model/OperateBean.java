/*
 * Holds a single package-private id and nothing else.
 */
package com.valtavan.androidclient.activities.homepage.groupbuy.model;

public class OperateBean {
    String id;
}
