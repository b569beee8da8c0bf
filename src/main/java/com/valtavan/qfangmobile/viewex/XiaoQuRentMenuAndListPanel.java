/*
 * Rent list panel for a garden, which reads its filters from the app-wide rent selection.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.baselibrary.model.base.QFJSONResult;

/**
 * 小区的租赁列表
 */
public class XiaoQuRentMenuAndListPanel extends XiaoQuMenuAndList {

    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().rentSelChoice;
    }
  
    public static class XiaoQuRentJson<T> extends QFJSONResult<T> {
        /**
         * Record count parsed alongside the page result.
         */
        public int recordCount;
    }
}
