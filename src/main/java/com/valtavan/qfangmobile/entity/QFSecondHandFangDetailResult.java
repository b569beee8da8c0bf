/*
 * Response wrapper whose payload type is SecondHandHouseDetailEntity; it adds only a fixed
 * serialVersionUID.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;

public class QFSecondHandFangDetailResult
		extends
			QFJSONResult<SecondHandHouseDetailEntity> {

	private static final long serialVersionUID = 6821576086880104681L;

}
