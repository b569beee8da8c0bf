/*
 * Rent menu-and-list panel whose filters come from the app-wide rentSelChoice.
 */
package com.valtavan.qfangmobile.viewex;

public class RentFangMenuAndList extends MenuAndList {

    @Override
    public QFSelChoise getQfSelChoice() {
	return getXPTAPP().rentSelChoice;
    }

}
