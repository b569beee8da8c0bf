/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.valtavan.androidclient.activities.base;

public class UmengUtilGooglePlaySub {
}
