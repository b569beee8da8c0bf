/*
 * JSON wrapper whose Result lists QFMjEnum items under area; unlike its siblings, this Result does
 * not extend CommonResult.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class QFOldHouseMjEnumResult extends QFJSONResult<QFOldHouseMjEnumResult.Result> {
    public static class Result {
        public List<QFMjEnum> area;
    }
}
