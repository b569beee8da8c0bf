/*
 * ORMLite filter-history row that adds two string columns to ChoiceHistory: a selected value and
 * its descriptive text.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 写字楼筛选项的历史记录
 */
@DatabaseTable
public class XZLChoiceHistory extends ChoiceHistory {
    @DatabaseField
    public String proportionValue; //占建筑类型字符串
    @DatabaseField
    public String proportionDes; // 占默认选项的字符串
}
