/*
 * Implemented by views that report whether they allow pulling down or up.
 */
package com.valtavan.androidclient.widgets.scrollview;

public interface Pullable
{
    /**
     * 判断是否可以下拉（是否滑到顶部）
     */
    boolean canPullDown();

    /**
     * 判断是否可以上拉（是否滑到底部）
     */
    boolean canPullUp();
}
