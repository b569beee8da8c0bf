package com.valtavan.baselibrary.model.home;

/**
 * Tool entries; the constant names must stay stable if they are matched against server strings.
 */
public enum ToolsEnum {
    CALCULATOR,//计算器
    CALCULATOR_TAX,//房屋出售税费
    SELECT_HOUSE,//房屋怎么选
    FIND_HOUSE,//房屋如何找
    PURCHASE_QUALIFICATION//购房资质指南
}
