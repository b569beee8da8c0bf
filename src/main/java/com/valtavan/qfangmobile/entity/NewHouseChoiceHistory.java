/*
 * Persists one new-house filter choice as an ORMLite row on top of ChoiceHistory. Each filter has
 * two columns: a value field here and a matching ...Name field below, in the same order.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用于保存历史记录筛选的选项结果
 */
@DatabaseTable
public class NewHouseChoiceHistory extends ChoiceHistory {

    @DatabaseField
    public String saleState;
    @DatabaseField
    public String proportion;
    @DatabaseField
    public String propertyType;
    @DatabaseField
    public String huxin;
    @DatabaseField
    public String orderBy;

    /**
     * Names pair with the value columns above, one per filter.
     */
    @DatabaseField
    public String saleStateName;
    @DatabaseField
    public String proportionName;
    @DatabaseField
    public String huxinName;
    @DatabaseField
    public String propertyTypeName;
    @DatabaseField
    public String orderByName;


}
