/*
 * Second-hand list panel for a garden, which uses the app-wide secSelChoise filters.
 */
package com.valtavan.qfangmobile.viewex;

/**
 * 小区的二手房列表
 */
public class XiaoQuSecondHandMenuAndListPanel extends XiaoQuMenuAndList {

    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().secSelChoise;
    }

}
