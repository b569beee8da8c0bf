/*
 * Wraps a search response whose payload is a list of gardens, each reduced to an id and a name.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * 小区列表：the gardens found for a search.
 */
public class GardenListResult extends QFJSONResult<List<GardenListResult.GardenEntity>> {
    private static final long serialVersionUID = 1L;

    /**
     * A garden of the list; it is handed back to the screen that asked for a garden.
     */
    public static class GardenEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * No setters exist, so code outside the class can only read these values.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
