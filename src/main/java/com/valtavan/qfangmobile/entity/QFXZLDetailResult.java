/*
 * Serializable holder for an office-building detail response: the building's detail entity plus a
 * list of recommended buildings.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.androidclient.activities.officeBuilding.module.model.OfficeBuilding;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;

import java.io.Serializable;
import java.util.List;

public class QFXZLDetailResult implements Serializable {
	public List<OfficeBuilding> recommend;// 推荐
	public SecondHandHouseDetailEntity detail;// 详情
}
