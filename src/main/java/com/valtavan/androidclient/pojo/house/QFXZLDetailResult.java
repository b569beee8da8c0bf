/*
 * Pairs one second-hand house detail entity with a list of recommended office buildings, both held
 * as public fields.
 */
package com.valtavan.androidclient.pojo.house;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.officeBuilding.model.OfficeBuilding;

import java.io.Serializable;
import java.util.List;

public class QFXZLDetailResult implements Serializable{
    public SecondHandHouseDetailEntity detail;
    public List<OfficeBuilding> recommend;
}
