/*
 * Holds read-only card data. The count is text, not a number, so a caller must parse it before any
 * arithmetic, and the type is compared as a string.
 */
package com.valtavan.androidclient.pojo.home;

import java.io.Serializable;

/**
 * 写字楼首页的快捷入口卡片：名称、房源套数和类型（SALE 出售、RENT 出租，其余为商圈）
 */
public class OfficeHomeQuickBean implements Serializable {
    private String name;
    private String count;
    private String type;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getType() {
        return type;
    }
}
