/*
 * Rent-list entity with no fields of its own; all of them come from OldHouseListEntity.
 */
package com.valtavan.qfangmobile.entity;

/**
 * 租房列表实体类
 */
public class RentHouseListEntity extends OldHouseListEntity {

    public RentHouseListEntity() {
        super();
    }

}
