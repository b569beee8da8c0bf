/*
 * Names three new-house metrics, exposure, click and show counts, each with a label that getName
 * returns.
 */
package com.valtavan.baselibrary.analytics;

public enum NewhouseAnalyticEnum {
    /*exposure_count:曝光量,click_count:点击量,show_count:展现量*/
    EXPOSURE_COUNT("曝光量"),
    CLICK_COUNT("点击量"),
    SHOW_COUNT("展现量"),;
    private String name;

    NewhouseAnalyticEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
