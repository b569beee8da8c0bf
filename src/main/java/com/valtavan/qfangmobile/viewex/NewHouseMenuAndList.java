/*
 * Gives the menu-and-list panel the application's shared new-house filter state.
 */
package com.valtavan.qfangmobile.viewex;

public class NewHouseMenuAndList extends MenuAndList {
    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().newHouseSelChoice;
    }
}
