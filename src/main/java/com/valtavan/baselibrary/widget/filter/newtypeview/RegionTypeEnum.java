/*
 * Kinds of region filter, each carrying the Chinese label that getName returns for its tab.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

/** The first column of the region filter: by district, by metro, nearby (distance) or around a place. */
public enum RegionTypeEnum {
    REGION_TYPE("区域"),
    METRO_TYPE("地铁"),
    NEAR_TYPE("附近"),
    AROUND_TYPE("周边");

    private final String name;

    RegionTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
