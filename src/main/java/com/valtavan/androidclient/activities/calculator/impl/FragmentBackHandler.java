/*
 * Contract letting an implementer react to a back press and report the outcome as a boolean.
 */
package com.valtavan.androidclient.activities.calculator.impl;

public  interface FragmentBackHandler {

   boolean handleBack();
}
