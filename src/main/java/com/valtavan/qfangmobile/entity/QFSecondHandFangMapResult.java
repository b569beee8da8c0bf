/*
 * JSON response wrapper whose payload is a list of SecondHandFangDetailGarden items, the same
 * shape as QFNewHouseMapResult.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;

import java.util.List;

public class QFSecondHandFangMapResult extends QFJSONResult<List<SecondHandFangDetailGarden>> {

}
