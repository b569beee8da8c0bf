/*
 * Points the menu-and-list panel at the app-wide xueQuHouseSelChoice filter.
 */
package com.valtavan.qfangmobile.viewex;

public class XueQuFangMenuAndList extends MenuAndList {
    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().xueQuHouseSelChoice;
    }
}
