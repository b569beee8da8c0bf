/*
 * JSON result whose payload is a list of hot new-house louPan entries.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class QFHotNewHouseLouPanListResult extends QFJSONResult<List<QFHotNewHouseLouPan>> {

}
