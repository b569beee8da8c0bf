/*
 * JSON response wrapper whose payload is a list of QFArea trees.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class QFAreaResult extends QFJSONResult<List<QFArea>> {

}
