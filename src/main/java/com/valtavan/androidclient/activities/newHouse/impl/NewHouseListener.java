/*
 * Declares two notifications, one carrying a selected text and one carrying a selected item of any
 * type.
 */
package com.valtavan.androidclient.activities.newHouse.impl;

public interface NewHouseListener {

    void onTextSelected(String textSelected);

    <T> void onItemSelected(T selected);
}
