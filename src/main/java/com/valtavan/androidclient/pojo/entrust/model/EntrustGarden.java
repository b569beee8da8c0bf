/*
 * Serializable subtype of SecondHandHouseDetailEntity that adds no members.
 */
package com.valtavan.androidclient.pojo.entrust.model;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;

import java.io.Serializable;

public class EntrustGarden extends SecondHandHouseDetailEntity implements Serializable {
}
