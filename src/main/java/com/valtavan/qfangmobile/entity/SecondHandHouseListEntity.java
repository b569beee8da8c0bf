/*
 * Second-hand house list entity that adds nothing to OldHouseListEntity.
 */
package com.valtavan.qfangmobile.entity;

public class SecondHandHouseListEntity extends OldHouseListEntity {
}
