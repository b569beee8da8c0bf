/*
 * Second-hand menu-and-list panel whose filters come from the app-wide secSelChoise.
 */
package com.valtavan.qfangmobile.viewex;

public class SecondHandFangMenuAndList extends MenuAndList {

    @Override
    public QFSelChoise getQfSelChoice() {
	return getXPTAPP().secSelChoise;
    }
}
