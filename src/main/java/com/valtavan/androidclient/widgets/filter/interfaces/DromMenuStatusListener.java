/*
 * Three no-argument callbacks that a drop-down menu fires when it switches tab, opens or closes.
 */
package com.valtavan.androidclient.widgets.filter.interfaces;

/**
 * 下拉菜单切换、展开、关闭的监听回调
 */
public interface DromMenuStatusListener {


    void dropMenuSwithTab();

    void dropMenuContainerOpen();

    void dropMenuContainerClose();
}
