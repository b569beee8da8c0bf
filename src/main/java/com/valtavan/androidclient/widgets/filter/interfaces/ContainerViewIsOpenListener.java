/*
 * Callback reporting whether the container view of a menu group is expanded.
 */
package com.valtavan.androidclient.widgets.filter.interfaces;

/**
 * 菜单是否展开
 */
public interface ContainerViewIsOpenListener {

    void containerViewStatus(int groupPosition, boolean isExpand);
}
