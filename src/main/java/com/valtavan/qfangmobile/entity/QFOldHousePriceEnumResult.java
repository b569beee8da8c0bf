/*
 * JSON response wrapper whose Result, extending CommonResult, holds a price list of
 * QFOldHousePriceEnum items, a member-less QFBaseEnum subtype declared alongside.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFBaseEnum;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class QFOldHousePriceEnumResult extends QFJSONResult<QFOldHousePriceEnumResult.Result> {
    public static class Result extends CommonResult {
        public List<QFOldHousePriceEnum> price;
    }

    public static class QFOldHousePriceEnum extends QFBaseEnum {

    }
}
