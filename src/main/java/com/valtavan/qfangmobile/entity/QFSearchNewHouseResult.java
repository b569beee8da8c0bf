/*
 * JSON response wrapper whose payload is a list of QFSearchSecondHangFangResult.SearchResult
 * items. It also declares the NewHouseGardenKeyWord search-hit type.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class QFSearchNewHouseResult extends QFJSONResult<List<QFSearchSecondHangFangResult.SearchResult>> {

    public static class NewHouseGardenKeyWord extends GardenKeyWord {
        /**
         * This id hides GardenKeyWord.id, so a reference typed as GardenKeyWord reads the other,
         * separate field.
         */
        public String id;
        /**
         * 小区的名字
         */
        public String name;
        /**
         * 在售
         */
        public String property;
        public String rentRoomCount;
    }

}
