package com.valtavan.baselibrary.model.entrust;

/**
 * 委托状态
 * 客户端
 * 状态
 * 审核中
 * 在售中
 * 在租中
 * 未通过
 * 已通过
 * 已放盘
 * 已成交
 * 已失效
 * 无效委托
 * 业主取消
 * 取消委托中
 */

public enum DelegationStatusEnum {

    /**
     * Constant names may be what incoming status values map onto, so renaming one can stop that
     * status from being recognised.
     */
    IN_CHECK("审核中"),
    IN_SALE("在售中"),
    IN_RENT("在租中"),
    CHECK_FAIL("未通过"),
    CHECK_SUCCESS("已通过"),
    OPENED("已放盘"),
    TRANSACTED("已成交"),
    EXPIRED("已失效"),
    INVALID("无效委托"),
    CANCELLED("业主取消"),
    CANCELLING("取消委托中");


    private String alias;

    DelegationStatusEnum(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Enum constants are shared across the whole process, so an alias set here changes the label
     * everywhere that status is shown.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }
}
