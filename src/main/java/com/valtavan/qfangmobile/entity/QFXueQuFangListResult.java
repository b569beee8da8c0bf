/*
 * Typed JSON result for a school-district listing, whose payload extends CommonResult with an
 * image label, school list, region and searched garden.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import com.valtavan.baselibrary.model.Region;

import java.util.List;

public class QFXueQuFangListResult extends QFJSONResult<QFXueQuFangListResult.Result> {
    
    public static class Result extends CommonResult {
        public String imgLabel;
        public List<XueQuListEnity> schoolList;
        public Region region;
        public QFSecondHandFangListResult.SearchGarden searchGarden;
    }

}
