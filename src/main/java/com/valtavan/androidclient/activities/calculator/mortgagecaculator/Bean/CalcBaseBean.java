/*
 * Read-only holder for one labelled calculator figure: a description, a value and a percent, all
 * strings with getters only and nothing in the class that sets them.
 */
package com.valtavan.androidclient.activities.calculator.mortgagecaculator.Bean;

public class CalcBaseBean {

    /**
     * desc : 已还本金(元) 180000.0
     * value : 180000.0
     * percent : 18%(占 180000.0 元) 20.0%
     */

    private String desc;
    private String value;
    private String percent;

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    public String getPercent() {
        return percent;
    }


}
