package com.valtavan.user.collect.impl;

/**
 * 收藏列表的管理操作: 由标签页容器(CollectionTablayoutFragment)发给当前列表页。
 */
public interface OnManagementListener {

    /** 进入(true)或退出(false)管理模式 */
    void switchManageMode(boolean manageMode);

    /** 取消关注已选中的条目 */
    void cancelCollect();

    /** 全选(true)或全不选(false) */
    void setSelectAll(boolean isAllSelected);
}
