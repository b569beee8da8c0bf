/*
 * Extends CommonResult with three slots of the same type T (recommendInfoList, list and infoList)
 * and an int total; of these, only infoList is package-private.
 */
package com.valtavan.androidclient.pojo.base;

public class Result<T> extends CommonResult {
    // 智能推荐
    public T recommendInfoList;

    // 结果列表
    public T list;

    // 结果列表
    T infoList;

    public T getInfoList() {
        return infoList;
    }

    public void setInfoList(T infoList) {
        this.infoList = infoList;
    }

    public int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
