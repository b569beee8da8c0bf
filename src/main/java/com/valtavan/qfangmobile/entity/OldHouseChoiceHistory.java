/*
 * Persists the chosen second-hand filter options as an ORMLite row on top of ChoiceHistory.
 * RentHouseChoiceHistory and SecHouseChoiceHistory reuse all these columns through subclassing.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用于保存历史记录筛选的选项结果
 */
@DatabaseTable
public class OldHouseChoiceHistory extends ChoiceHistory {
    /**
     * The single-letter columns r, g and l pair with rName, gName and lName below.
     */
    @DatabaseField
    public String r;

    @DatabaseField
    public String station;
    @DatabaseField
    public String g;
    @DatabaseField
    public String proportion;

    @DatabaseField
    public String huxin;
    @DatabaseField
    public String l;
    @DatabaseField
    public String orderBy;

    /**
     * Each ...Name column pairs with the value column of the same prefix above.
     */
    @DatabaseField
    public String rName;

    @DatabaseField
    public String stationName;
    @DatabaseField
    public String gName;
    @DatabaseField
    public String proportionName;

    @DatabaseField
    public String huxinName;
    @DatabaseField
    public String lName;
    @DatabaseField
    public String orderByName;

}
