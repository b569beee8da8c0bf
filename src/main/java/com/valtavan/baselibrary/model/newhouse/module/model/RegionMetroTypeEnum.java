package com.valtavan.baselibrary.model.newhouse.module.model;

/**
 * Top-level filter modes: region and plate, metro, or surroundings.
 */
public enum RegionMetroTypeEnum {
    REGION,//区域和版块
    METRO,//地铁
    AROUND//周边
}
