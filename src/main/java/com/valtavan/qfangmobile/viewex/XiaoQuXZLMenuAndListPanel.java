/*
 * Abstract office list panel for a garden. It exposes its filter selection as QFXZLHouseSelChoice
 * and defines the response shape for this list.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.qfangmobile.entity.CommonResult;

import java.util.List;

/**
 *
 * 小区的写字楼列表
 */
public abstract class XiaoQuXZLMenuAndListPanel extends XiaoQuMenuAndList implements IXZLSelChoice {

    protected ListWithMapPanelFactory fangListPanelBuilder;

    @Override
    public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
        // The cast holds only when getQfSelChoice returns a QFXZLHouseSelChoice; any other type
        // throws ClassCastException.
        return (QFXZLHouseSelChoice) getQfSelChoice();
    }

    public static class Result extends CommonResult  {
        /**
         * Listings are parsed as second-hand entities; imgLabel is one value for the whole
         * response.
         */
        public List<XiaoQuSecondhandHouseListEntity> list;
        public String imgLabel;
    }

}
