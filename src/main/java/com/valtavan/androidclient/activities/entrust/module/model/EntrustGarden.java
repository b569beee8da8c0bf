/*
 * Adds nothing to SecondHandHouseDetailEntity and only gives this flow its own Serializable type.
 */
package com.valtavan.androidclient.activities.entrust.module.model;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;

import java.io.Serializable;

public class EntrustGarden extends SecondHandHouseDetailEntity implements Serializable {
}
