/*
 * A mutable pair of an item's height and top offset, both starting at zero.
 */
package com.valtavan.baselibrary.model;

/**
 * 记录条目于父容器顶部的距离
 */
public class ItemRecord {
    public int height = 0;
    public int top = 0;
}
