/*
 * Types the JSON result wrapper with a second-hand house detail entity as its payload and adds no
 * fields of its own.
 */
package com.valtavan.androidclient.pojo.house;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;

public class QFSecondHandFangDetailResult extends
        QFJSONResult<SecondHandHouseDetailEntity> {
    private static final long serialVersionUID = 6821576086880104681L;

}
