/*
 * JSON response wrapper whose Result, extending CommonResult, holds a layout list of QFHuxinEnum
 * items, a member-less QFBaseEnum subtype declared here.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFBaseEnum;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class QFOldHouseHuXinEnumResult extends QFJSONResult<QFOldHouseHuXinEnumResult.Result> {
    public static class Result extends CommonResult {
        public List<QFHuxinEnum> layout;
    }

    public static class QFHuxinEnum extends QFBaseEnum {

    }
}
