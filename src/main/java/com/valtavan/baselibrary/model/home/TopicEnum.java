/*
 * Three constants, each carrying a fixed text returned by getValue; name() and valueOf use the
 * constant names, not these texts.
 */
package com.valtavan.baselibrary.model.home;

/**
 * The kind of a home-page topic group; its value is the tab title the group is shown under.
 */
public enum TopicEnum {
    look("必看"),
    select("优选"),
    hot("热门");

    private final String value;

    TopicEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
